/*
 * Provides the hooks a message-editing toolkit calls for this message family. getParser chooses
 * between a plain and a beautified XMLParser, and getFingerPrint builds a key from the message
 * type. Prompt tags 1 and 2 go to currency and country-code lookups. isPackageForMessage reads raw
 * text without a full parse: the first element must be named Document, ignoring any prefix. If the
 * next element names a listed camt message, it returns "XML_BEAUTIFIED", a name that getParser
 * accepts. tidyUpErrorArgument shortens the path-like text arguments of validation errors.
 */
package com.ibm.dni.msgval.swiftExceptionsInvestigations1;

import com.ibm.dni.msgval.MessageEditingAndValidationUserExits;
import com.ibm.dni.msgval.ValidationError;
import com.ibm.dni.msgval.cc.GetCountryCode;
import com.ibm.dni.msgval.codeword.CodeWord;
import com.ibm.dni.msgval.currency.GetCurrency;
import com.ibm.dni.msgval.general.Reference;
import com.ibm.dni.msgval.general.ValidationMessages;
import com.ibm.dni.msgval.parser.MessageEditingAndValidationParser;
import com.ibm.dnp.nlsutil.LocException;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UserExits extends MessageEditingAndValidationUserExits {
   private static final String   CLS          = UserExits.class.getName();
   private static final Logger  LOGGER       = Logger.getLogger(CLS);

	
	@Override
	public void defaultSetting(String def, String type, String variant) throws LocException {
		// This method can be used to override the application definition name, type and variant.
		super.defaultSetting(def, type, variant);
	}

	/**
	 * Method name passed to the logger, so log records from getParser are tagged with it.
	 */
	private static final String MTHgetParser = "getParser";

	/**
	 * The MessageEditingAndValidation toolkit calls this method to get parser objects.
	 */
	public MessageEditingAndValidationParser getParser(String parserName) throws LocException {
		// A null parserName throws NullPointerException here; the two known names differ only in
		// the formatted-view flag passed to XMLParser.
		if (parserName.equals("XML")) {
			return new XMLParser(api, this, false);
		} else if (parserName.equals("XML_BEAUTIFIED")) {
				return new XMLParser(api, this, true);
		} else {
			// The unknown name is both logged and carried as the exception argument, so the caller
			// sees which name failed.
			Object[] args = { parserName };
			LOGGER.logp(Level.SEVERE, CLS, MTHgetParser, ValidationMessages.ERROR_UNKNOWN_PARSER_1.getMessageCode(null).msg(), args);
			throw new LocException(ValidationMessages.ERROR_UNKNOWN_PARSER_1, args);
		}
	}


	/**
	 * The MessageEditingAndValidation toolkit calls this method to get the fingerprint.
	 */
	public String getFingerPrint() throws LocException {
		// Matches "swift.eni$" anywhere in the namespace. For example, a message type of
		// "camt.029.001.02" then gives "swift.eni$camt.029.001.02"; otherwise it gives the bare
		// type.
		if (api.getDefinition().getNameSpace().indexOf("swift.eni$")!=-1) {
			return "swift.eni$"+getMessageType();
		}
		else {
			return getMessageType();	
		}
	}

 
	@Override
	public List<CodeWord> getPrompts(int tag, String narrativeLine, String options) throws LocException {
		// Tag 1 uses the narrative line and tag 2 ignores it; every other tag, and the options in
		// all cases, go to the base class.
		switch (tag) {
			case 1:
				return GetCurrency.getPrompts(api, narrativeLine);
			case 2:
				return GetCountryCode.getPrompts(api);
			}			
		return super.getPrompts(tag, narrativeLine, options);
		}

	/**
	 * - Override MessageEditingAndValidationUserExits.isFormattedViewSupported to return true
	 * 
	 * @see com.ibm.dni.msgval.MessageEditingAndValidationUserExits#isFormattedViewSupported()
	 */
	public boolean isFormattedViewSupported() {
		return true;
	}

	/**
	 * Returns the index of the next '<' at or after pos that does not open a processing
	 * instruction or comment. Closing tags and other "<!" forms are returned too.
	 */
	private static int findPositionOfNextNode(String message, int pos) {
		for (int i = pos; i < message.length(); i++) {
			if (message.startsWith("<?",i)) {
				// Jumps to the terminator; the loop's i++ then steps past it, so no '<' inside the
				// skipped part is seen.
				i = message.indexOf("?>",i);
			}
			else if (message.startsWith("<!--",i)){
				i = message.indexOf("-->",i);
			}
			else if (message.charAt(i) == '<') {
				return i;
			}
			// Only a skip can make i -1, meaning the instruction or comment is never closed.
			if (i == -1) {
				return -1;
			}
		}
		return -1;
	}

	/**
	 * The name ends at the first space or '>', whichever comes first. For example "<ns:Document
	 * xmlns=..." gives "Document", and "<Foo/>" gives "Foo/" and then "Foo". There must be a space
	 * or '>' after pos. Only a space counts, so a tab or line break after the name stays part of
	 * it.
	 */
	private static String getNodeName(String message, int pos) {
		// len should be greater than pos+1
		int index = message.indexOf(' ',pos);
		int rightAngle = message.indexOf('>',pos);
		if ((index == -1) || ((rightAngle < index) && (rightAngle != -1))) {
			index = rightAngle;
		}
		String name = message.substring(pos + 1,index);
		int colonIndex = name.indexOf(':');
		if (colonIndex != -1) {
			name = name.substring(colonIndex + 1,name.length());
		}
		if (name.charAt(name.length() - 1) == '/') {
			return name.substring(0,name.length() - 1);
		}
		return name;
	}

	public static String isPackageForMessage(String message) {
		int pos = findPositionOfNextNode(message,0);
		
		if (pos == -1) {
			return null;
		}
		String nodeName = getNodeName(message,pos);
		if (!(nodeName.equals("Document"))) {
			return null;
		}
		// Moves past the Document start tag so the next search does not find the same '<' again.
		pos = message.indexOf('>',pos);
		if (pos == -1) {
			return null;
		}
		pos = findPositionOfNextNode(message,pos);
		if (pos == -1) {
			return null;
		}
		nodeName = getNodeName(message,pos);
		// Consider other message types
		if (nodeName.equals("camt.007.002.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.008.002.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.026.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.027.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.028.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.029.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.030.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.031.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.032.001.01")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.033.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.034.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.035.001.01")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.036.001.01")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.037.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.038.001.01")) {
			return "XML_BEAUTIFIED";
		}
		
		if (nodeName.equals("camt.039.001.02")) {
			return "XML_BEAUTIFIED";
		}
		
		
		
		else {
			return null;
		}
	}
	
	/**
	 * Each String argument loses its namespace prefixes and every "[1]" index. Any path segment
	 * containing "Nodeless" is removed, except when that segment is the last one. Results are
	 * written back into the array from getArguments; other argument types are left as they are.
	 */
	public void tidyUpErrorArgument(ValidationError e) {
		
		Object[] args = e.getArguments();
		
		if (args == null) {
			return;
		}
		
		for (int i = 0; i < args.length; i++) {
			if (args[i] instanceof String) {
				
				StringBuilder ref = new StringBuilder(Reference.removePrefixFromArgument((String) args[i], api.getNamespaces()));
				
				int indexOfReference = ref.indexOf("[1]");
				// The search resumes at the same index because the deletion shifted later text
				// left. For example "/Document/Case[1]/Id[1]" becomes "/Document/Case/Id".
				while (indexOfReference!=-1) {
					ref.delete(indexOfReference,indexOfReference+3);
					indexOfReference = ref.indexOf("[1]",indexOfReference);
				}
				
				indexOfReference = ref.indexOf("Nodeless");
				while (indexOfReference!=-1) {
					// Deletes from the slash before the marker up to the next slash. For example
					// "/A/NodelessX/B" has start 2 and end 12, which leaves "/A/B".
					int startSection = ref.lastIndexOf("/",indexOfReference);
					int endSection = ref.indexOf("/",startSection+1);
					if(endSection==-1) {
						// No following section separator - leave the rest as it is.
						break;
					}
					else {
						ref.delete(startSection,endSection);
					}
					// The search restarts from the beginning because deleting a segment moves
					// every later index.
					indexOfReference = ref.indexOf("Nodeless");
				}
				
				args[i] = ref.toString();
			}
		}
	}
}

/*
 * Identifies which message definition applies to an already parsed DOM from the namespace declared
 * on its root element. identifyMessageFromDom finds the xmlns attribute that matches the root's
 * prefix and strips one of two URN prefixes. The rest must be in the list paired with that prefix,
 * with or without "swift.eni$"; it is then handed to userExits.setDefinition. Any failure, whether
 * no match, a missing node or a thrown exception, is logged as SEVERE and rethrown as a
 * ParseException at position 0.
 */
package com.ibm.dni.msgval.swiftExceptionsInvestigations1;

import com.ibm.dni.msgval.MessageEditingAndValidationApi;
import com.ibm.dni.msgval.MessageEditingAndValidationUserExits;
import com.ibm.dni.msgval.ParseException;
import com.ibm.dni.msgval.dom.W3CDom;
import com.ibm.dni.msgval.general.ValidationMessages;
import com.ibm.dni.msgval.parser.xml.XMLParserForW3CDom;
import com.ibm.dnp.nlsutil.LocException;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XMLParser extends XMLParserForW3CDom {
	private final static String CLS    = XMLParser.class.getName();
	private final static Logger LOGGER = Logger.getLogger(CLS);

		/**
		 * toFormattedView is passed unchanged; UserExits.getParser sets it to true only for
		 * "XML_BEAUTIFIED".
		 */
		public XMLParser(MessageEditingAndValidationApi api, MessageEditingAndValidationUserExits userExits, boolean toFormattedView) {
		super(api, userExits, toFormattedView);
	}

	public void identifyMessageFromDom() throws LocException {
		W3CDom dom = (W3CDom) api.getDom();

		try {
			Node message = dom.getDocument().getLastChild();// Last child in case it
			// has a processing
			// instruction
			String qualifiedName = message.getNodeName();
			// Picks the declaration for the root's own prefix: "ns:Document" gives "xmlns:ns" and
			// "Document" gives the default "xmlns".
			int position = qualifiedName.lastIndexOf(':');
			String attributeName;
			if (position == -1) {
				attributeName = "xmlns";
			} else {
				attributeName = "xmlns:" + qualifiedName.substring(0,position);
			}
			NamedNodeMap mapOfAttributes = message.getAttributes();
			Node nameSpaceDeclNode = mapOfAttributes.getNamedItem(attributeName);
			String messageIdentifier = null;
			if (nameSpaceDeclNode != null) {             
				String definitionNamespace = nameSpaceDeclNode.getNodeValue();
				// 14 is the length of "urn:swift:xsd:", and the strict > requires at least one
				// character after it.
				if (definitionNamespace.length() > 14 && definitionNamespace.substring(0,14).equals("urn:swift:xsd:")) {
					String container = definitionNamespace.substring(14,definitionNamespace.length());
					// camt.032, camt.036 and camt.038 are missing from this list; they are
					// accepted only under the second prefix below.
					if (container.equals("swift.eni$camt.007.002.02") || 
							container.equals("swift.eni$camt.008.002.02") || 
							container.equals("swift.eni$camt.026.001.02") || 
							container.equals("swift.eni$camt.027.001.02") || 
							container.equals("swift.eni$camt.028.001.02") || 
							container.equals("swift.eni$camt.029.001.02") || 
							container.equals("swift.eni$camt.030.001.02") || 
							container.equals("swift.eni$camt.031.001.02") || 
							container.equals("swift.eni$camt.033.001.02") || 
							container.equals("swift.eni$camt.034.001.02") || 
							container.equals("swift.eni$camt.035.001.01") || 
							container.equals("swift.eni$camt.037.001.02") || 
							container.equals("swift.eni$camt.039.001.02") ||
							container.equals("camt.007.002.02") || 
							container.equals("camt.008.002.02") || 
							container.equals("camt.026.001.02") || 
							container.equals("camt.027.001.02") || 
							container.equals("camt.028.001.02") || 
							container.equals("camt.029.001.02") || 
							container.equals("camt.030.001.02") || 
							container.equals("camt.031.001.02") || 
							container.equals("camt.033.001.02") || 
							container.equals("camt.034.001.02") || 
							container.equals("camt.035.001.01") || 
							container.equals("camt.037.001.02") || 
							container.equals("camt.039.001.02")) {
						messageIdentifier = container;
					}
				}
				else if (definitionNamespace.length() > 31 && definitionNamespace.substring(0,31).equals("urn:iso:std:iso:20022:tech:xsd:")) {
					String container = definitionNamespace.substring(31,definitionNamespace.length());
					if (container.equals("swift.eni$camt.032.001.01") || 
							container.equals("swift.eni$camt.036.001.01") || 
							container.equals("swift.eni$camt.038.001.01") ||                                         
							container.equals("camt.032.001.01") || 
							container.equals("camt.036.001.01") || 
							container.equals("camt.038.001.01")) {						
						messageIdentifier = container;
					}
				}
			}
			if (messageIdentifier == null) {
				// Throwing here sends an unrecognised namespace down the same catch path as every
				// other failure.
				throw new Exception("");
			}
			userExits.setDefinition(messageIdentifier);
		} 
		catch (Exception e) {
			LOGGER.logp(Level.SEVERE, CLS, "identifyMessageFromDom", ValidationMessages.ERROR_MESSAGE_NOT_DETERMINED_0
					.getMessageCode(null).msg());
			throw new ParseException(ValidationMessages.ERROR_MESSAGE_NOT_DETERMINED_0, 0);
		}
	}
}

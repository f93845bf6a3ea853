// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval.parser.xml;

import com.ibm.dni.msgval.MessageEditingAndValidationApi;
import com.ibm.dni.msgval.MessageEditingAndValidationUserExits;
import com.ibm.dni.msgval.ParseException;
import com.ibm.dni.msgval.dom.W3CDom;
import com.ibm.dni.msgval.general.ValidationMessages;
import com.ibm.dni.msgval.parser.MessageEditingAndValidationParser;
import com.ibm.dnp.nlsutil.LocException;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public abstract class XMLParserForW3CDom extends MessageEditingAndValidationParser {
	protected final MessageEditingAndValidationApi api;
	protected final MessageEditingAndValidationUserExits userExits;
	private final boolean toFormattedView;

	public XMLParserForW3CDom(MessageEditingAndValidationApi api, MessageEditingAndValidationUserExits userExits, boolean toFormattedView) {
		this.api = api;
		this.userExits = userExits;
		this.toFormattedView = toFormattedView;
	}

	public abstract void identifyMessageFromDom() throws LocException;

	public String parse(String message) throws LocException {
		Document document;
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(message)));
		} catch (Exception e) {
			throw new ParseException(ValidationMessages.ERROR_MESSAGE_NOT_DETERMINED_0, 0);
		}
		api.setDom(new W3CDom(document));
		identifyMessageFromDom();
		if (!toFormattedView) {
			return message;
		}
		StringWriter formatted = new StringWriter();
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(formatted));
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
		return formatted.toString();
	}
}

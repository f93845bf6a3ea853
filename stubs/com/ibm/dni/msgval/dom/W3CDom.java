// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval.dom;

import org.w3c.dom.Document;

public class W3CDom {
	private final Document document;

	public W3CDom(Document document) {
		this.document = document;
	}

	public Document getDocument() {
		return document;
	}
}

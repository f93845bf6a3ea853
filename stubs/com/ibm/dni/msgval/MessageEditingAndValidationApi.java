// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval;

import com.ibm.dni.msgval.dom.W3CDom;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;

public class MessageEditingAndValidationApi {
	private W3CDom dom;
	private Definition definition;

	public Object getDom() {
		return dom;
	}

	public void setDom(W3CDom dom) {
		this.dom = dom;
	}

	public Definition getDefinition() {
		return definition;
	}

	public void setDefinition(Definition definition) {
		this.definition = definition;
	}

	public Map<String, String> getNamespaces() {
		Map<String, String> namespaces = new HashMap<>();
		NamedNodeMap attributes = dom.getDocument().getDocumentElement().getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.item(i).getNodeName();
			if (name.startsWith("xmlns:")) {
				namespaces.put(name.substring(6), attributes.item(i).getNodeValue());
			}
		}
		return namespaces;
	}
}

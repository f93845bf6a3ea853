// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval;

public class Definition {
	private final String nameSpace;

	public Definition(String nameSpace) {
		this.nameSpace = nameSpace;
	}

	public String getNameSpace() {
		return nameSpace;
	}
}

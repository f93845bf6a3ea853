// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval.codeword;

public class CodeWord {
	private final String code;
	private final String description;

	public CodeWord(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String toString() {
		return code + " " + description;
	}
}

// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval.general;

import java.util.Locale;

public enum ValidationMessages {
	ERROR_UNKNOWN_PARSER_1("Unknown parser {0}."),
	ERROR_MESSAGE_NOT_DETERMINED_0("The message could not be determined.");

	private final String text;

	ValidationMessages(String text) {
		this.text = text;
	}

	public ValidationMessages getMessageCode(Locale locale) {
		return this;
	}

	public String msg() {
		return text;
	}
}

// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dnp.nlsutil;

import com.ibm.dni.msgval.general.ValidationMessages;

import java.text.MessageFormat;

public class LocException extends Exception {
	public LocException(ValidationMessages key, Object[] args) {
		super(MessageFormat.format(key.getMessageCode(null).msg(), args));
	}
}

// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval.parser;

import com.ibm.dnp.nlsutil.LocException;

public abstract class MessageEditingAndValidationParser {
	public abstract String parse(String message) throws LocException;
}

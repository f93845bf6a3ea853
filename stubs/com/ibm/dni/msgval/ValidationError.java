// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval;

public class ValidationError {
	private final Object[] arguments;

	public ValidationError(Object... arguments) {
		this.arguments = arguments;
	}

	public Object[] getArguments() {
		return arguments;
	}
}

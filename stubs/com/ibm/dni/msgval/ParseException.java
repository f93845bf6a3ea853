// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval;

import com.ibm.dni.msgval.general.ValidationMessages;
import com.ibm.dnp.nlsutil.LocException;

public class ParseException extends LocException {
	public ParseException(ValidationMessages key, int position) {
		super(key, new Object[] { position });
	}
}

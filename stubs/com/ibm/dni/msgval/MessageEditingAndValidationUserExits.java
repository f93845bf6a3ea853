// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval;

import com.ibm.dni.msgval.codeword.CodeWord;
import com.ibm.dni.msgval.parser.MessageEditingAndValidationParser;
import com.ibm.dnp.nlsutil.LocException;

import java.util.Collections;
import java.util.List;

public abstract class MessageEditingAndValidationUserExits {
	protected MessageEditingAndValidationApi api = new MessageEditingAndValidationApi();

	public void defaultSetting(String def, String type, String variant) throws LocException {
		setDefinition(def);
	}

	public void setDefinition(String name) {
		api.setDefinition(new Definition(name));
	}

	public String getMessageType() {
		String name = api.getDefinition().getNameSpace();
		return name.substring(name.lastIndexOf('$') + 1);
	}

	public abstract MessageEditingAndValidationParser getParser(String parserName) throws LocException;

	public List<CodeWord> getPrompts(int tag, String narrativeLine, String options) throws LocException {
		return Collections.emptyList();
	}

	public boolean isFormattedViewSupported() {
		return false;
	}
}

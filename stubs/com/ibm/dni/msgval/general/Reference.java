// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval.general;

import java.util.Map;
import java.util.regex.Pattern;

public class Reference {
	public static String removePrefixFromArgument(String argument, Map<String, String> namespaces) {
		for (String prefix : namespaces.keySet()) {
			argument = argument.replaceAll("\\b" + Pattern.quote(prefix) + ":", "");
		}
		return argument;
	}
}

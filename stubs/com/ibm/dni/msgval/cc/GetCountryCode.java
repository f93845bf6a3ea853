// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval.cc;

import com.ibm.dni.msgval.MessageEditingAndValidationApi;
import com.ibm.dni.msgval.codeword.CodeWord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetCountryCode {
	public static List<CodeWord> getPrompts(MessageEditingAndValidationApi api) {
		List<CodeWord> prompts = new ArrayList<>();
		for (String code : Locale.getISOCountries()) {
			prompts.add(new CodeWord(code, new Locale("", code).getDisplayCountry()));
		}
		return prompts;
	}
}

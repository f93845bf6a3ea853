// Stand-in for IBM's Message Editing and Validation toolkit.
package com.ibm.dni.msgval.currency;

import com.ibm.dni.msgval.MessageEditingAndValidationApi;
import com.ibm.dni.msgval.codeword.CodeWord;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;

public class GetCurrency {
	public static List<CodeWord> getPrompts(MessageEditingAndValidationApi api, String narrativeLine) {
		String start = narrativeLine.trim().toUpperCase();
		List<CodeWord> prompts = new ArrayList<>();
		for (Currency currency : Currency.getAvailableCurrencies()) {
			if (currency.getCurrencyCode().startsWith(start)) {
				prompts.add(new CodeWord(currency.getCurrencyCode(), currency.getDisplayName()));
			}
		}
		prompts.sort(Comparator.comparing(CodeWord::toString));
		return prompts;
	}
}

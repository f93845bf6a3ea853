// Plays the part of IBM's Message Editing and Validation toolkit for these user exits.
package com.ibm.dni.msgval;

import com.ibm.dni.msgval.codeword.CodeWord;
import com.ibm.dni.msgval.swiftExceptionsInvestigations1.UserExits;

import java.nio.file.Files;
import java.nio.file.Path;

public class Example {
	public static void main(String[] args) throws Exception {
		if (args[0].equals("--prompts")) {
			for (CodeWord prompt : new UserExits().getPrompts(Integer.parseInt(args[1]), args.length > 2 ? args[2] : "", null)) {
				System.out.println(prompt);
			}
			return;
		}
		String message = Files.readString(Path.of(args[0]));
		String parserName = UserExits.isPackageForMessage(message);
		System.out.println("parser: " + parserName);
		if (parserName == null) {
			return;
		}
		UserExits userExits = new UserExits();
		System.out.println(userExits.getParser(parserName).parse(message));
		System.out.println("fingerprint: " + userExits.getFingerPrint());
		System.out.println("formatted view: " + userExits.isFormattedViewSupported());
		for (int i = 1; i < args.length; i++) {
			ValidationError error = new ValidationError(args[i]);
			userExits.tidyUpErrorArgument(error);
			System.out.println("error argument: " + error.getArguments()[0]);
		}
	}
}

/*
 * Checks UserExits against fixed inputs: how it recognises a message statically, which parsers an
 * instance hands out, and its fingerprint, prompts and tidying of error arguments. Each test
 * builds its own instance. The expected fingerprint and tidied paths depend on a message having
 * first been parsed on that same instance.
 */
package com.ibm.dni.msgval.swiftExceptionsInvestigations1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.dni.msgval.ParseException;
import com.ibm.dni.msgval.ValidationError;
import com.ibm.dnp.nlsutil.LocException;

import org.junit.Test;

public class UserExitsTest {
	/**
	 * Uses a prefixed namespace. The fingerprint test expects back the part after urn:swift:xsd:,
	 * and the tidying test expects the Sw prefix to be stripped.
	 */
	private static final String CAMT029 = "<Sw:Document xmlns:Sw=\"urn:swift:xsd:swift.eni$camt.029.001.02\"><Sw:camt.029.001.02><Sw:Id>1</Sw:Id></Sw:camt.029.001.02></Sw:Document>";

	@Test
	public void recognisesThePackagesMessages() {
		// An XML declaration, a comment and an unrelated namespace before the message element are
		// still expected to be recognised.
		assertEquals("XML_BEAUTIFIED", UserExits.isPackageForMessage("<?xml version=\"1.0\"?><!-- case --><Sw:Document xmlns:Sw=\"x\"><Sw:camt.029.001.02/></Sw:Document>"));
		assertNull(UserExits.isPackageForMessage("<Document><pacs.008.001.02/></Document>"));
		// The right message element under a root other than Document is expected to give null.
		assertNull(UserExits.isPackageForMessage("<Msg><camt.029.001.02/></Msg>"));
	}

	@Test
	public void handsOutParsers() throws LocException {
		UserExits userExits = new UserExits();
		assertThrows(LocException.class, () -> userExits.getParser("EDI"));
		assertTrue(userExits.isFormattedViewSupported());
		assertTrue(userExits.getParser("XML_BEAUTIFIED").parse(CAMT029).contains("\n    <Sw:camt.029.001.02>"));
		assertEquals(CAMT029, userExits.getParser("XML").parse(CAMT029));
	}

	@Test
	public void identifiesTheMessageAndItsFingerprint() throws LocException {
		UserExits userExits = new UserExits();
		// Before any parse, the fingerprint is expected to be the definition name passed to
		// defaultSetting.
		userExits.defaultSetting("camt.029.001.02", null, null);
		assertEquals("camt.029.001.02", userExits.getFingerPrint());
		userExits.getParser("XML").parse(CAMT029);
		assertEquals("swift.eni$camt.029.001.02", userExits.getFingerPrint());
		userExits.getParser("XML").parse("<Document xmlns=\"urn:iso:std:iso:20022:tech:xsd:camt.036.001.01\"><camt.036.001.01/></Document>");
		assertEquals("camt.036.001.01", userExits.getFingerPrint());
	}

	@Test
	public void refusesAMessageOfAnotherNamespace() {
		assertThrows(ParseException.class, () -> new UserExits().getParser("XML").parse("<Document xmlns=\"urn:swift:xsd:camt.036.001.01\"/>"));
	}

	@Test
	public void givesPrompts() throws LocException {
		UserExits userExits = new UserExits();
		assertTrue(userExits.getPrompts(1, "EU", null).toString().contains("EUR "));
		assertTrue(userExits.getPrompts(2, "", null).toString().contains("FR "));
		assertTrue(userExits.getPrompts(3, "", null).isEmpty());
	}

	@Test
	public void tidiesErrorArguments() throws LocException {
		UserExits userExits = new UserExits();
		userExits.getParser("XML").parse(CAMT029);
		ValidationError error = new ValidationError("/Sw:Document[1]/Sw:camt.029.001.02[1]/Sw:NodelessGrp/Sw:Id[1]", "/Sw:Document/Sw:NodelessEnd", 5);
		userExits.tidyUpErrorArgument(error);
		// Expected: the prefixes and [1] steps are removed, the NodelessGrp step is dropped, and
		// the number 5 is left untouched.
		assertArrayEquals(new Object[] { "/Document/camt.029.001.02/Id", "/Document/NodelessEnd", 5 }, error.getArguments());
		// The cast makes the argument array itself null rather than one null element, and the test
		// only requires this not to throw.
		userExits.tidyUpErrorArgument(new ValidationError((Object[]) null));
	}
}

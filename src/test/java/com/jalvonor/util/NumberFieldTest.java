package com.jalvonor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The digit-only text field.
 */
public class NumberFieldTest {

	@Test
	public void fieldWithOnlyColumnsTakesDigits() throws Exception {
		NumberField field = new NumberField(5);
		field.getDocument().insertString(0, "12", null);
		assertEquals("12", field.getText());
	}
}

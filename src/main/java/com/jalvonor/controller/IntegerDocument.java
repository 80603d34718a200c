package com.jalvonor.controller;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Accepts only text that forms a whole integer from 0 to max. Any other insertion beeps and is
 * dropped.
 */
class IntegerDocument extends PlainDocument {

	private static final long serialVersionUID = 1L;
	private int max;

	public IntegerDocument(int max) {
		this.max = max; // the largest value accepted
	}

	public void insertString(int offset, // offset within the document where the
											// text is to be inserted
			String str, // actual string to be inserted
			AttributeSet attr) // simple mechanism for marking up the string's
								// little chunks and bits
			throws BadLocationException {

		if (str == null)
			return;

		int oldLength = getLength();
		String oldString = getText(0, oldLength);
		int i=0;
		try {
			// The whole resulting text is checked, not just the inserted part. With max 100,
			// typing "5" after "10" gives 105 and is refused. A lone "-" fails to parse.
			i = Integer.parseInt(oldString.substring(0, offset) + str
					+ oldString.substring(offset, oldLength));
			if(i < 0 || i > max){
				throw new Exception();
			}
		} catch (Exception e) {
			// text isn't an integer within range so abort the insertString
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		super.insertString(offset, str, attr);
	}
}

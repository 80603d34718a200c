/*
 * Limits a plain text document to maxLength characters: an insertion is kept whole only if the
 * total stays within the limit, otherwise it is dropped.
 */
package com.jalvonor.controller;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 限定文本框最大长度
 *
 */
public class MaxLengthDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;
	private int maxLength;

	public MaxLengthDocument(int maxLength) {
		this.maxLength = maxLength;
	}

	public void insertString(int offset, String str, AttributeSet attributeset)
			throws BadLocationException {
		try{
			if (str == null) {
				return;
			}
	
			// With a limit of 10 and 8 present, a 3-character paste is refused entirely.
			if ((getLength() + str.length()) <= maxLength) {
				super.insertString(offset, str, attributeset);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

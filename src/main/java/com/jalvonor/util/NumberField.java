/*
 * A text field whose document accepts an insertion only if every inserted character is a digit and
 * the resulting text stays within a set length and maximum value; createDefaultModel installs that
 * filtering document in place of a plain one.
 */
package com.jalvonor.util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.lang.StringUtils;

/**
 *
 * 数字型文本框
 *
 */
public class NumberField extends JTextField
{
    private static final long serialVersionUID = -7441829933652742974L;
	/**
     * 长度
     */
    private int length;

    /**
     * 最大值
     */
    private int max;
    private int min;

    /**
     * length caps the number of characters and max caps the parsed value.
     */
    public NumberField(int cols, int length, int max, int min)
    {
        super(cols);
        this.length = length;
        this.max = max;
        this.min = min;
    }

    /**
     * Digits only, with no length or maximum given: up to 9 digits, the most that always fits in
     * an int.
     */
    public NumberField(int cols)
    {
        this(cols, 9, Integer.MAX_VALUE, 0);
    }

    @Override
    protected Document createDefaultModel()
    {
        return new NumberDocument(this);
    }

    private class NumberDocument extends PlainDocument
    {
        private static final long serialVersionUID = 2582504080669789630L;
		private NumberField field;

        public NumberDocument(NumberField field)
        {
            super();
            this.field = field;
        }

        /**
         * Each insertion is rejected as a whole: one non-digit beeps and drops the entire string,
         * for example a paste of "12a".
         */
        @Override
        public void insertString(int offset, String str, AttributeSet a) throws BadLocationException
        {
            // isBlank is also true for whitespace-only input, so spaces are dropped silently
            // without a beep.
            if (StringUtils.isBlank(str))
            {
                return;
            }

            char[] src = str.toCharArray();
            char[] result = new char[src.length];
            int j = 0;
            for (int i = 0; i < result.length; i++)
            {
                // Character.isDigit also accepts digits from other scripts, and Integer.parseInt
                // below accepts them as well.
                if (Character.isDigit(src[i]))
                {
                    result[j++] = src[i];
                }
                else
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }

            StringBuffer sb = new StringBuffer();
            sb.append(field.getText());
            // Checks the text as it would be after the insert. With length 3 and max 255,
            // inserting "6" after "25" gives "256": its length passes, but 256 > 255, so it is
            // refused without a beep.
            sb.insert(offset, str);
            if (sb.length() > length)
            {
                return;
            }
            if (Integer.parseInt(sb.toString()) > max)
            {
                return;
            }
            // Only reached when all three checks pass; the original str is inserted.
            super.insertString(offset, str, a);
        }
    }
}

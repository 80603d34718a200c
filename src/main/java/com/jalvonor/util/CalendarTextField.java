/*
 * A text field that, when clicked while enabled and editable, opens a popup just below itself with
 * a date spinner and an OK button. The spinner starts at the date typed in the field, and OK
 * writes the chosen date back as text and hides the popup.
 */
package com.jalvonor.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

/**
 * 日期输入框：文本为 yyyy-MM-dd，点击时弹出日期选择。
 */
public class CalendarTextField extends JTextField {

	private static final long serialVersionUID = 1L;
	private static final String PATTERN = "yyyy-MM-dd";

	public CalendarTextField() {
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (isEnabled() && isEditable()) {
					showPicker();
				}
			}
		});
	}

	private void showPicker() {
		Date date = new Date();
		try {
			// Text that does not parse leaves the spinner on today's date. A fresh
			// SimpleDateFormat is made on each call.
			date = new SimpleDateFormat(PATTERN).parse(getText().trim());
		} catch (ParseException e) {
		}
		// The spinner has no lower or upper bound, and its arrows step one day at a time.
		final SpinnerDateModel model = new SpinnerDateModel(date, null, null, Calendar.DAY_OF_MONTH);
		JSpinner spinner = new JSpinner(model);
		spinner.setEditor(new JSpinner.DateEditor(spinner, PATTERN));
		final JPopupMenu popup = new JPopupMenu();
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setText(new SimpleDateFormat(PATTERN).format(model.getDate()));
				popup.setVisible(false);
			}
		});
		popup.add(spinner);
		popup.add(ok);
		// Placed at x 0 and y equal to the field's height, which puts it directly under the field.
		popup.show(this, 0, getHeight());
	}
}

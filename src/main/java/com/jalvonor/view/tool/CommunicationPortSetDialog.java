/*
 * Builds a dialog that lets the user pick a serial port and a baud rate. Port names come from
 * jSerialComm when the dialog is constructed, and the baud rates are a fixed list of five strings.
 * The controls are final public fields without listeners, so the code that opens the dialog reads
 * the selected values when OK is pressed.
 */
package com.jalvonor.view.tool;

import com.fazecast.jSerialComm.SerialPort;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 通信端口设置：端口（可输入）和波特率
 */
public class CommunicationPortSetDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	public final JComboBox<String> portComboBox = new JComboBox<String>();
	/**
	 * Rates are stored as strings. Because the array constructor selects its first item, 9600 is
	 * chosen by default.
	 */
	public final JComboBox<String> baudRateComboBox = new JComboBox<String>(new String[] { "9600", "19200", "38400", "57600", "115200" });
	public final JButton okButton = new JButton();
	public final JButton cancelButton = new JButton();

	public CommunicationPortSetDialog(Frame parent, boolean modal) {
		super(parent, modal);
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setTitle(bundle.getString("communicationPort.Action.text"));
		// Ports are enumerated only once, at construction. The box is made editable, so a name
		// that is not in the list, such as a device attached later, can be typed in.
		for (SerialPort port : SerialPort.getCommPorts()) {
			portComboBox.addItem(port.getSystemPortName());
		}
		portComboBox.setEditable(true);
		okButton.setText(bundle.getString("common.ok"));
		cancelButton.setText(bundle.getString("common.cancel"));
		// Two rows of label and control with 8-pixel gaps. GridLayout gives both columns the same
		// width.
		JPanel fields = new JPanel(new GridLayout(2, 2, 8, 8));
		fields.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		fields.add(new JLabel(bundle.getString("communicationPort.port")));
		fields.add(portComboBox);
		fields.add(new JLabel(bundle.getString("communicationPort.baudRate")));
		fields.add(baudRateComboBox);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
	}
}

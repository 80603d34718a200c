/*
 * Builds the server import dialog in three bands. The top band holds username and password fields,
 * a remember-me box and a login button. The centre is a horizontal split with a single-selection,
 * two-column table on the left and an empty table on the right. The bottom band holds a progress
 * bar beside the import, delete and cancel buttons. No listeners are attached, so all behaviour
 * comes from code that uses the public fields. main opens the dialog through
 * GoujianImportLoginOpener on the Swing event thread.
 */
package com.jalvonor.view;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * 从服务器导入构件：登录（用户名、密码、记住我），左边委托编号列表，右边所选委托的构件预览，导入 / 取消
 */
public class GoujianImportFromServerLogin extends JDialog {

	private static final long serialVersionUID = 1L;

	public JTextField userNameTextField;
	public JPasswordField passwordField;
	public JCheckBox remenberMeCheckBox;
	public JButton loginButton;
	public JTable wtbhTable;
	public JTable goujianTable;
	public JProgressBar progressBar;
	public JButton importButton;
	public JButton deleteButton;
	public JButton cancelButton;

	public GoujianImportFromServerLogin(Frame parent, boolean modal) {
		super(parent, modal);
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setTitle(bundle.getString("importFromServer.Action.text"));

		userNameTextField = new JTextField(12);
		passwordField = new JPasswordField(12);
		remenberMeCheckBox = new JCheckBox(bundle.getString("gj.import.cloud.rememberMe"));
		loginButton = new JButton(bundle.getString("gj.import.cloud.login"));
		JPanel loginPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		loginPanel.add(new JLabel(bundle.getString("gj.import.cloud.username")));
		loginPanel.add(userNameTextField);
		loginPanel.add(new JLabel(bundle.getString("gj.import.cloud.password")));
		loginPanel.add(passwordField);
		loginPanel.add(remenberMeCheckBox);
		loginPanel.add(loginButton);
		getContentPane().add(loginPanel, BorderLayout.NORTH);

		// The left table starts with no rows and two headers from the bundle, and its
		// ImportTableModel is also handed this dialog.
		wtbhTable = new JTable(new ImportTableModel(this, new Object[][] {}, new String[] {
				bundle.getString("gj.import.cloud.wtbh"), bundle.getString("gj.import.cloud.gjs") }));
		// At most one row on the left can be selected at a time.
		wtbhTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// This table is created with the default empty model, and nothing in this class fills it.
		goujianTable = new JTable();
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(wtbhTable),
				new JScrollPane(goujianTable));
		// With the divider at 220 pixels, the left table starts about a quarter of the 800-pixel
		// dialog wide.
		splitPane.setDividerLocation(220);
		splitPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
		getContentPane().add(splitPane, BorderLayout.CENTER);

		progressBar = new JProgressBar();
		importButton = new JButton(bundle.getString("gj.import.cloud.import"));
		deleteButton = new JButton(bundle.getString("gj.import.cloud.delete"));
		cancelButton = new JButton(bundle.getString("common.cancel"));
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(importButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(cancelButton);
		JPanel bottomPanel = new JPanel(new BorderLayout());
		bottomPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		// The progress bar in CENTER takes whatever width the EAST button panel leaves at its
		// preferred size.
		bottomPanel.add(progressBar, BorderLayout.CENTER);
		bottomPanel.add(buttonPanel, BorderLayout.EAST);
		getContentPane().add(bottomPanel, BorderLayout.SOUTH);

		setSize(800, 480);
	}

	public static void main(String args[]) {
		// Swing components are meant to be created on the event thread, so construction is queued
		// there instead of running on the main thread.
		EventQueue.invokeLater(new GoujianImportLoginOpener());
	}
}

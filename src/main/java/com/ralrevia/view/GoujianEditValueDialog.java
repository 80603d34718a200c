/*
 * Lays out a small form showing an old value, an editable combo for the new value, an
 * apply-to-following checkbox and OK/Cancel buttons. It attaches no listeners itself, so callers
 * wire the public components and read their values.
 */
package com.ralrevia.view;

import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/*
 * 修改测点值对话框
 */
public class GoujianEditValueDialog extends JDialog {

    public GoujianEditValueDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        oldValue = new JLabel();
        newValue = new JComboBox(new DefaultComboBoxModel());
        copyCheckBox = new JCheckBox("应用到后续测点");
        okButton = new JButton("确定(O)");
        cancelButton = new JButton("取消(C)");

        // Hiding rather than disposing keeps the dialog and its components intact for reuse.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setTitle("修改数据");
        setResizable(false);
        // The combo is editable, so a value that is not in the list can be typed.
        newValue.setEditable(true);
        okButton.setMnemonic('O');
        cancelButton.setMnemonic('C');

        // Cells fill row by row: the old value, the new value, the checkbox with a blank filler,
        // then the two buttons.
        JPanel panel = new JPanel(new GridLayout(4, 2, 6, 6));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel("原值"));
        panel.add(oldValue);
        panel.add(new JLabel("新值"));
        panel.add(newValue);
        panel.add(copyCheckBox);
        // Without this filler the buttons would shift one cell and break the last row.
        panel.add(new JLabel());
        panel.add(okButton);
        panel.add(cancelButton);
        getContentPane().add(panel);
        pack();
    }

    /**
     * Assigned in initComponents, not at declaration.
     */
    public JButton okButton;
    public JButton cancelButton;
    public JComboBox newValue;
    public JLabel oldValue;
    public JCheckBox copyCheckBox;
}

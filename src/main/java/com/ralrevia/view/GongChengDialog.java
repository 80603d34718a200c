/*
 * Edits a GongChengObject through a grid of labelled text fields, one per entry of FIELDS, reading
 * and writing the properties by name through Beans Binding. setGongCheng fills the fields and
 * remembers the object. The OK button copies the trimmed texts back into that same object before
 * the dialog disposes, while Cancel or closing the window leaves the object untouched.
 */
package com.ralrevia.view;

import com.ralrevia.object.GongChengObject;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.BeanProperty;

/*
 * 工程信息对话框
 */
public class GongChengDialog extends JDialog implements ActionListener {

    /** 工程信息的属性名和标签 */
    private static final String[][] FIELDS = { { "gcmc", "工程名称" }, { "gcbh", "工程编号" }, { "gcdz", "工程地址" },
            { "jglx", "结构类型" }, { "wtdw", "委托单位" }, { "wtbh", "委托编号" }, { "wtrq", "委托日期" },
            { "jsdw", "建设单位" }, { "sjdw", "设计单位" }, { "sgdw", "施工单位" }, { "sgzh", "施工证号" },
            { "jldw", "监理单位" }, { "jddw", "监督单位" }, { "jdzh", "监督证号" }, { "jcbh", "检测编号" },
            { "bbbh", "报告编号" }, { "csry", "测试人员" }, { "yqbh", "仪器编号" }, { "yqxh", "仪器型号" } };

    /**
     * Indexed in step with FIELDS: fields[i] shows the property named FIELDS[i][0].
     */
    private JTextField[] fields = new JTextField[FIELDS.length];
    /**
     * Stays null until setGongCheng is called; while it is null, OK writes nothing.
     */
    private GongChengObject gongCheng;

    public JButton okButton;
    public JButton cancelButton;

    public GongChengDialog(JFrame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("工程信息");
        // One grid row per entry, with the label in the first column and the text field in the
        // second.
        JPanel form = new JPanel(new GridLayout(FIELDS.length, 2, 6, 4));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        for (int i = 0; i < FIELDS.length; i++) {
            fields[i] = new JTextField(24);
            form.add(new JLabel(FIELDS[i][1]));
            form.add(fields[i]);
        }
        okButton = new JButton("确定(O)");
        okButton.setMnemonic('O');
        okButton.addActionListener(this);
        cancelButton = new JButton("取消(C)");
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(this);
        JPanel buttons = new JPanel();
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter in any field triggers OK.
        getRootPane().setDefaultButton(okButton);
        pack();
    }

    /** 显示工程信息，确定时写回该对象 */
    public void setGongCheng(GongChengObject gongCheng) {
        this.gongCheng = gongCheng;
        for (int i = 0; i < FIELDS.length; i++) {
            // The cast requires each named property to hold a String; any other type fails with
            // ClassCastException.
            fields[i].setText((String) BeanProperty.create(FIELDS[i][0]).getValue(gongCheng));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton && gongCheng != null) {
            for (int i = 0; i < FIELDS.length; i++) {
                // Every field is written, so an emptied field sets its property to the empty
                // string rather than keeping the old value.
                BeanProperty.create(FIELDS[i][0]).setValue(gongCheng, fields[i].getText().trim());
            }
        }
        // Both buttons end here, so the dialog is disposed whether or not values were written.
        dispose();
    }
}

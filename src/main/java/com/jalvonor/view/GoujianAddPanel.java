/*
 * Lays out the editor for one member: a grid of labelled inputs and result labels on top, and a
 * table below. The fields are public and have no listeners or bindings attached here, so other
 * code reads and writes them directly. The results are JLabels and can only be shown. Every field
 * goes through addField, which places it by a running cell counter at three label-field pairs per
 * row.
 */
package com.jalvonor.view;

import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.CalendarTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * 构件编辑页：上方为构件信息和计算结果，下方为测点表格（只有厚度一列可编辑）。
 */
public class GoujianAddPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public JTextField bianhao = new JTextField();
	public JTextField mingcheng = new JTextField();
	public JComboBox goujianType = new JComboBox();
	public JTextField louhao = new JTextField();
	public JTextField danyuanhao = new JTextField();
	public JTextField louceng = new JTextField();
	public JTextField shejihoudu = new JTextField();
	public JTextField shengchanriqi = new CalendarTextField();
	public JTextField jiancheriqi = new CalendarTextField();
	public JTextField comments = new JTextField();

	public JLabel cheshidianshu = new JLabel();
	public JLabel hegeCount = new JLabel();
	public JLabel hegelu = new JLabel();
	public JLabel zhengpanchalu = new JLabel();
	public JLabel fupanchalu = new JLabel();
	public JLabel pingjunhoudu = new JLabel();

	public JTable jTable1 = new JTable() {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isCellEditable(int row, int column) {
			// Column 1 is the only editable column, whatever model is set on the table later.
			return column == 1;
		}
	};

	private JPanel form = new JPanel(new GridBagLayout());
	/**
	 * Index of the next grid cell to fill; addField advances it after placing each pair.
	 */
	private int cellIndex = 0;

	public GoujianAddPanel() {
		ResourceBundle r = ResourceBundle.getBundle("com/jalvonor/resources/message");
		// The combo box stays non-editable, so only the listed type names can be chosen.
		goujianType.setModel(new DefaultComboBoxModel(GoujianObject.GJLX_NAMES));
		// 备注的输入记录保存在 goujian/comments 下，添加构件时取最近一次的备注
		comments.putClientProperty("SAVE_KEY", "comments");

		addField(r.getString("gj.gjbh"), bianhao);
		addField(r.getString("gj.name"), mingcheng);
		addField(r.getString("gj.type"), goujianType);
		addField(r.getString("gj.sjhd"), shejihoudu);
		addField(r.getString("gj.lh"), louhao);
		addField(r.getString("gj.dyh"), danyuanhao);
		addField(r.getString("gj.lc"), louceng);
		addField(r.getString("gj.comments"), comments);
		addField(r.getString("gj.scrq"), shengchanriqi);
		addField(r.getString("gj.jcrq"), jiancheriqi);
		// The ten inputs fill cells 0 to 9, ending on row 3, column 0. Jumping to 12 leaves cells
		// 10 and 11 empty so the results start on row 4.
		cellIndex = 12;
		addField(r.getString("gj.cdgs"), cheshidianshu);
		addField(r.getString("gj.hgds"), hegeCount);
		addField(r.getString("gj.pjhd"), pingjunhoudu);
		addField(r.getString("gj.hgl"), hegelu);
		addField(r.getString("gj.zpcl"), zhengpanchalu);
		addField(r.getString("gj.fpcl"), fupanchalu);

		setLayout(new BorderLayout());
		add(form, BorderLayout.NORTH);
		add(new JScrollPane(jTable1), BorderLayout.CENTER);
	}

	/** 每行放三组“标签 + 输入框” */
	private void addField(String label, JComponent field) {
		GridBagConstraints c = new GridBagConstraints();
		// Cell n maps to column pair n % 3 and row n / 3. For cell 7, the label goes to gridx 2
		// and the field to gridx 3, both on gridy 2.
		c.gridx = (cellIndex % 3) * 2;
		c.gridy = cellIndex / 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(8, 10, 0, 0);
		form.add(new JLabel(label), c);
		// Fixing both the preferred and minimum size at 120x23 gives every input and result label
		// the same width, so the columns line up and do not shrink.
		field.setPreferredSize(new Dimension(120, 23));
		field.setMinimumSize(field.getPreferredSize());
		c = new GridBagConstraints();
		c.gridx = (cellIndex % 3) * 2 + 1;
		c.gridy = cellIndex / 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(8, 5, 0, 0);
		form.add(field, c);
		cellIndex++;
	}
}

/*
 * Builds a form of ten labelled text fields, one per row, in a two-column GridBagLayout with
 * captions on the left and fields stretching on the right. Captions come from the resource bundle,
 * and each field is exposed through a getter, so the values are read and written by other code
 * directly on the returned JTextField. The fields start empty.
 */
package com.jalvonor.view.tool;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 单位信息的编辑页（ShujuwenjianshedingPanel 的可编辑版），每个 DanweixinxiObject 属性一个输入框
 */
public class DanweixinxiPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private JTextField jianceidanwei = new JTextField(30);
	private JTextField danweidizhi = new JTextField(30);
	private JTextField youzhengbianma = new JTextField(30);
	private JTextField lianxidianhua = new JTextField(30);
	private JTextField jiandudianhua = new JTextField(30);
	private JTextField jiandudanwei = new JTextField(30);
	private JTextField jiliangrenzhengtou = new JTextField(30);
	private JTextField jiliangrenzhengbianhao = new JTextField(30);
	private JTextField tujianyijizhizhizhenghao = new JTextField(30);
	private JTextField renkehao = new JTextField(30);

	public DanweixinxiPanel() {
		ResourceBundle bundle = ResourceBundle.getBundle("com/jalvonor/resources/message");
		setLayout(new GridBagLayout());
		// Row numbers 0 to 9 must stay distinct, because a repeated number puts two pairs into the
		// same grid row.
		addRow(bundle.getString("dwxx.dwmc"), jianceidanwei, 0);
		addRow(bundle.getString("dwxx.dwdz"), danweidizhi, 1);
		addRow(bundle.getString("dwxx.yzbm"), youzhengbianma, 2);
		addRow(bundle.getString("dwxx.lxdh"), lianxidianhua, 3);
		addRow(bundle.getString("dwxx.jddh"), jiandudianhua, 4);
		addRow(bundle.getString("dwxx.jddw"), jiandudanwei, 5);
		addRow(bundle.getString("dwxx.rzt"), jiliangrenzhengtou, 6);
		addRow(bundle.getString("dwxx.rzbh"), jiliangrenzhengbianhao, 7);
		addRow(bundle.getString("dwxx.zjzzzh"), tujianyijizhizhizhenghao, 8);
		addRow(bundle.getString("dwxx.rkh"), renkehao, 9);
	}

	/**
	 * The caption keeps the default gridx. As the first component in its row it lands in column 0,
	 * after which the same constraints object is changed and reused for the field in column 1.
	 * Only the field gets weightx 1.0, so extra width goes to the fields while captions keep their
	 * preferred width. Each row has a 10-pixel top inset, and the field also gets a 10-pixel right
	 * inset away from the panel edge. No weighty is set, so in a taller panel the rows stay
	 * grouped in the middle.
	 */
	private void addRow(String caption, JTextField field, int row) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(10, 10, 0, 0);
		add(new JLabel(caption), c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		c.insets = new Insets(10, 10, 0, 10);
		add(field, c);
	}

	public JTextField getJianceidanwei() {
		return jianceidanwei;
	}

	public JTextField getDanweidizhi() {
		return danweidizhi;
	}

	public JTextField getYouzhengbianma() {
		return youzhengbianma;
	}

	public JTextField getLianxidianhua() {
		return lianxidianhua;
	}

	public JTextField getJiandudianhua() {
		return jiandudianhua;
	}

	public JTextField getJiandudanwei() {
		return jiandudanwei;
	}

	public JTextField getJiliangrenzhengtou() {
		return jiliangrenzhengtou;
	}

	public JTextField getJiliangrenzhengbianhao() {
		return jiliangrenzhengbianhao;
	}

	public JTextField getTujianyijizhizhizhenghao() {
		return tujianyijizhizhizhenghao;
	}

	public JTextField getRenkehao() {
		return renkehao;
	}
}

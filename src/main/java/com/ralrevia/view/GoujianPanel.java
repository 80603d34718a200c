/*
 * Builds the member editing screen: a form of label/field pairs above a split pane holding the
 * measuring point table and a tabbed chart area. addField places pairs four to a row in a
 * GridBagLayout using the row and col cursor, so the order of calls in initComponents fixes the
 * layout. Blank label pairs pad rows so that the X and Y groups start on fresh rows. The panel
 * only builds the components and exposes them through getters.
 */
package com.ralrevia.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/*
 * 钢筋构件编辑界面：上方为构件信息，左下为测点表格，右下为测点图
 */
public class GoujianPanel extends JPanel {

    /**
     * Choices for the two diameter combos, kept as strings so they serve directly as the combo
     * model items.
     */
    private static final String[] ZJ = { "6", "8", "10", "12", "14", "16", "18", "20", "22", "25", "28", "32", "36" };
    /**
     * Choices for the two stirrup diameter combos, starting from "0".
     */
    private static final String[] GJZJ = { "0", "6", "8", "10", "12", "14", "16" };

    private JPanel form = new JPanel(new GridBagLayout());
    /**
     * Layout cursor for addField: row is the GridBag row, and col counts the pairs already placed
     * in it (0 to 3).
     */
    private int row = 0;
    private int col = 0;

    public GoujianPanel() {
        super(new BorderLayout());
        initComponents();
    }

    /**
     * The components used here are declared further down, but instance field initializers run
     * before any constructor body, so they already exist when this runs.
     */
    private void initComponents() {
        // These twelve calls fill rows 0 to 2, and the next eight fill rows 3 and 4 with the X
        // direction fields.
        addField("构件名称", gjmc);
        addField("构件类型", gjlx_);
        addField("扫描方式", smlx_);
        addField(new JLabel(), gcxxButton);
        addField(qmLabel, qm);
        addField(lhLabel, lh);
        addField(lcLabel, lc);
        addField(dyhLabel, dyh);
        addField("构件部位", gjbw);
        addField(xzzLabel, xzz);
        addField("总合格率(%)", zhgl);
        // Fills the last slot of row 2 so the X direction fields start at the beginning of row 3.
        addField(new JLabel(), new JLabel());
        addField("X设计厚度", hd);
        addField("X直径", zj_);
        addField(xgjzjLabel, gjzj_);
        addField(smjlLabel, smjl);
        addField(sjjjLabel, sjjj);
        addField("X测点数", cds);
        addField("X合格数", hgs);
        addField("X合格率(%)", hgl);
        // This and the next three pairs make up row 5, holding only the Y direction caption; the Y
        // fields then fill rows 6 and 7.
        addField(yzsjcslb, new JLabel());
        addField(new JLabel(), new JLabel());
        addField(new JLabel(), new JLabel());
        addField(new JLabel(), new JLabel());
        addField(yhdlb, yhd);
        addField(yzjlb, yzj_);
        addField(ygjzjLabel, ygjzj);
        addField(ysmjjlb, ysmjj);
        addField(ysjjjLabel, ysjjj);
        addField(ycdslb, ycds);
        addField(yhgslb, yhgs);
        addField(yhgllb, yhgl);

        gjlx_.setModel(new DefaultComboBoxModel(new String[] { "梁", "板" }));
        zj_.setModel(new DefaultComboBoxModel(ZJ));
        yzj_.setModel(new DefaultComboBoxModel(ZJ));
        gjzj_.setModel(new DefaultComboBoxModel(GJZJ));
        ygjzj.setModel(new DefaultComboBoxModel(GJZJ));
        // 以下字段由计算结果填写，不能修改
        for (JTextField f : new JTextField[] { smlx_, zhgl, cds, hgs, hgl, ycds, yhgs, yhgl }) {
            f.setEditable(false);
        }

        JScrollPane tableScroll = new JScrollPane(cequTable);
        tableScroll.setPreferredSize(new Dimension(360, 300));
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tableScroll, tabbedPane);
        // The table side gets 30 percent of any extra width and the chart side gets the rest.
        split.setResizeWeight(0.3);
        add(form, BorderLayout.NORTH);
        add(split, BorderLayout.CENTER);
    }

    private void addField(String label, JComponent field) {
        addField(new JLabel(label), field);
    }

    /** 标签和字段成对排列，每行四对 */
    private void addField(JComponent label, JComponent field) {
        // A fresh constraints object per call keeps settings from leaking from one pair into the
        // next.
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 4, 2, 4);
        c.gridy = row;
        // Each pair takes two grid columns, so the fourth pair in a row sits in columns 6 and 7.
        c.gridx = col * 2;
        c.anchor = GridBagConstraints.EAST;
        form.add(label, c);
        // The field goes in the cell to the right of its label and is the only one that stretches
        // horizontally; labels stay at their preferred width, aligned right.
        c.gridx++;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        form.add(field, c);
        // Example: after the fourth call on row 0, col reaches 4, resets to 0 and row becomes 1,
        // so the fifth pair starts at column 0 of row 1.
        if (++col == 4) {
            col = 0;
            row++;
        }
    }

    /**
     * The labels kept as fields, unlike the plain string captions, have getters, so their text can
     * be reached from outside.
     */
    private JTextField gjmc = new JTextField(10);
    private JComboBox gjlx_ = new JComboBox();
    private JTextField smlx_ = new JTextField(8);
    private JButton gcxxButton = new JButton("工程信息");
    private JTextField qm = new JTextField(8);
    private JLabel qmLabel = new JLabel("区名");
    private JTextField lh = new JTextField(8);
    private JLabel lhLabel = new JLabel("楼号");
    private JTextField lc = new JTextField(8);
    private JLabel lcLabel = new JLabel("楼层");
    private JTextField dyh = new JTextField(8);
    private JLabel dyhLabel = new JLabel("单元号");
    private JTextField gjbw = new JTextField(8);
    private JTextField xzz = new JTextField(8);
    private JLabel xzzLabel = new JLabel("修正值");
    private JTextField zhgl = new JTextField(8);
    private JTextField hd = new JTextField(8);
    private JComboBox zj_ = new JComboBox();
    private JComboBox gjzj_ = new JComboBox();
    private JLabel xgjzjLabel = new JLabel("X箍筋直径");
    private JTextField smjl = new JTextField(8);
    private JLabel smjlLabel = new JLabel("X扫描距离");
    private JTextField sjjj = new JTextField(8);
    private JLabel sjjjLabel = new JLabel("X设计间距");
    private JTextField cds = new JTextField(8);
    private JTextField hgs = new JTextField(8);
    private JTextField hgl = new JTextField(8);
    private JLabel yzsjcslb = new JLabel("Y方向");
    private JTextField yhd = new JTextField(8);
    private JLabel yhdlb = new JLabel("Y设计厚度");
    private JComboBox yzj_ = new JComboBox();
    private JLabel yzjlb = new JLabel("Y直径");
    private JComboBox ygjzj = new JComboBox();
    private JLabel ygjzjLabel = new JLabel("Y箍筋直径");
    private JTextField ysmjj = new JTextField(8);
    private JLabel ysmjjlb = new JLabel("Y扫描距离");
    private JTextField ysjjj = new JTextField(8);
    private JLabel ysjjjLabel = new JLabel("Y设计间距");
    private JTextField ycds = new JTextField(8);
    private JLabel ycdslb = new JLabel("Y测点数");
    private JTextField yhgs = new JTextField(8);
    private JLabel yhgslb = new JLabel("Y合格数");
    private JTextField yhgl = new JTextField(8);
    private JLabel yhgllb = new JLabel("Y合格率(%)");
    /**
     * The panel only wraps the table in a scroll pane; its model is not set here.
     */
    private JTable cequTable = new JTable();
    /**
     * Left empty here; no chart tabs are added in this class.
     */
    private JTabbedPane tabbedPane = new JTabbedPane();

    /**
     * Getters return the live components, so changes made through them show in the panel.
     */
    public JTextField getGjmc() { return gjmc; }
    public JComboBox getGjlx_() { return gjlx_; }
    public JTextField getSmlx_() { return smlx_; }
    public JButton getGcxxButton() { return gcxxButton; }
    public JTextField getQm() { return qm; }
    public JLabel getQmLabel() { return qmLabel; }
    public JTextField getLh() { return lh; }
    public JLabel getLhLabel() { return lhLabel; }
    public JTextField getLc() { return lc; }
    public JLabel getLcLabel() { return lcLabel; }
    public JTextField getDyh() { return dyh; }
    public JLabel getDyhLabel() { return dyhLabel; }
    public JTextField getGjbw() { return gjbw; }
    public JTextField getXzz() { return xzz; }
    public JLabel getXzzLabel() { return xzzLabel; }
    public JTextField getZhgl() { return zhgl; }
    public JTextField getHd() { return hd; }
    public JComboBox getZj_() { return zj_; }
    public JComboBox getGjzj_() { return gjzj_; }
    public JLabel getXgjzjLabel() { return xgjzjLabel; }
    public JTextField getSmjl() { return smjl; }
    public JLabel getSmjlLabel() { return smjlLabel; }
    public JTextField getSjjj() { return sjjj; }
    public JLabel getSjjjLabel() { return sjjjLabel; }
    public JTextField getCds() { return cds; }
    public JTextField getHgs() { return hgs; }
    public JTextField getHgl() { return hgl; }
    public JLabel getYzsjcslb() { return yzsjcslb; }
    public JTextField getYhd() { return yhd; }
    public JLabel getYhdlb() { return yhdlb; }
    public JComboBox getYzj_() { return yzj_; }
    public JLabel getYzjlb() { return yzjlb; }
    public JComboBox getYgjzj() { return ygjzj; }
    public JLabel getYgjzjLabel() { return ygjzjLabel; }
    public JTextField getYsmjj() { return ysmjj; }
    public JLabel getYsmjjlb() { return ysmjjlb; }
    public JTextField getYsjjj() { return ysjjj; }
    public JLabel getYsjjjLabel() { return ysjjjLabel; }
    public JTextField getYcds() { return ycds; }
    public JLabel getYcdslb() { return ycdslb; }
    public JTextField getYhgs() { return yhgs; }
    public JLabel getYhgslb() { return yhgslb; }
    public JTextField getYhgl() { return yhgl; }
    public JLabel getYhgllb() { return yhgllb; }
    public JTable getCequTable() { return cequTable; }
    public JTabbedPane getTabbedPane() { return tabbedPane; }
}

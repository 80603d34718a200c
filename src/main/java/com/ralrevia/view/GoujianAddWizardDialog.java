/*
 * Builds a non-resizable dialog of labelled text fields, three combo boxes, a checkbox and add and
 * cancel buttons, arranged with GroupLayout. The constructor calls initComponents, which creates
 * every control, fills the combo models, lays them out and packs the window. No listener is
 * attached to any control here, so the public getters and the two public button fields are how
 * other code reads the input and reacts to the buttons. main sets the Nimbus look and feel when it
 * is installed and queues GoujianAddWizardOpener, which shows the dialog and exits the program
 * when the user closes it.
 */
package com.ralrevia.view;

import java.awt.EventQueue;
import java.awt.Frame;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

/*
 * 添加构件对话框
 */
public class GoujianAddWizardDialog extends JDialog {

    /**
     * modal decides whether setVisible(true) blocks input to other windows until the dialog is
     * hidden. Every control exists once this returns, so the getters give non-null components
     * right after construction.
     */
    public GoujianAddWizardDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }
    
    /**
     * Runs once, from the constructor. Every control is created before the layout code below
     * refers to it, and each field is assigned only here.
     */
    private void initComponents(){
        gjmcLabel = new JLabel();
        gjlxLabel = new JLabel();
        gjbwLabel = new JLabel();
        jcfsLabel = new JLabel();
        gjmc = new JTextField();
        gjbw = new JTextField();
        gjlx = new JComboBox();
        jcfs = new JComboBox();
        addButton = new JButton();
        cancelButton = new JButton();
        cqsLabel = new JLabel();
        cqs = new JTextField();
        hdzLabel = new JLabel();
        hdz = new JTextField();
        zfpcLabel = new JLabel();
        zfpc = new JTextField();
        rndCheckbox = new JCheckBox();
        zjLabel = new JLabel();
        zj = new JComboBox();
        gjsLabel = new JLabel();
        gjs = new JTextField();
        wyLabel = new JLabel();
        wy = new JTextField();
        wyzfpcLabel = new JLabel();
        wyzfpc = new JTextField();

        // DISPOSE_ON_CLOSE releases the dialog on close, but window listeners such as
        // GoujianAddWizardCloseListener receive windowClosing before that happens.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("增加构件");
        // Resizing is off, so the dialog keeps the size computed by pack() at the end of this
        // method.
        setResizable(false);

        gjmcLabel.setText("构件名称");

        gjlxLabel.setText("构件类型");

        gjbwLabel.setText("构件部位");

        jcfsLabel.setText("检测方式");

        // Items are plain Strings, so getGjlx().getSelectedItem() returns one of these two texts.
        // DefaultComboBoxModel selects the first item, index 0, by default.
        gjlx.setModel(new DefaultComboBoxModel(new String[] { "梁", "板" }));

        // Eight choices in a fixed order. Reading getSelectedIndex() instead of the item text ties
        // a caller to this order, e.g. index 4 is 规程(6点).
        jcfs.setModel(new DefaultComboBoxModel(new String[] { "常规", "剖面", "规程(2点)", "规程(3点)", "规程(6点)", "规程(2点)连续", "规程(3点)连续", "规程(6点)连续" }));

        // The mnemonic lets the usual Alt+N key trigger the button and matches the (N) in its
        // text. Cancel uses C the same way.
        addButton.setMnemonic('N');
        addButton.setText("添加(N)");

        cancelButton.setMnemonic('C');
        cancelButton.setText("取消(C)");

        cqsLabel.setText("测点数");

        hdzLabel.setText("厚度值");

        zfpcLabel.setText("正负偏差");

        rndCheckbox.setText("随机厚度");

        zjLabel.setText("直径");

        // Thirteen zj choices stored as Strings rather than numbers, so a numeric value needs
        // parsing, e.g. Integer.parseInt("25"). "6" is selected initially.
        zj.setModel(new DefaultComboBoxModel(new String[] { "6", "8", "10", "12", "14", "16", "18", "20", "22", "25", "28", "32", "36" }));

        gjsLabel.setText("构件数");

        wyLabel.setText("位移");

        wyzfpcLabel.setText("正负偏差");

        // GroupLayout needs every component in both a horizontal and a vertical group. A control
        // left out of either axis makes layout fail with an IllegalStateException at runtime.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally there are four columns after the container gap. The first holds the gjmc
        // and gjbw rows with fixed 311 px fields, over the label column and the gjlx, gjs, zj and
        // wy field column. The false argument keeps this group at its preferred width, so the
        // stretchable gjlx, zj and gjs fields match the width of the 311 px rows. Next come the
        // jcfs, cqs and hdz labels, then cqs, jcfs and the fixed 36 px hdz beside zfpc. After a
        // stretchable gap, the two buttons and rndCheckbox share the last column.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(layout.createSequentialGroup()
                .addComponent(gjmcLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(gjmc, GroupLayout.PREFERRED_SIZE, 311, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(gjbwLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(gjbw, GroupLayout.PREFERRED_SIZE, 311, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(zjLabel)
                .addComponent(gjsLabel)
                .addComponent(gjlxLabel)
                .addComponent(wyLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(layout.createSequentialGroup()
                .addComponent(wy, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(wyzfpcLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(wyzfpc, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE))
                .addComponent(zj, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(gjlx, 0, 122, Short.MAX_VALUE)
                .addComponent(gjs))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jcfsLabel)
                .addComponent(cqsLabel, GroupLayout.Alignment.LEADING))
                .addComponent(hdzLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(cqs)
                .addComponent(jcfs, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(hdz, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zfpcLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(zfpc)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cancelButton)
                .addComponent(addButton)
                .addComponent(rndCheckbox))
                .addContainerGap())
                );
        // Vertically, the gjmc and gjbw rows sit beside addButton stacked over cancelButton. Below
        // them follow the rows rndCheckbox/gjlx/jcfs, gjs/cqs, zj/hdz/zfpc and wy/wyzfpc. BASELINE
        // groups line up label text with field text, and the final stretchable container gap takes
        // any extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(gjmcLabel)
                .addComponent(gjmc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(gjbw, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(gjbwLabel)))
                .addGroup(layout.createSequentialGroup()
                .addComponent(addButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(rndCheckbox)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(gjlx, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(gjlxLabel)
                .addComponent(jcfsLabel)
                .addComponent(jcfs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(gjs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(gjsLabel)
                .addComponent(cqsLabel)
                .addComponent(cqs, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(zj, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(zjLabel)
                .addComponent(hdzLabel)
                .addComponent(hdz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(zfpcLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(zfpc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(wyLabel)
                .addComponent(wy, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(wyzfpcLabel)
                .addComponent(wyzfpc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

        // Sizes the window to the layout's preferred size. It has to follow the layout setup, or
        // the dialog would be sized before its content is arranged.
        pack();
    }
    
    /**
     * Entry point that shows only this dialog. The look and feel is set before any component
     * exists, which is why the dialog itself is built afterwards on the event thread.
     */
    public static void main(String args[]){
        try{
            // Nimbus is used only if it is installed. The break stops at the first match, and when
            // nothing matches the current look and feel stays.
            for(UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()){
                if("Nimbus".equals(info.getName())){
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        }catch(ClassNotFoundException ex){
            // Each of the four failures is logged at SEVERE and otherwise ignored, so the dialog
            // still opens with the look and feel that was already active.
            Logger.getLogger(GoujianAddWizardDialog.class.getName()).log(Level.SEVERE, null, ex);
        }catch(InstantiationException ex){
            Logger.getLogger(GoujianAddWizardDialog.class.getName()).log(Level.SEVERE, null, ex);
        }catch(IllegalAccessException ex){
            Logger.getLogger(GoujianAddWizardDialog.class.getName()).log(Level.SEVERE, null, ex);
        }catch(UnsupportedLookAndFeelException ex){
            Logger.getLogger(GoujianAddWizardDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
        // invokeLater queues the opener on the event dispatch thread, where Swing components are
        // created. main returns at once, while the shown dialog keeps the program running.
        EventQueue.invokeLater(new GoujianAddWizardOpener());
    }

    /**
     * Nothing in initComponents reacts to addButton or cancelButton. A click has an effect only if
     * a caller registers a listener through these getters or the public fields.
     */
    public JButton getAddButton() {
        return addButton;
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    public JTextField getGjbw() {
        return gjbw;
    }

    public JComboBox getGjlx() {
        return gjlx;
    }

    public JTextField getGjmc() {
        return gjmc;
    }

    public JComboBox getJcfs() {
        return jcfs;
    }

    public JTextField getCqs() {
        return cqs;
    }

    public JCheckBox getRndCheckbox() {
        return rndCheckbox;
    }

    /**
     * Four labels are exposed next to their fields: zfpcLabel, hdzLabel, wyLabel and wyzfpcLabel.
     * A caller can therefore change or hide a label together with its field.
     */
    public JLabel getZfpcLabel() {
        return zfpcLabel;
    }

    public JLabel getHdzLabel() {
        return hdzLabel;
    }

    public JComboBox getZj() {
        return zj;
    }

    public JTextField getZfpc() {
        return zfpc;
    }

    public JTextField getHdz() {
        return hdz;
    }

    public JTextField getGjs() {
        return gjs;
    }

    public JTextField getWy() {
        return wy;
    }

    public JLabel getWyLabel() {
        return wyLabel;
    }

    public JTextField getWyzfpc() {
        return wyzfpc;
    }

    public JLabel getWyzfpcLabel() {
        return wyzfpcLabel;
    }

    // 添加按钮
    public JButton addButton;
    // 取消按钮
    public JButton cancelButton;
    // 测点数
    private JTextField cqs;
    // 构件部位 
    private JTextField gjbw;
    // 构件类型
    private JComboBox gjlx;
    // 构件名称
    private JTextField gjmc;
    // 构件数
    private JTextField gjs;
    // 厚度值
    private JTextField hdz;
    /**
     * These seven labels have no getter and are not public. Outside this class they keep the text
     * set in initComponents.
     */
    private JLabel gjmcLabel;
    private JLabel gjlxLabel;
    private JLabel gjbwLabel;
    private JLabel jcfsLabel;
    private JLabel cqsLabel;
    private JLabel zjLabel;
    private JLabel gjsLabel;
    // 检测方式
    private JComboBox jcfs;
    // 随机厚度
    private JCheckBox rndCheckbox;
    // 位移
    private JTextField wy;
    // 位移
    private JLabel wyLabel;
    // 正负偏差
    private JTextField wyzfpc;
    // 正负偏差
    private JLabel wyzfpcLabel;
    // 正负偏差
    private JTextField zfpc;
    //正负偏差
    private JLabel zfpcLabel;
    // 直径
    private JComboBox zj;
    // 厚度
    private JLabel hdzLabel;
}

/*
 * Builds a Swing form for one report: three rows of header text and date fields, a pane of five
 * tabs filled mostly with editable combo boxes, a selector row and a table, each panel arranged by
 * GridBagLayout. The constructor first runs initComponents, which creates, configures and places
 * every component. It then gives editable combo boxes a "SAVE_KEY" client property holding the
 * field's name, first through reflection and then through a fixed list that runs afterwards and so
 * decides the final value. Copy buttons carry two further client properties, a comma-separated
 * "copySource" list of field names and a "copyLabel" caption. No listeners are attached here;
 * other code reaches the live components through the getters, and the setters only reassign
 * fields.
 */
package com.jalvonor.view;

import com.jalvonor.util.CalendarTextField;

import java.awt.Dimension;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Keeps no state of its own beyond component references. Everything a user enters lives inside the
 * Swing components. The only extra data attached here are client properties, SAVE_KEY on combos
 * and copySource and copyLabel on copy buttons, which other code can read back with
 * getClientProperty.
 */
public class BaogaoAddPanel extends javax.swing.JPanel {

    /**
     * Creates new form BaogaoAddPanel
     */
    public BaogaoAddPanel() {
        // initComponents must run before the tagging below. Until it does, every component field
        // is null, so field.get would return null and isEditable would throw inside the try. The
        // explicit putClientProperty calls further down would throw NullPointerException outside
        // any try and abort the constructor.
        initComponents();
        // Tag every editable combo box with its field name as the save key
        for (Field field : this.getClass().getDeclaredFields()) {
            // This is an exact class comparison, so a field declared as some subclass of JComboBox
            // would not match. Generic arguments are erased, so jianceixingzhi, declared as
            // JComboBox<String>, still has type JComboBox.class and is included.
            if (field.getType() == JComboBox.class) {
                try {
                    // Reading a private field through reflection needs no setAccessible call here,
                    // because the calling code belongs to the class that declares the field. Any
                    // failure on one field, such as a null value, lands in the catch below and
                    // skips only that field.
                    JComboBox comboBox = (JComboBox) field.get(this);
                    // Only editable combos are tagged. bujutu is never made editable in
                    // initComponents, so this loop gives it no SAVE_KEY, and it is also absent
                    // from the explicit list, so it ends up with none.
                    if (comboBox.isEditable()) {
                        // The key is the Java field name; for example, the field weituobianhao
                        // gets SAVE_KEY "weituobianhao". If a field is renamed, this loop stores
                        // the new name, but the explicit line for that combo runs afterwards and
                        // puts back whatever string literal it carries.
                        comboBox.putClientProperty("SAVE_KEY", field.getName());
                    }
                } catch (Exception ex) {
                    // The stack trace is printed and the exception swallowed, so the constructor
                    // still completes. A combo whose read failed here is tagged only if it also
                    // appears in the explicit list that follows.
                    ex.printStackTrace();
                }
            }
        }

        // These 47 calls run after the loop, so for each listed combo the literal here overwrites
        // whatever the loop set. Every literal currently equals the name of the field it is
        // attached to, which gives the same result as the loop. Unlike the loop, they tag a combo
        // whether or not it is editable and whatever the runtime class is.
        bianzhiren.putClientProperty("SAVE_KEY", "bianzhiren");
        fuheren.putClientProperty("SAVE_KEY", "fuheren");
        fuzheren.putClientProperty("SAVE_KEY", "fuzheren");
        gongchengdizhi.putClientProperty("SAVE_KEY", "gongchengdizhi");
        gongchengmingcheng.putClientProperty("SAVE_KEY", "gongchengmingcheng");
        hunnituzhonglei.putClientProperty("SAVE_KEY", "hunnituzhonglei");
        jianceididian.putClientProperty("SAVE_KEY", "jianceididian");
        jianceihuanjing.putClientProperty("SAVE_KEY", "jianceihuanjing");
        jianceileibie.putClientProperty("SAVE_KEY", "jianceileibie");
        jianceiren2.putClientProperty("SAVE_KEY", "jianceiren2");
        jianceiwendu.putClientProperty("SAVE_KEY", "jianceiwendu");
        jianceixingzhi.putClientProperty("SAVE_KEY", "jianceixingzhi");
        jianceiyuanyin.putClientProperty("SAVE_KEY", "jianceiyuanyin");
        jiandingzhenghao.putClientProperty("SAVE_KEY", "jiandingzhenghao");
        jiandudanwei.putClientProperty("SAVE_KEY", "jiandudanwei");
        jianlidanwei.putClientProperty("SAVE_KEY", "jianlidanwei");
        jianshedanwei.putClientProperty("SAVE_KEY", "jianshedanwei");
        jianyanren1.putClientProperty("SAVE_KEY", "jianyanren1");
        jianzhengdanwei.putClientProperty("SAVE_KEY", "jianzhengdanwei");
        jiaoheren.putClientProperty("SAVE_KEY", "jiaoheren");
        pingdingfangshi.putClientProperty("SAVE_KEY", "pingdingfangshi");
        pizhunren.putClientProperty("SAVE_KEY", "pizhunren");
        qianfaren.putClientProperty("SAVE_KEY", "qianfaren");
        renyuan_jianzhengren.putClientProperty("SAVE_KEY", "renyuan_jianzhengren");
        shanggangzhenghao.putClientProperty("SAVE_KEY", "shanggangzhenghao");
        shanggangzhenghao2.putClientProperty("SAVE_KEY", "shanggangzhenghao2");
        shanggangzhenghao3.putClientProperty("SAVE_KEY", "shanggangzhenghao3");
        shanggangzhenghao4.putClientProperty("SAVE_KEY", "shanggangzhenghao4");
        shanggangzhenghao5.putClientProperty("SAVE_KEY", "shanggangzhenghao5");
        shejidanwei.putClientProperty("SAVE_KEY", "shejidanwei");
        shenheren.putClientProperty("SAVE_KEY", "shenheren");
        shigongdanwei.putClientProperty("SAVE_KEY", "shigongdanwei");
        shiyanren.putClientProperty("SAVE_KEY", "shiyanren");
        shoujiandanwei.putClientProperty("SAVE_KEY", "shoujiandanwei");
        weituobianhao.putClientProperty("SAVE_KEY", "weituobianhao");
        weituodanwei.putClientProperty("SAVE_KEY", "weituodanwei");
        weituoren.putClientProperty("SAVE_KEY", "weituoren");
        weituoriqi.putClientProperty("SAVE_KEY", "weituoriqi");
        yangpinbianhao.putClientProperty("SAVE_KEY", "yangpinbianhao");
        yiqibianhao.putClientProperty("SAVE_KEY", "yiqibianhao");
        yiqixinghao.putClientProperty("SAVE_KEY", "yiqixinghao");
        yuanshijiludanhao.putClientProperty("SAVE_KEY", "yuanshijiludanhao");
        zhanghao.putClientProperty("SAVE_KEY", "zhanghao");
        zhuguanren.putClientProperty("SAVE_KEY", "zhuguanren");
        zhujianren.putClientProperty("SAVE_KEY", "zhujianren");
        zongcengshu.putClientProperty("SAVE_KEY", "zongcengshu");
        // This is the last explicit tag. qitashuoming has a getter but no setter, so callers
        // cannot replace this tagged combo with an untagged one.
        qitashuoming.putClientProperty("SAVE_KEY", "qitashuoming");
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        // Every component is constructed first, so all fields are non-null before any is
        // configured or added. Where each one appears is decided by the GridBagConstraints passed
        // to add further down, not by this creation order.
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        weituobianhao_label = new javax.swing.JLabel();
        weituoriqi_label = new javax.swing.JLabel();
        pingdingfangshi = new javax.swing.JComboBox<>();
        weituodanwei_label = new javax.swing.JLabel();
        pingdingfangshi_label = new javax.swing.JLabel();
        gongchengmingcheng_label = new javax.swing.JLabel();
        zhanghao_label = new javax.swing.JLabel();
        gongchengdizhi_label = new javax.swing.JLabel();
        shejidanwei_label = new javax.swing.JLabel();
        jianshedanwei_label = new javax.swing.JLabel();
        jianzhengdanwei_label = new javax.swing.JLabel();
        copyButton_weituoInfo = new javax.swing.JButton();
        hunnituzhonglei_label = new javax.swing.JLabel();
        shoujiandanwei_label = new javax.swing.JLabel();
        jiandudanwei_label = new javax.swing.JLabel();
        jianlidanwei_label = new javax.swing.JLabel();
        shigongdanwei_label = new javax.swing.JLabel();
        copyButton_shigong = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane6 = new javax.swing.JScrollPane();
        beizhu = new javax.swing.JTextArea();
        weituobianhao = new javax.swing.JComboBox<>();
        weituodanwei = new javax.swing.JComboBox<>();
        gongchengmingcheng = new javax.swing.JComboBox<>();
        gongchengdizhi = new javax.swing.JComboBox<>();
        shejidanwei = new javax.swing.JComboBox<>();
        jianshedanwei = new javax.swing.JComboBox<>();
        jianzhengdanwei = new javax.swing.JComboBox<>();
        zhanghao = new javax.swing.JComboBox<>();
        weituoriqi = new javax.swing.JComboBox<>();
        shigongdanwei = new javax.swing.JComboBox<>();
        jianlidanwei = new javax.swing.JComboBox<>();
        jiandudanwei = new javax.swing.JComboBox<>();
        shoujiandanwei = new javax.swing.JComboBox<>();
        hunnituzhonglei = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        yuanshijiludanhao_label = new javax.swing.JLabel();
        yangpinbianhao_label = new javax.swing.JLabel();
        jianceileibie_label = new javax.swing.JLabel();
        jianceixingzhi_label = new javax.swing.JLabel();
        jianceiyuanyin_label = new javax.swing.JLabel();
        jianceididian_label = new javax.swing.JLabel();
        jianceihuanjing_label = new javax.swing.JLabel();
        jianceiwendu_label = new javax.swing.JLabel();
        copyButton_jianceiInfo = new javax.swing.JButton();
        zongcengshu_label = new javax.swing.JLabel();
        yuanshijiludanhao = new javax.swing.JComboBox<>();
        yangpinbianhao = new javax.swing.JComboBox<>();
        jianceileibie = new javax.swing.JComboBox<>();
        jianceiyuanyin = new javax.swing.JComboBox<>();
        jianceiwendu = new javax.swing.JComboBox<>();
        jianceididian = new javax.swing.JComboBox<>();
        jianceihuanjing = new javax.swing.JComboBox<>();
        zongcengshu = new javax.swing.JComboBox<>();
        jLabel10 = new javax.swing.JLabel();
        qitashuoming = new javax.swing.JComboBox<>();
        jianceixingzhi = new javax.swing.JComboBox<>();
        copyButton_ysjlbh = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jianyanren1_label = new javax.swing.JLabel();
        shanggangzhenghao_label = new javax.swing.JLabel();
        zhujianren_label = new javax.swing.JLabel();
        jianceiren2_label = new javax.swing.JLabel();
        shanggangzhenghao2_label = new javax.swing.JLabel();
        fuheren_label = new javax.swing.JLabel();
        shenheren_label = new javax.swing.JLabel();
        shanggangzhenghao3_label = new javax.swing.JLabel();
        pizhunren_label = new javax.swing.JLabel();
        bianzhiren_label = new javax.swing.JLabel();
        weituoren_label = new javax.swing.JLabel();
        fuzheren_label = new javax.swing.JLabel();
        shanggangzhenghao4_label = new javax.swing.JLabel();
        shanggangzhenghao5_label = new javax.swing.JLabel();
        shiyanren_label = new javax.swing.JLabel();
        qianfaren_label = new javax.swing.JLabel();
        jiaoheren_label = new javax.swing.JLabel();
        zhuguanren_label = new javax.swing.JLabel();
        renyuan_jianzhengren_label = new javax.swing.JLabel();
        copyButton_renyuanInfo = new javax.swing.JButton();
        jianyanren1 = new javax.swing.JComboBox<>();
        shanggangzhenghao = new javax.swing.JComboBox<>();
        zhujianren = new javax.swing.JComboBox<>();
        jianceiren2 = new javax.swing.JComboBox<>();
        shenheren = new javax.swing.JComboBox<>();
        pizhunren = new javax.swing.JComboBox<>();
        bianzhiren = new javax.swing.JComboBox<>();
        weituoren = new javax.swing.JComboBox<>();
        fuzheren = new javax.swing.JComboBox<>();
        shanggangzhenghao2 = new javax.swing.JComboBox<>();
        shanggangzhenghao3 = new javax.swing.JComboBox<>();
        shanggangzhenghao4 = new javax.swing.JComboBox<>();
        shanggangzhenghao5 = new javax.swing.JComboBox<>();
        shiyanren = new javax.swing.JComboBox<>();
        fuheren = new javax.swing.JComboBox<>();
        qianfaren = new javax.swing.JComboBox<>();
        jiaoheren = new javax.swing.JComboBox<>();
        zhuguanren = new javax.swing.JComboBox<>();
        renyuan_jianzhengren = new javax.swing.JComboBox<>();
        // ryxxHolder, yqxxHolder and holdLabel get no text. Each is added with weightx or weighty
        // 1.0 so that it takes up spare space in its tab panel.
        ryxxHolder = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        yiqibianhao_label = new javax.swing.JLabel();
        yiqixinghao_label = new javax.swing.JLabel();
        jiandingzhenghao_label = new javax.swing.JLabel();
        jLabel69 = new javax.swing.JLabel();
        // Assigned to a field typed JTextField, so CalendarTextField must be a JTextField
        // subclass. The constructor's reflection loop ignores it because its field type is not
        // JComboBox, and the same applies to jiandingriqi, shechanriqi, jiancheriqi and
        // baogaoriqi.
        youxiaoqi = new CalendarTextField();
        jiandingriqi_label = new javax.swing.JLabel();
        jiandingriqi = new CalendarTextField();
        copyButton_yiqiInfo = new javax.swing.JButton();
        yiqibianhao = new javax.swing.JComboBox<>();
        yiqixinghao = new javax.swing.JComboBox<>();
        jiandingzhenghao = new javax.swing.JComboBox<>();
        yqxxHolder = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        jianceibaogaojielun_label = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jianceibaogaojielun = new javax.swing.JTextArea();
        jScrollPane3 = new javax.swing.JScrollPane();
        jianceibaogaoshuoming = new javax.swing.JTextArea();
        jianceibaogaoshuoming_label = new javax.swing.JLabel();
        copyButton_fujiaInfo = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        bujutu = new javax.swing.JComboBox<>();
        jPanel2 = new javax.swing.JPanel();
        bujutuLabel = new javax.swing.JLabel();
        holdLabel = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        shechanriqi = new CalendarTextField();
        jLabel6 = new javax.swing.JLabel();
        jiancheriqi = new CalendarTextField();
        jLabel7 = new javax.swing.JLabel();
        zhengpanchalu = new javax.swing.JTextField();
        jLabel75 = new javax.swing.JLabel();
        fupanchalu = new javax.swing.JTextField();
        hegelu = new javax.swing.JTextField();
        jLabel76 = new javax.swing.JLabel();
        hegeshu = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        zongchedianshu = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        baogaomingcheng = new javax.swing.JTextField();
        label = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        selectButton = new javax.swing.JButton();
        jLabel8 = new javax.swing.JLabel();
        baogaobianhao = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        baogaoriqi = new CalendarTextField();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        objectCount = new javax.swing.JTextField();

        // A fixed preferred size overrides the size the layout would compute from the children. A
        // container that packs this panel therefore gives it 900 by 616 even when the content
        // would want more, and the extra rows are squeezed by GridBagLayout.
        setPreferredSize(new java.awt.Dimension(900, 616));
        // The panel's own grid has eight columns (0 to 7) and six rows: header rows 0 to 2, the
        // tab pane in row 3, the selector in row 4 and the table in row 5.
        setLayout(new java.awt.GridBagLayout());

        // The first tab has seven rows of label and combo pairs in columns 0-1 and 2-3. Columns
        // 4-5 hold hunnituzhonglei, the text area beizhu and one copy button, and column 6 holds
        // the other copy button.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        weituobianhao_label.setText("委托编号");
        // Each add gets its own GridBagConstraints object. GridBagLayout clones the constraints on
        // add, so sharing one would also work, but fresh objects keep settings such as fill or
        // ipadx from carrying over into the next component.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // Insets are top 10, left 10, bottom 0, right 0. Labels sit 10 px below the row above and
        // 10 px from the column to their left, while the combos that follow use a 5 px left inset.
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(weituobianhao_label, gridBagConstraints);

        weituoriqi_label.setText("委托日期");
        // Placed in column 2, row 2, beside weituoriqi in column 3. The blocks in this method are
        // not in visual order, so only gridx and gridy tell where a component lands.
        java.awt.GridBagConstraints gridBagConstraints_coordinate = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate.gridx = 2;
        gridBagConstraints_coordinate.gridy = 2;
        gridBagConstraints_coordinate.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(weituoriqi_label, gridBagConstraints_coordinate);

        pingdingfangshi.setEditable(true);
        // The model offers two fixed entries, but setEditable(true) lets the user type any other
        // text, so the combo's value is not limited to these two strings.
        pingdingfangshi.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"单个评定", "批量评定"}));
        pingdingfangshi.setPreferredSize(new Dimension(72, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate2 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate2.gridx = 3;
        gridBagConstraints_coordinate2.gridy = 0;
        gridBagConstraints_coordinate2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // ipadx is added to the preferred width, so 72 + 128 gives a 200 px box. Fill HORIZONTAL
        // then stretches it further if another row makes column 3 wider.
        gridBagConstraints_coordinate2.ipadx = 128;
        gridBagConstraints_coordinate2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate2.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(pingdingfangshi, gridBagConstraints_coordinate2);

        weituodanwei_label.setText("委托单位");
        java.awt.GridBagConstraints gridBagConstraints_coordinate3 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate3.gridx = 0;
        gridBagConstraints_coordinate3.gridy = 1;
        gridBagConstraints_coordinate3.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate3.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(weituodanwei_label, gridBagConstraints_coordinate3);

        pingdingfangshi_label.setText("评定方式");
        java.awt.GridBagConstraints gridBagConstraints_coordinate4 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate4.gridx = 2;
        gridBagConstraints_coordinate4.gridy = 0;
        gridBagConstraints_coordinate4.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate4.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(pingdingfangshi_label, gridBagConstraints_coordinate4);

        gongchengmingcheng_label.setText("工程名称");
        java.awt.GridBagConstraints gridBagConstraints_coordinate5 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate5.gridx = 0;
        gridBagConstraints_coordinate5.gridy = 2;
        gridBagConstraints_coordinate5.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate5.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(gongchengmingcheng_label, gridBagConstraints_coordinate5);

        zhanghao_label.setText("帐号");
        java.awt.GridBagConstraints gridBagConstraints_coordinate6 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate6.gridx = 2;
        gridBagConstraints_coordinate6.gridy = 1;
        gridBagConstraints_coordinate6.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate6.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(zhanghao_label, gridBagConstraints_coordinate6);

        gongchengdizhi_label.setText("工程地址");
        java.awt.GridBagConstraints gridBagConstraints_coordinate7 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate7.gridx = 0;
        gridBagConstraints_coordinate7.gridy = 3;
        gridBagConstraints_coordinate7.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate7.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(gongchengdizhi_label, gridBagConstraints_coordinate7);

        shejidanwei_label.setText("设计单位");
        java.awt.GridBagConstraints gridBagConstraints_coordinate8 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate8.gridx = 0;
        gridBagConstraints_coordinate8.gridy = 4;
        gridBagConstraints_coordinate8.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate8.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(shejidanwei_label, gridBagConstraints_coordinate8);

        jianshedanwei_label.setText("建设单位");
        java.awt.GridBagConstraints gridBagConstraints_coordinate9 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate9.gridx = 0;
        gridBagConstraints_coordinate9.gridy = 5;
        gridBagConstraints_coordinate9.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate9.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(jianshedanwei_label, gridBagConstraints_coordinate9);

        jianzhengdanwei_label.setText("见证单位");
        java.awt.GridBagConstraints gridBagConstraints_coordinate10 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate10.gridx = 0;
        gridBagConstraints_coordinate10.gridy = 6;
        gridBagConstraints_coordinate10.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate10.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(jianzhengdanwei_label, gridBagConstraints_coordinate10);

        // A leading slash makes getResource search from the classpath root. If copy.png is absent,
        // it returns null and the ImageIcon(URL) constructor throws, aborting construction; the
        // other five copy buttons load the same file.
        copyButton_weituoInfo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalvonor/resources/copy.png"))); // NOI18N
        copyButton_weituoInfo.setBorder(null);
        copyButton_weituoInfo.setBorderPainted(false);
        // Ten names, comma-separated without spaces, each the field name and SAVE_KEY of a combo
        // on this tab. Together with copyButton_shigong's five names they cover all fifteen combos
        // on the tab, while the text area beizhu is in neither list.
        copyButton_weituoInfo.putClientProperty("copySource", "weituodanwei,weituobianhao,gongchengmingcheng,gongchengdizhi,weituoriqi,shejidanwei,jianshedanwei,jianzhengdanwei,pingdingfangshi,zhanghao");
        // copyLabel is a separate caption string. Adding or removing a name in copySource leaves
        // this text unchanged, so the two are kept in step by hand.
        copyButton_weituoInfo.putClientProperty("copyLabel", "委拖编号、委托单位、工程名称、委托日期、设计单位等");
        java.awt.GridBagConstraints gridBagConstraints_coordinate11 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate11.gridx = 4;
        gridBagConstraints_coordinate11.gridy = 6;
        // ipady 8 makes this button 8 px taller than the icon's preferred height, in row 6 of
        // column 4 just left of beizhu's lower end.
        gridBagConstraints_coordinate11.ipady = 8;
        gridBagConstraints_coordinate11.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate11.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(copyButton_weituoInfo, gridBagConstraints_coordinate11);

        hunnituzhonglei_label.setText("混凝土种类");
        java.awt.GridBagConstraints gridBagConstraints_coordinate12 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate12.gridx = 4;
        gridBagConstraints_coordinate12.gridy = 0;
        gridBagConstraints_coordinate12.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate12.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(hunnituzhonglei_label, gridBagConstraints_coordinate12);

        shoujiandanwei_label.setText("受检单位");
        java.awt.GridBagConstraints gridBagConstraints_coordinate13 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate13.gridx = 2;
        gridBagConstraints_coordinate13.gridy = 6;
        gridBagConstraints_coordinate13.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate13.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(shoujiandanwei_label, gridBagConstraints_coordinate13);

        jiandudanwei_label.setText("监督单位");
        java.awt.GridBagConstraints gridBagConstraints_coordinate14 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate14.gridx = 2;
        gridBagConstraints_coordinate14.gridy = 5;
        gridBagConstraints_coordinate14.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate14.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(jiandudanwei_label, gridBagConstraints_coordinate14);

        jianlidanwei_label.setText("监理单位");
        java.awt.GridBagConstraints gridBagConstraints_coordinate15 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate15.gridx = 2;
        gridBagConstraints_coordinate15.gridy = 4;
        gridBagConstraints_coordinate15.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate15.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(jianlidanwei_label, gridBagConstraints_coordinate15);

        shigongdanwei_label.setText("施工单位");
        java.awt.GridBagConstraints gridBagConstraints_coordinate16 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate16.gridx = 2;
        gridBagConstraints_coordinate16.gridy = 3;
        gridBagConstraints_coordinate16.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate16.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(shigongdanwei_label, gridBagConstraints_coordinate16);

        copyButton_shigong.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalvonor/resources/copy.png"))); // NOI18N
        copyButton_shigong.setBorder(null);
        copyButton_shigong.setBorderPainted(false);
        // Five names from columns 3 and 5 of this tab; copyButton_weituoInfo's list covers the
        // rest.
        copyButton_shigong.putClientProperty("copySource", "shigongdanwei,jianlidanwei,jiandudanwei,shoujiandanwei,hunnituzhonglei");
        copyButton_shigong.putClientProperty("copyLabel", "施工单位、监理单位、监督单位、受检单位、混凝土种类");
        java.awt.GridBagConstraints gridBagConstraints_coordinate17 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate17.gridx = 6;
        gridBagConstraints_coordinate17.gridy = 0;
        gridBagConstraints_coordinate17.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // This weightx 1.0 in column 6 is the only horizontal weight on this tab. All extra width
        // goes to this last column, so the fields keep their size and stay packed to the left.
        gridBagConstraints_coordinate17.weightx = 1.0;
        gridBagConstraints_coordinate17.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(copyButton_shigong, gridBagConstraints_coordinate17);

        jLabel1.setText("备注");
        java.awt.GridBagConstraints gridBagConstraints_coordinate18 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate18.gridx = 4;
        gridBagConstraints_coordinate18.gridy = 1;
        gridBagConstraints_coordinate18.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate18.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(jLabel1, gridBagConstraints_coordinate18);

        // beizhu is a JTextArea, not a combo, so it receives no SAVE_KEY and appears in no
        // copySource list. Its text is reachable through getBeizhu.
        beizhu.setColumns(10);
        beizhu.setRows(5);
        beizhu.setMinimumSize(new java.awt.Dimension(2, 24));
        jScrollPane6.setViewportView(beizhu);

        java.awt.GridBagConstraints gridBagConstraints_coordinate19 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate19.gridx = 5;
        gridBagConstraints_coordinate19.gridy = 1;
        // Spans rows 1 to 6 of column 5, beside jLabel1 at the top and copyButton_weituoInfo at
        // the bottom of column 4. Fill BOTH stretches the scroll pane over all six rows, and the
        // bottom inset of 10 matches the last field row.
        gridBagConstraints_coordinate19.gridheight = 6;
        gridBagConstraints_coordinate19.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints_coordinate19.ipadx = 128;
        gridBagConstraints_coordinate19.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate19.insets = new java.awt.Insets(10, 5, 10, 0);
        jPanel1.add(jScrollPane6, gridBagConstraints_coordinate19);

        // Made editable before the constructor's reflection loop reads isEditable. Turning this
        // off would drop the combo from that loop, though its explicit SAVE_KEY line would still
        // tag it.
        weituobianhao.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.ipadx = 128;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(weituobianhao, gridBagConstraints1);

        weituodanwei.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.ipadx = 128;
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints2.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(weituodanwei, gridBagConstraints2);

        gongchengmingcheng.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 2;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.ipadx = 128;
        gridBagConstraints3.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints3.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(gongchengmingcheng, gridBagConstraints3);

        gongchengdizhi.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 3;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.ipadx = 128;
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints4.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(gongchengdizhi, gridBagConstraints4);

        shejidanwei.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 4;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.ipadx = 128;
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints5.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(shejidanwei, gridBagConstraints5);

        jianshedanwei.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 5;
        gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.ipadx = 128;
        gridBagConstraints6.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints6.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(jianshedanwei, gridBagConstraints6);

        jianzhengdanwei.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate20 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate20.gridx = 1;
        gridBagConstraints_coordinate20.gridy = 6;
        gridBagConstraints_coordinate20.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate20.ipadx = 128;
        gridBagConstraints_coordinate20.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Bottom inset 10 on this row-6 field, and on beizhu's scroll pane, leaves a 10 px margin
        // under the last row of the tab.
        gridBagConstraints_coordinate20.insets = new java.awt.Insets(10, 5, 10, 0);
        jPanel1.add(jianzhengdanwei, gridBagConstraints_coordinate20);

        zhanghao.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate21 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate21.gridx = 3;
        gridBagConstraints_coordinate21.gridy = 1;
        gridBagConstraints_coordinate21.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate21.ipadx = 128;
        gridBagConstraints_coordinate21.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate21.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(zhanghao, gridBagConstraints_coordinate21);

        // weituoriqi is an editable combo, not a CalendarTextField like the header's date fields.
        // It takes free text and gets a SAVE_KEY like the other combos.
        weituoriqi.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate22 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate22.gridx = 3;
        gridBagConstraints_coordinate22.gridy = 2;
        gridBagConstraints_coordinate22.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate22.ipadx = 128;
        gridBagConstraints_coordinate22.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate22.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(weituoriqi, gridBagConstraints_coordinate22);

        shigongdanwei.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate23 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate23.gridx = 3;
        gridBagConstraints_coordinate23.gridy = 3;
        gridBagConstraints_coordinate23.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate23.ipadx = 128;
        gridBagConstraints_coordinate23.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate23.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(shigongdanwei, gridBagConstraints_coordinate23);

        jianlidanwei.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate24 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate24.gridx = 3;
        gridBagConstraints_coordinate24.gridy = 4;
        gridBagConstraints_coordinate24.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate24.ipadx = 128;
        gridBagConstraints_coordinate24.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate24.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(jianlidanwei, gridBagConstraints_coordinate24);

        jiandudanwei.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate25 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate25.gridx = 3;
        gridBagConstraints_coordinate25.gridy = 5;
        gridBagConstraints_coordinate25.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate25.ipadx = 128;
        gridBagConstraints_coordinate25.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate25.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(jiandudanwei, gridBagConstraints_coordinate25);

        shoujiandanwei.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate26 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate26.gridx = 3;
        gridBagConstraints_coordinate26.gridy = 6;
        gridBagConstraints_coordinate26.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate26.ipadx = 128;
        gridBagConstraints_coordinate26.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate26.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(shoujiandanwei, gridBagConstraints_coordinate26);

        hunnituzhonglei.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate27 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate27.gridx = 5;
        gridBagConstraints_coordinate27.gridy = 0;
        gridBagConstraints_coordinate27.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate27.ipadx = 128;
        gridBagConstraints_coordinate27.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate27.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(hunnituzhonglei, gridBagConstraints_coordinate27);

        java.awt.GridBagConstraints gridBagConstraints_coordinate28 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate28.gridx = 0;
        gridBagConstraints_coordinate28.gridy = 7;
        // The empty jLabel12 in row 7 has the only vertical weight on this tab. It takes all extra
        // height, so rows 0 to 6 stay at the top instead of being centred.
        gridBagConstraints_coordinate28.weighty = 1.0;
        jPanel1.add(jLabel12, gridBagConstraints_coordinate28);

        // Tab indices follow the order of the addTab calls: 0 is 工程信息, 1 is 检测信息, 2 is 人员信息, and 3
        // and 4 are titled from the resource bundle.
        jTabbedPane1.addTab("工程信息", jPanel1);

        // The second tab has label and combo pairs in columns 0-1 and 3-4, with the copy button
        // for yuanshijiludanhao in column 2 and a second copy button in column 5.
        jPanel3.setLayout(new java.awt.GridBagLayout());

        yuanshijiludanhao_label.setText("检测原始记录编号");
        java.awt.GridBagConstraints gridBagConstraints_coordinate29 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate29.gridx = 0;
        gridBagConstraints_coordinate29.gridy = 0;
        gridBagConstraints_coordinate29.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate29.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(yuanshijiludanhao_label, gridBagConstraints_coordinate29);

        yangpinbianhao_label.setText("样品编号");
        java.awt.GridBagConstraints gridBagConstraints_coordinate30 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate30.gridx = 3;
        gridBagConstraints_coordinate30.gridy = 0;
        gridBagConstraints_coordinate30.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate30.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(yangpinbianhao_label, gridBagConstraints_coordinate30);

        jianceileibie_label.setText("检测类别");
        java.awt.GridBagConstraints gridBagConstraints_coordinate31 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate31.gridx = 0;
        gridBagConstraints_coordinate31.gridy = 1;
        gridBagConstraints_coordinate31.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate31.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(jianceileibie_label, gridBagConstraints_coordinate31);

        jianceixingzhi_label.setText("检测性质");
        java.awt.GridBagConstraints gridBagConstraints_coordinate32 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate32.gridx = 3;
        gridBagConstraints_coordinate32.gridy = 1;
        gridBagConstraints_coordinate32.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate32.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(jianceixingzhi_label, gridBagConstraints_coordinate32);

        jianceiyuanyin_label.setText("检测原因");
        java.awt.GridBagConstraints gridBagConstraints_coordinate33 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate33.gridx = 0;
        gridBagConstraints_coordinate33.gridy = 2;
        gridBagConstraints_coordinate33.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate33.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(jianceiyuanyin_label, gridBagConstraints_coordinate33);

        jianceididian_label.setText("检测地点");
        java.awt.GridBagConstraints gridBagConstraints_coordinate34 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate34.gridx = 0;
        gridBagConstraints_coordinate34.gridy = 3;
        gridBagConstraints_coordinate34.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate34.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(jianceididian_label, gridBagConstraints_coordinate34);

        jianceihuanjing_label.setText("检测环境");
        java.awt.GridBagConstraints gridBagConstraints_coordinate35 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate35.gridx = 0;
        gridBagConstraints_coordinate35.gridy = 4;
        gridBagConstraints_coordinate35.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate35.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(jianceihuanjing_label, gridBagConstraints_coordinate35);

        jianceiwendu_label.setText("环境温度");
        java.awt.GridBagConstraints gridBagConstraints_coordinate36 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate36.gridx = 3;
        gridBagConstraints_coordinate36.gridy = 2;
        gridBagConstraints_coordinate36.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate36.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(jianceiwendu_label, gridBagConstraints_coordinate36);

        copyButton_jianceiInfo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalvonor/resources/copy.png"))); // NOI18N
        copyButton_jianceiInfo.setBorder(null);
        copyButton_jianceiInfo.setBorderPainted(false);
        // Ten names. yuanshijiludanhao, though on this tab, is not among them; it has its own
        // button, copyButton_ysjlbh. qitashuoming is listed here and again in
        // copyButton_fujiaInfo's list on the last tab.
        copyButton_jianceiInfo.putClientProperty("copySource", "jianceileibie,jianceiyuanyin,jianceididian,jianceihuanjing,yangpinbianhao,jianceixingzhi,jianceishijian,jianceiwendu,zongcengshu,qitashuoming");
        copyButton_jianceiInfo.putClientProperty("copyLabel", "检测类别、检测原因、检测地点、检测环境、检测依据等");
        java.awt.GridBagConstraints gridBagConstraints_coordinate37 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate37.gridx = 5;
        gridBagConstraints_coordinate37.gridy = 3;
        gridBagConstraints_coordinate37.anchor = java.awt.GridBagConstraints.WEST;
        // The only horizontal weight on this tab, so column 5 takes the spare width and the button
        // stays anchored at its left edge.
        gridBagConstraints_coordinate37.weightx = 1.0;
        gridBagConstraints_coordinate37.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(copyButton_jianceiInfo, gridBagConstraints_coordinate37);

        zongcengshu_label.setText("总层数");
        java.awt.GridBagConstraints gridBagConstraints_coordinate38 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate38.gridx = 0;
        gridBagConstraints_coordinate38.gridy = 5;
        gridBagConstraints_coordinate38.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate38.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(zongcengshu_label, gridBagConstraints_coordinate38);

        // Unlike the other column-1 combos, this one has no ipadx. Fill HORIZONTAL widens it to
        // the width of column 1, which is set by the combos below that are padded by 168.
        yuanshijiludanhao.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate39 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate39.gridx = 1;
        gridBagConstraints_coordinate39.gridy = 0;
        gridBagConstraints_coordinate39.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate39.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate39.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(yuanshijiludanhao, gridBagConstraints_coordinate39);

        yangpinbianhao.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate40 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate40.gridx = 4;
        gridBagConstraints_coordinate40.gridy = 0;
        // Column 4 combos use ipadx 168 without fill, so each is its natural width plus 168 and is
        // anchored WEST, not stretched.
        gridBagConstraints_coordinate40.ipadx = 168;
        gridBagConstraints_coordinate40.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate40.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(yangpinbianhao, gridBagConstraints_coordinate40);

        jianceileibie.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate41 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate41.gridx = 1;
        gridBagConstraints_coordinate41.gridy = 1;
        gridBagConstraints_coordinate41.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate41.ipadx = 168;
        gridBagConstraints_coordinate41.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate41.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(jianceileibie, gridBagConstraints_coordinate41);

        jianceiyuanyin.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate42 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate42.gridx = 1;
        gridBagConstraints_coordinate42.gridy = 2;
        gridBagConstraints_coordinate42.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate42.ipadx = 168;
        gridBagConstraints_coordinate42.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate42.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(jianceiyuanyin, gridBagConstraints_coordinate42);

        jianceiwendu.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate43 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate43.gridx = 4;
        gridBagConstraints_coordinate43.gridy = 2;
        gridBagConstraints_coordinate43.ipadx = 168;
        gridBagConstraints_coordinate43.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate43.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(jianceiwendu, gridBagConstraints_coordinate43);

        jianceididian.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate44 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate44.gridx = 1;
        gridBagConstraints_coordinate44.gridy = 3;
        gridBagConstraints_coordinate44.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate44.ipadx = 168;
        gridBagConstraints_coordinate44.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate44.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(jianceididian, gridBagConstraints_coordinate44);

        jianceihuanjing.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate45 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate45.gridx = 1;
        gridBagConstraints_coordinate45.gridy = 4;
        gridBagConstraints_coordinate45.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate45.ipadx = 168;
        gridBagConstraints_coordinate45.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate45.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(jianceihuanjing, gridBagConstraints_coordinate45);

        zongcengshu.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate46 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate46.gridx = 1;
        gridBagConstraints_coordinate46.gridy = 5;
        gridBagConstraints_coordinate46.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate46.ipadx = 168;
        gridBagConstraints_coordinate46.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // weighty 1.0 puts all extra height of the tab into row 5. Anchor NORTHWEST keeps the
        // combo at the top of that tall cell, so rows 0 to 4 stay packed above it.
        gridBagConstraints_coordinate46.weighty = 1.0;
        gridBagConstraints_coordinate46.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(zongcengshu, gridBagConstraints_coordinate46);

        // jLabel10, which reads 检测标准, is the caption for the combo qitashuoming placed beside it
        // in column 4; there is no field named qitashuoming_label.
        jLabel10.setText("检测标准");
        java.awt.GridBagConstraints gridBagConstraints_coordinate47 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate47.gridx = 3;
        gridBagConstraints_coordinate47.gridy = 3;
        gridBagConstraints_coordinate47.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate47.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel3.add(jLabel10, gridBagConstraints_coordinate47);

        qitashuoming.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate48 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate48.gridx = 4;
        gridBagConstraints_coordinate48.gridy = 3;
        gridBagConstraints_coordinate48.ipadx = 168;
        gridBagConstraints_coordinate48.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate48.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(qitashuoming, gridBagConstraints_coordinate48);

        jianceixingzhi.setEditable(true);
        java.awt.GridBagConstraints gridBagConstraints_coordinate49 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate49.gridx = 4;
        gridBagConstraints_coordinate49.gridy = 1;
        gridBagConstraints_coordinate49.ipadx = 168;
        gridBagConstraints_coordinate49.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate49.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(jianceixingzhi, gridBagConstraints_coordinate49);

        copyButton_ysjlbh.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalvonor/resources/copy.png"))); // NOI18N
        copyButton_ysjlbh.setBorder(null);
        copyButton_ysjlbh.setBorderPainted(false);
        // A one-name list, for the combo just left of this button in row 0.
        copyButton_ysjlbh.putClientProperty("copySource", "yuanshijiludanhao");
        copyButton_ysjlbh.putClientProperty("copyLabel", "检测原始记录编号");
        java.awt.GridBagConstraints gridBagConstraints_coordinate50 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate50.gridx = 2;
        gridBagConstraints_coordinate50.gridy = 0;
        gridBagConstraints_coordinate50.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate50.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel3.add(copyButton_ysjlbh, gridBagConstraints_coordinate50);

        jTabbedPane1.addTab("检测信息", jPanel3);

        // The third tab has three label and combo column pairs (0-1, 2-3, 4-5), seven rows deep in
        // the first pair and six in the others. The copy button fills column 2 of row 6.
        jPanel5.setLayout(new java.awt.GridBagLayout());

        jianyanren1_label.setText("检测人1");
        java.awt.GridBagConstraints gridBagConstraints_coordinate51 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate51.gridx = 0;
        gridBagConstraints_coordinate51.gridy = 0;
        gridBagConstraints_coordinate51.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate51.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(jianyanren1_label, gridBagConstraints_coordinate51);

        shanggangzhenghao_label.setText("上岗证号");
        java.awt.GridBagConstraints gridBagConstraints_coordinate52 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate52.gridx = 2;
        gridBagConstraints_coordinate52.gridy = 0;
        gridBagConstraints_coordinate52.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate52.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(shanggangzhenghao_label, gridBagConstraints_coordinate52);

        zhujianren_label.setText("主检人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate53 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate53.gridx = 4;
        gridBagConstraints_coordinate53.gridy = 0;
        gridBagConstraints_coordinate53.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate53.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(zhujianren_label, gridBagConstraints_coordinate53);

        jianceiren2_label.setText("检测人2");
        java.awt.GridBagConstraints gridBagConstraints_coordinate54 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate54.gridx = 0;
        gridBagConstraints_coordinate54.gridy = 1;
        gridBagConstraints_coordinate54.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate54.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(jianceiren2_label, gridBagConstraints_coordinate54);

        shanggangzhenghao2_label.setText("上岗证号");
        java.awt.GridBagConstraints gridBagConstraints_coordinate55 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate55.gridx = 2;
        gridBagConstraints_coordinate55.gridy = 1;
        gridBagConstraints_coordinate55.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate55.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(shanggangzhenghao2_label, gridBagConstraints_coordinate55);

        fuheren_label.setText("复核人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate56 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate56.gridx = 4;
        gridBagConstraints_coordinate56.gridy = 1;
        gridBagConstraints_coordinate56.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate56.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(fuheren_label, gridBagConstraints_coordinate56);

        shenheren_label.setText("审核人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate57 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate57.gridx = 0;
        gridBagConstraints_coordinate57.gridy = 2;
        gridBagConstraints_coordinate57.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate57.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(shenheren_label, gridBagConstraints_coordinate57);

        shanggangzhenghao3_label.setText("上岗证号");
        java.awt.GridBagConstraints gridBagConstraints_coordinate58 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate58.gridx = 2;
        gridBagConstraints_coordinate58.gridy = 2;
        gridBagConstraints_coordinate58.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate58.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(shanggangzhenghao3_label, gridBagConstraints_coordinate58);

        pizhunren_label.setText("批准人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate59 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate59.gridx = 0;
        gridBagConstraints_coordinate59.gridy = 3;
        gridBagConstraints_coordinate59.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate59.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(pizhunren_label, gridBagConstraints_coordinate59);

        bianzhiren_label.setText("编制人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate60 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate60.gridx = 0;
        gridBagConstraints_coordinate60.gridy = 4;
        gridBagConstraints_coordinate60.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate60.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(bianzhiren_label, gridBagConstraints_coordinate60);

        weituoren_label.setText("委托人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate61 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate61.gridx = 0;
        gridBagConstraints_coordinate61.gridy = 5;
        gridBagConstraints_coordinate61.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate61.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(weituoren_label, gridBagConstraints_coordinate61);

        fuzheren_label.setText("负责人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate62 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate62.gridx = 0;
        gridBagConstraints_coordinate62.gridy = 6;
        gridBagConstraints_coordinate62.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate62.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(fuzheren_label, gridBagConstraints_coordinate62);

        shanggangzhenghao4_label.setText("上岗证号");
        java.awt.GridBagConstraints gridBagConstraints_coordinate63 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate63.gridx = 2;
        gridBagConstraints_coordinate63.gridy = 3;
        gridBagConstraints_coordinate63.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate63.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(shanggangzhenghao4_label, gridBagConstraints_coordinate63);

        shanggangzhenghao5_label.setText("上岗证号");
        java.awt.GridBagConstraints gridBagConstraints_coordinate64 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate64.gridx = 2;
        gridBagConstraints_coordinate64.gridy = 4;
        gridBagConstraints_coordinate64.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate64.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(shanggangzhenghao5_label, gridBagConstraints_coordinate64);

        shiyanren_label.setText("试验人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate65 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate65.gridx = 2;
        gridBagConstraints_coordinate65.gridy = 5;
        gridBagConstraints_coordinate65.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate65.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(shiyanren_label, gridBagConstraints_coordinate65);

        qianfaren_label.setText("签发人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate66 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate66.gridx = 4;
        gridBagConstraints_coordinate66.gridy = 2;
        gridBagConstraints_coordinate66.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate66.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(qianfaren_label, gridBagConstraints_coordinate66);

        jiaoheren_label.setText("校核人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate67 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate67.gridx = 4;
        gridBagConstraints_coordinate67.gridy = 3;
        gridBagConstraints_coordinate67.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate67.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(jiaoheren_label, gridBagConstraints_coordinate67);

        zhuguanren_label.setText("主管人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate68 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate68.gridx = 4;
        gridBagConstraints_coordinate68.gridy = 4;
        gridBagConstraints_coordinate68.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate68.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(zhuguanren_label, gridBagConstraints_coordinate68);

        renyuan_jianzhengren_label.setText("见证人");
        java.awt.GridBagConstraints gridBagConstraints_coordinate69 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate69.gridx = 4;
        gridBagConstraints_coordinate69.gridy = 5;
        gridBagConstraints_coordinate69.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate69.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(renyuan_jianzhengren_label, gridBagConstraints_coordinate69);

        copyButton_renyuanInfo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalvonor/resources/copy.png"))); // NOI18N
        copyButton_renyuanInfo.setBorder(null);
        copyButton_renyuanInfo.setBorderPainted(false);
        // Nineteen names, matching the nineteen combos on this tab one for one, including all five
        // shanggangzhenghao fields.
        copyButton_renyuanInfo.putClientProperty("copySource", "jianyanren1,jianceiren2,shenheren,pizhunren,bianzhiren,weituoren,fuzheren,shanggangzhenghao,shanggangzhenghao2,shanggangzhenghao3,shanggangzhenghao4,shanggangzhenghao5,shiyanren,zhujianren,fuheren,qianfaren,jiaoheren,zhuguanren,renyuan_jianzhengren");
        copyButton_renyuanInfo.putClientProperty("copyLabel", "检测人、审核人、批准人、委托人等");
        java.awt.GridBagConstraints gridBagConstraints_coordinate70 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate70.gridx = 2;
        gridBagConstraints_coordinate70.gridy = 6;
        gridBagConstraints_coordinate70.anchor = java.awt.GridBagConstraints.WEST;
        // Bottom inset 10 gives the last row a margin, as the fuzheren combo on the same row does.
        gridBagConstraints_coordinate70.insets = new java.awt.Insets(10, 10, 10, 0);
        jPanel5.add(copyButton_renyuanInfo, gridBagConstraints_coordinate70);

        jianyanren1.setEditable(true);
        // Every combo on this tab has preferred size 100 by 23 and ipadx 100, so each is 200 px
        // wide and its cell 205 px with the 5 px left inset. Each row is 33 px tall: 23 for the
        // combo plus a 10 px top inset.
        jianyanren1.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate71 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate71.gridx = 1;
        gridBagConstraints_coordinate71.gridy = 0;
        gridBagConstraints_coordinate71.ipadx = 100;
        gridBagConstraints_coordinate71.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate71.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(jianyanren1, gridBagConstraints_coordinate71);

        shanggangzhenghao.setEditable(true);
        shanggangzhenghao.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate72 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate72.gridx = 3;
        gridBagConstraints_coordinate72.gridy = 0;
        gridBagConstraints_coordinate72.ipadx = 100;
        gridBagConstraints_coordinate72.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate72.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(shanggangzhenghao, gridBagConstraints_coordinate72);

        zhujianren.setEditable(true);
        zhujianren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate73 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate73.gridx = 5;
        gridBagConstraints_coordinate73.gridy = 0;
        gridBagConstraints_coordinate73.ipadx = 100;
        gridBagConstraints_coordinate73.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate73.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(zhujianren, gridBagConstraints_coordinate73);

        jianceiren2.setEditable(true);
        jianceiren2.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate74 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate74.gridx = 1;
        gridBagConstraints_coordinate74.gridy = 1;
        gridBagConstraints_coordinate74.ipadx = 100;
        gridBagConstraints_coordinate74.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate74.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(jianceiren2, gridBagConstraints_coordinate74);

        shenheren.setEditable(true);
        shenheren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate75 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate75.gridx = 1;
        gridBagConstraints_coordinate75.gridy = 2;
        gridBagConstraints_coordinate75.ipadx = 100;
        gridBagConstraints_coordinate75.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate75.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(shenheren, gridBagConstraints_coordinate75);

        pizhunren.setEditable(true);
        pizhunren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate76 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate76.gridx = 1;
        gridBagConstraints_coordinate76.gridy = 3;
        gridBagConstraints_coordinate76.ipadx = 100;
        gridBagConstraints_coordinate76.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate76.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(pizhunren, gridBagConstraints_coordinate76);

        bianzhiren.setEditable(true);
        bianzhiren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate77 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate77.gridx = 1;
        gridBagConstraints_coordinate77.gridy = 4;
        gridBagConstraints_coordinate77.ipadx = 100;
        gridBagConstraints_coordinate77.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate77.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(bianzhiren, gridBagConstraints_coordinate77);

        weituoren.setEditable(true);
        weituoren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate78 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate78.gridx = 1;
        gridBagConstraints_coordinate78.gridy = 5;
        gridBagConstraints_coordinate78.ipadx = 100;
        gridBagConstraints_coordinate78.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate78.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(weituoren, gridBagConstraints_coordinate78);

        fuzheren.setEditable(true);
        fuzheren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate79 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate79.gridx = 1;
        gridBagConstraints_coordinate79.gridy = 6;
        gridBagConstraints_coordinate79.ipadx = 100;
        gridBagConstraints_coordinate79.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate79.insets = new java.awt.Insets(10, 5, 10, 0);
        jPanel5.add(fuzheren, gridBagConstraints_coordinate79);

        shanggangzhenghao2.setEditable(true);
        shanggangzhenghao2.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate80 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate80.gridx = 3;
        gridBagConstraints_coordinate80.gridy = 1;
        gridBagConstraints_coordinate80.ipadx = 100;
        gridBagConstraints_coordinate80.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate80.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(shanggangzhenghao2, gridBagConstraints_coordinate80);

        shanggangzhenghao3.setEditable(true);
        shanggangzhenghao3.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate81 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate81.gridx = 3;
        gridBagConstraints_coordinate81.gridy = 2;
        gridBagConstraints_coordinate81.ipadx = 100;
        gridBagConstraints_coordinate81.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate81.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(shanggangzhenghao3, gridBagConstraints_coordinate81);

        shanggangzhenghao4.setEditable(true);
        shanggangzhenghao4.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate82 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate82.gridx = 3;
        gridBagConstraints_coordinate82.gridy = 3;
        gridBagConstraints_coordinate82.ipadx = 100;
        gridBagConstraints_coordinate82.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate82.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(shanggangzhenghao4, gridBagConstraints_coordinate82);

        shanggangzhenghao5.setEditable(true);
        shanggangzhenghao5.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate83 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate83.gridx = 3;
        gridBagConstraints_coordinate83.gridy = 4;
        gridBagConstraints_coordinate83.ipadx = 100;
        gridBagConstraints_coordinate83.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate83.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(shanggangzhenghao5, gridBagConstraints_coordinate83);

        shiyanren.setEditable(true);
        shiyanren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate84 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate84.gridx = 3;
        gridBagConstraints_coordinate84.gridy = 5;
        gridBagConstraints_coordinate84.ipadx = 100;
        gridBagConstraints_coordinate84.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate84.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(shiyanren, gridBagConstraints_coordinate84);

        fuheren.setEditable(true);
        fuheren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate85 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate85.gridx = 5;
        gridBagConstraints_coordinate85.gridy = 1;
        gridBagConstraints_coordinate85.ipadx = 100;
        gridBagConstraints_coordinate85.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate85.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(fuheren, gridBagConstraints_coordinate85);

        qianfaren.setEditable(true);
        qianfaren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate86 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate86.gridx = 5;
        gridBagConstraints_coordinate86.gridy = 2;
        gridBagConstraints_coordinate86.ipadx = 100;
        gridBagConstraints_coordinate86.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate86.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(qianfaren, gridBagConstraints_coordinate86);

        jiaoheren.setEditable(true);
        jiaoheren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate87 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate87.gridx = 5;
        gridBagConstraints_coordinate87.gridy = 3;
        gridBagConstraints_coordinate87.ipadx = 100;
        gridBagConstraints_coordinate87.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate87.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(jiaoheren, gridBagConstraints_coordinate87);

        zhuguanren.setEditable(true);
        zhuguanren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate88 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate88.gridx = 5;
        gridBagConstraints_coordinate88.gridy = 4;
        gridBagConstraints_coordinate88.ipadx = 100;
        gridBagConstraints_coordinate88.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate88.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(zhuguanren, gridBagConstraints_coordinate88);

        renyuan_jianzhengren.setEditable(true);
        renyuan_jianzhengren.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate89 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate89.gridx = 5;
        gridBagConstraints_coordinate89.gridy = 5;
        gridBagConstraints_coordinate89.ipadx = 100;
        gridBagConstraints_coordinate89.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate89.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel5.add(renyuan_jianzhengren, gridBagConstraints_coordinate89);

        java.awt.GridBagConstraints gridBagConstraints_coordinate90 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate90.gridx = 6;
        gridBagConstraints_coordinate90.gridy = 0;
        gridBagConstraints_coordinate90.weightx = 1.0;
        // ryxxHolder in column 6 takes the spare width so the three column pairs stay on the left.
        // No component on this tab has weighty, so GridBagLayout centres the rows vertically when
        // the tab is taller than they need.
        jPanel5.add(ryxxHolder, gridBagConstraints_coordinate90);

        jTabbedPane1.addTab("人员信息", jPanel5);

        jPanel6.setLayout(new java.awt.GridBagLayout());

        // The bundle is looked up once and reused for all later captions and the last two tab
        // titles. If it cannot be found, getBundle throws MissingResourceException and
        // construction fails.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/jalvonor/resources/message"); // NOI18N
        // getString throws MissingResourceException for a missing key, so every key used from here
        // down must exist in the bundle or the constructor fails.
        yiqibianhao_label.setText(bundle.getString("bg.view.tab.yqxx.yqbh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_coordinate91 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate91.gridx = 0;
        gridBagConstraints_coordinate91.gridy = 0;
        gridBagConstraints_coordinate91.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate91.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(yiqibianhao_label, gridBagConstraints_coordinate91);

        yiqixinghao_label.setText(bundle.getString("bg.view.tab.yqxx.yqxh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_coordinate92 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate92.gridx = 4;
        gridBagConstraints_coordinate92.gridy = 0;
        gridBagConstraints_coordinate92.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate92.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(yiqixinghao_label, gridBagConstraints_coordinate92);

        jiandingzhenghao_label.setText(bundle.getString("bg.view.tab.yqxx.jdzh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_coordinate93 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate93.gridx = 0;
        gridBagConstraints_coordinate93.gridy = 1;
        gridBagConstraints_coordinate93.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate93.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(jiandingzhenghao_label, gridBagConstraints_coordinate93);

        jLabel69.setText(bundle.getString("bg.view.tab.yqxx.yxq")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_coordinate94 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate94.gridx = 0;
        gridBagConstraints_coordinate94.gridy = 2;
        gridBagConstraints_coordinate94.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate94.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(jLabel69, gridBagConstraints_coordinate94);

        // Preferred width 100 plus ipadx 150 gives a 250 px field. With the 10 px left inset,
        // column 1 is at least 260 px wide, and the fill lets it grow to the column's width.
        youxiaoqi.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate95 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate95.gridx = 1;
        gridBagConstraints_coordinate95.gridy = 2;
        gridBagConstraints_coordinate95.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate95.ipadx = 150;
        // FIRST_LINE_START means the top-left corner in a left-to-right orientation and the
        // top-right in right-to-left, where NORTHWEST would stay top-left.
        gridBagConstraints_coordinate95.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints_coordinate95.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(youxiaoqi, gridBagConstraints_coordinate95);

        jiandingriqi_label.setText(bundle.getString("bg.view.tab.yqxx.jdrq")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_coordinate96 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate96.gridx = 4;
        gridBagConstraints_coordinate96.gridy = 1;
        gridBagConstraints_coordinate96.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate96.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(jiandingriqi_label, gridBagConstraints_coordinate96);

        jiandingriqi.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate97 = new java.awt.GridBagConstraints();
        // Column 7 follows column 4 directly on screen. Columns 2, 3, 5 and 6 hold no component on
        // this tab, so GridBagLayout gives them zero width.
        gridBagConstraints_coordinate97.gridx = 7;
        gridBagConstraints_coordinate97.gridy = 1;
        gridBagConstraints_coordinate97.ipadx = 150;
        gridBagConstraints_coordinate97.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate97.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(jiandingriqi, gridBagConstraints_coordinate97);

        copyButton_yiqiInfo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalvonor/resources/copy.png"))); // NOI18N
        copyButton_yiqiInfo.setBorder(null);
        copyButton_yiqiInfo.setBorderPainted(false);
        // Mixes combo boxes with the date fields jiandingriqi and youxiaoqi, so whatever reads this
        // list must handle more than one component type.
        copyButton_yiqiInfo.putClientProperty("copySource", "yiqibianhao,yiqixinghao,jiandingzhenghao,jiandingriqi,youxiaoqi");
        copyButton_yiqiInfo.putClientProperty("copyLabel", "仪器编号、仪器型号、检定证号、检定日期、有效期");
        java.awt.GridBagConstraints gridBagConstraints_coordinate98 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate98.gridx = 4;
        gridBagConstraints_coordinate98.gridy = 2;
        gridBagConstraints_coordinate98.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate98.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(copyButton_yiqiInfo, gridBagConstraints_coordinate98);

        yiqibianhao.setEditable(true);
        yiqibianhao.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate99 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate99.gridx = 1;
        gridBagConstraints_coordinate99.gridy = 0;
        gridBagConstraints_coordinate99.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate99.ipadx = 150;
        gridBagConstraints_coordinate99.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate99.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(yiqibianhao, gridBagConstraints_coordinate99);

        yiqixinghao.setEditable(true);
        yiqixinghao.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate100 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate100.gridx = 7;
        gridBagConstraints_coordinate100.gridy = 0;
        gridBagConstraints_coordinate100.ipadx = 150;
        gridBagConstraints_coordinate100.anchor = java.awt.GridBagConstraints.WEST;
        // The only horizontal weight on this tab. Column 7 gets the spare width, while this combo,
        // with no fill, keeps its 250 px and sits at the west edge of the cell.
        gridBagConstraints_coordinate100.weightx = 1.0;
        gridBagConstraints_coordinate100.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(yiqixinghao, gridBagConstraints_coordinate100);

        jiandingzhenghao.setEditable(true);
        jiandingzhenghao.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_coordinate101 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate101.gridx = 1;
        gridBagConstraints_coordinate101.gridy = 1;
        gridBagConstraints_coordinate101.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_coordinate101.ipadx = 150;
        gridBagConstraints_coordinate101.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate101.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel6.add(jiandingzhenghao, gridBagConstraints_coordinate101);

        java.awt.GridBagConstraints gridBagConstraints_coordinate102 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate102.gridx = 0;
        // Row 3 is empty and takes no space. This weighted label in row 4 absorbs the extra height
        // and keeps rows 0 to 2 at the top.
        gridBagConstraints_coordinate102.gridy = 4;
        gridBagConstraints_coordinate102.weighty = 1.0;
        jPanel6.add(yqxxHolder, gridBagConstraints_coordinate102);

        jTabbedPane1.addTab(bundle.getString("bg.view.tab.yqxx"), jPanel6); // NOI18N

        // The last tab holds bujutu and its image panel in columns 0-1, two wrapping text areas in
        // columns 2 and 3, and the copy button in column 4.
        jPanel7.setLayout(new java.awt.GridBagLayout());

        jianceibaogaojielun_label.setText(bundle.getString("bg.view.tab.other.bgjl")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_coordinate103 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate103.gridx = 3;
        gridBagConstraints_coordinate103.gridy = 0;
        gridBagConstraints_coordinate103.gridheight = 2;
        gridBagConstraints_coordinate103.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate103.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel7.add(jianceibaogaojielun_label, gridBagConstraints_coordinate103);

        // A fixed preferred height of 91 px, plus ipadx 150 added at layout time, gives a 250 px
        // wide box. Fill BOTH lets it grow with the row that the image panel's weight makes tall.
        jScrollPane1.setPreferredSize(new java.awt.Dimension(100, 91));

        jianceibaogaojielun.setColumns(20);
        // Lines wrap at the area's width instead of scrolling sideways. wrapStyleWord is left
        // false, here and for jianceibaogaoshuoming, so a long line may break in the middle of a
        // word.
        jianceibaogaojielun.setLineWrap(true);
        jianceibaogaojielun.setRows(5);
        jScrollPane1.setViewportView(jianceibaogaojielun);

        java.awt.GridBagConstraints gridBagConstraints_coordinate104 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate104.gridx = 3;
        gridBagConstraints_coordinate104.gridy = 1;
        gridBagConstraints_coordinate104.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints_coordinate104.ipadx = 150;
        gridBagConstraints_coordinate104.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate104.insets = new java.awt.Insets(10, 10, 10, 0);
        jPanel7.add(jScrollPane1, gridBagConstraints_coordinate104);

        jScrollPane3.setPreferredSize(new java.awt.Dimension(100, 91));

        jianceibaogaoshuoming.setColumns(20);
        jianceibaogaoshuoming.setLineWrap(true);
        jianceibaogaoshuoming.setRows(5);
        jScrollPane3.setViewportView(jianceibaogaoshuoming);

        java.awt.GridBagConstraints gridBagConstraints_coordinate105 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate105.gridx = 2;
        gridBagConstraints_coordinate105.gridy = 1;
        gridBagConstraints_coordinate105.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints_coordinate105.ipadx = 150;
        gridBagConstraints_coordinate105.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate105.insets = new java.awt.Insets(10, 10, 10, 0);
        jPanel7.add(jScrollPane3, gridBagConstraints_coordinate105);

        jianceibaogaoshuoming_label.setText(bundle.getString("bg.view.tab.other.bgsm")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_coordinate106 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate106.gridx = 2;
        gridBagConstraints_coordinate106.gridy = 0;
        gridBagConstraints_coordinate106.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate106.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel7.add(jianceibaogaoshuoming_label, gridBagConstraints_coordinate106);

        copyButton_fujiaInfo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalvonor/resources/copy.png"))); // NOI18N
        copyButton_fujiaInfo.setBorder(null);
        copyButton_fujiaInfo.setBorderPainted(false);
        // Names the two text areas on this tab plus qitashuoming, a combo on the 检测信息 tab. The
        // text areas carry no SAVE_KEY, since the constructor tags combo fields only.
        copyButton_fujiaInfo.putClientProperty("copySource", "jianceibaogaojielun,qitashuoming,jianceibaogaoshuoming");
        copyButton_fujiaInfo.putClientProperty("copyLabel", "工程概况、检测依据、检测结论");
        java.awt.GridBagConstraints gridBagConstraints_coordinate107 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate107.gridx = 4;
        gridBagConstraints_coordinate107.gridy = 1;
        gridBagConstraints_coordinate107.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_coordinate107.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel7.add(copyButton_fujiaInfo, gridBagConstraints_coordinate107);

        jLabel11.setText(bundle.getString("bg.view.tab.other.bjt")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_coordinate108 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate108.gridx = 0;
        gridBagConstraints_coordinate108.gridy = 0;
        gridBagConstraints_coordinate108.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate108.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel7.add(jLabel11, gridBagConstraints_coordinate108);
        // The accessible name uses the same key as the visible text, so assistive tools announce
        // the caption the user sees.
        jLabel11.getAccessibleContext().setAccessibleName(bundle.getString("bg.view.tab.other.bjt")); // NOI18N

        java.awt.GridBagConstraints gridBagConstraints_coordinate109 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate109.gridx = 1;
        gridBagConstraints_coordinate109.gridy = 0;
        gridBagConstraints_coordinate109.ipadx = 50;
        gridBagConstraints_coordinate109.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_coordinate109.insets = new java.awt.Insets(10, 5, 0, 0);
        // Never given a model or made editable here. new JComboBox starts with an empty
        // DefaultComboBoxModel, so bujutu shows no items until other code adds some; ipadx 50
        // widens it beyond its empty natural width.
        jPanel7.add(bujutu, gridBagConstraints_coordinate109);

        jPanel2.setBackground(java.awt.Color.WHITE);
        // jPanel2 gives the image a white background and etched border in its own GridBagLayout,
        // one cell wide.
        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setLayout(new java.awt.GridBagLayout());

        // Loaded from the com/jalvonor/view package path, like popupicon.png; a missing file makes
        // getResource return null and the ImageIcon constructor throw.
        bujutuLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalvonor/view/方位5.jpg"))); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_coordinate110 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate110.gridx = 0;
        gridBagConstraints_coordinate110.gridy = 0;
        gridBagConstraints_coordinate110.fill = java.awt.GridBagConstraints.BOTH;
        jPanel2.add(bujutuLabel, gridBagConstraints_coordinate110);

        java.awt.GridBagConstraints gridBagConstraints_coordinate111 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate111.gridx = 0;
        gridBagConstraints_coordinate111.gridy = 1;
        gridBagConstraints_coordinate111.gridwidth = 2;
        gridBagConstraints_coordinate111.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints_coordinate111.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // weighty 1.0 on row 1 gives that row all the tab's extra height, which the two text-area
        // scroll panes in the same row also fill.
        gridBagConstraints_coordinate111.weighty = 1.0;
        gridBagConstraints_coordinate111.insets = new java.awt.Insets(10, 10, 10, 0);
        jPanel7.add(jPanel2, gridBagConstraints_coordinate111);

        java.awt.GridBagConstraints gridBagConstraints_coordinate112 = new java.awt.GridBagConstraints();
        gridBagConstraints_coordinate112.gridx = 4;
        gridBagConstraints_coordinate112.gridy = 0;
        gridBagConstraints_coordinate112.weightx = 1.0;
        // holdLabel in column 4 carries the only horizontal weight on this tab, so spare width
        // collects at the right of the copy button.
        jPanel7.add(holdLabel, gridBagConstraints_coordinate112);

        jTabbedPane1.addTab(bundle.getString("bg.view.tab.other"), jPanel7); // NOI18N

        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 3;
        // gridwidth 8 spans all header columns, so the tab pane is as wide as the eight columns
        // together. ipadx 145 adds to its preferred width, and fill HORIZONTAL lets it follow the
        // panel's width.
        gridBagConstraints7.gridwidth = 8;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.ipadx = 145;
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints7.weightx = 1.0;
        gridBagConstraints7.insets = new java.awt.Insets(6, 6, 0, 0);
        add(jTabbedPane1, gridBagConstraints7);

        jLabel5.setText(bundle.getString("bg.view.qfrq")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 6;
        gridBagConstraints8.gridy = 0;
        gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints8.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel5, gridBagConstraints8);

        // Header row 0 ends with this CalendarTextField in column 7 beside jLabel5. Header fields
        // use preferred width 100 plus ipadx 100, giving 200 px each.
        shechanriqi.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridx = 7;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.ipadx = 100;
        gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints9.insets = new java.awt.Insets(10, 5, 0, 0);
        add(shechanriqi, gridBagConstraints9);

        jLabel6.setText(bundle.getString("bg.view.jcrq")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 4;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints10.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel6, gridBagConstraints10);

        jiancheriqi.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
        gridBagConstraints12.gridx = 5;
        gridBagConstraints12.gridy = 1;
        gridBagConstraints12.ipadx = 100;
        gridBagConstraints12.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints12.insets = new java.awt.Insets(10, 5, 0, 0);
        add(jiancheriqi, gridBagConstraints12);

        jLabel7.setText(bundle.getString("bg.view.zpcl")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
        gridBagConstraints13.gridx = 4;
        gridBagConstraints13.gridy = 2;
        gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints13.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel7, gridBagConstraints13);

        // Not editable, so users cannot type here, but setText from code still changes the text.
        // zhengpanchalu, fupanchalu, hegelu, zongchedianshu, hegeshu and objectCount are all set
        // up this way.
        zhengpanchalu.setEditable(false);
        zhengpanchalu.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
        gridBagConstraints14.gridx = 5;
        gridBagConstraints14.gridy = 2;
        gridBagConstraints14.ipadx = 100;
        gridBagConstraints14.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints14.insets = new java.awt.Insets(10, 5, 0, 0);
        add(zhengpanchalu, gridBagConstraints14);

        jLabel75.setText(bundle.getString("bg.view.fpcl")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
        gridBagConstraints15.gridx = 6;
        gridBagConstraints15.gridy = 2;
        gridBagConstraints15.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints15.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel75, gridBagConstraints15);

        fupanchalu.setEditable(false);
        fupanchalu.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
        gridBagConstraints16.gridx = 7;
        gridBagConstraints16.gridy = 2;
        gridBagConstraints16.ipadx = 100;
        gridBagConstraints16.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints16.insets = new java.awt.Insets(10, 5, 0, 0);
        add(fupanchalu, gridBagConstraints16);

        hegelu.setEditable(false);
        hegelu.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
        gridBagConstraints17.gridx = 3;
        gridBagConstraints17.gridy = 2;
        gridBagConstraints17.ipadx = 100;
        gridBagConstraints17.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints17.insets = new java.awt.Insets(10, 5, 0, 0);
        add(hegelu, gridBagConstraints17);

        jLabel76.setText(bundle.getString("bg.view.hgl")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
        gridBagConstraints18.gridx = 2;
        gridBagConstraints18.gridy = 2;
        gridBagConstraints18.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints18.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel76, gridBagConstraints18);

        hegeshu.setEditable(false);
        // Beyond being non-editable, hegeshu is also disabled: it is drawn greyed, cannot take
        // focus, and its text cannot be selected or copied by the user.
        hegeshu.setEnabled(false);
        hegeshu.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
        gridBagConstraints19.gridx = 1;
        gridBagConstraints19.gridy = 2;
        gridBagConstraints19.ipadx = 100;
        gridBagConstraints19.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints19.insets = new java.awt.Insets(10, 5, 0, 0);
        add(hegeshu, gridBagConstraints19);

        jLabel4.setText(bundle.getString("bg.view.hgs")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
        gridBagConstraints20.gridx = 0;
        gridBagConstraints20.gridy = 2;
        gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints20.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel4, gridBagConstraints20);

        zongchedianshu.setEditable(false);
        // Starts as a run of spaces rather than empty, so getText() returns non-empty whitespace
        // until code replaces it. A check for emptiness must trim first.
        zongchedianshu.setText("           ");
        zongchedianshu.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
        gridBagConstraints21.gridx = 3;
        gridBagConstraints21.gridy = 1;
        gridBagConstraints21.ipadx = 100;
        gridBagConstraints21.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints21.insets = new java.awt.Insets(10, 5, 0, 0);
        add(zongchedianshu, gridBagConstraints21);

        jLabel3.setText(bundle.getString("bg.view.zcds")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
        gridBagConstraints22.gridx = 2;
        gridBagConstraints22.gridy = 1;
        gridBagConstraints22.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints22.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel3, gridBagConstraints22);

        jLabel2.setText(bundle.getString("bg.view.gjgs")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
        gridBagConstraints23.gridx = 0;
        gridBagConstraints23.gridy = 1;
        gridBagConstraints23.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints23.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel2, gridBagConstraints23);

        // An ordinary editable JTextField, like baogaobianhao. The reflection loop skips text
        // fields, so neither header field gets a SAVE_KEY.
        baogaomingcheng.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
        gridBagConstraints24.gridx = 3;
        gridBagConstraints24.gridy = 0;
        gridBagConstraints24.ipadx = 100;
        gridBagConstraints24.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints24.insets = new java.awt.Insets(10, 5, 0, 0);
        add(baogaomingcheng, gridBagConstraints24);

        label.setText(bundle.getString("bg.view.bgmc")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
        gridBagConstraints25.gridx = 2;
        gridBagConstraints25.gridy = 0;
        gridBagConstraints25.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints25.insets = new java.awt.Insets(10, 10, 0, 0);
        add(label, gridBagConstraints25);

        jLabel31.setText(bundle.getString("bg.view.xz")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
        gridBagConstraints26.gridx = 0;
        gridBagConstraints26.gridy = 4;
        gridBagConstraints26.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints26.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel31, gridBagConstraints26);

        // The image comes from the com/jalvonor/view package, not the resources folder. If it is
        // missing, construction fails.
        selectButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jalvonor/view/popupicon.png"))); // NOI18N
        selectButton.setBorder(null);
        selectButton.setBorderPainted(false);
        java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
        gridBagConstraints27.gridx = 1;
        gridBagConstraints27.gridy = 4;
        gridBagConstraints27.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints27.insets = new java.awt.Insets(10, 10, 0, 0);
        add(selectButton, gridBagConstraints27);

        jLabel8.setText(bundle.getString("bg.list.bgbh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints28 = new java.awt.GridBagConstraints();
        gridBagConstraints28.gridx = 0;
        gridBagConstraints28.gridy = 0;
        gridBagConstraints28.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints28.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel8, gridBagConstraints28);

        baogaobianhao.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints29 = new java.awt.GridBagConstraints();
        gridBagConstraints29.gridx = 1;
        gridBagConstraints29.gridy = 0;
        gridBagConstraints29.ipadx = 100;
        gridBagConstraints29.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints29.insets = new java.awt.Insets(10, 5, 0, 0);
        add(baogaobianhao, gridBagConstraints29);

        jLabel9.setText(bundle.getString("bg.view.bgrq")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints30 = new java.awt.GridBagConstraints();
        gridBagConstraints30.gridx = 4;
        gridBagConstraints30.gridy = 0;
        gridBagConstraints30.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints30.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel9, gridBagConstraints30);

        baogaoriqi.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints31 = new java.awt.GridBagConstraints();
        gridBagConstraints31.gridx = 5;
        gridBagConstraints31.gridy = 0;
        gridBagConstraints31.ipadx = 100;
        gridBagConstraints31.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints31.insets = new java.awt.Insets(10, 5, 0, 0);
        add(baogaoriqi, gridBagConstraints31);

        // Starts with four rows of four null cells under headers Title 1 to Title 4.
        // DefaultTableModel reports every cell as editable, and nothing in this class changes the
        // model, so other data has to arrive through getjTable1().
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Placing the table in a scroll pane's viewport is what makes its header row appear; a
        // JTable added straight to the panel shows no column headers.
        jScrollPane2.setViewportView(jTable1);

        java.awt.GridBagConstraints gridBagConstraints32 = new java.awt.GridBagConstraints();
        gridBagConstraints32.gridx = 0;
        gridBagConstraints32.gridy = 5;
        gridBagConstraints32.gridwidth = 8;
        gridBagConstraints32.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints32.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints32.weightx = 1.0;
        // The only weighty in the main grid, so row 5 receives all extra height and the header
        // rows and tab pane keep their preferred heights.
        gridBagConstraints32.weighty = 1.0;
        gridBagConstraints32.insets = new java.awt.Insets(10, 10, 10, 10);
        add(jScrollPane2, gridBagConstraints32);

        // Non-editable, and unlike the other read-only fields it has no setter, so getObjectCount
        // always returns this displayed instance.
        objectCount.setEditable(false);
        objectCount.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints33 = new java.awt.GridBagConstraints();
        gridBagConstraints33.gridx = 1;
        gridBagConstraints33.gridy = 1;
        gridBagConstraints33.ipadx = 100;
        gridBagConstraints33.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints33.insets = new java.awt.Insets(10, 5, 0, 0);
        add(objectCount, gridBagConstraints33);

        getAccessibleContext().setAccessibleName("");
        getAccessibleContext().setAccessibleDescription("");
    }

    /**
     * Returns the live combo in column 1, row 4 of the 人员信息 tab, tagged SAVE_KEY "bianzhiren" and
     * named in copyButton_renyuanInfo's copySource. Changing its selection or text through this
     * reference changes the form directly.
     */
    public JComboBox getBianzhiren() {
        return bianzhiren;
    }

    /**
     * Only reassigns the field. The combo already added to the 人员信息 tab stays on screen with its
     * SAVE_KEY, while getBianzhiren now returns the new object, which is not displayed and carries
     * no SAVE_KEY unless the caller adds one.
     */
    public void setBianzhiren(JComboBox bianzhiren) {
        this.bianzhiren = bianzhiren;
    }

    /**
     * Returns the button at column 4, row 1 of the last tab. Its client properties copySource and
     * copyLabel can be read with getClientProperty, and any action listener must be added by the
     * caller, since none is attached here.
     */
    public JButton getCopyButton_fujiaInfo() {
        return copyButton_fujiaInfo;
    }

    /**
     * The new button has no copySource or copyLabel unless the caller sets them. The original
     * stays in the last tab with both properties and remains the one users click.
     */
    public void setCopyButton_fujiaInfo(JButton copyButton_fujiaInfo) {
        this.copyButton_fujiaInfo = copyButton_fujiaInfo;
    }

    /**
     * Returns the button in column 5, row 3 of the 检测信息 tab. Its copySource names ten fields, and
     * no listener is attached to it in this class.
     */
    public JButton getCopyButton_jianceiInfo() {
        return copyButton_jianceiInfo;
    }

    /**
     * Reassigns the field only. Listeners later attached through getCopyButton_jianceiInfo would
     * go to the new, undisplayed button, not to the one on the tab.
     */
    public void setCopyButton_jianceiInfo(JButton copyButton_jianceiInfo) {
        this.copyButton_jianceiInfo = copyButton_jianceiInfo;
    }

    /**
     * Returns the button under the 上岗证号 column on the 人员信息 tab, row 6. Its copySource covers all
     * nineteen combos on that tab.
     */
    public JButton getCopyButton_renyuanInfo() {
        return copyButton_renyuanInfo;
    }

    /**
     * The button already on the 人员信息 tab keeps its properties and position; the object passed here
     * is not added to any panel.
     */
    public void setCopyButton_renyuanInfo(JButton copyButton_renyuanInfo) {
        this.copyButton_renyuanInfo = copyButton_renyuanInfo;
    }

    /**
     * Returns the button in column 6, row 0 of the 工程信息 tab, listing five combo names in
     * copySource.
     */
    public JButton getCopyButton_shigong() {
        return copyButton_shigong;
    }

    /**
     * Does not move or replace the displayed button. The weighted column 6 on the 工程信息 tab still
     * holds the original one.
     */
    public void setCopyButton_shigong(JButton copyButton_shigong) {
        this.copyButton_shigong = copyButton_shigong;
    }

    /**
     * Returns the button at column 4, row 6 of the 工程信息 tab, made 8 px taller than its icon by
     * ipady. Its copySource lists ten combo names.
     */
    public JButton getCopyButton_weituoInfo() {
        return copyButton_weituoInfo;
    }

    /**
     * Reassigns the field only. The new button lacks the copy.png icon and both client properties
     * unless the caller sets them.
     */
    public void setCopyButton_weituoInfo(JButton copyButton_weituoInfo) {
        this.copyButton_weituoInfo = copyButton_weituoInfo;
    }

    /**
     * Returns the button in column 4, row 2 of the tab titled by bg.view.tab.yqxx, below the
     * captions of yiqixinghao and jiandingriqi.
     */
    public JButton getCopyButton_yiqiInfo() {
        return copyButton_yiqiInfo;
    }

    /**
     * The displayed button is unaffected; only getCopyButton_yiqiInfo's result changes.
     */
    public void setCopyButton_yiqiInfo(JButton copyButton_yiqiInfo) {
        this.copyButton_yiqiInfo = copyButton_yiqiInfo;
    }

    /**
     * Returns the live combo in column 5, row 1 of the 人员信息 tab, beside the caption 复核人, with
     * SAVE_KEY "fuheren".
     */
    public JComboBox getFuheren() {
        return fuheren;
    }

    /**
     * Replacing the field does not touch the tab panel. The old combo remains visible and is the
     * one users edit, so later reads through getFuheren come from an object nobody sees.
     */
    public void setFuheren(JComboBox fuheren) {
        this.fuheren = fuheren;
    }

    /**
     * Returns the non-editable header field in column 7, row 2; code can fill it with setText even
     * though users cannot type into it.
     */
    public JTextField getFupanchalu() {
        return fupanchalu;
    }

    /**
     * The original read-only field stays in header row 2. Text set on a replacement passed here is
     * not shown.
     */
    public void setFupanchalu(JTextField fupanchalu) {
        this.fupanchalu = fupanchalu;
    }

    /**
     * Returns the combo in column 1, row 6 of the 人员信息 tab, the bottom row, whose 10 px bottom
     * inset forms the tab's lower margin.
     */
    public JComboBox getFuzheren() {
        return fuzheren;
    }

    /**
     * Reassigns only the field. The displayed combo keeps SAVE_KEY "fuzheren" and stays in
     * copyButton_renyuanInfo's copySource by name.
     */
    public void setFuzheren(JComboBox fuzheren) {
        this.fuzheren = fuzheren;
    }

    /**
     * Returns the combo in column 1, row 3 of the 工程信息 tab. It is editable, padded by ipadx 128,
     * filled horizontally, and named in copyButton_weituoInfo's list.
     */
    public JComboBox getGongchengdizhi() {
        return gongchengdizhi;
    }

    /**
     * The combo on the 工程信息 tab is not replaced on screen; the passed object is neither added to
     * the panel nor tagged with SAVE_KEY.
     */
    public void setGongchengdizhi(JComboBox gongchengdizhi) {
        this.gongchengdizhi = gongchengdizhi;
    }

    /**
     * Returns the combo in column 1, row 2 of the 工程信息 tab, tagged SAVE_KEY "gongchengmingcheng".
     */
    public JComboBox getGongchengmingcheng() {
        return gongchengmingcheng;
    }

    /**
     * Only getGongchengmingcheng's result changes. The displayed combo and its client property
     * stay as they were.
     */
    public void setGongchengmingcheng(JComboBox gongchengmingcheng) {
        this.gongchengmingcheng = gongchengmingcheng;
    }

    /**
     * Returns the read-only header field at column 1, row 1. There is no setter, so this reference
     * stays fixed for the panel's lifetime.
     */
    public JTextField getObjectCount() {
        return objectCount;
    }

    /**
     * Returns the read-only header field in column 3, row 2, beside jLabel76. Code sets its text;
     * users cannot edit it.
     */
    public JTextField getHegelu() {
        return hegelu;
    }

    /**
     * Reassigning leaves the original field in header row 2 as the one displayed.
     */
    public void setHegelu(JTextField hegelu) {
        this.hegelu = hegelu;
    }

    /**
     * Returns the header field in column 1, row 2, which is both non-editable and disabled, so it
     * shows greyed text that cannot be selected.
     */
    public JTextField getHegeshu() {
        return hegeshu;
    }

    /**
     * A replacement passed here is neither disabled nor non-editable unless the caller makes it
     * so, and it is not displayed.
     */
    public void setHegeshu(JTextField hegeshu) {
        this.hegeshu = hegeshu;
    }

    /**
     * Returns the caption 委托编号 at column 0, row 0 of the 工程信息 tab. Calling setText on it renames
     * the field on screen without affecting SAVE_KEY or copySource, which follow the combo's field
     * name.
     */
    public javax.swing.JLabel getWeituobianhao_label() {
        return weituobianhao_label;
    }

    /**
     * Swapping the label object leaves the displayed caption in place; to change what users see,
     * call setText on the object the getter returned before any swap.
     */
    public void setWeituobianhao_label(javax.swing.JLabel weituobianhao_label) {
        this.weituobianhao_label = weituobianhao_label;
    }

    /**
     * Returns the caption 委托日期 in column 2, row 2, its anchor NORTHWEST where the column-0
     * captions use WEST.
     */
    public javax.swing.JLabel getWeituoriqi_label() {
        return weituoriqi_label;
    }

    /**
     * Only the field changes; the label in column 2, row 2 keeps showing its text.
     */
    public void setWeituoriqi_label(javax.swing.JLabel weituoriqi_label) {
        this.weituoriqi_label = weituoriqi_label;
    }

    /**
     * Returns the caption 委托单位 at column 0, row 1 of the 工程信息 tab.
     */
    public javax.swing.JLabel getWeituodanwei_label() {
        return weituodanwei_label;
    }

    /**
     * The displayed caption is unaffected by this assignment.
     */
    public void setWeituodanwei_label(javax.swing.JLabel weituodanwei_label) {
        this.weituodanwei_label = weituodanwei_label;
    }

    /**
     * Returns the caption 评定方式 at column 2, row 0, next to the two-entry combo pingdingfangshi.
     */
    public javax.swing.JLabel getPingdingfangshi_label() {
        return pingdingfangshi_label;
    }

    /**
     * Reassigns the field; the caption shown in column 2, row 0 does not change.
     */
    public void setPingdingfangshi_label(javax.swing.JLabel pingdingfangshi_label) {
        this.pingdingfangshi_label = pingdingfangshi_label;
    }

    /**
     * Returns the caption 工程名称 at column 0, row 2.
     */
    public javax.swing.JLabel getGongchengmingcheng_label() {
        return gongchengmingcheng_label;
    }

    /**
     * The label object added at column 0, row 2 remains the one displayed.
     */
    public void setGongchengmingcheng_label(javax.swing.JLabel gongchengmingcheng_label) {
        this.gongchengmingcheng_label = gongchengmingcheng_label;
    }

    /**
     * Returns the caption 帐号 in column 2, row 1 of the 工程信息 tab.
     */
    public javax.swing.JLabel getZhanghao_label() {
        return zhanghao_label;
    }

    /**
     * Only affects what getZhanghao_label returns, not the panel.
     */
    public void setZhanghao_label(javax.swing.JLabel zhanghao_label) {
        this.zhanghao_label = zhanghao_label;
    }

    /**
     * Returns the caption 工程地址 at column 0, row 3.
     */
    public javax.swing.JLabel getGongchengdizhi_label() {
        return gongchengdizhi_label;
    }

    /**
     * The caption on screen stays the original object.
     */
    public void setGongchengdizhi_label(javax.swing.JLabel gongchengdizhi_label) {
        this.gongchengdizhi_label = gongchengdizhi_label;
    }

    /**
     * Returns the caption 设计单位 at column 0, row 4.
     */
    public javax.swing.JLabel getShejidanwei_label() {
        return shejidanwei_label;
    }

    /**
     * Reassigns without re-adding, so the displayed caption is unchanged.
     */
    public void setShejidanwei_label(javax.swing.JLabel shejidanwei_label) {
        this.shejidanwei_label = shejidanwei_label;
    }

    /**
     * Returns the caption 建设单位 at column 0, row 5.
     */
    public javax.swing.JLabel getJianshedanwei_label() {
        return jianshedanwei_label;
    }

    /**
     * The original label stays in column 0, row 5.
     */
    public void setJianshedanwei_label(javax.swing.JLabel jianshedanwei_label) {
        this.jianshedanwei_label = jianshedanwei_label;
    }

    /**
     * Returns the caption 见证单位 at column 0, row 6, anchored NORTHWEST unlike the WEST-anchored
     * captions above it.
     */
    public javax.swing.JLabel getJianzhengdanwei_label() {
        return jianzhengdanwei_label;
    }

    /**
     * The caption shown in row 6 is not replaced.
     */
    public void setJianzhengdanwei_label(javax.swing.JLabel jianzhengdanwei_label) {
        this.jianzhengdanwei_label = jianzhengdanwei_label;
    }

    /**
     * Returns the caption 施工单位 in column 2, row 3 of the 工程信息 tab.
     */
    public javax.swing.JLabel getShigongdanwei_label() {
        return shigongdanwei_label;
    }

    /**
     * Field reassignment only; the panel keeps the original label.
     */
    public void setShigongdanwei_label(javax.swing.JLabel shigongdanwei_label) {
        this.shigongdanwei_label = shigongdanwei_label;
    }

    /**
     * Returns the caption 监理单位 in column 2, row 4.
     */
    public javax.swing.JLabel getJianlidanwei_label() {
        return jianlidanwei_label;
    }

    /**
     * The displayed caption stays as added in initComponents.
     */
    public void setJianlidanwei_label(javax.swing.JLabel jianlidanwei_label) {
        this.jianlidanwei_label = jianlidanwei_label;
    }

    /**
     * Returns the caption 监督单位 in column 2, row 5.
     */
    public javax.swing.JLabel getJiandudanwei_label() {
        return jiandudanwei_label;
    }

    /**
     * Only the field is changed.
     */
    public void setJiandudanwei_label(javax.swing.JLabel jiandudanwei_label) {
        this.jiandudanwei_label = jiandudanwei_label;
    }

    /**
     * Returns the caption 受检单位 in column 2, row 6.
     */
    public javax.swing.JLabel getShoujiandanwei_label() {
        return shoujiandanwei_label;
    }

    /**
     * The label in column 2, row 6 remains displayed.
     */
    public void setShoujiandanwei_label(javax.swing.JLabel shoujiandanwei_label) {
        this.shoujiandanwei_label = shoujiandanwei_label;
    }

    /**
     * Returns the caption 检测原始记录编号 at column 0, row 0 of the 检测信息 tab. It is the widest caption in
     * column 0 there and so sets that column's width.
     */
    public javax.swing.JLabel getYuanshijiludanhao_label() {
        return yuanshijiludanhao_label;
    }

    /**
     * Reassigns only; the original caption stays on the 检测信息 tab.
     */
    public void setYuanshijiludanhao_label(javax.swing.JLabel yuanshijiludanhao_label) {
        this.yuanshijiludanhao_label = yuanshijiludanhao_label;
    }

    /**
     * Returns the caption 样品编号 at column 3, row 0 of the 检测信息 tab.
     */
    public javax.swing.JLabel getYangpinbianhao_label() {
        return yangpinbianhao_label;
    }

    /**
     * The displayed caption does not change.
     */
    public void setYangpinbianhao_label(javax.swing.JLabel yangpinbianhao_label) {
        this.yangpinbianhao_label = yangpinbianhao_label;
    }

    /**
     * Returns the caption 检测类别 at column 0, row 1.
     */
    public javax.swing.JLabel getJianceileibie_label() {
        return jianceileibie_label;
    }

    /**
     * Only the field changes.
     */
    public void setJianceileibie_label(javax.swing.JLabel jianceileibie_label) {
        this.jianceileibie_label = jianceileibie_label;
    }

    /**
     * Returns the caption 检测性质 at column 3, row 1.
     */
    public javax.swing.JLabel getJianceixingzhi_label() {
        return jianceixingzhi_label;
    }

    /**
     * The caption in column 3, row 1 stays the original object.
     */
    public void setJianceixingzhi_label(javax.swing.JLabel jianceixingzhi_label) {
        this.jianceixingzhi_label = jianceixingzhi_label;
    }

    /**
     * Returns the caption 检测原因 at column 0, row 2.
     */
    public javax.swing.JLabel getJianceiyuanyin_label() {
        return jianceiyuanyin_label;
    }

    /**
     * Reassignment does not touch the panel.
     */
    public void setJianceiyuanyin_label(javax.swing.JLabel jianceiyuanyin_label) {
        this.jianceiyuanyin_label = jianceiyuanyin_label;
    }

    /**
     * Returns the caption 检测地点 at column 0, row 3.
     */
    public javax.swing.JLabel getJianceididian_label() {
        return jianceididian_label;
    }

    /**
     * The label added in initComponents stays displayed.
     */
    public void setJianceididian_label(javax.swing.JLabel jianceididian_label) {
        this.jianceididian_label = jianceididian_label;
    }

    /**
     * Returns the caption 检测环境 at column 0, row 4.
     */
    public javax.swing.JLabel getJianceihuanjing_label() {
        return jianceihuanjing_label;
    }

    /**
     * Only affects the getter's result.
     */
    public void setJianceihuanjing_label(javax.swing.JLabel jianceihuanjing_label) {
        this.jianceihuanjing_label = jianceihuanjing_label;
    }

    /**
     * Returns the caption 环境温度 at column 3, row 2.
     */
    public javax.swing.JLabel getJianceiwendu_label() {
        return jianceiwendu_label;
    }

    /**
     * The displayed caption is unaffected.
     */
    public void setJianceiwendu_label(javax.swing.JLabel jianceiwendu_label) {
        this.jianceiwendu_label = jianceiwendu_label;
    }

    /**
     * Returns the caption 检测人1 at column 0, row 0 of the 人员信息 tab.
     */
    public javax.swing.JLabel getJianyanren1_label() {
        return jianyanren1_label;
    }

    /**
     * The original caption remains in place.
     */
    public void setJianyanren1_label(javax.swing.JLabel jianyanren1_label) {
        this.jianyanren1_label = jianyanren1_label;
    }

    /**
     * Returns the first of five captions reading 上岗证号, at column 2, row 0. The four others (rows 1
     * to 4) have their own getters.
     */
    public javax.swing.JLabel getShanggangzhenghao_label() {
        return shanggangzhenghao_label;
    }

    /**
     * Reassigns only; the caption in column 2, row 0 stays.
     */
    public void setShanggangzhenghao_label(javax.swing.JLabel shanggangzhenghao_label) {
        this.shanggangzhenghao_label = shanggangzhenghao_label;
    }

    /**
     * Returns the caption 主检人 at column 4, row 0 of the 人员信息 tab.
     */
    public javax.swing.JLabel getZhujianren_label() {
        return zhujianren_label;
    }

    /**
     * The displayed caption is not replaced.
     */
    public void setZhujianren_label(javax.swing.JLabel zhujianren_label) {
        this.zhujianren_label = zhujianren_label;
    }

    /**
     * Returns the caption 检测人2 at column 0, row 1.
     */
    public javax.swing.JLabel getJianceiren2_label() {
        return jianceiren2_label;
    }

    /**
     * Only the field changes.
     */
    public void setJianceiren2_label(javax.swing.JLabel jianceiren2_label) {
        this.jianceiren2_label = jianceiren2_label;
    }

    /**
     * Returns the second 上岗证号 caption, at column 2, row 1, beside shanggangzhenghao2.
     */
    public javax.swing.JLabel getShanggangzhenghao2_label() {
        return shanggangzhenghao2_label;
    }

    /**
     * The caption in row 1 stays the original object.
     */
    public void setShanggangzhenghao2_label(javax.swing.JLabel shanggangzhenghao2_label) {
        this.shanggangzhenghao2_label = shanggangzhenghao2_label;
    }

    /**
     * Returns the caption 复核人 at column 4, row 1.
     */
    public javax.swing.JLabel getFuheren_label() {
        return fuheren_label;
    }

    /**
     * Reassignment leaves the panel unchanged.
     */
    public void setFuheren_label(javax.swing.JLabel fuheren_label) {
        this.fuheren_label = fuheren_label;
    }

    /**
     * Returns the caption 审核人 at column 0, row 2.
     */
    public javax.swing.JLabel getShenheren_label() {
        return shenheren_label;
    }

    /**
     * The displayed label stays as added.
     */
    public void setShenheren_label(javax.swing.JLabel shenheren_label) {
        this.shenheren_label = shenheren_label;
    }

    /**
     * Returns the third 上岗证号 caption, at column 2, row 2.
     */
    public javax.swing.JLabel getShanggangzhenghao3_label() {
        return shanggangzhenghao3_label;
    }

    /**
     * Only the getter's result changes.
     */
    public void setShanggangzhenghao3_label(javax.swing.JLabel shanggangzhenghao3_label) {
        this.shanggangzhenghao3_label = shanggangzhenghao3_label;
    }

    /**
     * Returns the caption 批准人 at column 0, row 3.
     */
    public javax.swing.JLabel getPizhunren_label() {
        return pizhunren_label;
    }

    /**
     * The original caption remains displayed.
     */
    public void setPizhunren_label(javax.swing.JLabel pizhunren_label) {
        this.pizhunren_label = pizhunren_label;
    }

    /**
     * Returns the caption 编制人 at column 0, row 4.
     */
    public javax.swing.JLabel getBianzhiren_label() {
        return bianzhiren_label;
    }

    /**
     * Reassigns only the field.
     */
    public void setBianzhiren_label(javax.swing.JLabel bianzhiren_label) {
        this.bianzhiren_label = bianzhiren_label;
    }

    /**
     * Returns the caption 委托人 at column 0, row 5.
     */
    public javax.swing.JLabel getWeituoren_label() {
        return weituoren_label;
    }

    /**
     * The panel keeps the original label.
     */
    public void setWeituoren_label(javax.swing.JLabel weituoren_label) {
        this.weituoren_label = weituoren_label;
    }

    /**
     * Returns the caption 负责人 at column 0, row 6, anchored NORTHWEST.
     */
    public javax.swing.JLabel getFuzheren_label() {
        return fuzheren_label;
    }

    /**
     * The displayed caption is unchanged.
     */
    public void setFuzheren_label(javax.swing.JLabel fuzheren_label) {
        this.fuzheren_label = fuzheren_label;
    }

    /**
     * Returns the caption 签发人 at column 4, row 2.
     */
    public javax.swing.JLabel getQianfaren_label() {
        return qianfaren_label;
    }

    /**
     * Only the field is reassigned.
     */
    public void setQianfaren_label(javax.swing.JLabel qianfaren_label) {
        this.qianfaren_label = qianfaren_label;
    }

    /**
     * Returns the fourth 上岗证号 caption, at column 2, row 3.
     */
    public javax.swing.JLabel getShanggangzhenghao4_label() {
        return shanggangzhenghao4_label;
    }

    /**
     * The caption shown in row 3 stays.
     */
    public void setShanggangzhenghao4_label(javax.swing.JLabel shanggangzhenghao4_label) {
        this.shanggangzhenghao4_label = shanggangzhenghao4_label;
    }

    /**
     * Returns the fifth 上岗证号 caption, at column 2, row 4.
     */
    public javax.swing.JLabel getShanggangzhenghao5_label() {
        return shanggangzhenghao5_label;
    }

    /**
     * Reassignment does not reach the panel.
     */
    public void setShanggangzhenghao5_label(javax.swing.JLabel shanggangzhenghao5_label) {
        this.shanggangzhenghao5_label = shanggangzhenghao5_label;
    }

    /**
     * Returns the caption 试验人 at column 2, row 5, the only non-上岗证号 caption in that column.
     */
    public javax.swing.JLabel getShiyanren_label() {
        return shiyanren_label;
    }

    /**
     * The displayed caption remains the original.
     */
    public void setShiyanren_label(javax.swing.JLabel shiyanren_label) {
        this.shiyanren_label = shiyanren_label;
    }

    /**
     * Returns the caption 校核人 at column 4, row 3.
     */
    public javax.swing.JLabel getJiaoheren_label() {
        return jiaoheren_label;
    }

    /**
     * Only affects getJiaoheren_label.
     */
    public void setJiaoheren_label(javax.swing.JLabel jiaoheren_label) {
        this.jiaoheren_label = jiaoheren_label;
    }

    /**
     * Returns the caption 主管人 at column 4, row 4.
     */
    public javax.swing.JLabel getZhuguanren_label() {
        return zhuguanren_label;
    }

    /**
     * The label in column 4, row 4 stays displayed.
     */
    public void setZhuguanren_label(javax.swing.JLabel zhuguanren_label) {
        this.zhuguanren_label = zhuguanren_label;
    }

    /**
     * Returns the caption 见证人 at column 4, row 5. There is no setter, so this reference never
     * changes.
     */
    public javax.swing.JLabel getRenyuan_jianzhengren_label() {
        return renyuan_jianzhengren_label;
    }

    /**
     * Returns the caption at column 0, row 0 of the tab titled by bg.view.tab.yqxx, whose text
     * comes from bundle key bg.view.tab.yqxx.yqbh.
     */
    public javax.swing.JLabel getYiqibianhao_label() {
        return yiqibianhao_label;
    }

    /**
     * Reassigns only; the bundle-text caption stays displayed.
     */
    public void setYiqibianhao_label(javax.swing.JLabel yiqibianhao_label) {
        this.yiqibianhao_label = yiqibianhao_label;
    }

    /**
     * Returns the caption at column 4, row 0, text from key bg.view.tab.yqxx.yqxh.
     */
    public javax.swing.JLabel getYiqixinghao_label() {
        return yiqixinghao_label;
    }

    /**
     * The caption on screen is not replaced.
     */
    public void setYiqixinghao_label(javax.swing.JLabel yiqixinghao_label) {
        this.yiqixinghao_label = yiqixinghao_label;
    }

    /**
     * Returns the caption at column 0, row 1, text from key bg.view.tab.yqxx.jdzh.
     */
    public javax.swing.JLabel getJiandingzhenghao_label() {
        return jiandingzhenghao_label;
    }

    /**
     * Only the field changes.
     */
    public void setJiandingzhenghao_label(javax.swing.JLabel jiandingzhenghao_label) {
        this.jiandingzhenghao_label = jiandingzhenghao_label;
    }

    /**
     * Returns the caption at column 4, row 1, beside jiandingriqi in column 7.
     */
    public javax.swing.JLabel getJiandingriqi_label() {
        return jiandingriqi_label;
    }

    /**
     * The displayed caption stays the original.
     */
    public void setJiandingriqi_label(javax.swing.JLabel jiandingriqi_label) {
        this.jiandingriqi_label = jiandingriqi_label;
    }

    /**
     * Returns the caption at column 3, row 0 of the last tab, text from key
     * bg.view.tab.other.bgjl. It is added with gridheight 2.
     */
    public javax.swing.JLabel getJianceibaogaojielun_label() {
        return jianceibaogaojielun_label;
    }

    /**
     * Reassignment leaves the last tab unchanged.
     */
    public void setJianceibaogaojielun_label(javax.swing.JLabel jianceibaogaojielun_label) {
        this.jianceibaogaojielun_label = jianceibaogaojielun_label;
    }

    /**
     * Returns the caption at column 2, row 0 of the last tab, above the text area
     * jianceibaogaoshuoming.
     */
    public javax.swing.JLabel getJianceibaogaoshuoming_label() {
        return jianceibaogaoshuoming_label;
    }

    /**
     * Only getJianceibaogaoshuoming_label's result changes.
     */
    public void setJianceibaogaoshuoming_label(javax.swing.JLabel jianceibaogaoshuoming_label) {
        this.jianceibaogaoshuoming_label = jianceibaogaoshuoming_label;
    }

    /**
     * Returns the table shown in jScrollPane2. The scroll pane keeps showing this object, so
     * calling setModel on it is how the displayed rows change.
     */
    public javax.swing.JTable getjTable1() {
        return jTable1;
    }

    /**
     * Reassigns the field only. jScrollPane2's viewport still holds the first table, so rows
     * loaded into a table passed here stay invisible unless the caller also puts it into a
     * viewport.
     */
    public void setjTable1(javax.swing.JTable jTable1) {
        this.jTable1 = jTable1;
    }

    /**
     * Returns the wrapping text area in column 3, row 1 of the last tab. It is named in
     * copyButton_fujiaInfo's copySource but carries no SAVE_KEY.
     */
    public javax.swing.JTextArea getJianceibaogaojielun() {
        return jianceibaogaojielun;
    }

    /**
     * The text area inside jScrollPane1 stays displayed; the passed one is not placed in any
     * scroll pane.
     */
    public void setJianceibaogaojielun(javax.swing.JTextArea jianceibaogaojielun) {
        this.jianceibaogaojielun = jianceibaogaojielun;
    }

    /**
     * Returns the wrapping text area in column 2, row 1 of the last tab, inside jScrollPane3.
     */
    public javax.swing.JTextArea getJianceibaogaoshuoming() {
        return jianceibaogaoshuoming;
    }

    /**
     * jScrollPane3 keeps showing the original area, so text set on a replacement is not seen.
     */
    public void setJianceibaogaoshuoming(javax.swing.JTextArea jianceibaogaoshuoming) {
        this.jianceibaogaoshuoming = jianceibaogaoshuoming;
    }

    /**
     * Returns the combo in column 1, row 3 of the 检测信息 tab, with SAVE_KEY "jianceididian" and 168
     * px of ipadx.
     */
    public JComboBox getJianceididian() {
        return jianceididian;
    }

    /**
     * Reassigns only; the displayed combo keeps its SAVE_KEY.
     */
    public void setJianceididian(JComboBox jianceididian) {
        this.jianceididian = jianceididian;
    }

    /**
     * Returns the combo in column 1, row 4 of the 检测信息 tab, named in copyButton_jianceiInfo's
     * list.
     */
    public JComboBox getJianceihuanjing() {
        return jianceihuanjing;
    }

    /**
     * The combo on the 检测信息 tab is not replaced.
     */
    public void setJianceihuanjing(JComboBox jianceihuanjing) {
        this.jianceihuanjing = jianceihuanjing;
    }

    /**
     * Returns the combo in column 1, row 1 of the 检测信息 tab. Its padded width sets column 1, which
     * yuanshijiludanhao then fills.
     */
    public JComboBox getJianceileibie() {
        return jianceileibie;
    }

    /**
     * Only the field changes; the panel and client property stay with the original.
     */
    public void setJianceileibie(JComboBox jianceileibie) {
        this.jianceileibie = jianceileibie;
    }

    /**
     * Returns the combo in column 1, row 1 of the 人员信息 tab, 200 px wide from preferred width 100
     * plus ipadx 100.
     */
    public JComboBox getJianceiren2() {
        return jianceiren2;
    }

    /**
     * The displayed combo stays; the new one has no SAVE_KEY.
     */
    public void setJianceiren2(JComboBox jianceiren2) {
        this.jianceiren2 = jianceiren2;
    }

    /**
     * Returns the combo in column 4, row 2 of the 检测信息 tab, beside the caption 环境温度. It is
     * editable free text, not a numeric field.
     */
    public JComboBox getJianceiwendu() {
        return jianceiwendu;
    }

    /**
     * Reassigns the field without touching the panel.
     */
    public void setJianceiwendu(JComboBox jianceiwendu) {
        this.jianceiwendu = jianceiwendu;
    }

    /**
     * Returns the field declared JComboBox<String> through a raw JComboBox return type, so callers
     * receive it without the type argument.
     */
    public JComboBox getJianceixingzhi() {
        return jianceixingzhi;
    }

    /**
     * Accepts a raw JComboBox into a field declared JComboBox<String>, which compiles with an
     * unchecked warning; the displayed combo is unchanged.
     */
    public void setJianceixingzhi(JComboBox jianceixingzhi) {
        this.jianceixingzhi = jianceixingzhi;
    }

    /**
     * Returns the combo in column 1, row 2 of the 检测信息 tab.
     */
    public JComboBox getJianceiyuanyin() {
        return jianceiyuanyin;
    }

    /**
     * The original combo keeps its place and SAVE_KEY.
     */
    public void setJianceiyuanyin(JComboBox jianceiyuanyin) {
        this.jianceiyuanyin = jianceiyuanyin;
    }

    /**
     * Returns the CalendarTextField in header column 5, row 1, typed as JTextField. It gets no
     * SAVE_KEY because the constructor's loop tags combos only.
     */
    public JTextField getJiancheriqi() {
        return jiancheriqi;
    }

    /**
     * The header keeps showing the original date field; a replacement passed here is not a
     * CalendarTextField unless the caller makes it one.
     */
    public void setJiancheriqi(JTextField jiancheriqi) {
        this.jiancheriqi = jiancheriqi;
    }

    /**
     * Returns the CalendarTextField in column 7, row 1 of the tab titled by bg.view.tab.yqxx,
     * named in copyButton_yiqiInfo's copySource.
     */
    public JTextField getJiandingriqi() {
        return jiandingriqi;
    }

    /**
     * Reassignment leaves the displayed date field in column 7.
     */
    public void setJiandingriqi(JTextField jiandingriqi) {
        this.jiandingriqi = jiandingriqi;
    }

    /**
     * Returns the combo in column 1, row 1 of the tab titled by bg.view.tab.yqxx, tagged SAVE_KEY
     * "jiandingzhenghao".
     */
    public JComboBox getJiandingzhenghao() {
        return jiandingzhenghao;
    }

    /**
     * Only the field is replaced.
     */
    public void setJiandingzhenghao(JComboBox jiandingzhenghao) {
        this.jiandingzhenghao = jiandingzhenghao;
    }

    /**
     * Returns the combo in column 3, row 5 of the 工程信息 tab, named in copyButton_shigong's list.
     */
    public JComboBox getJiandudanwei() {
        return jiandudanwei;
    }

    /**
     * The displayed combo keeps SAVE_KEY "jiandudanwei".
     */
    public void setJiandudanwei(JComboBox jiandudanwei) {
        this.jiandudanwei = jiandudanwei;
    }

    /**
     * Returns the combo in column 3, row 4 of the 工程信息 tab.
     */
    public JComboBox getJianlidanwei() {
        return jianlidanwei;
    }

    /**
     * Reassigns only; the panel is not updated.
     */
    public void setJianlidanwei(JComboBox jianlidanwei) {
        this.jianlidanwei = jianlidanwei;
    }

    /**
     * Returns the combo in column 1, row 5 of the 工程信息 tab, named in copyButton_weituoInfo's list.
     */
    public JComboBox getJianshedanwei() {
        return jianshedanwei;
    }

    /**
     * The original combo stays on screen with its key.
     */
    public void setJianshedanwei(JComboBox jianshedanwei) {
        this.jianshedanwei = jianshedanwei;
    }

    /**
     * Returns the combo in column 1, row 0 of the 人员信息 tab, first in copyButton_renyuanInfo's
     * copySource.
     */
    public JComboBox getJianyanren1() {
        return jianyanren1;
    }

    /**
     * Only getJianyanren1's result changes.
     */
    public void setJianyanren1(JComboBox jianyanren1) {
        this.jianyanren1 = jianyanren1;
    }

    /**
     * Returns the combo in column 1, row 6 of the 工程信息 tab, whose 10 px bottom inset ends the
     * tab's field rows.
     */
    public JComboBox getJianzhengdanwei() {
        return jianzhengdanwei;
    }

    /**
     * The displayed combo remains the one users edit.
     */
    public void setJianzhengdanwei(JComboBox jianzhengdanwei) {
        this.jianzhengdanwei = jianzhengdanwei;
    }

    /**
     * Returns the combo in column 5, row 3 of the 人员信息 tab.
     */
    public JComboBox getJiaoheren() {
        return jiaoheren;
    }

    /**
     * Reassigns without re-adding to the tab.
     */
    public void setJiaoheren(JComboBox jiaoheren) {
        this.jiaoheren = jiaoheren;
    }

    /**
     * Returns the combo in column 3, row 0 of the 工程信息 tab. It holds two preset entries, but
     * because it is editable its value can be any typed text.
     */
    public JComboBox getPingdingfangshi() {
        return pingdingfangshi;
    }

    /**
     * A replacement passed here lacks the two preset entries and the SAVE_KEY unless the caller
     * adds them; the displayed one keeps both.
     */
    public void setPingdingfangshi(JComboBox pingdingfangshi) {
        this.pingdingfangshi = pingdingfangshi;
    }

    /**
     * Returns the combo in column 1, row 3 of the 人员信息 tab.
     */
    public JComboBox getPizhunren() {
        return pizhunren;
    }

    /**
     * The panel keeps the original combo.
     */
    public void setPizhunren(JComboBox pizhunren) {
        this.pizhunren = pizhunren;
    }

    /**
     * Returns the combo in column 5, row 2 of the 人员信息 tab.
     */
    public JComboBox getQianfaren() {
        return qianfaren;
    }

    /**
     * Only the field is reassigned.
     */
    public void setQianfaren(JComboBox qianfaren) {
        this.qianfaren = qianfaren;
    }

    /**
     * Returns the combo labelled by jLabel10 at column 4, row 3 of the 检测信息 tab. It is named in
     * two copySource lists, and it has no setter.
     */
    public JComboBox getQitashuoming() {
        return qitashuoming;
    }

    /**
     * Returns the combo in column 3, row 0 of the 人员信息 tab, the first of five shanggangzhenghao
     * combos stacked in rows 0 to 4.
     */
    public JComboBox getShanggangzhenghao() {
        return shanggangzhenghao;
    }

    /**
     * The displayed combo stays; the getter now returns an object not on screen.
     */
    public void setShanggangzhenghao(JComboBox shanggangzhenghao) {
        this.shanggangzhenghao = shanggangzhenghao;
    }

    /**
     * Returns the combo in column 3, row 1 of the 人员信息 tab.
     */
    public JComboBox getShanggangzhenghao2() {
        return shanggangzhenghao2;
    }

    /**
     * Reassigns only the field.
     */
    public void setShanggangzhenghao2(JComboBox shanggangzhenghao2) {
        this.shanggangzhenghao2 = shanggangzhenghao2;
    }

    /**
     * Returns the combo in column 3, row 2 of the 人员信息 tab.
     */
    public JComboBox getShanggangzhenghao3() {
        return shanggangzhenghao3;
    }

    /**
     * The original stays displayed with SAVE_KEY "shanggangzhenghao3".
     */
    public void setShanggangzhenghao3(JComboBox shanggangzhenghao3) {
        this.shanggangzhenghao3 = shanggangzhenghao3;
    }

    /**
     * Returns the combo in column 3, row 3 of the 人员信息 tab.
     */
    public JComboBox getShanggangzhenghao4() {
        return shanggangzhenghao4;
    }

    /**
     * Only the field changes.
     */
    public void setShanggangzhenghao4(JComboBox shanggangzhenghao4) {
        this.shanggangzhenghao4 = shanggangzhenghao4;
    }

    /**
     * Returns the combo in column 3, row 4 of the 人员信息 tab, the last shanggangzhenghao row.
     */
    public JComboBox getShanggangzhenghao5() {
        return shanggangzhenghao5;
    }

    /**
     * The displayed combo is unaffected.
     */
    public void setShanggangzhenghao5(JComboBox shanggangzhenghao5) {
        this.shanggangzhenghao5 = shanggangzhenghao5;
    }

    /**
     * Returns the combo in column 1, row 4 of the 工程信息 tab.
     */
    public JComboBox getShejidanwei() {
        return shejidanwei;
    }

    /**
     * Reassigns without touching the panel.
     */
    public void setShejidanwei(JComboBox shejidanwei) {
        this.shejidanwei = shejidanwei;
    }

    /**
     * Returns the combo in column 1, row 2 of the 人员信息 tab.
     */
    public JComboBox getShenheren() {
        return shenheren;
    }

    /**
     * The original combo keeps its SAVE_KEY and position.
     */
    public void setShenheren(JComboBox shenheren) {
        this.shenheren = shenheren;
    }

    /**
     * Returns the combo in column 3, row 3 of the 工程信息 tab, first in copyButton_shigong's list.
     */
    public JComboBox getShigongdanwei() {
        return shigongdanwei;
    }

    /**
     * Only the getter's result changes.
     */
    public void setShigongdanwei(JComboBox shigongdanwei) {
        this.shigongdanwei = shigongdanwei;
    }

    /**
     * Returns the combo in column 3, row 5 of the 人员信息 tab, below the five shanggangzhenghao
     * combos.
     */
    public JComboBox getShiyanren() {
        return shiyanren;
    }

    /**
     * The displayed combo stays in place.
     */
    public void setShiyanren(JComboBox shiyanren) {
        this.shiyanren = shiyanren;
    }

    /**
     * Returns the combo in column 3, row 6 of the 工程信息 tab.
     */
    public JComboBox getShoujiandanwei() {
        return shoujiandanwei;
    }

    /**
     * Reassigns only the field.
     */
    public void setShoujiandanwei(JComboBox shoujiandanwei) {
        this.shoujiandanwei = shoujiandanwei;
    }

    /**
     * Returns the combo in column 1, row 0 of the 工程信息 tab, with SAVE_KEY "weituobianhao".
     */
    public JComboBox getWeituobianhao() {
        return weituobianhao;
    }

    /**
     * The panel keeps the original combo and its key.
     */
    public void setWeituobianhao(JComboBox weituobianhao) {
        this.weituobianhao = weituobianhao;
    }

    /**
     * Returns the combo in column 1, row 1 of the 工程信息 tab, first in copyButton_weituoInfo's
     * copySource.
     */
    public JComboBox getWeituodanwei() {
        return weituodanwei;
    }

    /**
     * Only the field is replaced.
     */
    public void setWeituodanwei(JComboBox weituodanwei) {
        this.weituodanwei = weituodanwei;
    }

    /**
     * Returns the combo in column 1, row 5 of the 人员信息 tab.
     */
    public JComboBox getWeituoren() {
        return weituoren;
    }

    /**
     * The displayed combo is unaffected.
     */
    public void setWeituoren(JComboBox weituoren) {
        this.weituoren = weituoren;
    }

    /**
     * Returns the editable combo in column 3, row 2 of the 工程信息 tab. It is a JComboBox, not a
     * CalendarTextField, so values come back as combo items or typed text.
     */
    public JComboBox getWeituoriqi() {
        return weituoriqi;
    }

    /**
     * Reassigns only; the combo on the 工程信息 tab stays displayed.
     */
    public void setWeituoriqi(JComboBox weituoriqi) {
        this.weituoriqi = weituoriqi;
    }

    /**
     * Returns the combo in column 1, row 0 of the tab titled by bg.view.tab.yqxx, 250 px wide and
     * filled horizontally.
     */
    public JComboBox getYiqibianhao() {
        return yiqibianhao;
    }

    /**
     * The original stays on screen with SAVE_KEY "yiqibianhao".
     */
    public void setYiqibianhao(JComboBox yiqibianhao) {
        this.yiqibianhao = yiqibianhao;
    }

    /**
     * Returns the combo in column 7, row 0 of the tab titled by bg.view.tab.yqxx, the column that
     * takes that tab's spare width.
     */
    public JComboBox getYiqixinghao() {
        return yiqixinghao;
    }

    /**
     * Only the field changes.
     */
    public void setYiqixinghao(JComboBox yiqixinghao) {
        this.yiqixinghao = yiqixinghao;
    }

    /**
     * Returns the combo in column 3, row 1 of the 工程信息 tab.
     */
    public JComboBox getZhanghao() {
        return zhanghao;
    }

    /**
     * Reassigns without re-adding.
     */
    public void setZhanghao(JComboBox zhanghao) {
        this.zhanghao = zhanghao;
    }

    /**
     * Returns the read-only header field in column 5, row 2; only code can change its text.
     */
    public JTextField getZhengpanchalu() {
        return zhengpanchalu;
    }

    /**
     * The original field stays in header row 2.
     */
    public void setZhengpanchalu(JTextField zhengpanchalu) {
        this.zhengpanchalu = zhengpanchalu;
    }

    /**
     * Returns the combo in column 5, row 4 of the 人员信息 tab.
     */
    public JComboBox getZhuguanren() {
        return zhuguanren;
    }

    /**
     * The displayed combo is not replaced.
     */
    public void setZhuguanren(JComboBox zhuguanren) {
        this.zhuguanren = zhuguanren;
    }

    /**
     * Returns the combo in column 5, row 0 of the 人员信息 tab.
     */
    public JComboBox getZhujianren() {
        return zhujianren;
    }

    /**
     * Only the field is reassigned.
     */
    public void setZhujianren(JComboBox zhujianren) {
        this.zhujianren = zhujianren;
    }

    /**
     * Returns the read-only header field in column 3, row 1, whose initial text is only spaces,
     * not empty.
     */
    public JTextField getZongchedianshu() {
        return zongchedianshu;
    }

    /**
     * A replacement starts empty rather than with the spaces the original holds, and it is not
     * displayed.
     */
    public void setZongchedianshu(JTextField zongchedianshu) {
        this.zongchedianshu = zongchedianshu;
    }

    /**
     * Returns the combo in column 5, row 5 of the 人员信息 tab, the last name in
     * copyButton_renyuanInfo's copySource.
     */
    public JComboBox getRenyuan_jianzhengren() {
        return renyuan_jianzhengren;
    }

    /**
     * Reassigns only; the displayed combo keeps its key.
     */
    public void setRenyuan_jianzhengren(JComboBox renyuan_jianzhengren) {
        this.renyuan_jianzhengren = renyuan_jianzhengren;
    }

    /**
     * Returns the CalendarTextField in column 1, row 2 of the tab titled by bg.view.tab.yqxx,
     * listed last in copyButton_yiqiInfo's copySource.
     */
    public JTextField getYouxiaoqi() {
        return youxiaoqi;
    }

    /**
     * The original date field stays in column 1, row 2.
     */
    public void setYouxiaoqi(JTextField youxiaoqi) {
        this.youxiaoqi = youxiaoqi;
    }

    /**
     * Returns the combo in column 4, row 0 of the 检测信息 tab, 168 px wider than its natural size.
     */
    public JComboBox getYangpinbianhao() {
        return yangpinbianhao;
    }

    /**
     * Only the getter's result changes.
     */
    public void setYangpinbianhao(JComboBox yangpinbianhao) {
        this.yangpinbianhao = yangpinbianhao;
    }

    /**
     * Returns the combo in column 1, row 0 of the 检测信息 tab, the only name in copyButton_ysjlbh's
     * copySource.
     */
    public JComboBox getYuanshijiludanhao() {
        return yuanshijiludanhao;
    }

    /**
     * The displayed combo keeps its place beside copyButton_ysjlbh.
     */
    public void setYuanshijiludanhao(JComboBox yuanshijiludanhao) {
        this.yuanshijiludanhao = yuanshijiludanhao;
    }

    /**
     * Returns the combo in column 5, row 0 of the 工程信息 tab, directly above beizhu's scroll pane.
     */
    public JComboBox getHunnituzhonglei() {
        return hunnituzhonglei;
    }

    /**
     * Reassigns only; the original keeps SAVE_KEY "hunnituzhonglei".
     */
    public void setHunnituzhonglei(JComboBox hunnituzhonglei) {
        this.hunnituzhonglei = hunnituzhonglei;
    }

    /**
     * Returns the caption 混凝土种类 at column 4, row 0 of the 工程信息 tab.
     */
    public JLabel getHunnituzhonglei_label() {
        return hunnituzhonglei_label;
    }

    /**
     * The displayed caption is unchanged.
     */
    public void setHunnituzhonglei_label(JLabel hunnituzhonglei_label) {
        this.hunnituzhonglei_label = hunnituzhonglei_label;
    }

    /**
     * Returns the caption 总层数 at column 0, row 5 of the 检测信息 tab, anchored NORTHWEST so it stays
     * level with its combo in the tall last row.
     */
    public JLabel getZongcengshu_label() {
        return zongcengshu_label;
    }

    /**
     * Only the field is replaced.
     */
    public void setZongcengshu_label(JLabel zongcengshu_label) {
        this.zongcengshu_label = zongcengshu_label;
    }

    /**
     * Returns the combo in column 1, row 5 of the 检测信息 tab, whose row holds that tab's vertical
     * weight.
     */
    public JComboBox getZongcengshu() {
        return zongcengshu;
    }

    /**
     * Reassigns without moving the weight; the original combo stays in row 5.
     */
    public void setZongcengshu(JComboBox zongcengshu) {
        this.zongcengshu = zongcengshu;
    }

    /**
     * Returns the editable header field in column 3, row 0. It is a plain JTextField with no
     * SAVE_KEY.
     */
    public JTextField getBaogaomingcheng() {
        return baogaomingcheng;
    }

    /**
     * The header keeps showing the original field.
     */
    public void setBaogaomingcheng(JTextField baogaomingcheng) {
        this.baogaomingcheng = baogaomingcheng;
    }

    /**
     * Returns the icon-only button in header column 1, row 4. No listener is attached in this
     * class.
     */
    public JButton getSelectButton() {
        return selectButton;
    }

    /**
     * The displayed button stays; listeners added to a replacement would never fire from clicks on
     * screen.
     */
    public void setSelectButton(JButton selectButton) {
        this.selectButton = selectButton;
    }

    /**
     * Returns the CalendarTextField in header column 7, row 0, beside jLabel5.
     */
    public JTextField getShechanriqi() {
        return shechanriqi;
    }

    /**
     * Reassigns only; the original date field stays in row 0.
     */
    public void setShechanriqi(JTextField shechanriqi) {
        this.shechanriqi = shechanriqi;
    }

    /**
     * Returns the text area inside jScrollPane6 on the 工程信息 tab; there is no setter, so this is
     * always the displayed one.
     */
    public JTextArea getBeizhu() {
        return beizhu;
    }

    /**
     * Returns the editable header field in column 1, row 0. There is no setter, so the reference
     * is fixed.
     */
    public JTextField getBaogaobianhao() {
        return baogaobianhao;
    }

    /**
     * Returns the CalendarTextField in header column 5, row 0, typed as JTextField.
     */
    public JTextField getBaogaoriqi() {
        return baogaoriqi;
    }

    /**
     * Returns the non-editable combo on the last tab. It starts with no items and is the one combo
     * left without a SAVE_KEY.
     */
    public JComboBox getBujutu() {
        return bujutu;
    }

    /**
     * Returns the label inside jPanel2 that shows the image loaded in initComponents; setIcon on
     * it changes the displayed picture.
     */
    public JLabel getBujutuLabel() {
        return bujutuLabel;
    }

    /**
     * Returns the button in column 2, row 0 of the 检测信息 tab, whose copySource names only
     * yuanshijiludanhao.
     */
    public JButton getCopyButton_ysjlbh() {
        return copyButton_ysjlbh;
    }

    /**
     * Returns the pane added in header row 3. Tab indices follow the addTab order, 0 for 工程信息
     * through 4 for the tab titled by bg.view.tab.other, so inserting or reordering addTab calls
     * shifts the index of every later tab.
     */
    public JTabbedPane getTabbedPane() {
        return jTabbedPane1;
    }

    // Variables declaration
    private javax.swing.JTextField baogaobianhao;
    private javax.swing.JTextField baogaomingcheng;
    private javax.swing.JTextField baogaoriqi;
    private javax.swing.JTextArea beizhu;
    private javax.swing.JComboBox bianzhiren;
    private javax.swing.JLabel bianzhiren_label;
    private javax.swing.JComboBox bujutu;
    private javax.swing.JLabel bujutuLabel;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton copyButton_fujiaInfo;
    private javax.swing.JButton copyButton_jianceiInfo;
    private javax.swing.JButton copyButton_renyuanInfo;
    private javax.swing.JButton copyButton_shigong;
    private javax.swing.JButton copyButton_weituoInfo;
    private javax.swing.JButton copyButton_yiqiInfo;
    private javax.swing.JButton copyButton_ysjlbh;
    private javax.swing.JComboBox fuheren;
    private javax.swing.JLabel fuheren_label;
    private javax.swing.JTextField fupanchalu;
    private javax.swing.JComboBox fuzheren;
    private javax.swing.JLabel fuzheren_label;
    private javax.swing.JComboBox gongchengdizhi;
    private javax.swing.JLabel gongchengdizhi_label;
    private javax.swing.JComboBox gongchengmingcheng;
    private javax.swing.JLabel gongchengmingcheng_label;
    private javax.swing.JTextField hegelu;
    private javax.swing.JTextField hegeshu;
    private javax.swing.JLabel holdLabel;
    private javax.swing.JComboBox hunnituzhonglei;
    private javax.swing.JLabel hunnituzhonglei_label;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel69;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel75;
    private javax.swing.JLabel jLabel76;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextArea jianceibaogaojielun;
    private javax.swing.JLabel jianceibaogaojielun_label;
    private javax.swing.JTextArea jianceibaogaoshuoming;
    private javax.swing.JLabel jianceibaogaoshuoming_label;
    private javax.swing.JComboBox jianceididian;
    private javax.swing.JLabel jianceididian_label;
    private javax.swing.JComboBox jianceihuanjing;
    private javax.swing.JLabel jianceihuanjing_label;
    private javax.swing.JComboBox jianceileibie;
    private javax.swing.JLabel jianceileibie_label;
    private javax.swing.JComboBox jianceiren2;
    private javax.swing.JLabel jianceiren2_label;
    private javax.swing.JComboBox jianceiwendu;
    private javax.swing.JLabel jianceiwendu_label;
    /**
     * The only combo field declared with a type argument; erasure still gives it type
     * JComboBox.class, so the constructor's reflection check matches it like the raw-typed fields.
     */
    private javax.swing.JComboBox<String> jianceixingzhi;
    private javax.swing.JLabel jianceixingzhi_label;
    private javax.swing.JComboBox jianceiyuanyin;
    private javax.swing.JLabel jianceiyuanyin_label;
    /**
     * Declared as JTextField but assigned a CalendarTextField in initComponents, as are
     * jiandingriqi, youxiaoqi, shechanriqi and baogaoriqi.
     */
    private javax.swing.JTextField jiancheriqi;
    private javax.swing.JTextField jiandingriqi;
    private javax.swing.JLabel jiandingriqi_label;
    private javax.swing.JComboBox jiandingzhenghao;
    private javax.swing.JLabel jiandingzhenghao_label;
    private javax.swing.JComboBox jiandudanwei;
    private javax.swing.JLabel jiandudanwei_label;
    private javax.swing.JComboBox jianlidanwei;
    private javax.swing.JLabel jianlidanwei_label;
    private javax.swing.JComboBox jianshedanwei;
    private javax.swing.JLabel jianshedanwei_label;
    private javax.swing.JComboBox jianyanren1;
    private javax.swing.JLabel jianyanren1_label;
    private javax.swing.JComboBox jianzhengdanwei;
    private javax.swing.JLabel jianzhengdanwei_label;
    private javax.swing.JComboBox jiaoheren;
    private javax.swing.JLabel jiaoheren_label;
    private javax.swing.JLabel label;
    /**
     * Has no setter, so this reference never changes after initComponents; the same holds for
     * beizhu, baogaobianhao, baogaoriqi, bujutu, bujutuLabel, copyButton_ysjlbh, qitashuoming and
     * renyuan_jianzhengren_label.
     */
    private javax.swing.JTextField objectCount;
    private javax.swing.JComboBox pingdingfangshi;
    private javax.swing.JLabel pingdingfangshi_label;
    private javax.swing.JComboBox pizhunren;
    private javax.swing.JLabel pizhunren_label;
    private javax.swing.JComboBox qianfaren;
    private javax.swing.JLabel qianfaren_label;
    private javax.swing.JComboBox qitashuoming;
    private javax.swing.JComboBox renyuan_jianzhengren;
    private javax.swing.JLabel renyuan_jianzhengren_label;
    private javax.swing.JLabel ryxxHolder;
    private javax.swing.JButton selectButton;
    private javax.swing.JComboBox shanggangzhenghao;
    private javax.swing.JComboBox shanggangzhenghao2;
    private javax.swing.JLabel shanggangzhenghao2_label;
    private javax.swing.JComboBox shanggangzhenghao3;
    private javax.swing.JLabel shanggangzhenghao3_label;
    private javax.swing.JComboBox shanggangzhenghao4;
    private javax.swing.JLabel shanggangzhenghao4_label;
    private javax.swing.JComboBox shanggangzhenghao5;
    private javax.swing.JLabel shanggangzhenghao5_label;
    private javax.swing.JLabel shanggangzhenghao_label;
    private javax.swing.JTextField shechanriqi;
    private javax.swing.JComboBox shejidanwei;
    private javax.swing.JLabel shejidanwei_label;
    private javax.swing.JComboBox shenheren;
    private javax.swing.JLabel shenheren_label;
    private javax.swing.JComboBox shigongdanwei;
    private javax.swing.JLabel shigongdanwei_label;
    private javax.swing.JComboBox shiyanren;
    private javax.swing.JLabel shiyanren_label;
    private javax.swing.JComboBox shoujiandanwei;
    private javax.swing.JLabel shoujiandanwei_label;
    private javax.swing.JComboBox weituobianhao;
    private javax.swing.JLabel weituobianhao_label;
    private javax.swing.JComboBox weituodanwei;
    private javax.swing.JLabel weituodanwei_label;
    private javax.swing.JComboBox weituoren;
    private javax.swing.JLabel weituoren_label;
    private javax.swing.JComboBox weituoriqi;
    private javax.swing.JLabel weituoriqi_label;
    private javax.swing.JComboBox yangpinbianhao;
    private javax.swing.JLabel yangpinbianhao_label;
    private javax.swing.JComboBox yiqibianhao;
    private javax.swing.JLabel yiqibianhao_label;
    private javax.swing.JComboBox yiqixinghao;
    private javax.swing.JLabel yiqixinghao_label;
    private javax.swing.JTextField youxiaoqi;
    private javax.swing.JLabel yqxxHolder;
    private javax.swing.JComboBox yuanshijiludanhao;
    private javax.swing.JLabel yuanshijiludanhao_label;
    private javax.swing.JComboBox zhanghao;
    private javax.swing.JLabel zhanghao_label;
    private javax.swing.JTextField zhengpanchalu;
    private javax.swing.JComboBox zhuguanren;
    private javax.swing.JLabel zhuguanren_label;
    private javax.swing.JComboBox zhujianren;
    private javax.swing.JLabel zhujianren_label;
    private javax.swing.JComboBox zongcengshu;
    private javax.swing.JLabel zongcengshu_label;
    private javax.swing.JTextField zongchedianshu;
    // End of variables declaration
}

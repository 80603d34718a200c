/*
 * Builds a display-only panel in two columns. Each left-column caption is a JLabel whose text
 * comes from the com/jalvonor/resources/message bundle. Each right-column value is a JLabel that
 * starts as blank spaces. The constructor lays everything out once in a GridBagLayout, and the
 * panel itself never stores or updates any data. Other code fills in the values by calling setText
 * on the labels handed out by the getters. A caption and its value are tied together only by
 * sharing a gridy row, so moving one without the other breaks the pairing.
 */
package com.jalvonor.view;

import javax.swing.JLabel;

/**
 * Holds ten caption/value label pairs in rows 0 to 9, plus a text-less filler label in row 11.
 * Only the value labels have getters, so caption text cannot be changed from outside once built.
 */
public class ShujuwenjianshedingPanel extends javax.swing.JPanel {

    /**
     * Creates new form ShujuwenjianshedingPanel
     */
    public ShujuwenjianshedingPanel() {
        // Must run before any getter is used, because every label field stays null until
        // initComponents assigns it.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created before any is added, so the add calls below never see a null
        // field. jLabel11 is never given text and serves only as the vertical filler placed last.
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jianceidanwei = new javax.swing.JLabel();
        danweidizhi = new javax.swing.JLabel();
        youzhengbianma = new javax.swing.JLabel();
        lianxidianhua = new javax.swing.JLabel();
        jiandudianhua = new javax.swing.JLabel();
        jiandudanwei = new javax.swing.JLabel();
        tujianyijizhizhizhenghao = new javax.swing.JLabel();
        renkehao = new javax.swing.JLabel();
        jiliangrenzhengbianhao = new javax.swing.JLabel();
        jiliangrenzhengtou = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();

        // GridBagLayout places each label by its gridx/gridy cell, so the order of the add calls
        // below does not decide the order on screen.
        setLayout(new java.awt.GridBagLayout());

        // getBundle throws MissingResourceException if the bundle cannot be found, and getString
        // throws the same for a missing key. A missing resource therefore makes the constructor
        // fail instead of showing a blank caption.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/jalvonor/resources/message"); // NOI18N
        jLabel1.setText(bundle.getString("dwxx.dwmc")); // NOI18N
        // Caption column settings: gridx 0, anchored WEST with no fill and no weight, so each
        // caption keeps its natural width. The insets add 10 pixels above and to the left of each
        // row.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel1, gridBagConstraints);

        jLabel2.setText(bundle.getString("dwxx.dwdz")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_1 = new java.awt.GridBagConstraints();
        gridBagConstraints_1.gridx = 0;
        gridBagConstraints_1.gridy = 1;
        gridBagConstraints_1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_1.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel2, gridBagConstraints_1);

        jLabel3.setText(bundle.getString("dwxx.yzbm")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_2 = new java.awt.GridBagConstraints();
        gridBagConstraints_2.gridx = 0;
        gridBagConstraints_2.gridy = 2;
        gridBagConstraints_2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_2.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel3, gridBagConstraints_2);

        jLabel4.setText(bundle.getString("dwxx.lxdh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_3 = new java.awt.GridBagConstraints();
        gridBagConstraints_3.gridx = 0;
        gridBagConstraints_3.gridy = 3;
        gridBagConstraints_3.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_3.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel4, gridBagConstraints_3);

        jLabel5.setText(bundle.getString("dwxx.jddh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_4 = new java.awt.GridBagConstraints();
        gridBagConstraints_4.gridx = 0;
        gridBagConstraints_4.gridy = 4;
        gridBagConstraints_4.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_4.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel5, gridBagConstraints_4);

        jLabel6.setText(bundle.getString("dwxx.jddw")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_5 = new java.awt.GridBagConstraints();
        gridBagConstraints_5.gridx = 0;
        gridBagConstraints_5.gridy = 5;
        gridBagConstraints_5.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_5.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel6, gridBagConstraints_5);

        // Rows are not in creation order: jLabel7 goes to row 7 and jLabel10 to row 6. They line
        // up with jiliangrenzhengbianhao at row 7 and jiliangrenzhengtou at row 6 in the value
        // column.
        jLabel7.setText(bundle.getString("dwxx.rzbh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_6 = new java.awt.GridBagConstraints();
        gridBagConstraints_6.gridx = 0;
        gridBagConstraints_6.gridy = 7;
        gridBagConstraints_6.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_6.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel7, gridBagConstraints_6);

        jLabel8.setText(bundle.getString("dwxx.zjzzzh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_7 = new java.awt.GridBagConstraints();
        gridBagConstraints_7.gridx = 0;
        gridBagConstraints_7.gridy = 8;
        gridBagConstraints_7.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_7.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel8, gridBagConstraints_7);

        jLabel9.setText(bundle.getString("dwxx.rkh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_8 = new java.awt.GridBagConstraints();
        gridBagConstraints_8.gridx = 0;
        gridBagConstraints_8.gridy = 9;
        gridBagConstraints_8.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_8.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel9, gridBagConstraints_8);

        jLabel10.setText(bundle.getString("dwxx.rzt")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_9 = new java.awt.GridBagConstraints();
        gridBagConstraints_9.gridx = 0;
        gridBagConstraints_9.gridy = 6;
        gridBagConstraints_9.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints_9.insets = new java.awt.Insets(10, 10, 0, 0);
        add(jLabel10, gridBagConstraints_9);

        // Three spaces rather than an empty string. A JLabel with empty text and no icon has a
        // preferred height of only its insets, so its row would collapse until data arrives; the
        // spaces keep one line of text height.
        jianceidanwei.setText("   ");
        java.awt.GridBagConstraints gridBagConstraints_10 = new java.awt.GridBagConstraints();
        gridBagConstraints_10.gridx = 1;
        gridBagConstraints_10.gridy = 0;
        // Value column settings: fill HORIZONTAL with weightx 1.0 gives this column all the extra
        // width, while the caption column stays at its preferred width.
        gridBagConstraints_10.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // ipadx adds 100 pixels to this label's width, so while it holds three spaces it is about
        // 100 pixels plus the width of the spaces.
        gridBagConstraints_10.ipadx = 100;
        gridBagConstraints_10.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_10.weightx = 1.0;
        gridBagConstraints_10.insets = new java.awt.Insets(10, 10, 0, 10);
        add(jianceidanwei, gridBagConstraints_10);

        danweidizhi.setText("   ");
        java.awt.GridBagConstraints gridBagConstraints_11 = new java.awt.GridBagConstraints();
        gridBagConstraints_11.gridx = 1;
        gridBagConstraints_11.gridy = 1;
        gridBagConstraints_11.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // Most value labels use ipadx 427. A GridBagLayout column takes the preferred width of its
        // widest cell, so this padding, plus the text and the 20 pixels of left and right insets,
        // sets the preferred width of the value column.
        gridBagConstraints_11.ipadx = 427;
        gridBagConstraints_11.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_11.weightx = 1.0;
        gridBagConstraints_11.insets = new java.awt.Insets(10, 10, 0, 10);
        add(danweidizhi, gridBagConstraints_11);

        youzhengbianma.setText("   ");
        java.awt.GridBagConstraints gridBagConstraints_12 = new java.awt.GridBagConstraints();
        gridBagConstraints_12.gridx = 1;
        gridBagConstraints_12.gridy = 2;
        gridBagConstraints_12.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_12.ipadx = 427;
        gridBagConstraints_12.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_12.weightx = 1.0;
        gridBagConstraints_12.insets = new java.awt.Insets(10, 10, 0, 10);
        add(youzhengbianma, gridBagConstraints_12);

        lianxidianhua.setText("   ");
        java.awt.GridBagConstraints gridBagConstraints_13 = new java.awt.GridBagConstraints();
        gridBagConstraints_13.gridx = 1;
        gridBagConstraints_13.gridy = 3;
        gridBagConstraints_13.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_13.ipadx = 427;
        gridBagConstraints_13.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_13.weightx = 1.0;
        gridBagConstraints_13.insets = new java.awt.Insets(10, 10, 0, 10);
        add(lianxidianhua, gridBagConstraints_13);

        jiandudianhua.setText("   ");
        java.awt.GridBagConstraints gridBagConstraints_14 = new java.awt.GridBagConstraints();
        gridBagConstraints_14.gridx = 1;
        gridBagConstraints_14.gridy = 4;
        gridBagConstraints_14.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_14.ipadx = 427;
        gridBagConstraints_14.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_14.weightx = 1.0;
        gridBagConstraints_14.insets = new java.awt.Insets(10, 10, 0, 10);
        add(jiandudianhua, gridBagConstraints_14);

        jiandudanwei.setText("   ");
        java.awt.GridBagConstraints gridBagConstraints_15 = new java.awt.GridBagConstraints();
        gridBagConstraints_15.gridx = 1;
        gridBagConstraints_15.gridy = 5;
        gridBagConstraints_15.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_15.ipadx = 427;
        gridBagConstraints_15.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_15.weightx = 1.0;
        gridBagConstraints_15.insets = new java.awt.Insets(10, 10, 0, 10);
        add(jiandudanwei, gridBagConstraints_15);

        tujianyijizhizhizhenghao.setText("   ");
        java.awt.GridBagConstraints gridBagConstraints_16 = new java.awt.GridBagConstraints();
        gridBagConstraints_16.gridx = 1;
        gridBagConstraints_16.gridy = 8;
        gridBagConstraints_16.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // The smaller pads of 391 here and 388 for renkehao do not narrow the column, which is
        // already as wide as its 427-padded cells.
        gridBagConstraints_16.ipadx = 391;
        gridBagConstraints_16.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_16.weightx = 1.0;
        gridBagConstraints_16.insets = new java.awt.Insets(10, 10, 0, 10);
        add(tujianyijizhizhizhenghao, gridBagConstraints_16);

        // renkehao starts with four spaces instead of three. Because fill is HORIZONTAL, its
        // displayed width follows the column rather than the text length.
        renkehao.setText("    ");
        java.awt.GridBagConstraints gridBagConstraints_17 = new java.awt.GridBagConstraints();
        gridBagConstraints_17.gridx = 1;
        gridBagConstraints_17.gridy = 9;
        gridBagConstraints_17.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_17.ipadx = 388;
        gridBagConstraints_17.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_17.weightx = 1.0;
        gridBagConstraints_17.insets = new java.awt.Insets(10, 10, 0, 10);
        add(renkehao, gridBagConstraints_17);

        jiliangrenzhengbianhao.setText("   ");
        java.awt.GridBagConstraints gridBagConstraints_18 = new java.awt.GridBagConstraints();
        gridBagConstraints_18.gridx = 1;
        gridBagConstraints_18.gridy = 7;
        gridBagConstraints_18.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_18.ipadx = 391;
        gridBagConstraints_18.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_18.weightx = 1.0;
        gridBagConstraints_18.insets = new java.awt.Insets(10, 10, 0, 10);
        add(jiliangrenzhengbianhao, gridBagConstraints_18);

        jiliangrenzhengtou.setText("   ");
        java.awt.GridBagConstraints gridBagConstraints_19 = new java.awt.GridBagConstraints();
        gridBagConstraints_19.gridx = 1;
        gridBagConstraints_19.gridy = 6;
        gridBagConstraints_19.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints_19.ipadx = 427;
        gridBagConstraints_19.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_19.weightx = 1.0;
        gridBagConstraints_19.insets = new java.awt.Insets(10, 10, 0, 10);
        add(jiliangrenzhengtou, gridBagConstraints_19);

        // Filler cell: row 11 leaves row 10 empty. Its weighty of 1.0 is the only vertical weight
        // in the panel, so all extra height goes to this row. Without it, GridBagLayout would
        // center the ten rows vertically instead of packing them at the top.
        java.awt.GridBagConstraints gridBagConstraints_20 = new java.awt.GridBagConstraints();
        gridBagConstraints_20.gridx = 0;
        gridBagConstraints_20.gridy = 11;
        gridBagConstraints_20.ipadx = 100;
        gridBagConstraints_20.weighty = 1.0;
        add(jLabel11, gridBagConstraints_20);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel danweidizhi;
    /**
     * Caption labels jLabel1 to jLabel10 are reachable only inside this class; their text is set
     * once from the bundle.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jianceidanwei;
    private javax.swing.JLabel jiandudanwei;
    private javax.swing.JLabel jiandudianhua;
    private javax.swing.JLabel jiliangrenzhengbianhao;
    private javax.swing.JLabel jiliangrenzhengtou;
    private javax.swing.JLabel lianxidianhua;
    private javax.swing.JLabel renkehao;
    private javax.swing.JLabel tujianyijizhizhizhenghao;
    private javax.swing.JLabel youzhengbianma;
    // End of variables declaration//GEN-END:variables

    public JLabel getDanweidizhi() {
        // Returns the live label in row 1 of the value column, not a copy. setText on it changes
        // what the panel shows, and like other Swing updates it belongs on the event dispatch
        // thread.
        return danweidizhi;
    }

    /**
     * Returns the live value label in row 0, beside the jLabel1 caption.
     */
    public JLabel getJianceidanwei() {
        return jianceidanwei;
    }

    /**
     * Returns the live value label in row 5, beside the jLabel6 caption.
     */
    public JLabel getJiandudanwei() {
        return jiandudanwei;
    }

    /**
     * Returns the live value label in row 4, beside the jLabel5 caption.
     */
    public JLabel getJiandudianhua() {
        return jiandudianhua;
    }

    /**
     * Returns the live value label in row 7, beside the jLabel7 caption.
     */
    public JLabel getJiliangrenzhengbianhao() {
        return jiliangrenzhengbianhao;
    }

    /**
     * Returns the live value label in row 6, beside the jLabel10 caption.
     */
    public JLabel getJiliangrenzhengtou() {
        return jiliangrenzhengtou;
    }

    /**
     * Returns the live value label in row 3, beside the jLabel4 caption.
     */
    public JLabel getLianxidianhua() {
        return lianxidianhua;
    }

    /**
     * Returns the live value label in row 9, beside the jLabel9 caption.
     */
    public JLabel getRenkehao() {
        return renkehao;
    }

    /**
     * Returns the live value label in row 8, beside the jLabel8 caption.
     */
    public JLabel getTujianyijizhizhizhenghao() {
        return tujianyijizhizhizhenghao;
    }

    /**
     * Returns the live value label in row 2, beside the jLabel3 caption.
     */
    public JLabel getYouzhengbianma() {
        return youzhengbianma;
    }
}

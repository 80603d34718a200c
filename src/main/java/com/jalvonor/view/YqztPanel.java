/*
 * Builds a panel with three read-only text fields inside a sub-panel that has a titled, etched
 * border, and a button beside that sub-panel. Captions, title and button text all come from the
 * com/jalvonor/resources/message bundle. The panel only lays out components: it registers no
 * listener on the button and fills no field. Other code gets the fields and the button through the
 * getters, writes values with setText and attaches its own action to the button.
 */
package com.jalvonor.view;

import javax.swing.JButton;
import javax.swing.JTextField;

public class YqztPanel extends javax.swing.JPanel {

    /**
     * Creates new form YqztPanel
     */
    public YqztPanel() {
        // Must finish before any getter is used, because every component field is assigned only in
        // initComponents.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jPanel5 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        huitanyibianhao = new javax.swing.JTextField();
        anjiancishu = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        kaijicishu = new javax.swing.JTextField();
        readButton = new javax.swing.JButton();

        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/jalvonor/resources/message"); // NOI18N
        // The same bundle string titles this border and is reused as the accessible name at the
        // end, so a screen reader announces the group by its visible title.
        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), bundle.getString("yqzt.jbxx"))); // NOI18N
        jPanel5.setLayout(new java.awt.GridBagLayout());

        // Rows are set by gridy, not by add order: jLabel1 and huitanyibianhao are in row 0,
        // jLabel2 and kaijicishu in row 1, and jLabel4 and anjiancishu in row 2.
        jLabel4.setText(bundle.getString("yqzt.jbxx.ajcs")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_1 = new java.awt.GridBagConstraints();
        gridBagConstraints_1.gridx = 0;
        gridBagConstraints_1.gridy = 2;
        gridBagConstraints_1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_1.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(jLabel4, gridBagConstraints_1);

        jLabel1.setText(bundle.getString("yqzt.jbxx.yqbh")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_2 = new java.awt.GridBagConstraints();
        gridBagConstraints_2.gridx = 0;
        gridBagConstraints_2.gridy = 0;
        gridBagConstraints_2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_2.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(jLabel1, gridBagConstraints_2);

        // Not editable, so the user cannot change the value; its text is written only by code
        // through the getter. The preferred size of 100 by 23 plus ipadx 100 gives the field a
        // laid-out width of 200 pixels when there is room.
        huitanyibianhao.setEditable(false);
        huitanyibianhao.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_3 = new java.awt.GridBagConstraints();
        gridBagConstraints_3.gridx = 1;
        gridBagConstraints_3.gridy = 0;
        gridBagConstraints_3.ipadx = 100;
        gridBagConstraints_3.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_3.insets = new java.awt.Insets(10, 10, 0, 10);
        jPanel5.add(huitanyibianhao, gridBagConstraints_3);

        anjiancishu.setEditable(false);
        anjiancishu.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_4 = new java.awt.GridBagConstraints();
        gridBagConstraints_4.gridx = 1;
        gridBagConstraints_4.gridy = 2;
        gridBagConstraints_4.ipadx = 100;
        gridBagConstraints_4.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Only this last row has a 10-pixel bottom inset, which keeps the bottom field off the
        // border.
        gridBagConstraints_4.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel5.add(anjiancishu, gridBagConstraints_4);

        jLabel2.setText(bundle.getString("yqzt.jbxx.kjcs")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints_5 = new java.awt.GridBagConstraints();
        gridBagConstraints_5.gridx = 0;
        gridBagConstraints_5.gridy = 1;
        gridBagConstraints_5.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_5.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel5.add(jLabel2, gridBagConstraints_5);

        kaijicishu.setEditable(false);
        kaijicishu.setPreferredSize(new java.awt.Dimension(100, 23));
        java.awt.GridBagConstraints gridBagConstraints_6 = new java.awt.GridBagConstraints();
        gridBagConstraints_6.gridx = 1;
        gridBagConstraints_6.gridy = 1;
        gridBagConstraints_6.ipadx = 100;
        gridBagConstraints_6.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints_6.insets = new java.awt.Insets(10, 10, 0, 10);
        jPanel5.add(kaijicishu, gridBagConstraints_6);

        // readButton is not added to jPanel5; the GroupLayout below places it to the right of the
        // bordered panel.
        readButton.setText(bundle.getString("yqzt.jbxx.sx")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally: a container gap, then jPanel5 held at its preferred width because
        // PREFERRED_SIZE is both its minimum and maximum, then a fixed 61-pixel gap and the button
        // at its own size. Last comes a gap that can grow to Short.MAX_VALUE, so extra width
        // collects on the right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jPanel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(61, 61, 61).addComponent(readButton).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Vertically: the button and jPanel5 share a LEADING parallel group, so both line up at
        // the top. The trailing gap of at least 151 pixels grows to take any extra height, which
        // keeps the content at the top.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(readButton).addComponent(jPanel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(151, Short.MAX_VALUE)));

        jPanel5.getAccessibleContext().setAccessibleName(bundle.getString("yqzt.jbxx")); // NOI18N
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField anjiancishu;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JTextField huitanyibianhao;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JTextField kaijicishu;
    private javax.swing.JButton readButton;
    // End of variables declaration//GEN-END:variables

    public JTextField getAnjiancishu() {
        // Returns the live field in row 2 of jPanel5; code must set its text, since the user
        // cannot.
        return anjiancishu;
    }

    public JTextField getHuitanyibianhao() {
        // Returns the live field in row 0 of jPanel5.
        return huitanyibianhao;
    }

    public JTextField getKaijicishu() {
        // Returns the live field in row 1 of jPanel5.
        return kaijicishu;
    }

    public JButton getReadButton() {
        // Returns the button itself. Nothing in this class reacts to a click, so the caller must
        // add an ActionListener for the button to do anything.
        return readButton;
    }
}

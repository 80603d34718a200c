/*
 * Builds a form dialog whose labels and inputs sit on a three-column GridBagLayout, with most
 * label text read from the message resource bundle and two buttons in the right column. The
 * constructor runs initComponents, which creates every component, places each one by explicit grid
 * coordinates and finally packs the window. It then makes addButton the default button. Two inputs
 * are formatted text fields whose edits pass through an IntNumberFilter. Entered values and the
 * buttons are reached through public fields and getter methods, and main shows the dialog on its
 * own under the Nimbus look and feel.
 */
package com.jalvonor.view;

import com.jalvonor.util.CalendarTextField;
import com.jalvonor.util.IntNumberFilter;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.InternationalFormatter;

/**
 * Every component is held in a field so that the getters and, for public fields, outside code can
 * reach the same widget that the layout displays.
 */
public class GoujianAddWizardDialog extends JDialog {
/** Creates new form GoujianAddWizardDialog */
    public GoujianAddWizardDialog(Frame parent, boolean modal) {
        // The call to super must come first; parent becomes the owner, and modal decides whether
        // setVisible(true) blocks the caller until the dialog closes.
        super(parent, modal);
        initComponents();
        // Has to run after initComponents, because addButton is null until then; once it is set,
        // pressing Enter in a text field of this root pane activates addButton.
        this.getRootPane().setDefaultButton(addButton);
    }

    /**
     * Creates all components first, then configures and adds them one at a time. The add order
     * does not matter because each GridBagConstraints carries an explicit gridx and gridy: column
     * 0 holds labels, column 1 the inputs and column 2 the buttons, across rows 0 to 10.
     */
    private void initComponents(){
        shejihoudu2=new JTextField();
        jLabel13=new JLabel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        louhao = new JTextField();
        jLabel3 = new JLabel();
        danyuanhao = new JTextField();
        jLabel4 = new JLabel();
        goujianmingcheng = new JTextField();
        addButton = new JButton();
        cancelButton = new JButton();
        jLabel5 = new JLabel();
        louceng = new JTextField();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        // CalendarTextField is stored in JTextField fields, so it is a JTextField subtype, and the
        // getters expose it only as that type.
        shengchariqi = new CalendarTextField();
        jLabel9 = new JLabel();
        cheshiriqi = new CalendarTextField();
        jComboBoxType = new JComboBox();
        jLabel11 = new JLabel();
        hegelu = new JTextField();
        // The DecimalFormat pattern has no fraction digits, so a committed value such as 12.6 is
        // shown as 13 under DecimalFormat's default HALF_EVEN rounding. Overriding
        // getDocumentFilter makes the formatter install this IntNumberFilter on the field's
        // document, so every insert, remove and replace goes through it. The filter is kept in a
        // field, so each call returns the same instance.
        shejihoudu=new JFormattedTextField(new InternationalFormatter(new DecimalFormat("#####")){
            private DocumentFilter filter = new IntNumberFilter();
            @Override
            protected DocumentFilter getDocumentFilter() {
                // 重写此方法并返回我们定制的 DocumentFilter
                return filter;
            }
        });
        // Built the same way as shejihoudu but with its own formatter and filter, since a
        // formatter is installed on one field at a time.
        cheshidianshu=new JFormattedTextField(new InternationalFormatter(new DecimalFormat("#####")){
            private DocumentFilter filter = new IntNumberFilter();
            @Override
            protected DocumentFilter getDocumentFilter() {
                // 重写此方法并返回我们定制的 DocumentFilter
                return filter;
            }
        });
        gjs = new JTextField();
        jLabel10 = new JLabel();

        jLabel13.setText("设计厚度：");

        // Closing through the window frame disposes the dialog instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The dialog has a fixed size: the size computed by pack at the end of this method is the
        // only one it gets.
        setResizable(false);
        getContentPane().setLayout(new GridBagLayout());

        // The bundle and every key looked up below must exist; otherwise ResourceBundle throws
        // MissingResourceException, which escapes the constructor.
        ResourceBundle r=ResourceBundle.getBundle("com/jalvonor/resources/message");

        // jLabel1 goes in row 1, below the row-0 label; the combo box that fills the cell beside
        // it is added much later.
        jLabel1.setText(r.getString("gj.type"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Top and left insets of 10 space each row from the one above and from the window edge;
        // every column-0 label uses this pattern.
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel1, gridBagConstraints);

        jLabel2.setText(r.getString("gj.lh"));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel2, gridBagConstraints1);

        louhao.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        // The preferred width of 150 plus an ipadx of 150 makes each input about 300 px wide,
        // because GridBagLayout adds ipadx to the component's preferred width; fill HORIZONTAL
        // then stretches the input to the column width.
        gridBagConstraints2.ipadx = 150;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(louhao, gridBagConstraints2);

        jLabel3.setText(r.getString("gj.dyh"));
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 3;
        gridBagConstraints3.anchor = GridBagConstraints.WEST;
        gridBagConstraints3.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel3, gridBagConstraints3);

        danyuanhao.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 3;
        gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.ipadx = 150;
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        gridBagConstraints4.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(danyuanhao, gridBagConstraints4);

        jLabel4.setText(r.getString("gj.name"));
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        // This is row 0, the top row, even though rows 1 to 3 were added first; gridy decides the
        // position, not the add order.
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel4, gridBagConstraints5);

        goujianmingcheng.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.ipadx = 150;
        gridBagConstraints6.anchor = GridBagConstraints.WEST;
        gridBagConstraints6.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(goujianmingcheng, gridBagConstraints6);

        // The mnemonic is fixed to S whatever text the bundle supplies; if that text has no S, no
        // letter is underlined, but the key still triggers the button.
        addButton.setMnemonic('S');
        addButton.setText(r.getString("common.save"));
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 2;
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
        // The buttons carry the only non-zero right insets in the layout, which gives the dialog
        // its right margin. The NORTHWEST anchor keeps each button at the top of its row.
        gridBagConstraints7.insets = new java.awt.Insets(10, 10, 0, 10);
        getContentPane().add(addButton, gridBagConstraints7);

        cancelButton.setMnemonic('C');
        cancelButton.setText(r.getString("common.cancel"));
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 2;
        gridBagConstraints8.gridy = 1;
        gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints8.insets = new java.awt.Insets(10, 10, 0, 10);
        getContentPane().add(cancelButton, gridBagConstraints8);

        jLabel5.setText(r.getString("gj.lc"));
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 4;
        gridBagConstraints9.anchor = GridBagConstraints.WEST;
        gridBagConstraints9.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel5, gridBagConstraints9);

        louceng.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 4;
        gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.ipadx = 150;
        gridBagConstraints10.anchor = GridBagConstraints.WEST;
        gridBagConstraints10.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(louceng, gridBagConstraints10);

        jLabel6.setText(r.getString("gj.sjhd"));
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        // Row 6. Row 5 is filled further down by gjs and jLabel10, so rows are not added in order.
        gridBagConstraints12.gridy = 6;
        gridBagConstraints12.anchor = GridBagConstraints.WEST;
        gridBagConstraints12.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel6, gridBagConstraints12);

        jLabel7.setText(r.getString("gj.cdgs"));
        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 7;
        gridBagConstraints13.anchor = GridBagConstraints.WEST;
        gridBagConstraints13.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel7, gridBagConstraints13);

        jLabel8.setText(r.getString("gj.scrq"));
        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 0;
        gridBagConstraints14.gridy = 9;
        gridBagConstraints14.anchor = GridBagConstraints.WEST;
        gridBagConstraints14.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel8, gridBagConstraints14);

        shengchariqi.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 1;
        gridBagConstraints16.gridy = 9;
        gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints16.ipadx = 150;
        gridBagConstraints16.anchor = GridBagConstraints.WEST;
        gridBagConstraints16.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(shengchariqi, gridBagConstraints16);

        jLabel9.setText(r.getString("gj.jcrq"));
        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 0;
        gridBagConstraints17.gridy = 10;
        gridBagConstraints17.anchor = GridBagConstraints.WEST;
        // Row 10 is the last row, so a bottom inset of 10 here and on cheshiriqi gives the dialog
        // its bottom margin.
        gridBagConstraints17.insets = new java.awt.Insets(10, 10, 10, 0);
        getContentPane().add(jLabel9, gridBagConstraints17);

        cheshiriqi.setPreferredSize(new Dimension(150, 23));

        GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
        gridBagConstraints28.gridx = 1;
        gridBagConstraints28.gridy = 10;
        gridBagConstraints28.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints28.ipadx = 150;
        gridBagConstraints28.anchor = GridBagConstraints.WEST;
        gridBagConstraints28.insets = new java.awt.Insets(10, 10, 10, 0);
        getContentPane().add(cheshiriqi, gridBagConstraints28);

        // A DefaultComboBoxModel built from a non-empty array selects its first element, so the
        // first of these ten strings is selected until the user picks another.
        jComboBoxType.setModel(new DefaultComboBoxModel(new String[] {"现浇板","现浇墙","现浇梁","现浇注","预制板","预制墙板","预制梁","预制柱","预制桁架","其他"}));
        jComboBoxType.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
        gridBagConstraints29.gridx = 1;
        gridBagConstraints29.gridy = 1;
        gridBagConstraints29.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints29.ipadx = 150;
        gridBagConstraints29.anchor = GridBagConstraints.WEST;
        gridBagConstraints29.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jComboBoxType, gridBagConstraints29);

        jLabel11.setText(r.getString("gj.hgl"));
        GridBagConstraints gridBagConstraints10s = new GridBagConstraints();
        gridBagConstraints10s.gridx = 0;
        gridBagConstraints10s.gridy = 8;
        gridBagConstraints10s.anchor = GridBagConstraints.WEST;
        gridBagConstraints10s.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel11, gridBagConstraints10s);

        hegelu.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints11s = new GridBagConstraints();
        gridBagConstraints11s.gridx = 1;
        gridBagConstraints11s.gridy = 8;
        gridBagConstraints11s.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints11s.ipadx = 150;
        gridBagConstraints11s.anchor = GridBagConstraints.WEST;
        gridBagConstraints11s.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(hegelu, gridBagConstraints11s);

        shejihoudu.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints12s = new GridBagConstraints();
        gridBagConstraints12s.gridx = 1;
        gridBagConstraints12s.gridy = 6;
        gridBagConstraints12s.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints12s.ipadx = 150;
        gridBagConstraints12s.anchor = GridBagConstraints.WEST;
        gridBagConstraints12s.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(shejihoudu, gridBagConstraints12s);

        cheshidianshu.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints13s = new GridBagConstraints();
        gridBagConstraints13s.gridx = 1;
        gridBagConstraints13s.gridy = 7;
        gridBagConstraints13s.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints13s.ipadx = 150;
        gridBagConstraints13s.anchor = GridBagConstraints.WEST;
        gridBagConstraints13s.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(cheshidianshu, gridBagConstraints13s);

        gjs.setPreferredSize(new Dimension(150, 23));
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.gridy = 5;
        gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.ipadx = 150;
        gridBagConstraints11.anchor = GridBagConstraints.WEST;
        gridBagConstraints11.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(gjs, gridBagConstraints11);

        jLabel10.setText(r.getString("gj.gjs"));
        GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
        gridBagConstraints30.gridx = 0;
        gridBagConstraints30.gridy = 5;
        gridBagConstraints30.anchor = GridBagConstraints.WEST;
        gridBagConstraints30.insets = new java.awt.Insets(10, 10, 0, 0);
        getContentPane().add(jLabel10, gridBagConstraints30);

        // This must stay last. pack sizes the dialog to the preferred sizes of everything added
        // above, and because the dialog cannot be resized, a component added afterwards would have
        // to fit into the existing size.
        pack();
    }

    // Set look and feel.
    public static void main(String args[]) {
        try {
            // Nimbus is applied only if it is installed; when no installed look and feel has that
            // name, the loop ends with no change and the current look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure is logged at SEVERE and startup continues with the current look and
            // feel, so the dialog still opens.
            Logger.getLogger(GoujianAddWizardDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(GoujianAddWizardDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(GoujianAddWizardDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(GoujianAddWizardDialog.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // invokeLater runs the construction on the event dispatch thread, as Swing
                // requires for its components. The new JFrame is never shown and serves only as
                // the dialog's owner.
                GoujianAddWizardDialog dialog = new GoujianAddWizardDialog(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    // JDialog notifies window listeners before applying its default close
                    // operation, so this ends the JVM instead of merely disposing the dialog.
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                // Because the dialog is modal, this call does not return until the dialog is
                // closed.
                dialog.setVisible(true);
            }
        });
    }

    /**
     * The public fields hand outside code the same live components that the getters return.
     * Assigning a new object to one of them does not change what the layout shows.
     */
    public JButton addButton;
    private JFormattedTextField cheshidianshu;
    public JTextField cheshiriqi;
    public JTextField danyuanhao;
    public JButton cancelButton;
    private JTextField gjs;
    public JTextField goujianmingcheng;
    public JTextField hegelu;
    private JComboBox jComboBoxType;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    public JTextField louceng;
    public JTextField louhao;
    private JFormattedTextField shejihoudu;
    public JTextField shejihoudu2;
    public JTextField shengchariqi;


    

    /**
     * The declared return type is JTextField, but the object is the formatted field built in
     * initComponents, so callers can cast it back to JFormattedTextField to use getValue.
     */
    public  JTextField getCheshidianshu() {
        return cheshidianshu;
    }

    /**
     * Only the reference is swapped; the component already in the content pane stays on screen.
     * After this call the getter returns an object the user is not editing, and the same holds for
     * every setter below.
     */
    public  void setCheshidianshu(JFormattedTextField cheshidianshu) {
        this.cheshidianshu = cheshidianshu;
    }

    public  JTextField getCheshiriqi() {
        return cheshiriqi;
    }

    public  void setCheshiriqi(JTextField cheshiriqi) {
        this.cheshiriqi = cheshiriqi;
    }

    public  JTextField getDanyuanhao() {
        return danyuanhao;
    }

    public  void setDanyuanhao(JTextField danyuanhao) {
        this.danyuanhao = danyuanhao;
    }

    public  JTextField getGoujianmingcheng() {
        return goujianmingcheng;
    }

    public  void setGoujianmingcheng(JTextField goujianmingcheng) {
        this.goujianmingcheng = goujianmingcheng;
    }



    /**
     * Like getCheshidianshu, this returns the formatted field typed as JTextField, so a cast is
     * needed to read its parsed value.
     */
    public  JTextField getShejihoudu() {
        return shejihoudu;
    }

    public  void setShejihoudu(JFormattedTextField shejihoudu) {
        this.shejihoudu = shejihoudu;
    }

    public  JTextField getShengchariqi() {
        return shengchariqi;
    }

    public  void setShengchariqi(JTextField shengchariqi) {
        this.shengchariqi = shengchariqi;
    }

    public  JTextField getLouceng() {
        return louceng;
    }

    public  void setLouceng(JTextField louceng) {
        this.louceng = louceng;
    }

    public  JTextField getLouhao() {
        return louhao;
    }

    public  void setLouhao(JTextField louhao) {
        this.louhao = louhao;
    }

    /**
     * Returns the raw JComboBox; getSelectedItem returns one of the ten fixed strings typed as
     * Object.
     */
    public  JComboBox getjComboBoxType() {
        return jComboBoxType;
    }

    public  void setjComboBoxType(JComboBox jComboBoxType) {
        this.jComboBoxType = jComboBoxType;
    }

    public JTextField getHegelu() {
        return hegelu;
    }

    public void setHegelu(JTextField hegelu) {
        this.hegelu = hegelu;
    }

    /**
     * gjs has a getter but no setter and is private, so only code inside this class can replace
     * it.
     */
    public JTextField getGjs() {
        return gjs;
    }

}

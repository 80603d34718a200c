/*
 * A modal Yes/No/Cancel dialog over the application's main frame: callers set the message, icon
 * and button texts or visibility, then showDialog blocks until a button or the close box hides the
 * dialog and returns the chosen option. Each button's listener stores its constant in option
 * before hiding the dialog, which is how showDialog learns the choice.
 */
package com.jalvonor.util;

import com.jalvonor.HtyclientView;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OptionDialog extends JDialog implements ActionListener
{
    /**
     * 是
     */
    public static final int YES_OPTION = 0;
    /**
     * 否
     */
    public static final int NO_OPTION = 1;
    /**
     * 取消
     */
    public static final int CANCEL_OPTION = 2;
    /**
     * Starts as NO_OPTION, so closing the dialog with the window's close box answers "no". It is
     * never reset, so a dialog shown again keeps the previous choice unless a button is pressed.
     */
    private int option = NO_OPTION;
    private JButton cancelButton;
    private JLabel iconLabel;
    private JPanel buttonPanel;
    private JLabel messageLabel;
    private JButton noButton;
    private JButton yesButton;

    /** Creates new form OptionDialog */
    public OptionDialog()
    {
        // true makes the dialog modal, which is what lets showDialog block until the choice is
        // made.
        super(HtyclientView.getView().getFrame(), true);
        initComponents();
        // Centring comes after initComponents, because its pack gives the dialog the size that
        // centring needs.
        DialogUtil.setDialogCenter(this);
        yesButton.addActionListener(this);
        noButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // Packs again after the listeners are added, to match the final preferred sizes.
        pack();
    }

    /**
     * 设置图标
     * 
     */
    public void setIcon(Icon icon)
    {
        this.iconLabel.setIcon(icon);
    }

    /**
     * 设置是按钮的文本
     * 
     */
    public void setYesButtonText(String yesText)
    {
        yesButton.setText(yesText);
    }
    /**
     * 设置否按钮的文本
     * 
     */
    public void setNoButtonText(String noText)
    {
        noButton.setText(noText);
    }
    /**
     * 设置取消按钮的文本
     * 
     */
    public void setCancelButtonText(String cancelText)
    {
        cancelButton.setText(cancelText);
    }

    /**
     * 设置是按钮是否可见
     * 
     */
    public void setYesButtonVisible(boolean isShow)
    {
        yesButton.setVisible(isShow);
    }
    /**
     * 设置否按钮是否可见
     * 
     */
    public void setNoButtonVisible(boolean isShow)
    {
        noButton.setVisible(isShow);
    }
    /**
     * 设置取消按钮是否可见
     * 
     */
    public void setCancelButtonVisible(boolean isShow)
    {
        cancelButton.setVisible(isShow);
    }

    /**
     * 设置提示消息
     * 
     */
    public void setMessage(String msg)
    {
        this.messageLabel.setText(msg);
    }

    /**
     * 显示对话框
     * 
     */
    public int showDialog()
    {
        // For a modal dialog this call returns only after actionPerformed or the close box hides
        // it.
        setVisible(true);
        return option;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Sources are compared by identity with the three buttons; any other source leaves option
        // unchanged but still hides the dialog.
        if (e.getSource() == yesButton)
        {
            option = YES_OPTION;
        }
        else if (e.getSource() == noButton)
        {
            option = NO_OPTION;
        }
        else if (e.getSource() == cancelButton)
        {
            option = CANCEL_OPTION;
        }
        // Hiding, not disposing, ends the blocking setVisible call in showDialog.
        setVisible(false);
    }

    private void initComponents()
    {
        this.buttonPanel = new JPanel();
        this.yesButton = new JButton();
        this.noButton = new JButton();
        this.cancelButton = new JButton();
        this.messageLabel = new JLabel();
        this.iconLabel = new JLabel();

        // The close box disposes the dialog without calling actionPerformed, so option keeps its
        // current value.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The title comes from the message resource bundle, so a missing bundle or key makes the
        // constructor fail with a MissingResourceException.
        setTitle(ResourceBundle.getBundle("com/jalvonor/resources/message").getString("updateSoft.option.title"));
        getContentPane().setLayout(new GridBagLayout());

        buttonPanel.setLayout(new GridBagLayout());

        yesButton.setMnemonic('Y');
        yesButton.setText("是(Y)");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The yes button alone has weightx 1 and anchors EAST, so the extra width goes to its left
        // and the three buttons sit at the right.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        buttonPanel.add(yesButton, gridBagConstraints);

        noButton.setMnemonic('N');
        noButton.setText("否(N)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        buttonPanel.add(noButton, gridBagConstraints);

        cancelButton.setMnemonic('C');
        cancelButton.setText("取消(C)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        buttonPanel.add(cancelButton, gridBagConstraints);

        // The content pane is a 2x2 grid: icon at column 0 and message at column 1 in row 0, with
        // the button panel across both columns in row 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        getContentPane().add(buttonPanel, gridBagConstraints);

        messageLabel.setText("是否要升级？");
        messageLabel.setPreferredSize(new Dimension(72, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // ipadx and ipady add to the label's minimum size of 72x50, so the message area is at
        // least about 322x100 pixels.
        gridBagConstraints.ipadx = 250;
        gridBagConstraints.ipady = 50;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(messageLabel, gridBagConstraints);

        iconLabel.setPreferredSize(new Dimension(50, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 50;
        gridBagConstraints.ipady = 50;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        // The icon cell is at least 100x100 pixels (a preferred size of 50 plus 50 of internal
        // padding), even when no icon is set.
        getContentPane().add(iconLabel, gridBagConstraints);

        pack();
    }
}

/*
 * Lets the user pick which report folder is used. The constructor loads system config, remembers
 * its report path, fills a combo box with subdirectory names from the report directory and from a
 * "report" folder in local storage, then shows a modal dialog. One listener serves both buttons:
 * OK writes the selected name into the config and stores it, and Cancel disposes without saving.
 * The constructor blocks until the dialog is disposed.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.Gjyclient;

import com.jalvonor.HtyclientView;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.util.DataBindUtil;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.ReportUtil;
import com.jalvonor.view.tool.ReportSettingDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;

/**
 * 报表设置
 * 
 * 
 */
public class ReportSettingController implements ItemListener, ActionListener {
    private ReportSettingDialog view = null;
    /**
     * The window that is actually shown and disposed. The view is placed in it as the content
     * pane.
     */
    private JDialog dialog = null;
    private SystemConfigObject settings;
    /**
     * Saved path from the config. genReports compares folder names with it to choose which entry
     * starts selected.
     */
    private String reportPath = null;


    DefaultComboBoxModel<String> model = null;

    public ReportSettingController() {
        view = new ReportSettingDialog(HtyclientView.getView().getFrame(), true);
        dialog = new JDialog(HtyclientView.getView().getFrame(), true);
        dialog.setContentPane(view);
        settings = Gjyclient.prefs.loadSysConfig();
        reportPath = settings.getReportPath();

        // Must run before setVisible, because the modal dialog blocks the constructor.
        initData();

        dialog.setTitle(HtyclientView.getView().getResource("bg.tp.title"));
        dialog.pack();
        DialogUtil.setDialogCenter(dialog);
        dialog.setVisible(true);
    }

    public void initData() {
        // 添加监听
        view.getPrintYuanshijiludan().addItemListener(this);
        view.getOkButton().addActionListener(this);
        view.getCancelButton().addActionListener(this);
        // 绑定数据
        DataBindUtil.bind(settings, view);

        // A new model replaces the combo box's own model, and genReports fills it. The saved path
        // is matched here rather than through the binding.
        model = new DefaultComboBoxModel<>();
        view.getReportPath().setModel(model);
        genReports();
    }

    /**
     * 加载报表列表
     */
    private void genReports() {
        // Cleared first so that a repeated call does not list folders twice.
        model.removeAllElements();
        // 读取报表目录
        File reportDir = ReportUtil.getReportDir();
        // With no report directory, an error is shown and the list stays empty.
        if (reportDir == null) {
            DialogUtil.showErrorDialog("报表读取失败");
            return;
        }

        FileFilter filter = new FileFilter() {

            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        };

        File[] files = reportDir.listFiles(filter);
        // 排序
        Arrays.sort(files);

        for (int i = 0; i < files.length; i++) {
            final String name = files[i].getName();
            model.addElement(name);
            // If no name matches the saved path, the model keeps its default selection, which is
            // the first element added.
            if (name.equals(reportPath)) {
                model.setSelectedItem(name);
            }
        }
        try {
            File extReport = HtyclientView.getView().getStorage().getFile("report");
            if (extReport.exists()) {
                // Folders from storage are added after the built-in ones and are not sorted. A
                // name found in both places appears twice.
                files = extReport.listFiles(filter);
                for (int i = 0; i < files.length; i++) {
                    final String name = files[i].getName();
                    model.addElement(name);
                    if (name.equals(reportPath)) {
                        model.setSelectedItem(name);
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    public void save() {
        String path = (String) view.getReportPath().getSelectedItem();
        settings.setReportPath(path);

        Gjyclient.prefs.store(settings);
        // The dialog is disposed only after the config has been stored.
        dialog.dispose();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == view.getOkButton()) {
            save();
        } else {
            dialog.dispose();
        }
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
    }
}

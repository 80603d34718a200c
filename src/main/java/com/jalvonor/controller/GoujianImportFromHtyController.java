/*
 * Runs a modal dialog that reads stored records from an instrument over a serial port and adds
 * them to GoujianModel and the tree view. The constructor builds the view and subscribes to the
 * task monitor, so that task started, done, message and progress events drive the progress bar. It
 * then wires the buttons and calls refresh, which finds the port and reads the device model string
 * and the record count in a background task. add checks the chosen range against that count and
 * starts a second task that reads, calculates and registers each record. The port found by refresh
 * is kept in a field and reused by add and restoreOrClear, and each of these tasks closes the port
 * in finally.
 */
package com.jalvonor.controller;

import com.jalvonor.Constant;
import com.jalvonor.HtyObjectPropertyChangeListener;
import com.jalvonor.BaseTask;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.CalculateUtil;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.FileSaveAndOpenUtil;
import com.jalvonor.util.SerailService;
import com.jalvonor.util.SerialUtil;
import com.jalvonor.util.StringUtil;
import com.jalvonor.view.GoujianViewInHty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class GoujianImportFromHtyController implements ItemListener, PropertyChangeListener {
    private static Logger logger = Logger.getLogger(GoujianImportFromHtyController.class);

    private GoujianViewInHty view = null;
    /**
     * Record count reported by the last refresh, or 0 if no device was found, the read failed or
     * the model was rejected; add refuses to import while it is below 1.
     */
    private Integer totalGoujian = null;
    /**
     * Device model: the first comma-separated token of the version reply, or empty if the reply
     * was blank or had no '.'.
     */
    private String yqxh = "";

    /**
     * Set by cancel and checked before each record read in the import loop, so closing the dialog
     * stops reading after the current record.
     */
    private boolean canceled;
    /**
     * True only while an import task runs; cancel uses it to ask for confirmation before closing
     * mid-import.
     */
    private boolean isImport;
    /**
     * Port found by the last successful detection; stays null until then, and restoreOrClear
     * reports no device while it is null.
     */
    private String port = null;

    public GoujianImportFromHtyController() {
        view = new GoujianViewInHty(HtyclientView.getView().getFrame(), true);
        HtyclientView.getView().getTaskMonitor().addPropertyChangeListener(this);

        DialogUtil.setDialogCenter(view);

        init();
        refresh();

        // The dialog is modal, so setVisible blocks here until it is disposed; init and refresh
        // must run before it.
        view.setVisible(true);
    }

    public void init() {
        view.okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                add();
            }
        });
        view.cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });

        view.refreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });

        view.restoreButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                restoreOrClear(true);
            }
        });

        view.clearButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                restoreOrClear(false);
            }
        });

        // Removes the listener when the dialog is disposed, so that later tasks no longer update a
        // closed view.
        view.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                HtyclientView.getView().getTaskMonitor().removePropertyChangeListener(GoujianImportFromHtyController.this);
            }
        });

        view.someGoujianRadioButton.addItemListener(this);
        view.allGoujianRadioButton.addItemListener(this);
        // Selecting "all" here fires itemStateChanged, which hides the range fields at start.
        view.allGoujianRadioButton.setSelected(true);
    }

    /**
     * Shows the from/to fields only while the partial-range option is selected; both radio buttons
     * share this handler.
     */
    public void itemStateChanged(ItemEvent e) {
        boolean selected = view.someGoujianRadioButton.isSelected();

        view.fromLabel.setVisible(selected);
        view.fromTextField.setVisible(selected);
        view.toLabel.setVisible(selected);
        view.toTextField.setVisible(selected);
    }

    /**
     * 重连
     */
    private void refresh() {
        // Reset first so that add refuses to import while detection is still running or after it
        // fails.
        totalGoujian = 0;
        view.okButton.setEnabled(false);
        view.refreshButton.setEnabled(false);

        BaseTask task = new BaseTask<Integer, Void>() {
            @Override
            protected Integer doInBackground() {
                try {
                    // detect
                    String detectPort = SerailService.getInstance().detectPort();
                    // With no device the task shows an error and falls through to return 0,
                    // leaving port unchanged.
                    if (detectPort != null) {
                        port = detectPort;
                        SerialUtil.get().openPort(detectPort, Constant.baudRate);//打开端口

                        String version = SerailService.getInstance().readUpdateVersion();
                        // Only a non-blank reply containing '.' is parsed; for "A.1, B" split on
                        // ',' gives "A.1" as yqxh.
                        if (StringUtils.isNotBlank(version) && version.contains(".")) {
                            if (logger.isDebugEnabled()) {
                                logger.debug("楼板仪型号：" + version);
                            }

                            String[] split = version.split(",");
                            yqxh = split[0].trim();
                        } else {
                            yqxh = "";
                        }


                        int goujianshu = SerailService.getInstance().readGoujianshu();
                        // Runs after the count is read; the port is closed in finally whether or
                        // not detection succeeded.
                        SerailService.getInstance().writeTime();
                        totalGoujian = goujianshu;
                        return goujianshu;
                    } else {
                        DialogUtil.showErrorDialog(HtyclientView.getView().getResourceBundle()
                                .getString("gj.import_result_no_device"));
                    }

                } catch (Exception e) {
                    DialogUtil.showErrorDialog(e.getMessage());
                } finally {
                    SerialUtil.get().closePort();
                }
                return 0;
            }

            @Override
            protected void succeeded(Integer result) {
                super.succeeded(result);

                // A device whose model does not match the UI language mode is rejected: foreign
                // mode accepts only the compared model, and local mode accepts every model but
                // that one. Rejection zeroes totalGoujian so that add refuses to import.
                if (result.intValue() > 0) {
                    if (HtyclientView.getView().isForeignLanguages() && !"FT90".equals(yqxh)) {
                        DialogUtil.showErrorDialog(HtyclientView.getView().getResource("gj.import_result.device.not.support", yqxh));
                        totalGoujian = 0;
                    }
                    if (!HtyclientView.getView().isForeignLanguages() && "FT90".equals(yqxh)) {
                        DialogUtil.showErrorDialog(HtyclientView.getView().getResource("gj.import_result.device.not.support", yqxh));
                        totalGoujian = 0;
                    }
                }

                // Runs on success even when the result is 0, so the buttons are enabled again
                // after a failed detection too.
                view.totalGoujian.setText(String.format(
                        HtyclientView.getView().getResourceBundle().getString("gj.import_result"), totalGoujian));
                view.okButton.setEnabled(true);
                view.refreshButton.setEnabled(true);
            }

        };

        HtyclientView.getView().getContext().getTaskService().execute(task);
    }

    /**
     * 恢复/清除仪器中的构件，再重新读取构件数
     */
    private void restoreOrClear(final boolean restore) {
        // Returns the device's reply text or the exception message; either one is shown to the
        // user, and a refresh then re-reads the count.
        BaseTask task = new BaseTask<String, Void>() {
            @Override
            protected String doInBackground() {
                // Uses the port remembered by refresh instead of detecting again.
                if (port == null) {
                    return HtyclientView.getView().getResource("gj.import_result_no_device");
                }
                try {
                    SerialUtil.get().openPort(port, Constant.baudRate);//打开端口
                    return restore ? SerailService.getInstance().restoreGoujian() : SerailService.getInstance().clearGoujian();
                } catch (Exception e) {
                    return e.getMessage();
                } finally {
                    SerialUtil.get().closePort();
                }
            }

            @Override
            protected void succeeded(String result) {
                DialogUtil.showInformationDialog(result);
                refresh();
            }
        };
        HtyclientView.getView().getContext().getTaskService().execute(task);
    }

    private void add() {
        // A null or zero count means no successful refresh yet, or a rejected device.
        if (totalGoujian == null || totalGoujian < 1) {
            DialogUtil.showWarningDialog(HtyclientView.getView().getResourceBundle().getString("gj.import_no_data"));
            return;
        }

        if (!FileSaveAndOpenUtil.confirm(view)) {
            return;
        }

        final int fromId;
        final int toId;

        // Range checks: for total 10, from 3 to 12 fails on toId > totalGoujian, and from 5 to 2
        // fails on fromId > toId. Non-numeric text throws NumberFormatException, which the catch
        // reports with a generic error.
        if (view.someGoujianRadioButton.isSelected()) {
            try {
                fromId = Integer.parseInt(view.fromTextField.getText());
                toId = Integer.parseInt(view.toTextField.getText());

                if (fromId < 1) {
                    DialogUtil.showWarningDialog(HtyclientView.getView().getResource("gj.import_error_4"));
                    return;
                }

                if (fromId > toId) {
                    DialogUtil.showWarningDialog(HtyclientView.getView().getResource("gj.import_error_1"));
                    return;
                }

                if (toId > totalGoujian) {
                    DialogUtil.showWarningDialog(HtyclientView.getView().getResource("gj.import_error_2", totalGoujian));
                    return;
                }
            } catch (Exception e) {
                DialogUtil.showWarningDialog(HtyclientView.getView().getResource("gj.import_error_3"));
                return;
            }
        } else {
            // The "all" option imports records 1 through totalGoujian.
            fromId = 1;
            toId = totalGoujian;
        }

        // Set before the task starts, so that pressing cancel during the import asks for
        // confirmation.
        isImport = true;

        BaseTask task = new BaseTask<Object, Void>() {
            @Override
            protected Object doInBackground() throws Exception {
                setMessage(String.format(HtyclientView.getView().getResourceBundle().getString("gj.import_reading"), 0, 0));
                if (toId < fromId) {
                    setProgress(0, 0, toId - fromId);
                }
                List<GoujianObject> goujians = new ArrayList<GoujianObject>();
                try {
                    SerialUtil.get().openPort(port, Constant.baudRate);//打开端口

                    // Suppresses the property-change listener while records are built; finally
                    // resets it even if reading fails.
                    HtyObjectPropertyChangeListener.ignoreChange = true;
                    int index = 1;
                    int total = toId - fromId + 1;

                    String htyBianhaoPrefix = SerailService.getInstance().readHuitanyibianhaoPrefix();
                    String htyBianhao = SerailService.getInstance().readHuitanyibianhao();
                    // The prefix is prepended unless it is blank or starts with "RE".
                    if (StringUtils.isNotBlank(htyBianhaoPrefix) && !htyBianhaoPrefix.startsWith("RE")) {
                        htyBianhao = htyBianhaoPrefix + htyBianhao;
                    }

                    // First request: "RC" then fromId and toId as 16-bit big-endian values. For
                    // from 3 to 300 the last four bytes are 0, 3, 1, 44 (300 = 1*256 + 44).
                    byte[] bytes = new byte[6];
                    bytes[0] = 'R';
                    bytes[1] = 'C';
                    bytes[2] = (byte) (fromId >>> 8 & 0xFF);
                    bytes[3] = (byte) (fromId >>> 0 & 0xFF);
                    bytes[4] = (byte) (toId >>> 8 & 0xFF);
                    bytes[5] = (byte) (toId >>> 0 & 0xFF);

                    for (int i = fromId; i <= toId; i++) {
                        if (canceled) {
                            break;
                        }

                        setMessage("" + index + "/" + total);
                        // Progress before each read, e.g. 25 for the first of 4 records (1*100/4).
                        setProgress(index * 100 / total);

                        long s = System.currentTimeMillis();
                        GoujianObject goujianObject = SerailService.getInstance().readGoujian(bytes);
                        // Each later request is the single byte "r"; only the first read sends the
                        // range header.
                        bytes = "r".getBytes();
                        if (logger.isDebugEnabled()) {
                            logger.debug("读取构件信息用时：" + (System.currentTimeMillis() - s));
                            logger.debug(goujianObject);
                        }

                        // index advances only for non-null records, so bianhao numbers run 1, 2, 3
                        // over the records actually read, with no gaps.
                        if (goujianObject != null) {
                            goujianObject.setHtyBianhao(htyBianhao);
                            goujianObject.setBianhao(StringUtil.formatBianhao(index));
                            goujianObject.setDaorushijian(StringUtil.formatDate2(new Date()));
                            goujianObject.setHtyXinghao(yqxh);

                            goujians.add(goujianObject);

                            setProgress((i - fromId + 1) * 100 / total);
                            index++;
                        }
                    }

                    setMessage("...");
                } catch (Exception e) {
                    // Records read before a failure are kept and still registered by the loop
                    // below.
                    DialogUtil.showErrorDialog(e.getMessage());
                } finally {
                    HtyObjectPropertyChangeListener.ignoreChange = false;
                    SerialUtil.get().close();//关闭端口
                    SerialUtil.get().closePort();//关闭端口
                }


                // Second phase runs after the port is closed: each record is calculated, given a
                // model id and added to the model.
                int size = goujians.size();
                for (int i = 0; i < size; i++) {
                    GoujianObject goujianObject = goujians.get(i);

                    long s = System.currentTimeMillis();
                    CalculateUtil.goujian(goujianObject);
                    setMessage(HtyclientView.getView().getResource("gj.import_reading", i + 1, size));
                    setProgress(i * 100 / size);
                    goujianObject.setId(GoujianModel.getModel().generateId());
                    GoujianModel.getModel().addGoujing(goujianObject);

                    System.out.println("+++" + (System.currentTimeMillis() - s));
                    // Adds the tree node on the Swing thread and blocks this task until it is
                    // added, so nodes appear in record order.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            long s = System.currentTimeMillis();
                            HtyclientView.getView().getTreeUtil().addGouJianMenu(goujianObject);
                        }
                    });
                    System.out.println("****" + (System.currentTimeMillis() - s));

                }

                return goujians;
            }

            @Override
            protected void succeeded(Object result) {
                // Runs after every record is added, so labels are updated once for the whole
                // import.
                HtyclientView.getView().getTreeUtil().updateTreeNode_Label();

                view.refreshButton.setEnabled(true);
                view.okButton.setEnabled(true);

                // Cleared before calling cancel, so that the dialog closes without the
                // confirmation prompt.
                isImport = false;
                GoujianImportFromHtyController.this.cancel();
                setMessage("");
            }

        };

        view.refreshButton.setEnabled(false);
        view.okButton.setEnabled(false);
        HtyclientView.getView().getContext().getTaskService().execute(task);

    }

    private void cancel() {
        // Choosing NO keeps the dialog open and the import running.
        if (isImport) {
            if (DialogUtil.showConfirmDialog(HtyclientView.getView().getResource("gj.import_cancel_tips")) == JOptionPane.NO_OPTION) {
                return;
            }
        }

        // Stops the import loop at its next check; dispose triggers windowClosed, which removes
        // the task-monitor listener.
        canceled = true;
        view.dispose();
    }

    /**
     * Updates the progress bar from task monitor events: started makes it indeterminate, done
     * hides and resets it, message sets its painted text, and progress sets its value.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        if ("started".equals(propertyName)) {
            view.progressBar.setVisible(true);
            view.progressBar.setIndeterminate(true);
        } else if ("done".equals(propertyName)) {
            view.progressBar.setIndeterminate(false);
            view.progressBar.setVisible(false);
            view.progressBar.setValue(0);

        } else if ("message".equals(propertyName)) {
            String text = (String) evt.getNewValue();
            view.progressBar.setStringPainted(true);
            view.progressBar.setString(text);
        } else if ("progress".equals(propertyName)) {
            int value = (Integer) evt.getNewValue();
            view.progressBar.setVisible(true);
            view.progressBar.setIndeterminate(false);
            view.progressBar.setValue(value);
        }
    }

}

/*
 * Receives records sent from a phone app through a serial module and adds them to GoujianModel and
 * the tree. After the user confirms, a background task detects the module, opens the port at
 * 230400 baud and reads CRLF-terminated lines. Each line is XOR-decoded with key and read as GBK
 * text. A "gjsl:N" line gives the count, then N lines of JSON are each mapped to a record and
 * calculated, and an encoded "--OK--" is written back. On success the records get fresh ids and
 * are added to the model and tree on the Swing thread, and the dialog closes.
 */
package com.jalvonor.controller;

import com.jalvonor.HtyObjectPropertyChangeListener;
import com.jalvonor.BaseTask;
import com.jalvonor.HtyclientView;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.object.CeiDianObject;
import com.jalvonor.object.GoujianObject;
import com.jalvonor.util.CalculateUtil;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.FileSaveAndOpenUtil;
import com.jalvonor.util.SerailService;
import com.jalvonor.util.SerialUtil;
import com.jalvonor.util.StringUtil;
import com.jalvonor.view.GoujianImportFromPhone;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GoujianImportFromPhoneController implements PropertyChangeListener {

	private GoujianImportFromPhone view = null;
	private boolean canceled = false;
	/**
	 * Previous byte from readByteLine, held back one step so that a trailing '\r' is never written
	 * into the line; -1 means none yet.
	 */
	private int last = -1;
	/**
	 * Buffer reused for every line; readByteLine resets it first, so each returned array holds a
	 * single line.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	private byte[] key = "CHANGEME".getBytes();

	public GoujianImportFromPhoneController() {
		view = new GoujianImportFromPhone(HtyclientView.getView().getFrame(), true);
		HtyclientView.getView().getTaskMonitor().addPropertyChangeListener(this);

		DialogUtil.setDialogCenter(view);

		// If the user declines, the constructor returns before wiring or showing the dialog, so
		// nothing is read.
		if (!FileSaveAndOpenUtil.confirm(view)) {
			return;
		}

		init();

		if (!startService()) {
			return;
		}

		view.getRootPane().setDefaultButton(view.retryButton);
		view.setVisible(true);
	}

	private void init() {
		view.progressBar.setVisible(false);

		view.retryButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startService();
			}
		});
		view.cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});
	}

	private boolean startService() {
		view.retryButton.setEnabled(false);
		refresh();
		return true;
	}

	private void refresh() {
		view.retryButton.setEnabled(false);

		BaseTask task = new BaseTask<List<GoujianObject>, Void>() {
			@Override
			protected List<GoujianObject> doInBackground() {
				try {
					setMessage("正在检测示例数据接入模块...");

					String port = SerailService.getInstance().detectPort();
					if (port == null) {
						setMessage("未检测到示例数据接入模块，请将模块插入此电脑的USB接口！");
						return null;
					}

					SerialUtil.get().openPort(port, 230400);// 打开端口

					String usbModel = SerailService.getInstance().detectUSBMod();
					setMessage("检测成功，设备编号：" + usbModel + "，请从手机APP发送数据至电脑...");
					
					// 实际组件数量
					int goujianshu = readGoujianshu();
					// A count of 0 ends the task with an error message and no import.
					if (goujianshu == 0) {
						setMessage("导入失败，错误码：536");
						return null;
					}

					List<GoujianObject> goujians = new ArrayList<GoujianObject>();

					HtyObjectPropertyChangeListener.ignoreChange = true;
					for (int index = 0; index < goujianshu; index++) {
						setMessage("正在导入:" + index + "/" + goujianshu);

						String line = readLine();
						System.out.println(line);
						JSONObject jsonObject = new JSONObject(line);

						GoujianObject goujianObject = json2object(jsonObject);
						// Provisional id, offset by index to keep them apart within this batch;
						// succeeded assigns final ids. It also feeds the bianhao fallback when the
						// JSON has none.
						goujianObject.setId(GoujianModel.getModel().generateId() + index);
						if (StringUtils.isBlank(goujianObject.getBianhao())) {
							goujianObject.setBianhao(StringUtil.formatBianhao(goujianObject.getId()));
						}

						CalculateUtil.goujian(goujianObject);
						goujians.add(goujianObject);

						setProgress((index + 1) * 100 / goujianshu);
					}

					// Acknowledgement sent after every line is read, encoded the same way as the
					// incoming data.
					byte[] bytes = "--OK--".getBytes();
					encode(bytes);
					SerailService.getInstance().write(bytes);

					setMessage("导入完成");
					return goujians;
				} catch (Exception e) {
					// Errors after the user has cancelled are not shown, since cancel has already
					// closed the port.
					if (!canceled) {
						DialogUtil.showErrorDialog(e.getMessage());
					}
				} finally {
					HtyObjectPropertyChangeListener.ignoreChange = false;
					SerialUtil.get().closePort();// 关闭端口
				}
				return null;
			}

			@Override
			protected void succeeded(List<GoujianObject> result) {
				super.succeeded(result);

				view.retryButton.setEnabled(true);

				// A null result means detection, the count or a read failed; the message stays on
				// the label and retry is enabled.
				if (result == null) {
					return;
				}

				// Runs on the Swing thread, so model and tree updates happen together here.
				for (GoujianObject goujian : result) {
					goujian.setId(GoujianModel.getModel().generateId());
					GoujianModel.getModel().addGoujing(goujian);
					HtyclientView.getView().getTreeUtil().addGouJianMenu(goujian);
				}

				HtyclientView.getView().getTreeUtil().updateTreeNode_Label();

				GoujianImportFromPhoneController.this.cancel();

				DialogUtil.showInformationDialog("导入成功，共导入了 " + result.size() + " 个构件");
			}
		};

		HtyclientView.getView().getContext().getTaskService().execute(task);
	}

	/**
	 * 读取构件数量
	 */
	private int readGoujianshu() throws IOException {
		// Lines not starting with "gjsl:" are skipped by calling again; "gjsl:12" returns 12, and
		// a bad number throws NumberFormatException.
		byte[] byteLine = readByteLine();
		encode(byteLine);
		String line = new String(byteLine, "GBK");
		System.out.println(line);
		if (line.startsWith("gjsl:")) {
			line = line.replaceAll("gjsl:", "");
			return Integer.parseInt(line);
		}
		return readGoujianshu();
	}

	private String readLine() throws IOException {
		byte[] byteLine = readByteLine();
		encode(byteLine);
		return new String(byteLine, "GBK");
	}

	/**
	 * Polls the port every 500 ms while no byte is available. For input "ab\r\n", 'a' and 'b' are
	 * written as each next byte arrives, and '\n' after '\r' returns "ab" without the CR. A '\r'
	 * not followed by '\n' is kept as data.
	 */
	private byte[] readByteLine() throws IOException {
		out.reset();
		last = -1;

		while (true) {
			int read = SerailService.getInstance().read();
			if (read == -1) {
				try {
					Thread.sleep(500);//读不到，就休眠一会儿
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			if (last == '\r') {
				if (read == '\n') {
					return out.toByteArray();
				}
			}
			if (last != -1) {
				out.write(last);
			}

			last = read;
		}
	}

	/**
	 * Flags the cancel so the read task stays silent, then detaches from the task monitor and
	 * closes the port.
	 */
	private void cancel() {
		canceled = true;
		HtyclientView.getView().getTaskMonitor().removePropertyChangeListener(this);
		SerialUtil.get().closePort();// 关闭端口
		view.setVisible(false);
	}

	/**
	 * XORs in place: byte i uses key[i % key.length], so the key repeats and the same call both
	 * encodes and decodes.
	 */
	private void encode(byte[] bytes) {
		if (bytes == null) {
			return;
		}

		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (bytes[i] ^ key[i % key.length]);
		}
	}

	/**
	 * getInt/getString fields are required and throw JSONException when missing, which the task
	 * reports; optString fields default to an empty string.
	 */
	private GoujianObject json2object(JSONObject data) {
		GoujianObject go = new GoujianObject();

		go.setId(data.getInt("id"));
		go.setGongchengmingcheng(data.optString("gcmc"));
		go.setWeituobianhao(data.getString("wtbh"));
		go.setMingcheng(data.getString("gjmc"));
		
		go.setShejihoudu(data.getInt("sjhd"));
		go.setZuidazhi(data.getInt("zdhd"));
		go.setZuixiaozhi(data.getInt("zxhd"));
		go.setPingjunhoudu(data.getInt("pjhd"));
		go.setHegelu(data.getString("hgl"));
		go.setGoujianType(data.getInt("gjlxIndex"));
		go.setJiancheriqi(data.optString("cjsj"));
		go.setLouhao(data.optString("lh"));
		go.setDanyuanhao(data.optString("dyh"));
		go.setLouceng(data.optString("lc"));
		//设置拍照路径
		go.setPhotoPath1(data.optString("photoPath1"));
		go.setPhotoPath2(data.optString("photoPath2"));
		go.setPhotoPath3(data.optString("photoPath3"));
		go.setPhotoRemark1(data.optString("photoRemark1"));
		go.setPhotoRemark2(data.optString("photoRemark2"));
		go.setPhotoRemark3(data.optString("photoRemark3"));
		
		JSONArray jsonArray = data.getJSONArray("cd");
		if (jsonArray != null) {
			go.setCeidianObjects(new ArrayList<CeiDianObject>(jsonArray.length()));
			for (int i = 0; i < jsonArray.length(); i++) {
				CeiDianObject co = new CeiDianObject();

				JSONObject opt = jsonArray.getJSONObject(i);
				co.setPiancha(opt.getInt("pc"));
				co.setXiangduipancha(opt.getInt("xdpc")+"");
				co.setCeidianhao(opt.optString("cdbh"));
				// The index is the point's position in the array, unique within the record.
				co.setIndex(String.valueOf(i));//起一个构件独一无二的测点索引
				co.setHouduzhi(opt.getInt("hd"));
				// A "hg" value of 0, or no "hg" key, counts as passing.
				co.setHege(0==opt.optInt("hg"));

				go.getCeidianObjects().add(co);
			}
		}

		return go;
	}

	/**
	 * Same progress handling as the other import dialog, except that messages go to messageLabel
	 * and the bar text is not painted.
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
			view.progressBar.setStringPainted(false);
			view.messageLabel.setText(text);
		} else if ("progress".equals(propertyName)) {
			int value = (Integer) evt.getNewValue();
			view.progressBar.setVisible(true);
			view.progressBar.setIndeterminate(false);
			view.progressBar.setValue(value);
		}
	}

}

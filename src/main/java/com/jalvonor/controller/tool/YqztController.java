/*
 * Reads status from the device attached to the interface board and shows it in a YqztPanel: the
 * instrument number, the power-on count and the key-press count. A single instance is created on
 * the first call to getInstance. Its constructor builds the panel and runs initData, which reads
 * once and wires the read button to read again. Each read runs as a background task.
 */
package com.jalvonor.controller.tool;

import com.jalvonor.Constant;
import com.jalvonor.BaseTask;
import com.jalvonor.HtyclientView;
import com.jalvonor.controller.Controller;
import com.jalvonor.object.YqztObject;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.SerailService;
import com.jalvonor.util.SerialUtil;
import com.jalvonor.view.YqztPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.JComponent;

import org.apache.commons.lang.StringUtils;

/**
 * 仪器状态测试工具
 *
 */
public class YqztController extends Controller {
	
	private YqztPanel view = null;
	
	private YqztController(){
		view = new YqztPanel();
		initData();
	}
	
	private static YqztController instance = null;
	/**
	 * Shared by all reads, so only one task talks to the serial port at a time.
	 */
	private static Lock lock = new ReentrantLock();
	
	public static synchronized YqztController getInstance(){
		if(instance == null){
			instance = new YqztController();
		}
		return instance;
	}
	
	@Override
	public void setVisible(boolean visible) {
	}

	@Override
	protected void initComponents() {
	}

	public void readData(){
		BaseTask task = new BaseTask() {
			/**
			 * 1、检测接口板，打开端口
			 * 2、读取回弹仪编号
			 * 3、读取开机次数
			 * 4、读取按键次数
			 * 5、关闭端口
			 */
			@Override
			protected Object doInBackground() throws Exception {
				YqztObject obj = new YqztObject();
				try{
					lock.lock();
					//1
					String port = SerailService.getInstance().detectPort();
					if(StringUtils.isBlank(port)){
						DialogUtil.showWarningDialog(HtyclientView.getView().getResource("gj.import_result_no_device"));
						return null;
					}
					SerialUtil.get().openPort(port, Constant.baudRate);
					//2
					String prefix = SerailService.getInstance().readHuitanyibianhaoPrefix();
					String huitanyibianhao = SerailService.getInstance().readHuitanyibianhao();
					// A non-blank prefix is put in front of the number unless it starts with "RE".
					if(StringUtils.isNotBlank(prefix) && !prefix.startsWith("RE")){
						huitanyibianhao = prefix + huitanyibianhao;
					}
					obj.setHuitanyibianhao(huitanyibianhao);
					//3
					obj.setKaijicishu(SerailService.getInstance().readKaijicishu() + "");
					//4
					obj.setAnjiancishu(SerailService.getInstance().readAnjiancishu() + "");
				}catch(Exception ex){
					// On failure the object is returned with whatever fields were read, so the
					// panel shows partial values.
					ex.printStackTrace();
					return obj;
				}finally{
					//5
					SerialUtil.get().closePort();
					// Released on every path, including the no-device return, and only after the
					// port is closed.
					lock.unlock();
				}
				return obj;
			}
			
			@Override
			protected void succeeded(Object result) {
				// Null means no device was found; the port is closed again and the panel is left
				// unchanged.
				if(result == null){
					SerialUtil.get().closePort();
					return;
				}
				YqztObject obj = (YqztObject) result;
				getView().getHuitanyibianhao().setText(obj.getHuitanyibianhao());
				getView().getKaijicishu().setText(obj.getKaijicishu());
				getView().getAnjiancishu().setText(obj.getAnjiancishu());
			}
		};
		HtyclientView.getView().getContext().getTaskService().execute(task);
	} 
	
	@Override
	public void initData() {
		readData();
		
		view.getReadButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				readData();
			}
		});
	}

	@Override
	public JComponent getComponent() {
		return getView();
	}

	public YqztPanel getView() {
		return view;
	}
	
}

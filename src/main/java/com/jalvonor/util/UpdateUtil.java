/*
 * Compares dotted version strings and installs a downloaded installer. install checks the file's
 * MD5 against the expected value, asks the user through an OptionDialog, and saves the choice in
 * the system config. On acceptance it starts the installer through cmd and exits the JVM. install
 * returns true only on an MD5 mismatch or an unrecognised dialog result, and returns false
 * otherwise.
 */
package com.jalvonor.util;

import com.jalvonor.HtyclientView;
import com.jalvonor.model.GoujianModel;
import com.jalvonor.model.SystemConfigModel;
import com.jalvonor.object.SystemConfigObject;
import com.jalvonor.object.UpdateEntity;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.commons.lang.StringUtils;

public class UpdateUtil {

	/**
	 * Returns true only when the first version is greater than the second, and false when the
	 * first is blank. "1.10.0" against "1.9.3": the first pieces are equal, then "10" is longer
	 * than "9", so the result is true. When all shared pieces are equal, the longer string wins:
	 * "1.2.1" against "1.2" is true, and "1.2" against "1.2" is false.
	 */
	public static boolean needUpdate(String currentVersionCode,String versionCode){
		if(StringUtils.isBlank(currentVersionCode)){
			return false;
		}
		String[] currentArr=currentVersionCode.split("\\."); 
		String[] arr=versionCode.split("\\.");
    	int n = Math.min(currentArr.length,arr.length);
    	int retult = 0 ;
    	for (int i = 0; i < n; i++) {
    		// Comparing lengths first lets digit-only pieces order by number; pieces of equal
    		// length are then compared as text.
    		retult = currentArr[i].length()-arr[i].length() ;
    		if(retult!=0)
    			break;
    		retult = currentArr[i].compareTo(arr[i]);
    		if(retult != 0)
    			break;
    	}
    	if(retult!=0)
    		return retult>0?true:false;
    	retult = currentArr.length-arr.length;
    	return retult>0?true:false;
	}
	
	public static boolean install(File installerFile,UpdateEntity updateEntity){
		SystemConfigObject systemConfigObject=SystemConfigModel.getModel().getSystemConfig();
		String md5=Md5CaculateUtil.getMD5(installerFile);
		// A missing or mismatched checksum deletes the file and returns true without asking the
		// user.
		if(md5==null||!md5.equalsIgnoreCase(updateEntity.getMd5())){
			installerFile.delete();
			return true;
		}
		ResourceBundle resourceBundle=HtyclientView.getView().getResourceBundle();
		Icon icon=UIManager.getIcon("OptionPane.questionIcon");
		OptionDialog optionDialog=new OptionDialog();
		optionDialog.setYesButtonText(resourceBundle.getString("updateSoft.option.button.update"));
		optionDialog.setNoButtonText(resourceBundle.getString("updateSoft.option.button.next"));
		optionDialog.setCancelButtonText(resourceBundle.getString("updateSoft.option.button.ignore"));
		optionDialog.setIcon(icon);
		String yesOrNo=resourceBundle.getString("updateSoft.option.update.yesorno");
		String message="<html>"+yesOrNo+"</html>";
		// A forced update changes the text and icon, ignores the window close button, and hides
		// the no and cancel buttons, leaving only the update button.
		if(updateEntity.isForce()){
			message=resourceBundle.getString("updateSoft.option.update");
			optionDialog.setYesButtonText(resourceBundle.getString("common.update"));
			optionDialog.setIcon(UIManager.getIcon("OptionPane.informationIcon"));
			optionDialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		}
		optionDialog.setMessage(message);
		if(updateEntity.isForce()){
			optionDialog.setCancelButtonVisible(false);
			optionDialog.setNoButtonVisible(false);
		}
		int option=optionDialog.showDialog();
		// Cancel means ignore: the version code and the never-update flag are saved and the
		// installer is deleted.
		if(OptionDialog.CANCEL_OPTION==option){
			systemConfigObject.setAppUpdateIgnoreVersionCode(updateEntity.getVersionCode());
			systemConfigObject.setNeverUpdateSoft(true);
			SystemConfigModel.getModel().updateSystemConfig(systemConfigObject);
			installerFile.delete();
			return false;
		}else if(OptionDialog.NO_OPTION==option){
			systemConfigObject.setAppUpdateIgnoreVersionCode(0);
			systemConfigObject.setNeverUpdateSoft(false);
			SystemConfigModel.getModel().updateSystemConfig(systemConfigObject);
			return false;
		}else if(OptionDialog.YES_OPTION==option){
			// With components loaded, the user is asked to save: yes saves and goes on, no goes on
			// without saving, and cancel or closing the dialog aborts the update.
			if(GoujianModel.getModel().getGoujianCount()>0){
				int result=JOptionPane.showConfirmDialog(HtyclientView.getView().getFrame(), resourceBundle.getString("updateSoft.option.update.close.confirm"));
				if(result==JOptionPane.YES_OPTION){
					FileSaveAndOpenUtil.save();
				}
				if(result==JOptionPane.CANCEL_OPTION||result ==JOptionPane.CLOSED_OPTION){
					return false;
				}
			}
			systemConfigObject.setAppUpdateIgnoreVersionCode(0);
			systemConfigObject.setNeverUpdateSoft(false);
			SystemConfigModel.getModel().updateSystemConfig(systemConfigObject);
			// cmd /c start launches the installer as its own process with /silent, so it keeps
			// running after System.exit ends this JVM.
			String[] commend={"cmd","/c","start","",installerFile.getAbsolutePath(),"/silent"}; //""为start的窗口标题，路径可含空格
			try {
				Runtime.getRuntime().exec(commend);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				System.exit(0);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}
		// Reached only when the dialog returns a value other than yes, no or cancel.
		return true;
	}
}

package unnamed;

import com.jalvonor.HtyclientView;
import com.jalvonor.controller.tool.UpdateSoftController;
import com.jalvonor.object.UpdateEntity;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.NetUtil;
import com.ralrevia.view.UpdateGjyDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Where the program's updates are published, and what the last manual check found.
 */
public final class UpdateContext {
	/**
	 * Written by UpdateCheckTask in the background and read by succeeded() and the update button.
	 */
	boolean updateAvailable;
	String latestVersion;
	String displayVersion;
	String downloadName;
	UpdateEntity updateEntity;
	final UpdateGjyDialog view;

	public UpdateContext(UpdateGjyDialog view) {
		this.view = view;
	}

	/** 手动检查更新：打开检查对话框并检查，“更新”打开软件更新对话框 */
	public static void showCheckDialog() {
		final UpdateContext context = new UpdateContext(new UpdateGjyDialog(HtyclientView.getView().getFrame(), true));
		// updateEntity is read at click time. It is non-null only when the check found an update,
		// and only then is the button enabled.
		context.view.updateButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				context.view.dispose();
				new UpdateSoftController(true, context.updateEntity);
			}
		});
		DialogUtil.setDialogCenter(context.view);
		// The task starts before setVisible because the modal dialog blocks this thread until it
		// closes.
		HtyclientView.getView().getContext().getTaskService().execute(new UpdateCheckTask(context));
		context.view.setVisible(true);
	}

	/** The folder of the update files on the program's server. */
	public static String getBaseUrl() {
		return NetUtil.buildUrl("update/");
	}

	/** The text "versionCode/versionName/fileName" of the newest version. */
	public static String getVersionUrl() {
		return getBaseUrl() + "version.txt";
	}

	public static String getCheckUrl() {
		// The check reads the same file as the version address.
		return getVersionUrl();
	}
}

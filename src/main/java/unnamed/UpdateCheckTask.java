/*
 * Background check for a newer client version. It resets the shared UpdateContext, fetches the
 * check URL, and expects a body of three slash-separated parts: version code, display version and
 * download name. An update is available when the version code exceeds the application's
 * Application.versionCode resource, and in that case an UpdateEntity pointing to the .exe is
 * built. succeeded shows the result in the view's message label and enables the update button only
 * when an update is available.
 */
package unnamed;

import com.jalvonor.BaseTask;
import com.jalvonor.Gjyclient;
import com.jalvonor.HtyclientView;
import com.jalvonor.object.UpdateEntity;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.NetUtil;

import org.apache.commons.lang.StringUtils;
import org.jdesktop.application.Application;

final class UpdateCheckTask extends BaseTask {
	private UpdateContext context;

	UpdateCheckTask(UpdateContext context) {
		super();
		this.context = context;
	}

	@Override
	protected final Object doInBackground() {
		this.setMessage(HtyclientView.getView().getResourceBundle().getString("updateHty.check.message"));
		// Fields are cleared first so that a failed or malformed check leaves no result from an
		// earlier run.
		context.updateAvailable = false;
		context.latestVersion = null;
		context.displayVersion = null;
		context.downloadName = null;
		context.updateEntity = null;
		try {
			byte[] content = NetUtil.getData(UpdateContext.getCheckUrl());
			String[] checkContent = new String(content).trim().split("/");
			// Any other part count leaves updateAvailable false without showing an error. A
			// non-numeric version code throws and shows the connection error dialog.
			if (checkContent.length == 3) {
				context.latestVersion = checkContent[0];
				context.displayVersion = checkContent[1];
				context.downloadName = checkContent[2];
				context.updateAvailable = (StringUtils.isBlank(context.latestVersion)) ? false
						: (Integer.parseInt(context.latestVersion) > Integer.parseInt(Application
								.getInstance(Gjyclient.class).getContext().getResourceMap(HtyclientView.class)
								.getString("Application.versionCode")));
				if (context.updateAvailable) {
					context.updateEntity = new UpdateEntity(context.latestVersion, context.displayVersion,
							UpdateContext.getBaseUrl() + context.downloadName + ".exe");
				}
			}
		} catch (Exception e) {
			context.updateAvailable = false;
			DialogUtil.showErrorDialog(HtyclientView.getView().getResourceBundle().getString("updateHty.serverconnect_error"));
		} finally {
			this.setMessage("");
		}
		return true;
	}

	@Override
	protected final void succeeded(Object result) {
		if (context.updateAvailable) {
			context.view.messageLabel.setText(String.format(HtyclientView.getView().getResourceBundle()
					.getString("updateHty.canupdate"), context.displayVersion));
		} else {
			context.view.messageLabel.setText(HtyclientView.getView().getResourceBundle()
					.getString("updateHty.noneedupdate"));
		}
		context.view.updateButton.setEnabled(context.updateAvailable);
	}
}

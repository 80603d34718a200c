/*
 * Opens the modal project information dialog on the current member's GongChengObject.
 */
package unnamed;

import com.ralrevia.object.GongChengObject;
import com.ralrevia.view.GongChengDialog;
import com.jalvonor.HtyclientView;
import com.jalvonor.util.DialogUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 打开当前构件的工程信息对话框。
 */
final class GcxxButtonListener implements ActionListener {
	private GoujianEditor editor;

	GcxxButtonListener(GoujianEditor editor) {
		this.editor = editor;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Creating the object first means the dialog edits an object already attached to the
		// member, so OK writes straight into it.
		if (editor.goujian.getGcxx() == null) {
			editor.goujian.setGcxx(new GongChengObject());
		}
		GongChengDialog dialog = new GongChengDialog(HtyclientView.getView().getFrame(), true);
		// Must come before setVisible: the dialog is modal, so setVisible blocks until it closes.
		dialog.setGongCheng(editor.goujian.getGcxx());
		DialogUtil.setDialogCenter(dialog);
		dialog.setVisible(true);
	}
}

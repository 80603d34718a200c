/*
 * Builds and shows an edit dialog that displays the original value and a combo for the new one,
 * optionally filled with fixed choices. The caller then reads the outcome through the getters.
 * commitValue parses the combo's text, checks it against the bounds, and on success records
 * confirmed and the copy checkbox state and hides the dialog. cancel clears confirmed and hides
 * it. The combo's selection listener calls commitValue, and the OK, Enter-key and cancel listeners
 * also receive this editor.
 */
package unnamed;

import com.ralrevia.view.GoujianEditValueDialog;
import com.jalvonor.HtyclientView;

import javax.swing.DefaultComboBoxModel;

import org.apache.commons.lang.StringUtils;

public final class ValueEditor {

	Integer precision;
	/**
	 * A bound of zero or below switches its check off in commitValue.
	 */
	double minValue;
	double maxValue;
	private String originalValue;
	/**
	 * Null when the committed input was blank.
	 */
	Double value;
	boolean copyChecked;
	boolean confirmed;
	GoujianEditValueDialog editDialog = null;
	com.jalvonor.util.Validator validator;
	/** * 初始化窗口的GUI以及参数 * @param orginal 原值 * @param accuracy 精度 * @param validator 验证器 * @param options 字典 */
	public ValueEditor(final String orginal, double min, double max,
			final Integer accuracy, final boolean displayCopy,
			final com.jalvonor.util.Validator validator, final String[] options) {
		this.originalValue = orginal;
		this.maxValue = max;
		this.minValue = min;
		this.precision = accuracy;
		editDialog = new GoujianEditValueDialog(HtyclientView.getView().getFrame(), true);
		editDialog.getRootPane().setDefaultButton(editDialog.okButton);
		// With choices given, the combo becomes non-editable, so only listed entries can be
		// picked.
		if (options != null && options.length > 0) {
			// Assumes the combo uses a DefaultComboBoxModel, or this cast throws
			// ClassCastException.
			final DefaultComboBoxModel combModel = (DefaultComboBoxModel) editDialog.newValue.getModel();
			editDialog.newValue.setEditable(false);
			for (final String item : options) {
				combModel.addElement(item);
			}
		}
		editDialog.newValue.addItemListener(new ComboSelectionListener(this));
		editDialog.newValue.requestFocusInWindow();
		editDialog.copyCheckBox.setEnabled(displayCopy);
		editDialog.copyCheckBox.setVisible(displayCopy);
		
		this.validator = validator;
		
		com.jalvonor.util.DialogUtil.setDialogCenter(this.editDialog);
		
		this.editDialog.oldValue.setText(this.originalValue);
		this.editDialog.okButton.addActionListener(new OkButtonListener(this));
		this.editDialog.newValue.addKeyListener(new EnterKeyListener(this));
		this.editDialog.cancelButton.addActionListener(new CancelButtonListener(this));
		
		// Shown last, so every listener and field is in place before input can arrive.
		this.editDialog.setVisible(true);
	}

	public final Double getValue() {
		return value;
	}

	public final boolean isCopyChecked() {
		return copyChecked;
	}

	public final boolean isConfirmed() {
		return confirmed;
	}

	/** 校验输入值，通过后记录结果并关闭窗口 */
	void commitValue() {
		try {
			String s = this.editDialog.newValue.getSelectedItem().toString();
			if (StringUtils.isBlank(s)) {
				this.value = null;
			} else {
				this.value = Double.parseDouble(s);
				// With min 5, an input of 3 shows a message, clears the combo and returns with
				// confirmed unchanged. With min 0, any number passes.
				if (this.minValue > 0 && this.value < this.minValue) {
					com.jalvonor.util.DialogUtil.showInformationDialog("不能小于最小值："+this.minValue);
					this.editDialog.newValue.setSelectedItem("");
					return;
				} 
				if (this.maxValue > 0 && this.value > this.maxValue) {
					com.jalvonor.util.DialogUtil.showInformationDialog("不能大于最大值："+this.maxValue);
					this.editDialog.newValue.setSelectedItem("");
					return;
				}
			}
		} catch (NumberFormatException ex) {
			// Non-numeric text ends here and leaves the dialog open.
			com.jalvonor.util.DialogUtil.showInformationDialog("请输入正确的数字！");
			this.editDialog.newValue.setSelectedItem("");
			return;
		}
		
		// Blank input also reaches this point, so a confirmed result may carry a null value.
		this.confirmed = true;
		this.copyChecked = this.editDialog.copyCheckBox.isSelected();
		this.editDialog.setVisible(false);
	}

	void cancel() {
		this.confirmed = false;
		this.editDialog.setVisible(false);
	}
}

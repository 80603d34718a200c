/*
 * Runs the add-member wizard. The constructor fills the detection method list, wires the buttons
 * and shows the modal dialog. Each Add press parses and checks the inputs, builds the requested
 * number of members with generated measuring points, scores them and adds them to the tree. Points
 * advance by a randomly varied spacing, and thickness and readings may vary randomly within a
 * given deviation.
 */
package unnamed;

import com.ralrevia.object.CequObject;
import com.ralrevia.object.GoujianObject;
import com.ralrevia.view.GoujianAddWizardDialog;
import com.jalvonor.HtyclientView;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.ScoreCalculator;
import com.jalvonor.util.StringUtil;
import com.jalvonor.util.TreeUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import org.apache.commons.lang.math.RandomUtils;

/**
 * 增加钢筋保护层构件：按对话框中的参数生成构件和测点，加到导航树上。
 */
public final class GoujianAddWizardController {

	/** 各检测方式每个测点的读数个数，下标为检测方式 */
	private static final int[] READINGS = { 0, 0, 0, 0, 0, 6, 2, 3, 3, 6, 2, 0 };

	private GoujianAddWizardDialog view = null;

	public GoujianAddWizardController() {
		view = new GoujianAddWizardDialog(HtyclientView.getView().getFrame(), true);
		// 检测方式用资源文件中的名称（scan.type.*），convertFromMC2Id 按名称换算；
		// 图像扫描需要仪器的扫描行号，不能生成
		DefaultComboBoxModel jcfs = new DefaultComboBoxModel();
		// Names are added for every method from 0 to JCFS_DD except JCFS_TX, so list positions
		// need not match method numbers; the chosen name is converted back to a number on Add.
		for (int i = 0; i <= GoujianObject.JCFS_DD; i++) {
			if (i != GoujianObject.JCFS_TX) {
				jcfs.addElement(GoujianObject.getJcfsMc(i));
			}
		}
		view.getJcfs().setModel(jcfs);
		view.getGjs().setText("1");
		view.addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				add();
			}
		});
		view.cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				view.dispose();
			}
		});
		DialogUtil.setDialogCenter(view);
		// The dialog is modal, so the constructor returns only after it is closed.
		view.setVisible(true);
	}

	private void add() {
		int gjs, cqs, hdz, zfpc, wy, wyzfpc;
		try {
			// A blank or non-numeric value in any of the six fields stops the add with a single
			// error message and leaves the dialog open.
			gjs = Integer.parseInt(view.getGjs().getText().trim());
			cqs = Integer.parseInt(view.getCqs().getText().trim());
			hdz = Integer.parseInt(view.getHdz().getText().trim());
			zfpc = Integer.parseInt(view.getZfpc().getText().trim());
			wy = Integer.parseInt(view.getWy().getText().trim());
			wyzfpc = Integer.parseInt(view.getWyzfpc().getText().trim());
		} catch (NumberFormatException e) {
			DialogUtil.showErrorDialog("构件数、测点数、厚度值、位移及其偏差不能为空，且必须为数字！");
			return;
		}
		// Only the counts are range-checked; thickness, deviation and spacing are not.
		if (gjs < 1 || cqs < 1 || cqs > 200) {
			DialogUtil.showErrorDialog("构件数必须大于0，测点数必须在1到200之间！");
			return;
		}
		int jcfs = GoujianObject.convertFromMC2Id(view.getJcfs().getSelectedItem().toString());
		int zj = Integer.parseInt(view.getZj().getSelectedItem().toString());
		for (int i = 0; i < gjs; i++) {
			GoujianObject goujian = new GoujianObject();
			// Each new id is one more than the number of members the tree reports at that moment.
			int id = TreeUtil.getInstance().getGjyGoujians().size() + 1;
			goujian.setId(id);
			goujian.setBianhao(StringUtil.formatLength(String.valueOf(id), 3));
			goujian.setGjmc(view.getGjmc().getText().trim());
			goujian.setGjbw(view.getGjbw().getText().trim());
			goujian.setJcfs(jcfs);
			goujian.setCsrq(StringUtil.formatDate(new Date()));
			// 先放空的测点表：设置直径时的换算要遍历它
			goujian.setCequs(new ArrayList<CequObject>());
			goujian.setGjlx(view.getGjlx().getSelectedIndex());
			goujian.setHd(hdz);
			goujian.setZj(zj);
			goujian.getCequs().addAll(createCequs(jcfs, cqs, hdz, zfpc, zj, wy, wyzfpc));
			// For this method, the Y direction gets a second, independently generated list built
			// with the same settings.
			if (jcfs == GoujianObject.JCFS_WG) {
				goujian.setYhd(hdz);
				goujian.setYzj(zj);
				goujian.setYcequs(createCequs(jcfs, cqs, hdz, zfpc, zj, wy, wyzfpc));
			}
			// Scores are computed before the member reaches the tree.
			ScoreCalculator.calculateScores(goujian);
			TreeUtil.getInstance().addGjyGoujian(goujian);
		}
		// Reached only after all members are added; on input errors the dialog stays open.
		view.dispose();
	}

	/**
	 * 生成测点：位移按间距 wy±wyzfpc 递增；选了随机厚度时厚度在 hdz±zfpc 内随机，否则为 hdz；
	 * 规程方式每个测点按同样的方法生成各个读数。
	 */
	private List<CequObject> createCequs(int jcfs, int cqs, int hdz, int zfpc, int zj, int wy, int wyzfpc) {
		List<CequObject> cequs = new ArrayList<CequObject>();
		int position = 0;
		// Example with wy 100 and wyzfpc 5: each step adds 95 to 105, so the third point lies
		// between 285 and 315.
		for (int i = 0; i < cqs; i++) {
			CequObject cequ = new CequObject();
			position += deviate(wy, wyzfpc);
			cequ.setWy(position);
			cequ.setZj(zj);
			cequ.setHd(view.getRndCheckbox().isSelected() ? deviate(hdz, zfpc) : hdz);
			// The number of readings comes from READINGS for the method; each reading is drawn
			// separately, so with random on it can differ from the point's thickness.
			for (int j = 0; j < READINGS[jcfs]; j++) {
				cequ.setValue(j, view.getRndCheckbox().isSelected() ? deviate(hdz, zfpc) : hdz);
			}
			cequs.add(cequ);
		}
		return cequs;
	}

	private static int deviate(int value, int deviation) {
		// Returns a uniform integer in [value - |deviation|, value + |deviation|]; e.g. 25 and 3
		// give 22 + nextInt(7), so 22 to 28, and a deviation of 0 always returns value.
		return value - Math.abs(deviation) + RandomUtils.nextInt(2 * Math.abs(deviation) + 1);
	}
}

/*
 * Asks the navigation tree to redraw after each key release on the component it is attached to, so
 * an edited name shows at once.
 */
package unnamed;

import com.jalvonor.HtyclientView;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 构件名称改变后刷新导航树上的名称。
 */
final class GjmcKeyListener extends KeyAdapter {

	GjmcKeyListener(GoujianEditor editor) {
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		HtyclientView.getView().getTreeUtil().updateUI();
	}
}

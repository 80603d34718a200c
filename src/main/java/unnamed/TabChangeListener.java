/*
 * Reacts to each change event by resetting the shared ImageSource instance, and does nothing while
 * getInstance returns null.
 */
package unnamed;

import com.ralrevia.chart.ImageSource;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 切换测点图时，3D图按当前数据重新生成。
 */
final class TabChangeListener implements ChangeListener {

	TabChangeListener(GoujianEditor editor) {
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		if (ImageSource.getInstance() != null) {
			ImageSource.getInstance().reset();
		}
	}
}

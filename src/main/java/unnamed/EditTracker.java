package unnamed;

import com.jalvonor.model.GoujianModel;
import com.jalvonor.util.TreeUtil;

/**
 * Counts what a save would keep: the members loaded in the program.
 */
public final class EditTracker {
	private static final EditTracker instance = new EditTracker();

	/**
	 * Adds the two counts as they stand; nothing here checks for a member counted in both.
	 */
	public static EditTracker getInstance() {
		return instance;
	}

	public int getUnsavedCount() {
		return GoujianModel.getModel().getGoujianCount() + TreeUtil.getInstance().getGjyGoujians().size();
	}
}

/*
 * Looks up, in the gjbhc table, the bhchd of the row for targetzj whose xhz lies closest to the
 * xhz of the row matching nowzj and nowBhchd. Each call opens and closes its own connection.
 */
package unnamed;

import com.jalvonor.util.DbConnectionUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * 保护层厚度查询
 * 
 */
public final class BhchdQuery {
	private BhchdQuery() {
	}

	/**
	 * Returns 0 without querying when nowBhchd is 0. It also returns 0 when no row matches or any
	 * exception occurs, because errors are only printed. limit 1 keeps the single row with the
	 * smallest distance.
	 */
	public static int findNearestBhchd(int nowzj, int nowBhchd, int targetzj) {
		if (nowBhchd == 0) {
			return 0;
		}
		Connection conn = null;
		int bhchd = 0;
		try {
			String sql = "select t.*, abs(t.xhz-(select xhz from gjbhc where zj=" + nowzj + " and bhchd="
					+ nowBhchd + ")) abs from gjbhc t where t.zj=" + targetzj + "  ORDER BY abs asc limit 1";
			conn = DbConnectionUtil.getConnection();
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			if (rs.next()) {
				bhchd = rs.getInt("bhchd");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbConnectionUtil.closeConnection(conn);
		}
		return bhchd;
	}

	private static BhchdQuery instance;

	public static BhchdQuery getInstance() {
		if (instance == null) {
			instance = new BhchdQuery();
		}
		return instance;
	}
}

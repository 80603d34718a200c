/*
 * Key-value parameter storage backed by the PARAM table, with a ParamCache in front. getParam
 * answers from the cache when it holds the key; otherwise it reads the table and caches what it
 * finds. setParam writes the cache first, then updates the row if the key exists or inserts a new
 * one. Each call uses its own connection and only prints exceptions.
 */
package unnamed;

import com.jalvonor.util.DbConnectionUtil;
import com.jalvonor.util.ParamCache;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 参数请求和保存
 * 
 * 
 */
public final class ParamStore {
	private ParamStore() {
	}

	public static String getParam(String key) {
		Connection conn = null;
		String value = null;
		// A key absent from both cache and table returns null and is not cached, so every later
		// call queries again.
		value = ParamCache.getInstance().get(key);
		if (value != null) {
			return value;
		}

		try {
			conn = DbConnectionUtil.getConnection();
			PreparedStatement stmt = conn.prepareStatement("select * from PARAM " + "where key = ?");
			stmt.setString(1, key);
			ResultSet rs = stmt.executeQuery();
			if (rs.next()) {
				value = rs.getString("value");
				ParamCache.getInstance().put(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbConnectionUtil.closeConnection(conn);
		}
		return value;
	}

	public static void setParam(String key, String value) {
		Connection conn = null;
		try {
			// The cache is updated before the database, so if the write fails the cache still
			// holds the new value for the rest of the run.
			ParamCache.getInstance().put(key, value);

			conn = DbConnectionUtil.getConnection();
			PreparedStatement stmt = conn.prepareStatement("select * from PARAM where key=?");
			stmt.setString(1, key);
			ResultSet rs = stmt.executeQuery();
			if (rs.next()) {
				PreparedStatement psmt = conn.prepareStatement("update PARAM " + "set value = ? "
						+ "where key = ?");
				psmt.setString(1, value);
				psmt.setString(2, key);
				psmt.executeUpdate();
			} else {
				PreparedStatement psmt = conn.prepareStatement("insert into PARAM"
						+ " (value, key) values (?, ?)");
				psmt.setString(1, value);
				psmt.setString(2, key);
				psmt.executeUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbConnectionUtil.closeConnection(conn);
		}
	}

	private static ParamStore instance;

	public static ParamStore getInstance() {
		if (instance == null) {
			instance = new ParamStore();
		}
		return instance;
	}

}

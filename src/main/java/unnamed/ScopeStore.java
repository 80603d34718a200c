/*
 * Stores bands of superValue and subValue, keyed by ID, in the GJSCOPE table. The private
 * constructor, run by the first getInstance call, creates the table if needed and seeds IDs 0 and
 * 1. getScope caches each row it finds in a static map. saveScope writes through a connection that
 * openConnection must open first and closeConnection releases, then clears the whole cache so
 * later reads see the change. listScopes always reads the table directly.
 */
package unnamed;

import com.jalvonor.object.ScopeObject;
import com.jalvonor.util.DbConnectionUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取配置信息
 * 
 */
public final class ScopeStore {
	private ScopeStore() {
		Connection conn = null;
		try {
			conn = DbConnectionUtil.getConnection();
			Statement stmt = conn.createStatement();
			// The rebar bands keep a table of their own: SCOPE holds the slab-thickness bands.
			stmt.execute("CREATE TABLE IF NOT EXISTS [GJSCOPE] " + "([ID] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
					+ "[superValue] INT," + "[subValue] INT)");

			// INSERT OR IGNORE leaves rows 0 and 1 untouched when they already exist, so saved
			// values are not reset by the seeding.
			stmt.executeUpdate("INSERT OR IGNORE INTO GJSCOPE (ID, superValue, subValue) VALUES (0, 10, -7)");
            stmt.executeUpdate("INSERT OR IGNORE INTO GJSCOPE (ID, superValue, subValue) VALUES (1, 8, -5)");
			stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbConnectionUtil.closeConnection(conn);
		}
	}

	/**
	 * Keyed by the boxed int index. It holds only rows that were found, so a missing ID is queried
	 * again on every call.
	 */
	private static Map scopeCache = new HashMap(10);

	public static ScopeObject getScope(int scopeIndex) {
		if (scopeCache.containsKey(scopeIndex)) {
			return (ScopeObject) scopeCache.get(scopeIndex);
		}

		ScopeObject scope = null;
		Connection conn = null;
		try {
			conn = DbConnectionUtil.getConnection();
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery("select * from GJSCOPE " + "where ID=" + scopeIndex);
			if (rs.next()) {
				scope = new ScopeObject();
				scope.setIndex(rs.getInt("ID"));
				scope.setSuperValue(rs.getInt("superValue"));
				scope.setSubValue(rs.getInt("subValue"));
				scopeCache.put(scopeIndex, scope);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbConnectionUtil.closeConnection(conn);
		}
		return scope;
	}

	private Connection conn;

	/**
	 * Closes any connection already held before opening a new one, so calling it twice still
	 * leaves one connection open.
	 */
	public final void openConnection() throws SQLException {
		if (conn != null) {
			DbConnectionUtil.closeConnection(conn);
		}
		conn = DbConnectionUtil.getConnection();
	}

	/**
	 * Updates the row when the ID exists and otherwise inserts it with that ID. Errors, including
	 * a null conn when openConnection was not called, are only printed, and the cache is cleared
	 * in every case.
	 */
	public final void saveScope(int index, int superValue, int subValue) {
		try {
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery("select * from GJSCOPE " + "where ID=" + index);
			if (rs.next()) {
				PreparedStatement psmt = conn.prepareStatement("update GJSCOPE "
						+ "set superValue = ? , subValue=? where ID = ?");
				psmt.setInt(1, superValue);
				psmt.setInt(2, subValue);
				psmt.setInt(3, index);
				psmt.executeUpdate();
			} else {
				PreparedStatement psmt = conn.prepareStatement("insert into GJSCOPE"
						+ " (ID, superValue, subValue) values (?, ?, ?)");
				psmt.setInt(1, index);
				psmt.setInt(2, superValue);
				psmt.setInt(3, subValue);
				psmt.executeUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			scopeCache.clear();
		}
	}

	public final void closeConnection() {
		if (conn != null) {
			DbConnectionUtil.closeConnection(conn);
			conn = null;
		}
	}

	/**
	 * Returns an empty list when the query fails. Rows come in whatever order the database returns
	 * them.
	 */
	public static List listScopes() {
		List scopes = new ArrayList();
		Connection conn = null;
		try {
			conn = DbConnectionUtil.getConnection();
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery("select * from GJSCOPE ");
			while (rs.next()) {
				ScopeObject scope = new ScopeObject();
				scope.setIndex(rs.getInt("ID"));
				scope.setSuperValue(rs.getInt("superValue"));
				scope.setSubValue(rs.getInt("subValue"));
				scopes.add(scope);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbConnectionUtil.closeConnection(conn);
		}
		return scopes;
	}

	private static ScopeStore instance;

	public static ScopeStore getInstance() {
		if (instance == null) {
			instance = new ScopeStore();
		}
		return instance;
	}
}

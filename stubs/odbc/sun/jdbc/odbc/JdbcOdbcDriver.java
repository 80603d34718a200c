/*
 * Stand-in for the JDBC-ODBC bridge (sun.jdbc.odbc.JdbcOdbcDriver, gone from the JDK since Java 8)
 * with Windows' Microsoft Access driver behind it. AccessUtil loads it by this class name and opens
 * "jdbc:odbc:Driver={...};DBQ=<file>;pwd=<password>"; this hands the file on to the pure-Java
 * Access driver UCanAccess, which does the real work. The "charSet" property is not needed there
 * (Access keeps names as Unicode). Access takes a table name such as 构件数据 without brackets in
 * CREATE TABLE, UCanAccess only in brackets: the statements this hands out add them.
 */
package sun.jdbc.odbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

	private static final String PREFIX = "jdbc:odbc:";

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Unlike the bridge, which read user, password and charSet from info, this ignores info.
	 */
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String file = null;
		Properties props = new Properties();
		for (String pair : url.substring(PREFIX.length()).split(";")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? "" : pair.substring(0, eq).trim();
			if (key.equalsIgnoreCase("DBQ")) {
				file = pair.substring(eq + 1);
			} else if (key.equalsIgnoreCase("pwd")) {
				props.setProperty("password", pair.substring(eq + 1));
			}
		}
		// A bare data-source name fails here; the bridge resolved it through ODBC.
		if (file == null) {
			throw new SQLException("no DBQ=<file> in " + url);
		}
		Connection connection = DriverManager.getConnection("jdbc:ucanaccess://" + file, props);
		return wrap(Connection.class, connection);
	}

	/** Statements from the connection get the CREATE TABLE name bracketed before they run. */
	private static <T> T wrap(Class<T> type, T target) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (type == Statement.class && args != null && args.length > 0 && args[0] instanceof String) {
				args[0] = ((String) args[0]).replaceFirst("(?is)^(\\s*create\\s+table\\s+)([^\\s\\[(`]+)", "$1[$2]");
			}
			try {
				Object result = method.invoke(target, args);
				return method.getName().equals("createStatement") ? wrap(Statement.class, (Statement) result) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}));
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}

package com.jalvonor.util;

import com.jalvonor.HtyclientView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class DbConnectionUtil {
	@SuppressWarnings("unused")
	private static Logger logger = Logger.getLogger(DbConnectionUtil.class);
	private static String url = "jdbc:sqlite:" + "gjy.dat";
	private static String driverClass = "org.sqlite.JDBC";

	static {
		// If the data file is missing, it is created from the bundled template before the URL is
		// built. The URL uses forward slashes. On failure the default relative
		// "gjy.dat" URL stays in use.
		try {
			Class.forName(driverClass);
			File file = HtyclientView.getStorage().getFile("gjy.dat");
			if (!file.exists()) {
				Path template = new File("gjy_template.dat").toPath();
				Files.copy(template, HtyclientView.getView().getStorage().getFile("gjy.dat").toPath());
			}
			String dbPath = file.getAbsolutePath();
			url = "jdbc:sqlite://" + dbPath.replace("\\", "/");
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取数据库连接
	 * 
	 * @return 数据库连接
	 */
	public static Connection getConnection() throws SQLException {
		// Each call opens a new connection, which the caller must release with closeConnection.
		return DriverManager.getConnection(url);
	}

	/**
	 * 关闭数据库连接
	 * 
	 * @param con
	 *            数据库连接
	 */
	public static void closeConnection(Connection con) {
		if (con != null)
			try {
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
	}
}

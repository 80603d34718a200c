/*
 * Single shared holder of one JDBC connection and statement for an .mdb file. The saved-file path
 * must be set first, because every other method dereferences it. After that, deleteOldMdbFile and
 * copyBlankMdbFile can recreate the file from the classpath template. Then come connetAccessDB,
 * any number of executeSql calls, and finally closeConnection. All callers share the same
 * instance, file path and open statement.
 */
package com.jalvonor.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class AccessUtil {

	private Connection connection;
	private Statement statement;
	private final String blankMdbFilePath = "com/jalvonor/export/";
	private final String blankMdbFileName = "template.mdb";
	private File savedMdbFilePathAndName = null;
	public final static String defaultSavedMdbFileExtension = ".mdb"; 

	/**
	 * Created eagerly when the class loads; getInstance always returns this one object.
	 */
	private static AccessUtil instance = new AccessUtil();
	
	private AccessUtil() {

	}

	public static AccessUtil getInstance() {
		return instance;
	}

	public void setSavedFilePathAndName(File savedMdbFilePathAndName) {
		this.savedMdbFilePathAndName = savedMdbFilePathAndName;
	}

	public void deleteOldMdbFile() {
		// Throws NullPointerException if setSavedFilePathAndName has not been called.
		if (this.savedMdbFilePathAndName.exists()) {
			savedMdbFilePathAndName.delete();
		}
	}

	public void copyBlankMdbFile() throws IOException {
		// The template is looked up on the classpath as com/jalvonor/export/template.mdb. If the
		// resource is not found, the stream is null and the read below fails.
		InputStream in = getClass().getClassLoader().getResourceAsStream(
				blankMdbFilePath + blankMdbFileName);

		OutputStream out = new FileOutputStream(savedMdbFilePathAndName);

		byte[] buf = new byte[1024];
		int len;
		// Copies in 1024-byte chunks until read returns -1. len bytes are written each time, so a
		// short final chunk is copied exactly.
		while ((len = in.read(buf)) != -1) {
			out.write(buf, 0, len);
		}

		in.close();
		out.close();
	}

	public void connetAccessDB() throws ClassNotFoundException, SQLException {
		// Loads the JDBC-ODBC bridge driver class by name. It throws ClassNotFoundException on a
		// runtime that lacks it.
		Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		Properties prop = new Properties();
		// The bridge converts strings using GB2312, which covers the Chinese table and column
		// names used in SQL such as the statement in main.
		prop.setProperty("charSet", "GB2312");
		// DBQ points the ODBC driver at the absolute path of the saved file, so that file must
		// already exist.
		connection = DriverManager
				.getConnection(
						"jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ="
								+ this.savedMdbFilePathAndName
										.getAbsolutePath() + ";pwd=PASSWORD_PLACEHOLDER",
						prop);
		// One Statement is created per connection and reused by every executeSql call.
		statement = connection.createStatement();
	}

	public void executeSql(String sqlString) throws SQLException {
		statement.execute(sqlString);
	}

	/**
	 * The null checks let this run even when no connection was opened. The fields keep their
	 * closed objects afterwards.
	 */
	public void closeConnection() throws SQLException {
		if (statement != null) {
			statement.close();
		}
		if (connection != null) {
			connection.close();
		}
	}

	/**
	 * Connects to an existing c:\template.mdb without copying the template first, and creates the
	 * 构件数据 table with 18 columns, all declared not null.
	 */
	public static void main(String[] args) throws Exception {
		AccessUtil accessUtil = AccessUtil.getInstance();
		accessUtil.setSavedFilePathAndName(new File("c:\\template.mdb"));
		accessUtil.connetAccessDB();

		StringBuffer sqlString = new StringBuffer("create table  构件数据 (");
		sqlString.append("序号   integer   not   null,");
		sqlString.append("构件名称   varchar(50)   not   null,");
		sqlString.append("构件编号   varchar(50)   not   null,");
		sqlString.append("检测时间   varchar(50)   not   null,");
		sqlString.append("浇注日期   varchar(50)   not   null,");
		sqlString.append("龄期   varchar(50)   not   null,");
		sqlString.append("砼设计等级   varchar(50)   not   null,");
		sqlString.append("检测参数   varchar(50)   not   null,");
		sqlString.append("强度Min   varchar(50)   not   null,");
		sqlString.append("强度StdEV   varchar(50)   not   null,");
		sqlString.append("强度Avg   varchar(50)   not   null,");
		sqlString.append("构件强度   varchar(50)   not   null,");
		sqlString.append("测区数   varchar(50)   not   null,");
		sqlString.append("测区01回弹数据  memo    not   null,");
		sqlString.append("测区02回弹数据  varchar(255)   not   null,");
		sqlString.append("构件碳化深度  varchar(255)   not   null,");
		sqlString.append("测区01碳化深度 varchar(255)   not   null,");
		sqlString.append("bak   varchar(50)   not   null)");

		accessUtil.executeSql(sqlString.toString());

		accessUtil.closeConnection();
	}
}

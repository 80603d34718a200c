/*
 * Runs AccessUtil's export steps in order on a real file: the existing file is deleted, the blank
 * template is copied in its place, a connection is opened, one table is created and one row
 * inserted by SQL, and the connection is closed. The result is then read from disk with Jackcess
 * rather than through the connection that wrote it. The table can only be created after the copy
 * and the connection exist.
 */
package com.jalvonor.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import io.github.spannm.jackcess.Database;
import io.github.spannm.jackcess.DatabaseBuilder;
import io.github.spannm.jackcess.Row;
import io.github.spannm.jackcess.Table;

import org.junit.Test;

/**
 * Access export: blank template copied over an old file, main's table and a row written through
 * the ODBC bridge stand-in (stubs/odbc), then read back from the file.
 */
public class AccessUtilTest {

	@Test
	public void tableAndRowLandInTheCopiedFile() throws Exception {
		// The file goes in a fresh temporary directory, with a non-ASCII base name and the
		// extension AccessUtil itself uses.
		File mdb = new File(Files.createTempDirectory("mdb").toFile(), "导出" + AccessUtil.defaultSavedMdbFileExtension);
		// Placeholder bytes give deleteOldMdbFile an existing file to remove before the template
		// is copied.
		Files.write(mdb.toPath(), "old".getBytes());

		AccessUtil util = AccessUtil.getInstance();
		util.setSavedFilePathAndName(mdb);
		util.deleteOldMdbFile();
		util.copyBlankMdbFile();
		util.connetAccessDB();
		util.executeSql("create table  构件数据 (序号   integer   not   null,构件名称   varchar(50)   not   null,"
				+ "构件编号   varchar(50)   not   null,检测时间   varchar(50)   not   null,浇注日期   varchar(50)   not   null,"
				+ "龄期   varchar(50)   not   null,砼设计等级   varchar(50)   not   null,检测参数   varchar(50)   not   null,"
				+ "强度Min   varchar(50)   not   null,强度StdEV   varchar(50)   not   null,强度Avg   varchar(50)   not   null,"
				+ "构件强度   varchar(50)   not   null,测区数   varchar(50)   not   null,测区01回弹数据  memo    not   null,"
				+ "测区02回弹数据  varchar(255)   not   null,构件碳化深度  varchar(255)   not   null,"
				+ "测区01碳化深度 varchar(255)   not   null,bak   varchar(50)   not   null)");
		util.executeSql("insert into 构件数据 values (1,'楼板','B-1','2015-06-01','2015-03-01','92','C30','回弹',"
				+ "'30.1','1.2','32.5','30.1','10','36 38 40','35 37','1.0','0.5','')");
		util.closeConnection();

		try (Database db = DatabaseBuilder.open(mdb)) {
			Table table = db.getTable("构件数据");
			// The create statement lists 18 columns, and the single insert gives one row.
			assertEquals(18, table.getColumnCount());
			assertEquals(1, table.getRowCount());
			Row row = table.iterator().next();
			assertEquals(1, ((Number) row.get("序号")).intValue());
			assertEquals("楼板", row.get("构件名称"));
			assertEquals("36 38 40", row.get("测区01回弹数据"));
		}
	}
}

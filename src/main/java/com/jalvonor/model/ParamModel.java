/*
 * Stores string parameters by key in the PARAM table, with an in-memory map in front of it.
 * readParam answers from the map when it holds a non-blank value; otherwise it queries the table
 * and caches any row found. updateParam writes the map first, then updates the row or inserts one.
 * deleteParam removes the key from both. Each database call opens and closes its own connection
 * through DbConnectionUtil, and exceptions are printed and not rethrown.
 */
package com.jalvonor.model;

import com.jalvonor.util.DbConnectionUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ParamModel {
    private static ParamModel instance = null;
    /**
     * Static but created in the constructor, so it exists only after getModel has run once.
     */
    private static Map<String, String> cache = null;

    private ParamModel() {
        cache = new HashMap<String, String>();
    }

    public String readParam(String key) {
        String value = cache.get(key);
        // A blank cached value counts as a miss, so an empty string stored earlier leads to a
        // fresh query.
        if (StringUtils.isNotBlank(value)) {
            return value;
        }
        Connection connection = null;
        PreparedStatement stmt = null;
        try {
            connection = DbConnectionUtil.getConnection();
            stmt = connection.prepareStatement("select * from PARAM where key = ?");
            stmt.setString(1, key);
            ResultSet rs = stmt.executeQuery();
            // With no row, null is returned and nothing is cached.
            if (rs.next()) {
                value = rs.getString("value");
                cache.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DbConnectionUtil.closeConnection(connection);
        }

        return value;
    }

    public void updateParam(String key, String value) {
        // The map is set before the database write, so if the write fails, readParam still returns
        // the new value in this process.
        cache.put(key, value);
        Connection connection = null;
        PreparedStatement pstmt = null;
        PreparedStatement stmt = null;
        try {
            connection = DbConnectionUtil.getConnection();
            stmt = connection.prepareStatement("select * from PARAM where key=?");
            stmt.setString(1, key);
            ResultSet rs = stmt.executeQuery();
            // An existing row is updated; otherwise a row is inserted with the same key.
            if (rs.next()) {
                pstmt = connection
                    .prepareStatement("update PARAM set value = ? where key = ?");
                pstmt.setString(1, value);
                pstmt.setString(2, key);
                pstmt.executeUpdate();
            } else {
                pstmt = connection
                    .prepareStatement("insert into PARAM (value, key) values (?, ?)");
                pstmt.setString(1, value);
                pstmt.setString(2, key);
                pstmt.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DbConnectionUtil.closeConnection(connection);
        }
    }
    
    public void deleteParam(String key){
        // The key leaves the map even if the database delete fails.
        cache.remove(key);
        Connection connection = null;
        PreparedStatement stmt = null;
        try {
            connection = DbConnectionUtil.getConnection();
            stmt = connection.prepareStatement("delete from PARAM where key=?");
            stmt.setString(1, key);
            stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DbConnectionUtil.closeConnection(connection);
        }
    }

    public static ParamModel getModel() {
        if (instance == null) {
            instance = new ParamModel();
        }

        return instance;
    }
}

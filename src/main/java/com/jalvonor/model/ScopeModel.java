/*
 * Reads and writes SCOPE rows holding ID, superValue and subValue as ScopeObject, with the
 * zero-based index n mapped to ID n+1. readScope caches rows by ID, and updateScope and delete
 * clear that cache, while getAll always reads the table. getAll, readScope and delete each open
 * and close their own connection. updateScope instead uses the connection field, which
 * openConnection must set first and closeConnection releases, so several updates can share one
 * connection.
 */
package com.jalvonor.model;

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

public class ScopeModel {
    private static ScopeModel instance = null;
    /**
     * Keyed by ID, not index: index 2 is stored under 3.
     */
    private static Map<Integer, ScopeObject> cache = new HashMap<Integer, ScopeObject>(10);
    /**
     * Set by openConnection and cleared by closeConnection; only updateScope uses it.
     */
    private Connection connection;

    private ScopeModel() {

    }

    public List<ScopeObject> getAll() {
        Connection connection = null;
        Statement stmt = null;
        List<ScopeObject> scopes = new ArrayList<ScopeObject>();
        try {
            connection = DbConnectionUtil.getConnection();
            stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery("select * from SCOPE ");
            ScopeObject data = null;
            while (rs.next()) {
                data = new ScopeObject();
                // The index is derived back from the ID: ID 1 becomes index 0.
                data.setIndex(rs.getInt("ID") - 1);
                data.setSuperValue(rs.getInt("superValue"));
                data.setSubValue(rs.getInt("subValue"));
                scopes.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DbConnectionUtil.closeConnection(connection);
        }

        return scopes;
    }

    public ScopeObject readScope(int index) {
        int id = index + 1;
        // A hit skips the database; an index with no row is never cached, so each call queries
        // again and returns null.
        ScopeObject data = cache.get(id);
        if (data != null) {
            return data;
        }
        Connection connection = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            connection = DbConnectionUtil.getConnection();
            stmt = connection.createStatement();
            // The id is an int, so it is concatenated straight into the SQL text.
            rs = stmt.executeQuery("select * from SCOPE where ID = " + id);
            if (rs.next()) {
                data = new ScopeObject();
                data.setIndex(index);
                data.setSuperValue(rs.getInt("superValue"));
                data.setSubValue(rs.getInt("subValue"));
                cache.put(id, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (SQLException e) {                }
            DbConnectionUtil.closeConnection(connection);
        }

        return data;
    }
    
    public void openConnection() throws SQLException {
        // Calling again closes the previous connection before opening a new one.
        if(connection != null){
            DbConnectionUtil.closeConnection(connection);
        }
        connection = DbConnectionUtil.getConnection();
    }

    /**
     * Index 0 writes the row with ID 1, as in readScope; a missing row is inserted with that ID.
     * The cache is cleared even if the write fails.
     */
    public void updateScope(int index, int superValue, int subValue) {
        PreparedStatement pstmt = null;
        Statement stmt = null;
        try {
            // Needs openConnection first; with the field null, the exception is caught and
            // printed, and nothing is written.
            stmt = connection.createStatement();
            ResultSet rs = stmt
                .executeQuery("select * from SCOPE where ID=" + (index + 1));
            if (rs.next()) {
                pstmt = connection
                    .prepareStatement("update SCOPE set superValue = ? , subValue=? where ID = ?");
                pstmt.setInt(1, superValue);
                pstmt.setInt(2, subValue);
                pstmt.setInt(3, index + 1);
                pstmt.executeUpdate();
            } else {
                pstmt = connection
                    .prepareStatement("insert into SCOPE (ID, superValue, subValue) values (?, ?, ?)");
                pstmt.setInt(1, index + 1);
                pstmt.setInt(2, superValue);
                pstmt.setInt(3, subValue);
                pstmt.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing makes the next readScope reread the row instead of returning the old
            // values.
            cache.clear();
            try {
                if (stmt != null)
                    stmt.close();
                if (pstmt != null)
                    pstmt.close();
            } catch (SQLException e) {            }
        }
    }

    public void closeConnection() {
        if (connection != null) {
            DbConnectionUtil.closeConnection(connection);
            // Setting null lets a later openConnection skip closing a connection that is already
            // closed.
            connection = null;
        }
    }

    public void delete() {
        Connection connection = null;
        try {
            connection = DbConnectionUtil.getConnection();
            PreparedStatement pstmt = connection
                .prepareStatement("delete from SCOPE ");
            pstmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing stops readScope from returning rows that no longer exist.
            cache.clear();
            DbConnectionUtil.closeConnection(connection);
        }
    }

    public static ScopeModel getModel() {
        if (instance == null) {
            instance = new ScopeModel();
        }
        return instance;
    }
}

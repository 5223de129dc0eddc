package overallPOS.modules.share.utils;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * One shared connection to the server that the database settings name (see DBConnectionPool).
 */
public class PoolConnection {

    private static Connection conn;

    public static synchronized Connection connect() throws SQLException {
        conn = DBConnectionPool.connect();
        return conn;
    }

    public static synchronized void close() {
        try {
            if (conn != null) {
                conn.close();
                conn = null;
            }
        } catch (SQLException e) {
            Lg.$.severe(e.getMessage());
            throw new RuntimeException(e);
        }
    }
}

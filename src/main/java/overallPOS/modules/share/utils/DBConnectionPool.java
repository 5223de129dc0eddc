package overallPOS.modules.share.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connections to the configured database server. The server comes from the system properties
 * db_url, db_user and db_password, defaulting to the MariaDB server on this machine.
 */
public class DBConnectionPool {

    public static Connection connect() throws SQLException {
        return DriverManager.getConnection(
                System.getProperty("db_url", "jdbc:mariadb://localhost:3306/"),
                System.getProperty("db_user", "galvezo"),
                System.getProperty("db_password", "galvezo"));
    }

    /**
     * An outlet that closes each connection after its call when autoClose, or otherwise keeps one
     * connection open across calls until the caller closes it.
     */
    public static class DBOutlet {

        private final boolean autoClose;
        private Connection conn;

        public DBOutlet(boolean autoClose) {
            this.autoClose = autoClose;
        }

        public Connection iconn() throws SQLException {
            if (autoClose) {
                return connect();
            }
            if (conn == null || conn.isClosed()) {
                conn = connect();
            }
            return conn;
        }

        public boolean isAutoClose() {
            return autoClose;
        }

        public void close(Connection c) {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (SQLException e) {
                Lg.$.severe(e.getMessage());
                throw new RuntimeException(e);
            }
        }
    }
}

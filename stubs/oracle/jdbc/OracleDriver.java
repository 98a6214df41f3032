/*
 * Stand-in pentru driverul JDBC Oracle (oracle.jdbc.OracleDriver): accepta
 * jdbc:oracle:thin:@HOST:PORT/NUME si trimite conexiunea la driverul PostgreSQL,
 * la jdbc:postgresql://HOST:PORT/NUME. Se inregistreaza singur cand este incarcat.
 */
package oracle.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver {

  private static final String PREFIX = "jdbc:oracle:thin:@";

  static {
    try {
      DriverManager.registerDriver(new OracleDriver());
    } catch(SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public Connection connect(String url, Properties info) throws SQLException {
    if(!acceptsURL(url)) {
      return null;
    }
    try {
      Class.forName("org.postgresql.Driver");
    } catch(ClassNotFoundException e) {
      throw new SQLException("driverul PostgreSQL lipseste", e);
    }
    return DriverManager.getConnection("jdbc:postgresql://" + url.substring(PREFIX.length()), info);
  }

  public boolean acceptsURL(String url) {
    // Only thin URLs are accepted here, unlike the Oracle driver, which also accepts other forms
    // such as jdbc:oracle:oci:; those get null from connect.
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

/*
 * Opens an Oracle JDBC connection with auto-commit off, prepares one stored-function call once,
 * and reuses that call for every lookup. Errors come back as message strings or codes rather than
 * exceptions. connectDB must succeed before getDeclaratie or close, since both use fields it sets.
 */
package soltelio;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;

public class DUKConnection {

  
  private String _driver         = "oracle.jdbc.OracleDriver";
  private String _user,  _pwd;
   private String _connectionString;
    private Connection _connection;


 
  
  
private CallableStatement cstmtDeclaratie;
 

  public String connectDB(String dbConnectStr, String dbUser, String dbPasswd)  {

    
     _user = dbUser;
     _pwd  = dbPasswd;
      _connectionString = "jdbc:oracle:thin:@" + dbConnectStr;

    try {
      Class.forName(_driver);
      _connection = DriverManager.getConnection(_connectionString, _user, _pwd);
      // Auto-commit is off, so any changes made through getConnection stay uncommitted until the
      // caller commits. The call statement below is prepared once and reused by getDeclaratie.
      _connection.setAutoCommit(false);
      
      //get_declaratie
      cstmtDeclaratie = _connection.prepareCall("{? = call duk_loader.get_declaratie(?, ?, ?)}");
 // error_message VARCHAR2,  return_code  NUMBER, an_depunere     NUMBER,luna_depunere   NUMBER
      
      
      
      return null;
    } catch(SQLException e) {      
      // The driver message is returned instead of thrown; a null return means the connection and
      // the prepared call are ready.
      return e.getMessage();
    } catch (ClassNotFoundException e) {      
      return e.getMessage();
    }
  }   
  
 
  public String close()  {
    try {
      _connection.close();
      return null;
    } catch(SQLException e) {      
      return e.getMessage();
    }
  } 
  
  
  
  public Object[] getDeclaratie(int id_declaratie) {
    try {
   
      cstmtDeclaratie.registerOutParameter(1, Types.VARCHAR);
      cstmtDeclaratie.registerOutParameter(2, Types.INTEGER);
      cstmtDeclaratie.registerOutParameter(3, Types.INTEGER);
      cstmtDeclaratie.registerOutParameter(4, Types.INTEGER);
      // Parameter 2 is registered as output and also set as input, so it carries the id in and the
      // return code out.
      cstmtDeclaratie.setInt(2, id_declaratie);
      cstmtDeclaratie.execute();
      
       String error_message = cstmtDeclaratie.getString(1);
       int returnCode      = cstmtDeclaratie.getInt(2);
       int an              = cstmtDeclaratie.getInt(3);          
       int luna            = cstmtDeclaratie.getInt(4);
       
       // A nonzero code replaces the second slot with that code and the third with 0, so code 3
       // gives {message, 3, 0}; success gives {message, an, luna}.
       if (returnCode != 0) {
         return new Object[] {error_message, new Integer(returnCode), new Integer(0)};
       }
       return new Object[] {error_message, new Integer(an), new Integer(luna)};
    } catch(SQLException e) {      
      // A SQL failure is reported in the same three-slot shape, with code 4.
      return new Object[] {e.getMessage(), new Integer(4), new Integer(0)};
    }
 
  }  
   
  public Connection getConnection() {
    return _connection;
  }

  
}

/*
 * Contract Validator uses to drive one validator version: it injects a connection and option,
 * toggles database use, then parses a file into a DUKInfo using a DUKParameters.
 */
package soltelio;

import java.sql.Connection;

/*
 * Interfata pentru operatiunea de validare a declaratiilor.
 */
public interface DUKValidation {

  int parseDocument(String pathToInputFile, String sufix, DUKInfo info,
                    DUKParameters parameters, int serverSide);

  int parseDocument(String pathToInputFile, String sufix, DUKInfo info,
                    DUKParameters parameters);

  public int setDbConnection(Connection con);

  public void enableDbOperation();

  public void disableDbOperation();

  public void setOption(long option);
}

/*
 * Stand-in pentru programul gazda: interfata prin care gazda incarca validatorul
 * (soltelio.Validator). Contine doar metodele de instanta scrise in Validator.
 */
package dec;

import java.sql.Connection;

public interface Validation {

  int setDbConnection(Connection con);

  int parseDocument(String pathToInputFile, String sufix, int an, int luna, String tipPerioada);

  int parseDocument(String pathToInputFile, String sufix, String version);

  int parseDocument(String pathToInputFile, String sufix);

  Info getInfo();

  String getLastVersion();

  Options[] getOptions();

  void useOptions(long optionCode);
}

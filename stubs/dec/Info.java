/*
 * Stand-in pentru programul gazda: rezumatul unei declaratii, asa cum il completeaza
 * Validator.getInfo(). Valorile date prin setValue raman sub numele lor pentru gazda.
 */
package dec;

import java.util.HashMap;

public class Info {

  public String _an;
  public String _luna;
  public String _perioada;
  public String _version;
  public String _tipPerioada;
  public String _numeDeclar;
  public String _prenumeDeclar;
  public String _functieDeclar;
  public String _cif;
  public String _denumire;
  public String _adresa;
  public String _telefon;
  public String _fax;
  public String _mail;
  public String _rec;
  public String _sumaControl;

  private HashMap<String, Object> _values = new HashMap<String, Object>();

  public void setValue(String name, String value) {
    _values.put(name, value);
  }

  public void setValue(String name, String[] values) {
    _values.put(name, values);
  }

  // un String sau un String[], dupa forma in care a fost dat
  public Object getValue(String name) {
    return _values.get(name);
  }
}

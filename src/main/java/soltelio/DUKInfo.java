/*
 * Mutable holder for one parsed declaration. Validator passes the same instance to each validator,
 * reads _an and _luna from it, sets _version, and copies the fields into a dec.Info. The string
 * arrays stay null until assigned.
 */
package soltelio;

public class DUKInfo {

  public  String   _luna;
  public  String   _an;
  public  String   _rec;
  public  String   _numeDeclar;
  public  String   _prenumeDeclar;
  public  String   _functieDeclar;
  public  String   _cif;
  public  String   _rgCom;
  public  String   _den;
  public  String   _adrFisc;
  public  String   _telFisc; 
  public  String   _faxFisc;
  public  String   _mailFisc;
  public long _cnt;
  public String _totalPlata;
  public String _version;
  
  public String[] _codOblig = null;
  public String[] _numeOblig = null;
  public String[] _idOblig = null;
  public String[] _codBugetar = null;
  public String[] _datorat = null;
  public String[] _deductibil = null;
  public String[] _plata = null;   

  public DUKInfo() {
    
  }

}

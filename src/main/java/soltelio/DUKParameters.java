/*
 * Abstract store of rates, amounts and lookup tables that a concrete parameters class fills in.
 * Validator loads one subclass per version-table entry by reflection and hands it to the
 * validator. Lookups clamp out-of-range inputs to the first row or column instead of failing.
 * getRisk depends on _risks being sorted.
 */
package soltelio;

import java.util.Arrays;

public abstract class DUKParameters {

  public  long _ajutorDeces;        //Val
  public  long _salMin;             //Val
  public  long _NsalMin2;           //sv001
  public  long _NsalMin3;           //sv002
  public  double _CIsan;            //P
  public  double _CIpens;           //P
  public  double _CIsom;            //P
  public  double _CAsan;            //P
  public  double _CAconi;
  public  double _CAcasN;           //P
  public  double _CAcasD;           //P
  public  double _CAcasS;           //P
  public  long _castigMed;         //Val
  public  double _PcastigMed;       //P
  public  double _tRiscS;           //P
  public  double _CAsom;            //P
  public  double _CAgar;            //P
  public  long _NcastigMed5;       //sv011
  public  long _varstaMin;        //val
  public  long _Pplafon;            //P
  
  /**
   * Holds one row per year, counted from the 2011 base used by nzl, with twelve columns each; nzc
   * reads _daysPerMonth the same way.
   */
  protected long[][] _workingDaysPerMonth;
  protected long[][] _daysPerMonth;
  
  protected  DUKRisk[] _risks;
  
  
  public String[]   _caenList;
  public String[]   _casaAngList;
  public String[]   _cifAJOFM;
  public String[]   _cifCASAN;
  
  public String[]   _A_cod_obligList;
    
  public DUKOblig[]  _A_codOblig_Bugetar;
  
  public String[]   _A_codBugetarList;
  
  public String[]   _coAsigType; 
  
  public Long[]     _asigTypeC;
  
  public String[]   _contractType; 
   
  
  public String[] _codBoala;
  
  
  public String getCodOblig(int pozitie) {   
   
    // The scan is linear, so _A_codOblig_Bugetar need not be sorted; the first entry with a
    // matching _index wins, and no match gives null.
    for (int i = 0; i < _A_codOblig_Bugetar.length; i++) {
      DUKOblig codOblig_Bugetar = _A_codOblig_Bugetar[i];            
      if (codOblig_Bugetar._index == pozitie) {
        return codOblig_Bugetar._oblig;
      }      
    }
    return null;
  
             
          }

  // numarul de zile lucratoare din luna si anul dat (anii inainte de 2011 sau dupa tabel dau primul an)
  public long nzl(long luna, long an) {
    
    // luna 1 to 12 maps to columns 0 to 11. luna 0 or below also reads column 0, and luna 13 gives
    // 12, which the next check resets to 0.
    long l = (luna <= 1) ? 0 : luna-1;
    
    if (l >= 12) {
      l = 0;
    }
    
    long rand = an - 2011;
       
    if(rand < 0  ) {
      rand = 0;
    }         
      
    // An an past the last row also falls back to row 0; with two rows, an 2013 gives 2 and so
    // reads row 0.
    if (rand >=  _workingDaysPerMonth.length) {
      rand = 0;
    }    
    
    return _workingDaysPerMonth[(int)rand][(int)l];
    
  }
  
  
  
  
  
  // numarul de zile calendaristice din luna si anul dat
  public long nzc(long luna, long an) {
    
    long l = (luna <= 1) ? 0 : luna-1;
    
    if (l >= 12) {
      l = 0;
    }
    long rand = an - 2011;
       
    if(rand < 0  ) {
      rand = 0;
    }         
      
    if (rand >=  _daysPerMonth.length) {
      rand = 0;
    }    
    
    return _daysPerMonth[(int)rand][(int)l];
  }
  
  
  public double getRisk(String caen) {
    
    // Binary search needs _risks sorted by _caen in String order. The probe carries only the key,
    // and a missing code yields a risk of 0.
    int pos = Arrays.binarySearch(_risks, new DUKRisk(caen, 0));
    
    if (pos < 0) {
      return 0;
    } else {
      return _risks[pos]._risk;
    }    
  }
  
  public static class DUKRisk implements  Comparable {
   
    public  String _caen;
    public  double _risk;

    
    public  DUKRisk(String caen, double risk) {
      _caen = caen;
      _risk = risk;
    }
    
    /**
     * Ordering uses _caen alone, so _risk plays no part in sorting or lookup.
     */
    public int compareTo(Object o) {
      return _caen.compareTo(((DUKRisk)o)._caen);
    }
      
  }  
  
  public static class DUKOblig implements  Comparable {
   
    public  String _oblig;
    public  String _bugetar;
    public  int    _index;
    public  String _name;
    
    public  DUKOblig(String oblig, String bugetar, int index, String name) {
      _oblig   = oblig;
       _bugetar = bugetar;
      _index = index;
      _name = name;
    }
    
    public int compareTo(Object o) {
      return _oblig.compareTo(((DUKOblig)o)._oblig);
    }
      
  }  
  
          

}

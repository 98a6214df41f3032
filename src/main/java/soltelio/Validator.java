/*
 * Picks the validator and parameter classes for a declaration by finding its period in a sorted
 * version table, loads them by reflection on first use, caches them per table position, and parses
 * into a shared DUKInfo. The two-argument parseDocument first runs the v0 validator without
 * database access to read the period, then calls the period-based overload. Connection and option
 * are pushed into each validator when it is created, and useOptions updates cached ones. Failures
 * return negative codes: -4 bad period or version, -5 other errors, -6 class not found, -7
 * instantiation or access errors.
 */
package soltelio;

import dec.Info;
import dec.Options;
import dec.Validation;

import valnedex.parameters.DUKParameters_v0;
import valnedex.v0.ValneDex;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;

/*
 * Implementeaza interfata dec.Validation.
 * Fiecare versiune de validator are o clasa dedicata de validare si
 * o clasa dedicata de parametri, alese dupa perioada declaratiei.
 * 
 * Fiecare intrare din dateVersionTable are forma:
 * "an-luna versiune idValidator idParametri data"
 */
public class Validator implements Validation {

 
    /**
     * Each entry must split on single spaces into exactly five parts, the first being two
     * dash-separated integers; only the first four parts are read.
     */
    private static String[] dateVersionTable = {"2011-01 J1.5.3 0 0 2011-11-04"};
  
  private static int[]  an;
  private static int[]  luna;
  private static String[] version;
  private static int[]  idValidator;
  private static int[]  idParameters;

    
  static {
      // sorteaza crescator
      Arrays.sort(dateVersionTable);
      // construieste tabelele cu an, luna, versiune, id validator si id parametri
      int size = dateVersionTable.length;
      // Sorting compares whole strings, which orders entries by an then luna only while an has
      // four digits and luna two. Every lookup below assumes this ascending order.
      Validator.an = new int[size];
      Validator.luna = new int[size];
      Validator.version = new String[size];
      Validator.idValidator = new int[size];
      Validator.idParameters = new int[size];
      for(int i = 0; i < size; i++) {
        // Defaults are set before parsing, so an entry with the wrong shape keeps an 0, luna 0 and
        // a null version instead of failing class initialization.
        Validator.an[i] = 0;
        Validator.luna[i] = 0;
        Validator.version[i] = null;
        Validator.idValidator[i] = 0;
        Validator.idParameters[i] = 0;
        String[] splitSpace = dateVersionTable[i].split(" ");
          // sa fie 5 parti
        if(splitSpace.length == 5) {
          String[] splitDash = splitSpace[0].split("-");
            if(splitDash.length == 2) {
              try {
                Validator.an[i] = Integer.parseInt(splitDash[0]);
                Validator.luna[i] = Integer.parseInt(splitDash[1]);
                Validator.version[i] = splitSpace[1]; 
                Validator.idValidator[i]  = Integer.parseInt(splitSpace[2]);
                Validator.idParameters[i] = Integer.parseInt(splitSpace[3]);
              } catch(Throwable e) {
                // A non-numeric field resets the whole row, so partially parsed values never
                // remain.
                Validator.an[i] = 0;
                Validator.luna[i] = 0;
                Validator.version[i] = null;
                Validator.idValidator[i]  = 0;
                Validator.idParameters[i] = 0;
              }
           }
        }
      }      
    }
  
  
  static String _nl = System.getProperty("line.separator");
  /**
   * Static and returned as is by getOptions, so all instances share these entries.
   */
  private static Options[] _options = { new Options(0, "optiune standard", "Optiune standard pentru angajatorii"+_nl+
                                                                           "care NU sunt"+_nl+
                                                                           "institutii publice de aparare, ordine publica si siguranta nationala")
                                      , new Options(1, "unitati speciale, D112 depus la ANAF", "Optiune pentru declaratia D112"+_nl+
                                                                                               "depusa la ANAF,"+_nl+
                                                                                               "pentru angajatorii care sunt"+_nl+
                                                                                               "institutii publice de aparare, ordine publica si siguranta nationala"),
                                                                                new Options(2, "unitati speciale, D112 NEdepus la ANAF", "Optiune pentru declaratia D112"+_nl+
                                                                                                                                          "care NU se depune la ANAF,"+_nl+
                                                                                                                                          "pentru angajatorii care sunt"+_nl+
                                                                                                                                          "institutii publice de aparare, ordine publica si siguranta nationala")

                                      };
  /**
   * Static, so useOptions on one instance changes the option later given to validators created by
   * any instance.
   */
  private static long _option = 0;
                                      
                

  /**
   * Both arrays are indexed like the version table; a slot stays null until that version is first
   * used, then keeps its instance for later calls.
   */
  DUKValidation[]  _vld;
  DUKParameters[]  _prm;
  
  Connection      _con = null;       // coneciune cu DB
  
 
  
  
  /**
   * Created on the first parse and reused by every later parse; this object is never reset between
   * documents.
   */
  DUKInfo _info = null;
  
  public Validator() {
    int l = Validator.dateVersionTable.length;
    this._vld = new DUKValidation[l];
    this._prm = new DUKParameters[l];
    for(int i = 0; i < l; i++) {
      this._vld[i] = null;
      this._prm[i] = null;
    }
  }
  
  // implementarea interfetei dec.Validation

  public int setDbConnection(Connection con) {
    // An existing connection is never replaced, and that case returns 1. A null argument is stored
    // and returns -1, leaving a later call free to set one. Validators already cached keep
    // whatever connection they received at creation.
    if(this._con != null) {
      return 1;
    } else {
      this._con = con;
      if(con == null) {
        return -1;
      }
      return 0;
    }    
  }

  public int parseDocument(String pathToInputFile, String sufix, int an,
                           int luna, String tipPerioada) {
    int errorCode = 0;
    int l = Validator.dateVersionTable.length;
    try {
      
      if(this._info == null) {
        this._info = new DUKInfo();
      }
      
      // tipPerioada e pus mereu "L"
      
      if(an < Validator.an[0] || (an == Validator.an[0] && luna < Validator.luna[0]) || (an >= 2100) || (luna < 1) || (luna > 12)) {
        // A period before the first entry, an of 2100 or more, or luna outside 1 to 12 falls back
        // to the first entry. Validation still runs, but -4 replaces its result.
        errorCode = -4;
        an = Validator.an[0];
        luna = Validator.luna[0];
      }
      
	    // Finds the last entry whose period is not after the requested one. With three entries and
	    // a period between entries 1 and 2, the loop breaks at 2 and the decrement leaves 1. With
	    // one entry the loop never runs and the result is 0.
	    int lastPos = 1;
	    // cauta versiunea
	    while(lastPos < l) {
	      if(an < Validator.an[lastPos]) {
	      break;
	      } else if(an == Validator.an[lastPos]) {
	        if(luna < Validator.luna[lastPos]) {
	          break;
	        }
	      }
	      lastPos++;
	    }
	    lastPos--;
       
      
      // se cauta validatorul pentru aceasta versiune
      DUKValidation vld = this._vld[lastPos];
      if(vld == null) {
          // The class name is built from idValidator, so id 3 loads valnedex.v3.ValneDex.
          // A class that does not implement DUKValidation fails the cast, which is reported as -5.
          vld = (DUKValidation)(Class
                           .forName("valnedex.v" + Integer.toString(idValidator[lastPos])+ ".ValneDex")
                           .newInstance());
        if(this._con != null) {
          vld.setDbConnection(this._con);
        }
        vld.setOption(_option);
        this._vld[lastPos] = vld;
      }

      // aceleasi parametri pentru aceeasi versiune
       DUKParameters prm = this._prm[lastPos];
       if(prm == null) {
         prm = (DUKParameters)(Class
                               .forName("valnedex.parameters.DUKParameters_v" + Integer
             .toString(idParameters[lastPos])).newInstance());
         
         this._prm[lastPos] = prm;
       }
      
      // Database use is only switched on here, never off. Without a connection, whatever state an
      // earlier call left on this validator stands.
      if(this._con != null) {
        vld.enableDbOperation();
      } 

      int ret = vld.parseDocument(pathToInputFile, sufix, this._info, prm);
      // The version is recorded only after a normal return, so an exception leaves the previous
      // value in _info.
      this._info._version = Validator.version[lastPos];
      if(errorCode != 0) {
        ret = errorCode;
      }
      return ret;
    } catch(ClassNotFoundException cnfe) {
      return -6;
    } catch(InstantiationException ie) {
      return -7;
    } catch(IllegalAccessException iae) {
      return -7;
    } catch(Throwable t) {
      return -5;
    } 
  }

  public int parseDocument(String pathToInputFile, String sufix, String version  ) {
     
    int l = Validator.dateVersionTable.length;
    try {
      
      if(this._info == null) {
        this._info = new DUKInfo();
      }
      
      // tipPerioada e pus mereu "L"
      
      // cauta versiunea tipului ceruta
      int lastPos = 0;
      // Matching is an exact string match on the version part. An entry whose parsing failed holds
      // null there and can never match. A null version argument throws, giving -5.
      while(lastPos < l && !version.equals(Validator.version[lastPos])) {
        lastPos++;
      }
      
      // Unknown versions return -4 without running any validator.
      if(lastPos >= l) {
        return -4;
      }

      // se cauta validatorul pentru aceasta versiune
      DUKValidation vld = this._vld[lastPos];
      if(vld == null) {
                  vld =  (DUKValidation)(Class
               .forName("valnedex.v" + Integer.toString(idValidator[lastPos]) + ".ValneDex")
               .newInstance());
        if(this._con != null) {
          vld.setDbConnection(this._con);
        }
        vld.setOption(_option);
        this._vld[lastPos] = vld;
      }

      // aceleasi parametri pentru aceeasi versiune
       DUKParameters prm = this._prm[lastPos];
       if(prm == null) {
         prm = (DUKParameters)(Class
                               .forName("valnedex.parameters.DUKParameters_v" + Integer
                                                        .toString(idParameters[lastPos])).newInstance());
                    
         this._prm[lastPos] = prm;
       }
      
      if(this._con != null) {
        vld.enableDbOperation();
      } 

      int ret = vld.parseDocument(pathToInputFile, sufix, this._info, prm);
      this._info._version = Validator.version[lastPos];
    
      return ret;
    } catch(ClassNotFoundException cnfe) {
      return -6;
    } catch(InstantiationException ie) {
      return -7;
    } catch(IllegalAccessException iae) {
      return -7;
    } catch(Throwable t) {
      return -5;
    } 
  }
  
  
  public int parseDocument(String pathToInputFile, String sufix) {
  
    try {
      
      if(this._info == null) {
        this._info = new DUKInfo();
      }
      
      // tipPerioada e pus mereu "L"

      // validatorul initial citeste perioada declaratiei
      DUKValidation vld = this._vld[0];
      // Slot 0 is filled directly with the v0 classes, not through the table. The period-based
      // overload later reuses this same slot when it selects position 0.
      if(vld == null) {
        vld =  new ValneDex();
        if(this._con != null) {
          vld.setDbConnection(this._con);
        }
        vld.setOption(_option);
        this._vld[0] = vld;
      }

      // aceleasi parametri pentru aceeasi versiune
       DUKParameters prm = this._prm[0];
       if(prm == null) {
         prm = new DUKParameters_v0();
                    
         this._prm[0] = prm;
       }
      
      // The first pass runs with database operations off and the extra argument 1. Database
      // operations are switched back on only when a connection exists.
      vld.disableDbOperation();
      int retCode = vld.parseDocument(pathToInputFile, sufix, this._info, prm, 1);
      if(this._con != null) {
        vld.enableDbOperation();
      }
      if (retCode < 0) {
        return retCode;
      }
      // _an and _luna from the first pass drive the version choice. A null or non-numeric value
      // throws NumberFormatException, which becomes -5.
      return parseDocument(pathToInputFile, sufix, Integer.parseInt(this._info._an), Integer.parseInt(this._info._luna), "L");
     
    } catch(Throwable t) {
      return -5;
    } 
  }
  
  
  
  
  
  

  public static String[] getVersions() {
    // Returns the static array itself, already sorted by the static initializer.
    return dateVersionTable;
  }
  
  
  
  
   /**
    * Must follow at least one parseDocument call, because _info stays null until then. String
    * fields are assigned directly, and luna also fills _perioada. _cnt goes as its decimal string,
    * and the string arrays go through setValue under their field names.
    */
   public Info getInfo() {
     Info infoA = new  Info();
    
    infoA._an              = this._info._an;
    infoA._luna              = this._info._luna;
    infoA._perioada        = this._info._luna;     // pus luna ca perioada
    infoA._version         = this._info._version;
    infoA._tipPerioada     = "L"; 
    infoA._numeDeclar      = this._info._numeDeclar;
    infoA._prenumeDeclar   = this._info._prenumeDeclar;
    infoA._functieDeclar   = this._info._functieDeclar;
    infoA._cif             = this._info._cif;
    infoA._denumire        = this._info._den;
    infoA._adresa          = this._info._adrFisc;
    infoA._telefon         = this._info._telFisc;
    infoA._fax             = this._info._faxFisc;
    infoA._mail            = this._info._mailFisc;
    infoA._rec             = this._info._rec;  
    infoA._sumaControl     = this._info._totalPlata;
    
    
    
    infoA.setValue("_cnt", Long.toString( this._info._cnt) );
    infoA.setValue("_codOblig", this._info._codOblig );
    infoA.setValue("_numeOblig", this._info._numeOblig );
    infoA.setValue("_idOblig", this._info._idOblig );
    infoA.setValue("_codBugetar", this._info._codBugetar );
    infoA.setValue("_datorat", this._info._datorat );
    infoA.setValue("_deductibil", this._info._deductibil );
    infoA.setValue("_plata", this._info._plata );
    
    return infoA;
  }
  
  
   public String getLastVersion() {
     // After sorting, this is the entry with the latest period; it is null if that entry failed to
     // parse.
     return version[version.length-1];
   }  
  
  
  private static String padPath(String path) {
    // A path ending in either kind of slash is returned unchanged; otherwise the platform
    // separator is appended, so "out" becomes "out/" on Unix.
    if(!path.endsWith("/") && !path.endsWith("\\")) {
      return path+File.separator;
    } else {
      return path;
    }
  }
  
  
   public Options[] getOptions() {
     return _options;
   }
   
   public void useOptions(long optionCode) {
     // Stores the code statically and pushes it to validators this instance has already created;
     // validators created later receive it in parseDocument.
     _option = optionCode;
     for(int i = 0; i < _vld.length ; i++) {
       if(_vld[i] != null) {
         _vld[i].setOption(_option); 
       }
     }
   }
}

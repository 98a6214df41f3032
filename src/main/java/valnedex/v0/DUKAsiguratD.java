/*
 * Validates one medical-certificate record of an insured person and then adds its day counts into
 * totals. checkTag reads the record's attributes in a fixed order through the shared validator and
 * reports each broken cross-field rule. It keeps the raw text of each attribute and, where one is
 * needed, a parsed date or number. aggregation runs after checkTag and uses those parsed values to
 * add counts and day totals to the parent insured person and its employer. initialization clears
 * the values before a new record is read.
 */
package valnedex.v0;

import java.util.Date;

/**
 * Fisa asiguratului (CNP) - detalii certificate medicale
 */
public class DUKAsiguratD extends DUKDataObjectRoot {

	//atributele fisierului xml pt. informatiile emise pe baza de certificat medical
	String _D_1;
	String _D_2;
	String _D_3;
	String _D_4;
	String _D_5;
	Date _D_5_f;
	String _D_6;
	Date _D_6_f;
	String _D_7;
	Date _D_7_f;
	String _D_8;
	String _D_9;
	long _D_9_f;
	String _D_10;
	long _D_10_f;
	String _D_11;
	String _D_12;
	String _D_13;
	String _D_14;
	long _D_14_f;
	String _D_15;
	long _D_15_f;
	String _D_16;
	long _D_16_f;
	String _D_17;
	long _D_17_f;
	String _D_18;
	long _D_18_f;
	String _D_19;
	double _D_19_f;
	String _D_20;
	long _D_20_f;
	String _D_21;
	long _D_21_f;

	/**
	 * constructor
	 * 
	 * @param validator
	 *            validator
	 * @param parent
	 *            asiguratul
	 */
	public DUKAsiguratD(ValneDex validator, DUKDataObjectRoot parent) {

		super(validator, parent);
	}


	/**
	 * verificare atribute tag-ul
	 */
    @Override
	public void checkTag(int lineNo) {
        int incorect;
        DUKAsigurat asigurat;
        DUKAngajator angajator;
        
		// The parent chain must be an insured person whose own parent is an employer; any other
		// parent makes these casts throw ClassCastException before anything is validated.
		asigurat = (DUKAsigurat)(this._parent);
        angajator = (DUKAngajator)(asigurat._parent);
        this.startValidation(0);

        // Records on the insured person that at least one certificate record was seen.
        asigurat._flag_existsD_S90_2 = true;
        this._D_1 = this._validator.nextAttribute("D_1", 5, 4, 1);
        this._D_2 = this._validator.nextAttribute("D_2", 10, 4, 1);
        // Stores the D_1/D_2 pair as one key such as "AB?%123" for "AB" and "123" in the insured
        // person's array; the array needs a free slot at _ind_S90_1, and the index then moves on
        // so the next record writes the following slot.
        asigurat._keys_S90_1[asigurat._ind_S90_1] = this._D_1 + "?%" + this._D_2;
        asigurat._ind_S90_1 = asigurat._ind_S90_1 + 1;
        this._D_3 = this._validator.nextAttribute("D_3", 5, 4, 0);
        this._D_4 = this._validator.nextAttribute("D_4", 10, 4, 0);
        
        //S92 - perechea D_3, D_4 sa fie diferita de perechea D_1, D_2
        if (this._D_1 != null && this._D_2 != null && (this._D_1.equals(this._D_3) && this._D_2.equals(this._D_4))) {
            this._validator.addError(1, "S92", "", this._validator.fillParams("perechea D_3 (@0@), D_4 (@1@) trebuie sa fie diferita de perechea D_1, D_2", this._D_3, this._D_4));
        }
        
        //S93 - fie D_3 si D_4 sunt ambele completate fie sunt ambele necompletate
        if ((this._D_3 == null && this._D_4 != null) || (this._D_3 != null && this._D_4 == null)) {
            this._validator.addError(1, "S93", "", this._validator.fillParams("D_3 (@0@) este necompletat daca si numai daca D_4 (@1@) este necompletat", this._D_3, this._D_4));
        }
        
        this._D_5 = this._validator.nextAttribute("D_5", 0, 3, 1);
        // The validator leaves the parsed date in _dateValue, so it must be copied right after
        // each read; the next attribute read overwrites it.
        this._D_5_f = this._validator._dateValue;

        this._D_6 = this._validator.nextAttribute("D_6", 0, 3, 1);
        this._D_6_f = this._validator._dateValue;
        
        this._D_7 = this._validator.nextAttribute("D_7", 0, 3, 1);
        this._D_7_f = this._validator._dateValue;

        this._D_8 = this._validator.nextAttributeAsNif("D_8", 0);
        
        this._D_9 = this._validator.nextAttributeInList(this._params._codBoala, "D_9", 2, 4, 1);
        // A null or non-numeric D_9 makes parseLong throw, so the parsed code falls back to 0,
        // which matches no code range below or in aggregation; "09" becomes 9.
        try {
            this._D_9_f = Long.parseLong(this._D_9);
        } catch (NumberFormatException e) {
            this._D_9_f = 0L;
        }
        
        //S97
        if ("09".equals(this._D_9) && this._D_8 ==null) {
            this._validator.addError(1, "S97", "Pe cod de indemnizatie 09 trebuie sa se completeze CNP-ul copilului pentru care a fost eliberat certificatul medical", "daca D_9 = '09' atunci D_8 este obligatoriu");
        }
        
        //S98
        if ("11".equals(this._D_9)) {
            this._validator.addError(1, "S98", "Certificatele cu codul de indemnizatie 11 nu se raporteaza la F.N.U.A.S.S.", "D_9 = '11' nu se raporteaza", 0);
        }
        
        this._D_10 = this._validator.nextAttributeInInterval(1L, 4L, "D_10", 0, 1, 1);
        // Copies the parsed integer from the validator right away, since later reads replace
        // _integerValue.
        this._D_10_f = this._validator._integerValue;
        
	    //S96.1 S96.2 -- durata concediului medical intre D_6 si D_7
        long li_periada = 0;
        // The day count needs the issue date and both period dates; if any date failed to parse,
        // both duration rules are skipped.
        if ((this._D_5_f != null) && (this._D_6_f != null) && (this._D_7_f != null)) {
            
        	//numarul de zile dintre D_6 si D_7
        	li_periada = (this._D_7_f.getTime()-this._D_6_f.getTime())/(3600 * 1000) + 1;            
            li_periada = li_periada / 24;
        	
            // The count excludes the first day, so a limit of 9 here allows 10 calendar days; the
            // 1st to the 11th gives 10 and is reported.
            if (this._D_10_f == 1 && ("01".equals(this._D_9) || "04".equals(this._D_9) || "05".equals(this._D_9)) && (li_periada < 0 || li_periada > 9)) {
                this._validator.addError(1, "S96.1", "Concediul medical eliberat pentru incapacitate temporara de munca de catre medicul de familie nu poate depasi 10 zile", this._validator.fillParams("D_6 (@0@) si D_7 (@1@) nu respecta regula", this._D_6, this._D_7));
            }
            
            if ((this._D_10_f == 1 || this._D_10_f == 3) && "06".equals(this._D_9)) {
                // Allows at most 4 counted days, which is 5 calendar days including the first.
                if (li_periada < 0 || li_periada > 4) {
                    this._validator.addError(1, "S96.2", "Concediul medical eliberat in ambulatoriu pentru urgente medico-chirurgicale nu poate depasi 5 zile", this._validator.fillParams("D_6 (@0@) si D_7 (@1@) nu respecta regula", this._D_6, this._D_7));
                }
            }
        }
        
        this._D_11 = this._validator.nextAttribute("D_11", 3, 4, 0);
        
        this._D_12 = this._validator.nextAttribute("D_12", 2, 4, 0);
        
        //S100.1 -- Codurile de urgente medico-chirurgicale si boli infecto-contagioase nu se pot completa simultan
        if (this._D_11 != null && this._D_12 != null) {
            this._validator.addError(1, "S100.1", "Codurile de urgente medico-chirurgicale si boli infecto-contagioase nu se pot completa simultan", this._validator.fillParams("D_11 (@0@) si D_12 (@1@) nu pot fi completate simultan", this._D_11, this._D_12));
        }
        
        //S100.3 S100.2 -- conditionari privind atributele D_11, D_12
        if ("06".equals(this._D_9)){
        	// For code 06, D_11 is required and must parse to a whole number from 1 to 175; a
        	// missing value, text such as "A1" or a value like 0 all set the flag. li_periada is
        	// reused here as scratch, because the duration checks are already done.
        	incorect = 0;
            if (this._D_11 != null) {
                try {
                    li_periada = Long.parseLong(this._D_11);
                    if (li_periada < 1 || li_periada > 175) {
                        incorect = 1;
                    }
                } catch (Throwable e) {
                    incorect = 1;
                }
            } else {
            	incorect = 1;
            }
            if (incorect == 1) {
                this._validator.addError(1, "S100.3", "", this._validator.fillParams("daca D_9 = '06' atunci D_11 (@0@) trebuie sa aiba o valoare din nomenclatorul de urgente medico-chirurgicale", this._D_11));
            }
            if (this._D_12 != null) {
                this._validator.addError(1, "S100.2", "", this._validator.fillParams("daca D_9 = '06' atunci D_12 (@0@) nu trebuie completat", this._D_12));
            }
            
        }
        
        //S101.1 S101.2
        if ("05".equals(this._D_9)) {
            // For code 05 the roles swap: D_11 must be empty and D_12 must parse to 1 through 36.
            if (this._D_11 != null) {
                this._validator.addError(1, "S101.1", "", this._validator.fillParams("daca D_9 = '05' atunci D_11 (@0@) nu trebuie completat", this._D_11));
            }
            incorect = 0;
            if (this._D_12 != null) {
                try {
                    li_periada = Long.parseLong(this._D_12);
                    if (li_periada < 1 || li_periada > 36 ) {
                        incorect = 1;
                    }
                } catch (Throwable e) {
                    incorect = 1;
                }
            } else {
            	incorect = 1;
            }
            if (incorect == 1) {
                this._validator.addError(1, "S101.2", "", this._validator.fillParams("daca D_9 = '05' atunci D_12 (@0@) trebuie sa aiba o valoare din nomenclatorul de boli infecto-contagioase", this._D_12));
            }
        }
        
        this._D_13 = this._validator.nextAttribute("D_13", 10, 4, 0);
        
        //S95.1 S95.2 -- verificari concediu medical initial (D_3 si D_4 necompletate)
        if ((this._D_5_f != null) && (this._D_6_f != null) && (this._D_3 == null) && (this._D_4 == null)) {
            // Codes 7 and 8, D_10 values 2 and 4, or a filled D_13 exempt the record from the
            // one-day limit, and only the start-after-issue check below is kept.
            if (!(this._D_9_f == 7L || this._D_9_f == 8L || this._D_10_f == 2L || this._D_10_f == 4L || this._D_13 != null)) {
            	
            	//numarul de zile dintre D_6 si D_5
            	li_periada = ((this._D_5_f.getTime()-this._D_6_f.getTime())/(3600 * 1000) + 1)/24;
            	
                // The start date being later than the issue date is checked first, so S95.2 is
                // only considered when D_6 is on or before D_5.
                if (this._D_6_f.after(this._D_5_f)) {
                    this._validator.addError(1, "S95.1", "Daca D_3 = D_4 = null si D_6 > D_5: Data de inceput a valabilitatii concediului medical nu poate fi mai mare decat data acordarii in cazul concediului medical initial", this._validator.fillParams("daca D_3 sau D_4 nu sunt completate atunci D_5 (@0@), D_6 (@1@) nu respecta regula", this._D_5, this._D_6));
                } else if (li_periada > 1) {
                    this._validator.addError(1, "S95.2", "daca D_3 = D_4 = null si D_5 > D_6 + 1: Data acordarii unui certificat medical initial trebuie sa fie aceeasi cu data de inceput a perioadei de valabilitate sau mai mare cu cel mult o zi cu urmatoarele exceptii: - pentru perioada de internare - pentru sarcina si lauzie (numai concediu medical pentru maternitate) - situaii pentru care este necesar avizul medicului expert al asigurrilor sociale peste 90 de zile - in caz de carantin", this._validator.fillParams("daca D_3 sau D_4 nu sunt completate atunci D_5 (@0@), D_6 (@1@) nu respecta regula", this._D_5, this._D_6), 0);
                }
            } else if (this._D_6_f.after(this._D_5_f)) {
                this._validator.addError(1, "S95.1", "Daca D_3 = D_4 = null si D_6 > D_5: Data de inceput a valabilitatii concediului medical nu poate fi mai mare decat data acordarii in cazul concediului medical initial", this._validator.fillParams("daca D_3 sau D_4 nu sunt completate atunci D_5 (@0@), D_6 (@1@) nu respecta regula", this._D_5, this._D_6));
            }
        }
        
        //S102 -- daca D_9 = '10' se completeaza numarul avizului medicului expert
        if ("10".equals(this._D_9) && this._D_13 == null) {
            this._validator.addError(1, "S102", "Pentru reducerea cu 1/4 a duratei normale de lucru se completeaza numarul avizului medicului expert", this._validator.fillParams("daca D_9 = '10' atunci D_13 (@0@) trebuie completat", this._D_13));
        }
        
        //S103 
    	this._D_14 = this._validator.nextAttributeInInterval(DUKConst.LONG_0, DUKConst.LONG_2, "D_14", 0, 1, 1);  //nr. de zile suportate de unitate
    	// D_14 is read and its parsed value kept even when a limit rule below fails, so
    	// aggregation can still add it.
    	this._D_14_f = this._validator._integerValue;
    	
	    if (this._D_14_f > 5) {
		    this._validator.addError(1, "S103", "Numarul de zile suportate de angajator nu trebuie sa depaseasca 5 zile", this._validator.fillParams("D_14 (@0@) <= 5", this._D_14));
	    }
        
	    //nr. de zile suportate de FNUASS
    	this._D_15 = this._validator.nextAttributeInInterval(DUKConst.LONG_0, DUKConst.LONG_2, "D_15", 0, 1, 1);
    	this._D_15_f = this._validator._integerValue;

    	//nr. de zile lucratoare
    	this._D_16 = this._validator.nextAttributeInInterval(DUKConst.LONG_0, DUKConst.LONG_2, "D_16", 0, 1, 1);
    	this._D_16_f = this._validator._integerValue;
    	
        //S105.1 consistenta intre D_14, D_15 si D_16    	
    	long li_total = this._D_14_f + this._D_15_f;
    	// Employer days and fund days must add up to the working days exactly; 2 and 3 require
    	// D_16 = 5.
    	if (this._D_16_f != li_total) {
            this._validator.addError(1, "S105.1", "", this._validator.fillParams("D_16 (@0@) = D_14 + D_15 (@1@)", this._D_16, Long.toString(li_total)));
        }
    	
        //S105.2
    	//calculul lui NZL -- numarul zilelor lucratoare din luna raportarii
        long li_nzl = this._params.nzl(angajator._luna_r_f, angajator._an_r_f);
    	if (this._D_16_f > li_nzl) {
	        this._validator.addError(1, "S105.2", "Numarul de zile lucratoare aferente concediului medical depaseste numarul total de zile lucratoare din luna de raportare", this._validator.fillParams("D_16 (@0@) <= NZL (@1@)", this._D_16, Long.toString(li_nzl)));
    	}

    	this._D_17 = this._validator.nextAttributeInInterval(DUKConst.LONG_0, DUKConst.LONG_6, "D_17", 0, 1, 1);
    	this._D_17_f = this._validator._integerValue;
    	
        //nr de zile aferente veniturilor din ultimele 6 luni
        this._D_18 = this._validator.nextAttributeInInterval(DUKConst.LONG_0, DUKConst.LONG_3, "D_18", 0, 1, 1);
        this._D_18_f = this._validator._integerValue;
        
        //S107.1
        if (this._D_18_f == 0L) {
        	this._validator.addError(1, "S107.1", "Numarul de zile aferente veniturilor din ultimele 6 luni nu poate fi zero", "D_18 nu poate fi 0");
        }
        
        //S107.2
        if (this._D_18_f > 132L) {
        	this._validator.addError(1, "S107.2", "Numar de zile aferente veniturilor din ultimile 6 luni nu poate depasi 132 zile lucratoare", this._validator.fillParams("D_18 (@0@) <= 132", this._D_18));
        }
        
        //S108
        double ld_bc = 0.0D;
        // The D_19 read uses 4 instead of 2 in its fourth argument only for a report year of 2011
        // with a month of at most 2.
        if (angajator._an_r_f == 2011L && angajator._luna_r_f <= 2L) {
    		this._D_19 = this._validator.nextAttributeDblPattern(0.0D, null, 6, 4, "D_19", 1);  //media zilnica a bazei de calcul
    	} else {
    		this._D_19 = this._validator.nextAttributeDblPattern(0.0D, null, 6, 2, "D_19", 1);
    	}        
        
		this._D_19_f = this._validator._realValue;
		// When D_18 is 0 the four-decimal value stays 0.0 instead of dividing by zero.
		if (this._D_18_f != 0L) {
			//rotunjire la 4 zecimale
			ld_bc = this._D_17_f * 10000.0D / this._D_18_f;
			ld_bc = this._validator.round(ld_bc) / 10000.0D;
        }
        // A D_19 that matches neither the four-decimal value nor the two-decimal one (333.33 in
        // the example) is reported; the message shows the two-decimal value.
        if (this._D_19_f != ld_bc) {
        	//se accepta si rotunjirea la 2 zecimale
        	double ld_bc2 = this._D_17_f * 100.0D / this._D_18_f;
        	ld_bc2 = this._validator.round(ld_bc2) / 100.0D;
            if (this._D_19_f != ld_bc2) {
        	    this._validator.addError(1, "S108", "Media zilnica a bazei de calcul - mod de calcul eronat", this._validator.fillParams("D_19 (@0@) = D_17 / D_18 (@1@)", this._D_19, Double.toString(ld_bc2)));
            }
        }
	    this._D_20 = this._validator.nextAttributeInInterval(DUKConst.LONG_0, DUKConst.LONG_15, "D_20", 0, 1, 1);
	    this._D_20_f = this._validator._integerValue;

        //S109 Pentru cod indemnizatie 07, 08, 09, 10, 15 indemnizatia se suporta doar din FNUASS
	    if (this._D_20_f != 0L && ((this._D_9_f >= 7L && this._D_9_f <= 10L) || this._D_9_f == 15L)) {
		    this._validator.addError(1, "S109", "Pentru cod indemnizatie 07, 08, 09, 10, 15 indemnizatia se suporta doar din FNUASS", this._validator.fillParams("D_20 (@0@) = 0 in conditiile regulii", this._D_20));
	    }
	    
	    this._D_21 = this._validator.nextAttributeInInterval(DUKConst.LONG_0, DUKConst.LONG_15, "D_21", 0, 1, 1);
	    this._D_21_f = this._validator._integerValue;
	    // Closes the validation opened at the start of checkTag; the values read above stay in the
	    // fields for aggregation.
	    this.endValidation(0);
	}


	/**
	 * verificare formule de calcul
	 */
    @Override
	public void aggregation(int index) {

        // Uses the same parent chain as checkTag, so the same cast precondition holds.
        DUKAsigurat asigurat = (DUKAsigurat)(this._parent);
        DUKAngajator angajator = (DUKAngajator)(asigurat._parent);
        // Codes 1–6 and 12–14 form one group; D_9_f of 0 (missing or unparsed) or 11 falls into
        // none of the groups, so it adds nothing to the employer.
        if ((this._D_9_f >= 1L && this._D_9_f <= 6L) 
            || (this._D_9_f >= 12L && this._D_9_f <= 14L)) {
        	// An insured person with C_1 equal to 2 is counted in a separate set of employer
        	// totals; that set has no employer-day total and no D_20 total.
        	if (asigurat._val_C_1 != 2L) {
	            // Each matching record counts as one case and adds its working days, employer
	            // days, fund days and the D_20 and D_21 amounts.
	            angajator._cnt_A40 = angajator._cnt_A40 + 1L; 		//nr de dosare
	            angajator._agg_A41 = angajator._agg_A41 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A42 = angajator._agg_A42 + this._D_14_f; //nr de zile suportate de unitate
	            angajator._agg_A43 = angajator._agg_A43 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A44 = angajator._agg_A44 + this._D_20_f;
	            angajator._agg_A45 = angajator._agg_A45 + this._D_21_f;
        	} else {
	            angajator._cnt_A106 = angajator._cnt_A106 + 1L; 		//nr de dosare
	            angajator._agg_A107 = angajator._agg_A107 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A108 = angajator._agg_A108 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A109 = angajator._agg_A109 + this._D_21_f;
        	}
        }
        // Codes 7 and 10 share one set of employer totals, and only fund-paid values are added for
        // them.
        if (this._D_9_f == 7L || this._D_9_f == 10L) {
        	if (asigurat._val_C_1 != 2L) {
	            angajator._cnt_A46 = angajator._cnt_A46 + 1L; 		//nr de dosare
	            angajator._agg_A47 = angajator._agg_A47 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A48 = angajator._agg_A48 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A49 = angajator._agg_A49 + this._D_21_f;
        	} else {
	            angajator._cnt_A110 = angajator._cnt_A110 + 1L; 	//nr de dosare
	            angajator._agg_A111 = angajator._agg_A111 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A112 = angajator._agg_A112 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A113 = angajator._agg_A113 + this._D_21_f;
        	}
        }
        if (this._D_9_f == 8L) {
        	if (asigurat._val_C_1 != 2L) {
	        	angajator._cnt_A50 = angajator._cnt_A50 + 1L;  		//nr de dosare
	            angajator._agg_A51 = angajator._agg_A51 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A52 = angajator._agg_A52 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A53 = angajator._agg_A53 + this._D_21_f;
        	} else {
	            angajator._cnt_A114 = angajator._cnt_A114 + 1L; 	//nr de dosare
	            angajator._agg_A115 = angajator._agg_A115 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A116 = angajator._agg_A116 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A117 = angajator._agg_A117 + this._D_21_f;
	        }
        }
        if (this._D_9_f == 9L) {
        	if (asigurat._val_C_1 != 2L) {
	        	angajator._cnt_A54 = angajator._cnt_A54 + 1L; 		//nr de dosare
	            angajator._agg_A55 = angajator._agg_A55 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A56 = angajator._agg_A56 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A57 = angajator._agg_A57 + this._D_21_f;
	        } else {
	            angajator._cnt_A118 = angajator._cnt_A118 + 1L; 	//nr de dosare
	            angajator._agg_A119 = angajator._agg_A119 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A120 = angajator._agg_A120 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A121 = angajator._agg_A121 + this._D_21_f;
	        }
        }
        if (this._D_9_f == 15L) {
        	if (asigurat._val_C_1 != 2L) {
	            angajator._cnt_A58 = angajator._cnt_A58 + 1L; 		//nr de dosare
	            angajator._agg_A59 = angajator._agg_A59 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A60 = angajator._agg_A60 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A61 = angajator._agg_A61 + this._D_21_f;
        	} else {
	            angajator._cnt_A122 = angajator._cnt_A122 + 1L; 	//nr de dosare
	            angajator._agg_A123 = angajator._agg_A123 + this._D_16_f; //nr de zile lucratoare
	            angajator._agg_A124 = angajator._agg_A124 + this._D_15_f; //nr de zile suportate de FNUASS
	            angajator._agg_A125 = angajator._agg_A125 + this._D_21_f;
	        }
        }

		// Every record adds to the insured person's totals whatever its code, including 0 and 11;
		// working days D_16 go into both S59 and S80.
		asigurat._agg_S59 = asigurat._agg_S59 + this._D_16_f; 

		asigurat._agg_S65 = asigurat._agg_S65 + this._D_20_f;
		asigurat._agg_S66 = asigurat._agg_S66 + this._D_21_f;      

		asigurat._agg_S80 = asigurat._agg_S80 + this._D_16_f;
    }


	/**
	 * initializare variabile specifice tagului
	 * 
	 */
    @Override
	public void initialization() {
		
		// Resets the raw text to null and the parsed numbers to zero before the object is reused
		// for another record, so values from the previous one are not checked or added again.
		this._D_1 = null;
		this._D_2 = null;
		this._D_3 = null;
		this._D_4 = null;
		this._D_5 = null;
		this._D_5_f = null;
		this._D_6 = null;
		this._D_6_f = null;
		this._D_7 = null;
		this._D_7_f = null;
		this._D_8 = null;
		this._D_9 = null;
		this._D_10 = null;
		this._D_10_f = 0L;
		this._D_11 = null;
		this._D_12 = null;
		this._D_13 = null;
		this._D_14 = null;
		this._D_14_f = 0L;
		this._D_15 = null;
		this._D_15_f = 0L;
		this._D_16 = null;
		this._D_16_f = 0L;
		this._D_17 = null;
		this._D_17_f = 0L;
		this._D_18 = null;
		this._D_18_f = 0L;
		this._D_19 = null;
		this._D_19_f = 0.0D;
		this._D_20 = null;
		this._D_20_f = 0L;
		this._D_21 = null;
		this._D_21_f = 0L;
	}
}

/*
 * Validates three groups of fields (B2, B3 and B4) for one insured person's record and pushes the
 * results up to the parent objects. The parent chain is DUKAsigurat, whose parent is DUKAngajator.
 * checkTag(index) reads one group in a fixed order and raises errors when values break cross-field
 * rules; it also writes a few values to the asigurat (_val_ fields) and to the angajator totals.
 * aggregation(index) later adds the stored numbers into the employer's counters and
 * _A_datorat_calculat slots. B3 and B4 rules read B2 values, and B4 rules read B3_7 and B3_12, so
 * B2 must be checked before B3 and B3 before B4. Otherwise those rules see the zeros left by
 * initialization().
 */
package valnedex.v0;

/**
 * Each attribute is kept twice: as the String returned by the validator and as its numeric form in
 * the matching _f long. All rules and totals compare only the longs.
 */
public class DUKAsiguratB extends DUKDataObjectRoot
{
	/**
	 * Passed to the base constructor. It matches the three group indices 0, 1 and 2 that checkTag
	 * and aggregation switch on.
	 */
	public static final int TAG_COUNT = 3;
	public static final int ID_ASIG_B_B2 = 0;
	public static final int ID_ASIG_B_B3 = 1;
	public static final int ID_ASIG_B_B4 = 2;

//********** attributes
	String _B2_1; long _B2_1_f;
	String _B2_2; long _B2_2_f;
	String _B2_3; long _B2_3_f;
	String _B2_4; long _B2_4_f;
	String _B2_5; long _B2_5_f;
	String _B2_6; long _B2_6_f;
	String _B2_7; long _B2_7_f;
	/**
	 * B3 fields feed the B3 rules. B3_7 and B3_12 are also read by the B4 checks and by
	 * aggregation.
	 */
	String _B3_1; long _B3_1_f;
	String _B3_2; long _B3_2_f;
	String _B3_3; long _B3_3_f;
	String _B3_4; long _B3_4_f;
	String _B3_5; long _B3_5_f;
	String _B3_6; long _B3_6_f;
	String _B3_7; long _B3_7_f;
	String _B3_8; long _B3_8_f;
	String _B3_9; long _B3_9_f;
	String _B3_10; long _B3_10_f;
	String _B3_11; long _B3_11_f;
	String _B3_12; long _B3_12_f;
	String _B3_13; long _B3_13_f;
	/**
	 * B4 fields are filled last. Several are compared with values derived from the B2 and B3
	 * fields above.
	 */
	String _B4_1; long _B4_1_f;
	String _B4_2; long _B4_2_f;
	String _B4_3; long _B4_3_f;
	String _B4_4; long _B4_4_f;
	String _B4_5; long _B4_5_f;
	String _B4_6; long _B4_6_f;
	String _B4_7; long _B4_7_f;
	String _B4_8; long _B4_8_f;
	String _B4_14; long _B4_14_f;

//********** constructors
	public DUKAsiguratB(ValneDex validator, DUKDataObjectRoot parent)
	{
		// The parent given here must be a DUKAsigurat whose own parent is a DUKAngajator, since
		// both checkTag and aggregation cast along that chain.
		super(validator, parent, TAG_COUNT);
	}

//********** level computed values
	public void checkTag(int index)
	{
		// These casts throw ClassCastException if the parent chain has other types. angajator
		// supplies the reporting month and year and receives the employer-level totals.
		DUKAsigurat asigurat = (DUKAsigurat)_parent;
		DUKAngajator angajator = (DUKAngajator)asigurat._parent;

		// There is no default case, so an index other than the three constants does nothing.
		switch(index)
		{
			case ID_ASIG_B_B2: startValidation(index);
				// Each fetch is followed at once by a read of _validator._integerValue, which
				// gives the numeric value stored in the _f field. Rules placed between fetches use
				// only the values already read.
				_B2_1 = _validator.nextAttributeInInterval(DUKConst.LONG_0,7L,"B2_1",0,1,0);
				_B2_1_f = _validator._integerValue;
				_B2_2 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B2_2",0,1,0);
				_B2_2_f = _validator._integerValue;
				_B2_3 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B2_3",0,1,0);
				_B2_3_f = _validator._integerValue;
				_B2_4 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B2_4",0,1,0);
				_B2_4_f = _validator._integerValue;
				_B2_5 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B2_5",0,1,0);
				_B2_5_f = _validator._integerValue;
				// V62.2 and V69.2 together require B2_2 and B2_5 to be both zero or both positive.
				// For example, B2_2 = 5 with B2_5 = 0 raises V62.2.
				if((_B2_5_f == 0L) && (_B2_2_f > 0L)) _validator.addError(1,"V62.2","nu exista venit pt. conditii normale de munca",_validator.fillParams("daca B2_5 = 0 atunci B2_2 (@0@) = 0", _B2_2), 0);
				if((_B2_2_f == 0L) && (_B2_5_f > 0L)) _validator.addError(1,"V69.2","Nu exista zile lucrate in conditii de munca normale si exista sume",_validator.fillParams("daca B2_2 = 0 atunci B2_5 (@0@) = 0", _B2_5), 0);

				_B2_6 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B2_6",0,1,0);
				_B2_6_f = _validator._integerValue;
				// The same both-zero-or-both-positive pairing, for B2_3 with B2_6 (V63/V70).
				if((_B2_6_f == 0L) && (_B2_3_f > 0L)) _validator.addError(1,"V63","Nu exista venit pt. conditii deosebite de munca",_validator.fillParams("daca B2_6 = 0 atunci B2_3 (@0@) = 0", _B2_3), 0);
				if((_B2_3_f == 0L) && (_B2_6_f > 0L)) _validator.addError(1,"V70","Nu exista zile lucrate in conditii de munca deosebite si exista sume",_validator.fillParams("daca B2_3 = 0 atunci B2_6 (@0@) = 0", _B2_6), 0);

				_B2_7 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B2_7",0,1,0);
				_B2_7_f = _validator._integerValue;
				// The same pairing, for B2_4 with B2_7 (V64/V71).
				if((_B2_7_f == 0L) && (_B2_4_f > 0L)) _validator.addError(1,"V64","Nu exista venit pt. conditii speciale de munca",_validator.fillParams("daca B2_7 = 0 atunci B2_4 (@0@) = 0", _B2_4), 0);
				if((_B2_4_f == 0L) && (_B2_7_f > 0L)) _validator.addError(1,"V71","Nu exista zile lucrate in conditii de munca speciale si exista sume",_validator.fillParams("daca B2_4 = 0 atunci B2_7 (@0@) = 0", _B2_7), 0);

				// Raised when B2_1 is zero but B2_7 holds an amount.
				if((_B2_1_f == 0L) && (_B2_7_f > 0L)) _validator.addError(1,"V84","Exista venit in conditii speciale si nu s-a selectat Indicativ conditii speciale",_validator.fillParams("daca B2_1 necompletat atunci B2_7 (@0@) = 0", _B2_7));
				endValidation(index);
				break;
			
			case ID_ASIG_B_B3: startValidation(index);
				_B3_1 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B3_1",0,1,0);
				_B3_1_f = _validator._integerValue;
				_B3_2 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B3_2",0,1,0);
				_B3_2_f = _validator._integerValue;
				_B3_3 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B3_3",0,1,0);
				_B3_3_f = _validator._integerValue;

				// Uses B2_1 and B2_4 stored by the earlier B2 call, plus B3_3 just read. For
				// example, B2_1 = 0 with B3_3 = 2 raises V85.
				if((_B2_1_f == 0L) && ( (_B2_4_f > 0L) || (_B3_3_f > 0L) )) _validator.addError(1,"V85","Exista zile lucrate in conditii speciale sau zile prestatii in conditii speciale si nu s-a selectat Indicativ conditii speciale", _validator.fillParams("daca B2_1 necompletat atunci B2_4 (@0@) si B3_3 (@1@) = 0",_B2_4,_B3_3));
				// At most one of B3_1, B3_2 and B3_3 may be positive. For example, B3_1 = 2 and
				// B3_3 = 1 raises V98.
				if(
					((_B3_1_f > 0L) && (_B3_2_f > 0L))||
					((_B3_1_f > 0L) && (_B3_3_f > 0L))||
					((_B3_2_f > 0L) && (_B3_3_f > 0L))) _validator.addError(1,"V98","Intr-o luna nu poate fi incarcat decat un singur tip de conditii de munca, cel aferent ultimei zile lucrate", _validator.fillParams("cel mult unul din campurile B3_1 (@0@), B3_2 (@1@), B3_3 (@2@) poate fi mai mare ca 0 (completat)",_B3_1,_B3_2,_B3_3));

				_B3_4 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B3_4",0,1,0);
				_B3_4_f = _validator._integerValue;
				// When the employer's _dat_f is 0, any nonzero B3_4 raises S57.
				if((angajator._dat_f == 0L) && (_B3_4_f != 0)) _validator.addError(1,"S57","Zile prestatii suportate din FAAMBP incorecte - Nu datoreaza contributie de accidente de munca","daca angajator.dat = 0 atunci  B3_4 = 0");

				_B3_5 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B3_5",0,1,0);
				_B3_5_f = _validator._integerValue;
				asigurat._val_V57 += (_B3_1_f + _B3_2_f + _B3_3_f + _B3_5_f);

				_B3_6 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B3_6",0,1,0);
				_B3_6_f = _validator._integerValue;
				//daca dat = 1, se adauga baza aferenta zilelor de concediu medical (B3_6) la pozitia 5
				if(angajator._dat_f == 1L) angajator._A_datorat_calculat[5] += _validator.round((double)(_B3_6_f * _params._salMin) / _params.nzl(angajator._luna_r_f, angajator._an_r_f));

				// Assigned, not accumulated, so only this record's B3_6 is kept.
				asigurat._val_S59 = _B3_6_f;
				// For example, B3_6 = 4 and B3_4 = 2 against B3_1+B3_2+B3_3 = 5 gives 6 > 5 and
				// raises V50.
				if( (_B3_6_f + _B3_4_f) > (_B3_1_f + _B3_2_f + _B3_3_f)) _validator.addError(1,"V50","Zile prestatii suportate din FAAMBP + zile prestatii cf. OUG158/2005 > total zile prestatii pe conditii de munca",_validator.fillParams("B3_6 + B3_4 (@0@) <= B3_1 + B3_2 + B3_3 (@1@)",Long.toString(_B3_6_f + _B3_4_f),Long.toString(_B3_1_f + _B3_2_f + _B3_3_f)));
				
				_B3_7 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B3_7",0,1,0);
				_B3_7_f = _validator._integerValue;
				// The expected B3_7 is derived from B3_6, _PcastigMed, _castigMed and the working
				// days of the reporting month. For example, with B3_6 = 2, a product
				// _PcastigMed*_castigMed of 3000 and nzl = 20, round(2*3000/20) = 300.
				long b3_7_f_calc = _validator.round(_B3_6_f * _params._PcastigMed * _params._castigMed / _params.nzl(angajator._luna_r_f, angajator._an_r_f));
				if(_B3_7_f != b3_7_f_calc) _validator.addError(1,"S60.1","",_validator.fillParams("B3_7 (@0@) = B3_7 calculat conform regulii (@1@)", _B3_7, Long.toString(b3_7_f_calc)));
				// S60.2 flags B3_6 and B3_7 when one is zero and the other is not. It can fire
				// together with S60.1.
				if(((_B3_6_f > 0L) && (_B3_7_f == 0L)) || ((_B3_6_f == 0L) && (_B3_7_f > 0L))) _validator.addError(1,"S60.2","Neconcordanta intre campuri aferente concediului medical (OUG 158/2005)","B3_6 si B3_7 sunt simultan 0 sau simultan diferite de 0");

				_B3_8 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B3_8",0,1,0);
				_B3_8_f = _validator._integerValue;
				// The day counts must balance. For example, B3_1 = 5 needs B3_6+B3_8 = 5, such as
				// 3 + 2.
				if( (_B3_1_f + _B3_2_f + _B3_3_f) != (_B3_6_f+_B3_8_f)) _validator.addError(1,"V88","Suma zilelor de indemnizatii pe conditii de munca diferita de suma zilelor lucratoare de concedii medicale cf. OUG 158/2005 si accidente de munca",_validator.fillParams("B3_1 + B3_2 + B3_3 (@0@) = B3_6 + B3_8 (@1@)",Long.toString(_B3_1_f + _B3_2_f + _B3_3_f),Long.toString(_B3_6_f+_B3_8_f)));

				_B3_9 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B3_9",0,1,0);
				_B3_9_f = _validator._integerValue;
				// With _dat_f 0, a nonzero B3_9 raises both V74.1 and S62, while B3_4 or B3_8
				// alone raise only V74.1.
				if( (angajator._dat_f == 0L) &&  ( (_B3_4_f + _B3_8_f + _B3_9_f) > 0L) ) _validator.addError(1,"V74.1","Nu datoreaza contributie de accidente de munca nu se pot inregistra zile si sume pentru prestatii de accidente de munca","daca dat = 0 atunci B3_4 + B3_8 + B3_9 = 0");
				if( (angajator._dat_f == 0L) && (_B3_9_f != 0)) _validator.addError(1,"S62","Nepermis suma prestatii diferita de 0 - nu datoreaza contributii de accidente de munca","daca angajator.dat = 0 atunci  B3_9 = 0");
				// V66.1 and V67.1 require B3_4 and B3_9 to be both zero or both positive.
				if((_B3_9_f == 0L) && (_B3_4_f > 0L)) _validator.addError(1,"V66.1","Zile suportate din FAAMBP > 0 si suma suportata din FAAMBP = 0",_validator.fillParams("daca B3_9 = 0 atunci B3_4 (@0@) = 0", _B3_4));
				if((_B3_9_f > 0L) && ( _B3_4_f == 0L)) _validator.addError(1,"V67.1","Zile suportate din FAAMBP = 0 si suma suportata din FAAMBP > 0",_validator.fillParams("daca B3_4 = 0 atunci B3_9 (@0@) = 0", _B3_9), 0);
				
				_B3_10 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B3_10",0,1,0);
				_B3_10_f = _validator._integerValue;
				_B3_11 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B3_11",0,1,0);
				_B3_11_f = _validator._integerValue;
				// For example, B3_7 = 300, B3_9 = 50 and B3_10 = 0 require B3_11 = 350.
				long b3_11_f_calc = _B3_7_f + _B3_9_f + _B3_10_f;
				if(_B3_11_f != b3_11_f_calc) _validator.addError(1,"S64","Total venit asigurat din indemnizatii/prestatii - mod de calcul eronat",_validator.fillParams("B3_11 (@0@) = B3_7 + B3_9 + B3_10 (@1@)", _B3_11, Long.toString(b3_11_f_calc)));

				// Fires only when B3_6 is nonzero, equals the total of B3_1..B3_3, and B3_11
				// differs from B3_7.
				if( (_B3_6_f == _B3_1_f + _B3_2_f + _B3_3_f) && (_B3_11_f != _B3_7_f) && (_B3_6_f != 0L)) _validator.addError(1,"V52","Zile total indemnizatii = Zile PPCAS si cuantum total indemnizatii <> baza de calcul CAS pt. indemnizatii OUG158",_validator.fillParams("B3_1 + B3_2 + B3_3 = B3_6 si B3_11 <> B3_7 atunci B3_6 (@0@) = 0", _B3_6));
				// Fires when all day counts including B3_4 are zero and B3_11 is nonzero but B3_9
				// is zero.
				if( (_B3_1_f + _B3_2_f + _B3_3_f + _B3_4_f == 0L) && (_B3_11_f != 0L) && (_B3_9_f == 0L) ) _validator.addError(1,"V54","Total zile prestatii = 0, zile prestatii suportate din FAAMBP = 0 si total venit asigurat din indemnizatii <> 0",_validator.fillParams("daca B3_1 + B3_2 + B3_3 = 0 si B3_4 = 0 si B3_11 (@0@) <> 0 atunci B3_9 (@1@) <> 0",_B3_11,_B3_9));

				// Any positive day total with a zero B3_11 raises V58.1.
				if(((_B3_1_f + _B3_2_f + _B3_3_f) > 0L) && (_B3_11_f == 0L)) _validator.addError(1,"V58.1","Zile prestatii <> 0 si cuantum total prestatii = 0",_validator.fillParams("daca B3_1 + B3_2 + B3_3 (@0@) > 0 atunci B3_11 (@1@) <> 0",Long.toString(_B3_1_f + _B3_2_f + _B3_3_f),_B3_11));

				_B3_12 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B3_12",0,1,0);
				_B3_12_f = _validator._integerValue;
				// Assigned rather than added, like the S66, S68, S69, S70 and S75 values below.
				asigurat._val_S65 = _B3_12_f;

				_B3_13 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B3_13",0,1,0);
				_B3_13_f = _validator._integerValue;
				asigurat._val_S66 = _B3_13_f;

				//calculeaza aggregarile pt. prestatiile --> dupa ce a calculat castigul mediu
				if(_B3_1_f > 0L) angajator._agg_V47 += _B3_1_f - _B3_8_f;	// nr.zile de indemnizatii pe conditii de munca normale declarate, echivalente cu nr.zile de concediu medical
				// When V98 holds, at most one of these three counters changes for a record.
				if(_B3_2_f > 0L) angajator._agg_V48 += _B3_2_f - _B3_8_f; // nr.zile de indemnizatii pe conditii de munca deosebite declarate, echivalente cu nr.zile de concediu medical
				if(_B3_3_f > 0L) angajator._agg_V49 += _B3_3_f - _B3_8_f; // nr.zile de indemnizatii pe conditii de munca speciale de  declarate, echivalente cu nr.zile de concediu medical

				endValidation(index);
				break;

			case ID_ASIG_B_B4: startValidation(index);
				_B4_1 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B4_1",0,1,0);
				_B4_1_f = _validator._integerValue;
				// For example, B2_2 = 10, B2_3 = 0 and B2_4 = 5 require B4_1 = 15.
				long b4_1_f_calc = _B2_2_f + _B2_3_f + _B2_4_f;
				if(_B4_1_f != b4_1_f_calc) _validator.addError(1,"S67.1","",_validator.fillParams("B4_1 (@0@) = B2_2 + B2_3 + B2_4 (@1@)", _B4_1, Long.toString(b4_1_f_calc)));

				// The working-day count of the reporting month; B4_1 may not exceed it.
				long nzl = _params.nzl(angajator._luna_r_f, angajator._an_r_f);
				if(_B4_1_f > nzl) _validator.addError(1,"S67.2","\u2018Numar zile depaseste numarul de zile lucratoare din luna",_validator.fillParams("B4_1 (@0@) <= NZL (@1@)", _B4_1,Long.toString(nzl)));
				asigurat._val_V57 += _B4_1_f;

				_B4_2 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_2,"B4_2",0,1,0);
				_B4_2_f = _validator._integerValue;
				// Any positive B4_2 raises V96, yet the value is still passed to the asigurat.
				if(_B4_2_f > 0L) _validator.addError(1,"V96","Sunt completate zile somaj tehnic care beneficiaza de scutire desi OUG.4 s-a desfiintat",_validator.fillParams("B4_2 (@0@) = 0)",_B4_2));
				asigurat._val_S68 = _B4_2_f;

				_B4_3 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B4_3",0,1,0);
				_B4_3_f = _validator._integerValue;
				asigurat._val_S69 = _B4_3_f;

				_B4_4 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B4_4",0,1,0);
				_B4_4_f = _validator._integerValue;
				asigurat._val_S70 = _B4_4_f;
			
				_B4_5 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B4_5",0,1,0);
				_B4_5_f = _validator._integerValue;
				// B4_5 must equal the sum of the three B2 amount fields.
				long b4_5_f_calc = _B2_5_f + _B2_6_f + _B2_7_f;
				if(_B4_5_f != b4_5_f_calc) _validator.addError(1,"S71.1","Baza contributiei individuale de sanatate - mod de calcul eronat",_validator.fillParams("B4_5 (@0@) = B2_5 + B2_6 + B2_7 (@1@)", _B4_5, Long.toString(b4_5_f_calc)), 0);

				_B4_6 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B4_6",0,1,0);
				_B4_6_f = _validator._integerValue;

				// For example, with B4_5 = 3000 and a _CIsan rate of 0.1, B4_6 must be 300.
				long b4_6_calc = _validator.round(_B4_5_f * _params._CIsan);
				if(_B4_6_f != b4_6_calc) _validator.addError(1,"S72.1","Contributie individuala sanatate - mod de calcul eronat",_validator.fillParams("B4_6 (@0@) = B4_6 calculat cf. regulii (@1@)",_B4_6,Long.toString(b4_6_calc)));

				_B4_7 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B4_7",0,1,0);
				_B4_7_f = _validator._integerValue;
				// The base is capped. For example, B2 amounts of 9000 plus B3_7 = 1000 give 10000;
				// with _NcastigMed5*_castigMed = 8000 the expected B4_7 is 8000.
				long b4_7_calc = Math.min(_B2_5_f + _B2_6_f + _B2_7_f + _B3_7_f, _params._NcastigMed5 * _params._castigMed);
				if(_B4_7_f != b4_7_calc) _validator.addError(1,"S73","Baza Contributie Individuala ASIGURARI SOCIALE - mod de calcul eronat",_validator.fillParams("B4_7 (@0@) = B4_7 calculat cf. regulii (@1@)",_B4_7,Long.toString(b4_7_calc)));
				
				_B4_8 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B4_8",0,1,0);
				_B4_8_f = _validator._integerValue;
				asigurat._val_A26 = _B4_8_f;

				// The check uses the declared B4_7, not b4_7_calc. A wrong B4_7 raises S73, and
				// B4_8 is still compared against that declared value.
				long b4_8_calc = _validator.round(_B4_7_f * _params._CIpens);
				if(_B4_8_f != b4_8_calc) _validator.addError(1,"S74","Contributie Individuala ASIGURARI SOCIALE - mod de calcul eronat",_validator.fillParams("B4_8 (@0@) = B4_8 calculat cf. regulii (@1@)",_B4_8,Long.toString(b4_8_calc)));

				_B4_14 = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"B4_14",0,1,0);
				_B4_14_f = _validator._integerValue;
				asigurat._val_S75 = _B4_14_f;

				endValidation(index);
				break;
		}
	}

//********** aggregation row computed values
	public void aggregation(int index)
	{
		// Same parent-chain casts as in checkTag. This method only adds stored values into
		// angajator totals, so it relies on checkTag having filled the group first.
		DUKAsigurat asigurat = (DUKAsigurat)_parent;
		DUKAngajator angajator = (DUKAngajator)asigurat._parent;

		switch(index)
		{
			case ID_ASIG_B_B2: 
				// All three B2 amounts are added only when the asigurat's _cnt_A29 is nonzero.
				if (asigurat._cnt_A29 != 0L) angajator._aggVCMN_A29 += _B2_5_f;
				if (asigurat._cnt_A29 != 0L) angajator._agg_A31 += _B2_6_f;
				if (asigurat._cnt_A29 != 0L) angajator._agg_A33 += _B2_7_f;
		
				break; //********************** B.2 din foaia A

			case ID_ASIG_B_B3: 
				// _agg_A30 needs both B3_1 and B3_6 positive, while _agg_A32 and _agg_A34 test
				// only their own day field.
				if( (_B3_1_f > 0L) && (_B3_6_f > 0L) ) angajator._agg_A30 += _B3_7_f;
				if(_B3_2_f > 0L) angajator._agg_A32 += _B3_7_f;
				if(_B3_3_f > 0L) angajator._agg_A34 += _B3_7_f;

				// Added for every record regardless of the day fields.
				angajator._agg_A36 += _B3_7_f;
				//agregare la nivelul foii de asigurare pentru prestatii
				angajator._agg_A87 += _B3_9_f + _B3_10_f;	//prestatii, brute
				angajator._agg_A88 += _B3_9_f;						//prestatii, suportate din bugetul angajatorului


				break; //********************** B.3 din foaia A


			case ID_ASIG_B_B4: 
				// Slots 1 and 6 take B4_8 and B4_6. Slot 5 is filled in checkTag, and slot 15
				// below only for _asigSO_f == 1.
				angajator._A_datorat_calculat[1] += _B4_8_f;
				angajator._A_datorat_calculat[6] += _B4_6_f;
				// Adds B4_5 plus B3_12, so B3 must already be stored for this record.
				angajator._A_datorat_A21_13_1 += (_B4_5_f + _B3_12_f);
				
				if (asigurat._asigSO_f == 1L) angajator._A_datorat_calculat[15] += _B4_4_f;

				// Counts this record once when both asigurat conditions hold.
				if ((asigurat._asigCI_f == 1L) && (asigurat._cnt_A25 != 0L)) angajator._totAsig_A25 += 1L;//nr. asigurati cu contrib.individuala

				// Uses the same two conditions as the counter above. It adds the difference
				// between this record's B4_5+B3_12 and the asigurat's own _agg_A28.
				if ((asigurat._asigCI_f == 1L) && (asigurat._cnt_A25 != 0L)) angajator._agg_A28 += (_B4_5_f + _B3_12_f) - asigurat._agg_A28;

				//agregare la nivelul foii de asigurare pentru prestatii
				angajator._agg_A38 += _validator.round((double)_params._salMin / _params.nzl(angajator._luna_r_f, angajator._an_r_f) * _B4_2_f);
				// Like slot 15 above, B4_3 counts only when _asigSO_f is 1, while B4_14 below is
				// always added.
				if (asigurat._asigSO_f == 1L) angajator._agg_A95 += _B4_3_f;
				angajator._agg_A97 += _B4_14_f;		//suma OG29

				// Checked here, after all three groups are stored. It fires when B2_1 is set but
				// B2_4, B2_7 and B3_3 are all zero.
				if( (_B2_1_f > 0L) && (_B2_4_f == 0L) && (_B2_7_f == 0L) && (_B3_3_f == 0L)) _validator.addError(1,"V92","Ati completat indicativ conditii speciale de munca fara a completa zile sau venit in conditii speciale",_validator.fillParams("daca B2_4 si B2_7 si B3_3 necompletate sau egale cu 0 atunci B2_1 (@0@) = 0", _B2_1));

				//verificare B11_41 fata de Min(B4_7, castigMed)
				long rb11_41 = asigurat._val_v99;
				// A zero _val_v99 skips V99. Otherwise it must equal the smaller of B4_7 and
				// _castigMed; for example, B4_7 = 5000 with _castigMed = 4000 requires 4000.
				long b4_7_calc = Math.min(_B4_7_f, _params._castigMed);
				if((rb11_41 != 0L) && (rb11_41 != b4_7_calc)) _validator.addError(1,"V99","Suma pentru care se beneficiaza de scutire in conditii normale de munca nu se incadreaza in limitele legale",_validator.fillParams("B11_41 (@0@) = Min(B4_7, castigMed) (@1@) pt. B11_1 = 3", Long.toString(rb11_41),Long.toString(b4_7_calc)));

				break; //********************** B.4 din foaia A
			// Unlike checkTag, unknown indices are handled explicitly and do nothing.
			default: break;
		}
	}

//********** data
	public void initialization()
	{
		// Clears every field, Strings to null and longs to 0. Rules that read a group not yet
		// checked then see zeros.
		_B2_1 = null; _B2_1_f = 0L;
		_B2_2 = null; _B2_2_f = 0L;
		_B2_3 = null; _B2_3_f = 0L;
		_B2_4 = null; _B2_4_f = 0L;
		_B2_5 = null; _B2_5_f = 0L;
		_B2_6 = null; _B2_6_f = 0L;
		_B2_7 = null; _B2_7_f = 0L;
		_B3_1 = null; _B3_1_f = 0L;
		_B3_2 = null; _B3_2_f = 0L;
		_B3_3 = null; _B3_3_f = 0L;
		_B3_4 = null; _B3_4_f = 0L;
		_B3_5 = null; _B3_5_f = 0L;
		_B3_6 = null; _B3_6_f = 0L;
		_B3_7 = null; _B3_7_f = 0L;
		_B3_8 = null; _B3_8_f = 0L;
		_B3_9 = null; _B3_9_f = 0L;
		_B3_10 = null; _B3_10_f = 0L;
		_B3_11 = null; _B3_11_f = 0L;
		_B3_12 = null; _B3_12_f = 0L;
		_B3_13 = null; _B3_13_f = 0L;
		_B4_1 = null; _B4_1_f = 0L;
		_B4_2 = null; _B4_2_f = 0L;
		_B4_3 = null; _B4_3_f = 0L;
		_B4_4 = null; _B4_4_f = 0L;
		_B4_5 = null; _B4_5_f = 0L;
		_B4_6 = null; _B4_6_f = 0L;
		_B4_7 = null; _B4_7_f = 0L;
		_B4_8 = null; _B4_8_f = 0L;
		_B4_14 = null; _B4_14_f = 0L;

	}
}

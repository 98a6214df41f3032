/*
 * Validates the three employer-level tags of a declaration (declaratieUnica, angajator and each
 * angajatorA row) and copies their values into the shared DUKInfo summary. The SAX handler in
 * ValneDex calls checkTag with one of the ID_ constants. checkTag counts the tag through
 * startValidation and reads each attribute in turn through the validator. endValidation then calls
 * aggregation with the same index, which writes that tag's values into DUKInfo.
 */
package valnedex.v0;

import java.util.Arrays;

import soltelio.DUKInfo;
import soltelio.DUKParameters;

/**
 * Declaratia (declaratieUnica) si angajatorul (angajator, randurile angajatorA)
 */
public class DUKAngajator extends DUKDataObjectRoot
{
	/**
	 * Sizes _cntTag through the constructor; each ID_ value below indexes that array, so a new tag
	 * needs a new ID below a raised TAG_COUNT.
	 */
	public static final int TAG_COUNT = 3;
	public static final int ID_DECLARATIE = 0;
	public static final int ID_ANGAJATOR = 1;
	public static final int ID_ANGAJATOR_A = 2;

//********** attributes
	String _luna_r; long _luna_r_f;
	/**
	 * The String keeps the text as read and the long its number, which is 0 when the value is
	 * missing, non-numeric or outside 1..9999.
	 */
	String _an_r; long _an_r_f;
	String _d_rec;
	String _nume_declar;
	String _prenume_declar;
	String _functie_declar;
	String _cif;
	String _rgCom;
	String _den;
	String _adrFisc;
	String _telFisc;
	String _faxFisc;
	String _mailFisc;
	String _dat; long _dat_f;
	String _totalPlata_A;
	String _A_codOblig;
	String _A_codBugetar;
	String _A_datorat;
	String _A_deductibil;
	String _A_plata;

//********** valori agregate din fisele asiguratilor
	long[] _A_datorat_calculat;	// cate o pozitie pentru fiecare obligatie din _A_codOblig_Bugetar
	/**
	 * Every long here starts at 0 because parseDocument creates a new DUKAngajator for each
	 * document, and nothing in this class resets them.
	 */
	long _A_datorat_A21_13_1;
	long _aggVCMN_A29, _agg_A28, _agg_A30, _agg_A31, _agg_A32, _agg_A33, _agg_A34, _agg_A36, _agg_A38;
	long _agg_V47, _agg_V48, _agg_V49, _agg_A87, _agg_A88, _agg_A95, _agg_A97;
	long _totAsig_A25;
	long _cnt_A40, _agg_A41, _agg_A42, _agg_A43, _agg_A44, _agg_A45;
	long _cnt_A46, _agg_A47, _agg_A48, _agg_A49;
	long _cnt_A50, _agg_A51, _agg_A52, _agg_A53;
	long _cnt_A54, _agg_A55, _agg_A56, _agg_A57;
	long _cnt_A58, _agg_A59, _agg_A60, _agg_A61;
	long _cnt_A106, _agg_A107, _agg_A108, _agg_A109;
	long _cnt_A110, _agg_A111, _agg_A112, _agg_A113;
	long _cnt_A114, _agg_A115, _agg_A116, _agg_A117;
	long _cnt_A118, _agg_A119, _agg_A120, _agg_A121;
	long _cnt_A122, _agg_A123, _agg_A124, _agg_A125;

//********** constructors
	public DUKAngajator(ValneDex validator, DUKDataObjectRoot parent)
	{
		super(validator, parent, TAG_COUNT);
	}

//********** level computed values
	public void checkTag(int index)
	{
		switch(index)
		{
			case ID_DECLARATIE: startValidation(index);
				// Length 0 means no length limit, type 1 an integer and the last 1 mandatory; a
				// month such as 13 is reported as F5, but the string is still stored and copied to
				// DUKInfo.
				_luna_r = _validator.nextAttributeInInterval(1L,12L,"luna_r",0,1,1);
				// Must be read right after the call, because the next nextAttribute* call
				// overwrites _integerValue, the only place the numeric value is left.
				_luna_r_f = _validator._integerValue;
				_an_r = _validator.nextAttributeInInterval(1L,9999L,"an_r",0,1,1);
				_an_r_f = _validator._integerValue;
				// The numeric value of d_rec is not kept; only its text reaches DUKInfo.
				_d_rec = _validator.nextAttributeInInterval(DUKConst.LONG_0,1L,"d_rec",0,1,1);
				_nume_declar = _validator.nextAttribute("nume_declar",0,4,1);
				_prenume_declar = _validator.nextAttribute("prenume_declar",0,4,1);
				_functie_declar = _validator.nextAttribute("functie_declar",0,4,1);
				endValidation(index);
				break;

			case ID_ANGAJATOR: startValidation(index);
				_cif = _validator.nextAttribute("cif",0,4,1);
				_rgCom = _validator.nextAttribute("rgCom",0,4,0);
				_den = _validator.nextAttribute("den",0,4,1);
				_adrFisc = _validator.nextAttribute("adrFisc",0,4,1);
				_telFisc = _validator.nextAttribute("telFisc",0,4,0);
				_faxFisc = _validator.nextAttribute("faxFisc",0,4,0);
				_mailFisc = _validator.nextAttribute("mailFisc",0,4,0);
				_dat = _validator.nextAttributeInInterval(DUKConst.LONG_0,1L,"dat",0,1,1);
				_dat_f = _validator._integerValue;
				// Capped at LONG_15, the largest 15-digit number, and like the other amounts kept
				// only as text.
				_totalPlata_A = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"totalPlata_A",0,1,1);
				endValidation(index);
				break;

			case ID_ANGAJATOR_A: startValidation(index);
				// The code is checked against _A_cod_obligList, while aggregation looks it up in
				// _A_codOblig_Bugetar; a code present only in the first list gets a null name and
				// id in the summary.
				_A_codOblig = _validator.nextAttributeInList(_params._A_cod_obligList,"A_codOblig",0,4,1);
				_A_codBugetar = _validator.nextAttribute("A_codBugetar",0,4,1);
				_A_datorat = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"A_datorat",0,1,1);
				_A_deductibil = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"A_deductibil",0,1,1);
				_A_plata = _validator.nextAttributeInInterval(DUKConst.LONG_0,DUKConst.LONG_15,"A_plata",0,1,1);
				endValidation(index);
				break;
		}
	}

//********** rezumatul declaratiei (DUKInfo)
	public void aggregation(int index)
	{
		// Only the summary fields of the tag being closed are written; parseDocument clears them
		// all before parsing starts.
		DUKInfo info = _validator._info;

		switch(index)
		{
			case ID_DECLARATIE:
				info._luna = _luna_r;
				info._an = _an_r;
				info._rec = _d_rec;
				info._numeDeclar = _nume_declar;
				info._prenumeDeclar = _prenume_declar;
				info._functieDeclar = _functie_declar;
				break;

			case ID_ANGAJATOR:
				info._cif = _cif;
				info._rgCom = _rgCom;
				info._den = _den;
				info._adrFisc = _adrFisc;
				info._telFisc = _telFisc;
				info._faxFisc = _faxFisc;
				info._mailFisc = _mailFisc;
				info._totalPlata = _totalPlata_A;
				break;

			case ID_ANGAJATOR_A:
				// Arrays.binarySearch needs _A_codOblig_Bugetar sorted by the ordering DUKOblig
				// compares on; the probe object is built from the row's code.
				int pos = Arrays.binarySearch(_params._A_codOblig_Bugetar, new DUKParameters.DUKOblig(_A_codOblig, null, 0, null));
				DUKParameters.DUKOblig oblig = (pos < 0) ? null : _params._A_codOblig_Bugetar[pos];
				// Each angajatorA row appends one slot to every parallel array, so index i of the
				// codes, names, ids and amounts all describe the i-th row in document order; a
				// missing value still takes a null slot.
				info._codOblig = adauga(info._codOblig, _A_codOblig);
				info._numeOblig = adauga(info._numeOblig, (oblig == null) ? null : oblig._name);
				info._idOblig = adauga(info._idOblig, (oblig == null) ? null : Integer.toString(oblig._index));
				info._codBugetar = adauga(info._codBugetar, _A_codBugetar);
				info._datorat = adauga(info._datorat, _A_datorat);
				info._deductibil = adauga(info._deductibil, _A_deductibil);
				info._plata = adauga(info._plata, _A_plata);
				break;
		}
	}

	// lista cu inca o valoare la sfarsit (o lista null se considera goala)
	private static String[] adauga(String[] list, String value)
	{
		// Example: null becomes ["412"], then adding "432" gives ["412", "432"]; the passed array
		// itself is not modified.
		String[] result = (list == null) ? new String[1] : Arrays.copyOf(list, list.length + 1);
		result[result.length - 1] = value;
		return result;
	}

//********** data
	//inregistrarea este noua la fiecare document, cu toate valorile 0
	public void initialization()
	{
		// Sized from the current parameters' obligation table, so parseDocument calls this only
		// after _params is set.
		_A_datorat_calculat = new long[_params._A_codOblig_Bugetar.length];
	}
}

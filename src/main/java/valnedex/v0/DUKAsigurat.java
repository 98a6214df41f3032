package valnedex.v0;

import java.util.Arrays;

/**
 * Fisa asiguratului (tag-ul asigurat); valorile pe care le completeaza inregistrarile B si D
 */
public class DUKAsigurat extends DUKDataObjectRoot
{
	// cel mult atatea certificate medicale (asiguratD) pe asigurat
	public static final int MAX_CERTIFICATE = 100;

//********** attributes
	String _asigCI; long _asigCI_f;	// 1 = datoreaza contributie individuala
	String _asigSO; long _asigSO_f;	// 1 = datoreaza contributie de somaj

//********** valori completate de inregistrarile B si D
	long _val_V57, _val_S59, _val_S65, _val_S66, _val_S68, _val_S69, _val_S70, _val_S75, _val_A26, _val_C_1, _val_v99;
	long _agg_A28, _agg_S59, _agg_S65, _agg_S66, _agg_S80;
	long _cnt_A25, _cnt_A29;

	String[] _keys_S90_1 = new String[MAX_CERTIFICATE];	// seria si numarul fiecarui certificat medical
	int _ind_S90_1;
	boolean _flag_existsD_S90_2;

//********** constructors
	public DUKAsigurat(ValneDex validator, DUKDataObjectRoot parent)
	{
		super(validator, parent);
	}

//********** level computed values
	public void checkTag(int index)
	{
		startValidation(0);
		_asigCI = _validator.nextAttributeInInterval(1L,2L,"asigCI",0,1,1);
		_asigCI_f = _validator._integerValue;
		_asigSO = _validator.nextAttributeInInterval(1L,2L,"asigSO",0,1,1);
		_asigSO_f = _validator._integerValue;
		endValidation(0);
	}

	public void aggregation(int index)
	{
		//nu se agrega nimic la nivelul asiguratului
	}

//********** data
	public void initialization()
	{
		_asigCI = null; _asigCI_f = 0L;
		_asigSO = null; _asigSO_f = 0L;
		_val_V57 = _val_S59 = _val_S65 = _val_S66 = _val_S68 = _val_S69 = _val_S70 = _val_S75 = _val_A26 = _val_C_1 = _val_v99 = 0L;
		_agg_A28 = _agg_S59 = _agg_S65 = _agg_S66 = _agg_S80 = 0L;
		_cnt_A25 = _cnt_A29 = 0L;
		Arrays.fill(_keys_S90_1, null);
		_ind_S90_1 = 0;
		_flag_existsD_S90_2 = false;
	}
}

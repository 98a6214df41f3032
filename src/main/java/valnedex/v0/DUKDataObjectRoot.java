package valnedex.v0;

import soltelio.DUKParameters;

/**
 * Baza unei inregistrari din declaratie (un element xml cu unul sau mai multe taguri)
 */
public abstract class DUKDataObjectRoot
{
	public ValneDex _validator;
	public DUKDataObjectRoot _parent;
	public DUKParameters _params;	// parametrii validarii curente

	// de cate ori a fost validat fiecare tag al inregistrarii
	public long[] _cntTag;

//********** constructors
	public DUKDataObjectRoot(ValneDex validator, DUKDataObjectRoot parent, int tagCount)
	{
		_validator = validator;
		_parent = parent;
		_params = validator._params;
		_cntTag = new long[tagCount];
	}

	public DUKDataObjectRoot(ValneDex validator, DUKDataObjectRoot parent)
	{
		this(validator, parent, 1);
	}

//********** verificarile tagului, agregarea lui si initializarea inregistrarii
	public abstract void checkTag(int index);

	public abstract void aggregation(int index);

	public abstract void initialization();

	public void startValidation(int index)
	{
		_cntTag[index]++;
	}

	//la sfarsitul verificarilor se agrega valorile tagului
	public void endValidation(int index)
	{
		aggregation(index);
	}
}

package valnedex.v0;

/**
 * Limitele superioare folosite de reguli: cel mai mare numar cu atatea cifre
 */
public class DUKConst
{
	public static final long LONG_0 = 0L;
	public static final long LONG_2 = 99L;
	public static final long LONG_3 = 999L;
	public static final long LONG_6 = 999999L;
	public static final long LONG_15 = 999999999999999L;
}

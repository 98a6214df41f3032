/*
 * Validates one declaration file. parseDocument resets the DUKInfo summary, builds the record
 * objects (the employer, the insured person and its B and D records), opens the report file at the
 * input path plus the suffix and runs a SAX parse. The inner Handler stores the current element
 * name, attributes and locator, then passes the element to the matching record's checkTag. The
 * records read attributes through the nextAttribute* methods, which report problems through
 * addError and leave numeric results in _integerValue, _realValue or _dateValue. These methods
 * work only during a startElement call, since they read what that call stored. The result is the
 * error count, or -1 when the report cannot be opened or the file cannot be parsed.
 */
package valnedex.v0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import soltelio.DUKInfo;
import soltelio.DUKParameters;
import soltelio.DUKValidation;

/**
 * Validatorul versiunii 0: citeste declaratia cu SAX, trimite fiecare element la inregistrarea lui
 * si scrie erorile si avertismentele in fisierul raport (fisierul declaratiei + sufix)
 */
public class ValneDex implements DUKValidation
{
	// numar intreg cu semn, care incape intr-un long
	private static final String NUMAR = "-?[0-9]{1,18}";
	// ponderile cifrei de control a CNP-ului
	private static final String PONDERI_CNP = "279146358279";

	// valorile ultimului atribut citit
	public long _integerValue;
	public double _realValue;
	/**
	 * Set only by type 3 reads; it is null when that date is missing or invalid.
	 */
	public Date _dateValue;

	DUKInfo _info;
	DUKParameters _params;

	Connection _con = null;
	boolean _dbOperation = false;
	long _option = 0;

	// inregistrarile documentului curent
	DUKAngajator _angajator;
	DUKAsigurat _asigurat;
	DUKAsiguratB _asiguratB;
	DUKAsiguratD _asiguratD;

	// elementul curent si locul lui in fisier
	Attributes _attributes;
	String _element;
	Locator _locator;

	PrintWriter _raport;
	/**
	 * Counts errors only; warnings written with error 0 leave it unchanged, and it is the value
	 * parseDocument returns.
	 */
	int _nrErori;

	public ValneDex()
	{
	}

//********** DUKValidation
	public int parseDocument(String pathToInputFile, String sufix, DUKInfo info, DUKParameters parameters)
	{
		return parseDocument(pathToInputFile, sufix, info, parameters, 0);
	}

	public int parseDocument(String pathToInputFile, String sufix, DUKInfo info, DUKParameters parameters, int serverSide)
	{
		_info = info;
		_params = parameters;
		_nrErori = 0;
		// Every summary field is cleared so a second document on the same DUKInfo keeps nothing
		// from the first; the array fields must start null because adauga appends to them.
		info._luna = info._an = info._rec = info._numeDeclar = info._prenumeDeclar = info._functieDeclar = null;
		info._cif = info._rgCom = info._den = info._adrFisc = info._telFisc = info._faxFisc = info._mailFisc = info._totalPlata = null;
		info._codOblig = info._numeOblig = info._idOblig = info._codBugetar = info._datorat = info._deductibil = info._plata = null;
		info._cnt = 0;

		// The records copy _params in their constructor, so they are built only after _params is
		// set; new objects on each call also start the employer's aggregate fields at zero.
		_angajator = new DUKAngajator(this, null);
		_asigurat = new DUKAsigurat(this, _angajator);
		_asiguratB = new DUKAsiguratB(this, _asigurat);
		_asiguratD = new DUKAsiguratD(this, _asigurat);
		// Only the employer is initialized here; the insured record and its B and D records are
		// reset by the Handler at each asigurat element.
		_angajator.initialization();

		try
		{
			// The report is opened before parsing so every error has somewhere to go; if it cannot
			// be created, the file is not read at all.
			_raport = new PrintWriter(new OutputStreamWriter(new FileOutputStream(pathToInputFile + sufix), "UTF-8"));
		}
		catch(IOException e)
		{
			return -1;
		}
		try
		{
			SAXParserFactory.newInstance().newSAXParser().parse(new File(pathToInputFile), new Handler());
			// startValidation increments _cntTag[0] once per asigurat element, so this is the
			// number of insured persons; it is set only when the parse completes.
			info._cnt = _asigurat._cntTag[0];
			return _nrErori;
		}
		catch(SAXParseException e)
		{
			// Errors found before the malformed spot remain in the report above this line.
			_raport.println("EROARE: fisierul nu este un XML corect: " + e.getMessage() + " (linia " + e.getLineNumber() + ")");
			return -1;
		}
		catch(SAXException | IOException | ParserConfigurationException e)
		{
			// A missing input file also ends here.
			_raport.println("EROARE: fisierul nu poate fi citit: " + e.getMessage());
			return -1;
		}
		finally
		{
			// Runs on every path after the report was opened, including the -1 returns, so the
			// report is always closed and flushed.
			_raport.close();
		}
	}

	/**
	 * The connection is only stored, and the result is always 0.
	 */
	public int setDbConnection(Connection con)
	{
		_con = con;
		return 0;
	}

	public void enableDbOperation()
	{
		_dbOperation = true;
	}

	public void disableDbOperation()
	{
		_dbOperation = false;
	}

	public void setOption(long option)
	{
		_option = option;
	}

//********** trimiterea elementelor la inregistrari
	class Handler extends DefaultHandler
	{
		public void setDocumentLocator(Locator locator)
		{
			// The parser supplies the locator before the first element; addError reads its current
			// line.
			_locator = locator;
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes)
		{
			// Set before checkTag because nextAttribute reads _attributes and addError prints
			// _element.
			_element = qName;
			_attributes = attributes;
			if("declaratieUnica".equals(qName)) _angajator.checkTag(DUKAngajator.ID_DECLARATIE);
			else if("angajator".equals(qName)) _angajator.checkTag(DUKAngajator.ID_ANGAJATOR);
			else if("angajatorA".equals(qName)) _angajator.checkTag(DUKAngajator.ID_ANGAJATOR_A);
			else if("asigurat".equals(qName))
			{
				//fiecare asigurat incepe de la zero, cu inregistrarile lui B si D
				_asigurat.initialization();
				// B and D are cleared before the asigurat tag is checked, so values from the
				// previous insured person never carry over.
				_asiguratB.initialization();
				_asiguratD.initialization();
				_asigurat.checkTag(0);
			}
			else if("asiguratB2".equals(qName)) _asiguratB.checkTag(DUKAsiguratB.ID_ASIG_B_B2);
			else if("asiguratB3".equals(qName)) _asiguratB.checkTag(DUKAsiguratB.ID_ASIG_B_B3);
			else if("asiguratB4".equals(qName)) _asiguratB.checkTag(DUKAsiguratB.ID_ASIG_B_B4);
			else if("asiguratD".equals(qName)) _asiguratD.checkTag(_locator.getLineNumber());
			//celelalte elemente ale declaratiei nu sunt validate de aceasta parte a programului
		}
	}

//********** citirea atributelor elementului curent
	// length > 0 este lungimea maxima; type: 1 numar intreg, 3 data zz.ll.aaaa, 4 text; mandatory 1 = obligatoriu
	public String nextAttribute(String name, int length, int type, int mandatory)
	{
		String value = _attributes.getValue(name);
		// An empty attribute counts as missing, so it triggers F1 when mandatory.
		if((value != null) && (value.length() == 0)) value = null;
		// Cleared first so a missing or bad date does not leave the previous attribute's date
		// behind.
		if(type == 3) _dateValue = null;
		if(value == null)
		{
			if(mandatory == 1) addError(1,"F1","Atribut obligatoriu necompletat",fillParams("@0@ trebuie completat", name));
			return null;
		}
		// Checking continues after a failure, so one value can get both F2 and F3, and it is still
		// returned.
		if((length > 0) && (value.length() > length)) addError(1,"F2","Valoare prea lunga",fillParams("@0@ (@1@) are cel mult @2@ caractere", name, value, Integer.toString(length)));
		// NUMAR allows an optional minus and 1 to 18 digits, so any match fits in a long.
		if((type == 1) && !value.matches(NUMAR)) addError(1,"F3","Valoarea nu este un numar intreg",fillParams("@0@ (@1@) trebuie sa fie numar intreg", name, value));
		if(type == 3)
		{
			SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
			// Non-lenient parsing rejects a day 31 in February instead of rolling it into March.
			format.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date date = format.parse(value, pos);
			// The parse position must reach the end, so trailing text after a valid date is
			// rejected.
			if((date == null) || (pos.getIndex() != value.length())) addError(1,"F4","Data incorecta",fillParams("@0@ (@1@) trebuie sa fie o data zz.ll.aaaa", name, value));
			else _dateValue = date;
		}
		return value;
	}

	// _integerValue primeste valoarea, sau 0 daca lipseste sau este incorecta
	public String nextAttributeInInterval(long min, long max, String name, int length, int type, int mandatory)
	{
		String value = nextAttribute(name, length, type, mandatory);
		// Reset after nextAttribute, so a missing, non-numeric or out-of-range value leaves 0; for
		// example, luna_r 13 gives F5 and 0.
		_integerValue = 0L;
		// When type is 1, a non-numeric value has already been reported as F3, so it gets no F5
		// here.
		if((value != null) && value.matches(NUMAR))
		{
			long number = Long.parseLong(value);
			if((number < min) || (number > max)) addError(1,"F5","Valoare in afara intervalului",fillParams("@0@ (@1@) trebuie sa fie intre @2@ si @3@", name, value, Long.toString(min), Long.toString(max)));
			else _integerValue = number;
		}
		return value;
	}

	// sortedList este sortata crescator
	public String nextAttributeInList(String[] sortedList, String name, int length, int type, int mandatory)
	{
		String value = nextAttribute(name, length, type, mandatory);
		// The F6 detail lists the whole nomenclature.
		if((value != null) && (Arrays.binarySearch(sortedList, value) < 0)) addError(1,"F6","Valoare inexistenta in nomenclator",fillParams("@0@ (@1@) trebuie sa fie una din valorile @2@", name, value, Arrays.toString(sortedList)));
		return value;
	}

	// CNP: 13 cifre, ultima fiind cifra de control
	public String nextAttributeAsNif(String name, int mandatory)
	{
		String value = nextAttribute(name, 0, 4, mandatory);
		if(value == null) return null;
		boolean correct = value.matches("[0-9]{13}");
		if(correct)
		{
			int sum = 0;
			// Worked example: for 1800101420010, the first 12 digits times the weights sum to 110;
			// 110 mod 11 is 0, which matches the last digit 0, while a last digit 5 would give F7.
			for(int i = 0; i < 12; i++) sum += (value.charAt(i) - '0') * (PONDERI_CNP.charAt(i) - '0');
			// A remainder of 10 is not a single digit, so it maps to control digit 1.
			int control = (sum % 11 == 10) ? 1 : sum % 11;
			correct = (control == value.charAt(12) - '0');
		}
		if(!correct) addError(1,"F7","CNP incorect",fillParams("@0@ (@1@) trebuie sa fie un CNP de 13 cifre cu cifra de control corecta", name, value));
		return value;
	}

	// _realValue primeste valoarea, sau 0 daca lipseste sau este incorecta; max null inseamna fara limita
	public String nextAttributeDblPattern(double min, Double max, int integerDigits, int decimals, String name, int mandatory)
	{
		String value = nextAttribute(name, 0, 4, mandatory);
		_realValue = 0.0D;
		if(value == null) return null;
		// No sign is allowed, so a negative number fails here; for example, with 3 integer digits
		// and 2 decimals, 12.5 passes but 1234 and 1.234 do not.
		if(!value.matches("[0-9]{1," + integerDigits + "}(\\.[0-9]{1," + decimals + "})?"))
		{
			addError(1,"F8","Numar zecimal incorect",fillParams("@0@ (@1@) are cel mult @2@ cifre intregi si @3@ zecimale", name, value, Integer.toString(integerDigits), Integer.toString(decimals)));
			// Returns before the range check, leaving _realValue at 0.
			return value;
		}
		double number = Double.parseDouble(value);
		// With max null there is no upper bound, and the detail prints null as the upper limit.
		if((number < min) || ((max != null) && (number > max.doubleValue()))) addError(1,"F5","Valoare in afara intervalului",fillParams("@0@ (@1@) trebuie sa fie intre @2@ si @3@", name, value, Double.toString(min), String.valueOf(max)));
		else _realValue = number;
		return value;
	}

//********** erori si avertismente
	public void addError(int kind, String code, String message, String detail)
	{
		addError(kind, code, message, detail, 1);
	}

	// ultimul argument 0 inseamna avertisment, care nu se numara in rezultat
	public void addError(int kind, String code, String message, String detail, int error)
	{
		// Only error != 0 is counted; both kinds are written to the report.
		if(error != 0) _nrErori++;
		// Lines have the form EROARE code: message - detail (element, line); the tests look for
		// the code followed by a colon.
		_raport.println(((error != 0) ? "EROARE " : "AVERTISMENT ") + code + ": " + message + " - " + detail
				+ " (element " + _element + ", linia " + _locator.getLineNumber() + ")");
	}

	// @0@, @1@, ... din text sunt inlocuite cu valorile date
	public String fillParams(String text, String... values)
	{
		// Placeholders are delimited by @ on both sides, so @1@ never matches inside @10@; for
		// example, ("@0@ trebuie completat", "cif") gives "cif trebuie completat".
		for(int i = 0; i < values.length; i++) text = text.replace("@" + i + "@", String.valueOf(values[i]));
		return text;
	}

	// rotunjire la intreg, jumatatea in sus
	public long round(double value)
	{
		// Math.round rounds halves toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
		return Math.round(value);
	}
}

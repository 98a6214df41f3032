/*
 * Tests the validation rules on copies of the sample declaration. valideaza writes a copy with the
 * given replacement pairs, validates it with a new Validator, keeps the return code in _rezultat
 * and returns the report text. contine asserts that each expected code appears. Several tests also
 * check that follow-on codes do not appear, and one reads the employer aggregates directly from
 * ValneDex.
 */
package valnedex.v0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import soltelio.DUKInfo;
import soltelio.Declaratii;
import soltelio.Validator;
import valnedex.parameters.DUKParameters_v0;

/*
 * Regulile inregistrarilor B si D si citirea atributelor, pe declaratii validate ca de programul gazda.
 */
public class ReguliTest {

  @Rule
  public TemporaryFolder _dir = new TemporaryFolder();

  private int _rezultat;

  // raportul exemplului cu inlocuirile date; _rezultat primeste rezultatul validarii
  private String valideaza(String... inlocuiri) throws Exception {
    File fisier = Declaratii.scrie(_dir.getRoot(), inlocuiri);
    // A new Validator for each call, so no state passes between documents in the same test.
    _rezultat = new Validator().parseDocument(fisier.getPath(), Declaratii.SUFIX);
    return Declaratii.raport(fisier);
  }

  private static void contine(String raport, String... linii) {
    for(String linie : linii) {
      // Report lines put a colon right after the code, so appending it keeps S96.1 from matching
      // S96.10.
      assertTrue(linie + " lipseste din:\n" + raport, raport.contains(linie + ":"));
    }
  }

  @Test
  public void sumaCalculataGresit() throws Exception {
    String raport = valideaza("B4_6=\"110\"", "B4_6=\"111\"");
    contine(raport, "EROARE S72.1");
    // One wrong sum must yield only S72.1, not the related checks, and exactly one counted error.
    assertFalse(raport, raport.contains("S60.1") || raport.contains("S64") || raport.contains("S73") || raport.contains("S74"));
    assertEquals(1, _rezultat);
  }

  @Test
  public void totaluriDeZile() throws Exception {
    contine(valideaza("B3_2=\"0\"", "B3_2=\"1\"", "B3_4=\"0\"", "B3_4=\"3\""), "EROARE V98", "EROARE V88", "EROARE V50");
  }

  @Test
  public void zileleDeAccidentSeScadNumaiDinConditiileLor() throws Exception {
    File fisier = Declaratii.scrie(_dir.getRoot(), "B3_1=\"1\"", "B3_1=\"3\"", "B3_8=\"0\"", "B3_8=\"2\"");
    ValneDex validator = new ValneDex();
    // ValneDex is used directly with a fresh DUKInfo and parameters so the package-private
    // _angajator fields can be read after the parse.
    validator.parseDocument(fisier.getPath(), Declaratii.SUFIX, new DUKInfo(), new DUKParameters_v0());
    assertEquals(1, validator._angajator._agg_V47);
    assertEquals(0, validator._angajator._agg_V48);
    assertEquals(0, validator._angajator._agg_V49);
  }

  @Test
  public void faraContributieDeAccidente() throws Exception {
    contine(valideaza("dat=\"1\"", "dat=\"0\"", "B3_4=\"0\"", "B3_4=\"1\"", "B3_9=\"0\"", "B3_9=\"5\""), "EROARE S57", "EROARE S62");
  }

  @Test
  public void avertismentulNuSeNumara() throws Exception {
    String raport = valideaza("B2_5=\"2000\"", "B2_5=\"0\"", "B4_5=\"2000\"", "B4_5=\"0\"", "B4_6=\"110\"", "B4_6=\"0\"",
        "B4_7=\"2034\"", "B4_7=\"34\"", "B4_8=\"214\"", "B4_8=\"4\"");
    // The report's first line must be this warning, and _rezultat stays 0 because warnings are not
    // counted.
    assertEquals(raport.trim(), "AVERTISMENT V62.2", raport.substring(0, raport.indexOf(':')));
    assertEquals(0, _rezultat);
  }

  @Test
  public void indicativConditiiSpecialeLaAgregareB4() throws Exception {
    contine(valideaza("<asiguratB2 ", "<asiguratB2 B2_1=\"1\" "), "EROARE V92");
    assertEquals(1, _rezultat);
  }

  @Test
  public void perecheaD3D4() throws Exception {
    contine(valideaza("D_2=\"1234567\"", "D_2=\"1234567\" D_3=\"ABC\" D_4=\"1234567\""), "EROARE S92");
    String raport = valideaza("D_2=\"1234567\"", "D_2=\"1234567\" D_3=\"ABC\"");
    contine(raport, "EROARE S93");
    assertFalse(raport.contains("S92"));
  }

  @Test
  public void durataCertificat() throws Exception {
    contine(valideaza("D_7=\"10.01.2011\"", "D_7=\"20.01.2011\""), "EROARE S96.1");
    assertFalse(valideaza("D_7=\"10.01.2011\"", "D_7=\"19.01.2011\"").contains("S96.1"));
    contine(valideaza("D_7=\"10.01.2011\"", "D_7=\"15.01.2011\"", "D_9=\"01\"", "D_9=\"06\" D_11=\"5\""), "EROARE S96.2");
  }

  @Test
  public void certificatInitial() throws Exception {
    contine(valideaza("D_6=\"10.01.2011\" D_7=\"10.01.2011\"", "D_6=\"11.01.2011\" D_7=\"11.01.2011\""), "EROARE S95.1");
    contine(valideaza("D_5=\"10.01.2011\"", "D_5=\"12.01.2011\""), "AVERTISMENT S95.2");
    // S95.2 is a warning, so the result stays 0.
    assertEquals(0, _rezultat);
    contine(valideaza("D_6=\"10.01.2011\" D_7=\"10.01.2011\"", "D_6=\"11.01.2011\" D_7=\"11.01.2011\"", "D_10=\"1\"", "D_10=\"2\""), "EROARE S95.1");
  }

  @Test
  public void coduriDeIndemnizatie() throws Exception {
    contine(valideaza("D_9=\"01\"", "D_9=\"06\" D_11=\"200\" D_12=\"3\""), "EROARE S100.1", "EROARE S100.3", "EROARE S100.2");
    contine(valideaza("D_9=\"01\"", "D_9=\"05\" D_11=\"5\" D_12=\"40\""), "EROARE S101.1", "EROARE S101.2");
    contine(valideaza("D_9=\"01\"", "D_9=\"07\""), "EROARE S109");
  }

  @Test
  public void zileFataDeZileleLucratoare() throws Exception {
    contine(valideaza("D_16=\"1\"", "D_16=\"22\""), "EROARE S105.1", "EROARE S105.2");
  }

  @Test
  public void zileleVeniturilor() throws Exception {
    contine(valideaza("D_18=\"120\"", "D_18=\"0\""), "EROARE S107.1");
    contine(valideaza("D_18=\"120\"", "D_18=\"133\""), "EROARE S107.2");
  }

  @Test
  public void mediaZilnicaCuOricareRotunjire() throws Exception {
    // With D_17 1000 and D_18 3, the quotient is 333.333...; values cut to 2 or 4 decimals pass,
    // while 333.34 gives S108 and result 1.
    assertEquals(0, raportFaraS108("333.3333"));
    assertEquals(0, raportFaraS108("333.33"));
    assertEquals(1, raportFaraS108("333.34"));
  }

  private int raportFaraS108(String d19) throws Exception {
    String raport = valideaza("D_17=\"6000\" D_18=\"120\" D_19=\"50.00\"", "D_17=\"1000\" D_18=\"3\" D_19=\"" + d19 + "\"");
    // Ties the error code to the result: the result is 1 exactly when S108 appears.
    assertEquals(raport.contains("EROARE S108"), _rezultat == 1);
    return _rezultat;
  }

  @Test
  public void cnpSiNomenclator() throws Exception {
    // The first 12 digits times the CNP weights sum to 110, and 110 mod 11 is 0, which matches the
    // last digit, so the report is empty.
    assertEquals(0, valideaza("D_9=\"01\"", "D_9=\"01\" D_8=\"1800101420010\"").length());
    // Only the control digit changes, so F7 is the expected error.
    contine(valideaza("D_9=\"01\"", "D_9=\"01\" D_8=\"1800101420015\""), "EROARE F7");
    contine(valideaza("D_9=\"01\"", "D_9=\"16\""), "EROARE F6");
    // A non-numeric code is also reported as F6, since it is not in the list.
    contine(valideaza("D_9=\"01\"", "D_9=\"AB\""), "EROARE F6");
    assertEquals(1, _rezultat);
  }

  @Test
  public void citireaAtributelor() throws Exception {
    // One document carries six faults: asigCI removed, a letter in B4_14, B2_1 out of range, a
    // longer D_1, a day 31 in February and more decimals in D_19.
    String raport = valideaza("asigCI=\"1\" ", "", "B4_14=\"0\"", "B4_14=\"x\"", "<asiguratB2 ", "<asiguratB2 B2_1=\"8\" ",
        "D_1=\"ABC\"", "D_1=\"ABCDEF\"", "D_5=\"10.01.2011\"", "D_5=\"31.02.2011\"", "D_19=\"50.00\"", "D_19=\"50.00001\"");
    contine(raport, "EROARE F1", "EROARE F3", "EROARE F5", "EROARE F2", "EROARE F4", "EROARE F8");
    // o valoare in afara intervalului conteaza ca 0: B2_1 = 8 nu da V92
    assertFalse(raport.contains("V92"));
  }
}

/*
 * Tests the Validator through the Validation interface, loading it by class name. Each test writes
 * a copy of the sample declaration, validates it and checks the return code, the report text or
 * the Info summary. Other tests check the version list, the options and the return codes of
 * setDbConnection. The sample alone gives 0 and an empty report; each replacement pair changes one
 * attribute to cause a specific result.
 */
package soltelio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import dec.Info;
import dec.Options;
import dec.Validation;

public class ValidatorTest {

  @Rule
  public TemporaryFolder _dir = new TemporaryFolder();

  // validatorul incarcat dupa nume, ca de programul gazda
  private static Validation incarca() throws Exception {
    // Class.forName with newInstance needs a public no-argument constructor on soltelio.Validator.
    return (Validation)Class.forName("soltelio.Validator").newInstance();
  }

  @Test
  public void valideazaCuPerioadaDinFisier() throws Exception {
    File fisier = Declaratii.scrie(_dir.getRoot());
    assertEquals(0, incarca().parseDocument(fisier.getPath(), Declaratii.SUFIX));
    assertEquals("", Declaratii.raport(fisier));
  }

  @Test
  public void valideazaCuPerioadaData() throws Exception {
    // Changing B4_6 alone gives exactly one counted error, S72.1.
    File fisier = Declaratii.scrie(_dir.getRoot(), "B4_6=\"110\"", "B4_6=\"111\"");
    Validation vld = incarca();
    assertEquals(1, vld.parseDocument(fisier.getPath(), Declaratii.SUFIX, 2011, 1, "L"));
    // inainte de 2011-01: se valideaza cu prima versiune, rezultatul este -4 si raportul se scrie
    new File(fisier.getPath() + Declaratii.SUFIX).delete();
    assertEquals(-4, vld.parseDocument(fisier.getPath(), Declaratii.SUFIX, 2010, 12, "L"));
    assertTrue(Declaratii.raport(fisier).contains("EROARE S72.1"));
  }

  @Test
  public void valideazaCuVersiunea() throws Exception {
    File fisier = Declaratii.scrie(_dir.getRoot());
    Validation vld = incarca();
    // An explicit version string picks the validator version instead of the period.
    assertEquals(0, vld.parseDocument(fisier.getPath(), Declaratii.SUFIX, "J1.5.3"));
    assertEquals("J1.5.3", vld.getInfo()._version);
    File alta = Declaratii.scrie(_dir.getRoot());
    assertEquals(-4, vld.parseDocument(alta.getPath(), Declaratii.SUFIX, "J9.9"));
    // An unknown version gives -4 without creating a report, unlike the -4 for an early period,
    // which still writes one.
    assertFalse(new File(alta.getPath() + Declaratii.SUFIX).exists());
  }

  @Test
  public void rezumatulDeclaratiei() throws Exception {
    Validation vld = incarca();
    vld.parseDocument(Declaratii.scrie(_dir.getRoot()).getPath(), Declaratii.SUFIX);
    Info info = vld.getInfo();
    assertEquals("1", info._luna);
    assertEquals("2011", info._an);
    assertEquals("J1.5.3", info._version);
    assertEquals("Popescu", info._numeDeclar);
    assertEquals("1234567", info._cif);
    assertEquals("Exemplu SRL", info._denumire);
    assertEquals("334", info._sumaControl);
    assertEquals("1", info.getValue("_cnt"));
    // The arrays follow the angajatorA rows in document order; ids and names come from the
    // obligation table, and the amounts stay strings.
    assertArrayEquals(new String[] {"412", "432", "422"}, (String[])info.getValue("_codOblig"));
    assertArrayEquals(new String[] {"1", "6", "15"}, (String[])info.getValue("_idOblig"));
    assertEquals("Contributia pentru asigurari sociale de sanatate retinuta de la asigurati", ((String[])info.getValue("_numeOblig"))[1]);
    assertArrayEquals(new String[] {"214", "110", "10"}, (String[])info.getValue("_datorat"));
  }

  @Test
  public void rezumatulEsteAlUltimeiDeclaratii() throws Exception {
    Validation vld = incarca();
    vld.parseDocument(Declaratii.scrie(_dir.getRoot()).getPath(), Declaratii.SUFIX);
    // The second file changes the cif, removes the 422 row and adds a second asigurat, so a
    // summary mixing both documents would fail these checks.
    File doi = Declaratii.scrie(_dir.getRoot(), "cif=\"1234567\"", "cif=\"7654321\"",
        "<angajatorA A_codOblig=\"422\" A_codBugetar=\"5502XXXXXX\" A_datorat=\"10\" A_deductibil=\"0\" A_plata=\"10\"/>", "",
        "</asigurat>", "</asigurat><asigurat asigCI=\"2\" asigSO=\"2\"/>");
    vld.parseDocument(doi.getPath(), Declaratii.SUFIX);
    Info info = vld.getInfo();
    assertEquals("7654321", info._cif);
    assertEquals("2", info.getValue("_cnt"));
    assertArrayEquals(new String[] {"412", "432"}, (String[])info.getValue("_codOblig"));
  }

  @Test
  public void versiuni() throws Exception {
    assertArrayEquals(new String[] {"2011-01 J1.5.3 0 0 2011-11-04"}, Validator.getVersions());
    assertEquals("J1.5.3", incarca().getLastVersion());
  }

  @Test
  public void optiuni() throws Exception {
    Options[] optiuni = incarca().getOptions();
    assertEquals(3, optiuni.length);
    assertEquals(2, optiuni[2]._code);
    assertEquals("unitati speciale, D112 NEdepus la ANAF", optiuni[2]._name);
  }

  @Test
  public void conexiuneaSeDaOdata() throws Exception {
    // A proxy Connection whose every method returns null; only its identity matters here.
    Connection con = (Connection)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Connection.class}, (p, m, a) -> null);
    Validation vld = incarca();
    // null gives -1, the first connection 0 and any later one 1.
    assertEquals(-1, vld.setDbConnection(null));
    assertEquals(0, vld.setDbConnection(con));
    assertEquals(1, vld.setDbConnection(con));
  }

  @Test
  public void fisierIncorect() throws Exception {
    File fisier = _dir.newFile("rupt.xml");
    // Unclosed elements make the XML malformed, giving -1 and a report line; a missing file also
    // gives -1.
    Files.write(fisier.toPath(), "<declaratieUnica luna_r=\"1\"><angajator>".getBytes("UTF-8"));
    assertEquals(-1, incarca().parseDocument(fisier.getPath(), Declaratii.SUFIX));
    assertTrue(Declaratii.raport(fisier).contains("nu este un XML corect"));
    assertEquals(-1, incarca().parseDocument(new File(_dir.getRoot(), "lipsa.xml").getPath(), Declaratii.SUFIX));
  }
}

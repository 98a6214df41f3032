/*
 * Tests DUKConnection against a live database. Each test connects in conecteaza, where connectDB
 * returns null on success, and inserts rows into the declaratii table through adauga. inchide
 * rolls the transaction back before close, so inserted rows do not remain.
 */
package soltelio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.PreparedStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/*
 * Pe stand-in-ul bazei de date Oracle (PostgreSQL pornit de stubs/postgres.sh).
 */
public class DUKConnectionTest {

  static final String CONEXIUNE = "localhost:5432/duk";

  @Rule
  public TemporaryFolder _dir = new TemporaryFolder();

  private DUKConnection _con = new DUKConnection();

  @Before
  public void conecteaza() {
    assertNull(_con.connectDB(CONEXIUNE, "duk", "duk"));
  }

  @After
  public void inchide() throws Exception {
    // declaratiile testului nu se confirma
    _con.getConnection().rollback();
    assertNull(_con.close());
  }

  private void adauga(int id, int an, int luna) throws Exception {
    PreparedStatement ps = _con.getConnection().prepareStatement("insert into duk_loader.declaratii (id, an_depunere, luna_depunere) values (?, ?, ?)");
    ps.setInt(1, id);
    ps.setInt(2, an);
    ps.setInt(3, luna);
    ps.executeUpdate();
    ps.close();
  }

  @Test
  public void declaratieExistenta() throws Exception {
    adauga(1001, 2012, 5);
    // getDeclaratie returns a message, a year and a month; the message is null when the row
    // exists.
    assertArrayEquals(new Object[] {null, 2012, 5}, _con.getDeclaratie(1001));
  }

  @Test
  public void declaratieInexistenta() {
    Object[] rezultat = _con.getDeclaratie(999999);
    // For an unknown id, the message names the id, and slots 1 and 2 hold 3 and 0.
    assertEquals(3, rezultat[1]);
    assertEquals(0, rezultat[2]);
    assertTrue((String)rezultat[0], ((String)rezultat[0]).contains("999999"));
  }

  @Test
  public void parolaGresita() {
    // A wrong password gives a non-null message.
    assertNotNull(new DUKConnection().connectDB(CONEXIUNE, "duk", "gresita"));
  }

  @Test
  public void validareCuPerioadaDinBazaDeDate() throws Exception {
    // exemplul este din 2011-01; perioada din baza de date, inaintea primei versiuni, da -4
    adauga(1002, 2010, 12);
    Object[] declaratie = _con.getDeclaratie(1002);
    File fisier = Declaratii.scrie(_dir.getRoot());
    Validator vld = new Validator();
    assertEquals(0, vld.setDbConnection(_con.getConnection()));
    // The period read from the database row is passed to parseDocument with option L, and getInfo
    // still reports the validator version used.
    assertEquals(-4, vld.parseDocument(fisier.getPath(), Declaratii.SUFIX, (Integer)declaratie[1], (Integer)declaratie[2], "L"));
    assertEquals("J1.5.3", vld.getInfo()._version);
  }
}

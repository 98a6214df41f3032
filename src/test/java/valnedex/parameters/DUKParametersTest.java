/*
 * Checks DUKParameters_v0 lookups outside their tables: nzl and nzc for out-of-range months and
 * years, getRisk for a known and an unknown code, and getCodOblig for a valid and an out-of-range
 * position.
 */
package valnedex.parameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import soltelio.DUKParameters;

public class DUKParametersTest {

  private final DUKParameters _params = new DUKParameters_v0();

  @Test
  public void zileInAfaraTabelului() {
    assertEquals(20, _params.nzl(2, 2011));
    assertEquals(21, _params.nzl(13, 2011));   // luna 13 citeste ianuarie
    assertEquals(20, _params.nzl(2, 2010));    // anii dinainte de 2011 citesc primul an
    assertEquals(20, _params.nzl(2, 2013));    // si cei de dupa tabel
    assertEquals(28, _params.nzc(2, 2011));
    assertEquals(31, _params.nzc(0, 2011));
    assertEquals(28, _params.nzc(2, 2099));
  }

  @Test
  public void riscDupaCodulCaen() {
    assertEquals(0.242, _params.getRisk("0111"), 1e-9);
    // An unknown code gives 0.0 rather than an error.
    assertEquals(0.0, _params.getRisk("0000"), 0.0);
  }

  @Test
  public void obligatiaDupaPozitie() {
    assertEquals("412", _params.getCodOblig(1));
    // A position with no obligation gives null.
    assertNull(_params.getCodOblig(99));
  }
}

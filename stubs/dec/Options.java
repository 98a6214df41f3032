/*
 * Stand-in pentru programul gazda: o optiune de validare oferita de validator (cod, nume, descriere).
 */
package dec;

public class Options {

  public final long   _code;
  public final String _name;
  public final String _description;

  public Options(long code, String name, String description) {
    _code = code;
    _name = name;
    _description = description;
  }
}

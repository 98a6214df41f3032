package soltelio;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/*
 * Declaratii de test: copii ale declaratiei de exemplu (stubs/declaratie.xml) cu unele atribute schimbate.
 */
public class Declaratii {

  public static final File EXEMPLU = new File("stubs/declaratie.xml");
  public static final String SUFIX = ".raport";

  // copie a exemplului in dir, cu inlocuirile date in perechi (text vechi, text nou)
  public static File scrie(File dir, String... inlocuiri) throws IOException {
    String text = new String(Files.readAllBytes(EXEMPLU.toPath()), "UTF-8");
    for(int i = 0; i < inlocuiri.length; i += 2) {
      assertTrue(inlocuiri[i], text.contains(inlocuiri[i]));
      text = text.replace(inlocuiri[i], inlocuiri[i + 1]);
    }
    File fisier = File.createTempFile("declaratie", ".xml", dir);
    Files.write(fisier.toPath(), text.getBytes("UTF-8"));
    return fisier;
  }

  public static String raport(File fisier) throws IOException {
    return new String(Files.readAllBytes(new File(fisier.getPath() + SUFIX).toPath()), "UTF-8");
  }
}

/*
 * Stand-in pentru programul gazda, ca exemplu: face doar partea gazdei. Incarca soltelio.Validator
 * dupa nume ca dec.Validation, valideaza un fisier si afiseaza codul rezultat, raportul si rezumatul.
 *
 *   Host <fisier.xml> <sufix>                                            perioada citita din fisier
 *   Host <fisier.xml> <sufix> <conexiune> <utilizator> <parola> <id>     perioada declaratiei <id> din baza de date
 */
package dec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import soltelio.DUKConnection;

public class Host {

  public static void main(String[] args) throws Exception {
    if(args.length != 2 && args.length != 6) {
      System.out.println("utilizare: Host <fisier.xml> <sufix> [<conexiune> <utilizator> <parola> <id>]");
      return;
    }
    Validation vld = (Validation)Class.forName("soltelio.Validator").newInstance();
    if(args.length == 2) {
      print(vld, vld.parseDocument(args[0], args[1]), args[0] + args[1]);
      return;
    }
    DUKConnection con = new DUKConnection();
    String message = con.connectDB(args[2], args[3], args[4]);
    if(message != null) {
      System.out.println("conectare esuata: " + message);
      return;
    }
    Object[] declaratie = con.getDeclaratie(Integer.parseInt(args[5]));
    // la eroare: {mesaj, cod, 0}; altfel {mesaj, an, luna}
    if(((Integer)declaratie[2]).intValue() == 0) {
      System.out.println("declaratia " + args[5] + ": cod " + declaratie[1] + ", " + declaratie[0]);
      con.close();
      return;
    }
    vld.setDbConnection(con.getConnection());
    int ret = vld.parseDocument(args[0], args[1], ((Integer)declaratie[1]).intValue(), ((Integer)declaratie[2]).intValue(), "L");
    print(vld, ret, args[0] + args[1]);
    con.close();
  }

  private static void print(Validation vld, int ret, String raport) throws Exception {
    System.out.println("rezultat: " + ret);
    if(new File(raport).exists()) {
      System.out.println("raport " + raport + ":");
      BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(raport), "UTF-8"));
      for(String line = in.readLine(); line != null; line = in.readLine()) {
        System.out.println("  " + line);
      }
      in.close();
    }
    Info info = vld.getInfo();
    System.out.println("perioada: " + info._luna + "/" + info._an + ", versiunea " + info._version);
    System.out.println("angajator: " + info._cif + " " + info._denumire);
    System.out.println("asigurati: " + info.getValue("_cnt"));
    String[] cod = (String[])info.getValue("_codOblig");
    String[] nume = (String[])info.getValue("_numeOblig");
    String[] datorat = (String[])info.getValue("_datorat");
    String[] deductibil = (String[])info.getValue("_deductibil");
    String[] plata = (String[])info.getValue("_plata");
    for(int i = 0; cod != null && i < cod.length; i++) {
      System.out.println("obligatia " + cod[i] + " (" + nume[i] + "): datorat " + datorat[i] + ", deductibil " + deductibil[i] + ", plata " + plata[i]);
    }
  }
}

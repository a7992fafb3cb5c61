/*
 * Static helpers shared across the application. They cover screen switching tied to the registered
 * midlet and display, error reporting, random numbers, bitmap text drawing, record-store access
 * and simple string parsing. registerApplication must run before any screen is shown. Once
 * critical has run, an error flag blocks later screen changes so the error form stays visible.
 * Record stores are opened once per name and cached in a table, so later reads and writes by that
 * name reuse the same store. Every read and write uses only record 1.
 */
package root;

import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreFullException;

public class Util {
   public static TextBox textBox;
   private static Display display;
   private static MyMidlet midlet;
   /**
    * Initialised when the class loads, so the text renderer's pool id must already be set before
    * Util is first touched, or getInstance throws.
    */
   private static TextRenderer renderer = TextRenderer.getInstance();

   private static final java.util.Random RANDOM = new Random(System.currentTimeMillis());

   
   public static int random(int scale) {
       if (scale == 0)
          return 0;
       // The shift pair clears the sign bit, so the result is non-negative and below scale in
       // magnitude; for example, scale 10 gives 0..9.
       return (RANDOM.nextInt() << 1 >>> 1) % scale;
   }
   
   
   public static int randomWithMinus(int scale) {
	   	if(scale == 0)
	   		return 0;
	   	// The shifts keep an even, possibly negative value; taking it modulo twice the scale and
	   	// halving gives -(scale-1)..scale-1, for example 14 % 10 = 4, then 2, and -14 % 10 = -4,
	   	// then -2.
	   	return (RANDOM.nextInt()>>>1 << 1) % (scale<<1) >>1;
   }
   
   
   /**
    * Czy zosta³ wystosowany wyj¹tek w aplikacji.
    */
   private static boolean errorOcurred = false;
   private static final boolean CACHE_OPEN_DB = true;

   /**
    * Ustawiamy nowy ekran do wyswietlenia. | UWAGA | Nie wyswietlimy ekranu
    * jezeli zostal wcezesniej wystosowany wyjatek.
    * 
    * @param current ekran do wyswietlenia.
    */
   public static void setCurrentScreen(Displayable current) {
      // Once the error flag is set, only screens shown before that point stay; critical relies on
      // this ordering.
      if (!errorOcurred)
         display.setCurrent(current);
   }

   public static Display getDisplay() {
      return display;
   }

   /**
    * Wyœwietla przekazany tekst w formularzu.
    * 
    * @param text tekst do wyœwietlenia.
    * @param title tytu³ pola tekstowego
    */
   public static void displayTextBox(String text, String title) {
      Form form = new Form(title);
      form.append(text);
      addForm(form);
   }

   /**
    * Wyœwietla textBox'a do edycji tekstu.
    * 
    * @param text tekst do wyœwietlenia.
    * @param title tytu³ pola tekstowego
    * @param len maxymalna dlugoœæ edytowalnego tekstu.
    */
   public static void editTextBox(String text, String title, int len) {
      textBox = new TextBox(title, text, len, TextField.ANY);
      addForm(textBox);
   }

   /**
    * Nowy ekran do wyswitlenia.
    */
   public static void addForm(Screen form) {
      // The registered midlet receives the form's commands, so registerApplication must have run
      // first.
      form.setCommandListener(midlet);
      Util.setCurrentScreen(form);
   }

   
   public static void paintText(Graphics g, String text, int xSrodka, int ySrodka, int kolorTekstu, int rodzajTla, int kolorTla) {
	  int szerokoscNapisu = renderer.getStringWidth(text.length());
	  int wysokoscNapisu = renderer.getStringHeight(1);
	  g.setColor(0x000000);
	  // The black box adds 6 pixels of padding on each side horizontally and 4 vertically around
	  // text centred on xSrodka: 10 characters at spacing 7, centred at 88, give a box from x 47
	  // that is 82 wide.
	  g.fillRect(xSrodka - (szerokoscNapisu/2) - 6, ySrodka-2-4, szerokoscNapisu+12, wysokoscNapisu+8);
      renderer.renderText(g, xSrodka - (szerokoscNapisu/2), ySrodka-2,  new StringBuffer(text));
   }
   

   
   
   /**
    * Krytyczny b³¹d sytuacji. Wyœwietla siê okno z opisem b³êdu, a kolejne
    * ekrany nie s¹ ju¿ wyœwietlane.
    * 
    * @param e wyjatek.
    */
   public static void critical(Exception e, String description) {
      e.printStackTrace();
      String text = "Error: " + e.toString() + " <" + description + ">";
      System.out.println(text);
      // The error form is shown before the flag is set, since setCurrentScreen ignores screens
      // once the flag is true.
      Util.displayTextBox(text, "Error");
      errorOcurred = true;
   }

   
   /**
    * Rejestrujemy aplikacje by pomocnicze klasy by³y zsynchronizowane.
    * 
    * @param application aplikacja.
    */
   public static void registerApplication(MyMidlet application, Display display) {
      Util.display = display;
      Util.midlet = application;
   }

   
   //////////////////////////////
   //
   // Record Store
   //
   //////////////////////
   private static final byte[] emptyTable = new byte[0];
   /**
    * Maps a store name to its open RecordStore so later reads and writes reuse it instead of
    * reopening it.
    */
   private static Hashtable openedRMS = new Hashtable();
   
   private static final String NO_RMS_MEMORY_TEXT = "The storage memory is full. You must free memory and run application again. ";
   
   public static final byte[] loadBytesFromRMS(String databaseName) {

      byte[] result = emptyTable;

      try {
         Object o = null;
         o = openedRMS.get(databaseName);
         if (o == null) {
            o = RecordStore.openRecordStore(databaseName, true);
            openedRMS.put(databaseName, o);
         }

         RecordStore rs = (RecordStore) o;
         result = rs.getRecord(1);

      } catch (Exception e) {
    	  // Any failure, including a newly created store that has no record 1 yet, returns null
    	  // rather than the empty array, so callers must check for null.
    	  return null;
      }

      return result;
   }
   
   
   
   public static final void writeBytesToRMS(String databaseName, byte[] bytes) {
	   
	   writeBytesToRMS(databaseName, bytes, bytes.length);

   }   


   
   public static final void writeBytesToRMS(String databaseName, byte[] bytes, int length) {
      try {
         Object o = null;
         o = openedRMS.get(databaseName);
         if (o == null) {
            o = RecordStore.openRecordStore(databaseName, true);
            openedRMS.put(databaseName, o);
         }

         RecordStore rs = (RecordStore) o;
         try {
        	rs.setRecord(1, bytes, 0, length);
         } catch (InvalidRecordIDException e) {
            // When record 1 does not exist yet, it is added; in a fresh store the first added
            // record gets id 1, so later writes update that record.
            rs.addRecord(bytes, 0, length);
         }

      } catch (RecordStoreFullException e) {
    	 //not enough memory error handling
         Util.critical(e, NO_RMS_MEMORY_TEXT);
      } catch (Exception e) {
         Util.critical(e, "WriteBytesToRMS name=" + databaseName + " " + length);
      }
   }
   
   ////////////////////////
   ////////////////
   //
   //RMS zakoñczony
   //
   //////////////////


   public static String[] getNextValue(String string, char c) {
	   int pozycjaString = 0;
	   int pozycja = 0;
	   int liczbaStringow = 0;
	   while (pozycja != -1)
	   {
		   // The first pass only counts pieces: n delimiters give n + 1 pieces, and adjacent
		   // delimiters yield empty pieces, so "a@@b" gives "a", "" and "b".
		   pozycja =  string.indexOf(c, pozycjaString + 1);
		   pozycjaString = pozycja;
		   liczbaStringow++;
	   }
	   String [] tablica = new String[liczbaStringow];
	   pozycjaString = -1;
	   pozycja = 0;
	   int numer = 0;
	   while (pozycja != -1)
	   {
		   pozycja =  string.indexOf(c, pozycjaString + 1);
		   String s;
		   if (pozycja == -1) 
			   s = string.substring(pozycjaString + 1);
		   else
			   s = string.substring(pozycjaString + 1, pozycja);
		   // Each piece keeps only its text after the last newline, trimmed, so line breaks and
		   // indentation in the source text are discarded.
		   s = Util.zostawOstatniaLinie(s);
		   pozycjaString = pozycja;
		   tablica[numer] = s;
		   numer++;
	   }
	   return tablica;
   }

   public static String zostawOstatniaLinie(String str) {
   	int pozycja = 0;
   	int pozycjaString = -1;
   	if (str == null)
   		return null;
   	while (pozycja != -1) {
	   // Searches forward until the last '\n' is found, so "x\n  y " becomes "y".
	   pozycja =  str.indexOf('\n', pozycjaString + 1);
   		if(pozycja != -1)
   			pozycjaString = pozycja;
   	}
   	String s;
   	if (pozycjaString == -1)
   		 s = str;
   	else 
   		s = str.substring(pozycjaString + 1);
   	s = s.trim();
   	return s;
   }
   
   
   public static int stringToInt(String str) {
   	if(str == null)
   		return -1;
   	// A null string maps to -1, the same value as the text "-1", while malformed text throws
   	// NumberFormatException to the caller.
   	return Integer.parseInt(str);
   }
   
  
   public static int stringHexToInt(String str) {
   	if(str == null)
   		return -1;
   	// Parses base 16, so "FF" gives 255.
   	return Integer.parseInt(str, 16);
   }

   
   
}

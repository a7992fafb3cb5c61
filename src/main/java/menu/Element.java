/*
 * Represents one menu entry parsed from a semicolon-separated description. The constructor reads
 * number, kind and name, then hands the same string to ElemHier or ElemWartosc, which keep reading
 * through the shared cursor in getNextValue, so the fields must appear in exactly that order.
 * uzupelnijTekstWyswietlany turns the current name and value into wrapped lines with zawinTekst
 * and stores them in tekstWyswietlany and liczbaLinii, which paintZawinietyTekst then draws
 * centered; the drawn text reflects values only as of the last rebuild. zmienWartosc steps or
 * assigns value indices with wraparound, per entry for list kinds.
 */
package menu;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import root.Misja;
import root.MyCanvas;
import root.TextRenderer;
import root.Util;

/** Jeden z elementow MyMenu. */
public class Element
{
    /** rodzaj elementu-hierarchia */
    public static final int ELEM_HIER = 0;
    /** rodzaj elementu-akcja */
    public static final int ELEM_AKCJA = 1;
    /** rodzaj elementu-wartosc */
    public static final int ELEM_WARTOSC = 2;
    
    /**
     * Plain text block: shown from tekst, wrapped at a fixed width of 144 and scrolled by
     * paintZawinietyTekst.
     */
    public static final int ELEM_TEKST = 3;
    
    //-------------------------------------------------------------------
    /** to samo co #ELEM_HIER, ale z lista*/
    public static final int ELEM_LISTA_HIER = 10;
    /** to samo co #ELEM_AKCJA, ale z lista*/
    public static final int ELEM_LISTA_AKCJA = 11;
    /** to samo co #ELEM_WARTOSC, ale z lista*/
    public static final int ELEM_LISTA_WARTOSC = 12;
    
    public int nrElementu;
    public int rodzajElementu;
    public String nazwaElementu;
    public String nazwaKomendy1;
    public String nazwaKomendy2;
    
    
    /** czy ten element jest lista?*/
    public boolean lista = false;
    /** ile elementów ma ta lista*/
    public int liczbaElementowListy;
    /** przechowuje w kolejnych indeksatach nazwy kolejnych elementów listy*/
    public String[] nazwyElementowListy = null;
    /**dla kazdego elementu lsity osobna wartosc */
    public int[] wartosciElementowListy;
    
    /**
     * Body shown for ELEM_TEKST elements; uzupelnijTekstWyswietlany reads it, so it must be set
     * before that call.
     */
    String tekst;
    
    
    /**zawiera tablice stringów bêd¹cych zawiniêtym tekstem elementów*/
    public String[][] tekstWyswietlany;
    /**zawiera liczby linii dla kazdego rekordu zawinietego tekstu*/
    public int[] liczbaLinii;
    
    public static final byte ELEMENT_AKTYWNY = 1;
    public static final byte ELEMENT_NIEAKTYWNY = -1;
    /**stan elementu - aktywny, nieaktywny */
    public byte stanElementu = ELEMENT_AKTYWNY;
    
    
    /**rodzai/hierarchia elementu*/
    protected class ElemHier
    {
        /** tlo elementu */
        int tlo;
        int znacznik;
        int liczbaElementowPodrzednych;
        int[] tablicaElementowPodrzednych;
        
        /**
         * Reads, in order, the background value, a child count and then that many child element
         * numbers.
         */
        public ElemHier (String s)
        {
            tlo = getNextValueInt(s);
            liczbaElementowPodrzednych = getNextValueInt(s);
            tablicaElementowPodrzednych = new int[liczbaElementowPodrzednych];
            for (int i = 0; i< liczbaElementowPodrzednych; i++)
            {
                tablicaElementowPodrzednych[i] = getNextValueInt(s);
            }
        }
    }
    
    /**rodzai/wartosc elementu*/
    protected class ElemWartosc
    {
        /**sposob wyswietlania elementu wartosc, 0=liczby, 1=tekst*/
        int sposobWyswietlania;
        /**numer funkcji wartosci, -1 = wartosci podane w opisie elementu*/
        int numerFunkcjiWartosci;
        /**liczba wartosci ktorymi zmieniamy nr w tablicy*/
        int liczbaWartosci;
        String[] wartosc;
        /**
         * Index of the current choice, starting at 0; in display mode 1 it selects the entry of
         * wartosc that is shown.
         */
        int wartoscElementu;
        
        public ElemWartosc (String s)
        {
            sposobWyswietlania = getNextValueInt(s);
            numerFunkcjiWartosci = getNextValueInt(s);
            // Only the -1 form reads its own list; otherwise wartosc stays null and liczbaWartosci
            // 0, so the modulo paths of zmienWartosc require the -1 form.
            if (numerFunkcjiWartosci == -1)
            {
                liczbaWartosci = getNextValueInt(s);
                wartosc = new String[liczbaWartosci];
                for (int i = 0; i< liczbaWartosci; i++)
                {
                    wartosc[i] = getNextValue(s);
                }
            }
        }
        
        
        /**
         * @param sposob rodzaj operacji, 0=dodawanie, 1=przypisanie
         * @param przesuniecie dodawana wartosc
         * @return wartosc, do ktorej zmiana zostala przeprowadzona
         */
        public int zmienWartosc (int sposob, int przesuniecie)
        {
            if (sposob == 0) //dodawanie
            {
                // Element 21 cycles over Misja.nrMisji entries instead of liczbaWartosci: with 5
                // missions, 4+1 wraps to 0 and 0-1 wraps to 4; with no missions it stays at 0.
                if (Element.this.nrElementu == 21) // wybor misji
                {
                    wartoscElementu += przesuniecie;
                    if (wartoscElementu > Misja.nrMisji-1)
                    {
                        wartoscElementu = 0;
                    }
                    if (wartoscElementu < 0 && Misja.nrMisji > 0)
                    {
                        wartoscElementu = Misja.nrMisji - 1;
                    }
                    if (wartoscElementu < 0)
                    {
                        wartoscElementu = 0;
                    }
                }
                else
                {
                    // Java's % keeps the sign of the dividend, so a negative result is corrected
                    // afterwards; with 3 values, 0 + (-1) gives -1 and then 2.
                    wartoscElementu = (wartoscElementu + przesuniecie) % liczbaWartosci;
                    if (wartoscElementu < 0)
                    {
                        wartoscElementu += liczbaWartosci;
                    }
                }
            }
            if (sposob == 1) //przypisanie
            {
                // Assignment also wraps, so 7 with 3 values stores 1; it uses liczbaWartosci even
                // for element 21.
                wartoscElementu = przesuniecie % liczbaWartosci;
                if (wartoscElementu < 0)
                {
                    wartoscElementu += liczbaWartosci;
                }
            }
            return wartoscElementu;
        }
    }
    
    public ElemHier elemHier;
    public ElemWartosc elemWartosc;
    
    
    /** konstruktor ustawia parametry  wspólne dla wszystkich elementów*/
    public Element (String s, MyMenu2 m)
    {
        menu = m;
        // The order of these reads fixes the order of fields in s; the inner constructors continue
        // from the cursor left here, and the cursor never rewinds, so an element parses its string
        // once.
        nrElementu = getNextValueInt(s);
        rodzajElementu = getNextValueInt(s);
        nazwaElementu = getNextValue(s);
        renderer = TextRenderer.getInstance();
        if (rodzajElementu == ELEM_LISTA_HIER || rodzajElementu == ELEM_LISTA_WARTOSC || rodzajElementu == ELEM_LISTA_AKCJA)
            lista = true;
        // List kinds share the parsing of their plain counterparts; action kinds read nothing
        // further.
        if (rodzajElementu == ELEM_HIER || rodzajElementu == ELEM_LISTA_HIER) // hierarchia lub lista
        {
            elemHier = new ElemHier (s);
        }
        if (rodzajElementu == ELEM_WARTOSC || rodzajElementu == ELEM_LISTA_WARTOSC)
        {
            elemWartosc = new ElemWartosc (s);
        }
    }
    
    /**
     * After this, paintZawinietyTekst cannot run until uzupelnijTekstWyswietlany rebuilds the
     * lines, and list elements also need their names and values set again.
     */
    public void zwolnijZasoby()
    {
        nazwyElementowListy = null;
        wartosciElementowListy = null;
        tekstWyswietlany = null;
        liczbaLinii = null;
    }
    
    private MyMenu2 menu;
    private TextRenderer renderer;
    
    public int paintZawinietyTekst(Graphics g, int x, int y, int pozycja, int wysokoscTekstu, int kolor)
    {
        if (rodzajElementu == ELEM_TEKST)
        {
            g.setColor(kolor);
            // Here pozycja is the first line shown, and the lines fit a 172-pixel height: at
            // wysokoscTekstu 13 the step is 12, so at most 172/12 = 14 lines are drawn.
            for (int i = pozycja ; (i < liczbaLinii[0])&&(i < pozycja+ (172/ (wysokoscTekstu -1))) ; i++)
            {
                // Centering measures the width of the character count, so every character is
                // treated as equally wide: x = maxX/2 - 2 - width/2.
                renderer.
                renderText(g,(MyCanvas.maxX >>1) - 2 - (renderer.getStringWidth(tekstWyswietlany[0][i].length() ) >> 1), y + (wysokoscTekstu -1)*(i - pozycja),
                        new StringBuffer (tekstWyswietlany[0][i])
                        );
            }
            return liczbaLinii[0];
        }
        else
        {
            // For other kinds pozycja picks the list entry (0 for non-list elements) and all of
            // its lines are drawn, in grey when the element is inactive.
            if (stanElementu == ELEMENT_NIEAKTYWNY)
                g.setColor(0x555566);
            else
                g.setColor(kolor);
            for (int i = 0 ; i < liczbaLinii[pozycja] ; i++)
            {
                renderer.
                renderText(g, (MyCanvas.maxX >>1)-2-(renderer.getStringWidth(tekstWyswietlany[pozycja][i].length()) >> 1),y + (wysokoscTekstu -1)*i,
                        new StringBuffer(tekstWyswietlany[pozycja][i])
                        );
            }
            return liczbaLinii[pozycja];
        }
    }
    
    public void uzupelnijTekstWyswietlany(int szerokoscWiersza, Font f)
    {
        if (rodzajElementu == ELEM_TEKST)
            szerokoscWiersza = 144;
        String s = "";
        
        // Requires liczbaElementowListy and nazwyElementowListy, plus wartosciElementowListy for
        // value lists, to be filled before this call; each entry is wrapped on its own.
        if (lista)
        {
            tekstWyswietlany = new String[liczbaElementowListy][];
            liczbaLinii = new int[liczbaElementowListy];
            
            for (int i = 0; i < liczbaElementowListy; i++)
            {
                // najpierw obliczenie zawinietej nazwy
                s = nazwyElementowListy[i];
                // The value shown is the text in elemWartosc.wartosc at this entry's index, so
                // index 2 over {"a","b","c"} appends " c".
                if (rodzajElementu == ELEM_LISTA_WARTOSC)
                    s = s + " " +elemWartosc.wartosc [wartosciElementowListy[i]];
                // oraz zapisanie jej
                tekstWyswietlany[i] = zawinTekst(s, szerokoscWiersza, f);
                liczbaLinii[i] = tekstWyswietlany[i].length;
            }
        }
        else
        {
            tekstWyswietlany = new String[1][];
            liczbaLinii = new int[1];
            
            if (rodzajElementu == ELEM_WARTOSC)
            {
                // Mode 0 shows the index number itself and mode 1 the text it selects; any other
                // mode leaves s empty.
                if (elemWartosc.sposobWyswietlania == 0)
                {
                    s = nazwaElementu+" "+ elemWartosc.wartoscElementu;
                }
                if (elemWartosc.sposobWyswietlania == 1)
                {
                    s = nazwaElementu+" "+ elemWartosc.wartosc[elemWartosc.wartoscElementu];
                }
            }
            else if (rodzajElementu == ELEM_TEKST)
            {
                s = tekst;
            }
            else
            {
                s = nazwaElementu;
            }
            tekstWyswietlany[0] = zawinTekst(s, szerokoscWiersza, f);
            liczbaLinii[0] = tekstWyswietlany[0].length;
        }
    }
    
    
    /**
     * @param sposob - rodzaj operacji
     * @param przesuniecie - wartosc przesuniêcia
     * @param pozycjaListy - pozycja na liœcie
     * @return aktualna wartoœæ elementu*/
    public int zmienWartosc (int sposob, int przesuniecie, int pozycjaListy)
    {
        // Non-list elements delegate, including the mission special case; list entries keep
        // separate indices with the same wrap rules but always over liczbaWartosci, and a sposob
        // other than 0 or 1 returns the index unchanged.
        if (!lista)
        {
            return elemWartosc.zmienWartosc(sposob, przesuniecie);
        }
        else
        {
            if (sposob == 0)
            {
                wartosciElementowListy [pozycjaListy] = (wartosciElementowListy[pozycjaListy] + przesuniecie) % elemWartosc.liczbaWartosci;
                if (wartosciElementowListy[pozycjaListy] < 0)
                {
                    wartosciElementowListy[pozycjaListy] += elemWartosc.liczbaWartosci;
                }

            }
            if (sposob == 1)
            {
                wartosciElementowListy [pozycjaListy] = przesuniecie % elemWartosc.liczbaWartosci;
                if (wartosciElementowListy[pozycjaListy] < 0)
                {
                    wartosciElementowListy[pozycjaListy] += elemWartosc.liczbaWartosci;
                }
            }
        }
        return wartosciElementowListy[pozycjaListy];
    }
    
    private boolean endOfString = false;
    private int pozycjaString = -1;
    
    /**
     * A missing field reads as -1, which cannot be told apart from a literal -1; a non-numeric
     * field makes parseInt throw NumberFormatException to the caller.
     */
    private int getNextValueInt (String s)
    {
        String wartosc = "";
        wartosc = getNextValue (s);
        if (wartosc == null)
            return -1;
        return Integer.parseInt(wartosc);
    }
    
    /**
     * Returns the field between the cursor and the next ';' and moves the cursor onto that ';', so
     * "5;2;abc" yields "5", "2", "abc" and then null on every later call. An empty field gives
     * null but still advances, while a field of only spaces is trimmed to "" instead.
     */
    private String getNextValue (String s)
    {
        if (endOfString)
            return null;
        String z = "";
        try
        {
            int poz = s.indexOf(';', pozycjaString+1);
            // With no ';' left, the rest is the last field and endOfString stops all later reads;
            // a trailing ';' therefore makes that last read return null.
            if (poz == -1)
            {
                z = s.substring(pozycjaString+1);
                endOfString = true;
                if (z.length() == 0)
                {
                    return null;
                }
                z = z.trim();
                return z;
            }
            else
            {
                z = s.substring(pozycjaString+1, poz);
                pozycjaString = poz;
                if (z.length() == 0)
                {
                    return null;
                }
                z = z.trim();
            }
        }
        catch (Exception e)
        {
            // After the report through Util.critical, the field read so far, possibly "", is
            // returned.
            Util.critical(e,
                    "GNV");
        }
        return z;
    }
    
    /** metoda statyczna rozbijajaca tekst na linie o zadanej szerokosci
     * @return tablica stringow bedacych kolejnymi liniami. Wlasne '\n' w tekscie
     * powoduja nowa linie*/
    public static String[] zawinTekst(String tekst, int szerokoscWiersza, Font f)
    {
        int res = 0;
        String[] tablicaWynikow = null;
        String[] tablicaWynikow1 = null;
        int liczbaWierszy = 1;
        int liczbaWyrazow = 0;
        try
        {
            // Splits at the first newline and wraps both halves recursively, so each '\n' starts a
            // new line; the two arrays are then joined in order.
            res = tekst.indexOf('\n');
            if (res != -1)
            {
                if (res != tekst.length() -1)
                {
                    tablicaWynikow1 = zawinTekst(tekst.substring(0, res), szerokoscWiersza, f);
                    String[] tablicaWynikow2 = zawinTekst(tekst.substring(res+1), szerokoscWiersza, f);
                    int dlugosc1 = tablicaWynikow1.length;
                    int dlugosc2 = tablicaWynikow2.length;
                    tablicaWynikow = new String[dlugosc1+dlugosc2];
                    System.arraycopy(tablicaWynikow1, 0, tablicaWynikow, 0, dlugosc1);
                    System.arraycopy(tablicaWynikow2, 0, tablicaWynikow, dlugosc1, dlugosc2);
                    return tablicaWynikow;
                }
                else
                {
                    // A trailing newline is dropped.
                    tekst = tekst.substring(0, tekst.length()-1);
                }
            }
            // Width comes from the character count alone, and text within szerokoscWiersza returns
            // as a single trimmed line.
            int dlugoscCalkowita = TextRenderer.getInstance().getStringWidth(tekst.length());
            if (dlugoscCalkowita <= szerokoscWiersza)
            {
                tablicaWynikow = new String[1];
                tablicaWynikow[0] = tekst.trim();
                return tablicaWynikow;
            }
            int liczbaWierszyMinimalna = dlugoscCalkowita/szerokoscWiersza + 1;
            int liczbaWierszyPrzewidywana = dlugoscCalkowita/(szerokoscWiersza-10) + 1;
            int sredniaSzerokoscWiersza = dlugoscCalkowita/liczbaWierszyPrzewidywana;
            String tekstKoniec = tekst;
            // Sized for twice the predicted line count, itself predicted with a width 10 smaller;
            // more lines than that would land in the catch below.
            tablicaWynikow1 = new String [liczbaWierszyPrzewidywana*2];
            
            // Counts words by trimming and jumping to the next space, so runs of spaces count
            // once: "ab cd ef" counts 3, and a space as the last character ends the count.
            do // zliczanie liczby wyrazów
            {
                liczbaWyrazow ++;
                tekstKoniec = tekstKoniec.trim();
                res = tekstKoniec.indexOf(' ');
                if (res == -1 || res >= tekstKoniec.length()-1)
                    break;
                tekstKoniec = tekstKoniec.substring(res);
            }while (true);

            String[] tablicaWyrazow = new String [liczbaWyrazow];
            int[] dlugoscWyrazu = new int [liczbaWyrazow];
            
            tekstKoniec = tekst;
            
            // Extracts the same words in the same way and measures each one.
            for (int i = 0; i < liczbaWyrazow; i++)
            {
                tekstKoniec = tekstKoniec.trim();
                res = tekstKoniec.indexOf(' ');
                if (res == -1 || res >= tekstKoniec.length() -1)
                {
                    tablicaWyrazow[i] = tekstKoniec;
                    dlugoscWyrazu[i] = TextRenderer.getInstance().getStringWidth(tablicaWyrazow[i].length());
                }
                else
                {
                    tablicaWyrazow[i] = tekstKoniec.substring(0, res);
                    tekstKoniec = tekstKoniec.substring(res+1);
                    dlugoscWyrazu[i] = TextRenderer.getInstance().getStringWidth(tablicaWyrazow[i].length());
                }
            }

            String tekstPoczatek = "";
            int dlugoscLinii =0;
            int dlugoscSpacji = TextRenderer.getInstance().getStringWidth(1);
            // Greedy fill: a word that would push the line past szerokoscWiersza starts a new
            // line. With a space of 5, a limit of 100 and three words of 40, the line grows to 45
            // and 90, then the third word (90+5+40 = 135) starts line two.
            for (int i = 0; i < liczbaWyrazow; i++)
            {
                if (dlugoscLinii + dlugoscSpacji + dlugoscWyrazu[i] > szerokoscWiersza)
                {
                    tablicaWynikow1[liczbaWierszy-1] = tekstPoczatek;
                    liczbaWierszy ++;
                    tekstPoczatek = tablicaWyrazow[i];
                    dlugoscLinii = dlugoscWyrazu[i];
                }
                else
                {
                    tekstPoczatek = tekstPoczatek + " " + tablicaWyrazow[i];
                    dlugoscLinii += dlugoscSpacji + dlugoscWyrazu[i];
                }
            }
            // Lines built by appending begin with a space, and a single-line result gets one more
            // in front.
            if (liczbaWierszy == 1)
            {
                tablicaWynikow1[liczbaWierszy-1] = " "+ tekstPoczatek;
            }
            else
            {
                tablicaWynikow1[liczbaWierszy-1] = tekstPoczatek;
            }
            tablicaWynikow = new String[liczbaWierszy];
            System.arraycopy(tablicaWynikow1, 0, tablicaWynikow, 0, liczbaWierszy);
        }
        catch (Exception e)
        {
            // Errors are reported through Util.critical, and the method then returns
            // tablicaWynikow, which is still null if the failure came before it was assigned.
            Util.critical
                    (e,
                    "zawinTekst");
        }
        return tablicaWynikow;
    }
}

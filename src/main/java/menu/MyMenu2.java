/*
 * Drives a hierarchical menu on a MIDP canvas. It parses the description in Texts.MENU_TEXT into
 * an array of Element objects indexed by element number, keeps one current structural element
 * whose children are shown, and paints them either as a centered selectable list or as a scrolling
 * wrapped-text page. klawiszeObsluga moves a flat index over the children, where each list child
 * contributes one index per entry, and wyliczElement maps that index back to a child slot and list
 * position. Selecting a child runs its action in wykonajAkcjePrzed, descends into a sub-structure
 * while pushing return data onto five-slot stacks, or steps a setting; powrot pops those stacks.
 * odswiezMenu must run after elementBiezacy changes, because it rebuilds the texts, values and
 * counts that painting and navigation read.
 */
package menu;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import root.Misja;
import root.MoreGames;
import root.MyCanvas;
import root.Properties;
import root.TextRenderer;
import root.Texts;
import root.Util;

public class MyMenu2 {

    /**
     * paint returns at once while this is false; every handled key sets it, and list painting
     * clears it at the end, but the text-page branch returns before clearing it.
     */
    public boolean trzebaRysowac = true;
    /**
     * Read from the first field of the header record; it sizes elementy, so valid element numbers
     * run from 0 to this value minus one.
     */
    private int maksymalnyNumerElementu;
    public String nazwaKomendy1;
    public String nazwaKomendy2;
    /**
     * Indexed by Element.nrElementu; numbers that the description does not define stay null.
     */
    public Element[] elementy;
    /**
     * The structural element whose children (elemHier.tablicaElementowPodrzednych) are listed;
     * odswiezMenu and paint read its elemHier.tlo to choose widths and layout.
     */
    private Element elementBiezacy;
    private Element elementNastepny;
    /**
     * Copied from the current element's elemHier.znacznik each time powrot returns to a level.
     */
    public int znacznik;
    public String tytulMenu;
    public int menuWidth;
    //----------------------------------------------
    MyCanvas canvas;
    public int przesuniecieLinii = 0;
    public int indexNumber = 0; //element ktory jest podswietlony jako biezacy
    /**
     * Counted by wyliczLiczbeJednostekPodrzednych: one per plain child plus liczbaElementowListy
     * per list child, or in text mode the line count of the first child; przesun wraps indexNumber
     * inside this range.
     */
    private int liczbaJednostekPodrzednych; //liczba jednostek podrzednych
    private int liczbaElementowPodrzednych; //liczba elementow podrzednych
    private int liczbaLiniiPodrzednych; //liczba linii podrzednych
    /**
     * Same array object as elementBiezacy.elemHier.tablicaElementowPodrzednych, holding the
     * element numbers of the visible children in display order.
     */
    public int[] tablicaElementowPodrzednych;
    /**
     * A slot in tablicaElementowPodrzednych, not an element number;
     * tablicaElementowPodrzednych[nrElementu] gives the element number of the highlighted child.
     */
    public int nrElementu;
    /**
     * Entry within the highlighted list child, or the first drawn line when a text page is shown;
     * save, load and value changes read it.
     */
    public int pozycjaElementu;
    public int[] tablicaPowrotu = new int[5]; //tablica z nr. elementu dla funkcji powrot
    public int[] indeksPowrotu = new int[5]; //tablica z nr. indeksu dla funkcji powrot
    /**
     * Saves the list position of each level alongside the two stacks above, all three indexed by
     * nrPowrotu.
     */
    public int[] pozycjaWybrana = new int[5];
    /**
     * Current depth in the return stacks; wybierzBiezacyElement stops raising it at 4, so a fifth
     * nested level overwrites the top slot.
     */
    public int nrPowrotu = 0;
    String fileName;
    private int namalowanychWierszy;
    private int wielkoscCzcionki; //wysokosc aktywnego fontu
    /**
     * Set by czyTekstPoLinii from the current element number; it switches paint, the key handling
     * and the unit count between list mode and text-page mode.
     */
    private boolean tekstPoLinii = false;
    private TextRenderer renderer;
    public static Image upImage, downImage, barImage, maskImage;
    /**
     * Vertical travel of the scroll bar image, set in the constructor as 154 minus the bar height,
     * e.g. a 14-pixel bar gives 140.
     */
    public static int obszarBar;
    /**
     * Centre of the bar at its top position, 16 plus half the bar height, e.g. 23 for a 14-pixel
     * bar, since the bar is drawn VCENTER.
     */
    public static int poczatekObszaruBar;
    public static final int kolorTekstu = 0x666688;
    public static final int kolorZaznaczenia = 0xcc8888;

    /**
     * Loads the menu data before the images, so the first element's action and refresh run before
     * the scroll images exist; the images are static and are reloaded by each construction.
     */
    public MyMenu2(String fileName, MyCanvas canv) {
        this.fileName = fileName;
        canvas = canv;
        wielkoscCzcionki = 0;
        renderer = TextRenderer.getInstance();

        // Builds elementy and selects the starting element; a failure here is reported through
        // Util.critical.
        wczytajDaneMenu();
        try {
            upImage = Image.createImage("/up.png");
            downImage = Image.createImage("/down.png");
            barImage = Image.createImage("/bar.png");
            maskImage = Image.createImage("/inactive.png");
            // An image that fails to load is swallowed by the empty catch, so these statics then
            // keep their earlier values.
            obszarBar = 154 - barImage.getHeight();
            poczatekObszaruBar = 16 + (barImage.getHeight() >> 1);
        } catch (Exception err) {
        }

    }

    /**
     * Parses records separated by '#'; the first record's ';'-separated fields start with the
     * element count, and each following record that contains ';' becomes one Element.
     */
    public void wczytajDaneMenu() {
        String menuStr = Texts.MENU_TEXT;
        try {
            String[] menuString = Util.getNextValue(menuStr, '#');
            String[] opisString = Util.getNextValue(menuString[0], ';');
            maksymalnyNumerElementu = Integer.parseInt(opisString[0]);
            elementy = new Element[maksymalnyNumerElementu];
            // Starts at 1 to skip the header and stops before the last '#' piece, so that piece is
            // never parsed.
            for (int i = 1; i < menuString.length - 1; i++) // czyta linia po linii
            {
                String s = menuString[i];
                if ((s != null) && (s.indexOf(';', 0) != -1)) {
                    Element elementNowy = new Element(s, this); // i tworzy elementy opisane w tych liniach
                    int numer = elementNowy.nrElementu;
                    // When two records share an element number the first one kept wins and later
                    // ones are dropped.
                    if (elementy[numer] == null) {
                        elementy[numer] = elementNowy;
                    }
                }
            }
        } catch (Exception e) {
            Util.critical(e, "Menu Error");
        }
        // A nonzero nrPowrotu means the menu is being reloaded inside a submenu, as changeLanguage
        // does, so it returns one level and re-selects the highlighted child instead of restarting
        // at element 0.
        if (nrPowrotu == 0) {
            wybierzPoczatkowyElement(0);
        } else {
            powrot();
            wybierzBiezacyElement();
        }
    }

    /**
     * Drops the element array and raises zakonczono, which wybierzBiezacyElement checks right
     * after running an action to stop further work on the freed menu.
     */
    public void zwolnijZasobyMenu() {
        elementy = null;
        zakonczono = true;
    }

    /**
     * Text-page mode draws one wrapped text with scroll bars; list mode draws every child of the
     * current element, highlighting the one whose running unit index equals indexNumber.
     */
    public void paint(Graphics g) {
        int narysowano = 0;
        // The font height is read before the early return, so przesunTekstPoLinii sees a current
        // value even on frames that draw nothing.
        wielkoscCzcionki = renderer.getStringHeight(1);
        if (!trzebaRysowac) {
            return;
        }
        g.setClip(0, 0, MyCanvas.maxX, MyCanvas.maxY);
        if (tekstPoLinii) {
            g.drawImage(canvas.imageKomputer, 0, 0, Graphics.LEFT | Graphics.TOP);
            int a = 0;
            //CENTROWANIE
            if (liczbaJednostekPodrzednych > 172 / (wielkoscCzcionki - 1)) {
                a = 2;
            } else {
                a = (174 - (wielkoscCzcionki * liczbaJednostekPodrzednych)) / 2;
            }
            // Draws the first child's wrapped text from line pozycjaElementu at x 6, shifted down
            // by przesuniecieLinii lines.
            elementy[tablicaElementowPodrzednych[0]].paintZawinietyTekst(g, 6, 6 + a + wielkoscCzcionki * przesuniecieLinii, pozycjaElementu, wielkoscCzcionki, kolorTekstu);
            // Element 58 shows YES and NO soft-key labels; every other text page shows only BACK.
            if (elementBiezacy.nrElementu == 58) {
                canvas.misja.paintNapis(g, Texts.YES, Texts.NO);
            } else {
                canvas.misja.paintNapis(g, null, Texts.BACK);
            }
            //rysuje paski przewijania
            if (elementBiezacy.nrElementu!=58&&liczbaJednostekPodrzednych > 172 / (wielkoscCzcionki - 1)) {
                g.drawImage(upImage, 164, 16, Graphics.BOTTOM | Graphics.HCENTER);
                g.drawImage(downImage, 164, 170, Graphics.TOP | Graphics.HCENTER);
                // Bar offset is pozycjaElementu scaled from the scroll range onto obszarBar, e.g.
                // 30 lines, 15 visible, position 5 and area 140 give 5 * 140 / 15 = 46 pixels
                // below poczatekObszaruBar. The bars show only when more lines than fit, so the
                // divisor is positive.
                g.drawImage(barImage, 164, poczatekObszaruBar + ((pozycjaElementu * obszarBar) / (liczbaJednostekPodrzednych - (172 / (wielkoscCzcionki - 1)))), Graphics.HCENTER | Graphics.VCENTER);
            }
            // Returning here skips clearing trzebaRysowac and the final clip reset, so a text page
            // is redrawn on every call.
            return;
        } else {
            int indeks = 0;
            int polY;
            int menuCenterX;
            // elemHier.tlo picks the layout: 0 starts the list 8% of the screen height below the
            // top plus the logo height (e.g. maxY 208 and a 40-pixel logo give 16 + 40 = 56), 1
            // and other values start at 20 plus the logo height.
            if (elementBiezacy.elemHier.tlo == 0) {
                g.drawImage(canvas.imageKomputer, 0, 0, Graphics.LEFT | Graphics.TOP);
                if ((canvas.imageLogo) != null) {
                    polY = 8 * MyCanvas.maxY / 100 + canvas.imageLogo.getHeight();
                    g.drawImage(canvas.imageLogo, MyCanvas.maxX >> 1, ((5 * MyCanvas.maxY) / 100), Graphics.HCENTER | Graphics.TOP); // logo na menu
                } else {
                    polY = 10 * MyCanvas.maxY / 100;
                }
                // This x only survives for list entries whose element has no name; every named
                // item recentres itself on x 88 below.
                menuCenterX = 147;
            } else if (elementBiezacy.elemHier.tlo == 1) {
                g.drawImage(canvas.imageKomputer, 0, 0, Graphics.LEFT | Graphics.TOP);
                if ((canvas.imageLogo) != null) {
                    g.drawImage(canvas.imageLogo, MyCanvas.maxX >> 1, ((5 * MyCanvas.maxY) / 100), Graphics.HCENTER | Graphics.TOP); // logo na menu
                }
                menuCenterX = MyCanvas.maxX >> 1;
                if (canvas.imageLogo != null) {
                    polY = 20 + canvas.imageLogo.getHeight();
                } else {
                    polY = 20;
                }
            } else {
                g.drawImage(canvas.imageKomputer, 0, 0, Graphics.LEFT | Graphics.TOP);
                if ((canvas.imageLogo) != null) {
                    g.drawImage(canvas.imageLogo, MyCanvas.maxX >> 1, ((5 * MyCanvas.maxY) / 100), Graphics.HCENTER | Graphics.TOP); // logo na menu
                }
                // Layouts other than 0 and 1 clip drawing to the Properties.komputer rectangle
                // until the clip is reset after the loop.
                g.setClip(Properties.komputerX, Properties.komputerY, Properties.komputerWidth, Properties.komputerHeight);
                menuCenterX = 88;
                if (canvas.imageLogo != null) {
                    polY = 20 + canvas.imageLogo.getHeight();
                } else {
                    polY = 20;
                }
            }
            // indeks counts units exactly as wyliczElement does, so it matches indexNumber on the
            // highlighted row.
            for (int i = 0; i < liczbaElementowPodrzednych; i++) {
                if (!elementy[tablicaElementowPodrzednych[i]].lista) {
                    if (indeks == indexNumber) {
                        renderer.setCurrentFont(renderer.getFont("FONT_HIGHLIGHTED"));
                        // Centres on x 88 using half the width the renderer reports for the name's
                        // character count.
                        menuCenterX = 88 - (renderer.getStringWidth(elementy[tablicaElementowPodrzednych[i]].nazwaElementu.length()) >> 1);
                        // paintZawinietyTekst returns how many lines it drew, which moves polY
                        // down for the next item.
                        narysowano = elementy[tablicaElementowPodrzednych[i]].paintZawinietyTekst(g, menuCenterX, polY, 0, wielkoscCzcionki, kolorZaznaczenia);
                    } else {
                        renderer.setCurrentFont(renderer.getFont("FONT_NORMAL"));
                        menuCenterX = 88 - (renderer.getStringWidth(elementy[tablicaElementowPodrzednych[i]].nazwaElementu.length()) >> 1);
                        narysowano = elementy[tablicaElementowPodrzednych[i]].paintZawinietyTekst(g, menuCenterX, polY, 0, wielkoscCzcionki, kolorTekstu);
                    }
                    // nieaktywne elementy 13 i 51 przykrywa maska
                    if ((elementy[tablicaElementowPodrzednych[i]].stanElementu == Element.ELEMENT_NIEAKTYWNY) && ((elementy[tablicaElementowPodrzednych[i]].nrElementu == 13) || (elementy[tablicaElementowPodrzednych[i]].nrElementu == 51))) {

                        int width = renderer.getStringWidth(elementy[tablicaElementowPodrzednych[i]].nazwaElementu.length());
                        // The mask is tiled in whole image widths, e.g. a width of 100 and a
                        // 16-pixel mask draw 6 tiles covering 96 pixels.
                        for (int k = 0; k < width / maskImage.getWidth(); ++k) {
                            g.drawImage(maskImage, menuCenterX + k * maskImage.getWidth(), polY + 1, 0);
                        }
                    }
                    polY += (renderer.getStringHeight(1)) * narysowano;
                    indeks++;
                } else {
                    // Each list entry j is drawn and highlighted as its own unit, with its own
                    // index.
                    for (int j = 0; j < elementy[tablicaElementowPodrzednych[i]].liczbaElementowListy; j++) {
                        if (!(elementy[tablicaElementowPodrzednych[i]].nazwaElementu == null)) {
                            menuCenterX = 88 - (renderer.getStringWidth(elementy[tablicaElementowPodrzednych[i]].nazwaElementu.length()) >> 1);
                        }
                        if (indeks == indexNumber) {
                            renderer.setCurrentFont(renderer.getFont("FONT_HIGHLIGHTED"));
                            if (!(elementy[tablicaElementowPodrzednych[i]].nazwaElementu == null)) {
                                menuCenterX = 88 - (renderer.getStringWidth(elementy[tablicaElementowPodrzednych[i]].nazwaElementu.length()) >> 1);
                            }
                            narysowano = elementy[tablicaElementowPodrzednych[i]].paintZawinietyTekst(g, menuCenterX, polY, j, wielkoscCzcionki, kolorZaznaczenia);
                        } else {
                            renderer.setCurrentFont(renderer.getFont("FONT_NORMAL"));
                            if (!(elementy[tablicaElementowPodrzednych[i]].nazwaElementu == null)) {
                                menuCenterX = 88 - (renderer.getStringWidth(elementy[tablicaElementowPodrzednych[i]].nazwaElementu.length()) >> 1);
                            }
                            narysowano = elementy[tablicaElementowPodrzednych[i]].paintZawinietyTekst(g, menuCenterX, polY, j, wielkoscCzcionki, kolorTekstu);
                        }
                        polY += renderer.getStringHeight(1) * narysowano;
                        indeks++;
                    }
                }
               
            }
            // Root element 0 shows only SELECT; elsewhere a value child shows CHANGE and BACK,
            // other children SELECT and BACK, except during the first language choice or on
            // element 62, where no labels are drawn by this call.
            if (elementBiezacy.nrElementu!=0){
             if ((elementy[tablicaElementowPodrzednych[nrElementu]].rodzajElementu == Element.ELEM_WARTOSC) || (elementy[tablicaElementowPodrzednych[nrElementu]].rodzajElementu == Element.ELEM_LISTA_WARTOSC)) {                    
                    canvas.misja.paintNapis(g, Texts.CHANGE, Texts.BACK);                    
                } else {
                 if (canvas.isFirstLanguage != 1  && elementBiezacy.nrElementu!=62) {
                    canvas.misja.paintNapis(g, Texts.SELECT, Texts.BACK);
                }            
            } }
            else{ canvas.misja.paintNapis(g, Texts.SELECT, null);}
            // Keeps the list from being redrawn until a key sets trzebaRysowac again.
            trzebaRysowac = false;
        }
        // Restores the full-screen clip after the layout branch that narrowed it.
        g.setClip(0, 0, MyCanvas.maxX, MyCanvas.maxY);
    }

    /**
     * Reacts to one pending key per call; a key already marked used or no key does nothing, and
     * any other key forces a repaint.
     */
    public void klawiszeObsluga() {
        int inputKey = canvas.getCurrentKey();
        if (canvas.keyUsed || (inputKey == Properties.NOT_KEY)) {
            return;
        } else {
            trzebaRysowac = true;
            // The right soft key is back; it is ignored during the first language choice and on
            // element 62.
            if (inputKey == Properties.SOFTKEY_RIGHT) {
                if (canvas.isFirstLanguage == 0 && elementBiezacy.nrElementu!=62) {
                    canvas.wyczyscKlawisze();
                    powrot();
                }
            } else {
                // In list mode the key is cleared before acting, then select, value-change and
                // move keys are dispatched; text pages only scroll.
                if (!tekstPoLinii) {
                    canvas.wyczyscKlawisze();
                    switch (inputKey) {
                        case Properties.SOFTKEY_LEFT:
                        case Canvas.KEY_NUM5:
                        case Properties.SOFTKEY_CENTER: {
                            wybierzBiezacyElement();
                            break;
                        }
                        case Canvas.KEY_NUM4:
                        case Canvas.KEY_NUM6:
                        case Properties.KEY_LEFT_ARROW:
                        case Properties.KEY_RIGHT_ARROW: {
                            // Left/right only change a value on value elements (ELEM_WARTOSC or
                            // ELEM_LISTA_WARTOSC); on other kinds they are ignored.
                            if ((elementy[tablicaElementowPodrzednych[nrElementu]].rodzajElementu == Element.ELEM_WARTOSC) || (elementy[tablicaElementowPodrzednych[nrElementu]].rodzajElementu == Element.ELEM_LISTA_WARTOSC)) {
                                if ((inputKey == Properties.KEY_LEFT_ARROW) || (inputKey == Canvas.KEY_NUM4)) {
                                    zmienWartoscElementu(tablicaElementowPodrzednych[nrElementu], -1);
                                } else {
                                    zmienWartoscElementu(tablicaElementowPodrzednych[nrElementu], 1);
                                }
                                odswiezMenu();
                            }

                            break;
                        }
                        case Properties.KEY_DOWN_ARROW:
                        case Canvas.KEY_NUM8:
                            // przesun wraps around, and the loop keeps stepping down past children
                            // marked ELEMENT_NIEAKTYWNY.
                            przesun(+1);
                            // Skips inactive entries (ELEMENT_NIEAKTYWNY). If every entry were
                            // inactive this loop would never end.
                            while (elementy[tablicaElementowPodrzednych[nrElementu]].stanElementu == Element.ELEMENT_NIEAKTYWNY) {
                                przesun(+1);
                            }
                            break;
                        case Canvas.KEY_NUM2:
                        case Properties.KEY_UP_ARROW: {
                            // Moving up wraps from the first unit to the last and skips inactive
                            // children in the same way.
                            przesun(-1);
                            while (elementy[tablicaElementowPodrzednych[nrElementu]].stanElementu == Element.ELEMENT_NIEAKTYWNY) {
                                przesun(-1);
                            }
                            break;
                        }
                    }
                } else {
                    // Up or 2 scrolls the page back one line; down, centre, 8 and 5 scroll it
                    // forward.
                    if ((inputKey == Properties.KEY_UP_ARROW) || (inputKey == Canvas.KEY_NUM2)) {
                        przesunTekstPoLinii(-1);
                    }
                    if ((inputKey == Properties.KEY_DOWN_ARROW) || (inputKey == Properties.SOFTKEY_CENTER)||(inputKey == Canvas.KEY_NUM8)||(inputKey == Canvas.KEY_NUM5)) {
                        przesunTekstPoLinii(1);
                    }

                }
            }
        }
    }

    /**
     * funkcja przesuwa indeks numer o podana wartosc (z zawijaniem) i wylicza
     * numer elementu podanego poprzez indeks.
     *
     * @param przesuniecie
     */
    public void przesun(int przesuniecie) {
        // With 5 units, stepping +1 from 4 gives 5, which wraps to 0, and stepping -1 from 0 wraps
        // to 4; wyliczElement then derives the slot and list position.
        indexNumber += przesuniecie;
        if (indexNumber < 0) {
            indexNumber = liczbaJednostekPodrzednych - 1;
        }
        if (indexNumber >= liczbaJednostekPodrzednych) {
            indexNumber = 0;
        }
        wyliczElement(indexNumber);
    }

    /**
     * Clamps the first drawn line to between 0 and total minus visible lines, e.g. 30 lines at
     * height 13 (14 visible) allow 0 to 16.
     */
    public void przesunTekstPoLinii(int przesuniecie) {
        indexNumber += przesuniecie;
        int liczbaRysowanychLinii = 172 / (wielkoscCzcionki - 1);
        if (indexNumber > liczbaJednostekPodrzednych - liczbaRysowanychLinii) {
            indexNumber = liczbaJednostekPodrzednych - liczbaRysowanychLinii;
        }
        if (indexNumber < 0) {
            indexNumber = 0;
        }
        pozycjaElementu = indexNumber;
    }

    /**
     * funkcja wylicza numer elementu i pozycje na jego liscie dla podanego
     * numeru indeksu
     *
     * @param numerIndeksu
     */
    public void wyliczElement(int numerIndeksu) {
        // Walks numerIndeksu units from slot 0: a plain child moves to the next slot, a list child
        // first advances its entry and moves on after its last one; for children plain, list of 3,
        // plain, index 3 ends at slot 1, entry 2.
        int numer = 0;
        nrElementu = 0;
        pozycjaElementu = 0;
        for (; numer < numerIndeksu; numer++) {
            if (!elementy[tablicaElementowPodrzednych[nrElementu]].lista) {
                nrElementu++;
                pozycjaElementu = 0;
            } else {
                if (pozycjaElementu < elementy[tablicaElementowPodrzednych[nrElementu]].liczbaElementowListy - 1) {
                    pozycjaElementu++;
                } else {
                    nrElementu++;
                    pozycjaElementu = 0;
                }
            }
        }
    }

    /**
     * Funkcja ustawia podany element jako biezacy element menu
     *
     * @param numer
     */
    public void wybierzPoczatkowyElement(int numer) {
        // Runs the element's action before making it current, so the assignment after it replaces
        // any element that action switched to; the return stacks are left untouched.
        Element elementWybrany = elementy[numer];
        wykonajAkcjePrzed(numer);
        elementBiezacy = elementWybrany;
        odswiezMenu();
        wyzerujIndex();
    }
    /**
     * Raised by zwolnijZasobyMenu and consumed and reset by wybierzBiezacyElement.
     */
    public boolean zakonczono = false;

    /**
     * funkcja sluzaca do wybierania aktualnie podswietlonego elementu, lub wejscia
     * w strukture jesli element jest strukturalny.
     */
    public void wybierzBiezacyElement() {
        try {
            // With no lines to show there is nothing to select.
            if (liczbaLiniiPodrzednych == 0) {
                return;
            }
            // Selecting anything while element 40 is current restarts music track 0 when music is
            // enabled.
            if (elementBiezacy.nrElementu == 40 && canvas.prilarix != null && MyCanvas.prilarixWlaczona == 1) {
                canvas.prilarix.rozpocznijMuzyke(0);
            }
            int numer = tablicaElementowPodrzednych[nrElementu];
            Element elementWybrany = elementy[numer];
            int rodzaj = elementWybrany.rodzajElementu;
            if (elementWybrany.stanElementu == Element.ELEMENT_NIEAKTYWNY) {
                return;
            }
            // The action runs first; structural descent and value stepping only follow if it did
            // not end the menu.
            wykonajAkcjePrzed(numer);
            if (zakonczono) {
                zakonczono=false;
                return;
            }
            // Pushes the current element, index and list position so powrot can restore this level
            // after descending.
            if ((rodzaj == Element.ELEM_HIER) || (rodzaj == Element.ELEM_LISTA_HIER)) {
                tablicaPowrotu[nrPowrotu] = elementBiezacy.nrElementu;
                indeksPowrotu[nrPowrotu] = indexNumber;
                pozycjaWybrana[nrPowrotu] = this.pozycjaElementu;
                if (nrPowrotu < (tablicaPowrotu.length - 1)) {
                    nrPowrotu++;
                }
                elementBiezacy = elementWybrany;
                // The mode must be set before odswiezMenu, because the unit count depends on it.
                czyTekstPoLinii();
                odswiezMenu();
                wyzerujIndex();
            }
            if ((rodzaj == Element.ELEM_WARTOSC) || (rodzaj == Element.ELEM_LISTA_WARTOSC)) {
                // Selecting a value child steps it by +1, the same as the right key.
                zmienWartoscElementu(tablicaElementowPodrzednych[nrElementu], 1);
                odswiezMenu();
            }
        } catch (Exception ex) {
            // Errors are printed and swallowed, leaving the menu in whatever state it reached.
            ex.printStackTrace();
            System.out.println("BLAD W WYBIERZ BIEZACY ELEMENT");
        }
    }

    /**
     * Metoda iteruje po elementach podrzednych biezacego elementu,
     * uzupelnia ich teksty, wartosci i listy oraz przelicza liczbe jednostek
     */
    public void odswiezMenu() {
        // Wrap width follows the layout: tlo 1 uses 154, tlo 2 uses 156, any other value
        // Properties.menuWidth.
        switch (this.elementBiezacy.elemHier.tlo) {
            case 1:
                menuWidth = 154;
                break;
            case 2:
                menuWidth = 156;
                break;
            default:
                menuWidth = Properties.menuWidth;
                break;
        }
        // Activity flags are set first, so the index reset and the arrow keys that follow see
        // which children to skip.
        ustawStanElementow(this.elementBiezacy.nrElementu);
        int[] tablicaElem = this.elementBiezacy.elemHier.tablicaElementowPodrzednych;
        int j = this.elementBiezacy.elemHier.liczbaElementowPodrzednych - 1;
        for (int i = j; i >= 0; i--) {
            Element elem = elementy[tablicaElem[i]];
            if (elem.rodzajElementu == Element.ELEM_TEKST) {
                uzupelnijTekstElementu(tablicaElem[i]);
            }
            if (elem.rodzajElementu == Element.ELEM_WARTOSC) {
                // Value children take their current setting from the canvas and then get their
                // list of options.
                elem.elemWartosc.wartoscElementu = pobierzWartoscElementu(tablicaElem[i]);
                wywolajFunkcjeWartosci(tablicaElem[i]);
            }
            if (elem.lista) {
                uzupelnijDaneListy(tablicaElem[i]);
                if (elem.rodzajElementu == Element.ELEM_LISTA_WARTOSC) {
                    elem.wartosciElementowListy = pobierzWartosciElementu(tablicaElem[i]);
                    wywolajFunkcjeWartosci(tablicaElem[i]);
                }
            }
            // Wrapping fills liczbaLinii, which the unit and line counts read next.
            elem.uzupelnijTekstWyswietlany(menuWidth, Properties.menuFont);
        }
        // The recount runs last so it uses the fresh line counts and list sizes.
        wyliczLiczbeJednostekPodrzednych();
    }

    /**
     * Pops one level when nested and the current element is not 40 or 50; otherwise, unless at
     * root element 0, it runs action 41, which returns the canvas to its previous game state.
     */
    public void powrot() {
        if ((nrPowrotu != 0) && (elementBiezacy.nrElementu != 40) && (elementBiezacy.nrElementu != 50)) {
            for (int i = 0; i < liczbaElementowPodrzednych; i++) {
                // Children of the level being left release their resources before the parent
                // becomes current.
                elementy[tablicaElementowPodrzednych[i]].zwolnijZasoby();
            }
            nrPowrotu--;
            int nrElem = tablicaPowrotu[nrPowrotu];
            Element elem = elementy[nrElem];
            elementBiezacy = elem;
            czyTekstPoLinii();
            odswiezMenu();
            // Restores the highlighted index saved on descent and recomputes its slot and list
            // position.
            indexNumber = indeksPowrotu[nrPowrotu];
            wyliczElement(indexNumber);
            this.znacznik = this.elementBiezacy.elemHier.znacznik;
        } else {
            if (!(elementBiezacy.nrElementu == 0)) {
                if (this.canvas.prilarix != null && MyCanvas.prilarixWlaczona == 1) {
                    canvas.prilarix.rozpocznijMuzyke(0);
                }
                
                wykonajAkcjePrzed(41);
            }
        }
    }

    /**
     * Elements 30, 35 and 36 get their long text appended to their name; any other element gets
     * its name alone, or an empty text when it has no name.
     */
    public void uzupelnijTekstElementu(int numerElementu) {
        Element elem = this.elementy[numerElementu];
        String s = "";
        try {
            switch (numerElementu) {
                case 30:
                    s = Texts.ABOUT_TEXT;
                    break;
                case 35:
                    s = Texts.INS_MISSION_TEXT;
                    break;
                case 36:
                    s = Texts.CONTROLS_TEXT;
                    break;
            }
        } catch (Exception e) {
            Util.critical(e, "UTF");
        }
        if (elem.nazwaElementu != null) {
            elem.tekst = elem.nazwaElementu + s;
        } else {
            elem.tekst = s;
        }
    }

    /**
     * Elements 14 and 15 take their entry names from the mission's save lists, and the entry count
     * from the array length.
     */
    public void uzupelnijDaneListy(int numerElementu) {
        switch (numerElementu) {
            case 14: {// lista zapisow do wczytania
                this.elementy[numerElementu].nazwyElementowListy = this.canvas.misja.zwrocListeZapisow();
                this.elementy[numerElementu].liczbaElementowListy = this.elementy[numerElementu].nazwyElementowListy.length;
                break;
            }
            case 15: {// lista miejsc do zapisu
                this.elementy[numerElementu].nazwyElementowListy = this.canvas.misja.zwrocListeDoZapisu();
                this.elementy[numerElementu].liczbaElementowListy = this.elementy[numerElementu].nazwyElementowListy.length;
                break;
            }
        }
    }

    /**
     * Sets activity flags of children when their parent opens: 13 follows continueAktywny == 1, 51
     * follows Misja.celOsiagniety, and 17, 27, 47, 63, 67 and 71 become inactive, so the arrow
     * keys and wyzerujIndex skip them.
     */
    public void ustawStanElementow(int numerElementu) {
        switch (numerElementu) {
            case 1: {
                if ((this.canvas != null) && (this.elementy != null)) {
                    if (this.canvas.continueAktywny == 1) {
                        this.elementy[13].stanElementu = Element.ELEMENT_AKTYWNY;
                    } else {
                        this.elementy[13].stanElementu = Element.ELEMENT_NIEAKTYWNY;
                    }
                }
                break;
            }
            case 51:
            case 50: {
                if (Misja.celOsiagniety) {
                    this.elementy[51].stanElementu = Element.ELEMENT_AKTYWNY;
                } else {
                    this.elementy[51].stanElementu = Element.ELEMENT_NIEAKTYWNY;
                }
                break;
            }
            case 24: {
                this.elementy[17].stanElementu = Element.ELEMENT_NIEAKTYWNY;
                break;
            }
            case 3: //HI SCORES

                // Element 27 shows the hi-score table as its name, built each time element 3
                // opens.
                this.elementy[27].nazwaElementu = this.canvas.hiScores.zwrocWynikiString();
                this.elementy[27].stanElementu = Element.ELEMENT_NIEAKTYWNY;
                break;
            case 46:
                this.elementy[47].stanElementu = Element.ELEMENT_NIEAKTYWNY;
                break;
            case 70:
                this.elementy[71].stanElementu = Element.ELEMENT_NIEAKTYWNY;
                break;
            case 62:
                this.elementy[63].stanElementu = Element.ELEMENT_NIEAKTYWNY;
                break;
            case 66:
                this.elementy[67].stanElementu = Element.ELEMENT_NIEAKTYWNY;
                break;
        }
    }

    public void zmienWartoscElementu(int numerElementu, int zmiana) {
        // Element.zmienWartosc returns the stepped value, which is then written to the setting
        // that owns the element.
        int wartosc = elementy[numerElementu].zmienWartosc(0, zmiana, pozycjaElementu);
        switch (numerElementu) {
            case 11:
                this.canvas.poziomTrudnosci = wartosc;
                break;
            case 21:
                this.canvas.misjaPojedyncza = wartosc;
                break;
            case 25:
                this.canvas.hiScores.nrWyboru = wartosc;
                // Changing the hi-score mode reloads element 26's label and options to match the
                // new mode.
                wywolajFunkcjeWartosci(26);
                break;
            case 26: {
                if (this.canvas.hiScores.nrWyboru == 0) {
                    this.canvas.hiScores.wybranaMisja = wartosc;
                } else {
                    this.canvas.hiScores.wybranaKampania = wartosc;
                }
                break;
            }
            case 38:
                MyCanvas.prilarixWlaczona = wartosc;
                canvas.prilarix.zmienStanMuzyki();
                break;
            case 39:
                MyCanvas.glosnoscMuzyki = wartosc;
                // Volume is stored as a step and passed scaled by 20, e.g. step 3 gives 60.
                canvas.prilarix.zmienGlosnoscMuzyki(wartosc * 20);
                break;
        }
    }

    /**
     * Funkcja pobiera biezaca wartosc ustawienia odpowiadajacego elementowi
     *
     * @param numerElementu
     * @return wartosc pobrana z canvas itd, lub -1
     */
    public int pobierzWartoscElementu(int numerElementu) {
        // Elements without a setting return -1.
        switch (numerElementu) {
            case 21:
                return this.canvas.misjaPojedyncza;
            case 11:
                return this.canvas.poziomTrudnosci;
            case 25: {
                return this.canvas.hiScores.nrWyboru;
            }
            case 26: {
                if (this.canvas.hiScores.nrWyboru == 0) {
                    return this.canvas.hiScores.wybranaMisja;
                } else {
                    return this.canvas.hiScores.wybranaKampania;
                }
            }
            case 39:
                return MyCanvas.glosnoscMuzyki;
            case 38:
                return MyCanvas.prilarixWlaczona;
        }
        return -1;
    }

    /**
     * Pobiera wartosci wybierane z listy wartosci
     *
     * @param numerElementu
     * @return zawsze null
     */
    public int[] pobierzWartosciElementu(int numerElementu) {
        return null;
    }

    /**
     * Elements 6, 7, 31, 32 and 58 are shown as scrolling text pages; every other element as a
     * list.
     */
    public void czyTekstPoLinii() {
        switch (elementBiezacy.nrElementu) {
            case 6:
            case 7:
            case 58:
            case 31:
            case 32:
                tekstPoLinii = true;
                break;
            default:
                tekstPoLinii = false;
                break;
        }
    }

    /**
     * Switches the language, replaces canvas.misja with a new Misja built afterwards, and reloads
     * the menu; wczytajDaneMenu already calls powrot when nrPowrotu is nonzero, so the
     * non-first-language path returns once more.
     */
    public void changeLanguage(byte nr) {
        Texts.setLanguage(nr);
        canvas.misja = null;
        canvas.misja = new Misja(canvas);
        wczytajDaneMenu();
        if (canvas.isFirstLanguage == 1) {
            canvas.myMenu.wybierzPoczatkowyElement(46);
        } else {
            powrot();
        }

    }

    /**
     * Metoda wykonuje akcje przypisana do elementu przed jego wybraniem
     *
     * @param numerElementu
     */
    public void wykonajAkcjePrzed(int numerElementu) {
        // Dispatches on element number; numbers without a case do nothing and selection continues
        // as normal.
        switch (numerElementu) {
            case 10: {//Nowa kampania
                // With a campaign to continue, element 70 is opened instead of starting a new
                // campaign at once.
                if (this.canvas.continueAktywny == 1) {
                    wybierzPoczatkowyElement(70);
                } else {
                    this.canvas.rozpocznijNowaKampanie();
                }
                break;
            }
            case 56: {
                this.canvas.midlet.langSelected = 1;
                changeLanguage(this.canvas.midlet.langSelected);
                break;
            }
            case 57: {
                this.canvas.midlet.langSelected = 2;
                changeLanguage(this.canvas.midlet.langSelected);
                break;
            }
            case 58: {
                this.canvas.midlet.langSelected = 3;
                changeLanguage(this.canvas.midlet.langSelected);
                break;
            }
            case 59: {
                this.canvas.midlet.langSelected = 4;
                changeLanguage(this.canvas.midlet.langSelected);
                break;
            }
            case 60: {
                this.canvas.midlet.langSelected = 5;
                changeLanguage(this.canvas.midlet.langSelected);
                break;
            }
            case 61: {
                this.canvas.midlet.langSelected = 6;
                changeLanguage(this.canvas.midlet.langSelected);
                break;
            }
            case 48: {

                // Elements 48 and 49 end the first-language setup with music off or on, then open
                // the root menu.
                this.canvas.isFirstLanguage = 0;
                MyCanvas.prilarixWlaczona = 0;
                wybierzPoczatkowyElement(0);
                break;
            }
            case 49: {
                MyCanvas.prilarixWlaczona = 1;
                canvas.prilarix.rozpocznijMuzyke(0);
                this.canvas.isFirstLanguage = 0;
                wybierzPoczatkowyElement(0);
                break;
            }
            case 7:
                this.canvas.myMenu.wybierzPoczatkowyElement(62);
                break;
            case 8: // more games
                if (MyCanvas.moreGames == null) {
                    MyCanvas.moreGames = new MoreGames(this.canvas);
                }
                MyCanvas.moreGames.loadGraphics();
                this.canvas.changeGameState(MyCanvas.GAME_STATE_MOREGAMES);
                break;
            case 64:
                this.canvas.myMenu.wybierzPoczatkowyElement(0);
                break;
            case 54:
                this.wybierzPoczatkowyElement(66);
                break;
            case 2:
                this.canvas.misja.wczytajMisje(0, false);
                break;
            case 13: {
                this.canvas.misja.wczytajMisje(0, true);
                powrot();
                break;
            }
            case 14: { // wczytanie wybranego zapisu
                // pozycjaElementu is the highlighted save entry; loading uses it as is, while
                // saving at 760 writes slot pozycjaElementu + 1, e.g. entry 0 saves to slot 1.
                this.canvas.misja.wczytajMisje(pozycjaElementu, true);
                this.canvas.wyczyscKlawisze();
                this.canvas.blokujKlawisze(300);
                powrot();
                break;
            }
            case 15: { // zapis na wybranej pozycji
                this.canvas.misja.zapiszMisje(pozycjaElementu + 1);
                powrot();
                break;
            }
            case 17:
            case 18: {
                powrot();
                break;
            }
            case 19: {//Wyczysc Hi Scores
                this.canvas.hiScores.wyczyscHiScores();
                powrot();
                break;
            }
            case 20: {
                this.canvas.rozpocznijMisje(this.canvas.misjaPojedyncza, false, this.canvas.poziomTrudnosci, 2, 0);
                break;
            }
            case 68:
                wybierzPoczatkowyElement(40);
                break;

            case 69: {//Powrot do glownego menu 
                this.canvas.zakonczSymulacje = true;
                wybierzPoczatkowyElement(0);
                break;
            }
            case 72:
                this.canvas.myMenu.wybierzPoczatkowyElement(0);
                break;
            case 73: 
                this.canvas.rozpocznijNowaKampanie();                
                break;
            case 33: {
                this.canvas.rozpocznijTutorial();
                break;
            }
            case 43:
            case 53: { // restart misji
                this.canvas.misja.restartMission();
                this.canvas.wyczyscKlawisze();
                this.canvas.blokujKlawisze(300);
                break;
            }
            case 41: { // menu powrot
                this.canvas.changeGameState(canvas.staryGameState);
                break;
            }
            case 51: { //NEXT
                // Saves to slot 0 before moving on to the next mission.
                this.canvas.misja.zapiszMisje(0);
                this.canvas.misja.nextMission();
                break;
            }

            case 45:
                this.wybierzPoczatkowyElement(66);
                break;
            case 65: // wyjscie z aplikacji
                zwolnijZasobyMenu();
                // The menu is freed and the state cleared before the MIDlet is destroyed and the
                // platform notified.
                MyCanvas.midletState = MyCanvas.MIDLET_STATE_NOTHING;
                canvas.midlet.destroyApp(false);
                canvas.midlet.notifyDestroyed();
                break;
        }
    }

    /**
     * Starts at index 0 and steps forward until the slot holds an active child, re-deriving the
     * slot each time.
     */
    public void wyzerujIndex() {
        indexNumber = 0; //ustawia na pierwszy element
        wyliczElement(indexNumber);
        while (elementy[tablicaElementowPodrzednych[nrElementu]].stanElementu == Element.ELEMENT_NIEAKTYWNY) {
            indexNumber++;
            wyliczElement(indexNumber);
        }
    }

    /**
     * Refreshes the child array and counts from the current element; a text page counts the lines
     * of the first child's entry 0, a list counts units and all their lines.
     */
    public void wyliczLiczbeJednostekPodrzednych() {
        liczbaJednostekPodrzednych = 0;
        liczbaLiniiPodrzednych = 0;
        tablicaElementowPodrzednych = elementBiezacy.elemHier.tablicaElementowPodrzednych;
        liczbaElementowPodrzednych = elementBiezacy.elemHier.liczbaElementowPodrzednych;
        if (tekstPoLinii) {
            liczbaJednostekPodrzednych = elementy[tablicaElementowPodrzednych[0]].liczbaLinii[0];
            liczbaLiniiPodrzednych = liczbaJednostekPodrzednych;
        } else {
            for (int i = 0; i < liczbaElementowPodrzednych; i++) {
                Element elem = elementy[tablicaElementowPodrzednych[i]];
                if (!elem.lista) {
                    liczbaJednostekPodrzednych++;
                    liczbaLiniiPodrzednych += elem.liczbaLinii[0];
                } else {
                    liczbaJednostekPodrzednych += elem.liczbaElementowListy;
                    for (int j = 0; j < elem.liczbaElementowListy; j++) {
                        liczbaLiniiPodrzednych += elem.liczbaLinii[j];
                    }
                }
            }
        }
    }

    /**
     * Ustawia wartosci do wyboru (i nazwe) dla elementow 21 i 26
     *
     * @param nrElem
     */
    public void wywolajFunkcjeWartosci(int nrElem) {
        // Element 21 offers the mission names with canvas.liczbaMisji options; element 26 offers
        // mission names or difficulty names with a matching label, depending on hiScores.nrWyboru.
        switch (nrElem) {
            case 21: {
                this.elementy[nrElem].elemWartosc.wartosc = this.canvas.misja.nazwyMisjiNumer;
                this.elementy[nrElem].elemWartosc.liczbaWartosci = this.canvas.liczbaMisji;
                break;
            }
            case 26:
                if (this.canvas.hiScores.nrWyboru == 0) {
                    this.elementy[26].nazwaElementu = Texts.MISSION + ":";
                    this.elementy[nrElem].elemWartosc.wartosc = this.canvas.misja.nazwyMisjiNumer;
                    this.elementy[nrElem].elemWartosc.liczbaWartosci = this.elementy[nrElem].elemWartosc.wartosc.length;
                } else {
                    this.elementy[26].nazwaElementu = Texts.DIFFICULTY + ":";
                    this.elementy[nrElem].elemWartosc.wartosc = this.canvas.hiScores.difficultyString;
                    this.elementy[nrElem].elemWartosc.liczbaWartosci = this.elementy[nrElem].elemWartosc.wartosc.length;
                }
                break;
        }
    }
}

/*
 * Draws a scrollable large map of terrain heights with checkpoints and either the start point or
 * the vehicle's heading, and keeps a separate 42x42-pixel picture of the terrain around the
 * vehicle. Both use the static tablicaMapy buffer, so drawing the large map spoils the small
 * picture, which is rebuilt in full when the map is left. rozpocznijMape must run before paint,
 * because it fixes the tile window through ustawMape. Every tile becomes a 2x2 pixel block whose
 * extra pixels average neighbouring heights.
 */
package root;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import world.Trasa;

public class EkranMapy {
    //zmienne dotyczace wszystkich map:
    public static int [] tablicaMapy = new int[Properties.wielkoscTablicyMapy];
    /**
     * Colour for each terrain height; the height byte read from the map is the index.
     */
    int [] kolorMapa;
    public static int skalaDuza = 2;
    public static int potegaSkaliDuza = 1;
    /**
     * Turns a world offset straight into large-map pixels. With tileWidthLog 5 it is 4, so a point
     * 320 units right of the window edge is in tile 10 and lands at pixel 20.
     */
    public static int potegaSkaliM;
    
    //zmienne dotyczace mapy duzej:
    int przesuniecieDodatkoweMapyX = 0;
    /**
     * Visible tile window. The maxima never pass the last map column and row, which drawing also
     * reads as right and lower neighbours.
     */
    public int kafelMinX;//wyliczane w ustawMape
    public int kafelMinY;
    public int kafelMaxX;
    public int kafelMaxY;
    public int xPojazdu;
    public int yPojazdu;
    public int katPojazdu;
    /**
     * Window corners in world units, used to place checkpoints and the vehicle.
     */
    int minX;
    int maxX;
    int minY;
    int maxY;
    /**
     * True draws the vehicle's heading arrow, false the start marker.
     */
    public boolean mapaGry;
    
    int tileWidthLog;
    int mapWidth;
    int mapHeight;
    MyCanvas canvas;
    
    Image upArrow;
    Image downArrow;
    Image leftArrow;
    Image rightArrow;
    
    //wymiary mapy wizualizacji (nie jest to mapa rysowana na ekranie)
    public static final int szerokoscWizualizacji = 42;
    public static final int wysokoscWizualizacji = 42;
    public static final int skala = 2;
    public static final int potegaSkali = 1; //2^1 = skala
    public static final int dlugoscCalkowita = szerokoscWizualizacji*wysokoscWizualizacji;

    public EkranMapy(MyCanvas canv) {
        canvas = canv;
        tileWidthLog = canvas.mapa.tileWidthLog;
        mapWidth = canvas.mapa.mapWidth;
        mapHeight = canvas.mapa.mapHeight;
        potegaSkaliM = tileWidthLog - potegaSkaliDuza;
        try {
            upArrow = Image.createImage("/arrow_up.png");
            downArrow = Image.createImage("/arrow_down.png");
            leftArrow = Image.createImage("/arrow_left.png");
            rightArrow = Image.createImage("/arrow_right.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        int[][] gradientColors = { { 84, 37, 0, 0 }, { 174, 76, 0, 48 }, { 220, 139, 67, 128 } };
        kolorMapa = UtilGraphics.createGradientColors(gradientColors, 128);
        // Height zero is forced to colour value 0.
        kolorMapa[0] = 0;
    }

    public void rozpocznijMape(boolean mapaGry) {
        this.mapaGry = mapaGry;
        xPojazdu = canvas.pojazd.xPojazduP;
        yPojazdu = canvas.pojazd.yPojazduP;
        katPojazdu = canvas.pojazd.katPoziomP;

        //obliczanie wspolrzednej kafla ktory nalezy wczytac, aby auto wyswietlalo sie centralnie
        kafelMinX = (xPojazdu >> tileWidthLog) - (Properties.szerokoscMapaDuza >> potegaSkaliDuza + 1);
        kafelMinY = (yPojazdu >> tileWidthLog) - (Properties.wysokoscMapaDuza >> potegaSkaliDuza + 1);
        ustawMape();
    }

    public void klawiszeObsluga() {
        int inputKey;
        inputKey = canvas.getCurrentKey();
        if (canvas.keyUsed||inputKey == Properties.NOT_KEY)
            return;
        switch (inputKey) {
            case Properties.SOFTKEY_RIGHT://prawy soft
            {
                canvas.rozpocznijMenuMisja(40);
                canvas.wyczyscKlawisze();
                break;
            }
            case Properties.SOFTKEY_LEFT: //lewy soft
            case Properties.SOFTKEY_CENTER: //srodkowy
            case Canvas.KEY_NUM5: {
                // The large map has overwritten the shared buffer, so the visualization is marked
                // stale and rebuilt in full around the vehicle.
                canvas.changeGameState(MyCanvas.GAME_STATE_SIMULATION);
                mapaAktualna = false;
                stworzMapeWizualizacja(xPojazdu, yPojazdu);//tak aby zostala ustawiona poprawnie w centrum
                canvas.wyczyscKlawisze();
                System.gc();System.gc();
                break;
            }
            case Properties.KEY_RIGHT_ARROW: //strzalka w prawo
            case Canvas.KEY_NUM6: {
                // Scrolls 60 tiles per second, scaled by the frame time in milliseconds. A 50 ms
                // frame moves 3 tiles, and frames under 17 ms move none because of integer
                // division.
                kafelMinX += 60 * canvas.intervalTime / 1000;
                ustawMape();
                break;
            }
            case Properties.KEY_LEFT_ARROW: //strzalka w lewo
            case Canvas.KEY_NUM4: //strzalka w lewo
            {
                {
                    kafelMinX -= 60 * canvas.intervalTime / 1000;
                    ustawMape();
                }
                break;
            }
            case Properties.KEY_DOWN_ARROW: //strzalka w dol
            case Canvas.KEY_NUM8: //strzalka w dol
            {
                {
                    kafelMinY += 60 * canvas.intervalTime / 1000;
                    ustawMape();
                }
                break;
            }
            case Properties.KEY_UP_ARROW: //strzalka w gore
            case Canvas.KEY_NUM2: //strzalka w gore
            {
                {
                    kafelMinY -= 60 * canvas.intervalTime / 1000;
                    ustawMape();
                }
                break;
            }
        }
    }

    public void ustawMape() {
        //w metodzie tej zmianie ulegaja jedynie wspolrzedne prostokata wycietego z calej mapy
        if ((mapWidth << potegaSkaliDuza) <= Properties.szerokoscMapaDuza) {
            //gdy przeskalowana mapa miesci sie w szerokosci ekranu,
            //zostaje przesunieta, aby wyswietlala sie na srodku
            kafelMinX = 0;
            kafelMaxX = mapWidth - 1;
            // Worked example: with a width of 160 and mapWidth 50 the offset is 80 - 49 = 31. The
            // 49 drawn tiles take 98 pixels, leaving 31 on each side.
            przesuniecieDodatkoweMapyX = (Properties.szerokoscMapaDuza >> potegaSkaliDuza) - (mapWidth - 1);
        } else {
            if (kafelMinX < 0)
                kafelMinX = 0;
              // If the window overshoots the map, it is pinned to the last column and slid back so
              // it keeps its width. Rows follow the same rule below, without centring.
              kafelMaxX = kafelMinX + (Properties.szerokoscMapaDuza >> potegaSkaliDuza);
            if (kafelMaxX >= mapWidth) {
                kafelMaxX = mapWidth - 1;
                kafelMinX = kafelMaxX - (Properties.szerokoscMapaDuza >> potegaSkaliDuza);
            }
            przesuniecieDodatkoweMapyX = 0;
        }
        if (kafelMinY < 0)
            kafelMinY = 0;
        kafelMaxY = kafelMinY + (Properties.wysokoscMapaDuza >> potegaSkaliDuza);
        if (kafelMaxY >= mapHeight) {
            kafelMaxY = mapHeight - 1;
            kafelMinY = kafelMaxY - (Properties.wysokoscMapaDuza >> potegaSkaliDuza);
        }
        minX = kafelMinX << tileWidthLog;
        maxX = kafelMaxX << tileWidthLog;
        minY = kafelMinY << tileWidthLog;
        maxY = kafelMaxY << tileWidthLog;
    }

    public void nextStep() {klawiszeObsluga();}

    public void paint(Graphics g) {
        //rysowanie mapy
        g.drawImage(canvas.imageKomputer, 0, 0, Graphics.TOP | Graphics.LEFT);
        canvas.misja.paintNapis(g, Texts.CONTINUE, Texts.MENU);
        // Keeps terrain, checkpoints and the arrow inside the map frame.
        g.setClip(6, 6, 164, 172);
        stworzMapeDuza(g);
        //narysowanie checkpointow
        for (int i = 0; i < Trasa.liczbaCheckpointow; i++) {
            int x = wyliczPolozenieX(canvas.trasa.xCheckpointu[i]);
            int y = wyliczPolozenieY(canvas.trasa.yCheckpointu[i]);
            // Each checkpoint owns three consecutive images, and its current state picks one.
            g.drawImage(canvas.misja.imageCheckpointy[3 * i + canvas.trasa.stanCheckpointu[i]], x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (mapaGry == false) {
            int x = wyliczPolozenieX(canvas.trasa.xStartu);
            int y = wyliczPolozenieY(canvas.trasa.yStartu);
            g.drawImage(canvas.misja.imageStart, x, y - 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            int x0 = wyliczPolozenieX(xPojazdu);
            int y0 = wyliczPolozenieY(yPojazdu);
            int sinusPrawy = math.Math.sin(katPojazdu - 20);
            int cosinusPrawy = math.Math.cos(katPojazdu - 20);
            int sinusLewy = math.Math.sin(katPojazdu + 20);
            int cosinusLewy = math.Math.cos(katPojazdu + 20);
            int sinus = math.Math.sin(katPojazdu);
            int cosinus = math.Math.cos(katPojazdu);
            // The tip lies 120 units along the heading, and >> 13 rescales the sine and cosine
            // results. y is subtracted because screen y grows downward.
            int x1 = x0 + ((120 * cosinus) >> 13);
            int y1 = y0 - ((120 * sinus) >> 13);
            g.setColor(0xdd77ee);
            g.fillRect(x0 - 1, y0 - 1, 3, 3);
            g.drawLine(x0, y0, x1, y1);
            // The barb ends lie 70 units out at 20 angle units on either side of the heading;
            // lines from them to the tip form the arrowhead.
            int x2 = x0 + ((70 * cosinusPrawy) >> 13);
            int y2 = y0 - ((70 * sinusPrawy) >> 13);
            int x3 = x0 + ((70 * cosinusLewy) >> 13);
            int y3 = y0 - ((70 * sinusLewy) >> 13);
            g.drawLine(x2, y2, x1, y1);
            g.drawLine(x3, y3, x1, y1);
        }
        g.setClip(0, 0, canvas.maxX, canvas.maxY);
        //strzalki wskazujace, ze mozna przesunac mape
        if (kafelMinY > 0)
            g.drawImage(upArrow, 44 * 2, 5 * canvas.maxY / 100, 0);
        if (kafelMaxY < mapHeight - 1)
            g.drawImage(downArrow, 44 * 2, Properties.SCREEN_HEIGHT - downArrow.getHeight() - 20 * canvas.maxY / 100, 0);
        if (kafelMinX > 0)
            g.drawImage(leftArrow, 5 * canvas.maxX / 100, 55 * 2, 0);
        if (kafelMaxX < mapWidth - 1)
            g.drawImage(rightArrow, Properties.SCREEN_WIDTH - rightArrow.getWidth() - 5 * canvas.maxX / 100, 55 * 2, 0);
        // The labels are drawn again last so they lie on top of the arrows.
        canvas.misja.paintNapis(g, Texts.CONTINUE, Texts.MENU);
    }

    /**
     * Measures the offset from the window's world corner, scales it by potegaSkaliM, then adds the
     * map's screen position and the centring offset. The X0 and Y0 forms omit both additions.
     */
    public int wyliczPolozenieX(int x) {return Properties.polozenieXMapaDuza + przesuniecieDodatkoweMapyX + ((x - minX) >> potegaSkaliM);}
    public int wyliczPolozenieY(int y) {return Properties.polozenieYMapaDuza + ((y - minY) >> potegaSkaliM);}
    public int wyliczPolozenieX0(int x) {return (x - minX) >> potegaSkaliM;}
    public int wyliczPolozenieY0(int y) {return (y - minY) >> potegaSkaliM;}

    /**
     * Draws the window as up to 4x4 parts of at most 20x21 tiles, that is 40x42 pixels. Each part
     * is built in the shared buffer and drawn before the next part overwrites it, so the buffer
     * needs up to 1680 entries.
     */
    public void stworzMapeDuza(Graphics g) {
        int pol = 0;
        byte [] wysokoscTeren = canvas.mapa.terrainHeight;
        int liczbaCzesciPoziomo = 4;
        int liczbaCzesciPionowo = 4;
        int szerokoscCzesciDiv2 = 20;
        int wysokoscCzesciDiv2 = 21;
        for (int czescY = 0; czescY < liczbaCzesciPionowo; czescY++) {
            int minY = kafelMinY + (czescY * wysokoscCzesciDiv2);
            int maxY = minY + wysokoscCzesciDiv2;
            // Parts that reach past the window are shortened, and any part left with no size is
            // skipped.
            if (maxY > kafelMaxY)
                maxY = kafelMaxY;
            int wysokoscCzesci = (maxY - minY) << 1;
            for (int czescX = 0; czescX < liczbaCzesciPoziomo; czescX++) {
                int minX = kafelMinX + (czescX * szerokoscCzesciDiv2);
                int maxX = minX + szerokoscCzesciDiv2;
                if (maxX > kafelMaxX)
                    maxX = kafelMaxX;
                int szerokoscCzesci = (maxX - minX) << 1;
                if (wysokoscCzesci > 0 && szerokoscCzesci > 0) {
                    pol = 0;
                    // Buffer rows are szerokoscCzesci wide. pol steps 2 per tile, then skips one
                    // whole row after each tile row, because the lower pixels were already
                    // written.
                    for (int y = minY; y < maxY; y++) {
                        int heightIndex = minX + (y * mapWidth);
                        for (int x = minX; x < maxX; x++) {
                            // The top-left pixel is the tile's own height, the top-right its mean
                            // with the right neighbour, the bottom-left its mean with the tile
                            // below, and the bottom-right the mean of all four.
                            tablicaMapy[pol] = kolorMapa[wysokoscTeren[heightIndex]];
                            tablicaMapy[pol + 1] = kolorMapa[(wysokoscTeren[heightIndex] + wysokoscTeren[heightIndex + 1]) >> 1];
                            tablicaMapy[pol + szerokoscCzesci] = kolorMapa[(wysokoscTeren[heightIndex] + wysokoscTeren[heightIndex + mapWidth]) >> 1];
                            tablicaMapy[pol + szerokoscCzesci + 1] = kolorMapa[(wysokoscTeren[heightIndex] + wysokoscTeren[heightIndex + 1] + wysokoscTeren[heightIndex + mapWidth] + wysokoscTeren[heightIndex + mapWidth + 1]) >> 2];
                            pol += 2;
                            heightIndex++;
                        }
                        pol += szerokoscCzesci;
                    }
                    UtilGraphics.drawPixelTable(g, tablicaMapy, 0, szerokoscCzesci, Properties.polozenieXMapaDuza + przesuniecieDodatkoweMapyX + czescX * (szerokoscCzesciDiv2 * 2), Properties.polozenieYMapaDuza + czescY * (wysokoscCzesciDiv2 * 2), szerokoscCzesci, wysokoscCzesci, false);
                }
            }
        }
    }

    //---------------------------------------------------------------
    //zmienne obslugi mapy wizualizacji (ta mapa nie jest rysowana na ekranie)
    public boolean mapaAktualna = false;
    /**
     * Pixel of the vehicle's tile in the 42x42 picture. It is 21 unless the window was clamped at
     * a map edge.
     */
    public static int polozenieZnacznikaX;
    public static int polozenieZnacznikaY;
    /**
     * Tile corner of the picture now held in the buffer; the next call measures its shift from
     * here.
     */
    public int kafelStaryX = -1;
    public int kafelStaryY = -1;
    /**
     * Tile shift since the previous picture, and the same shift counted in buffer entries.
     */
    public int przesuniecieX;
    public int przesuniecieY;
    public int przesuniecie = 0;
    public int przesuniecieX0;
    public int przesuniecieY0 = 0;

    public void stworzMapeWizualizacja(int xPojazduP, int yPojazduP) {
        //w tej metodzie przesuwamy mape w tablicy, dzieki czemu utrzymywane sa te same wymiary tablicyMapy,
        //wczytujemy jedynie te czesc mapy, ktorej nie ma jeszcze w tablicy

        //zmienne pomocnicze:
        int szerokoscP = 21;
        int wysokoscP = 21;
        przesuniecieX = 0;
        przesuniecieY = 0;
        przesuniecie = 0;
        int pol = 0;
        byte [] terrainHeight = canvas.mapa.terrainHeight;
        // The window is 21x21 tiles around the vehicle's tile, which become 42x42 pixels.
        int kafelX = xPojazduP >> tileWidthLog;
        int kafelY = yPojazduP >> tileWidthLog;
        polozenieZnacznikaX = szerokoscP;
        polozenieZnacznikaY = szerokoscP;
        int kafelMinX = kafelX - (szerokoscP >> 1);
        int kafelMaxX;
        if (kafelMinX < 0) {
            // Worked example: a vehicle on tile 3 gives kafelMinX -7, so the marker moves from 21
            // to 7, the right pixel of tile 3.
            polozenieZnacznikaX += (kafelMinX << 1);//kafel zajmuje 2x2 punkty, wiec znacznik przesuwamy o podwojona liczbe kafli
            kafelMinX = 0;
            kafelMaxX = szerokoscP;
        } else {
            kafelMaxX = kafelMinX + szerokoscP;
            if (kafelMaxX >= mapWidth) {
                // Worked example: with mapWidth 100 and the vehicle on tile 95, the marker becomes
                // 21 + 14 = 35. The window starts at 78, where tile 95 covers pixels 34 and 35.
                polozenieZnacznikaX += (kafelMaxX - mapWidth + 1) << 1;
                kafelMaxX = mapWidth - 1;
                kafelMinX = kafelMaxX - szerokoscP;
            }
        }
        int kafelMinY = kafelY - (wysokoscP >> 1);
        int kafelMaxY;
        if (kafelMinY < 0) {
            polozenieZnacznikaY += (kafelMinY << 1);//kafel zajmuje 2x2 punkty, wiec znacznik przesuwamy o podwojona liczbe kafli
            kafelMinY = 0;
            kafelMaxY = wysokoscP;
        } else {
            kafelMaxY = kafelMinY + wysokoscP;
            if (kafelMaxY >= mapHeight) {
                polozenieZnacznikaY += (kafelMaxY - mapHeight + 1) << 1;
                kafelMaxY = mapHeight - 1;
                kafelMinY = kafelMaxY - wysokoscP;
            }
        }
        if (mapaAktualna) {
            przesuniecieX = kafelMinX - kafelStaryX;
            przesuniecieY = kafelMinY - kafelStaryY;
            // One tile row is two pixel rows of 42, that is 84 entries, and one tile column is 2
            // entries.
            przesuniecie = przesuniecieY * 84 + 2 * przesuniecieX;
            przesuniecieX0 -= przesuniecieX;
            przesuniecieY0 -= przesuniecieY;
            // With no shift, the picture and the stored corner stay as they are.
            if (przesuniecie == 0)
                return;
            kafelStaryX = kafelMinX;
            kafelStaryY = kafelMinY;
            //przesuniecie zawartosci tablicy
            if (przesuniecie < 0) {
                // System.arraycopy handles overlapping ranges as if through a temporary copy, so
                // the contents move intact in either direction. The uncovered edge keeps old
                // values until the loops below repaint it.
                System.arraycopy(tablicaMapy, 0, tablicaMapy, -przesuniecie, dlugoscCalkowita + przesuniecie);
            } else
                System.arraycopy(tablicaMapy, przesuniecie, tablicaMapy, 0, dlugoscCalkowita - przesuniecie);
            //dopisanie brakujacych krawedzi mapy
            if (przesuniecieX < 0) {
                pol = 0;
                int x = kafelMinX, heightIndex = x + (kafelMinY * mapWidth);
                for (int y = kafelMinY; y < kafelMaxY; y++) {
                    int polTemp = pol;
                    // wsp1 and wsp2 run 2 then 1, and the weights always sum to 4 before >> 2. So
                    // (2,2) gives the tile's own height, (2,1) its mean with the right neighbour,
                    // (1,2) its mean with the tile below, and (1,1) the mean of all four.
                    for (int wsp1 = 2; wsp1 > 0; wsp1--) {
                        for (int wsp2 = 2; wsp2 > 0; wsp2--) {
                            tablicaMapy[polTemp] = kolorMapa[(wsp1 * (wsp2 * terrainHeight[heightIndex] + (2 - wsp2) * terrainHeight[heightIndex + 1]) + (2 - wsp1) * (wsp2 * terrainHeight[heightIndex + mapWidth] + (2 - wsp2) * terrainHeight[heightIndex + mapWidth + 1])) >> 2];
                            polTemp++;
                        }
                        // After two pixels, 40 more entries reach the same column one pixel row
                        // down in the 42-wide picture.
                        polTemp += 40;
                    }
                    pol += 84;
                    heightIndex += mapWidth;
                }
            }
            if (przesuniecieX > 0) {
                // The right column starts at pixel 40, the last tile of a 21-tile row.
                pol = 40;
                int x = kafelMaxX - 1, heightIndex = x + (kafelMinY * mapWidth);
                for (int y = kafelMinY; y < kafelMaxY; y++) {
                    int polTemp = pol;
                    for (int wsp1 = 2; wsp1 > 0; wsp1--) {
                        for (int wsp2 = 2; wsp2 > 0; wsp2--) {
                            tablicaMapy[polTemp] = kolorMapa[(wsp1 * (wsp2 * terrainHeight[heightIndex] + (2 - wsp2) * terrainHeight[heightIndex + 1]) + (2 - wsp1) * (wsp2 * terrainHeight[heightIndex + mapWidth] + (2 - wsp2) * terrainHeight[heightIndex + mapWidth + 1])) >> 2];
                            polTemp++;
                        }
                        polTemp += 40;
                    }
                    pol += 84;
                    heightIndex += mapWidth;
                }
            }
            if (przesuniecieY < 0) {
                pol = 0;
                int y = kafelMinY, heightIndex = kafelMinX + (y * mapWidth);
                for (int x = kafelMinX; x < kafelMaxX; x++) {
                    int polTemp = pol;
                    for (int wsp1 = 2; wsp1 > 0; wsp1--) {
                        for (int wsp2 = 2; wsp2 > 0; wsp2--) {
                            tablicaMapy[polTemp] = kolorMapa[(wsp1 * (wsp2 * terrainHeight[heightIndex] + (2 - wsp2) * terrainHeight[heightIndex + 1]) + (2 - wsp1) * (wsp2 * terrainHeight[heightIndex + mapWidth] + (2 - wsp2) * terrainHeight[heightIndex + mapWidth + 1])) >> 2];
                            polTemp++;
                        }
                        polTemp += 40;
                    }
                    heightIndex += 1;
                    pol += 2;
                }
            }
            if (przesuniecieY > 0) {
                // The bottom row starts at entry 1680, after 20 tile rows of 84 entries.
                pol = 1680;
                int y = kafelMaxY - 1, heightIndex = kafelMinX + (y * mapWidth);
                for (int x = kafelMinX; x < kafelMaxX; x++) {
                    int polTemp = pol;
                    for (int wsp1 = 2; wsp1 > 0; wsp1--) {
                        for (int wsp2 = 2; wsp2 > 0; wsp2--) {
                            tablicaMapy[polTemp] = kolorMapa[(wsp1 * (wsp2 * terrainHeight[heightIndex] + (2 - wsp2) * terrainHeight[heightIndex + 1]) + (2 - wsp1) * (wsp2 * terrainHeight[heightIndex + mapWidth] + (2 - wsp2) * terrainHeight[heightIndex + mapWidth + 1])) >> 2];
                            polTemp++;
                        }
                        polTemp += 40;
                    }
                    heightIndex += 1;
                    pol += 2;
                }
            }

        } else {
            // Full rebuild: every tile of the window is written, and the corner is stored for
            // later shifts.
            kafelStaryX = kafelMinX;
            kafelStaryY = kafelMinY;
            //dopisanie od poczatku (zapis do tablicy)
            for (int y = kafelMinY; y < kafelMaxY; y++) {
                int heightIndex = kafelMinX + (y * mapWidth);
                for (int x = kafelMinX; x < kafelMaxX; x++) {
                    int polTemp = pol;
                    for (int wsp1 = 2; wsp1 > 0; wsp1--) {
                        for (int wsp2 = 2; wsp2 > 0; wsp2--) {
                            tablicaMapy[polTemp] = kolorMapa[wsp1 * (wsp2 * terrainHeight[heightIndex] + (2 - wsp2) * terrainHeight[heightIndex + 1]) + (2 - wsp1) * (wsp2 * terrainHeight[heightIndex + mapWidth] + (2 - wsp2) * terrainHeight[heightIndex + mapWidth + 1]) >> 2];
                            polTemp++;
                        }
                        polTemp += 40;
                    }
                    heightIndex += 1;
                    pol += 2;
                }
                // Skips the second pixel row of this tile row, which the inner loops already
                // wrote.
                pol += szerokoscWizualizacji;
            }
            mapaAktualna = true;
        }
    }
}

/*
 * Loads one mission's route and enemy units, then each frame moves, projects and draws those units
 * and settles rocket hits and checkpoint progress. The constructor splits a '#'-separated mission
 * record on ';' to get resource names and per-difficulty time and rocket budgets. It then reads
 * the binary .chk stream for the start, the end, the checkpoints, helicopters, tanks, boats,
 * barrels and mines. narysujObiekty runs each frame: it advances the shared static clocks and
 * moves every unit. It calls wyliczJednostke to project and draw each unit and to report its
 * distance, and detekcjeKolizjiRakieta to test player rockets against units in range. sprawdzCel
 * steps through the checkpoints in order, while noweZycie and zwolnijZasoby prune or release the
 * unit arrays. Sprites and many counters are static, so stworzPotrzebneObiekty must run before
 * drawing, and each new Trasa overwrites the shared counters and target.
 */
package world;

import java.io.DataInputStream;
import java.io.InputStream;

import jednostki.Jednostka;
import jednostki.JednostkaAktywna;
import jednostki.JednostkaDynamiczna;
import jednostki.Pocisk;

import root.Kokpit;
import root.Misja;
import root.MyCanvas;
import root.Pojazd;
import root.Texts;
import root.Util;

public class Trasa {
    byte mapaWysokosci[];
    int szerokosc, wysokosc = 0;
    /**
     * Start, start-direction and end coordinates are the file's shorts shifted left by 2, i.e.
     * multiplied by 4: a stored 100 becomes 400.
     */
    public int xStartu, yStartu;
    public int xKierunkuStartu, yKierunkuStartu;
    public int xKonca, yKonca;
    /**
     * These static counts are the loop bounds everywhere, not the array lengths; zwolnijZasoby
     * zeroes them so later loops run zero times.
     */
    public static int liczbaHelikopterow, liczbaStatkow, liczbaCzolgow, liczbaBeczek, liczbaMin, liczbaCheckpointow;
    /**
     * stanCheckpointu holds 1 for the active checkpoint and 2 once passed, and 0 otherwise;
     * odlegloscCheckpointu holds a squared radius that sprawdzCel compares with a squared
     * distance.
     */
    public int xCheckpointu[], yCheckpointu[], odlegloscCheckpointu[], stanCheckpointu[], rodzajCeluDodatkowego, liczbaRakietPoziom;
    public String celMisji;
    /**
     * nrCelu indexes the active checkpoint and reaches liczbaCheckpointow once the last one (the
     * end point) has been passed; xCelu and yCelu mirror that checkpoint's position.
     */
    public static int xCelu, yCelu, nrCelu, poziomTrudnosci;
    Pocisk rakietyWlasne[];
    public Jednostka beczki[], miny[];
    public JednostkaDynamiczna helikoptery[];
    public JednostkaAktywna czolgi[], statki[];
    int liczbaRakietWlasnych;

    /**
     * These values index sprites and are also passed as the unit kind to wyliczJednostke and to
     * the vehicle's kolizja call.
     */
    public static final byte HELIKOPTER = 1, CZOLG = 2, STATEK = 3, RAKIETA = 4, EKSPLOZJA = 5, PALIWO = 6, MINA = 7, RAKIETA_WLASNA = 8;
    /**
     * The size is 9 so that the highest index, RAKIETA_WLASNA = 8, fits; slot 0 stays empty.
     */
    public static Sprite2D sprites[] = new Sprite2D[9];

    MyCanvas canvas;

    public int numerTekstury, numerGradientuNieba, kolorDocelowy, wylosowacTeren, wspolczynnikWysokosciTerenu, wysokoscPojazdu;

    /**
     * Both arrays are indexed by poziomTrudnosci in ustawPoziom, and the constructor fills exactly
     * slots 0..3 from the mission record.
     */
    public int czasP[] = new int[MyCanvas.liczbaPoziomowTrudnosci];
    public int liczbaRakietP[] = new int[MyCanvas.liczbaPoziomowTrudnosci];

    public String nazwaMapy;

    public Trasa(MyCanvas canv, int nrMisji, int poziomTrudnosci) {
        int pozycja;
        DataInputStream dis;
        InputStream is;
        canvas = canv;
        Trasa.poziomTrudnosci = poziomTrudnosci;
        // Seeds the static frame clock, so the first interval in narysujObiekty is measured from
        // construction.
        this.applicationTime = canvas.applicationTime;
        String nazwaTrasy;
        int x, y, i, j;

        try {
            // One record per mission, separated by '#'; each record is split again on ';' below.
            String[] mapaString = Util.getNextValue(Texts.MISSION_PARAMETERS, '#');
            String[] mapaStr;
            // A mission number at or past the last element falls back to record 0: with 5
            // elements, missions 4 and up load record 0.
            if (nrMisji >= mapaString.length - 1) {
                mapaStr = Util.getNextValue(mapaString[0], ';');
            } else {
                mapaStr = Util.getNextValue(mapaString[nrMisji], ';');
            }

            mapaString = null;
            pozycja = 0;
            // Fields are taken in a fixed order by advancing pozycja: map, route, height, height
            // factor, four times, four rocket counts, extra target kind. A record with fewer than
            // 13 fields throws, and the catch below handles it; the leading '/' makes
            // getResourceAsStream resolve from the classpath root.
            nazwaMapy = '/' + mapaStr[pozycja++] + ".hei";
            nazwaTrasy = '/' + mapaStr[pozycja++] + ".chk";
            // The record value is raised by 24 before it is used as the height of helicopters,
            // barrels and mines.
            wysokoscPojazdu = Util.stringToInt(mapaStr[pozycja++]) + 24;
            wspolczynnikWysokosciTerenu = Util.stringToInt(mapaStr[pozycja++]);

            czasP[0] = Util.stringToInt(mapaStr[pozycja++]);
            czasP[1] = Util.stringToInt(mapaStr[pozycja++]);
            czasP[2] = Util.stringToInt(mapaStr[pozycja++]);
            czasP[3] = Util.stringToInt(mapaStr[pozycja++]);
            liczbaRakietP[0] = Util.stringToInt(mapaStr[pozycja++]);
            liczbaRakietP[1] = Util.stringToInt(mapaStr[pozycja++]);
            liczbaRakietP[2] = Util.stringToInt(mapaStr[pozycja++]);
            liczbaRakietP[3] = Util.stringToInt(mapaStr[pozycja++]);
            rodzajCeluDodatkowego = Util.stringToInt(mapaStr[pozycja++]);

            x = y = 0;
            is = getClass().getResourceAsStream(nazwaTrasy);
            dis = new DataInputStream(is);

            // The first two shorts of the route stream are read and discarded only to reach the
            // start coordinates.
            dis.readShort();
            dis.readShort();

            // A shift of 2 multiplies every stored coordinate by 4.
            int potega = 2;

            xStartu = dis.readShort() << potega;
            yStartu = dis.readShort() << potega;
            xKierunkuStartu = dis.readShort() << potega;
            yKierunkuStartu = dis.readShort() << potega;
            xKonca = dis.readShort() << potega;
            yKonca = dis.readShort() << potega;

            // One slot is added for the end point, which becomes the last checkpoint: a stored 3
            // gives 4 checkpoints, the last being xKonca,yKonca. readByte is signed, so stored
            // values above 127 read as negative.
            liczbaCheckpointow = dis.readByte() + 1;
            xCheckpointu = new int[liczbaCheckpointow];
            yCheckpointu = new int[liczbaCheckpointow];
            odlegloscCheckpointu = new int[liczbaCheckpointow];
            stanCheckpointu = new int[liczbaCheckpointow];
            // 80 * 80 = 6400 is a squared radius, so a checkpoint counts as reached when
            // sprawdzCel's distance is below 6400 (a gap under 80 units).
            int odlCheckpointu = 80 * 80;

            for (i = 0; i < liczbaCheckpointow - 1; i++) {
                xCheckpointu[i] = dis.readShort() << potega;
                yCheckpointu[i] = dis.readShort() << potega;
                odlegloscCheckpointu[i] = odlCheckpointu;
            }

            // The end point is filled in after the loop because the file lists only the
            // intermediate checkpoints.
            xCheckpointu[liczbaCheckpointow - 1] = xKonca;
            yCheckpointu[liczbaCheckpointow - 1] = yKonca;
            odlegloscCheckpointu[liczbaCheckpointow - 1] = odlCheckpointu;
            // The first checkpoint starts as the target and is marked active; the others stay 0
            // until sprawdzCel reaches them.
            xCelu = xCheckpointu[0];
            yCelu = yCheckpointu[0];
            stanCheckpointu[0] = 1; // checkpoint aktywny
            nrCelu = 0;
            celMisji = Texts.MISSION_STRING[nrMisji];

            // Each helicopter record is a point-count byte, a parameter byte, then that many x,y
            // short pairs.
            liczbaHelikopterow = dis.readByte();
            helikopteryZniszczone = 0;
            helikoptery = new JednostkaDynamiczna[liczbaHelikopterow];
            for (i = 0; i < liczbaHelikopterow; i++) {
                byte liczbaPunktow = dis.readByte();
                byte parametry = dis.readByte();
                short tablicaX[] = new short[liczbaPunktow];
                short tablicaY[] = new short[liczbaPunktow];
                for (j = 0; j < liczbaPunktow; j++) {
                    // The shifted value is cast back to short, so stored coordinates above 8191
                    // wrap: 9000 << 2 = 36000 becomes -29536.
                    tablicaX[j] = (short) (dis.readShort() << potega);
                    tablicaY[j] = (short) (dis.readShort() << potega);
                }
                helikoptery[i] = new JednostkaDynamiczna(liczbaPunktow, tablicaX, tablicaY, JednostkaDynamiczna.predkoscHelikoptera, 7, wysokoscPojazdu, parametry);
            }

            liczbaCzolgow = dis.readByte();
            czolgiZniszczone = 0;
            czolgi = new JednostkaAktywna[liczbaCzolgow];
            for (i = 0; i < liczbaCzolgow; i++) {
                byte liczbaPunktow = dis.readByte();
                // Tanks also carry a parameter byte; reading and discarding it keeps the stream
                // aligned with the next field.
                dis.readByte();
                short tablicaX[] = new short[liczbaPunktow];
                short tablicaY[] = new short[liczbaPunktow];
                for (j = 0; j < liczbaPunktow; j++) {
                    tablicaX[j] = (short) (dis.readShort() << potega);
                    tablicaY[j] = (short) (dis.readShort() << potega);
                }
                czolgi[i] = new JednostkaAktywna(liczbaPunktow, tablicaX, tablicaY, 0);
            }

            liczbaStatkow = dis.readByte();
            statkiZniszczone = 0;
            statki = new JednostkaAktywna[liczbaStatkow];
            for (i = 0; i < liczbaStatkow; i++) {
                byte liczbaPunktow = dis.readByte();
                dis.readByte();
                short tablicaX[] = new short[liczbaPunktow];
                short tablicaY[] = new short[liczbaPunktow];
                for (j = 0; j < liczbaPunktow; j++) {
                    tablicaX[j] = (short) (dis.readShort() << potega);
                    tablicaY[j] = (short) (dis.readShort() << potega);
                }
                statki[i] = new JednostkaAktywna(liczbaPunktow, tablicaX, tablicaY, 0);
            }

            // Barrel and mine counts are shorts, unlike the byte counts for vehicles, and each
            // entry is only a position.
            liczbaBeczek = dis.readShort();
            beczki = new Jednostka[liczbaBeczek];

            for (i = 0; i < liczbaBeczek; i++) {
                x = (short) (dis.readShort() << potega);
                y = (short) (dis.readShort() << potega);
                beczki[i] = new Jednostka(x, y, wysokoscPojazdu);
            }

            liczbaMin = 0;
            liczbaMin = dis.readShort();
            miny = new Jednostka[liczbaMin];

            for (i = 0; i < liczbaMin; i++) {
                x = (short) (dis.readShort() << potega);
                y = (short) (dis.readShort() << potega);
                miny[i] = new Jednostka(x, y, wysokoscPojazdu);
            }
            dis.close();

            // Must follow parsing because it reads czasP and liczbaRakietP for the current
            // difficulty.
            ustawPoziom();
            czasMisji = 0;
            Kokpit.firstLoop = true;
        } catch (Exception e) {
            // Any failure lands here, including a missing resource (a null stream makes the first
            // read throw); fields parsed before the failure keep their values.
            Util.critical(e, "wczytywanie trasy z obiektami");
        }
    }
    /**
     * These angle lists are passed to Sprite2D for each unit kind; barrels and mines pass null
     * instead.
     */
    static short katyPoziomHelikopter[] = {0, 30, 70, 110, 150, 180};
    static short katyPoziomRakieta[] = {10, 35, 60, 90, 110, 140, 165};
    static short katyPoziomCzolg[] = {10, 35, 60, 110};
    static short katyPoziomStatek[] = {10, 35, 60, 90, 110, 140, 165};
    static short katyPoziomEksplozja[] = {0, 10, 20, 30, 40, 50, 60, 70, 80, 90};

    /**
     * Static and shared across missions; it must run before narysujObiekty, because
     * wyliczJednostke indexes sprites by unit kind.
     */
    public static void stworzPotrzebneObiekty() {
        try {
            sprites[HELIKOPTER] = new Sprite2D("/mi24.sprite", 50, katyPoziomHelikopter, null, true, false);
            sprites[STATEK] = new Sprite2D("/boat.sprite", 75, katyPoziomStatek, null, true, false);
            sprites[CZOLG] = new Sprite2D("/tank.sprite", 50, katyPoziomCzolg, null, true, false);
            sprites[EKSPLOZJA] = new Sprite2D("/blowsmoke.sprite", 70, katyPoziomEksplozja, null, true, false);
            sprites[RAKIETA] = new Sprite2D("/rakieta.sprite", 20, katyPoziomRakieta, null, true, false);
            // Enemy and player rockets share one Sprite2D instance.
            sprites[RAKIETA_WLASNA] = sprites[RAKIETA];
            sprites[PALIWO] = new Sprite2D("/beczka.sprite", 40, null, null, true, false);
            sprites[MINA] = new Sprite2D("/mina.sprite", 40, null, null, true, false);
        } catch (Exception e) {
            Util.critical(e, "creating sprites");
        }
    }
    int xPojazdu, yPojazdu, katPojazdu;
    /**
     * Static timing shared with other classes: czasPoziomu counts down from the level budget, and
     * czasMisji counts up.
     */
    public static int intervalPeriodTime, applicationTime, czasPoziomu, czasMisji;
    int sinusKamery, cosinusKamery;
    TerrainCamera camera;
    /**
     * Both ranges are compared with squared distances shifted left by 4: 768000 / 16 = 48000 gives
     * a radius of about 219 units, and 1024000 / 16 = 64000 gives about 253.
     */
    public static final int ODLEGLOSC_ZASIEGU = 768000;
    public static final int ODLEGLOSC_ZASIEGU_2 = 1024000;

    /**
     * Per-frame entry point that needs the static sprites and the vehicle's position and heading;
     * each unit kind is updated, drawn and hit-tested in turn, then the vehicle's own explosion is
     * drawn.
     */
    public void narysujObiekty(TerrainCamera camera, int x, int y, int kat) throws Exception {
        this.camera = camera;
        int i, liczbaPociskow;
        // Uses 90 - kat to turn the vehicle heading into the camera basis used by the projection
        // in wyliczJednostke.
        cosinusKamery = math.Math.cos(90 - kat);
        sinusKamery = math.Math.sin(90 - kat);
        // The frame delta is clamped to 1..200: a 3000 ms stall advances units by only 200, and a
        // same-millisecond frame still advances by 1.
        intervalPeriodTime = canvas.applicationTime - applicationTime;
        if (intervalPeriodTime > 200) {
            intervalPeriodTime = 200;
        }
        if (intervalPeriodTime < 1) {
            intervalPeriodTime = 1;
        }
        applicationTime = canvas.applicationTime;
        czasPoziomu -= intervalPeriodTime;
        czasMisji += intervalPeriodTime;
        // Player rockets are fetched fresh each frame, and null means none; detekcjeKolizjiRakieta
        // and the drawing loop rely on liczbaRakietWlasnych matching this array.
        rakietyWlasne = canvas.pojazd.zwrocRakiety();
        if (rakietyWlasne == null) {
            liczbaRakietWlasnych = 0;
        } else {
            liczbaRakietWlasnych = rakietyWlasne.length;
        }

        // wyliczJednostke reads these fields rather than its parameters for the vehicle position.
        xPojazdu = x;
        yPojazdu = y;
        katPojazdu = kat;
        int nrPocisku;
        // stan -3: jednostka nie istnieje, -2: stoi
        for (i = 0; i < liczbaBeczek; i++) {
            Jednostka jednostka = beczki[i];
            if (jednostka != null) {
                // Units in state DO_USUNIECIA are dropped from the array once; the count stays
                // unchanged, so every loop must null-check.
                if (jednostka.stanJednostki == Jednostka.DO_USUNIECIA) {
                    beczki[i] = null;
                } else {
                    jednostka.ustawStanJednostki(intervalPeriodTime,0);
                    // The squared distance returned by wyliczJednostke gates the rocket test, so
                    // units out of range are never hit-tested.
                    int odleglosc = wyliczJednostke(jednostka, PALIWO, camera);
                    if (odleglosc < ODLEGLOSC_ZASIEGU) {
                        detekcjeKolizjiRakieta(jednostka);
                    }
                }
            }
        }
        for (i = 0; i < liczbaMin; i++) {
            Jednostka jednostka = miny[i];
            if (jednostka != null) {
                if (jednostka.stanJednostki == Jednostka.DO_USUNIECIA) {
                    miny[i] = null;
                } else {
                    jednostka.ustawStanJednostki(intervalPeriodTime,0);
                    int odleglosc = wyliczJednostke(jednostka, MINA, camera);
                    if (odleglosc < ODLEGLOSC_ZASIEGU) {
                        detekcjeKolizjiRakieta(jednostka);
                    }
                }
            }
        }


        for (i = 0; i < liczbaHelikopterow; i++) {
            JednostkaDynamiczna jednostkaDynamiczna = helikoptery[i];
            if (jednostkaDynamiczna != null) {
                if (jednostkaDynamiczna.stanJednostki == Jednostka.DO_USUNIECIA) {
                    helikoptery[i] = null;
                } else {
                    // Helicopters move along their path with ustawPolozenieDynamiczna; tanks and
                    // boats below use ustawPolozenie instead.
                    jednostkaDynamiczna.ustawPolozenieDynamiczna(applicationTime, intervalPeriodTime);
                    int odleglosc = wyliczJednostke(jednostkaDynamiczna, HELIKOPTER, camera);
                    // Active units use the larger range, and their own rockets are drawn and
                    // hit-tested only while the carrier is inside it.
                    if (odleglosc < ODLEGLOSC_ZASIEGU_2) {
                        // Destroyed units (ZNISZCZONA) are not hit-tested against player rockets.
                        if (jednostkaDynamiczna.stanJednostki != Jednostka.ZNISZCZONA) {
                            detekcjeKolizjiRakieta(jednostkaDynamiczna);
                        }
                        Pocisk[] pociski = jednostkaDynamiczna.zwrocRakiety();
                        if (pociski != null) {
                            liczbaPociskow = pociski.length;
                            for (nrPocisku = 0; nrPocisku < liczbaPociskow; nrPocisku++) {
                                // Enemy rockets go through wyliczJednostke as RAKIETA, so they can
                                // collide with the vehicle, and they are then tested against
                                // player rockets.
                                odleglosc = wyliczJednostke(pociski[nrPocisku], RAKIETA, camera);
                                if (odleglosc < ODLEGLOSC_ZASIEGU) {
                                    detekcjeKolizjiRakieta(pociski[nrPocisku]);
                                }
                            }
                        }
                    }
                }
            }
        }

        for (i = 0; i < liczbaCzolgow; i++) {
            JednostkaAktywna jednostkaAktywna = czolgi[i];
            if (jednostkaAktywna != null) {
                if (jednostkaAktywna.stanJednostki == Jednostka.DO_USUNIECIA) {
                    czolgi[i] = null;
                } else {
                    jednostkaAktywna.ustawPolozenie(applicationTime, intervalPeriodTime, false);
                    int odleglosc = wyliczJednostke(jednostkaAktywna, CZOLG, camera);
                    if (odleglosc < ODLEGLOSC_ZASIEGU_2) {
                        if (jednostkaAktywna.stanJednostki != Jednostka.ZNISZCZONA) {
                            detekcjeKolizjiRakieta(jednostkaAktywna);
                        }
                        Pocisk[] pociski = jednostkaAktywna.zwrocRakiety();
                        if (pociski != null) {
                            liczbaPociskow = pociski.length;
                            for (nrPocisku = 0; nrPocisku < liczbaPociskow; nrPocisku++) {
                                odleglosc = wyliczJednostke(pociski[nrPocisku], RAKIETA, camera);
                                if (odleglosc < ODLEGLOSC_ZASIEGU) {
                                    detekcjeKolizjiRakieta(pociski[nrPocisku]);
                                }
                            }
                        }
                    }
                }
            }
        }

        for (i = 0; i < liczbaStatkow; i++) {
            JednostkaAktywna jednostkaAktywna = statki[i];
            if (jednostkaAktywna != null) {
                if (jednostkaAktywna.stanJednostki == Jednostka.DO_USUNIECIA) {
                    statki[i] = null;
                } else {
                    jednostkaAktywna.ustawPolozenie(applicationTime, intervalPeriodTime, false);
                    int odleglosc = wyliczJednostke(jednostkaAktywna, STATEK, camera);
                    if (odleglosc < ODLEGLOSC_ZASIEGU_2) {
                        if (jednostkaAktywna.stanJednostki != Jednostka.ZNISZCZONA) {
                            detekcjeKolizjiRakieta(jednostkaAktywna);
                        }
                        Pocisk[] pociski = jednostkaAktywna.zwrocRakiety();
                        if (pociski != null) {
                            liczbaPociskow = pociski.length;
                            for (nrPocisku = 0; nrPocisku < liczbaPociskow; nrPocisku++) {
                                odleglosc = wyliczJednostke(pociski[nrPocisku], RAKIETA, camera);
                                if (odleglosc < ODLEGLOSC_ZASIEGU) {
                                    detekcjeKolizjiRakieta(pociski[nrPocisku]);
                                }
                            }
                        }
                    }
                }
            }
        }

        //rysowanie swoich rakiet
        for (i = 0; i < liczbaRakietWlasnych; i++) {
            // Player rockets are only drawn; as RAKIETA_WLASNA they skip the vehicle collision in
            // wyliczJednostke and are never hit-tested.
            Jednostka jednostka = rakietyWlasne[i];
            wyliczJednostke(jednostka, RAKIETA_WLASNA, camera);
        }

        // A non-negative result is the vehicle's explosion frame, drawn at the screen centre
        // column; 10 * frame walks the 0..90 values of katyPoziomEksplozja, so frame 3 gives 30.
        int klatkaWybuchu = canvas.pojazd.wybuchPojazd();
        if(klatkaWybuchu >= 0) {
            Sprite2D s = sprites[EKSPLOZJA];
            camera.narysujObiekt(s, EKSPLOZJA, canvas.maxX >> 1, canvas.pojazd.wysokosc, 10 * klatkaWybuchu);
        }
    }

    /**
     * Tanks sit 5 above the terrain height at their position, and boats 2 above the water level.
     * There is no null check, so every slot of both arrays must be filled when this runs.
     */
    public void uzupelnijWysokosci() {
        for (int i = 0; i < liczbaCzolgow; i++) {
            czolgi[i].wysokosc = canvas.mapa.returnHeight(czolgi[i].x, czolgi[i].y) + 5;

        }
        for (int i = 0; i < liczbaStatkow; i++) {
            statki[i].wysokosc = canvas.mapa.waterLevel + 2;
        }
    }

    /**
     * Returns the squared distance shifted left by 4 in all cases, so callers can gate rocket
     * tests even when nothing is drawn. Only units within ODLEGLOSC_ZASIEGU are collided with the
     * vehicle or projected.
     */
    public int wyliczJednostke(Jednostka jednostka, int rodzajJednostki, TerrainCamera camera) throws Exception {
        int katPoziom; //kąt pomiędzy kierunkiem patrzenia kamery a położeniem jednostki
        int katR; //kąt, stopnie

        //a i b to położenie kamery liczone od wierzchołka w lewym dolnym rogu; c i d to położenie jednostki liczone w tej samej kolejności
        int a = xPojazdu;
        int b = yPojazdu;
        int c = jednostka.x;
        int d = jednostka.y;
        // For example, dx = 30 and dy = 40 give 2500 << 4 = 40000. Very large gaps overflow int to
        // a negative value, and the >= 0 check below rejects those.
        int odlegloscK = ((c - a) * (c - a) + (d - b) * (d - b)) << 4;

        if (odlegloscK < ODLEGLOSC_ZASIEGU && odlegloscK >= 0) {
            // Destroyed units (ZNISZCZONA) return before projection and are never drawn here.
            if (jednostka.stanJednostki == Jednostka.ZNISZCZONA) return odlegloscK;
            katPoziom = math.Math.arcTg((c - a), d - b);

            //zderzenie
            int odlegloscKolizji = Pojazd.promienDetekcjiKwadrat + Jednostka.promienKolizjiK;
            if (odlegloscK < odlegloscKolizji && rodzajJednostki != RAKIETA_WLASNA) {
                int roznicaKatow = katPoziom - katPojazdu;
                canvas.pojazd.kolizja(rodzajJednostki, jednostka, (odlegloscK << 8) / odlegloscKolizji, roznicaKatow);
            }

            //rzutowanie współrzędnych na obraz 3D
            int x4 = sinusKamery * (d - b) + cosinusKamery * (c - a); //x
            int y4 = -(-sinusKamery * (c - a) + cosinusKamery * (d - b)); //y
            int slice = y4 >> 10;
            // Units too near (slice 6 or less) or beyond the last slice are not drawn, but their
            // collision has already been reported above.
            if (slice <= 6 || slice >= camera.maxSlice) {
                return odlegloscK;
            }
            // Screen column; up to half a render width of overhang on each side is still drawn so
            // that wide sprites can enter partly.
            int promien = camera.renderWidthDiv2 + ((x4 * camera.sliceRayFactor[slice]) >> 18);
            if (promien < -camera.renderWidthDiv2 || promien > camera.renderWidth3Div2) {
                return odlegloscK;
            }

            // stan 1: porusza się, -1: wybuch
            if (jednostka.stanJednostki == Jednostka.OK || (jednostka.stanJednostki == Jednostka.NISZCZONA && rodzajJednostki != RAKIETA && rodzajJednostki != RAKIETA_WLASNA && jednostka.klatkaWybuchu <= 8)) {
                // Each kind turns its heading relative to the view angle differently: boats use
                // the negated difference, rockets the plain difference, and the others a
                // difference offset by 180.
                if (rodzajJednostki == STATEK) {
                    katR = -(jednostka.kat - katPoziom);
                } else if (rodzajJednostki == RAKIETA || rodzajJednostki == RAKIETA_WLASNA) {
                    katR = jednostka.kat - katPoziom;
                } else {
                    katR = 180 - (katPoziom - jednostka.kat);
                }
                camera.narysujObiekt(sprites[rodzajJednostki], slice, promien, jednostka.wysokosc, katR);
            }
            if (jednostka.stanJednostki == Jednostka.NISZCZONA) {
                Sprite2D s = sprites[EKSPLOZJA];
                // The explosion uses slice - 1, one slice nearer than the unit, so it overlays the
                // unit's sprite.
                camera.narysujObiekt(s, slice - 1, promien, jednostka.wysokosc, 10 * jednostka.klatkaWybuchu);
            }
            return odlegloscK;
        }
        return odlegloscK;
    } //koniec procedury wyliczJednostke

    /**
     * Every player rocket within the squared threshold explodes and hits the unit, so two rockets
     * close in the same frame give two hits. The distance is shifted left by 2 here, not by 4 as
     * in wyliczJednostke.
     */
    public void detekcjeKolizjiRakieta(Jednostka jednostka) {
        if (liczbaRakietWlasnych == 0) {
            return;
        }

        for (int i = 0; i < liczbaRakietWlasnych; i++) {
            Pocisk rakieta = rakietyWlasne[i];
            int roznicaX = rakieta.x - jednostka.x;

            int roznicaY;
            roznicaY = rakieta.y - jednostka.y;
            int odleglosc = (roznicaX * roznicaX + roznicaY * roznicaY) << 2;
            int odlegloscKolizji = Jednostka.promienKolizjiK + Jednostka.promienKolizjiK;
            if (odleglosc < odlegloscKolizji) {
                rakieta.wybuch();
                jednostka.trafienieRakieta();
            }
        }
    }

    /**
     * Static tallies recomputed from scratch by wyliczZniszczenia; the constructor zeroes them.
     */
    public static int helikopteryZniszczone = 0, czolgiZniszczone = 0, statkiZniszczone = 0;
    /**
     * Manhattan distance to the current target in quarter units, left by the last sprawdzCel call.
     */
    public int odlegloscLiniowa;

    /**
     * A unit counts as destroyed when it is nulled or its state is anything other than OK, so units
     * still exploding count as well.
     */
    public void wyliczZniszczenia() {
        int i;
        // Resetting first keeps repeated calls from accumulating. With 3 helicopters, one nulled
        // and one exploding, the result is 2.
        helikopteryZniszczone = czolgiZniszczone = statkiZniszczone = 0;
        for (i = 0; i < liczbaHelikopterow; i++) {
            if (helikoptery[i] == null || helikoptery[i].stanJednostki != Jednostka.OK) {
                helikopteryZniszczone++;
            }
        }
        for (i = 0; i < liczbaCzolgow; i++) {
            if (czolgi[i] == null || czolgi[i].stanJednostki != Jednostka.OK) {
                czolgiZniszczone++;
            }
        }
        for (i = 0; i < liczbaStatkow; i++) {
            if (statki[i] == null || statki[i].stanJednostki != Jednostka.OK) {
                statkiZniszczone++;
            }
        }
    }

    /**
     * Time budgets are stored in seconds and converted to milliseconds: 120 becomes 120000, which
     * narysujObiekty then counts down.
     */
    public void ustawPoziom() {
        czasPoziomu = czasP[poziomTrudnosci] * 1000;
        liczbaRakietPoziom = liczbaRakietP[poziomTrudnosci];
    }

    /**
     * Releases every unit and zeroes the static counts, so later frame loops and wyliczZniszczenia
     * iterate nothing.
     */
    public void zwolnijZasoby() {
        int i;
        for (i = 0; i < liczbaHelikopterow; i++) {
            if (helikoptery[i] != null) {
                helikoptery[i].zwolnijZasoby();
            }
        }
        helikoptery = null;
        liczbaHelikopterow = 0;

        for (i = 0; i < liczbaCzolgow; i++) {
            if (czolgi[i] != null) {
                czolgi[i].zwolnijZasoby();
            }
        }
        czolgi = null;
        liczbaCzolgow = 0;

        for (i = 0; i < liczbaStatkow; i++) {
            if (statki[i] != null) {
                statki[i].zwolnijZasoby();
            }
        }
        statki = null;
        liczbaStatkow = 0;

        rakietyWlasne = null;
        liczbaRakietWlasnych = 0;
        beczki = null;
        liczbaBeczek = 0;
        miny = null;
        liczbaMin = 0;
    }

    public int sprawdzCel(int x, int y) {
        int odleglosc;
        // Quartering before squaring and shifting left by 4 keeps the square small and still gives
        // roughly dx² + dy². For example, dx = 80 gives 20² << 4 = 6400, which is not below the
        // 6400 threshold, so the checkpoint is not yet passed.
        int deltaX = (x - xCelu) >> 2;
        int deltaY = (y - yCelu) >> 2;
        odleglosc = ((deltaX * deltaX + deltaY * deltaY) << 4);


        if (deltaX < 0) {
            odlegloscLiniowa = -deltaX;
        } else {
            odlegloscLiniowa = deltaX;
        }
        if (deltaY < 0) {
            odlegloscLiniowa -= deltaY;
        } else {
            odlegloscLiniowa += deltaY;
        }

        // Once every checkpoint is passed, the finish message is posted on each call while the
        // vehicle stays inside the final radius and Misja.celOsiagniety is still false.
        if (nrCelu == liczbaCheckpointow && !Misja.celOsiagniety && odleglosc < odlegloscCheckpointu[nrCelu - 1]) {
            canvas.wstawInformacje(Texts.FINISH_MISSION, 2000, 0, 0, true);
        }
        // At most one checkpoint is passed per call, and none while the vehicle is destroyed.
        if (nrCelu < liczbaCheckpointow && odleglosc < odlegloscCheckpointu[nrCelu] && !canvas.pojazd.zniszczony) {
            stanCheckpointu[nrCelu] = 2; // checkpoint zaliczony
            nrCelu++;

            // After the final checkpoint it returns at once, with the distance to the end point,
            // skipping the message and the result check for this call.
            if (nrCelu >= liczbaCheckpointow) {
                return odleglosc;
            }
            stanCheckpointu[nrCelu] = 1; // checkpoint aktywny
            xCelu = xCheckpointu[nrCelu];
            yCelu = yCheckpointu[nrCelu];
            // The distance is recomputed to the new target so the value returned refers to it.
            deltaX = (x - xCelu) >> 2;
            deltaY = (y - yCelu) >> 2;
            odleglosc = ((deltaX * deltaX + deltaY * deltaY) << 4);

            // nrCelu now equals the number of checkpoints passed, so the first one shows the text
            // followed by 1.
            canvas.wstawInformacje(Texts.CHECKPOINT_STRING + nrCelu, 2000, 0, 0xCCFF99, false);
        }
        // The mission is saved only when every checkpoint is passed and this mission number is not
        // below Misja.wczytanyNrMisji; gratulacje still runs either way.
        if (canvas.misja.wyliczWynik()) {
            if (nrCelu >= liczbaCheckpointow) {
                if (Misja.nrMisji >= Misja.wczytanyNrMisji) {
                    canvas.misja.zapiszMisje(0);
                }
                canvas.misja.gratulacje();

            }
        }
        return odleglosc;
    }

    /**
     * On respawn, all enemy rockets are removed and units that are not OK are dropped; barrels
     * are kept. The timer and rocket allowance are then reset.
     */
    public void noweZycie() {
        int i;

        for (i = 0; i < liczbaCzolgow; i++) {
            if (czolgi[i] != null) {
                // Enemy rockets are cleared even for units that survive, so no rocket in flight
                // outlives the respawn.
                czolgi[i].zniszczRakiety();
                if (czolgi[i].stanJednostki != Jednostka.OK) {
                    czolgi[i] = null;
                }
            }
        }
        for (i = 0; i < liczbaHelikopterow; i++) {
            if (helikoptery[i] != null) {
                helikoptery[i].zniszczRakiety();
                if (helikoptery[i].stanJednostki != Jednostka.OK) {
                    helikoptery[i] = null;
                }
            }
        }
        for (i = 0; i < liczbaStatkow; i++) {
            if (statki[i] != null) {
                statki[i].zniszczRakiety();
                if (statki[i].stanJednostki != Jednostka.OK) {
                    statki[i] = null;
                }
            }
        }
        // Mines that are not OK are dropped too; barrels are left untouched.
        for (i = 0; i < liczbaMin; i++) {
            if (miny[i] != null) {
                if (miny[i].stanJednostki != Jednostka.OK) {
                    miny[i] = null;
                }
            }
        }
        // Restores the full time and rocket budget for the current difficulty.
        ustawPoziom();
    }
}

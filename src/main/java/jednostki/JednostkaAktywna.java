/*
 * Adds timed missile fire to a unit. ustawPolozenie is the per-frame entry point. It may launch a
 * Pocisk into a five-slot ring of missiles, then advances every missile and explodes those that
 * reach the terrain. It passes the count of occupied slots to ustawStanJednostki, so a destroyed
 * unit stays until its missiles are gone. zwrocRakiety hands the missiles that are still flying or
 * exploding to other code.
 */
package jednostki;

import root.MyCanvas;
import root.Util;

public class JednostkaAktywna extends Jednostka {

    int czasWystrzalu = 0;
    byte nrNastepnegoPocisku;
    /**
     * Ring of missiles sized by the explosion frame count, 5. nrNastepnegoPocisku is the slot the
     * next launch overwrites, so a sixth launch replaces whatever the slot written five launches
     * earlier still holds.
     */
    Pocisk[] rakiety = new Pocisk[liczbaKlatekWybuchu];
    int katRakiety;

    public JednostkaAktywna(byte liczbaP, short[] tabX, short[] tabY, int wysokoscStandardowa) {
        // The heading runs from route point 0 toward point 1, and the firing direction from point
        // 0 toward point 2. With two points both use the first segment, and with one point both
        // stay 0.
        super(tabX[0], tabY[0], wysokoscStandardowa);
        if (liczbaP > 1) {
            int deltaX = tabX[1] - tabX[0];
            int deltaY = tabY[1] - tabY[0];
            kat = math.Math.arcTg(deltaX, deltaY);
            katRakiety = kat;
        }
        if (liczbaP > 2)
        {
            int deltaX = tabX[2] - tabX[0];
            int deltaY = tabY[2] - tabY[0];
            katRakiety = math.Math.arcTg(deltaX, deltaY);
        }

    }

    public void ustawPolozenie(int czasAplikacji, int intervalTime, boolean dynamiczna) {
        if (stanJednostki == OK) {
            // Milliseconds past the earliest allowed shot, which is 2000 ms after czasWystrzalu.
            // For example, czasWystrzalu 1000 at time 3500 gives 500, which the random extra delay
            // below can still cancel.
            int doWystrzalu = czasAplikacji - (czasWystrzalu + minimalnaPrzerwaPoWystrzale);
            if (doWystrzalu > 0) {
                // losowe dodatkowe opoznienie wystrzalu
                doWystrzalu -= Util.random(5) * 1000;
                if (doWystrzalu > 0) {
                    // The next gap of 2000 ms counts from now plus Util.random(500), not from the
                    // previous shot.
                    czasWystrzalu = czasAplikacji + Util.random(500);
                    // Moving units fire along their current heading, and fixed ones along the
                    // direction taken from the route's third point.
                    if (dynamiczna) {
                        rakiety[nrNastepnegoPocisku++] = new Pocisk(x, y, kat, wysokosc - 5, Pocisk.RAKIETA);
                    } else {
                        rakiety[nrNastepnegoPocisku++] = new Pocisk(x, y, katRakiety, wysokosc - 5, Pocisk.RAKIETA);
                    }
                    if (nrNastepnegoPocisku >= liczbaKlatekWybuchu) {
                        nrNastepnegoPocisku = 0;
                    }
                }
            }
        }
        // Missiles keep moving and the state keeps advancing even when this unit can no longer
        // fire.
        int liczbaRakiet = przemiescRakiety(intervalTime);
        ustawStanJednostki(intervalTime, liczbaRakiet);
    }

    public int przemiescRakiety(int intervalPeriodTime) {
        // The count includes missiles removed in this same pass. A unit whose last missile just
        // finished sees 1 now and reaches DO_USUNIECIA one frame later.
        int liczbaRakiet = 0;
        for (int i = 0; i < liczbaKlatekWybuchu; i++) {
            if (rakiety[i] != null) {
                liczbaRakiet++;
                rakiety[i].nextStep(intervalPeriodTime);
                if (rakiety[i].stanJednostki == ZNISZCZONA) {
                    rakiety[i] = null;
                } else {
                    // zderzenie z terenem po krotkim czasie od wystrzalu
                    if (rakiety[i].stanJednostki != NISZCZONA && rakiety[i].czasPocisku > 250) {
                        // Explodes once terrain height exceeds the missile height minus 3. For
                        // example, a missile at height 40 hits ground higher than 37.
                        if (MyCanvas.mapa.returnHeight(rakiety[i].x, rakiety[i].y) > rakiety[i].wysokosc - 3) {
                            rakiety[i].wybuch();
                        }
                    }
                }
            }
        }
        return liczbaRakiet;
    }

    public Pocisk[] zwrocRakiety() {
        // Ten entries exceed the five slots, so filling cannot overflow. Missiles still showing
        // their explosion are included, and null rather than an empty array is returned when none
        // qualify.
        Pocisk[] rakietyAktywne = new Pocisk[10];
        int liczbaRakietAktywnych = 0;
        for (int i = 0; i < liczbaKlatekWybuchu; i++) {
            if (rakiety[i] != null)
            {
                if (rakiety[i].stanJednostki != ZNISZCZONA) {
                    rakietyAktywne[liczbaRakietAktywnych] = rakiety[i];
                    liczbaRakietAktywnych++;
                }
            }
        }
        if (liczbaRakietAktywnych == 0) {
            return null;
        } else {
            Pocisk[] doPrzekazania = new Pocisk[liczbaRakietAktywnych];
            System.arraycopy(rakietyAktywne, 0, doPrzekazania, 0, liczbaRakietAktywnych);
            return doPrzekazania;
        }
    }

    /**
     * Afterwards the other missile methods must not run, because they index rakiety.
     */
    public void zwolnijZasoby() {
        rakiety = null;
    }

    public void zniszczRakiety() {
        for (int i = 0; i < liczbaKlatekWybuchu; i++) {
            rakiety[i] = null;
        }
        // The last-shot time moves 500 ms ahead, so the next launch waits at least 2500 ms from
        // now plus the random delay.
        czasWystrzalu = MyCanvas.applicationTime + 500;
    }
}

/*
 * Flies a missile in a straight line at a fixed heading, with position and height kept in 8.8
 * fixed point. Each nextStep moves it at a speed set by its kind. During its lifetime the height
 * is steered toward a target, and afterwards the missile sinks. After wybuch it instead plays
 * explosion frames until it becomes ZNISZCZONA, at which point the owning unit drops it.
 */
package jednostki;

import root.Pojazd;


public class Pocisk extends Jednostka {

    int xP,  yP,  wysokoscP;
    int  przesuniecieX,  przesuniecieY;
    int czasPocisku;
    int czasPoczatkuPocisku;
    public final static byte RAKIETA = 1;
    public final static byte POCISK = 2;
    public final static byte RAKIETA_WLASNA = 3;
    public byte rodzajPocisku;
    int wysokoscDocelowa;
    int czasZyciaPocisku;
    int zmianaWysokosciSekunda;
    int predkosc;

    public Pocisk(int x, int y, int kat, int wysokosc, byte rodzaj) {
        super(x, y, wysokosc);
        // polozenie i wysokosc w stalej przecinkowej z 8 bitami czesci ulamkowej
        xP = x << 8;
        yP = y << 8;
        wysokoscP = wysokosc << 8;
        czasPocisku = 0;
        // kat must be set before ustawParametryRodzaj, which derives the movement offsets from it.
        this.kat = kat;
        rodzajPocisku = rodzaj;
        ustawParametryRodzaj(rodzaj);
    }

    public void ustawParametryRodzaj(byte rodzaj) {
        if (rodzaj == RAKIETA) {
            // Subtraction binds before the shift, so the target is the standard vehicle height
            // minus 5, in 8.8. Kinds other than RAKIETA and RAKIETA_WLASNA leave all four values
            // at zero.
            wysokoscDocelowa = Pojazd.wysokoscStandardowaPojazdu - 5 << 8;
            czasZyciaPocisku = 2000;
            zmianaWysokosciSekunda = 16384;
            predkosc = 32768;
        }
        if (rodzaj == RAKIETA_WLASNA) {
            wysokoscDocelowa = Pojazd.wysokoscStandardowaPojazdu - 5 << 8;
            czasZyciaPocisku = 2000;
            zmianaWysokosciSekunda = 8192;
            predkosc = 49152;
        }
        // Computed once. nextStep multiplies them by elapsed ms and shifts down by 10 again.
        przesuniecieX = math.Math.cos(kat) * predkosc >> 10;
        przesuniecieY = math.Math.sin(kat) * predkosc >> 10;
    }

    public void nextStep(int intervalTime) {
        if (stanJednostki == NISZCZONA) {
            czasPocisku += intervalTime;
            // wybuch reset czasPocisku, so frames count from the explosion, one per 128 ms, and a
            // missile in this state gets no height or position change.
            klatkaWybuchu = (byte) (czasPocisku >> 7);
            if (klatkaWybuchu > liczbaKlatekWybuchu) {
                stanJednostki = ZNISZCZONA;
            }
        } else {
            xP += przesuniecieX * intervalTime >> 10;
            yP -= przesuniecieY * intervalTime >> 10;
            x = xP >> 8;
            y = yP >> 8;
            czasPocisku += intervalTime;
            // dazenie do wysokosci docelowej w czasie zycia pocisku
            if (wysokoscP < wysokoscDocelowa && czasPocisku < czasZyciaPocisku) {
                // Height moves by zmianaWysokosciSekunda per 1024 ms and is clamped at the target.
                // For example, RAKIETA over 64 ms changes by 16384*64>>10 = 1024, which is four
                // whole units.
                wysokoscP += (zmianaWysokosciSekunda * intervalTime) >> 10;
                if (wysokoscP > wysokoscDocelowa) {
                    wysokoscP = wysokoscDocelowa;
                }
            }
            if (wysokoscP > wysokoscDocelowa && czasPocisku < czasZyciaPocisku) {
                wysokoscP -= (zmianaWysokosciSekunda * intervalTime) >> 10;
                if (wysokoscP < wysokoscDocelowa) {
                    wysokoscP = wysokoscDocelowa;
                }
            }
            // po czasie zycia pocisk opada
            if (czasPocisku > czasZyciaPocisku) {
                // There is no clamp here, so past its lifetime the missile keeps sinking until the
                // owner's terrain check explodes it.
                wysokoscP -= (zmianaWysokosciSekunda * intervalTime) >> 10;
            }
            wysokosc = wysokoscP >> 8;
        }
    }

    /**
     * Resets czasPocisku so the flight clock is reused for explosion frames. Only a missile in the
     * OK state reacts.
     */
    public void wybuch() {
        if (stanJednostki == OK) {
            stanJednostki = NISZCZONA;
            klatkaWybuchu = 0;
            czasPocisku = 0;
        }
    }


}

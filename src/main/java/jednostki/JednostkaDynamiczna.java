/*
 * Moves a unit around a closed route of points in 8.8 fixed point, alternating two phases. While
 * flying forward it advances along its velocity and watches the remaining offset on the dominant
 * axis. When that offset changes sign, the point counts as passed, the following point (wrapping
 * to 0) becomes the target, and the unit stops to turn. While turning it rotates kat toward the
 * target at a rate scaled from zwrotnosc, and it resumes flying once aligned. Firing comes from
 * the inherited per-frame logic, called first each frame.
 */
package jednostki;


public class JednostkaDynamiczna extends JednostkaAktywna {

    int predkosc;
    int zwrotnosc;
    byte liczbaPunktow;
    short[] tablicaX,  tablicaY;
    boolean sprawdzX;
    boolean lotDoPrzodu;
    int znak;
    int xTemp,  yTemp;
    int deltaX, deltaY;
    int predkoscX, predkoscY;
    int katDocelowy;
    int nastepnyPunkt;
    public final static int predkoscHelikoptera = 8192
    ;

    public JednostkaDynamiczna(byte liczbaP, short[] tabX, short[] tabY,
            int predkoscStandardowa, int zwrotnoscStandardowa, int wysokoscStandardowa, byte parametry) {
        super(liczbaP, tabX, tabY, wysokoscStandardowa);
        // trzy najmlodsze bity parametrow to predkosc w osmych czesciach
        predkosc = predkoscHelikoptera * (parametry&7) >> 3;
        zwrotnosc = zwrotnoscStandardowa;
        liczbaPunktow = liczbaP;
        tablicaX = tabX;
        tablicaY = tabY;
        // polozenie w stalej przecinkowej z 8 bitami czesci ulamkowej
        xTemp = x << 8;
        yTemp = y << 8;
        // The unit starts at point 0 and heads for point 1; a one-point route stays at point 0
        // with heading 0.
        nastepnyPunkt = 1 % liczbaPunktow;
        // Offset to the target in the same 8.8 units. While flying, only the component on the
        // checked axis is updated.
        deltaX = (tablicaX[nastepnyPunkt] << 8) - xTemp;
        deltaY = (tablicaY[nastepnyPunkt] << 8) - yTemp;
        katDocelowy = math.Math.arcTg(deltaX, deltaY);
        kat = katDocelowy;
        lotDoPrzodu = true;
        predkoscX = math.Math.cos(kat) * predkosc;
        predkoscY = math.Math.sin(kat) * predkosc;
        // wybor osi i kierunku, po ktorych sprawdzane jest minięcie punktu
        if (katDocelowy > 45 && katDocelowy < 135) {
            sprawdzX = false;
            znak = 1;
        } else if (katDocelowy > 225 && katDocelowy < 315) {
            sprawdzX = false;
            znak = -1;
        } else if (katDocelowy >= 135 && katDocelowy <= 225) {
            sprawdzX = true;
            znak = 1;
        } else {
            sprawdzX = true;
            znak = -1;
        }
    }

    public void ustawPolozenieDynamiczna(int czasAplikacji, int intervalTime) {
        ustawPolozenie(czasAplikacji, intervalTime, true);
        if (lotDoPrzodu) {
            // Velocity times elapsed ms, shifted down by 20 bits, gives the step in 8.8 units. y
            // is subtracted, so a positive sine moves toward smaller y, and deltaY is adjusted to
            // match.
            int przesuniecieX = (predkoscX * intervalTime) >> 20;
            int przesuniecieY = (predkoscY * intervalTime) >> 20;
            xTemp += przesuniecieX;
            yTemp -= przesuniecieY;
            if (sprawdzX) {
                deltaX -= przesuniecieX;
                // Passing is detected by sign, not by distance, so an overshoot in one large step
                // still counts. The overshoot is kept, and the next offset is measured from the
                // actual position.
                if (deltaX * znak > 0) {
                    lotDoPrzodu = false;
                }
            } else {
                deltaY += przesuniecieY;
                if (deltaY * znak > 0) {
                    lotDoPrzodu = false;
                }
            }
            if (lotDoPrzodu == false) {
                // The point after the last wraps to 0, closing the route. The new velocity is
                // ready, but the position stays frozen until the turning branch aligns kat.
                nastepnyPunkt = (nastepnyPunkt + 1) % liczbaPunktow;
                deltaX = (tablicaX[nastepnyPunkt] << 8) - xTemp;
                deltaY = (tablicaY[nastepnyPunkt] << 8) - yTemp;
                katDocelowy = math.Math.arcTg(deltaX, deltaY);
                predkoscX = math.Math.cos(katDocelowy) * predkosc;
                predkoscY = math.Math.sin(katDocelowy) * predkosc;
                if (katDocelowy > 45 && katDocelowy < 135) {
                    sprawdzX = false;
                    znak = 1;
                } else if (katDocelowy > 225 && katDocelowy < 315) {
                    sprawdzX = false;
                    znak = -1;
                } else if (katDocelowy >= 135 && katDocelowy <= 225) {
                    sprawdzX = true;
                    znak = 1;
                } else {
                    sprawdzX = true;
                    znak = -1;
                }
            }
        }
        else {
            // obrot w strone nastepnego punktu krotsza droga
            int roznicaKatow = katDocelowy - kat;
            // Folding the difference into the range -180..180 picks the shorter turn. For example,
            // target 10 with kat 350 gives -340, which folds to 20, so kat rises by 20 rather than
            // falling by 340.
            if (roznicaKatow > 180) {
                roznicaKatow -= 360;
            }
            if (roznicaKatow < -180) {
                roznicaKatow += 360;
            }
            if (roznicaKatow >= 0) {
                // The turn per frame is zwrotnosc times elapsed ms divided by 16. For example,
                // zwrotnosc 2 over 40 ms gives 5 degrees. A remaining difference within one step
                // snaps exactly onto the target.
                int zmianaKata = (zwrotnosc * intervalTime) >> 4;
                if (roznicaKatow <= zmianaKata)
                {
                    kat = katDocelowy;
                    lotDoPrzodu = true;
                } else {
                    kat += zmianaKata;
                }
            } else if (roznicaKatow < 0) {
                int zmianaKata = (zwrotnosc * intervalTime) >> 4;
                if (roznicaKatow >= -zmianaKata)
                {
                    kat = katDocelowy;
                    lotDoPrzodu = true;
                } else {
                    kat -= zmianaKata;
                }
            }
        }
        // The integer coordinates are refreshed every frame, including while turning, because
        // ustawPolozenie launches missiles from x and y.
        x = xTemp >> 8;
        y = yTemp >> 8;
    }

}

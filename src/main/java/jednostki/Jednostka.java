/*
 * Tracks a unit's position, heading, height and life cycle: trafienieRakieta puts an intact unit
 * into the exploding state, and ustawStanJednostki, called each frame, advances the explosion by
 * elapsed time and then waits until the unit's missiles are gone before marking it for removal.
 */
package jednostki;



public class Jednostka {

    public int x,  y,  kat,  wysokosc;

    public final static byte OK = 1;
    public final static byte NISZCZONA = -1;
    public final static byte ZNISZCZONA = -2;
    public final static byte DO_USUNIECIA = -3;

    public byte stanJednostki = OK;

    public byte klatkaWybuchu;
    public int czasWybuchu;
    public final static int liczbaKlatekWybuchu = 5;
    public final static int minimalnaPrzerwaPoWystrzale = 2000;
    public final static int promienKolizjiK = 1024;

    public Jednostka(int x, int y, int wys) {
        this.x = x;
        this.y = y;
        wysokosc = wys;
    }

    /**
     * Takes the frame's elapsed milliseconds and the count of the unit's missiles still held.
     * Units in the OK or DO_USUNIECIA state are left unchanged.
     */
    public void ustawStanJednostki(int intervalTime, int liczbaRakiet) {
        if (stanJednostki == NISZCZONA) {
            czasWybuchu += intervalTime;
            // jedna klatka wybuchu co 128 ms
            klatkaWybuchu = (byte) (czasWybuchu >> 7);
            // Frames 0 to liczbaKlatekWybuchu (5) are shown, six in all, before ZNISZCZONA is
            // set.
            if (klatkaWybuchu > liczbaKlatekWybuchu) {
                stanJednostki = ZNISZCZONA;
            }
        } else if (stanJednostki == ZNISZCZONA) {
            // jednostke mozna usunac dopiero, gdy nie ma juz jej rakiet
            if (liczbaRakiet == 0) {
                stanJednostki = DO_USUNIECIA;
            }
        }
    }

    /**
     * Only an intact unit reacts, so a second hit during the explosion does not restart it.
     */
    public void trafienieRakieta() {
        if (stanJednostki == OK) {
            stanJednostki = NISZCZONA;
            klatkaWybuchu = 0;
            czasWybuchu = 0;
        }
    }
}

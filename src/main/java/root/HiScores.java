/*
 * Keeps the top three scores for each campaign difficulty level and each mission, and stores them
 * in RMS as one byte record named "HiScores". The constructor resets the static selection that
 * zwrocWynikiString reads, then loads the record. sprawdzWynik inserts a score into a row kept
 * highest first and saves the whole table whenever the score places. In the record, all campaign
 * rows come first and then all mission rows, with each score as two bytes, high byte first.
 */
package root;

public class HiScores {
    
    /**
     * A value of 0 makes zwrocWynikiString read the mission rows; any other value makes it read
     * the campaign rows.
     */
    public static int nrWyboru;
    public static int wybranaKampania;
    public static int wybranaMisja;
    public static String[] difficultyString = Texts.DIFFICULTY_STRINGS;
    final public static int liczbaWynikow = 3;
    final public static int liczbaWynikowRazy2 = liczbaWynikow * 2;
    
    /**
     * Field initializers run before this body, so the score arrays already exist when
     * wczytajHiScores fills them.
     */
    public HiScores() {
        nrWyboru = 0;//0 - misje, 1 - kampania
        wybranaKampania = 1;
        wybranaMisja = 0;
        wczytajHiScores();
    }
    public short[][] wynikiKampania = new short[MyCanvas.liczbaPoziomowTrudnosci][liczbaWynikow];
    public short[][] wynikiMisja = new short[MyCanvas.liczbaMisji][liczbaWynikow];
    /**
     * Record length in bytes: (levels + missions) * 3 scores * 2 bytes.
     */
    int liczbaWszystkichWynikow = MyCanvas.liczbaPoziomowTrudnosci * liczbaWynikowRazy2 + MyCanvas.liczbaMisji * liczbaWynikowRazy2; //*2 dlatego ze short.

    public void wczytajHiScores() {
        byte[] odczyt = Util.loadBytesFromRMS("HiScores");
        int pol = 0; //bo short to 2 bajty
        // A missing record, or one of another length, is replaced by zeroes and written back, so
        // the loops below never read past its end.
        if (odczyt == null || odczyt.length != liczbaWszystkichWynikow) {
            wyczyscHiScores();
        } else {
            for (int poziom = 0; poziom < MyCanvas.liczbaPoziomowTrudnosci; poziom++) {
                for (int i = 0; i < liczbaWynikow; i++) {
                    wynikiKampania[poziom][i] = bytesToShort(odczyt[pol], odczyt[pol + 1]);
                    pol += 2;
                }
            }
            for (int misja = 0; misja < MyCanvas.liczbaMisji; misja++) {
                for (int i = 0; i < liczbaWynikow; i++) {
                    wynikiMisja[misja][i] = bytesToShort(odczyt[pol], odczyt[pol + 1]);
                    pol += 2;
                }
            }
        }
    }

    /**
     * Writes indices 0 to 2 of each row in the order wczytajHiScores reads them, so the layout
     * relies on liczbaWynikow being 3.
     */
    public void zapiszHiScores() {
        /**
         * Zapisuje najlepsze wyniki w RMS.
         */

        byte[] zapis = new byte[liczbaWszystkichWynikow];
        int pol = 0; //bo short to 2 bajty
        for (int poziom = 0; poziom < MyCanvas.liczbaPoziomowTrudnosci; poziom++) {
            zapis[pol++] = (byte) ((wynikiKampania[poziom][0] & 0xFF00) >> 8);
            zapis[pol++] = (byte) (wynikiKampania[poziom][0] & 0xFF);
            zapis[pol++] = (byte) ((wynikiKampania[poziom][1] & 0xFF00) >> 8);
            zapis[pol++] = (byte) (wynikiKampania[poziom][1] & 0xFF);
            zapis[pol++] = (byte) ((wynikiKampania[poziom][2] & 0xFF00) >> 8);
            zapis[pol++] = (byte) (wynikiKampania[poziom][2] & 0xFF);
        }
        for (int misja = 0; misja < MyCanvas.liczbaMisji; misja++) {
            zapis[pol++] = (byte) ((wynikiMisja[misja][0] & 0xFF00) >> 8);
            zapis[pol++] = (byte) (wynikiMisja[misja][0] & 0xFF);
            zapis[pol++] = (byte) ((wynikiMisja[misja][1] & 0xFF00) >> 8);
            zapis[pol++] = (byte) (wynikiMisja[misja][1] & 0xFF);
            zapis[pol++] = (byte) ((wynikiMisja[misja][2] & 0xFF00) >> 8);
            zapis[pol++] = (byte) (wynikiMisja[misja][2] & 0xFF);
        }

        Util.writeBytesToRMS("HiScores", zapis, liczbaWszystkichWynikow);
    }

    /**
     * b1 is the high byte and b2 the low byte; a negative byte is raised by 256 to its unsigned
     * value. Example: b1 = 1 and b2 = (byte) 0xF4 = -12 give 244 + 256 = 500.
     */
    public static short bytesToShort(byte b1, byte b2) {
        /**
         * zamienia dwa bajty na jeden short, kolejnosc jak w funkcji zapiszHiScores()
         */
        short wynik;
        if (b2 < 0) {
            wynik = (short) (b2 + 256);
        } else {
            wynik = b2;
        }
        if (b1 < 0) {
            wynik += (b1 + 256) << 8;
        } else {
            wynik += b1 << 8;
        }
        return wynik;
    }

    /**
     * The loop walks up from the last slot. Each entry below liczbaPunktow moves down one place,
     * the old last score drops out, and the new score takes the freed slot; a tie stays below the
     * existing score. Example: [500, 300, 100] with 350 becomes [500, 350, 300] and returns 2. A
     * score not above the last entry returns -1 and nothing is saved. pozycja is the difficulty
     * index for campaigns and the mission index otherwise.
     */
    public int sprawdzWynik(boolean wynikKampania, int pozycja, int liczbaPunktow) {
        /**
         * Sprawdza, czy przekazany przez parametr rezultat znajduje się na
         * "liscie najlepszych wynikow". Wartość zwracana to pozycja punktacji w
         * tabeli (drugie miejsce zwroci 2). Jeśli wynik jest rowny -1, to nie
         * znajduje się w tabeli.
         */
        int biezacaPozycja;
        short[] wynikiStare;
        if (wynikKampania) {
            wynikiStare = this.wynikiKampania[pozycja];
        } else {
            wynikiStare = this.wynikiMisja[pozycja];
        }
        //sprawdza, czy znajduje się w tabeli i zamienia pasujące
        for (biezacaPozycja = liczbaWynikow; biezacaPozycja > 0; biezacaPozycja--) {
            if (wynikiStare[biezacaPozycja - 1] < liczbaPunktow) {
                if (biezacaPozycja != liczbaWynikow) {
                    wynikiStare[biezacaPozycja] = wynikiStare[biezacaPozycja - 1];
                }
                wynikiStare[biezacaPozycja - 1] = (short) liczbaPunktow;
            } else {
                break;
            }
        }
        if (biezacaPozycja == liczbaWynikow) {
            return -1;
        } else {
            zapiszHiScores();
            return biezacaPozycja + 1;
        }
    }

    public void wyczyscHiScores() {
        for (int i = 0; i < MyCanvas.liczbaPoziomowTrudnosci; i++) {
            for (int j = 0; j < liczbaWynikow; j++) {
                wynikiKampania[i][j] = 0;
            }
        }
        for (int i = 0; i < MyCanvas.liczbaMisji; i++) {
            for (int j = 0; j < liczbaWynikow; j++) {
                wynikiMisja[i][j] = 0;
            }
        }
        zapiszHiScores();
    }
    
    /**
     * Lists the selected row's three scores, one per line.
     */
    public String zwrocWynikiString() {
        if( nrWyboru == 0 ) {
            return "" + wynikiMisja[wybranaMisja][0] + Texts.POINTS + "\n" + wynikiMisja[wybranaMisja][1] 
                    + Texts.POINTS + "\n" + wynikiMisja[wybranaMisja][2] + Texts.POINTS;
        }
        else
            return "" + wynikiKampania[wybranaKampania][0] + Texts.POINTS + "\n" 
                + wynikiKampania[wybranaKampania][1] + Texts.POINTS + "\n" + wynikiKampania[wybranaKampania][2] + Texts.POINTS;
    }
}

/*
 * Builds lookup tables of sine, cosine and tangent for whole degrees, scaled by 1024, plus an
 * inverse-tangent table, and answers angle queries from them. The constructor must run first, and
 * in its order: the 360-entry tables are mirrored out of the quarter-wave sinTablica, and
 * przygotujArcTg then reads them through tg. arcTg folds any direction into an octant so its table
 * index stays within 0..256, while log stands apart from the tables.
 */
package math;

public class Math
{
    int precyzjaWartosci;
    
    //tablica wartoœci funkcji sin(kat) z przedzia³u 0-90 stopni
    //wartoœci zosta³y pomno¿one przez 1024
    public static short[] sinTablica = {
        0,17,36,53,72,89,108,125,142,160,178,196,213,230,248,265,283,299,316,334,350,
        366,384,400,417,433,448,465,480,495,512,527,543,558,572,588,602,616,631,644,
        658,672,685,698,712,724,736,748,761,773,784,795,807,818,828,838,849,859,868,
        877,887,896,904,912,920,928,935,942,949,956,962,968,974,979,984,989,993,997,
        1001,1005,1008,1012,1014,1017,1019,1020,1022,1023,1023,1024,1024
    };
    
    public static short[] arcTgTablica = new short[257];
    
    /**
     * Null until a Math is constructed, so sin, cos and tg need an instance created first.
     */
    public static short[] sin360;
    public static short[] cos360;
    public static int[] tg360;
    
    /** Creates a new instance of Math */
    public Math()
    {
        stworzTablice360();
        przygotujArcTg();
    }
    
    private static void stworzTablice360()
    {
        sin360 = new short[360];
        cos360 = new short[360];
        tg360 = new int[360];
        for (int kat = 0; kat < 360; kat++)
        {
            int sin = sinPomocniczy(kat);
            int cos = cosPomocniczy(kat);
            int tg;
            // Cosine is 0 at 90 and 270 degrees, so the sine is only scaled instead of divided,
            // giving 1048576 and -1048576.
            if (cos == 0)
                tg = sin << 10;
            else
                tg = (sin << 10) / cos;
            
            sin360[kat] = (short)sin;
            cos360[kat] = (short)cos;
            tg360[kat] = tg;
        }
    }
    
    /**
     * Tworzy tablice katow dla arcTg: indeks to tangens pomnozony przez 256, wartosc to kat
     */
    public static void przygotujArcTg()
    {
        short obecnyKat = 0;
        int wartosc = tg(0);
        for(int i = 0; i <= 256; i++)
        {
            // Shifting right by 2 turns the 1024 scale of tg into the 256 scale of the index:
            // tg(1) = 17 gives 4, so indices 1 to 4 map to 1 degree. The angle rises by at most
            // one degree per index, and tg(45) = 1024 lands on index 256.
            if (wartosc < i)
            {
                obecnyKat ++;
                wartosc = tg(obecnyKat) >> 2;
            }
            arcTgTablica[i] = obecnyKat;
        }
    }
    
    /**
     * Funkcja sinus z zakresu 0 - 360 stopni.
     * Wartoœæ zwracana jest pomno¿ona przez 1024
     */
    public static int sin(int kat)
    {
        // Negative angles gain whole turns first, so -370 becomes -10 and then 350.
        while (kat < 0)
        {
            kat += 360;
        }
        kat = kat % 360;
        return sin360[kat];
    }
    
    /**
     * Funkcja cosinus z zakresu 0 - 360 stopni.
     * Wartoœæ zwracana jest pomno¿ona przez 1024
     */
    public static int cos(int kat)
    {
        while (kat < 0)
        {
            kat += 360;
        }
        kat = kat % 360;
        return cos360[kat];
    }
    
    /**
     * Funkcja tangens z zakresu 0 - 360 stopni.
     * Wartoœæ zwracana jest pomno¿ona przez 1024
     */
    public static int tg(int kat)
    {
        while (kat < 0)
        {
            kat += 360;
        }
        kat = kat % 360;
       return tg360[kat];
    }
    
    private static int sinPomocniczy(int kat)
    {
        // Mirrors the quarter table per quadrant: 300 degrees reads -sinTablica[60] and 200 reads
        // -sinTablica[20].
        if (kat > 270)
            return -sinTablica[90 - (kat - 270)];
        else if (kat > 180)
            return -sinTablica[kat - 180];
        else if (kat > 90)
            return sinTablica[90 - (kat - 90)];
        else
            return sinTablica[kat];
    }
    
    private static int cosPomocniczy(int kat)
    {
        // Reads the complementary angle from the same table: 120 degrees gives -sinTablica[30].
        if (kat > 270)
            return sinTablica[kat - 270];
        else if (kat > 180)
            return -sinTablica[90 - (kat - 180)];
        else if (kat > 90)
            return -sinTablica[kat - 90];
        else
            return sinTablica[90 - kat];
    }
    /**
     * Zwraca k¹t w jednostkach z przedzia³u 0 - 360 stopni.
     */
    public static int arcTg (int deltaX, int deltaY)
    {
        if ((deltaX == 0) && (deltaY == 0))
            return 0;
        int kat;
        // Y grows downward here: a negative deltaY gives 0..180, so (0,-5) yields 90 and (-5,0)
        // yields 180.
        if (deltaY <= 0) // kat jest dodatni
        {
            if (deltaX > 0)
            {
                // The smaller magnitude is divided by the larger so the index stays within 0..256;
                // (10,-5) reads arcTgTablica[128].
                if (deltaX >= -deltaY)
                    kat = arcTgTablica[(-deltaY << 8) / deltaX];
                else
                    kat = 90 - arcTgTablica[(deltaX << 8) / (-deltaY)];
            }
            else
            {
                if (deltaX <= deltaY)
                    kat = 180 - arcTgTablica[(deltaY << 8) / deltaX];
                else
                    kat = 90 + arcTgTablica[(deltaX << 8) / deltaY];
            }
        }
        else // kat jest ujemny
        {
            if (deltaX >= 0)
            {
                if (deltaX > deltaY)
                    kat = 360 - arcTgTablica[(deltaY << 8) / deltaX];
                else
                    kat = 270 + arcTgTablica[(deltaX << 8) / deltaY];
            }
            else
            {
                if (-deltaX >= deltaY)
                    kat = 180 + arcTgTablica[(deltaY << 8) / (-deltaX)];
                else
                    kat = 270 - arcTgTablica[(-deltaX << 8) / deltaY];
            }
        }
        // (1000,1) gives 360 - arcTgTablica[0] = 360, which is folded to 0.
        if (kat == 360)
            kat = 0;
        return kat;
    }
    
    /**
     * Returns the exponent only for an exact power of two: 8 gives 3, 6 gives -1, and both 0 and 1
     * give 0.
     */
    public static int log(int liczba)
    {
        if (liczba == 0)
            return 0;
        int potega = 0;
        //szukam potegi dwojki rownej liczbie
        int maska = 1;
        while((potega < 32)&&(liczba != maska))
        {
            maska = maska << 1;
            potega++;
        }
        if (potega == 32)
            return (-1);
        else
            return potega;
    }
}

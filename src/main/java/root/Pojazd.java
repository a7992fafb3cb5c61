package root;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.GameCanvas;

import jednostki.Jednostka;
import jednostki.Pocisk;

import world.Rozklad;
import world.TerrainTileMap;
import world.Tile;
import world.Trasa;

/**
 * Ta klasa opisuje pojazd gracza.
 */
public class Pojazd
{
  /**
   * Upper limit, in milliseconds, for one frame's time step. It keeps a long pause from turning
   * into one huge move.
   */
  public static final int MAX_INTERVAL_TIME = 200; // ms

  public int
    // wspolrzedne pojazdu w zapisie stalopozycyjnym (16 bitow czesci ulamkowej)
    xPojazdu, yPojazdu,

    // wspolrzedne pojazdu wyrazone w pikselach
    xPojazduP, yPojazduP,

    // wspolrzedne kafelka, na ktorym znajduje sie pojazd
    kafelX, kafelY,

    // wspolrzedne pojazdu po przemieszczeniu okreslone na podstawie detekcji kolizji
    xPojazduTemp, yPojazduTemp,

    // pelna maska dla wspolrzednych
    maskaX, maskaY,

    // wysokosc pojazdu
    wysokosc,

    // kierunek pojazdu w zapisie stalopozycyjnym
    katPoziom,

    // nachylenie pojazdu wzgledem osi pionowej
    katPion,

    // kierunek pojazdu w stopniach [0-359]
    katPoziomP,

    staryKatPoziomP,

    // kat, w ktorym porusza sie pojazd
    katPoruszania, 

    // pomocniczy kat, w ktorym porusza sie pojazd
    // uzywany w detekcjach kolizji
    katPoruszaniaTemp, 

    predkosc, 

    // predkosc pojazdu podzielona na wspolrzedne x i y
    predkoscX, predkoscY, 

    // kat skretu pojazdu
    skret,

    skretWidoczny,

    // moc silnika; ujemna oznacza ruch do tylu
    mocPojazdu;

  public int 
    // jak szybko przyspiesza pojazd
    przyrostMocy, 

    // jak szybko zmniejsza sie moc pojazdu
    zmniejszenieMocy, 

    // najwieksza i najmniejsza moc pojazdu
    mocMax, 
    mocMin, 

    // jak szybko zmienia sie skret
    przyrostSkretu, 

    // szybkosc powrotu skretu do zera, gdy nie sterujemy
    powrotSkretu, 

    // najwiekszy i najmniejszy dopuszczalny kat skretu
    skretMax, skretMin, 

    // losowa wartosc znoszenia pojazdu
    znoszenie;

  /**
   * Static, so every instance shares it. ustawParametryPojazdu overwrites it from the route each
   * time a vehicle is set up.
   */
  public static int wysokoscStandardowaPojazdu;

  // stan paliwa, stan maksymalny i ilosc paliwa, ktora uzupelnia jedna beczka
  int paliwo = 65536, paliwoMax = 65536, przyrostPaliwa = 24576;

  // zuzycie paliwa dla kazdego stanu systemu paliwa
  int[] zuzyciePaliwa = {1024, 1280, 1536};

  // liczba punktow sprawdzanych podczas detekcji kolizji
  int liczbaPunktowDetekcji;

  // kolejne punkty detekcji wzgledem pojazdu
  int[] yPunktuDetekcji, xPunktuDetekcji, wysokoscPunktuDetekcji;

  // x, y punktow detekcji obrocone o kat poruszania
  int[] xPunktuDetekcjiKat, yPunktuDetekcjiKat;

  // poziom kolizji dla kazdego punktu
  int[] poziomKolizji;

  /**
   * Allocated alongside the other detection arrays, one entry per detection point.
   */
  int[] zniszczenia;

  // kwadrat promienia detekcji
  final public static int promienDetekcjiKwadrat = 384;

  // czasy potrzebne do wyliczenia czasu pomiedzy klatkami
  public long newPeriodTime, periodTime;

  // czas jaki uplynal od ostatniej klatki, ograniczony do MAX_INTERVAL_TIME
  public int intervalPeriodTime;

  // stan kazdego klawisza: 0 - nie wcisniety, 1 - wcisniety, 2 - przytrzymany, 3 - puszczony
  public int[] stanKlawisza = new int[11];

  // czas wcisniecia kazdego z klawiszy w biezacej klatce
  public int[] czasKlawisza = new int[11];

  // tablica na momenty wcisniecia i puszczenia kazdego klawisza
  public long[] momentWcisnieciaKlawisza = new long[11],  momentPuszczeniaKlawisza = new long[11];

  // czas wcisniecia na skret - prawo lub lewo; lewo to wartosc ujemna
  // oraz czas wcisniecia na przyspieszenie lub hamowanie
  public int czasSkretu, czasPrzyspieszania;

  // dystans do celu
  public static int odlegloscCel;

  // czy pojazd jest zniszczony
  public boolean zniszczony;

  public boolean isStrafeLeft;
  public boolean isStrafeRight = false;

  public MyCanvas canvas;
  public TerrainTileMap mapa;

  // wysokosc uzywana przy stopniowym wznoszeniu sie pojazdu oraz przy opadaniu
  // po braku paliwa, koncu czasu lub zniszczeniu
  int wysokoscBrakuPaliwa;

  /**
   * Tworzy nowy pojazd
   * @param canv glowne plotno gry
   * @param poziomTrudnosci poziom trudnosci 0..3
   */
  public Pojazd(MyCanvas canv, int poziomTrudnosci)
  {
    // The map must be set before the masks below are computed, since they read its size.
    canvas = canv;
    mapa = canvas.mapa;

    // obliczenia dla maski pelnej mapy
    maskaX = (canvas.mapa.mapWidth << 21) - 1;
    // The mask wraps coordinates only when mapWidth << 21 and mapHeight << 21 are powers of two. A
    // large map size can overflow the shift.
    maskaY = (canvas.mapa.mapHeight << 21) - 1;

    // Any exception here leaves the rest of the set-up steps unrun, and nothing reports it.
    try
    {
      int xStartu = canvas.trasa.xStartu;
      int yStartu = canvas.trasa.yStartu;

      // The start heading is taken from the vector between the start point and the direction
      // point.
      int i = canvas.trasa.xKierunkuStartu - xStartu;
      int kat = math.Math.arcTg(i, canvas.trasa.yKierunkuStartu - yStartu);

      // The position and angle are passed shifted to 16.16 fixed point, which is the format
      // ustawPoczatek expects.
      ustawPoczatek(1, xStartu << 16,
        yStartu << 16,
        wysokoscStandardowaPojazdu, kat << 16, 0);

      // This must follow ustawPoczatek: naprawPojazd resets wysokoscBrakuPaliwa to 40 and power to
      // 0, overriding the values just set.
      naprawPojazd();
      ustawParametryPoziomuTrudnosci(poziomTrudnosci);
    }
    catch (Exception e) 
    { 
    }
  }

  /**
   * Ustawia startowe wartosci pojazdu
   * @param kat kat startowy pojazdu
   */
  public void ustawPoczatek(int rodzajPojazdu, int x, int y, int wys, int kat, int moc)
  {
  	// The rocket count is static and shared, so it is reset from the route on every start.
  	liczbaRakiet = canvas.trasa.liczbaRakietPoziom;

    // This resets the frame clock, so the first interval is measured from the start rather than
    // from an old frame.
    periodTime = System.currentTimeMillis();

    zniszczony = false;

    wysokoscBrakuPaliwa = wys;

    ustawParametryPojazdu(rodzajPojazdu);
    wyliczPunktyDetekcji();

    wyzerujKlawisze();

    // maska zawija wspolrzedne, zeby nie wystawac poza mape
    xPojazdu = x & maskaX;
    yPojazdu = y & maskaY;

    // These are the integer pixel parts of the 16.16 coordinates.
    xPojazduP = xPojazdu >> 16;
    yPojazduP = yPojazdu >> 16;

    wysokosc = wys;

    // przypisuje katy
    katPoziom = kat;
    katPoziomP = kat >> 16;

    // kat poruszania na poczatku jest rowny katowi pojazdu
    katPoruszania = kat;

    // Java's % keeps the sign, so negative angles are moved up into 0..359.
    katPoziomP %= 360;
    if (katPoziomP < 0) katPoziomP += 360;

    mocPojazdu = moc;
    skret = 0;

    katPion = 0;
  }
  
  public void ustawPoczatekTutoriala()
  {
      // These states are set directly, without going through zmienStanSystemu, so no cockpit
      // change flags are raised.
      stanSystemu[SYSTEM_PALIWA] = KRYTYCZNY;
      stanSystemu[SYSTEM_UZBROJENIA] = USZKODZONY;
      stanPojazdu[LEWO] = USZKODZONY;
      stanPojazdu[TYL] = KRYTYCZNY;
      
      paliwo = paliwoMax * 2 / 3;
      xPojazduP = 696;
      yPojazduP = 1848;
      // The pixel position is authoritative here, and the fixed-point coordinates are rebuilt from
      // it.
      xPojazdu = xPojazduP << 16;
      yPojazdu = yPojazduP << 16;
      
      katPoziomP = 45;
      katPoziom = katPoziomP << 16;
  }

  public void wyzerujKlawisze()
  {
    // This clears all 11 key slots. nextStep only clears slots 0..9.
    for (int i = 0; i < 11; i++)
    {
      stanKlawisza[i] = 0;
      czasKlawisza[i] = 0;
    }
  }

  /**
   * Ustawia parametry jazdy dla danego rodzaju pojazdu
   */
  public void ustawParametryPojazdu(int rodzajPojazdu)
  {
    switch (rodzajPojazdu)
    {
      case 1:
        przyrostMocy = 1536;
        zmniejszenieMocy = 2560;
        mocMax = 24576;
        mocMin = -10240;
        wysokoscStandardowaPojazdu = canvas.trasa.wysokoscPojazdu;
        przyrostSkretu = 3328;
        powrotSkretu = 1536;
        skretMax = 40 << 16;
        skretMin = -skretMax;
        znoszenie = Util.randomWithMinus(768);
        break;
    }
  }

  /**
   * When true, the next nextStep call only clears the flag and skips movement for that frame.
   */
  public boolean wyzerujKlawisze = true;
  boolean wystrzelicPocisk;

  public void keyPressed(int keyCode)
  {
    switch (keyCode)
    {
      case Canvas.KEY_NUM1:
        isStrafeLeft = true;
        break;

      case Canvas.KEY_NUM3:
        isStrafeRight = true;
        break;
    }
  }

  public void keyReleased(int keyCode)
  {
    switch (keyCode)
    {
      case Canvas.KEY_NUM1:
        isStrafeLeft = false;
        break;

      case Canvas.KEY_NUM3:
        isStrafeRight = false;
        break;
    }
  }

  /**
   * Przesuwa pojazd wg stanu klawiatury
   */
  public void nextStep(int keyStates)
  {
    // Slots 0..9 are cleared every frame, so a held key must be reported again by keyStates each
    // frame.
    for (int i = 0; i < 10; i++)
    {
      stanKlawisza[i] = 0;
    }

    // pierwsza klatka po wyzerowaniu klawiszy jest pomijana
    if (wyzerujKlawisze)
    {
      wyzerujKlawisze = false;
      return;
    }

    // ustawia wszystkie wcisniete klawisze jako przytrzymane
    if ((keyStates & GameCanvas.UP_PRESSED) != 0) stanKlawisza[2] = 2;
    if ((keyStates & GameCanvas.LEFT_PRESSED) != 0) stanKlawisza[4] = 2;
    if ((keyStates & GameCanvas.RIGHT_PRESSED) != 0) stanKlawisza[6] = 2;
    if ((keyStates & GameCanvas.DOWN_PRESSED) != 0) stanKlawisza[8] = 2;
    if ((keyStates & GameCanvas.FIRE_PRESSED) != 0)
    {
      stanKlawisza[5] = 2;
      // The shot is only queued here. wyliczStanPojazdu fires it at the end of the frame.
      wystrzelicPocisk = true;
    }

    // a teraz dokonywane sa wszystkie zmiany
    try
    {
      wyliczStanPojazdu();
    	przemiescRakiety();
    }
    catch (Exception e)
    {
      Util.critical(e, "Blad pojazdu");
    }
  }

  /**
   * Odpowiednik nextStep dla tutoriala
   */
  public void nextStepTutorial()
  {
    wysokosc = wysokoscStandardowaPojazdu;
    
    odlegloscCel = canvas.trasa.sprawdzCel(xPojazduP, yPojazduP);
    
    if (wysokoscBrakuPaliwa < wysokosc)
    {
      wysokoscBrakuPaliwa += 5;
      wysokosc = wysokoscBrakuPaliwa;
    }
  }

  /**
   * Wylicza czasy klawiatury, tzn. ile czasu byla wcisnieta przez gracza
   */
  public void wyliczCzasyKlawiszy()
  {
    newPeriodTime = System.currentTimeMillis();

    // The step is clamped to 1..200 ms. A zero step could stall motion, and a long pause cannot
    // produce a giant jump.
    intervalPeriodTime = (int)  (newPeriodTime - periodTime);

    if (intervalPeriodTime > MAX_INTERVAL_TIME) intervalPeriodTime = MAX_INTERVAL_TIME;
    if (intervalPeriodTime < 1) intervalPeriodTime = 1;

    for (int key = 0; key <= 10; key++)
    {
      switch (stanKlawisza[key])
      {
        // klawisz nie wcisniety
        case 0:
          czasKlawisza[key] = 0;
          break;

        // klawisz wlasnie wcisniety - liczymy czas od momentu wcisniecia
        case 1:
          // A key pressed during the frame counts only the time since it was pressed, and from
          // then on it is treated as held.
          czasKlawisza[key] = (int) (newPeriodTime - momentWcisnieciaKlawisza[key]);
          stanKlawisza[key] = 2;
          break;

        // klawisz przytrzymany - liczymy caly czas klatki
        case 2:
          czasKlawisza[key] = intervalPeriodTime;
          break;

        // klawisz puszczony - liczymy czas do momentu puszczenia i ustawiamy stan na nie wcisniety
        case 3:
          // A released key counts the time from the frame start to the release, then returns to
          // state 0.
          czasKlawisza[key] = (int) (momentPuszczeniaKlawisza[key] - periodTime);
          stanKlawisza[key] = 0;
          break;
      } // koniec switch
    }

    // Positive means accelerate, negative means brake. Keys 1, 3, 7 and 9 each also take part in
    // the turn sum below.
    czasPrzyspieszania = czasKlawisza[10] + czasKlawisza[1] +
      czasKlawisza[2] + czasKlawisza[3] -
      (czasKlawisza[0] + czasKlawisza[7] +
       czasKlawisza[8] + czasKlawisza[9]);

    // Right turns are positive and left turns negative. The clamp keeps the turn input within one
    // frame's time.
    czasSkretu = czasKlawisza[3] + czasKlawisza[6] + czasKlawisza[9] -
      (czasKlawisza[1] + czasKlawisza[4] + czasKlawisza[7]);

    // skret nie moze byc wiekszy niz czas klatki
    if (czasSkretu > intervalPeriodTime) czasSkretu = intervalPeriodTime;
    if (czasSkretu < -intervalPeriodTime) czasSkretu = -intervalPeriodTime;

    // The next frame's interval is measured from now.
    periodTime = newPeriodTime;
  }

  int kolizjaDrzewa = 0;

  /**
   * Bada czasy klawiszy i wylicza dla nich stan pojazdu
   */
  public void wyliczStanPojazdu()
  {
    // wyliczamy czasy komend
    wyliczCzasyKlawiszy();

    // jezeli nie skrecamy, skret wraca do zera
    if (czasSkretu == 0)
    {
      // prawo
      if (skret > 0)
      {
        // Example with 20 ms: 20 * 1536 = 30720 per frame, about 0.47 degree of steering angle in
        // 16.16.
        skret -= intervalPeriodTime * powrotSkretu;
        if (skret < 0) skret = 0;
      }

      // lewo
      else if (skret < 0)
      {
        skret += intervalPeriodTime * powrotSkretu;
        if (skret > 0) skret = 0;
      }
    }

    // uszkodzony system sterow zmniejsza sile sterowania
    int wspolczynnikSterow = 8 - (stanSystemu[SYSTEM_STEROW] << 1);

    // Example: a 20 ms right turn gives 20 * 3328 * 8 >> 3 = 66560, about 1 degree added to the
    // steering angle.
    skret += (czasSkretu * przyrostSkretu * wspolczynnikSterow) >> 3;

    // uszkodzony wirnik powoduje losowe skrety
    if (stanSystemu[SYSTEM_WIRNIKA] == USZKODZONY) skret += Util.randomWithMinus(5) << 16;

    if (stanSystemu[SYSTEM_WIRNIKA] == KRYTYCZNY) skret += Util.randomWithMinus(7) << 16;

    // ograniczamy skret
    if (skret > skretMax) skret = skretMax;
    if (skret < skretMin) skret = skretMin;

    // po zderzeniu z drzewem pojazd przez chwile nie przyspiesza powyzej 1/4 mocy
    if (czasPrzyspieszania > 0 && (kolizjaDrzewa <= 0 || mocPojazdu <= mocMax >> 2))
    {
      // Example: 20 ms of throttle at full controls gives 20 * 1536 * 8 >> 10 = 240 power units.
      mocPojazdu += (czasPrzyspieszania * przyrostMocy * wspolczynnikSterow) >> 10;
    }
    else if (czasPrzyspieszania < 0)
    {
      mocPojazdu += (czasPrzyspieszania * zmniejszenieMocy * wspolczynnikSterow) >> 10;
    }

    // The tree penalty counts down in milliseconds from 1000.
    if (kolizjaDrzewa > 0) kolizjaDrzewa -= intervalPeriodTime;

    if (mocPojazdu > mocMax) mocPojazdu = mocMax;
    if (mocPojazdu < mocMin) mocPojazdu = mocMin;

    // zmniejszamy paliwo z predkoscia uzalezniona od mocy silnika
    paliwo -= (zuzyciePaliwa[stanSystemu[SYSTEM_PALIWA]] * (8 + 8 * mocPojazdu / mocMax) *intervalPeriodTime) >> 14;

    // obliczamy kat pojazdu
    katPoziom -= (skret * intervalPeriodTime) >> 9;
    katPoziomP = katPoziom >> 16;
    katPoziomP %= 360;
    if (katPoziomP < 0) katPoziomP += 360;

    // The movement angle turns the same amount as the body. The two are drawn together again
    // further down.
    katPoruszania -= (skret * intervalPeriodTime) >> 9;
    katPoruszaniaTemp = katPoruszania;

    // tymczasowa zmiana skretu wygasa po kolizji
    if (tymczasowaZmianaSkretu > 1) tymczasowaZmianaSkretu = -tymczasowaZmianaSkretu + 2;
    else if (tymczasowaZmianaSkretu < -1) tymczasowaZmianaSkretu = -tymczasowaZmianaSkretu - 2;
    else tymczasowaZmianaSkretu = 0;

    // This must run before the position update. It fills xPojazduTemp, yPojazduTemp and the power
    // reduction read below.
    detekcjaKolizji();

    mocPojazdu -= zmniejszenieMocyPojazdu;

    // pojazd pochyla sie w zaleznosci od mocy
    if (mocPojazdu > 0)
    {
      // Forward power tilts the body forward. Full power 24576 << 7 would be 48 degrees, so the
      // tilt is capped at 25 degrees.
      katPion = -(mocPojazdu << 7);

      if (katPion < -25 << 16) katPion = -25 << 16;
    }
    else // mocPojazdu <= 0
    {
      // Reverse tilts back at half the rate. mocMin -10240 << 6 is 10 degrees.
      katPion = -(mocPojazdu << 6);
    }

    wysokosc = wysokoscStandardowaPojazdu;

    // ustawiamy nowe wspolrzedne pojazdu
    xPojazdu = xPojazduTemp;
    // The wrapped coordinates are used for the tile indices. tileWidthLog is used for both axes.
    xPojazdu &= maskaX;
    xPojazduP = xPojazdu >> 16;
    kafelX = xPojazduP >> mapa.tileWidthLog;

    yPojazdu = yPojazduTemp;
    yPojazdu &= maskaY;
    yPojazduP = yPojazdu >> 16;
    kafelY = yPojazduP >> mapa.tileWidthLog;
    
    odlegloscCel = canvas.trasa.sprawdzCel(xPojazduP, yPojazduP);
    
    // brak paliwa, koniec czasu lub zniszczenie - pojazd opada az do ziemi lub wody
    if (paliwo < 0  || Trasa.czasPoziomu < 0 || zniszczony)
    {
      // The vehicle sinks 5 per frame. The game ends once it is within 5 of the terrain or of the
      // water level.
      if (wysokoscBrakuPaliwa < mapa.returnHeight(xPojazduP, yPojazduP) + 5
        || wysokoscBrakuPaliwa < mapa.waterLevel + 5)
      {
        canvas.misja.gameOver();
      }
      else
      {
        wysokoscBrakuPaliwa -= 5;
        wysokosc = wysokoscBrakuPaliwa;
      }

      // These notices are posted every frame while the condition lasts.
      if (paliwo < 0) MyCanvas.wstawInformacje(Texts.OUT_OF_FUEL_STRING, 500, 0, 13434777, true);
      if (Trasa.czasPoziomu < 0) MyCanvas.wstawInformacje(Texts.TIMES_UP_STRING, 500, 0, 13434777, true);
    }
    else if (wysokoscBrakuPaliwa < wysokosc)
    {
      // stopniowe wznoszenie do standardowej wysokosci
      wysokoscBrakuPaliwa += 5;
      wysokosc = wysokoscBrakuPaliwa;
    }

    // The avoidance direction chosen by collision detection becomes the new movement angle.
    katPoruszania = katPoruszaniaTemp;

    Tile tile = mapa.returnTile(kafelX, kafelY);

    // Tree checks are skipped when there is no tile at that position.
    if (tile != null)
    {
      wyliczKolizjeDrzewa(tile);
    }


    // zblizamy do siebie kat poruszania i kat pojazdu
    int intervalKaty = katPoruszania - katPoziom;
    if (intervalKaty != 0)
    {
      // Under 5 degrees apart, the movement angle is pulled halfway toward the body angle and the
      // body takes that value.
      if (intervalKaty > -(5 << 16) && intervalKaty < 5 << 16)
      {
        katPoruszania -= intervalKaty >> 1;
        katPoziom = katPoruszania;
      }
      else if (intervalKaty > -(48 << 16) && intervalKaty < (48 << 16))
      {
        katPoruszania -= intervalKaty >> 2;
        katPoziom += intervalKaty >> 2;
      }
      else if (intervalKaty < 0)
      {
        katPoruszania += 16 << 16;
        katPoziom -= 16 << 16;
      }
      else
      {
        katPoruszania -= 16 << 16;
        katPoziom += 16 << 16;
      }
      
    }

    katPoziomP = katPoziom >> 16;
    katPoziomP %= 360;
    if (katPoziomP < 0) katPoziomP += 360;

    // The shot is fired after the heading is final, so the rocket leaves along the corrected
    // angle.
    if (wystrzelicPocisk) wystrzelPocisk();
    wystrzelicPocisk = false;
  }

  public void wyliczKolizjeDrzewa(Tile tile)
  {
    // The position within the tile is masked to the tile size, so objects in neighbouring tiles
    // are never checked.
    int xPojazduKafel = xPojazduP & mapa.tileWidthMask;
    int yPojazduKafel = yPojazduP & mapa.tileWidthMask;

    Rozklad rozklad = tile.rozklad;
    int liczbaObiektow = rozklad.liczbaObiektow;

    for (int i = 0; i < liczbaObiektow; i++)
    {
      int deltaX = rozklad.polozenieObiektuX[i] - xPojazduKafel;
      int deltaY = rozklad.polozenieObiektuY[i] - yPojazduKafel;

      int odlegloscK = deltaX * deltaX + deltaY * deltaY;
      int odlegloscKolizji = 64;

      // A hit needs a squared distance under 64 (within 8 pixels) and vehicle height above the
      // object's height.
      if (odlegloscK < odlegloscKolizji && wysokosc > rozklad.wysokoscObiektu[i])
      {
        // uderzenie przy duzej mocy zmniejsza moc o polowe
        if (mocPojazdu > mocMax >> 3)
        {
          // Power is halved only when it is above 1/8 of mocMax. This also starts the 1000 ms
          // acceleration penalty.
          mocPojazdu >>= 1;
          kolizjaDrzewa = 1000;
        }

        // odbicie skretu po zderzeniu
        if (tymczasowaZmianaSkretu <= 0)
        {
          tymczasowaZmianaSkretu = 10;
        }
        else
        {
          tymczasowaZmianaSkretu = -10;
        }

        int roznicaKatow = math.Math.arcTg(deltaX, deltaY) - katPoziomP;
        // The bearing difference is wrapped into -180..180 before the side test.
        if (roznicaKatow < -180) roznicaKatow += 360;
        if (roznicaKatow > 180) roznicaKatow -= 360;

        // pojazd odbija od drzewa w zaleznosci od strony uderzenia
        if (roznicaKatow > -90 && roznicaKatow < -15)
        {
          katPoruszania += (int) (((long) (4 * (odlegloscKolizji - odlegloscK)) << 16) * mocPojazdu / mocMax);
        }

        if (roznicaKatow > 15 && roznicaKatow < 90)
        {
          katPoruszania -= (int) (((long) (4 * (odlegloscKolizji - odlegloscK)) << 16) * mocPojazdu / mocMax);
        }
      }
    }
  }

  public int staryKatPoruszania = -1000, staraDetekcjaPod;

  /**
   * Ustawia tablice punktow detekcji obrocona o kat poruszania pojazdu
   */
  public void wyliczPunktyDetekcjiKat()
  {
    // nie obracamy punktow, gdy kat sie nie zmienil
    if (staryKatPoruszania == katPoruszaniaTemp >> 16) return;
    staryKatPoruszania = katPoruszaniaTemp >> 16;

    int cosinus = math.Math.cos(staryKatPoruszania);
    int sinus = math.Math.sin(staryKatPoruszania);

    for (int i = 0; i < liczbaPunktowDetekcji; i++)
    {
      // The >> 10 matches the scale used with math.Math.cos and sin elsewhere in this class.
      xPunktuDetekcjiKat[i] = (xPunktuDetekcji[i] * cosinus + yPunktuDetekcji[i] * sinus) >> 10;
      yPunktuDetekcjiKat[i] = (yPunktuDetekcji[i] * cosinus - xPunktuDetekcji[i] * sinus) >> 10;
    }
  }

  public int tymczasowaZmianaSkretu = 0;
  public int zmniejszenieMocyPojazdu = 0;
  public int maksymalnaZmianaKata;
  int calkowityPoziomKolizji = 0;

  /**
   * Wylicza nowa pozycje pojazdu i sprawdza, czy nie zderza sie on z terenem
   */
  public void detekcjaKolizji()
  {
    // This is the clearance under the vehicle before the move. The slow-movement test below
    // compares against it.
    staraDetekcjaPod = mapa.returnHeight(xPojazdu >> 16,
      yPojazdu >> 16) + 5 - wysokosc;

    katPoruszaniaTemp = katPoruszania;
    zmniejszenieMocyPojazdu = 0;

    // pojazd bez mocy nie przemieszcza sie
    if (mocPojazdu == 0)
    {
      xPojazduTemp = xPojazdu;
      yPojazduTemp = yPojazdu;
      return;
    }
    
    // The strafe handling and displacement formulas here and in the recursive detekcjaKolizji must
    // stay in step.
    int strafe = 0;

    wyliczPunktyDetekcjiKat();

    // strafe zmienia kierunek ruchu o 60 stopni i zwieksza moc
    int zwiekszenieMocyPojazdu = 0;

    if (mocPojazdu > 0)
    {
      if (isStrafeLeft)
      {
        // Strafe adds half of mocMax. In reverse the side is mirrored, so the same key moves the
        // same screen side.
        zwiekszenieMocyPojazdu = mocMax / 2;
        strafe = 60;
      }

      if (isStrafeRight)
      {
        zwiekszenieMocyPojazdu = mocMax / 2;
        strafe = -60;
      }
    }
    else // mocPojazdu <= 0
    {
      if (isStrafeLeft)
      {
        zwiekszenieMocyPojazdu = -mocMax / 2;
        strafe = -60;
      }

      if (isStrafeRight)
      {
        zwiekszenieMocyPojazdu = -mocMax / 2;
        strafe = 60;
      }
    }

    // obliczamy predkoscX i predkoscY
    predkoscX = ((mocPojazdu - zmniejszenieMocyPojazdu + zwiekszenieMocyPojazdu) *
      math.Math.cos((katPoruszaniaTemp >> 16) + strafe)) >> 10;

    predkoscY = ((mocPojazdu - zmniejszenieMocyPojazdu + zwiekszenieMocyPojazdu) *
      math.Math.sin((katPoruszaniaTemp >> 16) + strafe)) >> 10;

    // wstepna pozycja pojazdu po przemieszczeniu
    xPojazduTemp = xPojazdu + ((predkoscX * intervalPeriodTime) >> 2);
    yPojazduTemp = yPojazdu - ((predkoscY * intervalPeriodTime) >> 2);

    // maksymalna zmiana kata przy omijaniu przeszkody zalezy od mocy
    if (mocPojazdu >= mocMax >> 1) maksymalnaZmianaKata = 90 << 16;
    else maksymalnaZmianaKata = (90 * Math.abs(mocPojazdu) / (mocMax >> 1)) << 16;

    // sprawdzamy punkty detekcji z przodu pojazdu
    int katMinimumPrzod = -1;
    int katMaximumPrzod = -1;
    // Only points 0..6 are checked. With 30 degrees between points, i * 30 is the angle of the
    // point along the front half circle.
    int nrPunktuDetekcjiLewo = (liczbaPunktowDetekcji >> 1);
    int calkowityPoziomKolizjiTemp = 0;

    for (int i = 0; i <= nrPunktuDetekcjiLewo; i++)
    {
      int x = (((xPojazduTemp + xPunktuDetekcjiKat[i]) >> 16));
      int y = (((yPojazduTemp + yPunktuDetekcjiKat[i]) >> 16));
      int wysokoscMapa = mapa.returnHeight(x, y);
      poziomKolizji[i] = (wysokoscMapa + wysokoscPunktuDetekcji[i] - wysokosc);

      // wysokosc 128 oznacza koniec mapy
      if (wysokoscMapa == 128)
      {
        canvas.wstawInformacje(Texts.END_OF_MAP_STRING, 500, 0, 13434777, true);
      }

      if (poziomKolizji[i] > 0)
      {
        calkowityPoziomKolizjiTemp += poziomKolizji[i];
        // Min and max record the first and last colliding point. Max stays -1 when only one point
        // hits.
        if (katMinimumPrzod == -1)
        {
          katMinimumPrzod = i * 30;
        }
        else
        {
          katMaximumPrzod = i * 30;
        }
      }
    }

    int detekcjaPod = mapa.returnHeight(xPojazduTemp >> 16, 
      yPojazduTemp >> 16) + 5 - wysokosc;

    // brak kolizji albo powolny ruch, przy ktorym teren pod pojazdem sie nie podnosi
    if (calkowityPoziomKolizjiTemp == 0 && detekcjaPod <= 0 || (mocPojazdu < mocMax >> 3 && detekcjaPod <= staraDetekcjaPod))
    {
      calkowityPoziomKolizji = calkowityPoziomKolizjiTemp;
      return;
    }

    int katZderzenia;

    if (katMaximumPrzod == -1) katZderzenia = katMinimumPrzod;
    else katZderzenia = (katMinimumPrzod + katMaximumPrzod) >> 1;

    // zderzenie z prostopadla sciana - pojazd sie zatrzymuje
    if ((katMinimumPrzod < 60 && katMaximumPrzod > 120) || katZderzenia > 75 && katZderzenia < 105)
    {
      xPojazduTemp = xPojazdu;
      yPojazduTemp = yPojazdu;
      zmniejszenieMocyPojazdu = mocPojazdu;

      katPoruszaniaTemp = katPoruszania;
      canvas.shakeTime = 200;

      // Example: 65536 * 334 >> 13 = 2672, applied to part 0 (PRZOD). wstawUszkodzenia then
      // doubles it.
      wstawUszkodzenia(uszkodzeniaRakieta * 334 >> 13, 0, 0);
      
      return;
    }

    // szukamy kierunku ominiecia przeszkody
    detekcjaKolizji(1, katZderzenia);

    wstawUszkodzenia(uszkodzeniaRakieta * 334 >> 13, 0, 0);
    canvas.shakeTime = 200;
  }

  /**
   * Probuje ominac przeszkode, zmieniajac coraz bardziej kat poruszania i zmniejszajac moc
   */
  public void detekcjaKolizji(int wspolczynnikPoziomuDetekcji, int katKolizji)
  {
    // po zbyt wielu probach pojazd zostaje w miejscu
    if (wspolczynnikPoziomuDetekcji > 9)
    {
      xPojazduTemp = xPojazdu;
      yPojazduTemp = yPojazdu;
      zmniejszenieMocyPojazdu = mocPojazdu;
      return;
    }

    int katSpowolnienia = 90 - katKolizji;

    if (katSpowolnienia < 0) katSpowolnienia = -katSpowolnienia;

    // spowolnienie zalezy od kierunku kolizji
    zmniejszenieMocyPojazdu = (wspolczynnikPoziomuDetekcji * ((50 + ( (90 - katSpowolnienia) * 3)) * mocPojazdu)) >> 11;

    // Each level turns 10 more degrees, up to maksymalnaZmianaKata. A hit at 90 degrees or less
    // turns one way, and more than 90 turns the other.
    int zmianaKata = wspolczynnikPoziomuDetekcji * 10 << 16;
    if (zmianaKata > maksymalnaZmianaKata) zmianaKata = maksymalnaZmianaKata;

    if (katKolizji <= 90)
    {
      katPoruszaniaTemp = katPoruszania + zmianaKata;
      tymczasowaZmianaSkretu = 3 + (wspolczynnikPoziomuDetekcji >> 1);
    }

    if (katKolizji > 90)
    {
      katPoruszaniaTemp = katPoruszania - zmianaKata;
      tymczasowaZmianaSkretu = -3 - (wspolczynnikPoziomuDetekcji >> 1);
    }

    int strafe = 0;

    wyliczPunktyDetekcjiKat();

    int zwiekszenieMocyPojazdu = 0;

    if (mocPojazdu > 0)
    {
      if (isStrafeLeft)
      {
        zwiekszenieMocyPojazdu = mocMax / 2;
        strafe = 60;
      }

      if (isStrafeRight)
      {
        zwiekszenieMocyPojazdu = mocMax / 2;
        strafe = -60;
      }
    }
    else // mocPojazdu <= 0
    {
      if (isStrafeLeft)
      {
        zwiekszenieMocyPojazdu = -mocMax / 2;
        strafe = -60;
      }

      if (isStrafeRight)
      {
        zwiekszenieMocyPojazdu = -mocMax / 2;
        strafe = 60;
      }
    }

    predkoscX = ((mocPojazdu - zmniejszenieMocyPojazdu + zwiekszenieMocyPojazdu) *
      math.Math.cos((katPoruszaniaTemp >> 16) + strafe))
      >> 10;

    predkoscY = ((mocPojazdu - zmniejszenieMocyPojazdu + zwiekszenieMocyPojazdu) *
      math.Math.sin((katPoruszaniaTemp >> 16) + strafe))
      >> 10;

    xPojazduTemp = xPojazdu + ((predkoscX * intervalPeriodTime) >> 2);
    yPojazduTemp = yPojazdu - ((predkoscY * intervalPeriodTime) >> 2);

    int katMinimumPrzod = -1;
    int katMaximumPrzod = -1;
    int nrPunktuDetekcjiLewo = (liczbaPunktowDetekcji >> 1);

    int calkowityPoziomKolizjiTemp = 0;

    for (int i = 0; i <= nrPunktuDetekcjiLewo; i++)
    {
      int x = (((xPojazduTemp + xPunktuDetekcjiKat[i]) >> 16));
      int y = (((yPojazduTemp + yPunktuDetekcjiKat[i]) >> 16));

      poziomKolizji[i] = mapa.returnHeight(x, y) + wysokoscPunktuDetekcji[i] - wysokosc ;

      if (poziomKolizji[i] > 0) calkowityPoziomKolizjiTemp += poziomKolizji[i];

    }

    int detekcjaPod = mapa.returnHeight(xPojazduTemp >> 16, yPojazduTemp >> 16) + 5 - wysokosc;

    // The pass condition is the same as in the first pass. On failure, the next level tries a
    // larger turn.
    if ((calkowityPoziomKolizjiTemp == 0 && detekcjaPod <= 0)
      || (mocPojazdu < mocMax >> 3 && detekcjaPod <= staraDetekcjaPod))
    {
      calkowityPoziomKolizji = calkowityPoziomKolizjiTemp;
      return;
    }

    wspolczynnikPoziomuDetekcji++;
    detekcjaKolizji(wspolczynnikPoziomuDetekcji, katKolizji);
  }

  /**
   * Ustawia domyslne parametry tablicy punktow detekcji
   */
  public void wyliczPunktyDetekcji()
  {
    // Twelve points, one every 30 degrees, starting 90 degrees to the side, so index 6 lies
    // opposite index 0.
    liczbaPunktowDetekcji = 12;

    xPunktuDetekcji = new int[liczbaPunktowDetekcji];
    yPunktuDetekcji = new int[liczbaPunktowDetekcji];

    xPunktuDetekcjiKat = new int[liczbaPunktowDetekcji];
    yPunktuDetekcjiKat = new int[liczbaPunktowDetekcji];
    poziomKolizji = new int[liczbaPunktowDetekcji];
    zniszczenia = new int[liczbaPunktowDetekcji];
    wysokoscPunktuDetekcji = new int[liczbaPunktowDetekcji];

    // The radius is 5 pixels in 16.16. Every point checks terrain up to 40 above the terrain
    // height against the vehicle height.
    int promienDetekcji = 5 << 16;
    int kat = 0;

    int punkt = 0;

    // punkty rozmieszczone co 30 stopni na okregu wokol pojazdu
    for (punkt = 0, kat = 0; punkt < 12; punkt++, kat += 30)
    {
      xPunktuDetekcji[punkt] = promienDetekcji * math.Math.cos(kat - 90) >> 10;

      yPunktuDetekcji[punkt] = -(promienDetekcji * math.Math.sin(kat - 90)) >> 10;

      wysokoscPunktuDetekcji[punkt] = 40;
    }
  }

  Pocisk[] rakiety = new Pocisk[10];
  int nrNastepnegoPocisku = 0;
  int minimalnaPrzerwaPoWystrzale = 800;
  int czasWystrzalu;
  public static int liczbaRakiet = 0;

  public void wystrzelPocisk()
  {
    // Firing is blocked when the weapons system is KRYTYCZNY. When USZKODZONY, the minimum gap
    // doubles from 800 ms to 1600 ms.
    if (liczbaRakiet > 0 && stanSystemu[SYSTEM_UZBROJENIA] <= USZKODZONY)
    {
      // uszkodzony system uzbrojenia wydluza przerwe miedzy wystrzalami
      if (MyCanvas.applicationTime >= czasWystrzalu + (minimalnaPrzerwaPoWystrzale << (stanSystemu[SYSTEM_UZBROJENIA])))
      {
      	liczbaRakiet--;
      	Kokpit.rysowacRakiety = true;
      	czasWystrzalu = MyCanvas.applicationTime;
      	// Ten slots are used as a ring. The eleventh rocket overwrites the oldest slot, even if
      	// that one is still flying.
      	rakiety[nrNastepnegoPocisku++] = new Pocisk(xPojazduP, yPojazduP, katPoziomP, wysokosc - 10, Pocisk.RAKIETA_WLASNA);
      	
      	if (nrNastepnegoPocisku >= 10) nrNastepnegoPocisku = 0;
      }
    }
  }

  public void przemiescRakiety()
  {
    for (int i = 0; i < 10; i++)
    {
      if (rakiety[i] != null)
      {
       rakiety[i].nextStep(intervalPeriodTime);

        // ZNISZCZONA frees the slot. A rocket already NISZCZONA is not made to explode again.
        if (rakiety[i].stanJednostki == Jednostka.ZNISZCZONA)
        {
          rakiety[i] = null;
        }
        else if (rakiety[i].stanJednostki != Jednostka.NISZCZONA
                 && mapa.returnHeight(rakiety[i].x, rakiety[i].y) > rakiety[i].wysokosc - 3)
        {
          rakiety[i].wybuch();
        }
      }
    }
  }
  
  public void wyczyscRakiety()
  {
  	for (int i = 0; i < 10; i++) rakiety[i] = null;
  }

  /**
   * Returns only live rockets, packed into a new array, or null when there are none.
   */
  public Pocisk[] zwrocRakiety()
  {
    Pocisk[] rakiety2 = new Pocisk[10];

    int liczbaRakiet2 = 0;

    for (int i = 0; i < 10; i++)
    {
      if (rakiety[i] != null)
      {
        if (rakiety[i].stanJednostki != Jednostka.ZNISZCZONA)
        {
          rakiety2[liczbaRakiet2] = rakiety[i];
          liczbaRakiet2++;
        }
      }
    }

    if (liczbaRakiet2 == 0) return null;

    Pocisk[] doPrzekazania = new Pocisk[liczbaRakiet2];

    System.arraycopy(rakiety2, 0, doPrzekazania, 0, liczbaRakiet2);

    return doPrzekazania;
  }

  public int wybuchPojazd()
  {
    if (wybuch)
    {
      czasWybuchu += intervalPeriodTime;
      // Each animation frame lasts 128 ms. Starting at 64, frame 5 is reached after 576 ms more,
      // and then the animation stops.
      klatkaWybuchu = (byte)(czasWybuchu >> 7);

      if (klatkaWybuchu >= 5)
      {
        wybuch = false;
        return -1;
      }
      else
      {
        return klatkaWybuchu;
      }
    }
    else
    {
      return -1;
    }
  }

  int uszkodzeniaRakieta = 65536;
  int uszkodzeniaEksplozja = 8192;
  int uszkodzeniaMina = 49152;
  boolean kolizja = false, wybuch = false;
  
  public int
    czasWybuchu = 0,
    klatkaWybuchu = 0,
    promienWybuchu;

  public final static byte
    SYSTEM_WIRNIKA = 0,

    SYSTEM_PALIWA = 1,

    SYSTEM_ELEKTRONIKI = 2,
 
    SYSTEM_UZBROJENIA = 3,

    SYSTEM_STEROW = 4;

    // stany systemow i czesci pojazdu
    public static final byte OK = 0;
    public static final byte USZKODZONY = 1, KRYTYCZNY = 2, ZNISZCZONY = 3;

    // liczba systemow pojazdu
    public static final byte liczbaSystemow = 5;

  /**
   * Obsluguje zderzenie pojazdu z jednostka
   */
  public void kolizja(int rodzajObiektu, Jednostka jednostka, int glebokoscKolizji, int roznicaKatow)
  {
    // The angle is shifted by 22 so that 45-degree sectors line up with the parts. Input is
    // expected in 0..359, which gives sectors 0..7.
    roznicaKatow -= 22;

    if (roznicaKatow < 0)
    	roznicaKatow += 360;

    // przedzial kata co 45 stopni
    int przedzialKata = roznicaKatow / 45;

    // Units that are ZNISZCZONA or DO_USUNIECIA are ignored and cause no damage.
    if (jednostka.stanJednostki == Jednostka.ZNISZCZONA
        || jednostka.stanJednostki == Jednostka.DO_USUNIECIA)
    {
      return;
    }

    // wybuchajaca jednostka dziala jak eksplozja
    if (jednostka.stanJednostki == Jednostka.NISZCZONA)
    	rodzajObiektu = Trasa.EKSPLOZJA;

    int uszkodzenia = 0;

    switch (rodzajObiektu)
    {
      case Trasa.HELIKOPTER:
        // Example: at depth 256 this is 65536 * 128 >> 10 = 8192. Shallower depths give more.
        uszkodzenia += (uszkodzeniaRakieta * (128 + (256 - glebokoscKolizji))) >> 10;

        canvas.shakeTime = 300;
        kolizja = true;
	      break;

      case Trasa.RAKIETA:
        canvas.shakeTime = 300;

        // Depth up to 128 gives full damage. Above 128 it falls linearly, reaching half at 256.
        if (glebokoscKolizji <= 128) uszkodzenia += uszkodzeniaRakieta;
        else uszkodzenia += ((uszkodzeniaRakieta * (128 + (256 - glebokoscKolizji))) >> 8);

        jednostka.stanJednostki = Jednostka.ZNISZCZONA;

       	// An explosion already under 500 ms old is not restarted.
       	if (wybuch && czasWybuchu <= 500)
       	{
       	    break;
       	}
       	else
       	{
           	wybuch = true;
           	czasWybuchu = 64;
       	    break;
       	}

      // eksplozja
      case Trasa.EKSPLOZJA:
        canvas.shakeTime = 300;

        if (glebokoscKolizji <= 128) uszkodzenia += uszkodzeniaEksplozja;
        else uszkodzenia += ((uszkodzeniaEksplozja * (128 + (256 - glebokoscKolizji))) >> 8);
	      break;

	    // beczka z paliwem
      case Trasa.PALIWO:
	      paliwo += przyrostPaliwa;
	      if (paliwo > paliwoMax) paliwo = paliwoMax;
	      jednostka.stanJednostki = Jednostka.DO_USUNIECIA;
	      break;

      // mina
      case Trasa.MINA:
        canvas.shakeTime = 300;

        // A mine only hurts while OK, but the screen shakes either way.
        if (jednostka.stanJednostki != Jednostka.OK) break;
        if (glebokoscKolizji <= 128) uszkodzenia += uszkodzeniaMina;
        else uszkodzenia += ((uszkodzeniaMina * (128 + (256 - glebokoscKolizji))) >> 8);

        jednostka.stanJednostki = Jednostka.ZNISZCZONA;
       	if (wybuch && czasWybuchu <= 500)
       	{
       	    break;
       	}
       	else
       	{
       	    wybuch = true;
       	    czasWybuchu = 64;
       	    break;
       	}

      default:
	      break;
  	}

  	if (uszkodzenia > 0)
    {
      // Even sectors hit one part. Odd sectors lie between two parts and give each 3/4 of the
      // damage, with & 3 wrapping from TYL to PRZOD.
      if ((przedzialKata & 1) == 0)
      {
          wstawUszkodzenia(uszkodzenia, przeksztalceniePrzedzialu[przedzialKata >> 1], rodzajObiektu);
      }
      else
      {
        // uderzenie pomiedzy dwiema czesciami uszkadza obie
        wstawUszkodzenia(uszkodzenia * 3 / 4, przeksztalceniePrzedzialu[przedzialKata >> 1], rodzajObiektu);
        wstawUszkodzenia(uszkodzenia * 3 / 4, przeksztalceniePrzedzialu[((przedzialKata >> 1) + 1) & 3], rodzajObiektu);

      }
    }
  }

  /**
   * Dodaje uszkodzenia czesci pojazdu i w razie zmiany jej stanu psuje losowy system
   */
  public void wstawUszkodzenia(int uszkodzenia, int czescPojazdu, int rodzajObiektu)
  {
    // Damage accumulates doubled. The part's state is total / poziomUszkodzen, so at difficulty 2
    // every 32768 raw damage raises it one step.
    uszkodzeniaPojazdu[czescPojazdu] += uszkodzenia * 2;

    int staryStanPojazdu = stanPojazdu[czescPojazdu];
    stanPojazdu[czescPojazdu] = (byte) (uszkodzeniaPojazdu[czescPojazdu] / poziomUszkodzen);

    // Reaching state 3 destroys the vehicle. The stored part state is then held at KRYTYCZNY.
    if (stanPojazdu[czescPojazdu] >= ZNISZCZONY)
    {
      zmianaStanuPojazdu[czescPojazdu] = true;
      zniszczony = true;
      stanPojazdu[czescPojazdu] = KRYTYCZNY;
    }
    else if (stanPojazdu[czescPojazdu] != staryStanPojazdu)
    {
	    zmianaStanuPojazdu[czescPojazdu] = true;

        // im bardziej uszkodzona czesc, tym wieksza mozliwa zmiana stanu systemu
        int zmiana = Util.random(stanPojazdu[czescPojazdu] + 1);

        // losowy system
        int system = Util.random(liczbaSystemow);
        zmienStanSystemu(system, zmiana);
    }
  }

  public void zmienStanSystemu(int system, int zmiana)
  {
    // System states only rise here and are capped at KRYTYCZNY.
    stanSystemu[system] += zmiana;

    if (stanSystemu[system] > KRYTYCZNY)
    {
        stanSystemu[system] = KRYTYCZNY;
    }

    if (system == SYSTEM_ELEKTRONIKI && stanSystemu[system] == KRYTYCZNY)
    {
        canvas.kokpit.systemElektronikiZniszczony();
    }

    if (system == SYSTEM_UZBROJENIA && zmiana > 0)
    {
        // The rocket count is static, so halving it affects every instance.
        if (stanSystemu[system] == USZKODZONY) liczbaRakiet >>= 1;
        if (stanSystemu[system] == KRYTYCZNY) liczbaRakiet = 0;

        Kokpit.rysowacRakiety = true;
    }

    zmianaStanuSystemu[system] = true;
  }

  public byte[] stanSystemu = new byte[liczbaSystemow];
  public boolean[] zmianaStanuSystemu = new boolean[liczbaSystemow];

  // czesci pojazdu
  public final static byte PRZOD = 0, LEWO = 1, PRAWO = 2, TYL = 3;

  // czesc pojazdu dla kazdego przedzialu kata uderzenia
  public int[] przeksztalceniePrzedzialu = {PRZOD, LEWO, TYL, PRAWO};

  public final static byte liczbaCzesciPojazdu = 4;

  /**
   * Static, shared by all vehicles. naprawPojazd resets it.
   */
  public static int[] uszkodzeniaPojazdu = new int[liczbaCzesciPojazdu];

  public static byte[] stanPojazdu = new byte[liczbaCzesciPojazdu];
  public boolean[] zmianaStanuPojazdu = new boolean[liczbaCzesciPojazdu];

  // ilosc uszkodzen potrzebna do zmiany stanu czesci pojazdu
  public int poziomUszkodzen = 65536;

  public void zwolnijZasoby()
  {
    wyczyscRakiety();
    // After this the vehicle cannot fire or move rockets.
    rakiety = null;
  }  

  /**
   * Ustawia wytrzymalosc pojazdu i zuzycie paliwa
   * @param poziom liczba z przedzialu 0..3, gdzie 0 to latwo, 3 zas trudno
   */
  public void ustawParametryPoziomuTrudnosci(int poziom)
  {
    // A value outside 0..3 keeps the current damage threshold and fuel table.
    switch (poziom)
    {
      case MyCanvas.LATWY:
        poziomUszkodzen = 114688;

        zuzyciePaliwa[0] = 512;
        zuzyciePaliwa[1] = 768;
        zuzyciePaliwa[2] = 1024;
        break;
      
      case MyCanvas.NORMALNY:
        poziomUszkodzen = 90112;

        zuzyciePaliwa[0] = 768;
        zuzyciePaliwa[1] = 1024;
        zuzyciePaliwa[2] = 1280;
        break;

      case MyCanvas.TRUDNY:
        poziomUszkodzen = 65536;
        zuzyciePaliwa[0] = 1024;
        zuzyciePaliwa[1] = 1280;
        zuzyciePaliwa[2] = 1536;
        break;

      case MyCanvas.EKSPERT:
        poziomUszkodzen = 49152;
        zuzyciePaliwa[0] = 1152;
        zuzyciePaliwa[1] = 1408;
        zuzyciePaliwa[2] = 1664;

        break;
    }
  }

  /**
   * Przywraca pojazd do stanu bez uszkodzen
   */
  public void naprawPojazd()
  {
    // The fuel is reset to the literal 65536, not to paliwoMax.
    paliwo = 65536;

    for (int i = 0; i < liczbaSystemow; i++)
    {
      stanSystemu[i] = Pojazd.OK;
    }

    for (int i = 0; i < liczbaCzesciPojazdu; i++)
    {
      uszkodzeniaPojazdu[i] = 0;
      stanPojazdu[i] = OK;
    }

    kolizja = false;
    wybuch = false;

    wyczyscRakiety();

    wysokoscBrakuPaliwa = 40;
    mocPojazdu = 0;

    katPion = 0;

    // This requires the cockpit to exist before the vehicle is built.
    canvas.kokpit.systemElektronikiNaprawiony();

    // krotka przerwa przed pierwszym wystrzalem
    czasWystrzalu = MyCanvas.applicationTime + 500;

    zniszczony = false;
    
    liczbaRakiet = canvas.trasa.liczbaRakietPoziom;
  }
}

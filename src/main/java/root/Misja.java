/*
 * Runs the screens around one flight mission: the tutorial offer, the briefing, the "destroyed"
 * and game-over screens, the scored debriefing and the campaign ending. It also manages the save
 * records named Misja0 to Misja3. rozpocznijMisje, gameOver and gratulacje set stanMisji and build
 * the screen text. paint draws the screen that stanMisji picks, but only while trzebaRysowac is
 * set. klawiszeObsluga, called from nextStep, moves between states and hands control back to the
 * canvas for the map, menu or simulation. Text screens share one wrapped line array and scroll
 * position, filled by ustawTekstEkranu and used by paintTekstEkranu and obslugaTekstEkranu.
 */
package root;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import menu.Element;
import menu.MyMenu2;

import world.Trasa;

public class Misja
		{
		/**
		 * Values of stanMisji. Each one selects what paint draws and how klawiszeObsluga reacts to
		 * a key.
		 */
		public static final byte EKRAN_WSTEPNY = 1;
		public static final byte EKRAN_KONCOWY_GRATULACJE = 3;
		public static final byte EKRAN_KONCOWY_GAMEOVER = 4;
		public static final byte EKRAN_DESTROYED = 8;
		public static final byte PROPOZYCJA_TUTORIALU = 10;
		public static final byte EKRAN_KONCOWY_KAMPANIA = 11;
		
		/**
		 * Static, so the current screen and mission index (nrMisji below) are shared by every
		 * instance.
		 */
		public static byte stanMisji; 
		public static byte nrStronyEkranuWstepnego;
		public static byte rodzajEkranuKoncowego;
		public boolean kampania;
		public boolean ostatniaMisjaZakonczona;
		public boolean mapaWstepnaWyliczona;
		public boolean trzebaRysowac;

		
		/**
		 * Values for aktywnyWyborKampania. gameOver sets POWTORZ_MISJE and gratulacje sets
		 * NASTEPNA_MISJA.
		 */
		public static final byte NASTEPNA_MISJA = 0;
		public static final byte ZAPISZ_KAMPANIE = 1;
		public static final byte POWTORZ_MISJE = 2;
		public static final byte POWROT_DO_MENU = 3;
		public static byte aktywnyWyborKampania;
		/**
		 * Zero-based mission index; it is shown to the player as nrMisji + 1.
		 */
		public static int nrMisji;
		/**
		 * Mission index from the last record read by wczytajMisje, set whether or not the mission
		 * is started.
		 */
		public static int wczytanyNrMisji = 0;
		
		String nazwaMisji;
		String celMisji;
		public String[] nazwyMisji;
		public String[] nazwyMisjiNumer;
		MyCanvas canvas;
		public Image imageStart;
		public Image softImg;
		public Image imageGameOver;
		public Image imageMapMenuNapis;
		public Image imageNapisy;
    public static Image[] imageCheckpointy;
		
		int napisyHeight;
		
		int napisyWidth;
		
		public static final int liczbaNapisow = 7;
		
		int[] xButonu = { 10, 10, 10, 10 }; 
		int[] yButonu = { 29, 52, 75, 115 };
		
		public int liczbaZyc;
		public int liczbaZycStraconych;
		public int liczbaPunktowKampania;
		public int liczbaPunktow;
		public int poziomTrudnosci;
		
    int liczbaPunktowJednostki;
    int liczbaPunktowCzas;
    int liczbaPunktowUszkodzenia;
    int liczbaPunktowTarget;
    String stringCzas;
    
    int miejsceKampania;
    
    int nrStronyGratulacje;
    
    public static boolean celOsiagniety;
    private TextRenderer renderer;
    
    /**
     * Per-mission goal code used by wyliczWynik: 0 none, 1 all units, 2 ships, 3 tanks, 4
     * helicopters.
     */
    int[] secondaryTarget;
    
    int[] secondaryTargetPoints;
    
    /**
     * Per-mission time bonus multiplier in tenths, so 15 gives 1.5 points per second saved.
     */
    int[] mnoznikTimeBonus;
    
    /**
     * Index of the first visible line of tablicaLiniiTekstu; obslugaTekstEkranu keeps it in range.
     */
    int pozycjaTekstu;
    
    int liczbaLiniiTekstu;
    
    /**
     * Number of lines that fit in the 168-pixel text area, set by ustawTekstEkranu.
     */
    int liczbaRysowanychLinii;
    String[] tablicaLiniiTekstu;
    
    public static final int kolorSoftkeyLabels = 0xddddee;

		/**
		 * Parses the mission table and loads the images; any failure goes to Util.critical tagged
		 * "Misja".
		 */
		public Misja(MyCanvas canv) 
				{
				canvas = canv;
				this.renderer = TextRenderer.getInstance();
				try 
						{
            //załadowanie opisów misji
						
						String[] mString = Util.getNextValue( Texts.MISSION_TEXT, '#' );
						
						// Field 0 of the '#'-separated text is the mission count, and it sizes
						// every per-mission array below.
						MyCanvas.liczbaMisji = Util.stringToInt(mString[0]);						
						nazwyMisji = new String[MyCanvas.liczbaMisji];
						nazwyMisjiNumer = new String[MyCanvas.liczbaMisji];
            
            secondaryTarget = new int[MyCanvas.liczbaMisji];
            secondaryTargetPoints = new int[MyCanvas.liczbaMisji];
            mnoznikTimeBonus = new int[MyCanvas.liczbaMisji];

						// Each mission takes four fields after the count: name, goal code, goal
						// points and time multiplier. For i = 2 these are fields 9, 10, 11 and 12.
						for ( int i = 0; i < MyCanvas.liczbaMisji; i ++)
								{
								nazwyMisji[i] = mString[4*i+1];
                
								// Builds a label with the one-based number, so index 2 named "Bay"
								// becomes "Bay (3)".
								nazwyMisjiNumer[i] = nazwyMisji[i] + " (" + (i+1) + ")";

                secondaryTarget[i] = Util.stringToInt(mString[4*i + 2]);
                secondaryTargetPoints[i] = Util.stringToInt(mString[4*i + 3]);
                mnoznikTimeBonus[i] = Util.stringToInt(mString[4*i + 4]);
								}
             
						softImg = Image.createImage ("/softy.png");

						imageStart = Image.createImage ("/start.png");
            
      			imageCheckpointy = UtilGraphics.loadImageTable ("/check.png", 9, 3);
						
						imageGameOver = Image.createImage ("/over.jpg");	
						} 
				catch (Exception e) 
						{
						Util.critical(e, "Misja" );
						}
				}

		/**
		 * Rereads only the names, using the same 4*i+1 layout as the constructor. nazwyMisjiNumer
		 * keeps the labels built at construction.
		 */
		public void loadMissionNames()
		{
			String[] mString = Util.getNextValue( Texts.MISSION_TEXT, '#' );
			
			for ( int i = 0; i < MyCanvas.liczbaMisji; i ++)
			{
				nazwyMisji[i] = mString[4*i+1];
				System.out.println("laduje: " + nazwyMisji[i] );
			}
			mString = null;
		}

		/**
		 * Resets the per-attempt state (score, lives lost, scroll page, map flag). It takes the
		 * goal text from canvas.trasa, so the route for this mission must already be loaded.
		 */
		public void rozpocznijMisje(int nrMisji, boolean kampania, int poziom, int liczbaZyc, int liczbaP )
				{
				poziomTrudnosci = poziom;
				nazwaMisji = nazwyMisji[nrMisji];
				celMisji = canvas.trasa.celMisji;
				this.kampania = kampania;
				this.nrMisji = nrMisji;
				trzebaRysowac = true;
				mapaWstepnaWyliczona = false;
				nrStronyEkranuWstepnego = 0;
				this.liczbaZyc = liczbaZyc;		
				liczbaPunktowKampania = liczbaP;
				liczbaPunktow = 0;
				liczbaZycStraconych = 0;
				//jeśli trzeba, zaproponować tutorial
				canvas.wyczyscKlawisze();
				// The tutorial offer is shown once, because the flag is cleared here. The briefing
				// is then built only when the offer is declined in klawiszeObsluga.
				if (canvas.zaproponowacTutorial == 1)
						{
						ustawTekstEkranu(Texts.TUTORIAL_QUESTION); 
						
						canvas.zaproponowacTutorial = 0;
						stanMisji = PROPOZYCJA_TUTORIALU; 
						return;
						}
				
				wstawTekstOpisuMisji();
				stanMisji = EKRAN_WSTEPNY;
				}

		/**
		 * Builds the briefing: a two-digit mission number, the name, then the targets heading and
		 * goal text.
		 */
		public void wstawTekstOpisuMisji()
		{
			String sb = Texts.MISSION + " ";
			// Zero-pads one-based numbers below 10, so index 4 gives "05" and index 9 gives "10".
			if (nrMisji < 9)  
				sb += "0" + (nrMisji+1);
			else
				sb += (nrMisji+1);	
			sb += "\n" + nazwaMisji;
			sb += "\n\n" + Texts.TARGETS;
			sb += ":\n" + celMisji;	
			
			ustawTekstEkranu( sb );
		}
		
		/**
		 * While more than one life remains, one life is spent and the mission continues behind the
		 * destroyed screen. With the last life gone it switches to the game-over screen with
		 * repeating the mission preselected.
		 */
		public void gameOver()
				{
				canvas.wyczyscKlawisze();
				canvas.blokujKlawisze(500);
				if (liczbaZyc >1)
						{
						liczbaZyc--;
						liczbaZycStraconych ++;
						canvas.kontynujMisje();
						stanMisji = EKRAN_DESTROYED;
						canvas.changeGameState( MyCanvas.GAME_STATE_MISJA );
						} 
				else {
					ostatniaMisjaZakonczona = false;
					aktywnyWyborKampania = POWTORZ_MISJE;	
					stanMisji = EKRAN_KONCOWY_GAMEOVER;
					canvas.changeGameState( MyCanvas.GAME_STATE_MISJA );
					}
						
				}
    
		/**
		 * Decides whether the mission goal is met. For codes 1 to 4 it takes the percentage of the
		 * matching units destroyed, and 80 percent or more passes. Example: 4 of 5 tanks gives
		 * 400/5 = 80, met; 3 of 5 gives 60, not met.
		 */
		public boolean wyliczWynik()
				{
				//obliczenie czy zniszczono wymaganą liczbę celów i przypisanie odpowiedniej wartości zmiennej
				int liczbaJednostekZniszczonych = 0;
        int liczbaWszystkichJednostek = 0;
        int procent = 0;
        //wyliczanie czy spełnione są wymagania misji
        
        canvas.trasa.wyliczZniszczenia();
        

        switch ( secondaryTarget[nrMisji] )
            {
            case 0: break;
            case 1: 
                liczbaJednostekZniszczonych = Trasa.helikopteryZniszczone + Trasa.czolgiZniszczone + Trasa.statkiZniszczone;
                liczbaWszystkichJednostek = Trasa.liczbaHelikopterow + Trasa.liczbaCzolgow + Trasa.liczbaStatkow;
                procent = (liczbaJednostekZniszczonych*100)/liczbaWszystkichJednostek;
                break;
            case 2: 
                liczbaJednostekZniszczonych = Trasa.statkiZniszczone;
                liczbaWszystkichJednostek = Trasa.liczbaStatkow;
                procent = (liczbaJednostekZniszczonych*100)/liczbaWszystkichJednostek;
                break; 
            case 3: 
                liczbaJednostekZniszczonych = Trasa.czolgiZniszczone;
                liczbaWszystkichJednostek = Trasa.liczbaCzolgow;
                procent = (liczbaJednostekZniszczonych*100)/liczbaWszystkichJednostek;
                break;
            case 4: 
                liczbaJednostekZniszczonych = Trasa.helikopteryZniszczone;
                liczbaWszystkichJednostek = Trasa.liczbaHelikopterow;
                procent = (liczbaJednostekZniszczonych*100)/liczbaWszystkichJednostek;
                break;
            default: break;
            }
            
            // Code 0 and any unknown code leave procent at 0 and fail this test. Code 0 alone is
            // then accepted by the next check.
            if ( secondaryTarget[nrMisji] == 0 || procent < 80 )
                celOsiagniety = false;
            else
                celOsiagniety = true;
            if (secondaryTarget[nrMisji] == 0)
            		celOsiagniety = true;
				
				
				return celOsiagniety;
				}

		/**
		 * Builds the debriefing screen and the mission score, records it in the high scores, and
		 * for the last campaign mission also submits the campaign total.
		 */
		public void gratulacje()
				{
				canvas.wyczyscKlawisze();
				canvas.blokujKlawisze(500);

        canvas.trasa.wyliczZniszczenia();
        
				aktywnyWyborKampania = NASTEPNA_MISJA;
				stanMisji = EKRAN_KONCOWY_GRATULACJE;
				canvas.changeGameState( MyCanvas.GAME_STATE_MISJA );
		    
        // Ships are worth 20 points and helicopters and tanks 10 each. For example, 3 helicopters,
        // 2 tanks and 1 ship give 30 + 20 + 20 = 70.
        liczbaPunktowJednostki = 10*Trasa.helikopteryZniszczone + 10*Trasa.czolgiZniszczone + 20*Trasa.statkiZniszczone;
        
        // Seconds left under the level's time limit, times the mission multiplier in tenths,
        // floored at 0. For example, a limit of 300 s, a flight of 240000 ms and a multiplier of
        // 15 give 60*15/10 = 90.
        liczbaPunktowCzas = (canvas.trasa.czasP[poziomTrudnosci] - Trasa.czasMisji/1000)*mnoznikTimeBonus[nrMisji]/10;
        if (liczbaPunktowCzas < 0) liczbaPunktowCzas = 0;
        
        // Penalty: 100 per life lost in this attempt plus 10 per unit of each vehicle part's
        // stanPojazdu value.
        liczbaPunktowUszkodzenia = liczbaZycStraconych * 100;
        
        for (int i=0;i<Pojazd.liczbaCzesciPojazdu;i++)
           liczbaPunktowUszkodzenia += Pojazd.stanPojazdu[i]*10;
        
        // Difficulty factor in tenths: level 0 gives 5, level 1 gives 10 and level 2 gives 15.
        // These are shown as 0.5, 1.0 and 1.5 further down.
        int wspolczynnikMnozenia = ( ( poziomTrudnosci + 1 ) * 10 ) >> 1;
        
        // Sets celOsiagniety, which the text below and the final campaign check in klawiszeObsluga
        // both read.
        wyliczWynik();
        
        // Example: units 70, time 90, penalty 120 at level 2 give (70 + 90 - 120)*15/10 = 60.
        liczbaPunktow = (liczbaPunktowJednostki + liczbaPunktowCzas + (-liczbaPunktowUszkodzenia))*wspolczynnikMnozenia/10;
		    
        canvas.hiScores.sprawdzWynik(false, nrMisji , liczbaPunktow);
		    
		    // Formats the flight time as m:ss, so 125 s becomes "2:05".
		    int czasMisji = Trasa.czasMisji/1000;
		    int liczbaMinut = czasMisji/60;
		    int liczbaSekund = czasMisji - liczbaMinut*60;
		    
		    if (liczbaSekund < 10)
		        	stringCzas = "" + liczbaMinut + ":0"+liczbaSekund;
		    else
			        stringCzas = "" +liczbaMinut + ":"+liczbaSekund;
        
		    // miejsceKampania keeps the placing returned for the campaign total. klawiszeObsluga
		    // turns 1, 2 or 3 into a ranking sentence.
		    if (kampania && nrMisji == ( MyCanvas.liczbaMisji-1 ) )
		    	miejsceKampania = canvas.hiScores.sprawdzWynik( true, poziomTrudnosci, liczbaPunktow + liczbaPunktowKampania );
		    
		    String sb = Texts.MISSION + " " + (nrMisji+1) + " ";
		    
		    if (celOsiagniety)
		    	sb += Texts.COMPLETED;
		    else
		        sb += Texts.UNCOMPLETED;
		    
		    sb += "\n\n" + Texts.MISSION1_STRING; 
		    sb += "\n" + Texts.MISSION2_STRING + Trasa.helikopteryZniszczone + "/" + Trasa.liczbaHelikopterow;
		    sb += "\n" + Texts.MISSION3_STRING + Trasa.statkiZniszczone + "/" + Trasa.liczbaStatkow;
		    sb += "\n" + Texts.MISSION4_STRING + Trasa.czolgiZniszczone + "/" + Trasa.liczbaCzolgow;
		    
		    if (secondaryTarget[nrMisji] != 0) {}
		    
		    sb += "\n\n" + Texts.MISSION6_STRING + stringCzas;
		    sb += "\n\n" + Texts.MISSION7_STRING;
		    sb += "\n" + Texts.MISSION8_STRING + liczbaPunktowJednostki;
		    sb += "\n" + Texts.MISSION10_STRING + liczbaPunktowCzas;
		    sb += "\n" + Texts.MISSION11_STRING + liczbaPunktowUszkodzenia;
		    
		    // Splits the factor in tenths into a decimal, so 15 shows as "1.5".
		    int czescCalkowita = wspolczynnikMnozenia / 10;
		    int czescUlamkowa = wspolczynnikMnozenia % 10;
		    
		    sb += "\n" + Texts.MISSION12_STRING + czescCalkowita + "." + czescUlamkowa;
		    
		    sb += "\n\n" + Texts.MISSION13_STRING + liczbaPunktow;
		    
		    if (kampania)
		    	{
		    	sb += "\n" + Texts.MISSION14_STRING + ( liczbaPunktowKampania + liczbaPunktow );
		    	sb += "\n" + Texts.MISSION15_STRING + liczbaZyc; 
		    	}
		    
        sb = sb + " \n ";
		    
		    ustawTekstEkranu( sb );
				}

		public void rozpocznijLot()
				{
				
				canvas.changeGameState( MyCanvas.GAME_STATE_SIMULATION );
				}

		/**
		 * Draws only when trzebaRysowac is set and clears it at once. State changes and scrolling
		 * set it again to request the next frame.
		 */
		public void paint( Graphics g )
				{
				if(trzebaRysowac == false)
						return;
				trzebaRysowac = false;
				g.setClip(0,0,MyCanvas.maxX,MyCanvas.maxY);
						
				
				// The background goes first on every screen. The destroyed and game-over screens
				// then cover it with imageGameOver.
				g.drawImage(canvas.imageKomputer,0 ,0 ,Graphics.TOP | Graphics.LEFT );
				switch (stanMisji)
						{
						case PROPOZYCJA_TUTORIALU: 
								{
								paintTekstEkranu(g);
								paintNapis( g, Texts.YES, Texts.NO );
								break;
								}
						case EKRAN_WSTEPNY:
								{
								paintTekstEkranu(g);
								paintNapis( g, Texts.CONTINUE, Texts.MENU );
								break;
								}
						case EKRAN_DESTROYED:
								{
								g.setClip(0,0,MyCanvas.maxX,MyCanvas.maxY);
						
								g.drawImage(imageGameOver,0 ,0 ,Graphics.TOP | Graphics.LEFT );
								g.setColor(0xeecc33);
								
								// The life message sits on a black band whose top is 15 percent of
								// the screen height plus 5 px above the bottom. With maxY 208 the
								// band starts at 172 and the text at 177. The text is centred from
								// a width measured by character count.
								if (liczbaZyc == 1)
								    {
								    int width = renderer.getStringWidth( Texts.LAST_LIFE_STRING.length() );
								    
								    g.setColor(0x000000);
								    g.fillRect(0, MyCanvas.maxY - 15*MyCanvas.maxY/100 - 5, MyCanvas.maxX, renderer.getStringHeight(1)+10 ); 
								    renderer.renderText(g, (MyCanvas.maxX >> 1) - (width >> 1), MyCanvas.maxY - 15*MyCanvas.maxY/100 ,  new StringBuffer(Texts.LAST_LIFE_STRING));
								    }
								else
						        {
						        int width = renderer.getStringWidth((Texts.LIFE_LEFT1_STRING+liczbaZyc+Texts.LIFE_LEFT2_STRING)
		    							.length() );
		    						
		    						g.setColor(0x000000);
		    						g.fillRect(0, MyCanvas.maxY - 15*MyCanvas.maxY/100 - 5, MyCanvas.maxX, renderer.getStringHeight(1)+10 ); 
								  renderer.renderText(g, (MyCanvas.maxX >> 1) - (width >> 1), MyCanvas.maxY - 15*MyCanvas.maxY/100 ,  
								  		new StringBuffer((Texts.LIFE_LEFT1_STRING+liczbaZyc+Texts.LIFE_LEFT2_STRING)));
		   					 }
								
								paintNapis( g, Texts.CONTINUE, null );
								break;
								}
						case EKRAN_KONCOWY_GAMEOVER:
								{
								g.setClip(0,0,MyCanvas.maxX,MyCanvas.maxY);
						
								g.drawImage(imageGameOver,0 ,0 ,Graphics.TOP | Graphics.LEFT );
								g.setColor(0xeecc33);
								
								int width = renderer.getStringWidth(Texts.GAME_OVER_STRING.length() );
								
								g.setColor(0x000000);
								g.fillRect(0, MyCanvas.maxY - 15*MyCanvas.maxY/100 - 5, MyCanvas.maxX, renderer.getStringHeight(1)+10 ); 
								renderer.renderText(g, (MyCanvas.maxX >> 1) - (width >> 1), MyCanvas.maxY - 15*MyCanvas.maxY/100 ,  new StringBuffer(Texts.GAME_OVER_STRING));
								

								paintNapis( g, Texts.CONTINUE, null );
								break;
								}
						case EKRAN_KONCOWY_GRATULACJE:
								{
								paintTekstEkranu(g);
								paintNapis( g, Texts.CONTINUE, null );
								break;
								}
						case EKRAN_KONCOWY_KAMPANIA:
								{
								paintTekstEkranu(g);
								paintNapis( g, Texts.CONTINUE, null );
								break;
								}
						}
				
				}

		/**
		 * Advances this screen by one frame; only key handling runs here.
		 */
		public void nextStep()
				{
				klawiszeObsluga();
				}

		/**
		 * Handles at most one key per call. It returns if the key was already used, and clears
		 * keys before dispatching so the same press is not processed twice.
		 */
		public void klawiszeObsluga()
				{
				int keyCode = canvas.getCurrentKey();
				if (canvas.keyUsed || keyCode == Properties.NOT_KEY)
						return;
				canvas.wyczyscKlawisze();
				switch (stanMisji)
						{
					case PROPOZYCJA_TUTORIALU:
					{
					// The left soft key accepts the tutorial and the right one declines it, which rebuilds
					// the briefing text in place of the question.
					if (keyCode == Properties.SOFTKEY_LEFT)
						canvas.rozpocznijTutorial();
					if (keyCode == Properties.SOFTKEY_RIGHT)
					{
						trzebaRysowac = true;
						canvas.blokujKlawisze(500);
						wstawTekstOpisuMisji();
						stanMisji = EKRAN_WSTEPNY;
					}
					obslugaTekstEkranu(keyCode);	
					return;
					}
					
				case EKRAN_WSTEPNY:
						switch (keyCode)
							{
							case Properties.SOFTKEY_RIGHT:
									{
									// The right soft key on the briefing opens the mission menu
									// instead of the map.
									canvas.rozpocznijMenuMisja( 40 );
									return;
									}
              case Properties.SOFTKEY_LEFT:
              case Properties.SOFTKEY_CENTER:
							// Key 5 acts the same as the left and centre soft keys and opens the map.
							case Canvas.KEY_NUM5:
                  
                  canvas.ekranMapy.rozpocznijMape( false );
                  canvas.changeGameState( MyCanvas.GAME_STATE_MAPA );
                
									return;
							default:
								obslugaTekstEkranu(keyCode);
									return;
							}
						
					case EKRAN_DESTROYED:
							{
              // Confirm keys resume the flight. Any other key falls through to the scroll handling
              // after the switch.
              if (keyCode == Properties.SOFTKEY_CENTER || keyCode == Properties.SOFTKEY_LEFT || keyCode == Canvas.KEY_NUM5)
	                {
									canvas.changeGameState( MyCanvas.GAME_STATE_SIMULATION );
									return;
									} 
								break;
							}
						
					case EKRAN_KONCOWY_GAMEOVER:
							if (keyCode == Properties.SOFTKEY_LEFT || keyCode == Properties.SOFTKEY_CENTER || keyCode == Canvas.KEY_NUM5)
									{
									// In a campaign a game over returns to the mission menu;
									// otherwise it goes to the main menu and flags the simulation
									// to end.
									if (kampania)
											{
											canvas.rozpocznijMenuMisja( 50 );
											} 
									else {
										canvas.powrotDoMenu();
										canvas.zakonczSymulacje = true;
										} 
									} 
							return;
					case EKRAN_KONCOWY_GRATULACJE:
							// Only the left soft key leaves the debriefing, so centre and 5 still
							// scroll the long score text.
							if (keyCode == Properties.SOFTKEY_LEFT)
									{
									// A completed last campaign mission shows one more screen with
									// the campaign total. The high-score placing from gratulacje
									// adds a sentence for places 1 to 3 only.
									if (kampania && nrMisji == ( MyCanvas.liczbaMisji-1 ) && celOsiagniety)
											{
											String sb = Texts.CONGRATULATION1_STRING + (liczbaPunktow + liczbaPunktowKampania) + Texts.POINTS + ".";
											
											switch (miejsceKampania)
													{
													case 1:
											    	sb += Texts.BEST_RESULT_STRING + Texts.DIFFICULTY_STRINGS[poziomTrudnosci] + Texts.END_RESULT_STRING;
											    	break;
													case 2:
											    	sb += Texts.SECOND_RESULT_STRING + Texts.DIFFICULTY_STRINGS[poziomTrudnosci] + Texts.END_RESULT_STRING;
											    	break;
											    case 3:
											    	sb += Texts.THIRD_RESULT_STRING + Texts.DIFFICULTY_STRINGS[poziomTrudnosci] + Texts.END_RESULT_STRING;
											    	break;
											    default:
											    	break;
													} 
											
											ustawTekstEkranu(sb);
							        
									    canvas.blokujKlawisze(500);
									    stanMisji = EKRAN_KONCOWY_KAMPANIA;
									    trzebaRysowac = true;
									    canvas.continueAktywny = 0;
									    return;
											} 
									if ( kampania )
											{
                      // Refreshes the menu and resets its selection before opening the mission
                      // menu after a won campaign mission.
                      canvas.myMenu.odswiezMenu();
                      canvas.myMenu.wyzerujIndex();
											canvas.rozpocznijMenuMisja( 50 );
											} 
									else 
											{
											canvas.powrotDoMenu();
											canvas.zakonczSymulacje = true;
											}
									}
							break;
					case EKRAN_KONCOWY_KAMPANIA:
							if (keyCode == Properties.SOFTKEY_CENTER || keyCode == Properties.SOFTKEY_LEFT || keyCode == Properties.SOFTKEY_RIGHT || keyCode == Canvas.KEY_NUM5)
									{
									canvas.powrotDoMenu();
									canvas.zakonczSymulacje = true;
									}
							obslugaTekstEkranu(keyCode);
							return;
					default:
							return;
						} 
				obslugaTekstEkranu(keyCode);
			    
				}

		/**
		 * Wraps the text to 158 px and resets the scroll. If the lines overflow the area, it
		 * rewraps at 144 px to free the column at x 164 where paintTekstEkranu draws the scroll
		 * arrows and bar. With 12-px lines, 168/12 = 14 lines fit.
		 */
		public void ustawTekstEkranu(String s)
		{
		  pozycjaTekstu = 0;
		  
		  tablicaLiniiTekstu = Element.zawinTekst(s, 158, Properties.standardFont);
		  
		  liczbaLiniiTekstu = tablicaLiniiTekstu.length;
		  liczbaRysowanychLinii = 168 / renderer.getStringHeight(1);
		  if ( liczbaLiniiTekstu > liczbaRysowanychLinii)
		    {
		    tablicaLiniiTekstu = Element.zawinTekst(s, 144, Properties.standardFont);
		  
		    liczbaLiniiTekstu = tablicaLiniiTekstu.length;
		    }
		}

		public void paintTekstEkranu(Graphics g)
		{
		  int y = 9;
		  int x = (MyCanvas.maxX>>1);
		  
		  // Arrows and bar are drawn only when the text overflows, which also keeps the bar
		  // divisor below above zero.
		  if ( liczbaLiniiTekstu > liczbaRysowanychLinii )
		    {
		    x -= 7;
		    g.drawImage(MyMenu2.upImage, 164, 16,Graphics.BOTTOM | Graphics.HCENTER);
				g.drawImage(MyMenu2.downImage, 164, 170,Graphics.TOP | Graphics.HCENTER);
		    // The bar moves in proportion to the scroll. With 20 lines, 14 visible, position 3 and
		    // obszarBar 120 it sits 3*120/6 = 60 px into its track.
		    g.drawImage(MyMenu2.barImage, 164, MyMenu2.poczatekObszaruBar+((pozycjaTekstu*MyMenu2.obszarBar/(liczbaLiniiTekstu-liczbaRysowanychLinii))),Graphics.HCENTER | Graphics.VCENTER);
  		        
		    }
		  
		  g.setColor(0x666688);
		  // Draws at most liczbaRysowanychLinii lines from the scroll position, each centred on x
		  // 88 and one font height apart.
		  for ( int i = pozycjaTekstu; i < liczbaLiniiTekstu && i < pozycjaTekstu + liczbaRysowanychLinii; i ++)
		    {
		    int width1 = renderer.getStringWidth(tablicaLiniiTekstu[i].length());

		    renderer.renderText(g, 88 - (width1 >> 1), y, new StringBuffer(tablicaLiniiTekstu[i]));
		    y += renderer.getStringHeight(1);
		    }
		  
		}

		public void obslugaTekstEkranu(int keyCode)
		{
		// Up and 2 scroll up. Down, 8, the centre soft key and 5 scroll down, so a confirm key
		// that is not handled above also scrolls.
		if (keyCode == Properties.KEY_UP_ARROW || keyCode == Canvas.KEY_NUM2)
  		pozycjaTekstu --;
  	if (keyCode == Properties.KEY_DOWN_ARROW || keyCode == Canvas.KEY_NUM8 || keyCode == Properties.SOFTKEY_CENTER || keyCode == Canvas.KEY_NUM5)
  		pozycjaTekstu ++;
      trzebaRysowac = true;
      // The upper clamp runs first, then the lower one. Text shorter than the area gets a negative
      // upper bound, and the lower clamp then brings it back to 0.
      if (pozycjaTekstu > liczbaLiniiTekstu-liczbaRysowanychLinii)
          pozycjaTekstu = liczbaLiniiTekstu-liczbaRysowanychLinii;
      if (pozycjaTekstu < 0)
          pozycjaTekstu = 0;
		}
		
		/**
		 * Carries the remaining lives and the campaign points including this mission's score into
		 * the next mission.
		 */
		public void nextMission()
				{
				canvas.rozpocznijMisje( nrMisji + 1, true, poziomTrudnosci, liczbaZyc, liczbaPunktowKampania + liczbaPunktow  );
				}

		/**
		 * Restores the lives lost in this attempt and the points from before it, so a repeat
		 * starts as the failed attempt did.
		 */
		public void restartMission()
				{
				canvas.rozpocznijMisje( nrMisji, kampania, poziomTrudnosci, liczbaZyc + liczbaZycStraconych, liczbaPunktowKampania );
			
				}

		/**
		 * Stores five bytes: difficulty, next mission index, lives, and the campaign total as a
		 * big-endian short. For example, 1000 points become 0x03 and 0xE8. On the last mission
		 * byte 1 keeps the array's default 0. The total must fit in a signed short.
		 */
		public void zapiszMisje(int slot)
		{
		  byte[] zapis = new byte[5];
		  
		  zapis[0] = (byte)poziomTrudnosci;
		  if (nrMisji < MyCanvas.liczbaMisji - 1)
		  zapis[1] = (byte)(nrMisji+1);
		  zapis[2] = (byte)liczbaZyc;
		  
		  short liczbaPunktowZapisu = (short)(liczbaPunktowKampania+liczbaPunktow); 
		  
		  zapis[3] = (byte)((liczbaPunktowZapisu&0xff00) >> 8);
		  zapis[4] = (byte)(liczbaPunktowZapisu&0xff);
		  
		  System.out.println("zapisuje save nr misji: " + (nrMisji+1));
		  Util.writeBytesToRMS( "Misja" + slot, zapis, 5 );
		  canvas.continueAktywny = 1;
		}

		/**
		 * nrKolejnegoZapisu is the position among valid 5-byte records counted from slot 0, the
		 * same order zwrocListeZapisow lists them in. With load false it only fills the fields;
		 * with load true it also starts the mission.
		 */
		public void wczytajMisje(int nrKolejnegoZapisu, boolean load )
		{
		  int nr = nrKolejnegoZapisu + 1;
		  int slot = 0;
		  byte[] odczyt = null;
      int lastOdczyt = 0;
      // Without loading, first scans all four slots and sets nrMisji to the highest stored mission
      // index.
      if (load == false)
      {
        for (int k=0; k<4; k++)
                        {
                        odczyt = Util.loadBytesFromRMS( "Misja" + k );
                        if (odczyt != null )
                        	{
                        	if ( odczyt[1] > lastOdczyt )
                        		{
                        		nrMisji = odczyt[1];
                        		lastOdczyt = odczyt[1];
                        		}
                        	}
                        }
      }
      
		  // Counts down valid records until the requested one is reached, leaving it in odczyt.
		  // Example: saves in slots 0 and 2 with position 1 give nr 2, then 1 at slot 0 and 0 at
		  // slot 2.
		  while ( nr != 0 && slot < 4)
            {
            odczyt = Util.loadBytesFromRMS( "Misja" + slot++ );
            if (odczyt != null )
                {
		  	        if (odczyt.length != 5)
		  		        continue;
                nr--;
                }
            }
		  
		  // If fewer valid records exist than requested, nr stays above 0 and no field is changed.
		  if (nr == 0)
		  {
		  poziomTrudnosci = odczyt[0];
		  if (load == true)
		  	nrMisji = odczyt[1];
		  
		  wczytanyNrMisji = odczyt[1];
		  liczbaZyc = odczyt[2];
		  // Rebuilds the points from the two bytes written by zapiszMisje.
		  liczbaPunktowKampania = HiScores.bytesToShort( odczyt[3], odczyt[4] );
		  
		  if (load == true)
		  	canvas.rozpocznijMisje( nrMisji, true, poziomTrudnosci, liczbaZyc, liczbaPunktowKampania);
		  } 
		
		}

		/**
		 * Counts the valid records first to size the array, then labels each with its one-based
		 * mission number. Slot 0 is marked as the autosave. With no records, the list holds only
		 * the no-save text.
		 */
		public String[] zwrocListeZapisow()
		{
		  int liczbaSaveow = 0;
		  
		  String[] listaZapisow = null;
		  
		  for ( int i = 0; i < 4; i ++)
            {
            byte[] odczyt = Util.loadBytesFromRMS( "Misja" + i );
            if ( odczyt != null)
                if ( odczyt.length == 5 )
                    liczbaSaveow ++   ;                                
            
            }
           
		  if ( liczbaSaveow == 0)
		    {
		    listaZapisow = new String[1];
		    listaZapisow[0] = Texts.NO_SAVE_STRING;
		    
		    } 
		  else 
		  	{
		    listaZapisow = new String[liczbaSaveow];
		    
		    int temp = 0;
		    
		    for ( int i = 0; i < 4; i ++)
            {
            byte[] odczyt = Util.loadBytesFromRMS( "Misja" + i );
            if ( odczyt != null)
            	if ( odczyt.length == 5 )
            		{
            		listaZapisow[temp] = Texts.MISSION + " " + (odczyt[1]+1);
            		if ( i == 0)
										listaZapisow[temp] += Texts.AUTOSAVE_STRING;
            		temp++;
            		}
            }
		    }
		  return listaZapisow;
		  
		}

		/**
		 * Lists only slots 1 to 3, so the autosave slot 0 cannot be picked; entry i-1 describes
		 * slot i. Empty or malformed slots show the slot label with its number.
		 */
		public String[] zwrocListeDoZapisu()
		{
		  
		  String[] listaZapisow = new String[3];
		    
		    for ( int i = 1; i < 4; i ++)
            {
            byte[] odczyt = Util.loadBytesFromRMS( "Misja" + i );
            if ( odczyt != null && odczyt.length == 5 )
            		listaZapisow[i-1] = Texts.MISSION + " " + (odczyt[1]+1);
            else
		            listaZapisow[i-1] = Texts.SLOT_STRING + i;
            }
		  
        return listaZapisow;
		  
		}

		/**
		 * Draws the left and right soft-key labels, each centred on its own softImg at the bottom
		 * corners; a null label skips that side. The image top is placed 4 px lower than the image
		 * height would put it.
		 */
		public void paintNapis( Graphics g, String napis1, String napis2 )
		{
		    renderer.setCurrentFont(renderer.getFont("FONT_NORMAL")); 
		    
		    int przesuniecieX = 0;
		    
		    if ( napis1 != null)
		    {
		      int width1 = renderer.getStringWidth(napis1.length());
		      
		      g.drawImage( softImg, 0 - przesuniecieX, Properties.SCREEN_HEIGHT-softImg.getHeight()+4, 0 ); 
		      // The label is centred vertically in the image. With an image 20 px high and 12-px
		      // text it is drawn at SCREEN_HEIGHT - 4 - 12.
		      renderer.renderText(g, (softImg.getWidth() - width1)>>1 + przesuniecieX, Properties.SCREEN_HEIGHT-(softImg.getHeight()-renderer.getStringHeight(1))/2-renderer.getStringHeight(1), new StringBuffer(napis1));
		      
		    }  
		    if ( napis2 != null)
		    {
		      int width2 = renderer.getStringWidth(napis2.length());
		      
		      g.drawImage( softImg, Properties.SCREEN_WIDTH-softImg.getWidth() + przesuniecieX, Properties.SCREEN_HEIGHT-softImg.getHeight()+4, 0 ); 
		      renderer.renderText(g, Properties.SCREEN_WIDTH-width2-(softImg.getWidth() - width2)/2 - przesuniecieX , Properties.SCREEN_HEIGHT-(softImg.getHeight()-renderer.getStringHeight(1))/2-renderer.getStringHeight(1)  ,  new StringBuffer(napis2));
		    } 
		}

}

/*
 * Drives a full-screen game: one loop thread steps and paints whichever screen the static
 * gameState selects, while the platform's event thread feeds key and visibility events into shared
 * fields. changeGameState is the only place that sets gameState. It passes through
 * GAME_STATE_TEMP, drops the images of the old screen and loads those of the new one. The logo and
 * title screens build the renderer, cockpit, menu and mission objects, so rozpocznijMisje can only
 * run after them; it rebuilds the route, terrain map, camera and pojazd for each mission. Each
 * simulation pass advances pojazd and renders terrain and objects into fenvaTor, and paintBufor
 * copies that pixel table to the screen with the cockpit drawn on top.
 */
package root;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import menu.MyMenu2;

import prilarix.Prilarix;

import fenvaTor.FenvaTor;

import world.MenadzerRozkladow;
import world.Sky;
import world.SpriteManager;
import world.TerrainCamera;
import world.TerrainTexture;
import world.TerrainTileMap;
import world.Trasa;

public class MyCanvas extends GameCanvas implements Runnable
{
	public static final String IMAGE_STRING = ".jpg";
	/**
	 * midletState is static and is read at the top of every loop pass: NOTHING ends the loop, and
	 * PAUSED stops stepping while the pause overlay is still painted.
	 */
	public static final int MIDLET_STATE_RUN = 10;
	public static final int MIDLET_STATE_PAUSED = 20;
	public static final int MIDLET_STATE_NOTHING = 30;

	/**
	 * The values only need to be distinct. GAME_STATE_TEMP has no case in run or paintBufor, so
	 * while it is set the loop neither steps nor draws a screen, which is what lets long loads
	 * happen under it.
	 */
	public static final int GAME_STATE_LOGO = 1;
	public static final int GAME_STATE_TYTUL = 2;
	public static final int GAME_STATE_LOADING = 5;
	public static final int GAME_STATE_MENU = 10;
	public static final int GAME_STATE_SIMULATION = 20;
	public static final int GAME_STATE_MAPA = 101;
	public static final int GAME_STATE_MISJA = 200;
	public static final int GAME_STATE_TUTORIAL = 320;
	public static final int GAME_STATE_TEMP = 400;
	public static final int GAME_STATE_MOREGAMES = 40;
	public static final int GAME_STATE_LANG_SELECT = 41;

	public static int midletState;
	/**
	 * Set by rozpocznijMenuMisja to the state that was active when the in-mission menu opened.
	 */
	public static int staryGameState;
	/**
	 * Shared between the loop thread and the event thread; only changeGameState assigns it.
	 */
	private static int gameState;

	public static final byte LATWY = 0;
	public static final byte NORMALNY = 1;
	public static final byte TRUDNY = 2;
	public static final byte EKSPERT = 3;
	public static final int liczbaPoziomowTrudnosci = 4;
	public static int liczbaMisji;

	//opcje:
	public int poziomTrudnosci = 0;
	/**
	 * These option fields and the two below are saved by zapiszOpcje as the first six bytes of the
	 * options record, in the order poziomTrudnosci, prilarixWlaczona, glosnoscMuzyki,
	 * misjaPojedyncza, zaproponowacTutorial, continueAktywny.
	 */
	public int misjaPojedyncza = 0;
	public static int glosnoscMuzyki = 4;
	public static int prilarixWlaczona = 0;
	public byte zaproponowacTutorial = 1;
	public byte continueAktywny = 0;

	/**
	 * Length of the last loop pass in milliseconds, sleep included. It is clamped to 50..400 only
	 * after the simulation counters have taken the raw value.
	 */
	public static int intervalTime;
	public static int intervalTime2;
	/**
	 * Accumulates pass lengths only while in GAME_STATE_SIMULATION; rozpocznijMisje resets it to
	 * 0.
	 */
	public static int applicationTime = 0;
	public static int applicationTime2 = 0;
	private static long beginTime;
	private static long beginTime2;
	private static long unpausedTime;
	/**
	 * Milliseconds the current message stays on screen. It counts down only during simulation
	 * passes, so the message freezes while other screens are shown.
	 */
	private static long czasInformacji;
	/**
	 * Screen shake lasts while this is above 0; it is decremented by the raw pass length in
	 * simulation only.
	 */
	public static long shakeTime;
	public int liczbaKlatek = 0;
	public int periodTime = 0;
	public int ostatniaLiczbaKlatek;

	static String tekstInformacji;
	static int kolorInformacji;
	static int kolorTla;

	/**
	 * Key sampling for the non-simulation screens: keyPressed stores the key and resets keyCounter
	 * to 0, and each loop pass counts it up. From the third pass the held keyCode is re-sampled,
	 * so a held key repeats. keyReleased sets keyCode to 0 and keyCounter to -1, and
	 * wyczyscKlawisze sets keyUsed so the next pass copies keyCode over sampledKeyCode.
	 */
	public int keyCode = 0;
	public int sampledKeyCode = 0;
	public boolean keyUsed = false;
	public int keyCounter = 0;
	public static int maxX;
	public static int maxY;
	public static int translateX;
	public static int translateY;
	public boolean unpaused = false;

	/**
	 * Minimum pass length in ms; passes that finish early sleep for the rest.
	 */
	public static final int PERIOD = 50;
	Thread thread1;
	/* Midlet */
	public MyMidlet midlet;
	public static Runtime rtime;
	public static long totalMemory = 0;
	public static long freeMemory = 0;

	/**
	 * Set to 1 in the constructor and cleared on entry to run, so only the first call runs the
	 * loop.
	 */
	int threadNr = 0;
	/**
	 * Stays true through the first logo pass and is cleared on the first title pass, so each
	 * one-time setup block runs once.
	 */
	public boolean czynnosciWstepne = true;
	/**
	 * Checked at the top of every pass. Setting it makes the loop return to the menu and drop the
	 * mission objects.
	 */
	public boolean zakonczSymulacje = false;
	/**
	 * Set once the loop has seen MIDLET_STATE_NOTHING and returned.
	 */
	public boolean moznaUsunac = false;
	/**
	 * Absolute time until which keyPressed ignores keys; -1 is always in the past, so no lock
	 * applies.
	 */
	long czasBlokadyKlawiszy = -1;
	int framesNumber;

	public boolean moznaZakonczyc = false;
	/**
	 * Set after a frame has been rendered into fenvaTor and cleared once paintBufor has copied it.
	 * A frame is therefore drawn at most once, and nothing is drawn before the first render.
	 */
	boolean wyliczonoWidok = false;
	public static FenvaTor fenvaTor;
	public static TerrainTileMap mapa;
	public static TerrainCamera camera;
	public static Trasa trasa;
	public static Pojazd pojazd;
	public static Kokpit kokpit;
	public static EkranMapy ekranMapy;

	public static MoreGames moreGames;
	public MyMenu2 myMenu;
	public Misja misja;
	public HiScores hiScores;
	public Tutorial tutorial;
	public Prilarix prilarix;
	public Sky sky;

	public byte isFirstLanguage = 1;
	public Graphics g;

	Image imageTytul;
	Image imageLoading;
	public Image imageKomputer;
	public Image imageMenu;
	public Image imageLogo;

	/**
	 * Rows of the fenvaTor render table, derived in the logo state from the cockpit's top and
	 * bottom limits plus 2.
	 */
	int renderHeight;
	int horizontLevel;

	public MyCanvas(MyMidlet midlet)
	{
		// The false argument keeps keyPressed and keyReleased events delivered, alongside the
		// polled getKeyStates used in simulation.
		super(false);
		setFullScreenMode(true);
		g = getGraphics();

		maxX = Properties.SCREEN_WIDTH;
		maxY = Properties.SCREEN_HEIGHT;
		// maxX and maxY were just set to the screen size, so both offsets come out 0.
		// changeGameState applies them when entering simulation or tutorial and undoes them when
		// leaving.
		translateX = (maxX - Properties.SCREEN_WIDTH) >> 1;
		translateY = (maxY - Properties.SCREEN_HEIGHT) >> 1;
		System.out.println(translateX + " " + translateY + " " + maxX + " " + maxY);
		
		this.midlet = midlet;
		// Runs before Texts.setLanguage, so a saved language can replace midlet.langSelected
		// before texts are chosen.
		wczytajOpcje();
		System.out.println("lang selected: " + midlet.langSelected);
		Texts.setLanguage(midlet.langSelected);
		rtime = Runtime.getRuntime();

		midletState = MIDLET_STATE_RUN;
		// gameState still holds 0 here, so no cleanup case matches and only /logo.png is loaded.
		changeGameState(GAME_STATE_LOGO);
		threadNr = 1;
		// started by the ad screen when it hands over
		thread1 = new Thread(this);
	}

	boolean rozpocznijNowaMisje = true;
	boolean caves = false;

	int nrNowejMisji = 0;
	int czasObiektow;
	boolean secondLogo;
	int cheatCode;
	int cheatPosition;
	boolean openCheatMode;
	TerrainTexture terrainTexture;
	TerrainTexture waterTexture;


	/**
	 * The game loop. Only thread1, which the ad screen starts, enters it, since threadNr is reset
	 * to 0 here, so a second call to run() does nothing. Each pass lasts at least PERIOD (50 ms).
	 */
	public void run()
	{
		if (threadNr == 1)
		{
			threadNr = 0;
			try
			{
				while(true)
				{
					// Start of the pass, used for the sleep and for the pass length below.
					beginTime = System.currentTimeMillis();
					if (midletState == MIDLET_STATE_NOTHING)
					{
						moznaUsunac = true;
						return;
					}
					// Handled before stepping, so the world objects are not used after they are
					// dropped.
					if(zakonczSymulacje)
					{
						wyliczonoWidok = false;
						zakonczSymulacje = false;
						changeGameState(GAME_STATE_MENU);
						myMenu.ustawStanElementow(1);
						trasa = null;
						mapa = null;
						camera = null;
						pojazd = null;
					}

					if(midletState == MIDLET_STATE_RUN)
					{
						switch (gameState)
						{
							// The cockpit must exist before renderHeight and fenvaTor because
							// their size comes from Kokpit's static height limits.
							case GAME_STATE_LOGO:
									secondLogo = false;
									paintBufor(g);
									flushGraphics();
									if (czynnosciWstepne)
									{
										long beginTimeTemp = System.currentTimeMillis();

										kokpit = new Kokpit(this);
										renderHeight = Kokpit.maksymalnaWysokoscGora - Kokpit.minimalnaWysokoscDol + 2;
										fenvaTor = new FenvaTor(Properties.RENDER_WIDTH, renderHeight);
										fenvaTor.setCleaner(0, (byte) 127);
										prilarix = new Prilarix(this);
										if(prilarix != null && prilarixWlaczona == 1)
										{
											prilarix.rozpocznijMuzyke(0);
										}

										new math.Math();
										
										// Load time is taken off the display time. For example,
										// 900 ms of setup leaves a 600 ms sleep, so the logo shows
										// about 1500 ms in total.
										int intervalTimeTemp = (int) (System.currentTimeMillis() - beginTimeTemp);
										goSleep(1500 - intervalTimeTemp);
									}
									else
										goSleep(1500);
									
									// The second logo is optional: if /op.png cannot be loaded,
									// the exception is swallowed and the title screen follows
									// directly.
									try
									{
										imageTytul = Image.createImage("/op.png");
										secondLogo = true;
										paintBufor(g);
										flushGraphics();
										secondLogo = false;
										goSleep(1500);
									}
									catch (Exception exc)
									{
									}
									changeGameState(GAME_STATE_TYTUL);
								break;
							case GAME_STATE_TYTUL:
								paintBufor(g);
								flushGraphics();
								if (czynnosciWstepne)
								{
									long beginTimeTemp = System.currentTimeMillis();

									// Cleared first so this setup block never repeats, even if a
									// later step throws.
									czynnosciWstepne = false;
									Trasa.stworzPotrzebneObiekty();

									misja = new Misja(this);
									hiScores = new HiScores();
									new MenadzerRozkladow("/rozklad.roz", Properties.TILE_WIDTH);
									new SpriteManager();
									myMenu = new MyMenu2("/Menu.data", this);
									
									// Same compensation as the logo: setup time is subtracted from
									// the 3000 ms title display.
									int intervalTimeTemp = (int) (System.currentTimeMillis() - beginTimeTemp);
									goSleep(3000 - intervalTimeTemp);
								}
								else
								{
									goSleep(3000);
								}
								// Only on the first language run, the menu is opened on element 55
								// when MyMidlet.defaultLangString is empty and on element 46
								// otherwise.
								if(isFirstLanguage == 1)
								{
									if(MyMidlet.defaultLangString.length() == 0)
										myMenu.wybierzPoczatkowyElement(55);
									else
										myMenu.wybierzPoczatkowyElement(46);
								}

								changeGameState(GAME_STATE_MENU);
								break;
							case GAME_STATE_MENU:
								if (myMenu != null)
								{
									myMenu.klawiszeObsluga();
								}
								break;
							case GAME_STATE_MOREGAMES:
								if (moreGames != null)
									moreGames.klawiszeObsluga(sampledKeyCode, GAME_STATE_TEMP);
								break;
							case GAME_STATE_MAPA:
								if (ekranMapy != null)
									ekranMapy.klawiszeObsluga();
								break;
							case GAME_STATE_MISJA:
								if (misja != null)
								{
									misja.nextStep();
								}
								break;
							case GAME_STATE_TUTORIAL:
								// The tutorial pass uses the fixed camera pitch -10 instead of the
								// vehicle's pitch, and pojazd.nextStepTutorial instead of
								// key-driven nextStep.
								if (tutorial != null)
								{
									tutorial.nextStep();
									pojazd.nextStepTutorial();

									camera.setCameraPosition(pojazd.xPojazdu, pojazd.yPojazdu, pojazd.wysokosc, pojazd.katPoziomP, -10, pojazd.skret >> 16);
									fenvaTor.cleanZBuffer();
									camera.renderView();
									long time = System.currentTimeMillis();
									trasa.narysujObiekty(camera, pojazd.xPojazduP, pojazd.yPojazduP, pojazd.katPoziomP);
									czasObiektow = (int) (System.currentTimeMillis() - time);
									wyliczonoWidok = true;
								}
								break;
							case GAME_STATE_SIMULATION:
								// Skips the pass while no mission is loaded, for example between
								// rozpocznijMisje dropping the old objects and building new ones.
								if(pojazd == null || camera == null)
									break;
								{
									pojazd.nextStep(getKeyStates());
									// The pitch keeps the value above the low 16 bits and scales
									// it by 200/150; an upper part of 30 gives 30*200/150 = 40.
									// The turn value also drops its low 16 bits.
									camera.setCameraPosition(pojazd.xPojazdu, pojazd.yPojazdu, pojazd.wysokosc, pojazd.katPoziomP, (pojazd.katPion >> 16) * 200 / 150, pojazd.skret >> 16);
									fenvaTor.cleanZBuffer();
									camera.renderView();
									long time = System.currentTimeMillis();
									trasa.narysujObiekty(camera, pojazd.xPojazduP, pojazd.yPojazduP, pojazd.katPoziomP);
									czasObiektow = (int) (System.currentTimeMillis() - time);
									wyliczonoWidok = true;
								}
								break;
						}
						// keyUsed forces one re-sample after wyczyscKlawisze; keyCounter above 1
						// re-samples a held key from the third pass on.
						if ((keyUsed == true) || (keyCounter > 1))
						{
							sampledKeyCode = keyCode;
						}
						if (sampledKeyCode != 0)
						{
							keyCounter++;
						}
					}

					// Painting happens after stepping, so a view computed in this pass is drawn in
					// the same pass.
					if (isShown() && midletState != MIDLET_STATE_NOTHING)
					{
						paintBufor(g);
						flushGraphics();
					}
					intervalTime = (int) (System.currentTimeMillis() - beginTime);
					// A pass that took 30 ms sleeps 20; one that took 70 ms does not sleep,
					// because goSleep ignores non-positive values.
					goSleep(PERIOD - intervalTime);
					// Re-measured so the value includes the sleep and reflects the real pass
					// length.
					intervalTime = ((int) (System.currentTimeMillis() - beginTime));
					// The counters take the unclamped value. A 600 ms stall adds 600 to
					// applicationTime, but later steps read intervalTime as 400.
					if (gameState == GAME_STATE_SIMULATION)
					{
						framesNumber++;
						applicationTime += intervalTime;
						czasInformacji -= intervalTime;
						if (shakeTime > 0)
							shakeTime -= intervalTime;
					}
					if (intervalTime > 400)
					{
						intervalTime = 400;
					}
					if (intervalTime < PERIOD)
					{
						intervalTime = PERIOD;
					}
					// unPause only raises a flag; the resume is finished here on the loop thread
					// after a full pass. Keys are cleared and the current screen is asked to
					// redraw.
					if (midletState == MIDLET_STATE_PAUSED && unpaused == true)
					{
						wyczyscKlawisze();
						if (gameState == GAME_STATE_MENU)
							myMenu.trzebaRysowac = true;
						if (gameState == GAME_STATE_MAPA)
							ekranMapy.ustawMape();
						if (gameState == GAME_STATE_MISJA)
							misja.trzebaRysowac = true;
						midletState = MIDLET_STATE_RUN;
						unpaused = false;
					}
				}

			}
			catch (Exception e)
			{
				Util.critical(e, "Thread 1. ");
			}
		}
	} // Run

	/**
	 * Called by the loop every pass, and directly by the logo, title and mission-loading code to
	 * show a screen before long work.
	 */
	public void paintBufor(Graphics g) throws Exception
	{
		g.setFont(Properties.standardFont);
		g.setClip(0, 0, maxX, maxY);
		
		switch(gameState)
		{
			case GAME_STATE_LOADING:
				g.drawImage(imageLoading, maxX >> 1, maxY >> 1, Graphics.VCENTER | Graphics.HCENTER);
				break;
			case GAME_STATE_LOGO:
			case GAME_STATE_TYTUL:
				if (secondLogo)
				{
					g.setColor(0);
				}
				else
				{
					g.setColor(0);
				}
				g.fillRect(0, 0, maxX, maxY);
				g.drawImage(imageTytul, maxX >> 1, maxY >> 1, Graphics.VCENTER | Graphics.HCENTER);
				break;
			case GAME_STATE_MOREGAMES:
				if (moreGames != null)
					moreGames.paint(g);
				break;
			case GAME_STATE_MENU:
				if (myMenu != null)
					myMenu.paint(g);
				break;
			case GAME_STATE_SIMULATION:
				if (camera != null)
				{
					if (wyliczonoWidok)
					{
						long time = System.currentTimeMillis();

						// screen shake
						if (shakeTime > 0)
						{
							g.translate(Util.randomWithMinus(5), Util.randomWithMinus(5));
						}
						// The render table's top edge sits at the screen height minus the
						// cockpit's top limit, so the terrain fills the band between the cockpit
						// parts.
						UtilGraphics.drawPixelTable(g, fenvaTor.renderTable, 0, Properties.RENDER_WIDTH, 0, Properties.SCREEN_HEIGHT - Kokpit.maksymalnaWysokoscGora, Properties.RENDER_WIDTH, renderHeight, false);

						kokpit.paint(g);

						if (shakeTime > 0)
						{
							// Undoes the random shake offset by translating back to the origin, so
							// the message below and the next frame start unshifted.
							g.translate( -g.getTranslateX(), -g.getTranslateY());
						}
						time = (int) (System.currentTimeMillis() - time);
						// The message uses the large font and restores the standard one, because
						// later screens assume the standard font.
						if (czasInformacji > 0)
						{
							/*Komunikat*/
							g.setFont(Properties.largeFont);
							Util.paintText(g, tekstInformacji, 88, 110 - (2 * Properties.largeFontSize), kolorInformacji, 2, kolorTla);
							g.setFont(Properties.standardFont);
						}
						wyliczonoWidok = false;
					}
				}
				break;
			case GAME_STATE_TUTORIAL:
				if (camera != null )
				{
					if(wyliczonoWidok)
					{
						// The tutorial places the same table 2 pixels lower than simulation, since
						// -2 + 4 nets +2.
						UtilGraphics.drawPixelTable(g, fenvaTor.renderTable, 0, Properties.RENDER_WIDTH, 0, Properties.SCREEN_HEIGHT - Kokpit.maksymalnaWysokoscGora - 2 + 4, Properties.RENDER_WIDTH, renderHeight, false);
						tutorial.paint(g);
						misja.paintNapis(g, null, Texts.MENU);
						wyliczonoWidok = false;
					}
				}
			break;
			case GAME_STATE_MISJA:
			if (misja != null)
			{
				misja.paint(g);
			}
			break;
			case GAME_STATE_MAPA:
			if (ekranMapy != null)
			{
				ekranMapy.paint(g);
			}
			break;
		}

		// Drawn over whatever the state painted. pause only enters PAUSED from simulation, so the
		// overlay appears on the simulation screen.
		if (midletState == MIDLET_STATE_PAUSED)
		{
			g.setFont(Properties.largeFont);
			Util.paintText(g, Texts.GAME_PAUSED_STRING, maxX / 2, maxY / 2 - (2 * Properties.largeFontSize), 0, 2, 0xccff99);
			Util.paintText(g, Texts.CONTINUE_STRING, maxX / 2, maxY / 2, 0, 2, 0xccff99);
			g.setFont(Properties.standardFont);
		}
	}

	public void destroy()
	{
		// Set first, so the loop returns at the top of its next pass, and hideNotify does nothing
		// during shutdown.
		midletState = MIDLET_STATE_NOTHING;
		zapiszOpcje();
		// The 300 ms wait covers several 50 ms passes, giving the loop time to see
		// MIDLET_STATE_NOTHING before music resources are released.
		if (moznaZakonczyc == false)
		{
			goSleep(300);
		}
		if (prilarix != null)
		{
			prilarix.wylaczMuzyke();
			prilarix.zwolnijZasoby();
		}
		thread1 = null;
	}

// ***** Metody obslugi stanu programu *****

	public void pause()
	{
		// Keys are always cleared and music stopped, but only the simulation enters the paused
		// state; other screens keep running under pause.
		keyCode = 0;
		sampledKeyCode = 0;
		keyCounter = -1;
		unpaused = false;
		openCheatMode = false;

		if (prilarix != null)
		{
			prilarix.wylaczMuzyke();
		}
		if (gameState == GAME_STATE_SIMULATION)
			midletState = MIDLET_STATE_PAUSED;
	}

	public void unPause()
	{
		// intervalTime is zeroed so the first pass after resuming does not carry the time spent
		// paused.
		unpausedTime = System.currentTimeMillis();
		unpaused = true;
		intervalTime = 0;
		if (gameState == GAME_STATE_SIMULATION && prilarix != null && prilarixWlaczona == 1)
		{
			prilarix.rozpocznijMuzyke(0);
		}
	}

	public void hideNotify()
	{
		// After destroy has set MIDLET_STATE_NOTHING, hiding the canvas must not restart pause
		// handling.
		if (midletState == MIDLET_STATE_NOTHING)
			return;
		pause();
	}

	protected void showNotify()
	{
		// Music restarts here only on the menu; in simulation it restarts from unPause.
		if (gameState == GAME_STATE_MENU && prilarix != null && prilarixWlaczona == 1)
		{
			prilarix.rozpocznijMuzyke(0);
		}
	}

	public static void wstawInformacje(String informacja, int czas, int kolor, int kolor2, boolean nadpisz)
	{
		// This compares String references, not contents. The same String object is ignored unless
		// nadpisz is true, while an equal but separate string replaces the message and restarts
		// its timer.
		if (tekstInformacji == informacja && nadpisz == false)
		{
			return;
		}
		tekstInformacji = informacja;
		czasInformacji = czas;
		kolorInformacji = kolor;
		kolorTla = kolor2;
	}
// ***** Metody obslugi klawiatury *****
	public void blokujKlawisze(int czas)
	{
		// keyPressed drops every key until this deadline; changeGameState uses 300 ms when
		// entering the menu or mission screen.
		czasBlokadyKlawiszy = System.currentTimeMillis() + czas;
	}

	
	public void keyPressed(int keyCode)
	{
		// Keys are ignored after shutdown starts and during a lock from blokujKlawisze.
		if(midletState == MIDLET_STATE_NOTHING || czasBlokadyKlawiszy > System.currentTimeMillis())
			return;
		// The pound key toggles pause in simulation. A press after unPause but before the loop has
		// finished the resume pauses again.
		if (keyCode == Canvas.KEY_POUND && gameState == MyCanvas.GAME_STATE_SIMULATION)
		{
			if(midletState==MyCanvas.MIDLET_STATE_PAUSED && unpaused == false)
				unPause();
			else
				pause();
			return;
		}
		if (midletState == MyCanvas.MIDLET_STATE_PAUSED)
		{
			// Only the soft keys are handled here: the right one opens the mission menu (element
			// 40), the left one the map.
			if (keyCode == Properties.SOFTKEY_RIGHT && gameState == GAME_STATE_SIMULATION)
			{
				rozpocznijMenuMisja(40);
				unPause();
			}
			if (keyCode == Properties.SOFTKEY_LEFT && gameState == GAME_STATE_SIMULATION)
			{
				openCheatMode = false;
				ekranMapy.rozpocznijMape(true);
				changeGameState(MyCanvas.GAME_STATE_MAPA);
				unPause();
			}
			return;
		}

		// The soft keys open the map or the mission menu and return, so pojazd never receives
		// them; every other key reaches pojazd.keyPressed.
		if (gameState == GAME_STATE_SIMULATION)
		{
			if (keyCode == Properties.SOFTKEY_LEFT)
			{
				openCheatMode = false;
				if (ekranMapy == null)
				{
					ekranMapy = new EkranMapy(this);
				}
				ekranMapy.rozpocznijMape(true);
				changeGameState(GAME_STATE_MAPA);
				return;
			}
			else if (keyCode == Properties.SOFTKEY_RIGHT)
			{
				openCheatMode = false;
				rozpocznijMenuMisja(40);
				return;
			}
			// cheat code: '*', three digits, '*'
			else if (keyCode == Canvas.KEY_STAR)
			{
				if (openCheatMode)
				{
					// A closing star with exactly three digits runs checkCheat; a star after fewer
					// digits cancels entry.
					if (cheatPosition == 3)
					{
						checkCheat();
					}
					else
					{
						openCheatMode = false;
					}
				}
				else
				{
					openCheatMode = true;
					cheatCode = 0;
					cheatPosition = 0;
				}
			}
			else if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9)
			{
				if (openCheatMode && cheatPosition < 3)
				{
					// The first digit counts as ones, the second as tens and the third as
					// hundreds. Typing 1, 2, 3 gives 1 + 20 + 300 = 321, so code 123 is typed as
					// 3, 2, 1.
					int liczba = (keyCode - Canvas.KEY_NUM0);
					if (cheatPosition > 0)
					{
						liczba *= 10;
					}
					if (cheatPosition > 1)
					{
						liczba *= 10;
					}
					cheatCode += liczba;
					cheatPosition++;
				}
				else
				{
					openCheatMode = false;
				}
			}
			else
			{

				openCheatMode = false;
			}
			pojazd.keyPressed(keyCode);
		}

		// Outside the title and simulation, the key is stored for the loop's sampling. The title
		// ignores keys entirely, and simulation reads them through pojazd and getKeyStates.
		if (gameState != GAME_STATE_TYTUL && gameState != GAME_STATE_SIMULATION)
		{
			{
				this.keyCode = keyCode;
				sampledKeyCode = keyCode;
				keyUsed = false;
				keyCounter = 0;
			}
		}
	}

	public void keyReleased(int keyCode)
	{
		// Called in every state, so pojazd also sees releases of keys pressed on other screens.
		if (pojazd!=null)
			pojazd.keyReleased(keyCode);
		this.keyCode = 0;
		keyCounter = -1;
	}

	public void checkCheat()
	{
		// Codes not listed do nothing. Code 0 comes from entering 0, 0, 0.
		switch (cheatCode)
		{
			case 0:
				misja.liczbaZyc = 0;
				misja.gameOver();
				break;
			case 123:
		    misja.gratulacje();
				break;
			case 456:
				misja.liczbaZyc+=3;
				break;
			case 789:
				pojazd.naprawPojazd();
				break;
		}
	}

	public void wyczyscKlawisze()
	{
		// Makes the next loop pass copy keyCode into sampledKeyCode, so a screen that consumed a
		// key does not see it again.
		keyUsed = true;
		sampledKeyCode = 0;
		keyCounter = -1;
		if (pojazd != null)
		{
			pojazd.wyzerujKlawisze = true;
		}
	}

	public int getCurrentKey()
	{
		return sampledKeyCode;
	}

	/**
	 * Returns at least PERIOD, so callers never get 0 even right after unPause has zeroed the
	 * field.
	 */
	public int intervalTime()
	{
		if (intervalTime <= PERIOD)
		{
			return PERIOD;
		}
		return intervalTime;
	}

	public void goSleep(long millis)
	{
		// Non-positive requests return at once, which lets callers pass a remaining time that may
		// already be negative.
		if (millis <= 0)
		{
			return;
		}
		try
		{
			Thread.currentThread();
			Thread.sleep(millis);
		}
		catch (Exception e)
		{
			Util.critical(e, "threadSleep");
		}
	}

	public void goSleep(Thread thread, long millis)
	{
		if (millis <= 0)
		{
			return;
		}
		try
		{
			Thread.sleep(millis);
		}
		catch (Exception e)
		{
			Util.critical(e, "threadSleep");
		}
	}

	/**
	 * colorParametr indexes the gradient list, 0 through 9, and the list is rebuilt on each call.
	 * Each gradient is expanded into a 64-entry color table for the texture.
	 */
	public TerrainTexture createTexture(int tilesInLine, int tileWidth, int colorParametr)
	{
		int[][][] gradientColors = {{}, {{87, 56, 19, 0}, {148, 119, 84, 32}, {56, 90, 50, 64}}, {{228, 215, 180, 0}, {155, 110, 81, 32}, {73, 79, 45, 64}} // dry sand
			, {{198, 189, 173, 0}, {90, 82, 66, 32}, {40, 130, 80, 64}} // wet sand
			,{{198, 189, 173, 0}, {90, 82, 66, 32}, {40, 130, 80, 64}} // wet sand
			, {{60, 95, 110, 0}, {60, 60, 90, 64}} // mud
			, {{44, 110, 100, 0}, {32, 90, 92, 64}} // lake
			, {{80, 115, 119, 0}, {55, 80, 82, 64}} // sea
			, {{220, 136, 22, 0}, {160, 110, 16, 64}} // orange
			, {{227, 69, 37, 0}, {230, 160, 55, 64}} // red
		};
		int numberOfColors = 64;
		int[] colorTable = UtilGraphics.createGradientColors(gradientColors[colorParametr], numberOfColors);
		return new TerrainTexture(tilesInLine, tileWidth, numberOfColors, colorTable);
	}

	private boolean beforeFirstMission = true;

	/**
	 * Runs on the calling thread and needs kokpit, fenvaTor and misja, which the logo and title
	 * states create. It leaves the game in GAME_STATE_MISJA.
	 */
	public void rozpocznijMisje(int nrMisji, boolean kampania, int poziomTrudnosci, int liczbaZyc, int liczbaPunktow)
	{
		openCheatMode = false;
		cheatPosition = 0;
		int test = 0;
		try
		{
			// The loading screen is painted once here because the loop draws nothing while the
			// state is TEMP.
			changeGameState(GAME_STATE_LOADING);
			paintBufor(getGraphics());
			flushGraphics();
			changeGameState(GAME_STATE_TEMP);

			System.gc();

			zakonczSymulacje = false;
			// The old mission's objects are dropped before new ones are allocated, so they can be
			// collected rather than both sets being held at once.
			mapa = null;
			camera = null;
			pojazd = null;
			trasa = null;
			framesNumber = 0;
			applicationTime = 0;
			// Missions outside 0..19 keep these defaults: sky 0, water 7, terrain 0.
			int niebo = 0;
			int kolorDocelowy = 0;
			int woda = 7;
			int teren = 0;
			int slonce = 0;
			int ambient = 0;
			wyliczonoWidok = false;

			switch (nrMisji)
			{
				case 0:
					niebo = 1;
					kolorDocelowy = 0xC0D0E0;
					woda = 6;
					teren = 1;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 1:
					niebo = 1;
					kolorDocelowy = 0x707070;
					woda = 7;
					teren = 2;
					slonce = 0xC0C0C0;
					ambient = 0x808080;
					break;
				case 2:
					niebo = 3;
					kolorDocelowy = 0x1020;
					woda = 6;
					teren = 1;
					slonce = 0xA0A0A0;
					ambient = 0x808080;
					break;
				case 3:
					niebo = 2;
					kolorDocelowy = 0x1020;
					woda = 6;
					teren = 1;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 4:
					niebo = 2;
					kolorDocelowy = 0x1020;
					woda = 7;
					teren = 4;
					slonce = 0xC0C0C0;
					ambient = 0x808080;
					break;
				case 5:
					niebo = 3;
					kolorDocelowy = 0x707070;
					woda = 7;
					teren = 2;
					slonce = 0xC0C0C0;
					ambient = 0x808080;
					break;
				case 6:
					niebo = 5;
					kolorDocelowy = 0x604060;
					woda = 5;
					teren = 1;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 7:
					niebo = 4;
					kolorDocelowy = 0xA08060;
					woda = 6;
					teren = 4;
					slonce = 0xC0C0C0;
					ambient = 0x808080;
					break;
				case 8:
					niebo = 4;
					kolorDocelowy = 0x604060;
					woda = 5;
					teren = 1;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 9:
					niebo = 3;
					kolorDocelowy = 0x907050;
					woda = 6;
					teren = 2;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 10:
					niebo = 2;
					kolorDocelowy = 0x1020;
					woda = 6;
					teren = 1;
					slonce = 0xF0B0B0;
					ambient = 0x907070;
					break;
				case 11:
					niebo = 2;
					kolorDocelowy = 0x1020;
					woda = 7;
					teren = 2;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 12:
					niebo = 3;
					kolorDocelowy = 0x905050;
					woda = 5;
					teren = 1;
					slonce = 0xF0B0B0;
					ambient = 0x907070;
					break;
				case 13:
					niebo = 5;
					kolorDocelowy = 0xA08060;
					woda = 6;
					teren = 3;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 14:
					niebo = 4;
					kolorDocelowy = 0x604060;
					woda = 6;
					teren = 4;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 15:
					niebo = 7;
					kolorDocelowy = 0x907050;
					woda = 5;
					teren = 2;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 16:
					niebo = 7;
					kolorDocelowy = 0x604060;
					woda = 9;
					teren = 4;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 17:
					niebo = 6;
					kolorDocelowy = 0x907050;
					woda = 7;
					teren = 2;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 18:
					niebo = 6;
					kolorDocelowy = 0x1020;
					woda = 9;
					teren = 2;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
				case 19:
					niebo = 6;
					kolorDocelowy = 0x1020;
					woda = 9;
					teren = 1;
					slonce = 0xD0D0C0;
					ambient = 0x808080;
					break;
			}
			// Order matters: the map is loaded by trasa.nazwaMapy, and trasa fills in heights only
			// after the map exists.
			trasa = new Trasa(this, nrMisji, poziomTrudnosci);
			mapa = new TerrainTileMap(trasa.nazwaMapy, 16, Properties.TILE_WIDTH, false);
			trasa.uzupelnijWysokosci();
			
			// With niebo = 3 and IMAGE_STRING the image path is /sky3.jpg.
			sky = new Sky("/sky" + niebo + IMAGE_STRING);
			waterTexture = createTexture(2, Properties.TILE_WIDTH, woda);
			terrainTexture = createTexture(4, Properties.TILE_WIDTH, teren);
			mapa.setTexture(terrainTexture, waterTexture);
			camera = new TerrainCamera(mapa, sky);
			
			ekranMapy = new EkranMapy(this);
			ekranMapy.mapaAktualna = false;
			// The eighth argument multiplies before shifting, as (TILE_WIDTH * factor) >> 8; a
			// tile width of 16 and a factor of 256 give 16.
			int[] maxSliceSection = {Properties.DEFAULT_SLICE_SECTION_1, Properties.DEFAULT_SLICE_SECTION_2};
			// The seventh argument is 65536 shifted right by the log of the tile width.
			camera.setCameraVariables(fenvaTor, Properties.WIDTH_ANGLE, Properties.HEIGHT_ANGLE, Properties.HORIZONT_LEVEL, 3, maxSliceSection, 65536 >> math.Math.log(Properties.TILE_WIDTH), Properties.TILE_WIDTH * trasa.wspolczynnikWysokosciTerenu >> 8, kolorDocelowy);
			// The cockpit's top and bottom arrays limit where the terrain is rendered.
			camera.setRenderClip(kokpit.tablicaDol, kokpit.tablicaGora);

			pojazd = new Pojazd(this, poziomTrudnosci);
			// The cockpit reads the new vehicle, so it must be updated on each mission start.
			kokpit.pojazd = pojazd;
			fenvaTor.setClip(0, 0, MyCanvas.maxX, MyCanvas.maxY);
			fenvaTor.cleanRenderTable();
			czasInformacji = 0;
			shakeTime = 0;
        
			misja.rozpocznijMisje(nrMisji, kampania, poziomTrudnosci, liczbaZyc, liczbaPunktow);
			changeGameState(GAME_STATE_MISJA);

			System.gc();
			if (prilarix != null && prilarixWlaczona == 1)
			{
				prilarix.rozpocznijMuzyke(0);
			}
			// GameCanvas latches key presses; reading the states here discards presses made during
			// loading.
			getKeyStates();
		}
		catch (Exception e)
		{
			Util.critical(e, "Rozpoczecie mapy: " + nrMisji + " " + test);
		}
	}

	public void rozpocznijNowaKampanie()
	{
		continueAktywny = 0;
		// A new campaign always starts at mission 0 with 7 lives and 0 points, and the continue
		// option is turned off.
		rozpocznijMisje(0, true, poziomTrudnosci, 7, 0);
	}

	public void rozpocznijTutorial()
	{
		// tutorial must exist before the state changes to GAME_STATE_TUTORIAL, because that loop
		// case and paintBufor use it.
		tutorial = new Tutorial(this, Properties.standardFont);
		zaproponowacTutorial = 0;
		rozpocznijMisje(0, false, 0, 3, 0);
		pojazd.ustawPoczatekTutoriala();
		// rozpocznijMisje has left the state at GAME_STATE_MISJA; this overrides it so the
		// tutorial starts at once.
		changeGameState(MyCanvas.GAME_STATE_TUTORIAL);
	}

	public void kontynujMisje()
	{
		// Restores the vehicle and route for another life without rebuilding the map. The cleared
		// message, shake, full cockpit redraw and dropped view keep old frames from showing.
		pojazd.naprawPojazd();
		trasa.noweZycie();
		czasInformacji = 0;
		shakeTime = 0l;
		Kokpit.odrysowacCaly = true;
		wyliczonoWidok = false;
	}

	public void zapiszOpcje()
	{
		// Layout: bytes 0 to 5 are the options in field order, byte 6 is isFirstLanguage and byte
		// 7 the selected language. Each value is cast to a byte, so only its low 8 bits are kept.
		byte[] zapis = new byte[8];
		zapis[0] = (byte)poziomTrudnosci;
		zapis[1] = (byte)prilarixWlaczona;
		zapis[2] = (byte)glosnoscMuzyki;
		zapis[3] = (byte)misjaPojedyncza;
		zapis[4] = zaproponowacTutorial;
		zapis[5] = continueAktywny;
		zapis[6] = isFirstLanguage;
		zapis[7] = midlet.langSelected;
		Util.writeBytesToRMS("rmsOpcje", zapis, 8);
	}

	public void wczytajOpcje()
	{
		byte[] odczyt = Util.loadBytesFromRMS("rmsOpcje");
		// A missing record or one shorter than 8 bytes keeps all defaults.
		if (odczyt == null || odczyt.length < 8)
		{
			return;
		}
		poziomTrudnosci = odczyt[0];
		prilarixWlaczona = odczyt[1];
		glosnoscMuzyki = odczyt[2];
		misjaPojedyncza = odczyt[3];
		zaproponowacTutorial = odczyt[4];
		continueAktywny = odczyt[5];

		isFirstLanguage = odczyt[6];
		// The stored language is applied only once isFirstLanguage is 0; otherwise the midlet's
		// own choice stays.
		if(isFirstLanguage == 0)
			midlet.langSelected = odczyt[7];
	}

	public void rozpocznijMenuMisja(int i)
	{
		// Saved before the state changes, so the menu can find out which screen it was opened
		// from.
		staryGameState = gameState;
		// Passing through TEMP first makes changeGameState release the current screen's images and
		// keeps the loop idle while the menu is reset.
		changeGameState(MyCanvas.GAME_STATE_TEMP);
		myMenu.wyzerujIndex();
		myMenu.wybierzPoczatkowyElement(i);
		// Element 40 is the in-mission menu opened from simulation, and music stops only for it.
		if(prilarix!=null && i == 40)
			prilarix.wylaczMuzyke();
		changeGameState(MyCanvas.GAME_STATE_MENU);
	}

	public void powrotDoMenu()
	{
		changeGameState(MyCanvas.GAME_STATE_TEMP);
		myMenu.wyzerujIndex();
		myMenu.wybierzPoczatkowyElement(0);
		changeGameState(MyCanvas.GAME_STATE_MENU);
	}

	/**
	 * Requests for the current state are ignored. Coming from TEMP, no cleanup runs, so
	 * rozpocznijMenuMisja and powrotDoMenu rely on the earlier switch to TEMP for it.
	 */
	public void changeGameState(int newGameState)
	{
		if (newGameState == gameState)
		{
			return;
		}
		int oldGameState = gameState;
		// gameState is TEMP during cleanup and loading, so the loop thread does not step or draw a
		// half-released screen.
		if (gameState != GAME_STATE_TEMP)
		{
			gameState = GAME_STATE_TEMP;
			//Nullify everything that will be nullified depending on the old state
			switch (oldGameState)
			{
				case GAME_STATE_LOGO:
				case GAME_STATE_TYTUL:
					imageTytul = null;
					break;
				case GAME_STATE_LOADING:
					imageLoading = null;
					break;
				case GAME_STATE_SIMULATION:
				case GAME_STATE_TUTORIAL:
					// Undoes the offset added on entry, so menus draw at the untranslated origin.
					g.translate(-translateX, -translateY);
					break;

				case GAME_STATE_MENU:
					imageMenu = null;

					imageKomputer = null;
					break;
				case GAME_STATE_MISJA:
					imageKomputer = null;
					break;
				case GAME_STATE_MAPA:
					imageKomputer = null;
					break;

			}
		}
		// Labels the load step for the error report, so a failed image load can be traced to the
		// target state.
		String etapLadowania = "1";
		try
		{
			switch (newGameState)
			{
				case GAME_STATE_LOGO:
					etapLadowania = "2";
					imageTytul = Image.createImage("/logo.png");
					break;
				case GAME_STATE_TYTUL:
					etapLadowania = "3";
					imageTytul = Image.createImage("/splash.jpg");
					break;
				case GAME_STATE_LOADING:
					etapLadowania = "4";
					imageLoading = Image.createImage("/splash.jpg");
					break;
				case GAME_STATE_SIMULATION:
				case GAME_STATE_TUTORIAL:
					g.setColor(0);
					g.fillRect(0,0, maxX, maxY);
					g.translate(translateX, translateY);
					break;
				case GAME_STATE_MENU:
					etapLadowania = "5";
					// Locks keys for 300 ms so a key still held from the previous screen does not
					// act in the menu.
					blokujKlawisze(300);
					imageLogo = Image.createImage("/river_logo.png");
					imageKomputer = Image.createImage("/komputer.png");
					myMenu.trzebaRysowac = true;
					break;
				case GAME_STATE_MISJA:
					blokujKlawisze(300);
					misja.trzebaRysowac = true;
					imageKomputer = Image.createImage("/komputer.png");
					break;
				case GAME_STATE_MAPA:
					ekranMapy.ustawMape();
					imageKomputer = Image.createImage("/komputer.png");
					break;
			}
			// Every successful switch clears the key samples, so the new screen starts without a
			// pending key.
			wyczyscKlawisze();
		}
		catch (Exception e)
		{
			// After a reported failure the method still falls through and sets the new state.
			Util.critical(e, "Change Game State: " + etapLadowania + " " + oldGameState + " -> " + newGameState);
		}
		// Set last, so the loop only handles the new state after its images are loaded.
		gameState = newGameState;
	}
}

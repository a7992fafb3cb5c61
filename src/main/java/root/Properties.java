/*
 * Holds fixed configuration values: handset key codes, the 176 x 220 screen size, scene and tile
 * sizes, the shared fonts, and the pixel rectangles of the computer window, map area, menu and
 * mission score table. The static fields are initialised in declaration order when the class
 * loads.
 */
package root;

import javax.microedition.lcdui.Font;

public final class Properties {

	/**
	 * Key codes
	 */
	public static final int SOFTKEY_LEFT = -6;

	public static final int SOFTKEY_RIGHT = -7;

	public static final int SOFTKEY_CENTER = -5;

	public static final int KEY_UP_ARROW = -1;

	public static final int KEY_DOWN_ARROW = -2;

    public static final int KEY_RIGHT_ARROW = -4;

	public static final int KEY_LEFT_ARROW = -3;
    
	public static final int NOT_KEY = 0;
	
	/**
	 * Size of display
	 */
	public static final int SCREEN_WIDTH = 176;

	public static final int SCREEN_HEIGHT = 220;
	
    //tile w/n
	public static final int TILE_WIDTH = 32;

	/**
	 * Base-2 logarithm of TILE_WIDTH (2^5 = 32), which lets tile coordinates be found with shifts;
	 * the two values must change together.
	 */
	public static final int TILE_WIDTH_LOG = 5;

	/**
	 * Render every horizontal line
	 */
	public static final boolean RENDER_ALL_HORIZONTAL_LINES = true;

	// Scene dimensions
	public static final int WIDTH_ANGLE = 42;
	public static final int HEIGHT_ANGLE = 38;
	public static final int HORIZONT_LEVEL = -10;

	public static final int WIDTH_RATIO = TILE_WIDTH >> 1;

	public static final int RENDER_WIDTH = 176;

	public static final int RENDER_HEIGHT = SCREEN_HEIGHT;

	public static final int SLICE_SHIFT = 1;

	public static final int PITCH_FACTOR = 200;

	public static final int SCREEN_PARTS = 1;

	/**
	 * Face 0 and size 8 are the MIDP system face and small size; standardFontSize is a fixed 14
	 * and is not measured from this font.
	 */
	public static Font standardFont = Font.getFont(0, Font.STYLE_BOLD, 8);

	public static int standardFontSize = 14;

	/**
	 * Size 0 is the MIDP medium size. Its height is measured on the next line, which relies on
	 * this field being initialised first.
	 */
	public static Font largeFont = Font.getFont(0, Font.STYLE_BOLD, 0);

	public static int largeFontSize = largeFont.getHeight();

	/**  
	 * angle of section between 2nd and last sections 
	 */
	public static final int DEFAULT_SLICE_SECTION_2 = 192;

	/**  
	 * angle of section between 1st and 2nd sections
	 */    
	public static final int DEFAULT_SLICE_SECTION_1 = DEFAULT_SLICE_SECTION_2 / 2;

	/**
	 * Shares the standardFont object, so this declaration must stay below that one.
	 */
	public static Font menuFont = standardFont;

	public static int menuFontSize = standardFontSize;
	
	//Gra Mieszkanie
	//wymiary okna komputera
	final public static int komputerX = 6;
	final public static int komputerY = 6;
	final public static int komputerWidth = 164;
	final public static int komputerHeight = 174;
	//pole gry na wiekszej mapie
	final public static int polozenieXMapaDuza = komputerX+2;
	/**
	 * The map area sits 2 pixels inside the computer window: x and y are 8, width is 160 and
	 * height is 168.
	 */
	final public static int polozenieYMapaDuza = komputerY+2;
	final public static int szerokoscMapaDuza = komputerWidth-4;
	final public static int wysokoscMapaDuza = komputerHeight-6;
	//wymiary kafelkow w mapie sztywnej
	final public static int podstawowaSzerokoscCzesci = 40;
	final public static int podstawowaWysokoscCzesci = 42;
	/**
	 * 50 * 40 = 2000 entries, and the value is kept even.
	 */
	final public static int wielkoscTablicyMapy = 50*40; //parzysta
	
	//menu
	public static final int menuX = 70;
	public static final int menuY = 52;
	public static final int menuWidth = 155;
	public static final int menuHeight = 146;
	
	//tabela wynikow, misja
	public static final int menuMisjaX = komputerX+4;
	/**
	 * The mission score table inside the computer window is at x 10 and y 20, 156 wide and 164
	 * high.
	 */
	public static final int menuMisjaY = komputerY+14;
	public static final int menuMisjaWidth = komputerWidth-8;
	public static final int menuMisjaHeight = komputerHeight-10;
	
}

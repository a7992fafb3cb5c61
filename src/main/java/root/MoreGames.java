/*
 * Shows a four-page "more games" screen: pages 0 to 2 are preview images, page 3 shows the WAP
 * address, and the arrow keys cycle through the pages with wrap-around. loadGraphics must run
 * before paint. The back soft key returns to the menu and releases the images, so they must be
 * loaded again on the next visit. When isOpCode is set, the preview pages also show a price, and
 * the left soft key hands that page's code and number to the SmsSender; on the last page the same
 * key opens the WAP address instead.
 */
package root;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MoreGames {

	MyCanvas canvas;
	
	private boolean isOpCode = false;
	private static final int SCREEN_CNT = 4;

	private static final int KEY_DELAY = 500;

	private int keyDelayTimer = KEY_DELAY;

	private int currImgIndex = 0;

	private Image imageMenu;

	private SmsSender smsSender;

	private StringBuffer string = new StringBuffer("");

	private boolean showText = false;

	private int exitButtonId;

	private int getButtonId;

	private int continueButtonId;
	
	private int screenLeftButtonId;
	
	private int screenRightButtonId;
	
	private int gameScreenButtonId;

	private boolean exitFlag = false;

	private StringBuffer highscoreList;

	private String stringForMore;

	private StringBuffer[] stringGetMore;

	private String[] stringPrice;

	private Image[] images;
	
	private Image imgArrowLeft;
	
	private Image imgArrowRight;
	
	private int moreGamesX = 0;
	
	private boolean menumoregames;
	
	private TextRenderer renderer;

    public MoreGames(MyCanvas canvas) {
    	this.canvas = canvas;
    	renderer = TextRenderer.getInstance();
    }

	/**
	 * load all necessary graphics for moregames, and initialize other fields
	 * and tables
	 */
	public void loadGraphics() {
		currImgIndex = 0;
		if (smsSender == null) {
			smsSender = new SmsSender();
		}
		try {
			if (isOpCode) {
				stringPrice = new String[MyMidlet.priceString.length];
				stringGetMore = new StringBuffer[MyMidlet.codeString.length];
			}
			stringForMore = new String(MyMidlet.wapString);
			if (isOpCode)
				for (int i = 0; i < MyMidlet.priceString.length; i++)
					stringPrice[i] = new String(Texts.TEXT_PRICE + " "
							+ MyMidlet.priceString[i] + " pln z vat");

			imageMenu = Image.createImage("/komputer.png");

			exitFlag = false;
			images = new Image[SCREEN_CNT];
			// Only the first SCREEN_CNT - 1 slots get images, because the last page is text only
			// and its slot stays null.
			for (int i = 0; i < SCREEN_CNT - 1; i++) {
				images[i] = Image.createImage("/s" + i + ".png");
			}

			imgArrowLeft = Image.createImage("/leftarrow.png");
			imgArrowRight = Image.createImage("/rightarrow.png");

		} catch (Exception exc) {
			// A failed load is only logged, and every assignment after the failing one is skipped;
			// paint catches the exceptions that follow from this.
			System.out.println("blad w moregames init");
			exc.printStackTrace();
		}
	}

	/**
	 * paint moregames menu
	 */
	public void paint(Graphics g) {
		g.drawImage(imageMenu, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(0xffffff);
		renderer.setCurrentFont( renderer.getFont( "FONT_NORMAL" ) );
		// Centres the title at half the screen width, 88, minus half the renderer's width for the
		// title's character count.
		moreGamesX = Properties.SCREEN_WIDTH/2 - (renderer.getStringWidth(Texts.MORE_GAMES.length()) >> 1);
		renderer.renderText(g,
				   moreGamesX,
				   11,
				   new StringBuffer( Texts.MORE_GAMES) );
		final int przesuniecieY = 17;
		try {
			if (currImgIndex < SCREEN_CNT-1)
				if (images != null && images[currImgIndex] != null) {
					// Centred vertically in SCREEN_HEIGHT, shifted up by przesuniecieY.
					g
							.drawImage(
									images[currImgIndex],
									(Properties.SCREEN_WIDTH - images[currImgIndex]
											.getWidth()) / 2,
									((Properties.SCREEN_HEIGHT - images[currImgIndex].getHeight()) / 2) - przesuniecieY,
									0);

				}
			// Both arrows sit 5 pixels in from the screen edges and share the preview image's
			// 17-pixel upward shift.
			g.drawImage(imgArrowLeft, 5,
					((Properties.SCREEN_HEIGHT - imgArrowLeft.getHeight()) / 2)-przesuniecieY,
					0);
			g.drawImage(imgArrowRight, Properties.SCREEN_WIDTH - 5
					- imgArrowRight.getWidth(),
					((Properties.SCREEN_HEIGHT - imgArrowLeft.getHeight()) / 2)-przesuniecieY,
					0);

			if (currImgIndex == SCREEN_CNT - 1)
				if (stringForMore != null) {
					// On the text page the address is centred horizontally, with its middle at y =
					// 110 - 17 = 93.
					int moreX = Properties.SCREEN_WIDTH/2 - (renderer.getStringWidth(stringForMore.length()) >> 1);
					renderer.renderText(g,
							   moreX,
							   110 - (renderer.getStringHeight(1)/2) - przesuniecieY,
							   new StringBuffer( stringForMore ));					
				}
			if (isOpCode)
				if (currImgIndex < SCREEN_CNT-1)
					if (stringPrice[currImgIndex] != null) {
						// The price line starts 7 pixels below the bottom edge of the centred
						// preview image, and images[0]'s height is used for every page.
						int priceX = Properties.SCREEN_WIDTH/2 - (renderer.getStringWidth(stringPrice[currImgIndex].length()) >> 1);
						renderer.renderText(g,
								 priceX,
								 110 + (images[0].getHeight() / 2) + 7 - przesuniecieY,
								 new StringBuffer( stringPrice[currImgIndex]));
					}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("nie zaladowano obrazkow");
		}

		if (isOpCode) {
			canvas.misja.paintNapis(g,Texts.SELECT,Texts.BACK);
		}
		canvas.misja.paintNapis(g,null,Texts.BACK);
		
	}

	public void klawiszeObsluga(int keyCode, int interval) {
		
		if (canvas.keyUsed)
			return;

		if (keyCode == Properties.SOFTKEY_LEFT && isOpCode) {
			if (smsSender !=null)
				if (currImgIndex < SCREEN_CNT - 1) {
					// Setting send hands the message to the SmsSender, with text and number taken
					// from the property arrays at the current page index.
					smsSender.send = true;
					smsSender.text = MyMidlet.codeString[currImgIndex];
					smsSender.adress = MyMidlet.numberString[currImgIndex];
					System.out.println("sms text: " + smsSender.text
							+ " numer: " + smsSender.adress);
				}
			if( currImgIndex != 3) {
			}
			if (currImgIndex == SCREEN_CNT - 1) {
				// destroyApp releases the canvas before platformRequest is asked to open the WAP
				// address.
				canvas.midlet.destroyApp(true);
				canvas.midlet.openUrl("http://" + MyMidlet.wapString );
			}
		}

		if (keyCode == Properties.KEY_RIGHT_ARROW) {
			// Right wraps from the last page back to 0, and left wraps from 0 to SCREEN_CNT - 1.
			if (currImgIndex < SCREEN_CNT - 1) {
				currImgIndex++;
			} else {
				currImgIndex = 0;
			}
		}
		if (keyCode == Properties.KEY_LEFT_ARROW) {
			if (currImgIndex > 0) {
				currImgIndex--;
			} else {
				currImgIndex = SCREEN_CNT - 1;
			}
		}
		if (keyCode == Properties.SOFTKEY_RIGHT) {
			// freeMemory runs after returning to the menu, so loadGraphics must run again before
			// this screen is painted.
			canvas.powrotDoMenu();
			freeMemory();
		}
		canvas.wyczyscKlawisze();		
		keyCode = -99;
	}

	public void freeMemory() {
		images = null;
		imageMenu = null;
		imgArrowLeft = null;
		imgArrowRight = null;
	}
}

/*
 * Runs a slide-by-slide tutorial drawn over the cockpit. The constructor parses
 * Texts.TUTORIAL_TEXT into, for each part, the text, a highlight code and a vertical placement
 * code. paint wraps the current part's text only when the part changes, redraws the whole cockpit,
 * outlines the cockpit element selected by the highlight code, then draws the text in a framed
 * box. nextStep advances the timers and reads keys, which move between parts or leave to the menu
 * after the last part.
 */
package root;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import menu.Element;

public class Tutorial {

	String[] tekstTutorial;
	int[] polozenieTekstuY;
	int[] polozenieZnacznikaX;
	int[] polozenieZnacznikaY;
	int[] szerokoscZnacznika;
	int[] wysokoscZnacznika;
	int[] rysowacZnacznik;
	int liczbaCzesciTutoriala;			//ile bêdzie iteracji/slajdów w tutorialu
	int czescBiezaca;					//który slaj jest obecnie wyœwietlony
	Font czcionkaTutorial;				//czcionka w jakiej pisaæ tekst;
	MyCanvas canvas;					//referencja do mycanvas
	int wielkoscCzcionki;				//czcionka ma z góry sta³¹ wysokoœæ
	int czasTutoriala;
	int czasEkranu;
	
	int szerokoscTekstu;	
	private TextRenderer renderer;

	//konstruktor
	public Tutorial(MyCanvas canvas, Font czcionka)
	{
		czasTutoriala = 0;

		// Leaves 4 pixels of padding on each side; paint relies on this when it draws the
		// background box 8 pixels wider than the text.
		szerokoscTekstu = MyCanvas.maxX - 2*4;			//pêd³a z lewej i prawej po 4 piksele
		renderer = TextRenderer.getInstance();

		this.canvas = canvas;
		czcionkaTutorial = czcionka;
		// Line height comes from the bitmap renderer, one line of the current font plus its
		// vertical spacing.
		wielkoscCzcionki = renderer.getStringHeight(1);

		try {
			String tutorialCaly = Texts.TUTORIAL_TEXT;
			// The first '@' piece holds the part count, and piece i+1 holds part i, so
			// "2@A;1;0@B;0;2" yields two parts.
			String [] tutorialString = Util.getNextValue(tutorialCaly, '@');
			liczbaCzesciTutoriala = Util.stringToInt(tutorialString[0]);
			tekstTutorial = new String[liczbaCzesciTutoriala];
			rysowacZnacznik = new int[liczbaCzesciTutoriala];
			polozenieTekstuY = new int[liczbaCzesciTutoriala];
			czescBiezaca = 0;
			for (int i = 0; i < liczbaCzesciTutoriala; i++) {
				// Within a part, ';' separates the text, the highlight code and the placement
				// code, in that order.
				String [] czescString = Util.getNextValue(tutorialString[i+1], ';');
				tekstTutorial[i] = czescString[0];   //przy 0 zawsze jest tekst
				rysowacZnacznik[i] = Util.stringToInt(czescString[1]);
				polozenieTekstuY[i] = Util.stringToInt(czescString[2]);
			}
			// -1 matches no part index, so the first paint always wraps the text.
			tekstZawiniety = -1;
		}
		catch (Exception e) {
			Util.critical(e, "init tutorial");
		}
	}

	int kolorTla = 0;
	int kolorObwoduTla = 0x3355AA;
	int kolorTekstu = 0xCCAAFF;
	int kolorObwodki = 0xFFFF22;
	String[] linieTekstu; //tekstCZęœÊ zawiniêty na tekst czêœci w tylu liniach ile trzeba
	int liczbaLiniiOpisu;
	int tekstZawiniety; //numer czêœci, któr¹ przedtem zawiniêto

	public void paint(Graphics g) {

		// Wrapping is cached per part, so it runs only after a key press changes czescBiezaca.
		if (tekstZawiniety != czescBiezaca) {
			tekstZawiniety = czescBiezaca;
			linieTekstu = Element.zawinTekst(tekstTutorial[czescBiezaca], szerokoscTekstu, czcionkaTutorial);
			liczbaLiniiOpisu = linieTekstu.length;
		}

		// A full cockpit repaint is requested first so the highlight and text box are drawn over a
		// fresh cockpit each frame.
		canvas.kokpit.odrysowacCaly = true;
		canvas.kokpit.paint(g);

		//paski
		if (rysowacZnacznik[czescBiezaca] != 0) {
			g.setColor(kolorObwodki);
			switch(rysowacZnacznik[czescBiezaca]) {
				case 1: 
					g.drawRect(
						canvas.kokpit.polozenieXPaskaPaliwa-1,
						canvas.kokpit.polozenieYPaskaPaliwa-1,
						canvas.kokpit.szerokoscPaskaPaliwa+2,
						canvas.kokpit.wysokoscPaskaPaliwa+2
						);
					break;
			   case 2:
					g.drawRect(
						canvas.kokpit.polozenieXStanu-1,
						canvas.kokpit.polozenieYStanu-1,
						canvas.kokpit.szerokoscStanImage+2,
						canvas.kokpit.wysokoscStanImage+2
						);
					break;
			   case 3: 
					g.drawRect(
						canvas.kokpit.polozenieXMapyWizualizacji-1,
						canvas.kokpit.polozenieYMapyWizualizacji-1,
						44, 44
						);
					break;
			   case 4: 
					g.drawRect(
						canvas.kokpit.polozenieXDiody[0]-1,
						canvas.kokpit.polozenieYDiody[0]-1,
						canvas.kokpit.szerokoscDiod+2,
						canvas.kokpit.wysokoscDiod+2
						);
					break;
			}
		}

		//tekst
		int wysokoscCalegoTekstu = liczbaLiniiOpisu*wielkoscCzcionki;
		int polozenieY = 0;
		// Code 0 places the box at the top, 1 centres it and 2 puts it at the bottom; any other
		// code leaves y at 0. For example, with a screen height of 200 and 3 lines of 10 pixels,
		// centring gives (200 - 30) >> 1 = 85.
		switch(polozenieTekstuY[czescBiezaca]) {
			case 0: polozenieY = 2; break;
			case 1: polozenieY = ((Properties.SCREEN_HEIGHT - wysokoscCalegoTekstu)>>1); break;
			case 2: polozenieY = Properties.SCREEN_HEIGHT - wysokoscCalegoTekstu - 1; break;
		}
		int polozenieX = 4-MyCanvas.translateX;

		// The clip is reset to the whole canvas in untranslated coordinates, so the box is not cut
		// by any clip left from the cockpit painting.
		g.setClip(-MyCanvas.translateX, -MyCanvas.translateY, MyCanvas.maxX, MyCanvas.maxY);

		g.setColor(kolorTla);
		g.fillRect(
			polozenieX-4,
			polozenieY-4, 
			szerokoscTekstu+8, 
			wysokoscCalegoTekstu+8
			);

		g.setColor(kolorObwoduTla);
		g.drawRect(
			polozenieX-4,
			polozenieY-4,
			szerokoscTekstu+8,
			wysokoscCalegoTekstu+8
			);

		g.setColor(kolorTekstu);
		for (int i = 0; i < liczbaLiniiOpisu; ++i)
		{
			// Each line is centred on x = 88: 10 characters at spacing 7 are 70 pixels wide and
			// start at 88 - 35 = 53.
			int centerX = 88 - (renderer.getStringWidth(linieTekstu[i].length()) >> 1);
			renderer.renderText(g, centerX, polozenieY,new StringBuffer(linieTekstu[i]));
			polozenieY += renderer.getStringHeight(1);
		}

	}

	public void nextStep() {
		this.czasTutoriala += MyCanvas.intervalTime;
		this.czasEkranu += MyCanvas.intervalTime;

		klawiszeObsluga();
	}


	public void klawiszeObsluga() {
		int inputKey = canvas.getCurrentKey();
		// Returns at once if the key was already consumed or none is pressed; otherwise the keys
		// are cleared first, so one press moves only one step.
		if(canvas.keyUsed || inputKey == Properties.NOT_KEY) //nie wciœniêto klawisza
			return;
		//jest input
		canvas.wyczyscKlawisze();
		switch (inputKey) {
		case Properties.SOFTKEY_LEFT:
		case Properties.SOFTKEY_CENTER:
		case Properties.KEY_RIGHT_ARROW:
		case Canvas.KEY_NUM5:
		case Canvas.KEY_NUM6:
			// Falls through into the right soft key's case after the last part, which ends the
			// tutorial by moving to GAME_STATE_MENU.
			this.czescBiezaca++;
			this.czasEkranu = 0;
			if (this.czescBiezaca < this.liczbaCzesciTutoriala) {
			 	break;
			}
		case Properties.SOFTKEY_RIGHT: //specjalny tryb od programisty by wyjœæ z tutora.
			canvas.changeGameState(MyCanvas.GAME_STATE_MENU); break; //koniec tutoriala
		case Properties.KEY_LEFT_ARROW:
		case Canvas.KEY_NUM4:
			// Going back stops at the first part and never leaves the tutorial.
			if (this.czescBiezaca > 0)
				this.czescBiezaca--;
			break;
		}
	}
}

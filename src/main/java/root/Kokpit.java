/*
 * Loads the cockpit images and a binary table of per-column screen bounds, then on each frame
 * draws the heads-up display over the scene. The display holds a fuel bar, vehicle part states,
 * system diodes, rocket count, level timer, a minimap with enemies, barrels, checkpoints and a
 * heading arrow, the distance to the target and a crosshair. The constructor fills the static
 * layout fields through ustawParametry before it computes the diode extents from them. The pojazd
 * field must be assigned before paint runs, because paint reads it at once. The widocznyEkran
 * flags are shared between the two electronics methods and paint, which draws flickering noise
 * over any screen flagged 0.
 */
package root;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import world.Trasa;

public class Kokpit
{
	private TextRenderer renderer;
	Image imageKokpit;
	Image imageKokpitGora;
	/**
	 * Width and height are the first two shorts of kokpit.tab; half the width sets how many
	 * entries the two bound tables hold.
	 */
	int szerokoscKokpitu;
	int wysokoscKokpitu;
	// Kierunki
	public static final byte   PRZOD							= 0;
	public static final byte	LEWO							= 1;
	public static final byte	PRAWO							= 2;
	public static final byte	TYL							    = 3 ;
	// zmeinna pomocnicza potrzebna do uzyskania efektu migotania szumu
	public int noiseCounter =0;
	// Uchwyty do obrazów
	public Image stanImage;
	/**
	 * Shifted left by half its own width on alternate frames, following noiseCounter, so the noise
	 * appears to flicker.
	 */
	public Image noiseImage;
	/**
	 * Three frames per system, picked in paint as i * 3 + that system's state.
	 */
	Image[] diodyImage;
	/**
	 * Entry 0 is drawn whole and entry 1 is drawn over it, clipped to the current fuel level.
	 */
	Image[] pasekPaliwaImage;

	public static short[]	polozenieXDiody		    = new short[ 5 ];
	public static short[]	polozenieYDiody	        = new short[ 5 ];
	/**
	 * Span from the first diode to the last plus one diode size; with the layout set in
	 * ustawParametry the width is 95 - 39 = 56 plus one diode width.
	 */
	public static int		szerokoscDiod;
	public static int		wysokoscDiod;

	/**
	 * Moves the noise rectangle for the state screen left of the map area; with the values set
	 * below, the map starts at x 96 and the state noise starts at 96 - 58 = 38.
	 */
	public static int przesuniecieLewyEkran;

	public static short polozenieXMapyWizualizacji;
	public static short polozenieYMapyWizualizacji;
	
	public static short polozenieXlewego;
	
	
	public static short polozenieXCzasu;
	public static short polozenieXLiczbyRakiet;
	
	public static short polozenieXNapisow;
	public static short polozenieYNapisow;
	
	public static short polozenieYCheckpoint;
	
	
	public static short szerokoscNapisow;
	public static short wysokoscNapisow;
	
	public static short polozenieXPaskaPaliwa;
	public static short polozenieYPaskaPaliwa;
	public static short szerokoscPaskaPaliwa;
	public static short wysokoscPaskaPaliwa;
	
	public static short polozenieXStanu;
	public static short polozenieYStanu;
	/**
	 * One cell of stanImage, which is cut into a grid of 3 columns by 4 rows: the column is a
	 * part's state and the row is the part.
	 */
	public static int szerokoscStanImage;
	public static int wysokoscStanImage;
	
	public static boolean rysowacPaliwo;
	public static boolean rysowacRakiety = true;
	
	public Pojazd	pojazd;
	public MyCanvas	canvas;
	
	// Tablice przechowujace poołożenie ekranu 
	public short[] tablicaDol;
	/**
	 * One unsigned byte per entry, read as values 0..255, with half the cockpit width as the entry
	 * count.
	 */
	public short[] tablicaGora;
	
	public static int maksymalnaWysokoscGora;
	public static int minimalnaWysokoscDol;
	
	// Przesuniecie znacznika mapy zapamietane w pierwszym przebiegu
	private int sx;
	private int sy;
	
	// Zmienna pomocnicza potrzebna przy inicjalizacji pozycji sx i sy;
	public static boolean firstLoop = true;
 
	// Etap ladowania, podawany przy bledzie konstruktora
	String etapLadowania = ( "" );

    // konstruktor ekranu kokpitu
    public Kokpit( MyCanvas canv )
	{
	    sy =0;
	    
		try
		{
			// Pobieramy referencje do obiektu klasy MyCanvas
			this.canvas = canv;
			// Stworzenie reference do klasy rysowanie textu
			renderer = TextRenderer.getInstance( );
			
			etapLadowania = ( "1" );
			// stworz obiekt screenu kokpitu
			imageKokpit = Image.createImage( "/kokpit.png" );
			
			
			// stworzenie reference do obiektu kokpitGora
			etapLadowania = ( "2" );
			try
			{
			   // The top image is optional; a failed load leaves it null, and paint then skips the
			   // black strip and the top overlay.
			   imageKokpitGora =Image.createImage( "/kokpitGora.png" );
			} catch (Exception e) { imageKokpitGora = null; }
			
			// Otworz plik z tablicami kokpitu
			etapLadowania = ( "3" );
			// Layout of kokpit.tab: short width, short height, width/2 bytes for tablicaGora,
			// width/2 bytes for tablicaDol, then two shorts. If the resource is absent the stream
			// is null, reading fails, and the catch reports stage 3.
			DataInputStream dis = new DataInputStream( getClass( ).getResourceAsStream( "/kokpit.tab" ) );
			szerokoscKokpitu = dis.readShort( );
			wysokoscKokpitu = dis.readShort( );
			// The shift halves the width; a width of 176 gives 88 entries in each table.
			int szerokoscKokpituDiv2 = ( szerokoscKokpitu >> 1 );
			tablicaDol = new short[szerokoscKokpituDiv2];
			tablicaGora = new short[szerokoscKokpituDiv2];
			etapLadowania = ( "4" );
			for( int i = 0; i < szerokoscKokpituDiv2; ++i )
			{
				// readByte is signed, so adding 256 maps -128..-1 onto 128..255; for example -56
				// becomes 200.
				int odczyt = dis.readByte( );
				if(odczyt < 0 )
				    odczyt = odczyt + 256;
				tablicaGora[ i ] = (short) odczyt;
			}
			for( int i = 0; i < szerokoscKokpituDiv2; ++i )
			{
				int odczyt = dis.readByte( );
				if(odczyt < 0 )
				    odczyt = odczyt + 256;
				tablicaDol[ i ] = (short) odczyt;
			}
			
			maksymalnaWysokoscGora = dis.readShort( );
			// The same correction is applied to a short: -1 becomes 255, but values below -256
			// stay negative.
			if(maksymalnaWysokoscGora < 0 )
			    maksymalnaWysokoscGora = maksymalnaWysokoscGora + 256;
			minimalnaWysokoscDol = dis.readShort( );
			if(minimalnaWysokoscDol < 0 )
			    minimalnaWysokoscDol = minimalnaWysokoscDol + 256;
			
			dis.close( );
			// Ladowanie obrazu paska Paliwa
			etapLadowania = ( "5" );
			pasekPaliwaImage = UtilGraphics.loadImageTable( "/paliwo.png", 2, 2 );
			// Ladownie obrazów diod
			etapLadowania = ( "6" );
			diodyImage = UtilGraphics.loadImageTable( "/diody.png", 15, 3 );
			//Obrazek szumu
			etapLadowania = ( "7" );
			noiseImage = Image.createImage( "/szum.png" );
			//Obrazek Stanu
			etapLadowania = ( "8" );
			stanImage = Image.createImage( "/stan.png" );
			etapLadowania = ( "9" );
			// Obliczenie szerokosci i wysokosci obrazka stanu
			szerokoscStanImage = ( stanImage.getWidth( ) / 3 );
			wysokoscStanImage = ( stanImage.getHeight( ) / 4 );
			// The layout must be set first, because the next two lines read polozenieXDiody and
			// polozenieYDiody.
			ustawParametry( );
			etapLadowania = ( "10" );
			szerokoscDiod = polozenieXDiody[ 4 ] - polozenieXDiody[ 0 ] + diodyImage[0].getWidth( );
			wysokoscDiod = polozenieYDiody[ 4 ] - polozenieYDiody[ 0 ] + diodyImage[0].getHeight( );
		}
		catch( Exception e )
		{
			// etapLadowania names the last loading stage reached, so the error report shows which
			// resource failed.
			Util.critical( e, "Kokpit" + etapLadowania );
		}
	}// koniec konstruktor kokpit
	// *************************************************************************************
	public static boolean odrysowacCaly = true;
	int staraWysokoscPaliwa = -1;

	public static int liczbaObszarow;
	private int[] punktPoczatkuObszaru;
	private int[] szerokoscObszaru;
	private int[] wysokoscObszaru;
	private int[] xObszaru;
	private int[] yObszaru;
	
	// Losowe wyswietlanie ekranow przy uszkodzonym systemie elektroniki
	public long czasLosowaniaElektroniki = 0;
	/**
	 * One flag per screen, indexed by the EKRAN_ constants and CELOWNIK; 1 means drawn, 0 means
	 * hidden or covered by noise.
	 */
	public int[] widocznyEkran = new int[]{1,1,1,1,1};
	
	// Ekrany
	public static final byte EKRAN_STANU	        = 0;
	public static final byte EKRAN_MAPY	        	= 1;
	public static final byte EKRAN_KIERUNKU	        = 2;
	public static final byte EKRAN_INFORMACYJNY	    = 3;
	public static final byte CELOWNIK	        	= 4;
	
	public boolean rysowacStan = false;
	
	/**
	 * Hides all five screens and the state drawing until systemElektronikiNaprawiony sets them
	 * back to 1.
	 */
	public void systemElektronikiZniszczony()
	{
		for(int i=0; i<5; i++)
			widocznyEkran[i]=0;
		rysowacStan =false;
	}
	
	public void systemElektronikiNaprawiony()
	{
		for(int i=0; i<5; i++)
			widocznyEkran[i]=1;
		rysowacStan =true;
	}
	
	// Rysowanie ekranu kokpitu
	public void paint( Graphics g )
	{
		
		// Wygeneruj efekt losowania ekranow systemu elektronicznego
	    int systemElektroniki = pojazd.stanSystemu[Pojazd.SYSTEM_ELEKTRONIKI];
	    // While the electronics are damaged, each flag is redrawn from Util.random(2) at most once
	    // every 1000 ms, and rysowacStan follows the state screen's flag. In any other system
	    // state the flags keep their last values.
	    if(systemElektroniki==Pojazd.USZKODZONY)
	    {
		    long time =  System.currentTimeMillis( ); 
			if(time > czasLosowaniaElektroniki+1000)
			{
				czasLosowaniaElektroniki = time;
				for(int i=0; i<5; i++)
					widocznyEkran[i] = Util.random(2); 
				if(widocznyEkran[EKRAN_STANU]==1)
					rysowacStan =true;
				else
					rysowacStan =false;
				
			}
	    }
		
	    //szum
		if (noiseCounter < 1)
		{
			noiseCounter++;
		}
		else
		{
			noiseCounter = 0;
		}
		
		// Paintujemy kokpit
		g.drawImage( imageKokpit, 0, Properties.SCREEN_HEIGHT, Graphics.LEFT | Graphics.BOTTOM );

        // Imigina kokpit gora
		if(imageKokpitGora!=null)
		{
		  // paintuj na czarno ekran naokolo imigiony kokpit gora
		  g.setColor(0);
		  // Black strip two pixels taller than the top image, covering the screen width behind it.
		  g.fillRect(0, 0, Properties.SCREEN_WIDTH, imageKokpitGora.getHeight( )+2);
		
		  g.drawImage( imageKokpitGora, 0, 0, Graphics.TOP | Graphics.LEFT);
		}

		// Rysowanie Paska Paliwa
		if(widocznyEkran[EKRAN_STANU]!=0)
		{
		// Obliczenie wysokości pliwa proporcjonalna do wysokości paska
		int wysPaliwa = (( pojazd.paliwo * wysokoscPaskaPaliwa ) >> 16);

		g.drawImage( pasekPaliwaImage[ 0 ], polozenieXPaskaPaliwa, polozenieYPaskaPaliwa, Graphics.TOP | Graphics.LEFT );
		// Clips to the bottom wysPaliwa rows of the bar, so the full image shows as a level rising
		// from the bottom.
		g.setClip( polozenieXPaskaPaliwa, polozenieYPaskaPaliwa + wysokoscPaskaPaliwa - wysPaliwa, szerokoscPaskaPaliwa, wysPaliwa );
		g.drawImage( pasekPaliwaImage[ 1 ], polozenieXPaskaPaliwa, polozenieYPaskaPaliwa, Graphics.TOP | Graphics.LEFT );

		staraWysokoscPaliwa = wysPaliwa;

		g.setClip( 0, 0, MyCanvas.maxX, MyCanvas.maxY );
		

		// Rysujemy podsektory stanu pojazdu
		for( int i = 0; i < Pojazd.liczbaCzesciPojazdu; i++ )
		{
			// Every part is drawn at the same position, so the four rows layer into one picture,
			// each taking the cell chosen by its own state.
			g.drawRegion( stanImage, Pojazd.stanPojazdu[i] * szerokoscStanImage, i * wysokoscStanImage, szerokoscStanImage, wysokoscStanImage, 0, polozenieXStanu, polozenieYStanu,
					Graphics.TOP | Graphics.LEFT );
			// Clears each part's change flag once it has been drawn.
			pojazd.zmianaStanuPojazdu[ i ] = false;
		} 
		
		} // koniec rysowwania Stanu Pojazdu

		// Rysowanie diod Stanu Pojazdu
		for( int i = 0; i < Pojazd.liczbaSystemow; i++ )
		{
			// With a state of 0..2, system i selects frame 3i + state; for example system 1 in
			// state 2 uses frame 5.
			g.drawImage( diodyImage[ i * 3 + pojazd.stanSystemu[ i ] ], polozenieXDiody[ i ], polozenieYDiody[ i ], Graphics.TOP | Graphics.LEFT );
			pojazd.zmianaStanuSystemu[ i ] = false;
		}
		
		// Rysowanie liczba rakiet
		g.setColor(0xffffff);
		renderer.renderText( g, polozenieXLiczbyRakiet, polozenieYNapisow, new StringBuffer(Pojazd.liczbaRakiet + "" ));
		
		rysowacRakiety = false;
		
		// Rysowanie zegar czasu
		int czasPoziomu = Trasa.czasPoziomu/1000;
		int czasMinuty = czasPoziomu/60;
		int czasSekundy = czasPoziomu -  czasMinuty*60;
		
		String czas;
		// A negative time is shown as 0:00; seconds under ten get a leading zero.
		if(czasPoziomu <0)
		{
			czas ="0:00";
		}
		else if(czasSekundy <10)
		{
			czas = czasMinuty +":0"+ czasSekundy;
		}
		else
		{
			czas = czasMinuty +":"+ czasSekundy;
		}
		
		renderer.renderText( g, polozenieXCzasu , polozenieYNapisow, new StringBuffer(czas));
		
		// Jesli zniszczony ekran mapy to nie rysuj mapy
		if(widocznyEkran[EKRAN_MAPY]!=0)
		{
		// *****************************************************************************************************
		// Mapa wizualizacji
		g.setClip( polozenieXMapyWizualizacji, polozenieYMapyWizualizacji, EkranMapy.szerokoscWizualizacji, EkranMapy.wysokoscWizualizacji );
		// Utworzenie mapy
		MyCanvas.ekranMapy.stworzMapeWizualizacja( pojazd.xPojazduP, pojazd.yPojazduP  );
		// Paintujemy mapę z tabeli bajtów
		UtilGraphics.drawPixelTable( g, EkranMapy.tablicaMapy, 0, EkranMapy.szerokoscWizualizacji, polozenieXMapyWizualizacji, polozenieYMapyWizualizacji, EkranMapy.szerokoscWizualizacji, EkranMapy.wysokoscWizualizacji, false );

			// Screen position of the vehicle marker inside the map window.
			int xJasn = polozenieXMapyWizualizacji + EkranMapy.polozenieZnacznikaX;
			int yJasn = polozenieYMapyWizualizacji + EkranMapy.polozenieZnacznikaY;

			// definiujemy sx i sy jeśli jednorazowe przy pierwszym loopie
			if( firstLoop )
			{
				sx = EkranMapy.polozenieZnacznikaX - 21;
				sy = EkranMapy.polozenieZnacznikaY - 21;
				firstLoop = false;
			}
			// Reference point for placing objects: the start position mapped by wyliczPolozenieX0,
			// less the captured offset and the window origin plus 21. Each object then lands at 2
			// * przesuniecieX0 - x0Start + its mapped coordinate.
			int x0Start = -sx  + MyCanvas.ekranMapy.wyliczPolozenieX0( MyCanvas.trasa.xStartu )- (polozenieXMapyWizualizacji + 21 );
			int y0Start = -sy  + MyCanvas.ekranMapy.wyliczPolozenieY0( MyCanvas.trasa.yStartu ) - (polozenieYMapyWizualizacji + 21 );
		
			// Rysowanie pojazdów na mapie
			// Wrogie helikoptery
			g.setColor(0xff0000);
			// Null slots are skipped; helicopters are red, ships blue, tanks orange and barrels
			// green, each shown as a 3x3 square.
			for(int i=0; i<MyCanvas.trasa.helikoptery.length; i++)
			{
				if(MyCanvas.trasa.helikoptery[i]!=null)
				{
				g.fillRect((MyCanvas.ekranMapy.przesuniecieX0<<1) -x0Start+ MyCanvas.ekranMapy.wyliczPolozenieX0( MyCanvas.trasa.helikoptery[i].x )
						, (MyCanvas.ekranMapy.przesuniecieY0<<1)    -y0Start+ MyCanvas.ekranMapy.wyliczPolozenieY0( MyCanvas.trasa.helikoptery[i].y ), 3, 3);
				}
			}
			// Wrogie statki
			g.setColor(0x0000ff);
			for(int i=0; i<MyCanvas.trasa.statki.length; i++)
			{
				if(MyCanvas.trasa.statki[i]!=null)
				{
					g.fillRect((MyCanvas.ekranMapy.przesuniecieX0<<1)-x0Start+ MyCanvas.ekranMapy.wyliczPolozenieX0( MyCanvas.trasa.statki[i].x )
							, (MyCanvas.ekranMapy.przesuniecieY0<<1)     -y0Start+ MyCanvas.ekranMapy.wyliczPolozenieY0( MyCanvas.trasa.statki[i].y ), 3, 3);

				}
			}
			// Wrogie Czolgi
			g.setColor(0xFF8000);
			for(int i=0; i<MyCanvas.trasa.czolgi.length; i++)
			{
				if(MyCanvas.trasa.czolgi[i]!=null)
				{
					g.fillRect((MyCanvas.ekranMapy.przesuniecieX0<<1)-x0Start+ MyCanvas.ekranMapy.wyliczPolozenieX0( MyCanvas.trasa.czolgi[i].x )
							, (MyCanvas.ekranMapy.przesuniecieY0<<1)   -y0Start+ MyCanvas.ekranMapy.wyliczPolozenieY0( MyCanvas.trasa.czolgi[i].y ), 3, 3);
				}
			}
			// Beczki 
			g.setColor(0x00ff00);
			for(int i=0; i<MyCanvas.trasa.beczki.length; i++)
			{
				if(MyCanvas.trasa.beczki[i]!=null)
				{
					g.fillRect((MyCanvas.ekranMapy.przesuniecieX0<<1)-x0Start+ MyCanvas.ekranMapy.wyliczPolozenieX0( MyCanvas.trasa.beczki[i].x )
							, (MyCanvas.ekranMapy.przesuniecieY0<<1)  -y0Start+ MyCanvas.ekranMapy.wyliczPolozenieY0( MyCanvas.trasa.beczki[i].y ), 3, 3);
				}
			}
			
			// Checpointy
			for(int i=0; i<Trasa.liczbaCheckpointow; i++)
			{
				// Three images per checkpoint, chosen by that checkpoint's state, centred on its
				// mapped position.
				Image image = Misja.imageCheckpointy[3*i +MyCanvas.trasa.stanCheckpointu[i]];
				g.drawImage(image, (MyCanvas.ekranMapy.przesuniecieX0<<1)- x0Start+ MyCanvas.ekranMapy.wyliczPolozenieX0( MyCanvas.trasa.xCheckpointu[i] )
						, (MyCanvas.ekranMapy.przesuniecieY0<<1) -y0Start+ MyCanvas.ekranMapy.wyliczPolozenieY0( MyCanvas.trasa.yCheckpointu[i] )
							,  Graphics.HCENTER | Graphics.VCENTER );
			}
			
			
			// Angles 20 units either side of the heading give the two barbs of the arrowhead.
			int sinPrawe =math.Math.sin( pojazd.katPoziomP-20);
			int cosPrawe =math.Math.cos( pojazd.katPoziomP-20);
			int sinLewe  =math.Math.sin( pojazd.katPoziomP+20 );
			int cosLewe  =math.Math.cos( pojazd.katPoziomP+20 );
			int sin      =math.Math.sin( pojazd.katPoziomP );
			int cos      =math.Math.cos( pojazd.katPoziomP );
			
			// Naniesenie pozycji obserwatora pojazdu
			int xp3 = xJasn + ((100*cos) >> 13);
			int yp3 = yJasn - ((100*sin) >> 13);
	
			// paintujemy w kazdym biegu kropke pozycji pojazdu i strzalke kierunku
			g.setColor( 0xdd77ee );
			g.fillRect( xJasn - 1, yJasn - 1, 3, 3 );
			g.drawLine( xJasn  , yJasn,xp3,yp3 );
			int xp1 = xJasn + ((60*cosPrawe) >> 13);
			int yp1 = yJasn - ((60*sinPrawe) >> 13);
			int xp2 = xJasn + ((60*cosLewe) >> 13);
			int yp2 = yJasn - ((60*sinLewe) >> 13);
			g.drawLine( xp1,yp1,xp3,yp3);
			g.drawLine( xp2,yp2,xp3,yp3);	

		

	}
	else
	{
	      // Marks the map as not current while the map screen is hidden.
	      MyCanvas.ekranMapy.mapaAktualna = false;
	}
		// Rysowanie obszaru z nazwa checpointa
		// do czarnego prostokąta
		
		g.setClip( polozenieXNapisow,  0, szerokoscNapisow, polozenieYNapisow + wysokoscNapisow );
		
		// Rysowanie aktualnego CheckPointa
		if(Trasa.nrCelu <Trasa.liczbaCheckpointow )
		{
		Image imageCheckpoint = Misja.imageCheckpointy[3*Trasa.nrCelu + MyCanvas.trasa.stanCheckpointu[Trasa.nrCelu]];
		g.drawImage( imageCheckpoint, polozenieXNapisow, polozenieYCheckpoint,Graphics.LEFT | Graphics.TOP  );
		}
   
		// Rysowanie pozostałej OLeglosci do celu
		g.setColor( 0xffffff );
		String poziom;
		// The distance is divided by 4, reduced by 3, held at zero or above, then padded to three
		// digits; 60 gives 15 - 3 = 12, shown as "012".
		int xpoz = MyCanvas.trasa.odlegloscLiniowa >> 2;
		// odejmij od xpoz 3
		xpoz-=3;
		if(xpoz<0)
		   xpoz =0; 
		
		if( xpoz >= 100 )
            poziom = xpoz + "";
        else
        {
            if( xpoz >= 10 )
                poziom = "0" + xpoz;
            else
                poziom = "00" + xpoz;
        }
		// Right-aligned with a margin of one tenth of the screen width.
		renderer.renderText( g, MyCanvas.maxX - renderer.getStringWidth( poziom.length( ) ) - 10*MyCanvas.maxX/100, polozenieYNapisow, new StringBuffer( poziom ) );
		
		
		// Imigionka szumu dla ekranu stanu i mapy
		// Jesli zniszczony ekran stanu
		
		// Rysowanie szumu
		if(widocznyEkran[ Kokpit.EKRAN_STANU] == 0)
		{
		// The state screen's noise uses a rectangle the size of the map window, moved left by
		// przesuniecieLewyEkran.
		g.setClip( polozenieXMapyWizualizacji-przesuniecieLewyEkran, polozenieYMapyWizualizacji, EkranMapy.szerokoscWizualizacji, EkranMapy.wysokoscWizualizacji );
		g.drawImage( noiseImage , polozenieXMapyWizualizacji - noiseCounter*noiseImage.getWidth()/2-przesuniecieLewyEkran, polozenieYMapyWizualizacji, 0 );
		}
		if(widocznyEkran[ Kokpit.EKRAN_MAPY] == 0)
		{
		g.setClip( polozenieXMapyWizualizacji, polozenieYMapyWizualizacji, EkranMapy.szerokoscWizualizacji, EkranMapy.wysokoscWizualizacji );
		g.drawImage( noiseImage , polozenieXMapyWizualizacji - noiseCounter*noiseImage.getWidth()/2, polozenieYMapyWizualizacji, 0 );
		// The state branch leaves its clip set, but paintCrosshair resets the clip before it
		// draws.
		g.setClip( 0, 0, MyCanvas.maxX, MyCanvas.maxY );
		}
		// Rysowanie celownika
		paintCrosshair( g );

	} // koniec void paint( Graphics g )
	// ***************************************************************************************
	// Paintowanie celownika

	public void paintCrosshair( Graphics g )
	{
		g.setColor( 0x00ff00 );
		g.setClip( 0, 0, MyCanvas.maxX, MyCanvas.maxY );
		int x0 = MyCanvas.maxX >> 1;
		// The centre sits at half the width and 45% of the height, moved down by the integer part
		// of katPion (katPion >> 16). Four 6-pixel arms start 5 pixels from the centre, leaving a
		// gap in the middle.
		int y0 = 45 * MyCanvas.maxY/100;
		int przesuniecieY = MyCanvas.pojazd.katPion >> 16;
		int odstep = 6;
		x0 = x0 - 5;
		g.drawLine( x0, y0 + przesuniecieY, x0 - odstep, y0 + przesuniecieY );
		x0 = x0 + 10;
		g.drawLine( x0, y0 + przesuniecieY, x0 + odstep, y0 + przesuniecieY );
		x0 = x0 - 5;
		y0 = y0 - 5;
		g.drawLine( x0, y0 + przesuniecieY, x0, y0 - odstep + przesuniecieY );
		y0 = y0 + 10;
		g.drawLine( x0, y0 + przesuniecieY, x0, y0 + odstep + przesuniecieY );

	}


// *******************************************************************************
	// ustawienie parametrów ekranu
	
	// Przdestawnie parametrów kokpitu
		public void ustawParametry(  )
			{
		    
				// Fixed pixel layout; the diodes are 14 pixels apart on one row at y 193.
				polozenieXDiody[ 0 ] = 39;
				polozenieXDiody[ 1 ] = 53;
				polozenieXDiody[ 2 ] = 67;
				polozenieXDiody[ 3 ] = 81;
				polozenieXDiody[ 4 ] = 95;
				
				polozenieYDiody[ 0 ] = 193;
				polozenieYDiody[ 1 ] = 193;
				polozenieYDiody[ 2 ] = 193;
				polozenieYDiody[ 3 ] = 193;
				polozenieYDiody[ 4 ] = 193;
				
				polozenieXPaskaPaliwa = 40;
				polozenieYPaskaPaliwa = 146;
				szerokoscPaskaPaliwa = 10;
				wysokoscPaskaPaliwa = 38;
				
				polozenieXStanu = 52;
				polozenieYStanu = 148;
				
				polozenieXMapyWizualizacji = 96;
				polozenieYMapyWizualizacji = 145;
	
	
				
				polozenieXlewego =  36;
				polozenieXLiczbyRakiet =  20;
				polozenieXCzasu =  56;
				
				przesuniecieLewyEkran = 58;
				
					
				polozenieXNapisow =  108;
				polozenieYNapisow =  3;
				polozenieYCheckpoint = 4;
				
				szerokoscNapisow =  60;
				wysokoscNapisow =  15;
			}
				
				
	
	
}// koniec klasy kokpit

package root;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UtilGraphics {
//jest to klasa ogolnego przeznaczenia z procedurami obslugi grafiki
	
	

    public static void drawPixelTable(Graphics g, int[] pixelTable,
                    int offset, int scanlength, int x, int y, int width,
                    int height, boolean processAlpha) {
        g.drawRGB(pixelTable, offset, scanlength, x, y, width, height,
                        processAlpha);

    }

	
	 public static void imageToPixelTable(Image image, int[] pixelTable,
	    	            int offset, int scanlength, int x, int y, int width,int height)
	    	            throws Exception {
		  image.getRGB(pixelTable, offset, scanlength, x, y, width, height);
	    
	  }
	 

    /**
     * Each row of gradientColors is {R, G, B, position}, with positions rising. Colors are kept as
     * 8.8 fixed point (shifted left 8) so small steps add up without loss. Example: from R=0 to
     * R=255 over 10 entries the step is (255<<8)/10 = 6528, about 25.5 per entry.
     */
    public static int[] createGradientColors(int[][] gradientColors,int numberOfColors)
    {    	 
   
    	int [] gradient=new int[numberOfColors];
    	 
      	 //liczba przedzialow na ktore rozlozone sa punkty gradientu kolorow
    	 //ogolnie do interpolacji nie jest potrzebna ostatnia kolumna tego dwuwymiarowego tableu,
    	 //wiec przedzialow jest o 1 minus
    	 int liczbaPrzedzialow=gradientColors.length;
    	
    	 int pozycja=0;//zaczynamy wypelnianie tabeli gradient
    	 
    	 int przedzialAktualny=0;
    	 
    	 
    	 
    	 int kolorR=0;
    	 int kolorG=0;
    	 int kolorB=0;
    	 // a single row fills the whole table with its own colour
    	 if (liczbaPrzedzialow>0)
    	 {
    		 kolorR=gradientColors[0][0]<<8;
    		 kolorG=gradientColors[0][1]<<8;
    		 kolorB=gradientColors[0][2]<<8;
    	 }

    	 //uwaga - wewnatrz pozostana naniesione kolory ostatniego przedzialu + przedluzenie tego
    	 //koloru tableu gradientColors
    	 //na wypadek ewentualnych bledow
    	     	 
    	while (przedzialAktualny < liczbaPrzedzialow-1)
    	    	{
    		
    	    	    	
    	 //ustalam dokladne od wartosci w przedziale
    	 kolorR=gradientColors[przedzialAktualny][0]<<8;
    	 kolorG=gradientColors[przedzialAktualny][1]<<8;
    	 kolorB=gradientColors[przedzialAktualny][2]<<8;

    	 
    	 //liczba kolorow w tym przedziale
     	 int dlugoscInterpolacji= gradientColors[przedzialAktualny+1][3]-
     	                          gradientColors[przedzialAktualny][3];
     	 
     	przedzialAktualny++;//inkrementacja na nastepny przedzial
     	// A zero or negative position difference skips the interval, so repeated or falling
     	// positions add no entries and also avoid division by zero.
     	if(dlugoscInterpolacji>0)//zabezpieczenie przed dziwnymi ustawieniami danych gradientu kolorow
     	{  
     		int intervalR=((gradientColors[przedzialAktualny][0]<<8) - kolorR)/dlugoscInterpolacji;
     		int intervalG=((gradientColors[przedzialAktualny][1]<<8) - kolorG)/dlugoscInterpolacji;
     		int intervalB=((gradientColors[przedzialAktualny][2]<<8) - kolorB)/dlugoscInterpolacji;
     	
     		//then, we have to fill the loop
     		for (;dlugoscInterpolacji>0; dlugoscInterpolacji--) 
     		{
         				
     			//interpolate dla podanych trzech kolorow (interval dodany do poprzedniego total)
     			kolorR+=intervalR;
     			kolorG+=intervalG;
     			kolorB+=intervalB;
     			
     			//wrzucam do table "gradient" nowe wartosci koloru
     			//maska &0xff00 obcina wyjscia poza zakres po zaokragleniu
     			int kolor=((kolorR&0xff00)<<8)+((kolorG&0xff00))+((kolorB>>8));
     			// Position differences that add up to more than numberOfColors overflow the array
     			// here.
     			gradient[pozycja++]=(kolor);
     		     		            		            		
     		}
     	}
    }
    	 //wypelnij zatem pozostala czesc tabeli nowym kolorem (po prostu ostatnim, z ostatniego przedzialu)
    	 
    	int kolor=((kolorR&0xff00)<<8)+((kolorG&0xff00))+((kolorB>>8));
    	while (pozycja<numberOfColors)
    	{
    		gradient[pozycja++]=kolor;
    	}
   return gradient;
     
    }

    //methods of conversion to short values (16bits)
public static short[] createShortGradientColors(int[][] gradientColors, int numberOfColors) {
	
    //first, obtain the int gradient
	int[] gradientInt=createGradientColors(gradientColors,numberOfColors);
	//then, convert to short 16bit items  
	short[] gradient=new short[numberOfColors];
	
	for (int i=0;i<numberOfColors;i++)
	{
		int color=gradientInt[i];
		gradient[i]=convertRGBToShort(color) ;
		
	}
	return gradient;
	

}

/**
 * Keeps the top 4 bits of each 8-bit channel. Example: 0xFF8040 gives 0x0F84.
 */
public static short convertRGBToShort(int color) {
	
		//internal processing - conversion of 24bit to 12bit 0x0RGB color
		
		int result;
	result=((color&0xF00000)>>12)+
	 ((color&0xF000)>>8)+ ((color&0xF0)>>4);
	return (short)result;
}

/**
 * loadImageTable
 * Loads a set of images from a big image containing all images from alias animation/
 */
final static public Image[] loadImageTable(String fileName, int imagesExpected, int imagesInLine)
    {
        Image source = null;
        try
        {
        	source = Image.createImage(fileName);
        } catch (Exception e) {
            Util.critical(e, "loadImageTable " + fileName);
        }


        
        return createImageTable(source, imagesExpected,imagesInLine);
    }

/**
 * createImageTable
 * Creates a set of images from a big image containing all images from alias animation/
 */

final static public Image[] createImageTable(Image source, int imagesExpected, int imagesInLine)
    {
        Image[] result = new Image[imagesExpected];

        int imagesInColumn = imagesExpected/imagesInLine;
        if (imagesExpected%imagesInLine!=0)
        {
        	imagesInColumn++;
        	}
        
        int height = source.getHeight()/imagesInColumn;
        int width = source.getWidth()/imagesInLine;

        int x=0;
        int y=0;
        for (int i = 0; i < result.length; i++) {
        	result[i] = Image.createImage(source, x, y, width, height, 0);
            x+=width;
            
            if (i%imagesInLine==imagesInLine-1)
            {
            x = 0;
            y+=height;
            }
            
        }
        return result;
    }
	

}

/*
 * Holds the sky as one of three kinds chosen by the constructor: a single color, a gradient table
 * of numberOfColors entries, or an image's pixels copied into skyColor row by row with skyWidth
 * per row.
 */
package world;

import javax.microedition.lcdui.Image;

import root.UtilGraphics;

public class Sky
{
	public static final byte MONOCOLOR_SKY=0;
	public static final byte GRADIENT_SKY=1;
	public static final byte JPG_SKY=3;
	public byte skyType;
	
	public int monoColor;
	
	public int[] skyColor;
	int numberOfColors;
	
	public int skyWidth;
    public int skyHeight;
    public int skyLength;	

	public Sky(int color)
	{
		skyType=MONOCOLOR_SKY;
		monoColor=color;
	}
	
	public Sky (int [][] gradientColors,int numberOfColors)
	{
		skyType=GRADIENT_SKY;
	
		this.numberOfColors=numberOfColors;
		skyColor=UtilGraphics.createGradientColors(gradientColors, numberOfColors);
	}

	public Sky (String resourceFile) throws Exception
	{
		skyType=JPG_SKY;
		Image imgSky=Image.createImage(resourceFile);
		skyWidth=imgSky.getWidth();
		skyHeight=imgSky.getHeight();
		// skyLength is the pixel count, e.g. 240 by 80 gives 19200 entries in skyColor.
		skyLength=skyWidth*skyHeight;
		if(skyColor==null || skyColor.length != skyWidth*skyHeight)
		{
			skyColor = null;
			skyColor = new int[ skyWidth*skyHeight];
			}
		UtilGraphics.imageToPixelTable(imgSky, skyColor, 0, skyWidth, 0, 0, skyWidth,skyHeight);
	
		imgSky=null;System.gc();
	}
	

}

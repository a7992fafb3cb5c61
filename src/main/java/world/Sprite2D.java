package world;

import java.io.DataInputStream;
import java.io.InputStream;

import fenvaTor.EncodedImage;
import fenvaTor.FenvaTor;

import root.Util;

public class Sprite2D
 {

	public int spriteHeight;
	//wysokosc ostateczna (skalowana) sprite'a z modelu, [getter]
	//wysokosc ta bedzie regulowac skale sprite'a
	//obiekt teoretycznie jest wysoki na 1 jednostke (blok), ale np obiekty
	//o tej samej odleglosci od kamery moga miec rozne wysokosci
	public short[] anchorX;//przesuniecie X, od lewego dolnego rogu obrazka - jak obiekt sie obroci
	//spriteHeight sie ustawi na poziomie tego (x,y) by rozne obroty sie zgadzaly
	public short[] anchorY;

private boolean horizontalSymmetry;
private boolean verticalSymmetry;
private int framesPerAngle;
private int numberOfSets;
private int numberOfHorizontalAngles;
private int numberOfVerticalAngles;

private short[] horizontalAngles;
private short[] verticalAngles;

private byte horizontalSet[];
private byte verticalSet[];


private short imageHeight[];
private int[] widthFactor;

public int numberOfColors;
public int colorData[];


public EncodedImage []objectImage;


//konstruktor
public Sprite2D(String fileName,
		int height,short[] horizontalAngles,
		short[] verticalAngles,
		boolean horizontalSymmetry,
		boolean verticalSymmetry
		) throws Exception
	
{
	spriteHeight=height;
	
	this.horizontalSymmetry=horizontalSymmetry;
	this.verticalSymmetry=verticalSymmetry;
	this.horizontalAngles=horizontalAngles;
	this.verticalAngles=verticalAngles;

	//no obiekt trzeba wczytac

if (horizontalAngles==null)
	numberOfHorizontalAngles=1;
	else
	numberOfHorizontalAngles=horizontalAngles.length;

 if (verticalAngles==null)
	numberOfVerticalAngles=1;
	else
	numberOfVerticalAngles=verticalAngles.length;

calculateAngleSets();

InputStream is = this.getClass().getResourceAsStream(fileName);
DataInputStream dis = new DataInputStream(is);

int freeBitsNumber=dis.readByte();
framesPerAngle=dis.readByte();//liczba klatek animacji dla jednego kata
numberOfSets=dis.readByte();
objectImage =new EncodedImage[numberOfSets*framesPerAngle];

imageHeight = new short[numberOfSets];
widthFactor = new int[numberOfSets];//how much the image is stretched vs height

anchorX = new short[numberOfSets];
anchorY = new short[numberOfSets];

int jeden=16;

//object 3D preparation
int pointer=0;	
int i,j;

for (i=0;i<numberOfSets;i++)
{
	for (j=0;j<framesPerAngle; j++)
	{
		//Wczytaj kazda klatke animacji dla danego kata.
		objectImage[pointer] = new EncodedImage(dis,false, freeBitsNumber);
		pointer++;
	}
	//wysokosc i proporcje zestawu wedlug jego pierwszej klatki
	imageHeight[i]=(short)objectImage[i*framesPerAngle].imageHeight;
	// The width-to-height ratio of the first frame, as a 16.16 value: width*16<<12 equals
	// width<<16.
	widthFactor[i]=((objectImage[i*framesPerAngle].imageWidth*jeden)<<12)/imageHeight[i];
}

//kolorowanie	
//number of colors is read here from the binary input, each color is a 12bit 0x0RGB short
numberOfColors=dis.readByte();
colorData= new int[numberOfColors];
for (i=0 ; i<numberOfColors;i++)
{int color= dis.readShort();
	// Expands 0x0RGB to 24-bit by moving each nibble into the top of its byte. Example: 0x0F84
	// gives 0xF08040.
	colorData[i]=(((color&0xF00)<<12)+((color&0xF0)<<8)+(((color&0xF))<<4));
		}
		

//setting color table
pointer=0;
for (i=0;i<numberOfSets;i++)
{
	for (j=0;j<framesPerAngle; j++)
	{
		 objectImage[pointer].setColorTable(numberOfColors,colorData);
		 pointer++;
		}
	}

//anchor point of the image
for (i=0; i<numberOfSets;i++)
{
	anchorX[i] = dis.readShort();
	anchorY[i] = dis.readShort();
}
dis.close();
	}


/**
 * Each table entry covers 4 degrees. An entry moves to the next set once it passes the midpoint
 * between two neighboring angles, because (a+b)>>3 is the midpoint divided by 4. Symmetric tables
 * only cover the first half, which is 0..180 for horizontal and 0..90 for vertical.
 */
private void calculateAngleSets()
{
	/*calculation of the sector limits by dividing by 2 the two adjacent sector borders
	 * the tables hold one entry per 4 degrees (degree>>2), each entry is the set number
	 */
	

	
	int border;
	byte dSet;
	
	int iMax;
	
	
	if (numberOfHorizontalAngles>1)
	{
		
	//first, we check the symmetry
	if (horizontalSymmetry) horizontalSet = new byte[46];
	else horizontalSet = new byte[91];
	
	//wyliczenie dystansow
	border = ((horizontalAngles[0]+horizontalAngles[1])>>3);
	
	//intialize the dset variable
	dSet=0;
	
	if (horizontalSymmetry) iMax = 45;
	else iMax = 90;
	
	for (int i=0;i<=iMax;i++)
	{
		if(i>border) 
		{
			dSet++;
			//new sector, border below
			if(dSet >= numberOfHorizontalAngles-1)
				border=400;//last set, no further border
			else border = ((horizontalAngles[dSet]+horizontalAngles[dSet+1])>>3);
		}
		horizontalSet[i]=dSet;
	}
	}//if the angles are more than 1
	
	
	if (numberOfVerticalAngles>1)
	{	
		if (verticalSymmetry) verticalSet = new byte[23];
		else verticalSet = new byte[46];
	
	border = ((verticalAngles[0]+verticalAngles[1])>>3);
	
	//intialize the dset variable
	dSet=0;
	
	if (verticalSymmetry)iMax = 22;
	else iMax = 45;
	
	
	for (int i=0;i<=iMax;i++)
	{
		if(i>border) 
		{
			dSet++;
			//new sector, border below
			if(dSet >= numberOfVerticalAngles-1)
				border=400;//last set, no further border
			else border = ((verticalAngles[dSet]+verticalAngles[dSet+1])>>3);
		}
		verticalSet[i]=dSet;
	}
	}//if more than 1 elevation angle
	 





}



static public final int angleShift=2;
//the angle tables hold one entry per 4 degrees (angle>>angleShift)



boolean odbiciePionowe;
boolean odbiciePoziome;

public void draw3D(FenvaTor fenvaTor,int x,int y, int height, 
		int z,
		int angleHorizontal, int angleVertical,
		int targetColor,int colorFactor) throws Exception
{
	//height is related to 100 end height of object in model
	
	try
	{
		int set=returnSet(angleHorizontal,angleVertical);//angular pointer
		int frame=0;
		int pointer=set*framesPerAngle+frame;//frame pointer
	
		//szukaj jeszcze dla jakie animacji (w ramach danego kierunku) DOKLADNIE
		//odpowiada aktualny wzrost
		if (framesPerAngle>1)
		{
			// Steps forward through the animation frames while the midpoint between the current
			// and next frame heights is still above the requested height, choosing the frame whose
			// image height is closest.
			while ((++frame)<framesPerAngle && ((objectImage[pointer].imageHeight
			+objectImage[pointer+1].imageHeight)>>1)
			> height)
			{
				pointer++;
			}
				frame--;	
		}
		
		//objectImage is aray of animated sprites for different height ranges
		EncodedImage drawingImage = objectImage[pointer];
		
		//skala obiektu wzgledem wysokosci obrazka (16.16)
		int wsp=(height<<16)/imageHeight[set];
		
		int width=(height*widthFactor[set])>>16;
		
		y=y-((anchorY[set]*wsp)>>16);
		// A mirrored sprite measures its anchor from the right edge, so X is taken from width
		// minus the scaled anchor.
		if (odbiciePoziome)
		{
		x=x-(width-((anchorX[set]*wsp)>>16));
		drawingImage.drawSymmetry3D(fenvaTor,x,y,width,height,
				z,targetColor,colorFactor);
		 }
		else
		{
			x=x-((anchorX[set]*wsp)>>16);
			drawingImage.draw3D(fenvaTor,x,y,width,height,
					z,targetColor,colorFactor);
		}
		 
		}
		catch (Exception e)
	{Util.critical(e,"Draw 3D "+x+" "+y+" "+height+" "+z+" "+targetColor);
	}
}




/**
 * Also sets the mirror flags that draw3D reads, so it must be called before those flags are
 * checked.
 */
private int returnSet(int angleHorizontal,int angleVertical)
{
	
	int set=0;
	//converting the degree value to 0 to 360 range
	int setHorizontal,setVertical;

	try{
		
	if (numberOfHorizontalAngles<2) //if there is only one angle
	{setHorizontal=0; odbiciePoziome=false;}
	else
	{
		while (angleHorizontal>=360)	angleHorizontal=angleHorizontal-360;
	
		while (angleHorizontal<0)		angleHorizontal=angleHorizontal+360;
	//the range is 0 - 359
	
		if (angleHorizontal>180 && horizontalSymmetry)
		{
		//mirrored angle, read from the first half of the table
			setHorizontal=horizontalSet[(360-angleHorizontal)>>angleShift];
			odbiciePoziome=true;
		}
		else //
		{
			//ustaw zbior klatek dla klatki animacji
			setHorizontal=horizontalSet[angleHorizontal>>angleShift];
			odbiciePoziome=false;
		}		
	}
	
	//set the vertical set
	if (numberOfVerticalAngles<2) 
		{setVertical=0;odbiciePionowe=false;}
	else
	{
		//converting -90 to 90 range to 0 to 180 range
		
		angleVertical=angleVertical+90;
		// Angles above the midpoint are folded back onto the first half of the table and drawn
		// mirrored.
		if (angleVertical>90 && verticalSymmetry)
		{
			setVertical=verticalSet[(180-angleVertical)>>angleShift];
			odbiciePionowe=true;
		}
		else
		{
			setVertical=verticalSet[angleVertical>>angleShift];
			odbiciePionowe=false;
		
		}//end of vertical set
	}		
	
	//calculating set with both set numbers included
	set=setHorizontal + setVertical * numberOfHorizontalAngles;
	}
	catch (Exception e)
	{Util.critical(e,"Return Set "+angleHorizontal+" "+angleVertical+" "+set);
	}
	return set;
}


}

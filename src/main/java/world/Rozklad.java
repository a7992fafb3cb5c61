package world;

import java.io.DataInputStream;

import root.Util;

public class Rozklad
{
	public byte [] polozenieObiektuX;
	public byte [] polozenieObiektuY;
	public byte [] rodzajObiektu;
	public byte  liczbaObiektow;
	public short[]  wysokoscObiektu;
	
	/**
	 * The record is one count byte, then an X, Y, type byte triple for each object. The scaled X
	 * and Y are cast back to byte, so results above 127 wrap around. A negative count makes the
	 * array allocation throw.
	 */
	public Rozklad(DataInputStream dis, int factor)
	{
		/*
		 *konstruktor , parametry:
		 * dis-handler do czytania
		 * factor- wspolczynnik skalowania. Jest  funkcja jaka tile ma wymiar
		 * w porownaniu to takiego domyslnego 64
		 * Parametr przydatny, gdy rozklad sam nie zawiera informacji o rozmiarze tile
		 */
		try
		{
		byte liczba=dis.readByte();
		
		liczbaObiektow=liczba;
		polozenieObiektuX=new byte[liczba];
		polozenieObiektuY=new byte[liczba];
		
		rodzajObiektu=new byte[liczba];
		
		for (int j=0;j<liczba;j++)
		{
			//Uwaga mozliwy blad tu przy wartosciach bajtow ponad 64
			polozenieObiektuX[j]=(byte)((dis.readByte()*factor)>>8);
			
			polozenieObiektuY[j]=(byte)((dis.readByte()*factor)>>8);
			
			rodzajObiektu[j]=dis.readByte();
			}
		}
		catch (Exception e)
	{Util.critical(e,"Rozklad");
	}
		
	}
	
	public Rozklad()
	{
		liczbaObiektow=0;
		}
	
	/**
	 * The position and type arrays are shared with the source object, not copied. Only the heights
	 * are new, read from the tile at each position.
	 */
	public Rozklad(Tile tile,Rozklad rozklad)
	{
		/*
		 * konstruktor - szybka kopia wyciagajaca takze wysokosci obiektow
		 * z danego tile'a
		 */
		liczbaObiektow=rozklad.liczbaObiektow;
		polozenieObiektuX=rozklad.polozenieObiektuX;
		polozenieObiektuY=rozklad.polozenieObiektuY;
		rodzajObiektu=rozklad.rodzajObiektu;
		wysokoscObiektu=new short[liczbaObiektow];
		for (int i=0;i<liczbaObiektow;i++)
		{
			wysokoscObiektu[i]=(short)tile.returnHeight(polozenieObiektuX[i],polozenieObiektuY[i]);
			}
				
		}

}

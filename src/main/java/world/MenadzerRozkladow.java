/*
 * Loads every Rozklad from a resource into static fields shared by all instances, so each
 * construction replaces the previous set and zwrocRozklad works only after one.
 */
package world;

import java.io.DataInputStream;

import root.Util;

public class MenadzerRozkladow 
{
public static int liczbaRozkladow;
public static Rozklad[] rozklady;

public MenadzerRozkladow(String fileName,int tileWidth)
{
//konstruktor
	try
	{
	DataInputStream dis = new DataInputStream(
			this.getClass().getResourceAsStream(fileName));
	
	//zakladam 64 jako zalecana szerokosc tile'ow
	int tileWidthRozklad=64;
	//zakladam 256 jako zalecana precyzje procka (bita w prawo)
	
			 
	int factor=(256*tileWidth)/tileWidthRozklad;
	liczbaRozkladow=dis.readInt();
	
	rozklady=new Rozklad[liczbaRozkladow];
	for (int i=0; i<liczbaRozkladow;i++)
	{
		rozklady[i]=new Rozklad(dis,factor);
		}
	dis.close();
	
	}
	catch (Exception e)
	{Util.critical(e,"Blad rozklad");
	}
}

public static Rozklad zwrocRozklad(int nrRozkladu)
{
	return rozklady[nrRozkladu];
	
}

}

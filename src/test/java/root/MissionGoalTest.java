package root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

import fenvaTor.EncodedImage;
import jednostki.Jednostka;
import jednostki.JednostkaDynamiczna;
import world.Rozklad;
import world.TerrainTileMap;
import world.Tile;
import world.Trasa;

public class MissionGoalTest {

	private static void hit(Jednostka[] units) {
		for (int i = 0; i < units.length; i++) {
			units[i].trafienieRakieta();
		}
	}

	/**
	 * Every mission loads its map and route, starts on the water, and holds the units its goal
	 * counts: the goal is missed while they stand and met once they are hit.
	 */
	@Test
	public void everyMissionLoadsAndItsGoalCountsItsUnits() throws Exception {
		Game.startToMainMenu();
		// with the canvas hidden the game loop paints nothing while this thread starts missions
		Display.getDisplay(Game.midlet).setCurrent(new Form(""));
		Game.waitFor(() -> !Game.canvas.isShown(), 3000);
		// The extra pause lets a frame already being painted finish.
		Thread.sleep(200);
		int[] kinds = new int[5];
		for (int m = 0; m < MyCanvas.liczbaMisji; m++) {
			Game.canvas.rozpocznijMisje(m, false, 0, 3, 0);
			assertFalse("mission " + m, Game.errorShown());
			Trasa trasa = MyCanvas.trasa;
			assertEquals("mission " + m, 0, MyCanvas.mapa.returnHeight(trasa.xStartu, trasa.yStartu));
			// The goal kind runs from 0 to 4 and picks which units count; kinds tallies how often
			// each kind occurs.
			int kind = Game.canvas.misja.secondaryTarget[m];
			kinds[kind]++;
			// Only kind 0 is met before anything is hit.
			assertEquals("mission " + m, kind == 0, Game.canvas.misja.wyliczWynik());
			switch (kind) {
				case 1:
					hit(trasa.helikoptery);
					hit(trasa.czolgi);
					hit(trasa.statki);
					break;
				case 2:
					hit(trasa.czolgi);
					hit(trasa.helikoptery);
					// For kind 2, hitting tanks and helicopters is not enough; the ships must go
					// down as well.
					assertFalse(Game.canvas.misja.wyliczWynik());
					hit(trasa.statki);
					break;
				case 3:
					hit(trasa.czolgi);
					break;
				case 4:
					hit(trasa.helikoptery);
					break;
			}
			assertTrue("mission " + m, Game.canvas.misja.wyliczWynik());
		}
		// Every goal kind must occur in at least one mission.
		for (int kind = 0; kind < 5; kind++) {
			assertTrue("goal kind " + kind, kinds[kind] > 0);
		}

		// a unit heads for the second point of its route and has not passed it after one step
		JednostkaDynamiczna unit = new JednostkaDynamiczna((byte) 3, new short[] { 400, 400, 800 }, new short[] { 800, 400, 400 }, 8192, 7, 64, (byte) 7);
		assertEquals(90, unit.kat);
		// One step leaves the unit short of the end of the 400-point leg, so its next point is
		// still 1.
		unit.ustawPolozenieDynamiczna(0, 20);
		assertEquals(1, Game.get(unit, "nastepnyPunkt"));

		// a tree 5 points ahead and 5 to the right of the vehicle heading north, hit at full power,
		// halves the power and turns the vehicle by 4 * (64 - 50) degrees times that half power
		Pojazd pojazd = MyCanvas.pojazd;
		Tile tile = new Tile(new byte[32 * 32], 5);
		// Coordinates are taken within the vehicle's 32-point tile (& 31): 5 to the right (+x) and
		// 5 ahead (-y).
		byte[] drzewo = { 1, (byte) ((pojazd.xPojazduP & 31) + 5), (byte) ((pojazd.yPojazduP & 31) - 5), 0 };
		tile.rozklad = new Rozklad(tile, new Rozklad(new DataInputStream(new ByteArrayInputStream(drzewo)), 256));
		pojazd.katPoziomP = 90;
		pojazd.mocPojazdu = pojazd.mocMax;
		int kat = pojazd.katPoruszania;
		pojazd.wyliczKolizjeDrzewa(tile);
		// 4 * (64 - 50) = 56, times half power gives 28 degrees, shifted by 16 into fixed point.
		assertEquals(kat + (28 << 16), pojazd.katPoruszania);

		// the camera drops the tiles it no longer sees after a jump of 64 tiles along y
		MyCanvas.camera.setCameraPosition(pojazd.xPojazdu, pojazd.yPojazdu, pojazd.wysokosc, 90, -10, 0);
		MyCanvas.camera.renderView();
		// * binds before <<, so this is 2048 << 16 = 134217728: 64 tiles of 32 points in 16.16
		// fixed point.
		MyCanvas.camera.setCameraPosition(pojazd.xPojazdu, pojazd.yPojazdu - (64 * 32 << 16), pojazd.wysokosc, 90, -10, 0);
		MyCanvas.camera.renderView();
	}

	/** A packed run whose top length bit is set is as long as its field: 7 map cells, 96 pixels. */
	@Test
	public void packedRunsWithTheTopLengthBitSet() throws Exception {
		TerrainTileMap map = new TerrainTileMap("/packed.hei", 16, 32, false);
		assertEquals(16, map.terrainHeight[6]);
		assertEquals(0, map.terrainHeight[7]);
		byte[] frame = { 0, 12, 0, 8, 0, 1, 0, 0, (byte) 0xC1 };
		assertEquals(96, new EncodedImage(new DataInputStream(new ByteArrayInputStream(frame)), false, 7).lengthTable[0]);
	}
}

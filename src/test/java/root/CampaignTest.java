package root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import world.Trasa;

public class CampaignTest {

	/** From the briefing through the map screen into flight. */
	static void briefingToFlight() throws Exception {
		// The first SELECT leaves the briefing for the map and the second leaves the map for
		// flight; each key waits for its screen.
		Game.waitFor(() -> Game.gameState() == MyCanvas.GAME_STATE_MISJA && Misja.stanMisji == Misja.EKRAN_WSTEPNY, 10000);
		Game.press("SELECT");
		Game.waitFor(() -> Game.gameState() == MyCanvas.GAME_STATE_MAPA, 3000);
		Game.press("SELECT");
		Game.waitFor(() -> Game.gameState() == MyCanvas.GAME_STATE_SIMULATION, 3000);
	}

	/** Flies north along the river, firing now and then, until the mission's summary shows. */
	static void flyToSummary() throws Exception {
		// UP stays held through the whole flight; the finally releases it even when an assertion
		// fails, so no held key leaks into later presses.
		Game.down("UP");
		try {
			long end = System.currentTimeMillis() + 60000;
			while (Misja.stanMisji != Misja.EKRAN_KONCOWY_GRATULACJE) {
				assertTrue("mission not completed in time", System.currentTimeMillis() < end);
				assertFalse(Game.errorShown());
				// Each round fires one short shot and then waits 400 ms; the loop fails after 60
				// s, or as soon as the error form shows.
				Game.hold("SELECT", 100);
				Thread.sleep(400);
			}
		} finally {
			Game.up("UP");
		}
	}

	/** Pixels of the 3D view that are neither sky nor unpainted. */
	static int terrainPixels() {
		Set<Integer> sky = new HashSet<Integer>();
		for (int color : Game.canvas.sky.skyColor) {
			sky.add(color);
		}
		int terrain = 0;
		for (int pixel : MyCanvas.fenvaTor.renderTable) {
			// Zero counts as unpainted, so an empty buffer gives 0.
			terrain += pixel == 0 || sky.contains(pixel) ? 0 : 1;
		}
		return terrain;
	}

	@Test
	public void newCampaignFliesTheFirstTwoMissions() throws Exception {
		Game.startToMainMenu();
		Game.press("SELECT");
		Game.press("SELECT");
		Game.waitFor(() -> Misja.stanMisji == Misja.PROPOZYCJA_TUTORIALU, 10000);
		// SOFT2 answers the tutorial offer, and the briefing of mission 0 follows.
		Game.press("SOFT2");
		briefingToFlight();
		assertEquals(0, Misja.nrMisji);

		// the view band shows terrain, not only sky
		Game.waitFor(() -> terrainPixels() > 1000, 3000);

		// flying forward moves the vehicle north and burns fuel; firing spends a rocket
		Pojazd pojazd = MyCanvas.pojazd;
		int y = pojazd.yPojazduP;
		int paliwo = pojazd.paliwo;
		int rakiety = Pojazd.liczbaRakiet;
		Game.hold("UP", 1500);
		// North is decreasing y; 1.5 s of throttle must carry the vehicle more than 20 points.
		assertTrue(pojazd.yPojazduP < y - 20);
		assertTrue(pojazd.paliwo < paliwo);
		Game.hold("SELECT", 100);
		Game.waitFor(() -> Pojazd.liczbaRakiet == rakiety - 1, 2000);

		flyToSummary();
		// the score is worked out and recorded just after the summary state is set
		Game.waitFor(() -> Misja.celOsiagniety && Game.canvas.hiScores.wynikiMisja[0][0] > 0, 3000);

		// the campaign goes on with mission 2, whose goal is its ship
		Game.press("SOFT1");
		Game.waitFor(() -> Game.element() == 50, 3000);
		assertEquals(51, Game.highlighted());
		Game.press("SELECT");
		briefingToFlight();
		assertEquals(1, Misja.nrMisji);
		// Right after mission 2 starts, its goal is unmet while its ship still floats.
		assertFalse(Game.canvas.misja.wyliczWynik());
		flyToSummary();
		// Flying mission 2 through to its summary destroyed exactly one ship.
		assertEquals(1, Trasa.statkiZniszczone);
		Game.waitFor(() -> Misja.celOsiagniety && Game.canvas.hiScores.wynikiMisja[1][0] > 0, 3000);
	}
}

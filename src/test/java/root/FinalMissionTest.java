package root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FinalMissionTest {

	/** The last campaign mission in French: its autosave and the campaign's closing screen. */
	@Test
	public void finishingTheCampaignInFrench() throws Exception {
		Game.startToMainMenu(1);
		// a saved campaign that has reached the last mission, loaded from the campaign menu
		Util.writeBytesToRMS("Misja1", new byte[] { 0, (byte) (MyCanvas.liczbaMisji - 1), 3, 0, 0 }, 5);
		Game.press("SELECT");
		Game.press("DOWN");
		Game.press("DOWN");
		// Two DOWN presses reach entry 12, and the next two SELECT presses start the saved
		// mission.
		assertEquals(12, Game.highlighted());
		Game.press("SELECT");
		Game.press("SELECT");
		Game.waitFor(() -> Misja.stanMisji == Misja.PROPOZYCJA_TUTORIALU, 10000);
		Game.press("SOFT2");
		CampaignTest.briefingToFlight();
		assertEquals(MyCanvas.liczbaMisji - 1, Misja.nrMisji);
		CampaignTest.flyToSummary();
		Game.waitFor(() -> Misja.celOsiagniety, 3000);

		// the autosave names a mission that exists
		byte[] zapis = Util.loadBytesFromRMS("Misja0");
		// After the last mission the autosave must not point past the end.
		assertTrue(zapis[1] < MyCanvas.liczbaMisji);

		Game.press("SOFT1");
		Game.waitFor(() -> Misja.stanMisji == Misja.EKRAN_KONCOWY_KAMPANIA, 3000);
		Thread.sleep(500);
		assertFalse(Game.errorShown());
		// When the campaign is over, nothing is left to continue.
		assertEquals(0, Game.canvas.continueAktywny);
	}
}

package root;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SingleMissionTest {

	@Test
	public void singleMissionFliesAndSteers() throws Exception {
		Game.startToMainMenu();
		Game.press("DOWN");
		Game.press("SELECT");
		Game.waitFor(() -> Game.element() == 2, 3000);
		Game.press("SELECT");
		Game.waitFor(() -> Misja.stanMisji == Misja.PROPOZYCJA_TUTORIALU, 10000);
		Game.press("SOFT2");
		CampaignTest.briefingToFlight();
		assertFalse(Game.canvas.misja.kampania);

		int kat = MyCanvas.pojazd.katPoziomP;
		Game.hold("LEFT", 600);
		Game.waitFor(() -> MyCanvas.pojazd.katPoziomP > kat, 2000);
	}
}

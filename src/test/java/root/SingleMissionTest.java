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

		Pojazd pojazd = MyCanvas.pojazd;
		int kat = pojazd.katPoziomP;
		Game.hold("LEFT", 600);
		// Holding LEFT must raise katPoziomP.
		Game.waitFor(() -> pojazd.katPoziomP > kat, 2000);

		// for a while after a tree hit the throttle raises no power above a quarter
		pojazd.kolizjaDrzewa = 1000;
		// Power starts at half and must not rise above it while kolizjaDrzewa is set.
		pojazd.mocPojazdu = pojazd.mocMax / 2;
		Game.hold("UP", 300);
		assertTrue(pojazd.mocPojazdu <= pojazd.mocMax / 2);

		// the detection points of the moving vehicle turn with it: the front one, 5 points out,
		// stays ahead
		Game.waitFor(() -> pojazd.xPunktuDetekcjiKat[3] == 320 * math.Math.cos(pojazd.staryKatPoruszania)
				&& pojazd.yPunktuDetekcjiKat[3] == -320 * math.Math.sin(pojazd.staryKatPoruszania), 2000);
	}
}

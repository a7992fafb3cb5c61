package root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class AdTest {

	@Test
	public void adsShowFirstThenHandOverToTheGame() throws Exception {
		long start = System.currentTimeMillis();
		Game.launch();
		Display display = Display.getDisplay(Game.midlet);
		Game.waitFor(() -> display.getCurrent() instanceof ReklamaCanvas, 2000);
		ReklamaCanvas ads = (ReklamaCanvas) display.getCurrent();
		assertNotNull(ads.imgSrc[0]);
		assertNotNull(ads.imgSrc[1]);
		// The game loop thread is not yet running while the ads show.
		assertFalse(Game.canvas.thread1.isAlive());

		Game.waitFor(() -> display.getCurrent() == Game.canvas, 12000);
		// The handover comes no sooner than two DELAY periods after launch.
		assertTrue(System.currentTimeMillis() - start >= 2 * ads.DELAY);
		assertEquals(-1, ads.currImgNr);
		assertTrue(Game.canvas.thread1.isAlive());
		// the loop's logo step sets up the cockpit
		Game.waitFor(() -> MyCanvas.kokpit != null, 3000);
	}
}

/*
 * Exits from the main menu through its confirmation element and checks that the MIDlet ended and
 * that the options record was saved.
 */
package root;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void mainMenuExitAsksThenSavesOptionsAndEnds() throws Exception {
		Game.startToMainMenu();
		Game.press("UP");
		assertEquals(7, Game.highlighted());
		Game.press("SELECT");
		Game.waitFor(() -> Game.element() == 62, 3000);
		assertEquals(64, Game.highlighted());
		Game.press("DOWN");
		Game.press("SELECT");
		// The emulator's current MIDlet changes once the game has ended.
		Game.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Game.midlet, 3000);
		assertEquals(MyCanvas.MIDLET_STATE_NOTHING, MyCanvas.midletState);
		// Read back from the record store after the exit.
		byte[] opcje = Util.loadBytesFromRMS("rmsOpcje");
		assertEquals(0, opcje[6]);
		assertEquals(1, opcje[7]);
	}
}

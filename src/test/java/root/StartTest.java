/*
 * Answers the first-start questions by hand, picking the second language and the second sound
 * choice, then checks the main menu, the stored language and the sound setting's French label.
 */
package root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class StartTest {

	@Test
	public void firstStartAsksLanguageAndSoundThenShowsMainMenu() throws Exception {
		Game.start();
		assertEquals(55, Game.element());
		Game.press("DOWN");
		Game.press("SELECT");
		Game.waitFor(() -> Game.element() == 46, 3000);
		assertEquals("son", Game.canvas.myMenu.elementy[46].nazwaElementu);
		Game.press("DOWN");
		Game.press("SELECT");
		Game.waitFor(() -> Game.element() == 0, 3000);
		// One DOWN from the first language entry stores langSelected as 2.
		assertEquals(2, Game.midlet.langSelected);
		assertEquals(1, MyCanvas.prilarixWlaczona);
		// the sound setting names the state it is in
		assertEquals("allumé", ((String[]) Game.get(Game.canvas.myMenu.elementy[38].elemWartosc, "wartosc"))[1]);
		assertFalse(Game.errorShown());
	}
}

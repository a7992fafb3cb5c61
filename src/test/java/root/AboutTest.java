/*
 * Replaces the about text with one that exactly fills the screen, opens it from the main menu, and
 * checks its line count and that no error form shows.
 */
package root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class AboutTest {

	/** The about screen shows a text of exactly one screenful, which has nothing to scroll. */
	@Test
	public void aboutShowsATextThatFillsTheScreen() throws Exception {
		Game.startToMainMenu();
		// With a string height of 12 this is 172 / 11, which gives 15 lines.
		int lines = 172 / (TextRenderer.getInstance().getStringHeight(1) - 1);
		StringBuffer text = new StringBuffer("line");
		for (int i = 1; i < lines; i++) {
			text.append("\nline");
		}
		Texts.ABOUT_TEXT = text.toString();
		for (int i = 0; i < 5; i++) {
			Game.press("DOWN");
		}
		Game.press("SELECT");
		Game.waitFor(() -> Game.element() == 6, 3000);
		assertEquals(lines, Game.get(Game.canvas.myMenu, "liczbaJednostekPodrzednych"));
		Thread.sleep(500);
		assertFalse(Game.errorShown());
	}
}

/*
 * Opens the more-games screen from the main menu, steps its pages left and right across the wrap
 * in both directions, and leaves with SOFT2 back to main menu element 0.
 */
package root;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoreGamesTest {

	/**
	 * Reads the current page from a private field by reflection.
	 */
	private static int page() throws Exception {
		return ((Integer) Game.get(MyCanvas.moreGames, "currImgIndex")).intValue();
	}

	@Test
	public void moreGamesPagesWrapAndGoBackToTheMenu() throws Exception {
		Game.startToMainMenu();
		Game.press("UP");
		Game.press("UP");
		assertEquals(8, Game.highlighted());
		assertEquals(Texts.MORE_GAMES, Game.canvas.myMenu.elementy[8].nazwaElementu);
		Game.press("SELECT");
		Game.waitFor(() -> Game.gameState() == MyCanvas.GAME_STATE_MOREGAMES, 3000);
		assertEquals(0, page());
		Game.press("LEFT");
		// LEFT from page 0 wraps to page 3, and RIGHT from page 3 wraps back to 0.
		Game.waitFor(() -> page() == 3, 2000);
		assertEquals("www.northwind-soft.example", Game.get(MyCanvas.moreGames, "stringForMore"));
		Game.press("RIGHT");
		Game.waitFor(() -> page() == 0, 2000);
		Game.press("RIGHT");
		Game.waitFor(() -> page() == 1, 2000);
		Game.press("SOFT2");
		Game.waitFor(() -> Game.gameState() == MyCanvas.GAME_STATE_MENU, 3000);
		assertEquals(0, Game.element());
	}
}

/*
 * Opens the tutorial from the instructions menu and checks where the vehicle starts and that a
 * tutorial object is set up.
 */
package root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TutorialTest {

	@Test
	public void tutorialStartsFromInstructions() throws Exception {
		Game.startToMainMenu();
		for (int i = 0; i < 4; i++) {
			Game.press("DOWN");
		}
		Game.press("SELECT");
		Game.waitFor(() -> Game.element() == 5, 3000);
		Game.press("UP");
		assertEquals(33, Game.highlighted());
		Game.press("SELECT");
		Game.waitFor(() -> Game.gameState() == MyCanvas.GAME_STATE_TUTORIAL, 10000);
		assertEquals(696, MyCanvas.pojazd.xPojazduP);
		// A height of 0 at the start point is the same check MissionGoalTest makes for each
		// mission's start.
		assertEquals(0, MyCanvas.mapa.returnHeight(696, 1848));
		assertTrue(Game.canvas.tutorial != null);
	}
}

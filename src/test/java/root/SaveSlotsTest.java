/*
 * Writes three campaign save slots before the chooser opens, then checks that the single-mission
 * chooser starts at the highest value among them.
 */
package root;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaveSlotsTest {

	/** The single-mission chooser unlocks as many missions as the furthest save slot reached. */
	@Test
	public void singleMissionUnlocksTheHighestSavedMission() throws Exception {
		Game.startToMainMenu();
		byte[] nastepne = { 5, 3, 4 };
		for (int slot = 0; slot < nastepne.length; slot++) {
			Util.writeBytesToRMS("Misja" + slot, new byte[] { 0, nastepne[slot], 3, 0, 0 }, 5);
		}
		Game.press("DOWN");
		Game.press("SELECT");
		Game.waitFor(() -> Game.element() == 2, 3000);
		// The slots hold 5, 3 and 4, so the chooser starts at 5; after DOWN, LEFT lowers the
		// choice to 4.
		assertEquals(5, Misja.nrMisji);
		Game.press("DOWN");
		Game.press("LEFT");
		assertEquals(4, Game.canvas.misjaPojedyncza);
	}
}

package root;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ResourcesTest {

	/**
	 * This requester loads no extra resource types and ignores progress.
	 */
	private static final IResourcesRequester REQUESTER = new IResourcesRequester() {
		public Object loadUnknownResource(short poolId, String name, String type, String file, String params) {
			return null;
		}

		public void onResourcesLoadingProgress(short poolId, short progress, String message) {
		}
	};

	/** Free pool ids follow the table as it shrinks and grows: none past its end, none twice. */
	@Test
	public void poolIdsFollowTheTableLengthAndSpriteFramesTheSheet() throws Exception {
		Game.start();
		ResourcesManager resources = ResourcesManager.getInstance();
		// pool 0 holds the fonts; loading and removing pool 1 puts its id behind 2, 3 and 4
		resources.createPoolSync(REQUESTER, "/font.res", ResourcesManager.DONT_NOTIFY);
		resources.removePool((short) 1);
		// Shrinking the table to two pools must still leave id 1 for reuse.
		resources.setPoolsCount((short) 2);
		resources.createPoolSync(REQUESTER, "/font.res", ResourcesManager.DONT_NOTIFY);
		assertFalse(resources.poolEmpty((short) 1));
		resources.removePool((short) 1);

		resources.setPoolsCount((short) 5);
		for (int i = 1; i < 5; i++) {
			// join waits for each load to finish before the next pool takes an id.
			resources.createPool(REQUESTER, "/font.res", ResourcesManager.DONT_NOTIFY).join();
		}
		// Pools 0 to 4 fill a table of five, so one more pool gets null instead of an id past the
		// end.
		assertNull(resources.createPool(REQUESTER, "/font.res", ResourcesManager.DONT_NOTIFY));

		// on a sheet of two rows whose width is no multiple of the frame's, frame 2 opens row two
		SimpleSprite sprite = new SimpleSprite(Image.createImage(25, 20), 10, 10);
		assertArrayEquals(new int[] { 0, 10 }, ((int[][]) Game.get(sprite, "framePos"))[2]);
	}
}

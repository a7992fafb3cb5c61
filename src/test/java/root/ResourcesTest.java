package root;

import static org.junit.Assert.assertArrayEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ResourcesTest {

	/** On a sheet of two rows whose width is no multiple of the frame's, frame 2 opens row two. */
	@Test
	public void spriteFramesStayInsideTheSheet() throws Exception {
		Game.start();
		SimpleSprite sprite = new SimpleSprite(Image.createImage(25, 20), 10, 10);
		assertArrayEquals(new int[] { 0, 10 }, ((int[][]) Game.get(sprite, "framePos"))[2]);
	}
}

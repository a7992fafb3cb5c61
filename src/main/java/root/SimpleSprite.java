package root;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Defines simple sprite class. Sprite should consist of rectangle frames of the same size.
 */
public final class SimpleSprite {
	
	/**
	 * Reference to image. All frames are in one image
	 */
	public Image image;
	
	/**
	 * Frame width.
	 */
	public int frameWidth;
	
	/**
	 * Frame height.
	 */
	public int frameHeight;
	
	/**
	 * Frames count. Frames are numbered from 0 to (framesCount - 1).
	 */
	public int framesCount;
	
	/**
	 * Currently displayed frame number.
	 */
	public int frameID;
	
	/**
	 * Time currently elapsed from frame change.
	 */
	public int frameTimeElapsed;
	
	/**
	 * Time a single frame is displayed.
	 */
	public int frameDuration;
	
	/**
	 * Contains positions of every animation frame in source image reference.
	 * framePos[i][0] is thus x coordinate of i-th frame,
	 * framePos[i][1] is y coordinate of i-th frame.
	 */
	private int[][] framePos;
	
	/**
	 * Is set to true if animation has finished and freezed.
	 */
	private boolean animationFinished;
	
	/**
	 * Set to true to loop animation.
	 */
	private boolean loopAnimation;
	
	/**
	 * Standard constructor.
	 * @param image reference to image from which sprite will be created.
	 * @param frameWidth frame width.
	 * @param frameHeight frame height.
	 */
	public SimpleSprite(Image image, int frameWidth, int frameHeight) {
		//copy details
		this.image = image;
		// frameWidth and frameHeight must be positive; a zero value throws ArithmeticException on
		// division.
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		//get frames count
		framesCount = image.getWidth() / frameWidth * (image.getHeight() / frameHeight);
		//create table
		framePos = new int[framesCount][2];
		//fill table
		int x = 0, y = 0;
		for (int i = 0; i < framesCount; i++) {
			framePos[i][0] = x;
			framePos[i][1] = y;
			x += frameWidth;
			// Frames run left to right, wrapping to the next row when the next frame would not fit.
			if (x + frameWidth > image.getWidth()) {
				x = 0;
				y += frameHeight;
			}
		}
	
		//default animation properties
		animationFinished = false;
		loopAnimation = true;
	}
	
	/**
	 * Constructor. Single frame width is calculated by dividing image width by frames count.
	 */
	public SimpleSprite(Image image, int framesCount) {
		// Frames are laid out in one horizontal strip. For example, a width of 100 split into 3
		// frames gives a width of 33, and the last 1 pixel is unused.
		this(image, image.getWidth() / framesCount, image.getHeight());
	}

	/**
	 * Set current frame to given.
	 * @param frameNumber frame number [0..(framesCount-1)].
	 */
	public final void setFrame(int frameNumber) {
		// Out-of-range values are ignored and the current frame is kept.
		if (frameNumber < framesCount && frameNumber >= 0) {
			frameID = frameNumber;
		}
	}
	
	/**
	 * Set object's frame to next simple sprite frame.
	 */
	public final void nextFrame() {
		frameID ++;
		if (frameID == framesCount) {
			frameID = 0;
		}
	}
	
	/**
	 * Paint currently displayed frame. Image will be positioned from top left corner.
	 * @param graphics graphics on which to paint the object.
	 * @param x x coordinate.
	 * @param y y coordinate.
	 */
	public final void paint(Graphics graphics, int x, int y) {
		graphics.drawRegion(image, framePos[frameID][0], framePos[frameID][1], frameWidth, frameHeight, Sprite.TRANS_NONE, x, y, 0);
	}

	public final void paintWithAnchor(Graphics graphics, int x, int y, int anchor) {
		graphics.drawRegion(image, framePos[frameID][0], framePos[frameID][1], frameWidth, frameHeight, Sprite.TRANS_NONE, x, y, anchor);
	}
	/**
	 * Paint frame specified by frame. Image will be positioned from top left corner.
	 * @param graphics graphics on which to paint the object.
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param frame frame number.
	 */
	public final void paint(Graphics graphics, int x, int y, int frame, int transform) {
		graphics.drawRegion(	image, 
									framePos[frame][0],
									framePos[frame][1],
									frameWidth,
									frameHeight,
									transform,
									x, y, 0);
	}
	
	/**
	 * Paint frame specified by frame. Image will be positioned from top left corner.
	 * @param graphics graphics on which to paint the object.
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param frame frame number.
	 */
	public final void paint(Graphics graphics, int x, int y, int frame) {
		graphics.drawRegion(	image, 
									framePos[frame][0],
									framePos[frame][1],
									frameWidth,
									frameHeight,
									Sprite.TRANS_NONE,
									x, y, 0);
	}
	
	/**
	 * Paint frame specified by frame. Image will be positioned from specified position and anchor "anchor".
	 * @param graphics graphics on which to paint the object.
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param frame frame number.
	 */
	public final void paintWithAnchor(Graphics graphics, int x, int y, int frame, int anchor) {
		// An overflowing frame index falls back to 0; a negative index is not caught.
		if (framesCount <= frame) {
			frame = 0;
		}

		graphics.drawRegion(	image, 
								framePos[frame][0],
								framePos[frame][1],
								frameWidth,
								frameHeight,
								Sprite.TRANS_NONE,
								x, y, anchor);
	}
	
	/**
	 * Paint frame specified by frame. Image will be positioned from specified position and anchor "anchor".
	 * @param graphics graphics on which to paint the object.
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param frame frame number.
	 */
	public final void paintWithAnchor(Graphics graphics, int x, int y, int frame, int transform, int anchor) {
		if (framesCount <= frame) {
			frame = 0;
		}

		graphics.drawRegion(	image, 
								framePos[frame][0],
								framePos[frame][1],
								frameWidth,
								frameHeight,
								transform,
								x, y, anchor);
	}

	/**
	 * Updates simple sprite animation.
	 * @param timeDelta time delta.
	 */
	public final void update(int timeDelta) {
		if (!animationFinished) {
			frameTimeElapsed += timeDelta;
			//check if it should change animation
			if (frameTimeElapsed > frameDuration) {
				frameTimeElapsed -= frameDuration;
				frameID++;
				if (frameID == framesCount) {
					if (loopAnimation) {
						frameID = 0;
					}
					else {
						// Non-looping animations freeze on the last frame.
						frameID = framesCount - 1;
						animationFinished = true;
					}
				}
			}
		}
	}
	
	/**
	 * Resets animation time and unfreezes it.
	 */
	public final void startAnimation() {
		animationFinished = false;
		frameTimeElapsed = 0;
	}
	
	/**
	 * Freezes animation on current frame.
	 */
	public final void stopAnimation() {
		animationFinished = true;
	}
	
	/**
	 * Sets animation playback options.
	 * @param frameDuration time a single frame is displayed.
	 * @param looping should the animation be played in loop.
	 */
	public final void setPlayback(int frameDuration, boolean looping) {
		this.frameDuration = frameDuration;
		loopAnimation = looping;
	}
	
	/**
	 * @return <code>true</code> animation has been finished, <code>false</code> otherwise - e.g. if looping is on.
	 */
	public final boolean isAnimationFinished()
	{
	    return animationFinished;
	}	
}

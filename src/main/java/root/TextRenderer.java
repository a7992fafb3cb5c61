/*
 * Draws text from a bitmap font sprite, one frame per character, as a single shared instance.
 * Setup order matters: set the pool id and the language characters, then call getInstance. The
 * constructor loads a default font from that pool and maps each language character to a frame
 * index. Every render method advances by the fixed characterSpacing and lineSpacing that
 * computeSpacing derives from the current font, so all glyphs take the same width. The word-break
 * path first builds a wrapped copy of the text in a reused buffer, then draws from that copy.
 */
package root;

import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;

public final class TextRenderer {

	public static final byte DIRECTION_TOP_DOWN = 0;
	public static final byte DIRECTION_BOTTOM_UP = 1;

	private static TextRenderer instance;
	private static short resourcesPoolId = -1;
	/**
	 * The index of each character in this array is the frame painted for it, and the constructor
	 * reads its length, so it must be set before the first getInstance.
	 */
	private static char[] languageCharacters;

	private SimpleSprite currentFont;
	private int xSpacing;
	private int ySpacing;
	private int lineSpacing;
	private int characterSpacing;
	private CharHashtable frameTable;
	/**
	 * Scratch buffer that renderTextWordBreak clears and refills on every call, so its contents
	 * only hold the last wrapped text.
	 */
	private StringBuffer newBuff;

	private TextRenderer() {
		Enumeration keys = ResourcesManager.getInstance()
				.getPoolKeys(resourcesPoolId);
		String keyName = "";
		// try to load default font
		do {
			// Takes the first pool key that starts with "FONT_", ignoring case, and stops scanning
			// once a font has loaded.
			keyName = (String) keys.nextElement();
			if (keyName.regionMatches(true, 0, "FONT_", 0, 5)) {
				setCurrentFont(keyName);
			}
		} while (keys.hasMoreElements() && currentFont == null);

		// With characters {'A','B','C'}, 'B' maps to frame 1.
		frameTable = new CharHashtable(languageCharacters.length);
		for (int i = 0; i < languageCharacters.length; i++) {
			frameTable.put(languageCharacters[i], i);
		}
		newBuff = new StringBuffer();
	}

	public static void setResourcesPoolId(short resourcesPoolId) {
		TextRenderer.resourcesPoolId = resourcesPoolId;
	}

	public static void setLanguageCharacters(char[] languageCharacters) {
		// Once the instance exists, the character table has already been built, so changing the
		// array could no longer affect rendering.
		if (instance != null) {
			throw new RuntimeException(
					"You only can invoke TextRenderer.setResourcesPoolId() before first use of TextRender!");
		}
		TextRenderer.languageCharacters = languageCharacters;
	}

	public static synchronized TextRenderer getInstance() {
		if (resourcesPoolId == -1) {
			throw new RuntimeException(
					"You have to invoke TextRenderer.setResourcesPoolId() before calling TextRenderer for the first time.");
		}
		if (instance == null) {
			instance = new TextRenderer();
		}
		return instance;
	}

	public void setAdditionalSpacing(int xSpacing, int ySpacing) {
		this.xSpacing = xSpacing;
		this.ySpacing = ySpacing;
		computeSpacing();
	}

	/**
	 * Widths are count times spacing: with a 6-pixel frame and xSpacing 1, ten characters give 7 *
	 * 10 = 70 pixels.
	 */
	public int getStringWidth(final int charactersCount) {
		return characterSpacing * charactersCount;
	}

	public int getStringHeight(final int linesCount) {
		return lineSpacing * linesCount;
	}

	public SimpleSprite getFont(String name) {
		return (SimpleSprite) ResourcesManager.getInstance().getResource(name,
				resourcesPoolId);
	}

	public void setCurrentFont(final SimpleSprite fontSprite) {
		if (fontSprite != null) {
			currentFont = fontSprite;
			computeSpacing();
		} else {
			throw new RuntimeException(
					"TextRenderer couldn't set font to <reference> : "
							+ fontSprite);
		}
	}

	public void setCurrentFont(String name) {
		SimpleSprite fnt = (SimpleSprite) ResourcesManager.getInstance()
				.getResource(name, resourcesPoolId);
		if (fnt != null) {
			currentFont = fnt;
			computeSpacing();
		} else {
			throw new RuntimeException("TextRenderer couldn't change font to : "
					+ name);
		}
	}

	public void renderText(Graphics graphics, int x, int y, StringBuffer buff) {
		for (int i = 0; i < buff.length(); i++) {
			currentFont.paint(graphics, x, y, frameTable.get(buff.charAt(i)));
			x += characterSpacing;
		}
	}

	public void renderTextVertical(Graphics g, int x, int y, StringBuffer buff,
			byte direction) {
		int length = buff.length();
		switch (direction) {
		case DIRECTION_TOP_DOWN:
			// The start y is mirrored against the screen width, and paint receives the coordinates
			// swapped, with an extra argument that differs between the two directions.
			y = Properties.SCREEN_WIDTH - y - characterSpacing - 1;
			for (int i = 0; i < length; i++) {
				currentFont.paint(g, y, x,
						frameTable.get(buff.charAt(i)), 5);
				x += characterSpacing;
			}
			break;
		case DIRECTION_BOTTOM_UP:
			// Here x is mirrored against the screen height and then decreases, so successive
			// characters move the other way along the swapped axis.
			x = Properties.SCREEN_HEIGHT - x - characterSpacing;
			for (int i = 0; i < length; i++) {
				currentFont.paint(g, y, x,
						frameTable.get(buff.charAt(i)), 6);
				x -= characterSpacing;
			}
			break;
		}
	}

	public void renderTextCharBreak(Graphics graphics, int x, int y,
			int maxWidth, int maxHeight, StringBuffer buff) {
		// The text is cut at a fixed character count, not at word boundaries: with width 50,
		// spacing 7 and height 30, line spacing 10, up to 7 characters on each of 3 lines are
		// drawn, and anything past 21 characters is dropped.
		int maxCharsInLine = maxWidth / characterSpacing;
		int linesCount = maxHeight / lineSpacing;
		if (maxCharsInLine == 0 || linesCount == 0) {
			throw new RuntimeException(
					"TextRenderer cannot render text : " + buff.toString());
		}
		int pos = 0;
		int tx = x;
		int buffLen = buff.length();
		int k = buffLen < maxCharsInLine ? buffLen : maxCharsInLine;
		while (linesCount > 0 && k != 0) {
			for (int i = 0; i < k; i++, pos++) {
				currentFont.paint(graphics, x, y,
						frameTable.get(buff.charAt(pos)));
				x += characterSpacing;
			}
			x = tx;
			y += lineSpacing;
			linesCount--;
			k = buffLen - pos;
			if (k > maxCharsInLine) {
				k = maxCharsInLine;
			}
		}
	}

	public int renderTextWordBreak(final Graphics graphics, int x, int y,
			final int maxWidth, int maxHeight, int lineNum,
			final StringBuffer buff, boolean centerText) {
		int maxCharsInLine = maxWidth / characterSpacing;
		int linesCount = maxHeight / lineSpacing;
		if (maxCharsInLine == 0 || linesCount == 0) {
			throw new RuntimeException(
					"TextRenderer cannot render text : " + buff.toString());
		}
		char c;
		int i = 0;
		int pos = 0;
		int breakPos = 0;
		int linesTotal = 1;
		int buffLen = buff.length();
		int wordLen = 0;
		// offset between positions in buff and in newBuff
		int diff = 0;
		// In the first pass i counts characters on the current output line, wordLen the current
		// word, breakPos the last break point, and diff how far newBuff positions have shifted
		// from buff positions after deletions and inserted breaks.
		newBuff.setLength(0);
		for (; pos < buffLen; pos++) {
			c = buff.charAt(pos);
			if (c == ' ') {
				wordLen = 0;
				breakPos = pos;
				// A space at the start of a line is not copied, and i is decremented so the i++
				// below leaves the line count at zero.
				if (i != 0) {
					newBuff.append(' ');
				} else {
					diff--;
					i--;
				}
			} else if (c == '\n') {
				newBuff.append('\n');
				wordLen = 0;
				breakPos = pos + 1;
				i = -1;
				++linesTotal;
				// Spaces directly before an explicit newline are removed, with diff shrinking by
				// one per deleted space.
				while (pos + diff - 1 > 0
						&& newBuff.charAt(pos + diff - 1) == ' ') {
					newBuff.deleteCharAt(pos + diff - 1);
					diff--;
				}
			} else {
				newBuff.append(c);
				wordLen++;
			}
			// When the line is full, spaces at the break point are removed first so the new line
			// does not start with blanks.
			if (i >= maxCharsInLine) {
				while (breakPos + diff > 0
						&& (breakPos + diff < newBuff.length() && newBuff
								.charAt(breakPos + diff) == ' ')) {
					newBuff.deleteCharAt(breakPos + diff);
					diff--;
				}
				// A word at least a full line long is split at the current position, and its
				// overflow is carried into the next line; otherwise the break goes after the last
				// space and the whole word moves down.
				if (wordLen >= maxCharsInLine) {
					newBuff.insert(pos + diff, '\n');
					i = wordLen - maxCharsInLine;
					wordLen = wordLen - maxCharsInLine;
				} else {
					newBuff.insert(breakPos + diff + 1, '\n');
					i = wordLen;
				}
				diff++;
				breakPos = pos + diff + 1;
				++linesTotal;
			} else {
				i++;
			}
		}
		// Drawing happens only for a real Graphics and a line number other than -1: the first
		// lineNum lines of the wrapped copy are skipped, and at most linesCount lines are drawn.
		if (lineNum != -1 && graphics != null) {
			int tx = x;
			for (pos = 0, buffLen = newBuff.length(); lineNum > 0
					&& pos < buffLen;) {
				if (newBuff.charAt(pos++) == '\n') {
					--lineNum;
				}
			}
			if (centerText) {
				int len = 0;
				int offx;
				for (; pos < buffLen && newBuff.charAt(pos) != '\n'; pos++) {
					len++;
				}
				pos -= len;
				len = getStringWidth(len);
				// Each line is centred on its own width: with maxWidth 100 and 8 characters at
				// spacing 7 (56 pixels), the offset is 44 >> 1 = 22.
				offx = ((maxWidth - len) >> 1);
				x += offx;
				for (i = pos; i < buffLen && linesCount > 0; i++) {
					if ((c = newBuff.charAt(i)) == '\n') {
						for (pos = i + 1, len = 0; pos < buffLen
								&& newBuff.charAt(pos) != '\n'; pos++) {
							len++;
						}
						len = getStringWidth(len);
						offx = ((maxWidth - len) >> 1);
						x = tx + offx;
						y += lineSpacing;
						linesCount--;
					} else {
						currentFont.paint(graphics, x, y, frameTable.get(c));
						x += characterSpacing;
					}
				}
			} else {
				for (i = pos; i < buffLen && linesCount > 0; i++) {
					if ((c = newBuff.charAt(i)) == '\n') {
						x = tx;
						y += lineSpacing;
						linesCount--;
					} else {
						currentFont.paint(graphics, x, y, frameTable.get(c));
						x += characterSpacing;
					}
				}
			}
		}
		return linesTotal;
	}

	public void renderTextNewlineBreak(Graphics graphics, int x, int y,
			StringBuffer buff) {
		int tx = x;
		char c;
		for (int i = 0; i < buff.length(); i++) {
			c = buff.charAt(i);
			if (c == '\n') {
				x = tx;
				y += lineSpacing;
			} else {
				currentFont.paint(graphics, x, y, frameTable.get(c));
				x += characterSpacing;
			}
		}
	}

	public int getWordBreakLinesCount(final int maxWidth,
			final int maxHeight, final StringBuffer buff, boolean centerText) {
		// Runs only the wrapping pass: with null Graphics and line -1 nothing is drawn, and the
		// returned line total can be used to size or page the text.
		return renderTextWordBreak(null, 0, 0, maxWidth, maxHeight, -1, buff, centerText);
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public void destroy() {
		// The next getInstance builds a new renderer, rescanning the pool and rebuilding the
		// character table.
		instance = null;
	}

	private void computeSpacing() {
		// For example, a 6x8 frame with additional spacing (1, 2) gives characterSpacing 7 and
		// lineSpacing 10.
		characterSpacing = currentFont.frameWidth + xSpacing;
		lineSpacing = currentFont.frameHeight + ySpacing;
	}
}

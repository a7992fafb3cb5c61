/*
 * Shows a full-screen advertisement slideshow before handing control to the game canvas. The
 * constructor downloads COUNT PNG images over HTTP, blocking until all are fetched, then starts
 * MainThread. MainThread repaints about every 70 ms and advances currImgNr every DELAY ms. After
 * the last image it sets currImgNr to -1, starts the game canvas's thread and makes that canvas
 * current. currImgNr and isActive are shared between the frame thread, paint and setActive.
 */
package root;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ReklamaCanvas extends Canvas {

	/**
	 * Frame loop; it runs until isActive is cleared, and it keeps repainting even after the
	 * handover.
	 */
	public static class MainThread extends Thread {

		private long lastTime;

		private long timeNow;

		private long timeUsed;

		private long sleepTime;

		private long fullTime;

		private final ReklamaCanvas reklamaCanvas;

		public MainThread(ReklamaCanvas canvas) {
			this.reklamaCanvas = canvas;
			sleepTime = 70;
		}

		public void run() {
			int frame = 0;
			long startTime = System.currentTimeMillis();
			reklamaCanvas.repaint();
			while (reklamaCanvas.isActive) {
				fullTime = System.currentTimeMillis() - timeNow;
				timeNow = System.currentTimeMillis();

				// Advances only while the index is non-negative, so after the handover the -1
				// stays put. With DELAY 4000 and COUNT 2, image 0 shows for about 4 s and image 1
				// for about 4 s. The handover comes after about 8 s, give or take one 70 ms frame,
				// since the check uses strictly greater.
				if (timeNow - startTime > reklamaCanvas.DELAY
						&& reklamaCanvas.currImgNr >= 0) {
					try {
						reklamaCanvas.currImgNr++;
						startTime = System.currentTimeMillis();
						if (reklamaCanvas.currImgNr >= reklamaCanvas.COUNT) {
							// all ads shown: hand over to the game canvas
							reklamaCanvas.currImgNr = -1;
							Thread.yield();

							reklamaCanvas.mainThread = null;
							// If the game canvas has no thread, nothing is started or shown, and
							// this canvas keeps painting "loading...".
							if (reklamaCanvas.canvas.thread1 != null) {
								reklamaCanvas.canvas.thread1.start();
								Display.getDisplay(reklamaCanvas.midlet)
										.setCurrent(reklamaCanvas.canvas);
							}

						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				reklamaCanvas.repaint();
				lastTime = System.currentTimeMillis();
				// timeUsed is this frame's work before its sleep, so the sleep below is shortened
				// by it to hold about a 70 ms period.
				timeUsed = lastTime - timeNow;
				try {
					// For example, 20 ms of work gives a 50 ms sleep. 80 ms of work gives the 1 ms
					// floor instead of a negative sleep.
					Thread
							.sleep((sleepTime - timeUsed) > 1 ? (sleepTime - timeUsed)
									: 1);
				} catch (InterruptedException ie) {
				}
			}
		}

	}

	Image[] imgSrc = null;

	private int SCREEN_WIDTH;

	private int SCREEN_HEIGHT;

	/**
	 * Index of the image being shown: 0 to COUNT-1 during the slideshow, -1 once it has ended.
	 */
	public int currImgNr = 0;

	public final int COUNT = 2;

	public final long DELAY = 4000;

	public final String URL = "http://ads.example/inne/";

	public final String FILE_NAME = "img";

	MyMidlet midlet;

	Thread mainThread;

	MyCanvas canvas;

	public boolean isActive = true;

	public ReklamaCanvas(MyMidlet midlet, MyCanvas canvas) {
		setFullScreenMode(true);
		this.midlet = midlet;
		this.canvas = canvas;
		imgSrc = new Image[COUNT];

		for (int i = 0; i < COUNT; i++) {
			// Names are built with a 1-based index, so COUNT 2 requests img1.png and img2.png
			// under URL. A failed download leaves a null entry.
			imgSrc[i] = getImageFromUrl(URL + FILE_NAME + (i + 1) + ".png");
		}
		SCREEN_WIDTH = getWidth();
		SCREEN_HEIGHT = getHeight();

		// Started last, so the images and screen size are set before the first frame.
		mainThread = new MainThread(this);
		mainThread.start();
	}

	public void keyPressed(int keyCode) {
		if (getGameAction(keyCode) == Canvas.FIRE) {

		}
		if (getGameAction(keyCode) == Canvas.LEFT) {

		}
		if (getGameAction(keyCode) == Canvas.RIGHT) {

		}
		if (getGameAction(keyCode) == Canvas.DOWN) {

		}
	}

	public void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0x000000);

		// The index range check keeps paint from reading the array after the slideshow ends at -1;
		// the index is read once, as the frame thread changes it.
		int nr = currImgNr;
		if (imgSrc != null && nr >= 0 && nr < COUNT) {
			g.drawImage(imgSrc[nr], SCREEN_WIDTH >> 1,
					SCREEN_HEIGHT >> 1, Graphics.HCENTER | Graphics.VCENTER);
		} else {
			g.drawString("loading...", 30, 30, 0);
		}

	}

	/**
	 * Returns null when the reported length is not positive or when any exception occurs. In that
	 * case the exception is printed and nothing is rethrown.
	 */
	public static Image getImageFromUrl(String url) {
		Image img = null;
		HttpConnection c = null;

		DataInputStream is = null;
		try {
			c = (HttpConnection) Connector.open(url);
			// The Content-Length is used as the exact number of bytes to read.
			int len = (int) c.getLength();
			if (len > 0) {
				is = c.openDataInputStream();
				byte[] data;
				data = readExactly(is, len);
				img = Image.createImage(data, 0, data.length);
			}

			if (is != null)
				is.close();
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return img;
	}

	/**
	 * Uses Content-Length when known, otherwise reads byte by byte until end of stream. The
	 * finally block closes the streams and connection even when decoding fails.
	 */
	private Image getImage(String url) throws IOException {
		ContentConnection conn = (ContentConnection) Connector.open(url);
		DataInputStream iStrm = conn.openDataInputStream();
		int ch;
		ByteArrayOutputStream bStrm = null;

		Image im = null;
		try {
			long len = conn.getLength();
			if (len != -1) {
				// Read exactly Content-Length bytes
				byte[] imageData = readExactly(iStrm, len);
				im = Image.createImage(imageData, 0, imageData.length);
			} else {
				// Read until the connection is closed.
				bStrm = new ByteArrayOutputStream();
				while ((ch = iStrm.read()) != -1)
					bStrm.write(ch);
				byte imageData[] = bStrm.toByteArray();
				bStrm.close();
				im = Image.createImage(imageData, 0, imageData.length);
			}
		} finally {
			if (iStrm != null)
				iStrm.close();
			if (conn != null)
				conn.close();
			if (bStrm != null)
				bStrm.close();
		}
		return im;
	}

	/**
	 * Loops until len bytes are collected, in chunks of at most 1024 bytes. For example, 2500
	 * bytes may arrive as 1024, 1024 and 452. A stream that ends early raises EOFException rather
	 * than returning short data.
	 */
	private static byte[] readExactly(DataInputStream in, long len)
			throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		long remaining = len;
		while (remaining > 0) {
			int n = in.read(buf, 0,
					remaining > buf.length ? buf.length : (int) remaining);
			if (n == -1)
				throw new EOFException();
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Clearing the flag ends MainThread's loop after its current sleep.
	 */
	void setActive(boolean s) {
		isActive = s;
	}

}

package root;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Iterator;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Runs the game in MicroEmulator's headless mode inside the test JVM (one game per JVM) and
 * presses the phone's keys on it as a player does.
 */
public final class Game {

	public static MyMidlet midlet;
	public static MyCanvas canvas;

	/**
	 * Starts the ad server stand-in from stubs/, points HTTP at it as the proxy, and starts
	 * root.MyMidlet with the JAD's properties: the ad screen shows first.
	 */
	public static void launch() throws Exception {
		int port;
		// Binding port 0 asks the system for a free port, which is freed again for the ad server
		// to bind.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// The source-file launcher runs the server straight from its .java file.
		Process adServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AdServer.java", "" + port)
				.redirectErrorStream(true).start();
		// The hook ends the server together with the test JVM.
		Runtime.getRuntime().addShutdownHook(new Thread(adServer::destroy));
		// Reading its first output line waits until the server is listening.
		new BufferedReader(new InputStreamReader(adServer.getInputStream())).readLine();
		// The proxy settings route the game's HTTP to the local server, so the ad URL in the code
		// stays as it is.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		// With the system class loader, the game's classes are the same ones whose statics the
		// tests read.
		Headless.main(new String[] { "--appclassloader", "system", "root.MyMidlet", "--propertiesjad", "src/main/jad/river.jad" });
		midlet = (MyMidlet) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.canvas;
	}

	/** Launches the game and waits for the ads, the logo and the title screen to pass. */
	public static void start() throws Exception {
		launch();
		waitFor(() -> gameState() == MyCanvas.GAME_STATE_MENU, 25000);
	}

	/** Starts the game and answers the first-start questions: English, then sound off. */
	public static void startToMainMenu() throws Exception {
		startToMainMenu(0);
	}

	/** The same with the language that many places down the language menu (1 is French). */
	public static void startToMainMenu(int language) throws Exception {
		start();
		for (int i = 0; i < language; i++) {
			press("DOWN");
		}
		press("SELECT");
		waitFor(() -> element() == 46, 3000);
		press("SELECT");
		waitFor(() -> element() == 0, 3000);
	}

	/** Reads a field the game keeps to itself: a static one when target is a Class. */
	public static Object get(Object target, String name) throws Exception {
		// A Class target reads a static field. Any other target reads a field declared on its own
		// runtime class, since getDeclaredField does not search superclasses.
		Class type = target instanceof Class ? (Class) target : target.getClass();
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		// A static field is read with null as its receiver.
		return f.get(target instanceof Class ? null : target);
	}

	public static boolean errorShown() throws Exception {
		return ((Boolean) get(Util.class, "errorOcurred")).booleanValue();
	}

	public static int gameState() throws Exception {
		return ((Integer) get(MyCanvas.class, "gameState")).intValue();
	}

	/** The current menu element's number. */
	public static int element() throws Exception {
		return ((menu.Element) get(canvas.myMenu, "elementBiezacy")).nrElementu;
	}

	/** The number of the highlighted child of the current menu element. */
	public static int highlighted() {
		// The array keeps one highlighted child per element, indexed by the element's number.
		return canvas.myMenu.tablicaElementowPodrzednych[canvas.myMenu.nrElementu];
	}

	/** Presses and releases a key of the default device: SOFT1, SOFT2, SELECT, UP, 5, POUND... */
	public static void press(String name) throws Exception {
		// The key is down for 120 ms and then released for 150 ms, so two presses never merge.
		hold(name, 120);
		Thread.sleep(150);
	}

	public static void hold(String name, long millis) throws Exception {
		down(name);
		Thread.sleep(millis);
		up(name);
	}

	public static void down(String name) throws Exception {
		// the game ignores keys for a moment after it changes screens
		waitFor(() -> canvas.czasBlokadyKlawiszy < System.currentTimeMillis(), 3000);
		((J2SEInputMethod) DeviceFactory.getDevice().getInputMethod()).buttonPressed(button(name), '\0');
	}

	public static void up(String name) {
		((J2SEInputMethod) DeviceFactory.getDevice().getInputMethod()).buttonReleased(button(name), '\0');
	}

	private static J2SEButton button(String name) {
		for (Iterator i = DeviceFactory.getDevice().getButtons().iterator(); i.hasNext();) {
			J2SEButton button = (J2SEButton) i.next();
			if (button.getName().equals(name)) {
				return button;
			}
		}
		// A key name the device does not have fails the test at once.
		throw new IllegalArgumentException("no key " + name);
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	/** Waits until the condition holds and fails the test when it has not within the time. */
	public static void waitFor(Condition condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		// A condition that throws ends the wait with its own exception.
		while (!condition.holds()) {
			// The error form is checked before the timeout, so a game error fails with its own
			// message.
			if (errorShown()) {
				throw new AssertionError("the game showed its error form");
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}
}

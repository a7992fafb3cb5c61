package root;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Application entry point: reads JAD properties, loads the font pool and shows the ad screen, which
 * hands over to the game canvas.
 */
public class MyMidlet extends MIDlet implements CommandListener, IResourcesRequester, Runnable {

	protected MyCanvas canvas;
	
	// strings read from the application properties
	public static String wapString = "null";

	public static String defaultLangString = null;

	public static String[] priceString;

	public static String[] codeString;

	public static String[] numberString;
	
	public byte langSelected = 1; // 1=en, 2=fr, 3=it, 4=de, 5=es, 6=pl
	
	/**
	 * Character order handed to TextRenderer; it must match the glyph order in /font.res.
	 */
	public final static char[] languageCharacters = { 
	        ' ', ',', '.', '=', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
	        'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 
	        't', 'u', 'v', 'w', 'x', 'y', 'z', '+', '-', '!', '?', '(', ')', '\'', ':', '/', 
	        '#', 'ą', 'ć', 'ę', 'ł', 'ń', 'ó', 'ś', 'ź', 'ż', 'ç', 'ô', 'ö', '}', 'é', '$', 
	        'ß', '%', 'ü', 'ú', 'â', '^', 'ä', 'á', '*', 'î', '[', 'í', ']', '{', '@'
	};

	public MyMidlet() {
		// Runs before the canvas exists, so it only sets static strings and langSelected.
		loadProperties();
	    try {
	    		// Add default font
	   		ResourcesManager.getInstance().createPoolSync( this, "/font.res", (short) -1 );

	   	    // Set the language order
	   	    TextRenderer.setLanguageCharacters( languageCharacters );

			// Register the application
			Util.registerApplication( this, Display.getDisplay( this ) );

			// Create the game canvas
			canvas = createGameCanvas();

			// Show the ads; they start the game canvas's thread and make it current
			Util.setCurrentScreen( new ReklamaCanvas( this, canvas ) );

			// Start the background thread
			new Thread( this ).start();

		} catch ( Exception e ) {
			Util.critical( e, "MIDletGame.<init>" );
		}
	}
	
	public void loadProperties() {
		try {
			// Read strings from the application properties
			if (getAppProperty("Code-String") != null) {
				codeString = split((getAppProperty("Code-String")));
			}
			if (getAppProperty("Number-String") != null) {
				numberString = split((getAppProperty("Number-String")));			
			}
			if (getAppProperty("Price-String") != null) {
				priceString = split(getAppProperty("Price-String"));
			}
			wapString = getAppProperty("Wap-String");
			defaultLangString = getAppProperty("Default-Lang");

			// Throws NullPointerException when Default-Lang is absent; the catch then keeps
			// langSelected at 1 (en).
			if (defaultLangString.toLowerCase().compareTo("en") == 0){
				langSelected = 1;
			}
			if (defaultLangString.toLowerCase().compareTo("fr") == 0){
				langSelected = 2;
			}
			if (defaultLangString.toLowerCase().compareTo("it") == 0){
				langSelected = 3;
			}
			if (defaultLangString.toLowerCase().compareTo("de") == 0){
				langSelected = 4;
			}
			if (defaultLangString.toLowerCase().compareTo("es") == 0){
				langSelected = 5;
			}
			if (defaultLangString.toLowerCase().compareTo("pl") == 0){
				langSelected = 6;
			}
		}
		catch (Exception ex) {
			System.out.println("Blad ladowania properties");
		}
	}

	/**
	 * Splits on ';' and keeps empty fields, e.g. "a;b;" gives {"a","b",""}. The first pass counts
	 * the pieces so that the array is sized exactly; its search starts past position 0, so a
	 * separator there is counted up front.
	 */
	private String[] split(String original) {
		String separator = ";";
		int index = 0;
		int count = original.startsWith(separator) ? 1 : 0;
		while (index >= 0) {
			index = original.indexOf(separator, index + separator.length());
			count++;
		}
		String[] result = new String[count];
		count = 0;
		int lastfound = 0;
		int pos = 0;
		while ((lastfound = original.indexOf(separator, pos)) != -1) {
			result[count] = original.substring(pos, lastfound);
			pos = lastfound + 1;
			count++;
		}
		if (lastfound == -1) {
			result[count] = original.substring(pos);
		}
		return result;

	}

	public void startApp() {
	}
	
	public final void commandAction( Command c, Displayable s ) {
		
	}

	public final void screenCompleted() {
		// Show the game canvas as the current screen
		Util.setCurrentScreen( canvas );
	}
	
	public void pauseApp() {
		if ( canvas != null ) {
			canvas.pause();
		}
	}

	/**
	 * The canvas can be null when the constructor failed before createGameCanvas.
	 */
	public void destroyApp( boolean unconditional ) {
		// We must check that the canvas has been created properly
		if ( canvas != null ) {
			canvas.destroy();
		}
	}

	/**
	 * Create the game canvas
	 * 
	 * @throws Exception
	 */
	protected MyCanvas createGameCanvas() throws Exception {
		return new MyCanvas( this );
	}

	public void openUrl(String url) {
		try
        {
			            this.platformRequest ((url));
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	System.out.println("Blad w open url "+url);
        }	
	}
	
	public Object loadUnknownResource( short resourcesPoolId, String resourceName, String resourceClass, String resourceFormat, String resourceParams ) {
		return null; // Return null if the resource is unknown
	}

	public void onResourcesLoadingProgress( short resourcesPoolId, short progress, String resourceName ) {
		System.out.println(resourceName);
		// Font text is routed through this pool only once it reports 100% loaded.
		if(progress==100) {
			TextRenderer.setResourcesPoolId( resourcesPoolId );
			System.out.println("zaladowany");
		}
	}

	public final void run() {
	}
	
}

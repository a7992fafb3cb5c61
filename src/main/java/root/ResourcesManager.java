package root;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * This class provides methods for loading resources.
 */
public class ResourcesManager {
	
	/**
	 * Passing this as the notification frequency sends only the final progress or error message.
	 */
	public static final short DONT_NOTIFY = -1;
	
	/**
	 * isWorking[id] is true while a loader thread fills that pool; removePool refuses such a pool.
	 */
	private boolean []isWorking;
	/**
	 * Holds unused pool ids as Short; createPool always takes the first element.
	 */
	private Vector freeIds;
	
	private static final short INITIAL_POOLS_COUNT = 5;
	private static ResourcesManager instance;
	private Hashtable []pools;
	
	/**
	 * Parses a resource description file and fills one pool. The file starts with a count, then
	 * for each resource gives a name, a type with optional parameters after the first space, and a
	 * file name. Blank lines and lines starting with # are skipped.
	 */
	private class ResourcesLoader implements Runnable {
		
		private IResourcesRequester resourcesRequester;
		private String filename;
		private short poolId;
		private short notificationFrequency = 5;
		
		public ResourcesLoader(IResourcesRequester resourcesRequester, String fileName, short poolId, short notificationFrequency) {
			this.poolId = poolId;
			this.filename = fileName;
			this.resourcesRequester = resourcesRequester;
			this.notificationFrequency = notificationFrequency;
		}
		
		/**
		 * Loads just one resource.
		 * @param resourceName name of the resource to be loaded.
		 * @param resourceType type of the resource to be loaded.
		 * @param resourceFileName file name of the resource to be loaded.
		 * @param paramsString optional parameters to be passed.
		 * @return loaded object.
		 */
		private Object loadResource(String resourceName, String resourceType, String resourceFileName, String paramsString) {
			
			// IMG, SIMPLE_SPRITE and FONT are handled here; any other type is delegated to the
			// requester.
			if (resourceType.equals("IMG")) { //load unedited image
				try {
					return Image.createImage(resourceFileName);
				}
				catch (java.io.IOException exc) {
					return null;
				}
			}
			else if (resourceType.equals("SIMPLE_SPRITE")) { //load simple sprite object
				try {
					// A non-numeric parameter throws NumberFormatException, which run() reports as
					// a -1 progress error.
					int framesCount = Integer.parseInt(paramsString);
					Image image = Image.createImage(resourceFileName);
					return new SimpleSprite(image, framesCount);
				}
				catch (java.io.IOException exc) {
					return null;
				}
			}
			else if (resourceType.equals("FONT")) { //load font as simple sprite object
				try {
					int charactersCount = Integer.parseInt(paramsString);
					Image image = Image.createImage(resourceFileName);
					return new SimpleSprite(image, charactersCount);
				}
				catch (java.io.IOException exc) {
					return null;
				}
			}
			else { //send this object to listener, so that ir will be loaded in the engine itself
				return resourcesRequester.loadUnknownResource(poolId, resourceName, resourceType, resourceFileName, paramsString);
			}
		}
		
		public void run() {//load all resources
			FileReader resDescriptionFile = null;
			try {
				resDescriptionFile = new FileReader(filename);
				String resCounterStr;
				do {
					resCounterStr = resDescriptionFile.readNextLine();
				} while (resCounterStr.equals("") || resCounterStr.charAt(0) == '#');
				short resCounter;
				try {
					resCounter = Short.parseShort(resCounterStr);
				}
				catch (NumberFormatException exc) {
					throw new RuntimeException("Wrong file format: " + resCounterStr + " is not a number.");
				}
				for (int i = 0; i < resCounter; i++) {//repeat for each resource
					String resName, resType, resFile; 
					do { //read resource name
						resName = resDescriptionFile.readNextLine();
					} while (resName.equals("") || resName.charAt(0) == '#');
					
					do { //read resource type
						resType = resDescriptionFile.readNextLine();
					} while (resType.equals("") || resType.charAt(0) == '#');
					
					String paramsString = "";
					int index;
					//optional parameters
					if ((index = resType.indexOf(" ")) != -1 && index + 1 < resType.length()) { //check if there are some optional parameters
						paramsString = resType.substring(index + 1);
						resType = resType.substring(0, index);
					}
					
					do { //read filename
						resFile = resDescriptionFile.readNextLine();
					} while (resFile.equals("") || resFile.charAt(0) == '#');
					
					//load resource
					ResourcesManager.getInstance().addResource(poolId, resName, loadResource(resName, resType, 
							resFile, paramsString));
					
					if (notificationFrequency != DONT_NOTIFY) {
						// Progress is sent at i = 0, f, 2f, ... with percent 100*i/count. For
						// example, 10 resources with f 5 report 0% and 50%. A frequency of 0 would
						// divide by zero here.
						if (i % notificationFrequency == 0) { //send notification
							resourcesRequester.onResourcesLoadingProgress(poolId, (short) (100 * i / resCounter), null);
						}
					}
				}
				
				// The pool is marked finished before the final 100% message, so the requester may
				// remove it from that callback. The same holds for the error message on failure.
				onResourcesLoadingFinished(poolId); //mark this pool as loaded
				
				resourcesRequester.onResourcesLoadingProgress(poolId, (short) 100, null); //100% of progress
			}
			catch (IOException exc) {
				onResourcesLoadingFinished(poolId);
				resourcesRequester.onResourcesLoadingProgress(poolId, (short) -1, "IOException has been thrown while reading from "
						+ filename + ": " + exc.getMessage());
			}
			catch (Error err) {
				onResourcesLoadingFinished(poolId);
				resourcesRequester.onResourcesLoadingProgress(poolId, (short) -1, err != null ? (err.toString() + ": " +
						(err.getMessage() != null ? err.getMessage() : "no message"))
						: "err == null");
			}
			catch (Exception exc) {
				onResourcesLoadingFinished(poolId);
				resourcesRequester.onResourcesLoadingProgress(poolId, (short) -1, exc != null ? (exc.toString() + ": " +
						(exc.getMessage() != null ? exc.getMessage() : "no message"))
						: "exc == null");
			}
			finally {
				if (resDescriptionFile != null) {
					resDescriptionFile.close();
				}
			}
		}
	}
	
	/**
	 * Constructor. Not available to public.
	 */
	private ResourcesManager() {
		this.pools = new Hashtable[INITIAL_POOLS_COUNT];
		this.isWorking = new boolean[INITIAL_POOLS_COUNT];
		freeIds = new Vector<Short>(INITIAL_POOLS_COUNT);
		for (short i = 0; i < INITIAL_POOLS_COUNT; i++) {
			isWorking[i] = false;
			freeIds.addElement(new Short(i));
		}
	}
	
	/**
	 * Adds a new resource to pool.
	 * @param poolId id of the pool to which resource will be added.
	 * @param resourceName name of the resource.
	 * @param obj object to be added.
	 */
	public void addResource(short poolId, String resourceName, Object obj) {
		if (poolId >= 0 && poolId < pools.length && pools[poolId] != null) {
			if (resourceName == null) {
				throw new RuntimeException("ResourceName can't be null.");
			}
			else if (obj == null) {
				throw new RuntimeException("Can't add null object. Resource name: " + resourceName);
			}
			if (pools[poolId].put(resourceName, obj) != null) {
				throw new RuntimeException("Key " + resourceName + " alredy exists in pool.");
			}
		}
		else {
			throw new RuntimeException("Attempt to add resource " + resourceName + " to empty pool with id: " + poolId + ".");
		}
	}
	
	/**
	 * Creates a new pool and loads resources to it. This method does not wait for loading to be finished
	 * and immediately returns.
	 * @param resourcesRequester IResourceRequester instance that will receive messages about loading progress.
	 * @param fileName name of the file from which resources should be loaded.
	 * @param notificationFrequency determines how often messages about loading progress should be sent. Actual frequency will be
	 * 100 * notificationFrequency / (number of resources to load). Specify DONT_NOTIFY to turn off sending messages
	 * about loading progress (except final messages).
	 * @return Loading thread, or null if no free pool id is left.
	 */
	public Thread createPool(IResourcesRequester resourcesRequester, String fileName, short notificationFrequency) {
		if (resourcesRequester == null) {
			throw new RuntimeException("You can't pass null as resourcesRequester! How would you know what's the id of created pool?");
		}
		else {
			try {
				//create a new pool of given name
				short newPoolId = (Short) freeIds.elementAt(0);
				Thread thread = new Thread(new ResourcesLoader(resourcesRequester, fileName, newPoolId, notificationFrequency));
				// The id is removed only after the loader is built, and the thread starts last, so
				// its pool exists before it adds anything.
				freeIds.removeElementAt(0);
				pools[newPoolId] = new Hashtable();
				this.isWorking[newPoolId] = true;
				thread.start();
				return thread;
			}
			catch (ArrayIndexOutOfBoundsException exc) {
				resourcesRequester.onResourcesLoadingProgress(
						(short) -1,
						(short) -1,
						"Maximum number of resources pools exceeded."
						);
				return null;
			}
		}
	}
	
	
	/**
	 * Creates a new pool and loads resources to it. This method does wait for loading to be finished.
	 * @param resourcesRequester IResourceRequester instance that will receive messages about loading progress.
	 * @param fileName name of the file from which resources should be loaded.
	 * @param notificationFrequency determines how often messages about loading progress should be sent. Actual frequency will be
	 * 100 * notificationFrequency / (number of resources to load). Specify DONT_NOTIFY to turn off sending messages
	 * about loading progress (except final messages).
	 */
	public void createPoolSync(IResourcesRequester resourcesRequester, String fileName, short notificationFrequency) {
		Thread thread = createPool(resourcesRequester, fileName, notificationFrequency);
		try {
			// A null thread, returned when no pool id is free, has nothing to wait for; the error
			// was reported.
			if (thread != null) thread.join(); //wait for thread to die
		}
		catch (InterruptedException exc) {
			throw new RuntimeException("Resources loading thread has been interrupted!");
		}
	}
	
	/**
	 * Same as createPool(IResourcesRequester resourcesRequester, String fileName, short notificationFrequency)
	 * but default notification frequency will be used.
	 * @param resourcesRequester IResourceRequester instance that will receive messages about loading progress.
	 * @param fileName name of the file from which resources should be loaded.
	 * @return Loading thread, or null if no free pool id is left.
	 */
	public Thread createPool(IResourcesRequester resourcesRequester, String fileName) {
		// The default frequency reuses INITIAL_POOLS_COUNT, so progress is reported every 5
		// resources.
		return createPool(resourcesRequester, fileName, ResourcesManager.INITIAL_POOLS_COUNT);
	}
	
	/**
	 * Same as createPoolSync(IResourcesRequester resourcesRequester, String fileName, short notificationFrequency)
	 * but default notification frequency will be used.
	 */
	public void createPoolSync(IResourcesRequester resourcesRequester, String fileName) {
		createPoolSync(resourcesRequester, fileName, ResourcesManager.INITIAL_POOLS_COUNT);
	}
	
	/**
	 * @return Globally accessible Resources Manager object.
	 */
	public static ResourcesManager getInstance() {
		// Lazy creation is unsynchronized; the first call should come from a single thread.
		if (instance == null) {
			instance = new ResourcesManager();
		}
		return instance;
	}
	
	/**
	 * Gets a resource specified by resourceName from specified pool.
	 * @param resourceName name if resource to return.
	 * @return resource stored in specified pool as resourceName. Returned object must be casted
	 * to appropriate object.
	 */
	public Object getResource(String resourceName, short poolId) {
		if (poolId >= 0 && poolId < pools.length && pools[poolId] != null) {
			try {
				// Returns null when the name is absent from an existing pool.
				return pools[poolId].get(resourceName);
			}
			catch (NullPointerException exc) {
				throw new RuntimeException("Specified key can't be null.");
			}
		}
		else {
			throw new RuntimeException("Attempt to get resource '" + resourceName + "' from non-existing pool (" 
					+ poolId + ").");
		}
	}
	
	/**
	 * Returns iterator to keys collection from given pool.
	 * @param poolId id of the pool from which keys will be read.
	 * @return iterator to keys collection.
	 */
	public final Enumeration getPoolKeys(short poolId) {
		if (poolEmpty(poolId)) {
			throw new RuntimeException("Attempt to access an empty pool with id: " + poolId + ".");
		}
		return pools[poolId].keys();
	}
	
	/**
	 * Checks if given pool is empty.
	 * @param poolId id of the pool which will be checked.
	 * @return true if specified pool is emtpy, false otherwise.
	 */
	public final boolean poolEmpty(short poolId) {
		return (poolId < 0 || poolId >= pools.length || pools[poolId] == null);
	}
	
	/**
	 * Removes specified pool and frees its id to reuse.
	 * @param poolId id of the pool to be removed.
	 */
	public void removePool(short poolId) {
		// Removing a pool that is not loaded, or an already removed one, throws. A repeated
		// removal fails on the null table before reaching the freeIds line.
		if (!isWorking[poolId]) {
			//delete pool, clear table and free the id
			pools[poolId].clear();
			pools[poolId] = null;
			freeIds.addElement(new Short(poolId));
			System.gc();
		}
		else {
			throw new RuntimeException("Couldn't remove the pool: it hasn't loaded yet!");
		}
	}
	
	/**
	 * Resizes the pools table to poolsCount entries. Ids added by growing the table are freed for reuse.
	 * Fails if a pool with an index not below poolsCount is still in use.
	 * @param poolsCount new length of the table.
	 */
	public synchronized void setPoolsCount(short poolsCount) {
		short highDataIndex = (short) (pools.length - 1), dataCounter = 0;
		// Finds the highest occupied slot, which is -1 when all pools are free.
		for (; highDataIndex >= 0 && pools[highDataIndex] == null; highDataIndex--); //get highest reserved index
		// For example, with pools 0 to 2 used, any count of 3 or more is accepted. Shrinking drops
		// the free ids of slots at or above the new length from freeIds.
		if (poolsCount > highDataIndex) { //can resize
			//copy data to the new table
			boolean []tmp = new boolean[poolsCount];
			Hashtable []temp = new Hashtable[poolsCount];
			for (short i = 0; i <= highDataIndex; i++) {
				tmp[i] = isWorking[i];
				temp[i] = pools[i];
			}
			//add free ids to freeIds table
			for (short i = (short) pools.length; i < poolsCount; i++) {
				freeIds.addElement(new Short(i));
			}
			for (int i = freeIds.size() - 1; i >= 0; i--) {
				if (((Short) freeIds.elementAt(i)).shortValue() >= poolsCount) {
					freeIds.removeElementAt(i);
				}
			}
			isWorking = tmp;
			pools = temp;
			System.gc();
		}
		else {
			throw new RuntimeException("Shrinking pools table to " + poolsCount + " is impossible.");
		}
	}
	
	private synchronized void onResourcesLoadingFinished(short poolId) {
		this.isWorking[poolId] = false;
	}     	
}

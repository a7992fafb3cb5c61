package root;

/**
 * Receives callbacks from the resources manager for resources it cannot load itself and for
 * loading progress.
 */
public interface IResourcesRequester {
	/**
	 * Callback for loading an unknown resource
	 * 
	 * @param resourcesPoolId
	 *            - pool ID
	 * @param resourceName
	 *            - resource name
	 * @param resourceClass
	 *            - resource class name. Null if class is string (text resource)
	 * @param resourceFormat
	 *            - a string description of resource's storage format
	 * @param resourceParams
	 *            - a resource-specific string parameters
	 * @return - resource
	 */
	Object loadUnknownResource( short resourcesPoolId, String resourceName, String resourceClass,
			String resourceFormat, String resourceParams );
	
	
	/**
	 * Callback to be called during resources loading
	 * @param resourcesPoolId - pool ID
	 * @param progress - loading progress
	 * @param resourceName - resource name
	 */
	void onResourcesLoadingProgress( short resourcesPoolId, short progress, String resourceName );
}

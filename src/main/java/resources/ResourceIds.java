package resources;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class ResourceIds {
    public static int fulfillmentOptionsError = R.string.fulfillmentOptionsError;
    public static int lblButton005 = R.string.lblButton005;
    public static int requestUnavailable = R.string.requestUnavailable;
}

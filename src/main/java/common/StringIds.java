/*
 * Each static field copies a string resource id from R when the class is first loaded. The class
 * is abstract and holds only these fields, so the ids are read through the class itself.
 */
package common;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class StringIds {
    public static int cartErrorMessage = R.string.cartErrorMessage;
    public static int emptyCartCode = R.string.emptyCartCode;
    public static int errorMessage = R.string.errorMessage;
    public static int inStoreEmptyCartCode = R.string.inStoreEmptyCartCode;
    public static int invalidItemError = R.string.invalidItemError;
    public static int networkUnavailable = R.string.networkUnavailable;
    public static int noInternetTitle = R.string.noInternetTitle;
    public static int requestFailedTitle = R.string.requestFailedTitle;
}

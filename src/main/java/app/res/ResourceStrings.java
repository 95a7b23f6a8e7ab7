package app.res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class ResourceStrings {
    public static int toggleTextOff = R.string.add_to_cart;
    public static int toggleTextOn = R.string.add_to_cart_store;
}

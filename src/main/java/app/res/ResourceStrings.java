package app.res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class ResourceStrings {
    public static int toggleTextOff = R.string.toggleTextOff;
    public static int toggleTextOn = R.string.toggleTextOn;
}

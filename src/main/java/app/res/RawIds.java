package app.res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class RawIds {
    public static int loader = R.raw.loader;
    public static int no_items_animation = R.raw.no_items_animation;
}

package app.res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class ViewIds {
    public static int photoView = R.id.photoView;
}

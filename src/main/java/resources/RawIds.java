package resources;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class RawIds {
    public static int apiLoader = R.raw.api_loader;
}

package app.res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class RawResources {
    public static int loaderAnimation = R.raw.loader_animation;
}

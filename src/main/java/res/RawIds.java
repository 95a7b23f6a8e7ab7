package res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class RawIds {
    public static int splashAnimation = R.raw.splash_animation;
}

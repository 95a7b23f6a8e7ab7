package app.res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class TransitionIds {
    public static int dialogVideo = R.raw.dialog_video;
}

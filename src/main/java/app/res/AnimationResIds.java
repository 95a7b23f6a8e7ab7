package app.res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class AnimationResIds {
    public static int animationIn = R.anim.animation_in;
    public static int slideIn = R.anim.slide_in;
}

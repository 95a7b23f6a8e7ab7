package res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class AnimatorIds {
    public static int ab_elevation_off = R.animator.ab_elevation_off;
    public static int ab_elevation_on = R.animator.ab_elevation_on;
    public static int stateList = R.animator.state_list;
}

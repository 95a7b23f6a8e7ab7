/*
 * Declares start and end notifications for an animation.
 */
package animation;

public interface AnimationCallback {
    public void onAnimationStart();
    public void onAnimationEnd();
}

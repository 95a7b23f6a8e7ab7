/*
 * Lists the entrance styles for an animation: three slides and a scale.
 */
package animation;

public enum AnimationDirection {
    SLIDE_FROM_BOTTOM,
    SLIDE_FROM_RIGHT,
    SLIDE_FROM_LEFT,
    SCALE
}

/*
 * Lists the properties an animation can change: translations, rotations, scales and alpha.
 */
package animation;

public enum AnimationType {
    TRANSLATEX,
    TRANSLATEY,
    ROTATEX,
    ROTATEY,
    SCALEXY,
    SCALEX,
    SCALEY,
    ALPHA,
    ROTATION
}

/*
 * Holds one mutable static integer resource identifier that every reader shares.
 */
package app.resources;

public abstract class SpacingResources {
    public static int resId = 2130970181;
}

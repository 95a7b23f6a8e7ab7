/*
 * Holds one literal id value in a public, non-final static int.
 */
package app.res;

public abstract class AnimIds {
    public static int anim_0001 = 2131755009;
}

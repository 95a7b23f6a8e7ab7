/*
 * Holds one literal int and one id copied from R.drawable.
 */
package app.res;

public abstract class ArrayIds {
    public static int array_0000 = 2131820544;

    public static int video_poster = R.drawable.video_poster;
}

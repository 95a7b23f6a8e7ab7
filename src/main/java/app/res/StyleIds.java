/*
 * Holds six literal int ids as public, non-final static fields; none of them is read from R.
 */
package app.res;

public abstract class StyleIds {
    public static int style_0000 = 2131886080;
    public static int style_0002 = 2131886082;
    public static int style_0003 = 2131886083;
    public static int style_0004 = 2131886084;
    public static int style_0005 = 2131886085;
    public static int style_0006 = 2131886086;
}

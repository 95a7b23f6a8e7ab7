/*
 * Holds one literal id in a public, non-final static int field.
 */
package app.res;

public abstract class MenuIds {
    public static int menu_0473 = 2130969715;
}

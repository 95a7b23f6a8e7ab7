/*
 * Holds two non-final static int resource ids for arrays.
 */
package res.ids;

public abstract class ArrayIds {
    public static int arrayIdA = 2132148722;
    public static int arrayIdB = 2132148723;
}

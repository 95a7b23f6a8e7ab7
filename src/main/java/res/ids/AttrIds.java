/*
 * Holds six attribute resource ids as plain static int fields, not constants.
 */
package res.ids;

public abstract class AttrIds {
    public static int attrIdA = 2130903040;
    public static int attrIdB = 2130903043;
    public static int attrIdC = 2130903044;
    public static int attrIdD = 2130903045;
    public static int attrIdE = 2130903046;
    public static int attrIdF = 2130903047;
}

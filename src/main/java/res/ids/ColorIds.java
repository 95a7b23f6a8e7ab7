package res.ids;

/**
 * Holds six color resource ids as non-final static ints that any code can reassign.
 */
public abstract class ColorIds {
    public static int colorIdA = 2131099783;
    public static int colorIdB = 2131099784;
    public static int colorIdC = 2131099785;
    public static int colorIdD = 2131100538;
    public static int colorIdE = 2131100539;
    public static int colorIdF = 2131100540;
}

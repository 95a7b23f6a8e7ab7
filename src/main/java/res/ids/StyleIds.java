/*
 * Holds eighteen non-final static int style resource ids as literal values. Because they are not
 * compile-time constants, code that needs a constant expression, such as a switch label or
 * annotation value, cannot use them.
 */
package res.ids;

public abstract class StyleIds {
    public static int styleIdA = 2132082955;
    public static int styleIdB = 2132083160;
    public static int styleIdC = 2132083294;
    public static int styleIdD = 2132083582;
    public static int styleIdE = 2132083843;
    public static int styleIdF = 2132083844;
    public static int styleIdG = 2132083915;
    public static int styleIdH = 2132083916;
    public static int styleIdI = 2132083917;
    public static int styleIdJ = 2132083918;
    public static int styleIdK = 2132083919;
    public static int styleIdL = 2132083920;
    public static int styleIdM = 2132083921;
    public static int styleIdN = 2132083922;
    public static int styleIdO = 2132083923;
    public static int styleIdP = 2132083924;
    public static int styleIdQ = 2132083925;
    public static int styleIdR = 2132083926;
}

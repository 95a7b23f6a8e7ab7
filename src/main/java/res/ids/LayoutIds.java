/*
 * Holds literal int resource ids as non-final statics, in an upper-case lettered series and a
 * lower-case lettered series.
 */
package res.ids;

public abstract class LayoutIds {
    /**
     * Each field is a plain public static int rather than a constant. Switch labels and annotation
     * values cannot use it, and any class may overwrite it.
     */
    public static int layoutIdA = 2131429328;
    public static int layoutIdB = 2131429329;
    public static int layoutIdC = 2131429420;
    /**
     * In the lower-case series the values rise with the letters. Reading down from lowerA to
     * lowerZ and then the upper-case block gives ascending ids, which helps when matching a field
     * to a number.
     */
    public static int layoutIdLowerA = 2131427714;
    public static int layoutIdLowerB = 2131427865;
    public static int layoutIdLowerC = 2131428104;
    public static int layoutIdLowerD = 2131428122;
    public static int layoutIdLowerE = 2131428123;
    public static int layoutIdLowerF = 2131428379;
    public static int layoutIdLowerG = 2131428380;
    public static int layoutIdLowerH = 2131428521;
    public static int layoutIdLowerI = 2131428522;
    public static int layoutIdLowerJ = 2131428917;
    public static int layoutIdLowerK = 2131428951;
    public static int layoutIdLowerL = 2131429220;
    public static int layoutIdLowerM = 2131429281;
    public static int layoutIdLowerN = 2131429295;
    public static int layoutIdLowerO = 2131429296;
    public static int layoutIdLowerP = 2131429297;
    public static int layoutIdLowerQ = 2131429298;
    public static int layoutIdLowerR = 2131429299;
    public static int layoutIdLowerS = 2131429300;
    public static int layoutIdLowerT = 2131429301;
    public static int layoutIdLowerU = 2131429302;
    public static int layoutIdLowerV = 2131429303;
    public static int layoutIdLowerW = 2131429304;
    public static int layoutIdLowerX = 2131429325;
    public static int layoutIdLowerY = 2131429326;
    public static int layoutIdLowerZ = 2131429327;
}

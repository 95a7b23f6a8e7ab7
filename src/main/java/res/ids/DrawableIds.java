/*
 * Holds int resource ids as non-final statics. An upper-case and a lower-case lettered series
 * carry literal values. One further field copies its value from the generated R class when the
 * class initializes.
 */
package res.ids;

public abstract class DrawableIds {
    /**
     * None of these are compile-time constants, so they cannot serve as switch labels, and
     * whatever value was last assigned is what readers see.
     */
    public static int drawableIdA = 2131232347;
    public static int drawableIdB = 2131232348;
    public static int drawableIdC = 2131232349;
    public static int drawableIdD = 2131232350;
    public static int drawableIdE = 2131232351;
    public static int drawableIdF = 2131232353;
    public static int drawableIdG = 2131232354;
    public static int drawableIdH = 2131232355;
    public static int drawableIdI = 2131232356;
    public static int drawableIdJ = 2131232360;
    public static int drawableIdK = 2131232361;
    /**
     * The lower-case series is a second block of literal ids with the same non-final, reassignable
     * fields as the first.
     */
    public static int drawableIdLowerA = 2131232313;
    public static int drawableIdLowerB = 2131232314;
    public static int drawableIdLowerC = 2131232315;
    public static int drawableIdLowerD = 2131232316;
    public static int drawableIdLowerE = 2131232319;
    public static int drawableIdLowerF = 2131232320;
    public static int drawableIdLowerG = 2131232323;
    public static int drawableIdLowerH = 2131232325;
    public static int drawableIdLowerI = 2131232329;
    public static int drawableIdLowerJ = 2131232330;
    public static int drawableIdLowerK = 2131232331;
    public static int drawableIdLowerL = 2131232332;
    public static int drawableIdLowerM = 2131232333;
    public static int drawableIdLowerN = 2131232334;
    public static int drawableIdLowerO = 2131232335;
    public static int drawableIdLowerP = 2131232336;
    public static int drawableIdLowerQ = 2131232337;
    public static int drawableIdLowerR = 2131232338;
    public static int drawableIdLowerS = 2131232339;
    public static int drawableIdLowerT = 2131232340;
    public static int drawableIdLowerU = 2131232341;
    public static int drawableIdLowerV = 2131232342;
    public static int drawableIdLowerW = 2131232343;
    public static int drawableIdLowerX = 2131232344;
    public static int drawableIdLowerY = 2131232345;
    public static int drawableIdLowerZ = 2131232346;

    /**
     * Unlike the literals, this value is read from the generated R drawable field during class
     * initialization, so it follows whatever id the resource build assigned.
     */
    public static int actionButtonBackground = com.zalrador.evacustomer.R.drawable.action_button_background;
}

/*
 * Holds int resource ids as non-final statics. The literal ids are arranged in lettered series,
 * some with a companion field carrying a 0 suffix. Eight fields at the end instead copy dimension
 * resource ids from the generated R class when the class initializes. None of the literals are
 * compile-time constants, so they cannot be used as switch labels, and any code can reassign them.
 * The R-backed fields take whatever value the resource build produced for each dimension.
 */
package res.ids;

public abstract class StringIds {
    public static int stringIdA = 2131166186;
    public static int stringIdA0 = 2131166244;
    public static int stringIdB = 2131166187;
    public static int stringIdB0 = 2131166245;
    public static int stringIdC = 2131166188;
    public static int stringIdC0 = 2131166246;
    public static int stringIdD = 2131166189;
    public static int stringIdD0 = 2131166247;
    public static int stringIdE = 2131166190;
    public static int stringIdE0 = 2131166248;
    public static int stringIdF = 2131166191;
    public static int stringIdF0 = 2131166249;
    public static int stringIdG = 2131166192;
    public static int stringIdG0 = 2131166250;
    public static int stringIdH = 2131166193;
    public static int stringIdH0 = 2131166251;
    public static int stringIdI = 2131166194;
    public static int stringIdI0 = 2131166252;
    public static int stringIdJ = 2131166195;
    /**
     * From here the upper-case ids stand alone. A field added with a 0 suffix would need its own
     * id, not one taken from the lettered run.
     */
    public static int stringIdK = 2131166196;
    public static int stringIdL = 2131166197;
    public static int stringIdM = 2131166198;
    public static int stringIdN = 2131166199;
    public static int stringIdO = 2131166200;
    public static int stringIdP = 2131166201;
    public static int stringIdQ = 2131166202;
    public static int stringIdR = 2131166203;
    public static int stringIdS = 2131166204;
    public static int stringIdT = 2131166205;
    public static int stringIdU = 2131166206;
    public static int stringIdV = 2131166207;
    public static int stringIdW = 2131166208;
    public static int stringIdX = 2131166210;
    public static int stringIdY = 2131166211;
    public static int stringIdZ = 2131166212;
    /**
     * In the lower-case series every letter from A to Z has a 0-suffixed companion. Each pair is
     * interleaved in the source so the two ids read together.
     */
    public static int stringIdLowerA = 2131166151;
    public static int stringIdLowerA0 = 2131166213;
    public static int stringIdLowerB = 2131166152;
    public static int stringIdLowerB0 = 2131166214;
    public static int stringIdLowerC = 2131166153;
    public static int stringIdLowerC0 = 2131166215;
    public static int stringIdLowerD = 2131166162;
    public static int stringIdLowerD0 = 2131166216;
    public static int stringIdLowerE = 2131166163;
    public static int stringIdLowerE0 = 2131166217;
    public static int stringIdLowerF = 2131166164;
    public static int stringIdLowerF0 = 2131166218;
    public static int stringIdLowerG = 2131166165;
    public static int stringIdLowerG0 = 2131166219;
    public static int stringIdLowerH = 2131166166;
    public static int stringIdLowerH0 = 2131166220;
    public static int stringIdLowerI = 2131166168;
    public static int stringIdLowerI0 = 2131166221;
    public static int stringIdLowerJ = 2131166169;
    public static int stringIdLowerJ0 = 2131166222;
    public static int stringIdLowerK = 2131166170;
    public static int stringIdLowerK0 = 2131166223;
    public static int stringIdLowerL = 2131166171;
    public static int stringIdLowerL0 = 2131166224;
    public static int stringIdLowerM = 2131166172;
    public static int stringIdLowerM0 = 2131166225;
    public static int stringIdLowerN = 2131166173;
    public static int stringIdLowerN0 = 2131166226;
    public static int stringIdLowerO = 2131166174;
    public static int stringIdLowerO0 = 2131166227;
    public static int stringIdLowerP = 2131166175;
    public static int stringIdLowerP0 = 2131166228;
    public static int stringIdLowerQ = 2131166176;
    public static int stringIdLowerQ0 = 2131166229;
    public static int stringIdLowerR = 2131166177;
    public static int stringIdLowerR0 = 2131166230;
    public static int stringIdLowerS = 2131166178;
    public static int stringIdLowerS0 = 2131166231;
    public static int stringIdLowerT = 2131166179;
    public static int stringIdLowerT0 = 2131166232;
    public static int stringIdLowerU = 2131166180;
    public static int stringIdLowerU0 = 2131166233;
    public static int stringIdLowerV = 2131166181;
    public static int stringIdLowerV0 = 2131166234;
    public static int stringIdLowerW = 2131166182;
    public static int stringIdLowerW0 = 2131166237;
    public static int stringIdLowerX = 2131166183;
    public static int stringIdLowerX0 = 2131166238;
    public static int stringIdLowerY = 2131166184;
    public static int stringIdLowerY0 = 2131166242;
    public static int stringIdLowerZ = 2131166185;
    public static int stringIdLowerZ0 = 2131166243;

    /**
     * From here the values come from R dimension fields, not literals. They are read when the
     * class loads: a base and a step for border width, four padding sides, and a base and a step
     * for text size.
     */
    public static int actionButtonBorderWidthBase = com.zalrador.evacustomer.R.dimen.actionButtonBorderWidthBase;
    public static int actionButtonBorderWidthStep = com.zalrador.evacustomer.R.dimen.actionButtonBorderWidthStep;
    public static int actionButtonPaddingBottom = com.zalrador.evacustomer.R.dimen.actionButtonPaddingBottom;
    public static int actionButtonPaddingLeft = com.zalrador.evacustomer.R.dimen.actionButtonPaddingLeft;
    public static int actionButtonPaddingRight = com.zalrador.evacustomer.R.dimen.actionButtonPaddingRight;
    public static int actionButtonPaddingTop = com.zalrador.evacustomer.R.dimen.actionButtonPaddingTop;
    public static int actionButtonTextSizeBase = com.zalrador.evacustomer.R.dimen.actionButtonTextSizeBase;
    public static int actionButtonTextSizeStep = com.zalrador.evacustomer.R.dimen.actionButtonTextSizeStep;
}

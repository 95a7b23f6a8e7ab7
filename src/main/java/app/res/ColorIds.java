package app.res;

/**
 * Every id shares the prefix 0x7F05. For example, color_001e is 2131099678, which is 0x7F05001E.
 * The suffixes are not contiguous, so no index arithmetic can be done over this range.
 */
public abstract class ColorIds {
    public static int color_001e = 2131099678;
    public static int color_0024 = 2131099684;
    public static int color_0025 = 2131099685;
    public static int color_0040 = 2131099712;
    public static int color_0041 = 2131099713;
    public static int color_0042 = 2131099714;
    public static int color_0043 = 2131099715;
    public static int color_0047 = 2131099719;
    public static int color_004a = 2131099722;
    public static int color_004d = 2131099725;
    public static int color_004e = 2131099726;
    public static int color_004f = 2131099727;
    public static int color_0050 = 2131099728;
    public static int color_0051 = 2131099729;
    public static int color_0052 = 2131099730;
    public static int color_0053 = 2131099731;
    public static int color_0054 = 2131099732;
    public static int color_0058 = 2131099736;
    public static int color_0059 = 2131099737;
    public static int color_005b = 2131099739;
    public static int color_005d = 2131099741;
    public static int color_005f = 2131099743;
    public static int color_0060 = 2131099744;
    public static int color_0062 = 2131099746;
    public static int color_0063 = 2131099747;
    public static int color_0065 = 2131099749;
    public static int color_0066 = 2131099750;
    public static int color_0067 = 2131099751;
    public static int color_0068 = 2131099752;
    public static int color_0085 = 2131099781;
    public static int color_00bc = 2131099836;
    public static int color_00be = 2131099838;
    public static int color_00c1 = 2131099841;
    public static int color_00c3 = 2131099843;
    public static int color_00c7 = 2131099847;
    public static int color_00cf = 2131099855;
    /**
     * From here the entry indexes jump to 0x035F and up, so nearby ids must not be assumed to be
     * neighbours.
     */
    public static int color_035f = 2131100511;
    public static int color_0364 = 2131100516;
    public static int color_037e = 2131100542;
    public static int color_037f = 2131100543;
    public static int color_0386 = 2131100550;
    public static int color_0387 = 2131100551;
    public static int color_038e = 2131100558;
    public static int color_0392 = 2131100562;
    public static int color_0393 = 2131100563;
    public static int color_0395 = 2131100565;
    public static int color_0396 = 2131100566;
    public static int color_0398 = 2131100568;
    public static int color_0399 = 2131100569;
}

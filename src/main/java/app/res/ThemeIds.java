package app.res;

/**
 * Type 0x7F1A. For example, theme_03a9 is 2132149161, which is 0x7F1A03A9, and theme_0000 is entry
 * zero.
 */
public abstract class ThemeIds {
    public static int theme_0000 = 2132148224;
    public static int theme_014d = 2132148557;
    public static int theme_014f = 2132148559;
    public static int theme_0150 = 2132148560;
    public static int theme_0151 = 2132148561;
    public static int theme_0157 = 2132148567;
    public static int theme_0162 = 2132148578;
    public static int theme_01b3 = 2132148659;
    public static int theme_0200 = 2132148736;
    public static int theme_0202 = 2132148738;
    public static int theme_020b = 2132148747;
    public static int theme_020e = 2132148750;
    public static int theme_0213 = 2132148755;
    public static int theme_0216 = 2132148758;
    public static int theme_02ba = 2132148922;
    public static int theme_03a9 = 2132149161;
}

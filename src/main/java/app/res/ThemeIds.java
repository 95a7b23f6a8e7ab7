/*
 * Holds theme and style ids as public, non-final static ints: sixteen literal values, then copies
 * taken from R.style at class initialization. Several names differ only in letter case or in a
 * prefix. Because Java is case-sensitive, each of these is its own field reading its own R.style
 * entry.
 */
package app.res;

public abstract class ThemeIds {
    /**
     * Literal ids are stored as written and do not follow R.
     */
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

    /**
     * activeTextAppearance and inactiveTextAppearance read separate R.style fields, as do
     * boldStyle and normalStyle.
     */
    public static int activeTextAppearance = R.style.activeTextAppearance;
    public static int AxioPlanBottomSheetTheme = R.style.AxioPlanBottomSheetTheme;
    public static int BaseBottomSheetDialog = R.style.BaseBottomSheetDialog;
    public static int boldStyle = R.style.boldStyle;
    public static int bottom_sheet_dialog_theme = R.style.bottom_sheet_dialog_theme;
    public static int bottom_sheet_style = R.style.bottom_sheet_style;
    public static int bottom_sheet_theme = R.style.bottom_sheet_theme;
    /**
     * BottomSheet and Theme_BottomSheet are distinct styles, not aliases.
     */
    public static int BottomSheet = R.style.BottomSheet;
    /**
     * BottomSheetDialog and bottomSheetDialog differ only in case and read two separate R.style
     * fields.
     */
    public static int BottomSheetDialog = R.style.BottomSheetDialog;
    public static int bottomSheetDialog = R.style.bottomSheetDialog;
    public static int BottomSheetDialogStyle = R.style.BottomSheetDialogStyle;
    /**
     * BottomSheetDialogTheme, bottomSheetDialogTheme and BottomSheetDialogThemeB are three
     * distinct R.style entries.
     */
    public static int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
    public static int BottomSheetDialogThemeB = R.style.BottomSheetDialogThemeB;
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int dialogStyle = R.style.dialogStyle;
    public static int dialogTheme = R.style.dialogTheme;
    public static int FullScreenBottomSheetDialogTheme = R.style.FullScreenBottomSheetDialogTheme;
    public static int inactiveTextAppearance = R.style.inactiveTextAppearance;
    public static int normalStyle = R.style.normalStyle;
    public static int sheetTheme = R.style.sheetTheme;
    public static int splashTheme = R.style.splashTheme;
    /**
     * TabSelected and TabUnSelected are separate styles; nothing here links one to the other.
     */
    public static int TabSelected = R.style.TabSelected;
    public static int TabUnSelected = R.style.TabUnSelected;
    public static int Theme_BottomSheet = R.style.Theme_BottomSheet;
}

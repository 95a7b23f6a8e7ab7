package app.resources2;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class BottomSheetIds {
    public static int BottomSheet = com.zalrador.evacustomer.R.id.BottomSheet;
    // The sheet container of Material's BottomSheetDialog, which the sheets look their dialog's sheet up by.
    public static int bottomSheet = com.zalrador.evacustomer.R.id.design_bottom_sheet;
    public static int bottomSheetContainer = com.zalrador.evacustomer.R.id.bottomSheetContainer;
    public static int design_bottom_sheet = com.zalrador.evacustomer.R.id.design_bottom_sheet;
    // The message view of Material's snackbar layout, which the snackbars look their text up by.
    public static int snackbarText = com.zalrador.evacustomer.R.id.snackbar_text;
}

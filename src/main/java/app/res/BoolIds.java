/*
 * Holds literal int ids plus two font ids copied from R.font.
 */
package app.res;

public abstract class BoolIds {
    public static int bool_001e = 2131296286;
    public static int bool_0020 = 2131296288;
    public static int bool_0022 = 2131296290;
    public static int bool_0023 = 2131296291;
    public static int bool_0024 = 2131296292;
    public static int bool_0025 = 2131296293;

    /**
     * facetSelectedFont and facetUnselectedFont read separate R.font fields, so each can change on
     * its own.
     */
    public static int facetSelectedFont = R.font.facet_selected_font;
    public static int facetUnselectedFont = R.font.facet_unselected_font;
}

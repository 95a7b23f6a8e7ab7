/*
 * Holds dimension ids as public static ints in two groups: values written as literals, and values
 * copied from R.dimen when the class initializes. The class is abstract and has only static
 * fields, so callers read the fields directly rather than through an instance. No field is final,
 * so any code can reassign one, and every later reader sees the new value.
 */
package app.res;

public abstract class DimenIds {
    /**
     * Literal ids are stored exactly as written and are not looked up from R, so they do not
     * follow any change to R.
     */
    public static int dimen_00a9 = 2131165353;
    public static int dimen_023e = 2131165758;
    public static int dimen_0241 = 2131165761;
    public static int dimen_0242 = 2131165762;
    public static int dimen_0249 = 2131165769;
    public static int dimen_0251 = 2131165777;
    public static int dimen_0256 = 2131165782;
    public static int dimen_025a = 2131165786;
    public static int dimen_025b = 2131165787;
    public static int dimen_0261 = 2131165793;
    public static int dimen_0267 = 2131165799;
    public static int dimen_0285 = 2131165829;
    public static int dimen_028a = 2131165834;
    public static int dimen_028b = 2131165835;
    public static int dimen_0296 = 2131165846;
    public static int dimen_029e = 2131165854;
    public static int dimen_02a2 = 2131165858;
    public static int dimen_02ab = 2131165867;

    /**
     * Each value from here on is copied from R.dimen into this field once, during class
     * initialization.
     */
    public static int address_edge_spacing = R.dimen.address_edge_spacing;
    public static int address_item_spacing = R.dimen.address_item_spacing;
    public static int color_frame_padding = R.dimen.color_frame_padding;
    public static int color_frame_padding_selected = R.dimen.color_frame_padding_selected;
    public static int defaultDrawablePadding = R.dimen.defaultDrawablePadding;
    public static int dimen_140dp = R.dimen.dimen_140dp;
    /**
     * edge_spacing and edgeSpacing read two distinct R.dimen fields, so the names are not
     * interchangeable. The same holds for item_spacing and itemSpacing, and for sui_edge_spacing
     * and address_edge_spacing.
     */
    public static int edge_spacing = R.dimen.edge_spacing;
    public static int edgeSpacing = R.dimen.edgeSpacing;
    public static int favouriteItemSpacing = R.dimen.favouriteItemSpacing;
    public static int filter_bar_margin = R.dimen.filter_bar_margin;
    public static int filterDialogMargin = R.dimen.filterDialogMargin;
    public static int floorSpacing = R.dimen.floorSpacing;
    public static int floorSpacingEdge = R.dimen.floorSpacingEdge;
    public static int grid_spacing = R.dimen.grid_spacing;
    public static int header_spacing = R.dimen.header_spacing;
    public static int horizontalListEdgeSpacing = R.dimen.horizontalListEdgeSpacing;
    public static int horizontalListItemSpacing = R.dimen.horizontalListItemSpacing;
    public static int horizontalMargin = R.dimen.horizontalMargin;
    public static int horizontalSpacing = R.dimen.horizontalSpacing;
    public static int item_spacing = R.dimen.item_spacing;
    public static int itemPadding = R.dimen.itemPadding;
    public static int itemSpacing = R.dimen.itemSpacing;
    public static int labelColumnWidth = R.dimen.labelColumnWidth;
    /**
     * product_image_height and productImageHeight come from separate R.dimen fields and may hold
     * different values.
     */
    public static int product_image_height = R.dimen.product_image_height;
    public static int productCardWidth = R.dimen.productCardWidth;
    public static int productImageHeight = R.dimen.productImageHeight;
    /**
     * reco_edge_spacing, recoEdgeSpacing, recoListEdgeSpacing and recoSpacingEdge read four
     * distinct R.dimen fields; the item-spacing reco names likewise read separate fields.
     */
    public static int reco_edge_spacing = R.dimen.reco_edge_spacing;
    public static int reco_item_spacing = R.dimen.reco_item_spacing;
    public static int recoEdgeSpacing = R.dimen.recoEdgeSpacing;
    public static int recoImageHeight = R.dimen.recoImageHeight;
    public static int recoItemSpacing = R.dimen.recoItemSpacing;
    public static int recoListEdgeSpacing = R.dimen.recoListEdgeSpacing;
    public static int recoListItemSpacing = R.dimen.recoListItemSpacing;
    public static int recoSpacing = R.dimen.recoSpacing;
    public static int recoSpacingEdge = R.dimen.recoSpacingEdge;
    public static int sortDialogMargin = R.dimen.sortDialogMargin;
    /**
     * spacing_l and spacing_m are separate entries; neither is derived from the other here.
     */
    public static int spacing_l = R.dimen.spacing_l;
    public static int spacing_m = R.dimen.spacing_m;
    public static int sui_edge_spacing = R.dimen.sui_edge_spacing;
    public static int sui_item_spacing = R.dimen.sui_item_spacing;
    public static int swipe_refresh_top_margin = R.dimen.swipe_refresh_top_margin;
    public static int tileEdgeMargin = R.dimen.tileEdgeMargin;
    public static int tileGapMargin = R.dimen.tileGapMargin;
    public static int verticalSpacing = R.dimen.verticalSpacing;
    /**
     * labelColumnWidth and wideLabelColumnWidth read separate R.dimen fields.
     */
    public static int wideLabelColumnWidth = R.dimen.wideLabelColumnWidth;
}

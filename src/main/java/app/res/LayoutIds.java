/*
 * Holds layout ids as public, non-final static ints: two literal values, then copies taken from R
 * at class initialization. Most copies come from R.layout. The field name does not always match
 * the resource name, so check the right-hand side before relying on a name.
 */
package app.res;

public abstract class LayoutIds {
    /**
     * These two are literals and do not track R.
     */
    public static int layout_0009 = 2130903049;
    public static int layout_000a = 2130903050;

    /**
     * ageRangeEntries and daysRangeEntries read R.array, not R.layout, even though they sit among
     * the layout ids.
     */
    public static int ageRangeEntries = R.array.ageRangeEntries;
    public static int animated_list = R.layout.animated_list;
    /**
     * buttonPanel reads R.layout.button_panel, and filterPanel reads filter_panel_2; the field
     * name and the resource name differ.
     */
    public static int buttonPanel = R.layout.button_panel;
    public static int cardScreen = R.layout.card_screen;
    /**
     * checkable_item and checkableItem point to two different layouts: checkable_item and
     * checkable_item_2.
     */
    public static int checkable_item = R.layout.checkable_item;
    public static int checkableItem = R.layout.checkable_item_2;
    public static int daysRangeEntries = R.array.daysRangeEntries;
    public static int detailSheet = R.layout.detail_sheet;
    public static int filterPanel = R.layout.filter_panel_2;
    public static int iconTextRow = R.layout.icon_text_row_2;
    public static int image_text_row = R.layout.image_text_row;
    public static int imageTextItem = R.layout.image_text_item;
    public static int loadingProgress = R.layout.loading_progress;
    /**
     * lottieList reads lottie_list_2 and lottieList4 reads lottie_list_4, so the numeric suffixes
     * do not line up with the field names.
     */
    public static int lottieList = R.layout.lottie_list_2;
    public static int lottieList4 = R.layout.lottie_list_4;
    public static int numberPicker = R.layout.number_picker;
    public static int order_placeholder = R.layout.order_placeholder;
    public static int pagerImageItem = R.layout.pager_image_item;
    public static int productDetail = R.layout.product_detail_2;
    public static int productInfo = R.layout.product_info;
    public static int productSection = R.layout.product_section_2;
    public static int radio_group_card = R.layout.radio_group_card;
    public static int radioFilter = R.layout.radio_filter;
    public static int radioRow = R.layout.radio_row;
    /**
     * recycler_list reads R.layout.recycler_list, while recyclerList reads recycler_list_2; the
     * two ids differ.
     */
    public static int recycler_list = R.layout.recycler_list;
    public static int recycler_text_layout = R.layout.recycler_text_layout;
    public static int recyclerItem = R.layout.recycler_item;
    public static int recyclerList = R.layout.recycler_list_2;
    public static int recyclerScreen = R.layout.recycler_screen;
    public static int relativeCard = R.layout.relative_card;
    public static int searchToolbar = R.layout.search_toolbar;
    public static int shimmerSwipe = R.layout.shimmer_swipe;
    public static int textTriple = R.layout.text_triple;
    public static int threeTextItem = R.layout.three_text_item;
    public static int titleBar = R.layout.title_bar;
    public static int twoIconFrame = R.layout.two_icon_frame;
    public static int zoomPager = R.layout.zoom_pager;
}

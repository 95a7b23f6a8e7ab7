/*
 * Exposes string resource ids as static int fields of an abstract class, each set once when the
 * class is initialized by reading the matching R.string entry. Because the fields are not final,
 * they are not compile-time constants, so callers read the value from this class at run time
 * rather than having it inlined.
 */
package app;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class StringIds {
    public static int add_to_cart = R.string.add_to_cart;
    public static int add_to_cart_store = R.string.add_to_cart_store;
    public static int added_to_wishlist = R.string.added_to_wishlist;
    public static int all_ratings = R.string.all_ratings;
    public static int available_at_store = R.string.available_at_store;
    public static int five_star = R.string.five_star;
    public static int four_star = R.string.four_star;
    public static int go_to_cart = R.string.go_to_cart;
    /**
     * The cart confirmation ids come as four fields, single and several items, each with and
     * without the store variant, and the caller picks which one to read.
     */
    public static int item_added_to_cart = R.string.item_added_to_cart;
    public static int item_added_to_cart_store = R.string.item_added_to_cart_store;
    public static int items_added_to_cart = R.string.items_added_to_cart;
    public static int items_added_to_cart_store = R.string.items_added_to_cart_store;
    public static int no_colors_available = R.string.no_colors_available;
    public static int no_internet_connection = R.string.no_internet_connection;
    public static int no_sizes_available = R.string.no_sizes_available;
    public static int notify_me = R.string.notify_me;
    public static int one_star = R.string.one_star;
    public static int out_of_stock = R.string.out_of_stock;
    public static int share_product_text = R.string.share_product_text;
    public static int something_went_wrong = R.string.something_went_wrong;
    public static int sort_most_useful = R.string.sort_most_useful;
    public static int sort_newest = R.string.sort_newest;
    public static int three_star = R.string.three_star;
    public static int two_star = R.string.two_star;
    public static int view_cart = R.string.view_cart;
}

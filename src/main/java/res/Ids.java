/*
 * Holds sixteen R.id values under their resource names, which mix camelCase and snake_case and are
 * in alphabetical order when case is ignored. Each is an int id, set once when the class first
 * loads.
 */
package res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class Ids {
    public static int addAddressFragment = R.id.addAddressFragment;
    public static int brands_fragment = R.id.brands_fragment;
    public static int categoryDetailFragment = R.id.categoryDetailFragment;
    public static int changeAddressDialogFragment = R.id.changeAddressDialogFragment;
    public static int check_delivery = R.id.check_delivery;
    public static int compare = R.id.compare;
    public static int evaCoinWalletFragment = R.id.evaCoinWalletFragment;
    public static int exchange = R.id.exchange;
    public static int home_fragment = R.id.home_fragment;
    /**
     * changeAddressDialogFragment and mohcChangeAddressDialogFragment are two distinct ids, so one
     * cannot stand in for the other; the shipping action id lives in NavigationIds instead.
     */
    public static int mohcChangeAddressDialogFragment = R.id.mohcChangeAddressDialogFragment;
    public static int navigation_root = R.id.navigation_root;
    public static int return_history = R.id.return_history;
    public static int shopping_tool_fragment = R.id.shopping_tool_fragment;
    public static int size_guide = R.id.size_guide;
    public static int subscriptionFragment = R.id.subscriptionFragment;
    public static int voice_search_fragment = R.id.voice_search_fragment;
}

/*
 * Maps fifty-nine string resources to static int fields set once when the class first loads. Field
 * names copy the resource names exactly, in upper snake case or camelCase, and are in alphabetical
 * order when case is ignored. Each value is a resource id, not text, so it must go through
 * getString or stringResource before display. The class shares its simple name with
 * resources.ResourceIds, which holds other strings, so an import must name the package.
 */
package res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class ResourceIds {
    /**
     * ABOUT and the APP_ fields are separate ids from PRIVACY_POLICY, RETURN_POLICY, SUPPORT,
     * TERMS_AND_CONDITIONS and VERSION_NAME further down, so each pair points at two different
     * resources.
     */
    public static int ABOUT = R.string.ABOUT;
    /**
     * APP_NAME_ALPHA and APP_NAME_BETA are two separate resources.
     */
    public static int APP_NAME_ALPHA = R.string.APP_NAME_ALPHA;
    public static int APP_NAME_BETA = R.string.APP_NAME_BETA;
    public static int APP_PRIVACY_POLICY = R.string.APP_PRIVACY_POLICY;
    public static int APP_RETURN_POLICY = R.string.APP_RETURN_POLICY;
    public static int APP_SUPPORT = R.string.APP_SUPPORT;
    public static int APP_TERMS_AND_CONDITIONS = R.string.APP_TERMS_AND_CONDITIONS;
    public static int APP_VERSION = R.string.APP_VERSION;
    public static int APP_WALLET = R.string.APP_WALLET;
    /**
     * charactersLeft and charactersLeftSuffix are separate resources, as are subtitleFormat and
     * subtitleArgument further down.
     */
    public static int charactersLeft = R.string.charactersLeft;
    public static int charactersLeftSuffix = R.string.charactersLeftSuffix;
    public static int enterReasonPrompt = R.string.enterReasonPrompt;
    /**
     * The five tab titles sit in alphabetical order, not in order from first to fifth, and each
     * has its own id.
     */
    public static int fifthTabTitle = R.string.fifthTabTitle;
    public static int firstTabTitle = R.string.firstTabTitle;
    public static int fourthTabTitle = R.string.fourthTabTitle;
    public static int headerSubtitle = R.string.headerSubtitle;
    public static int headerTitle = R.string.headerTitle;
    public static int INSIDE_STORE_NAVIGATE = R.string.INSIDE_STORE_NAVIGATE;
    public static int lockerPickupPrefix = R.string.lockerPickupPrefix;
    public static int LOGOUT_CONFIRMATION = R.string.LOGOUT_CONFIRMATION;
    public static int LOGOUT_IN_APP = R.string.LOGOUT_IN_APP;
    public static int MANAGE_ACCOUNT_DETAILS = R.string.MANAGE_ACCOUNT_DETAILS;
    public static int MANAGE_ADDRESS = R.string.MANAGE_ADDRESS;
    public static int monthsAgo = R.string.monthsAgo;
    /**
     * NO and YES end up far apart only because of the sort order.
     */
    public static int NO = R.string.NO;
    /**
     * NO_INTERNET_CONNECTION, noInternetHint and noInternetTitle are three ids, and
     * resources.StringIds.noInternet is a fourth.
     */
    public static int NO_INTERNET_CONNECTION = R.string.NO_INTERNET_CONNECTION;
    public static int noInternetHint = R.string.noInternetHint;
    public static int noInternetTitle = R.string.noInternetTitle;
    public static int noStoresForPincode = R.string.noStoresForPincode;
    public static int notFoundHint = R.string.notFoundHint;
    public static int notFoundTitle = R.string.notFoundTitle;
    public static int OPT_IN_NEW_WAY = R.string.OPT_IN_NEW_WAY;
    public static int OPT_IN_REALISATION = R.string.OPT_IN_REALISATION;
    public static int orderPartMissing = R.string.orderPartMissing;
    public static int ORDERS = R.string.ORDERS;
    public static int otherReasonLabel = R.string.otherReasonLabel;
    public static int pickupLocationFormat = R.string.pickupLocationFormat;
    public static int PREFERENCE_LOGOUT = R.string.PREFERENCE_LOGOUT;
    public static int PRIVACY_POLICY = R.string.PRIVACY_POLICY;
    public static int res_confirm = R.string.res_confirm;
    public static int RETURN_POLICY = R.string.RETURN_POLICY;
    public static int secondTabTitle = R.string.secondTabTitle;
    public static int seeMore = R.string.seeMore;
    public static int selectLockerTitle = R.string.selectLockerTitle;
    public static int selectReasonPrompt = R.string.selectReasonPrompt;
    public static int selectStoreTitle = R.string.selectStoreTitle;
    public static int SMT_WENT_WRONG = R.string.SMT_WENT_WRONG;
    public static int storePickupPrefix = R.string.storePickupPrefix;
    public static int storesCountFormat = R.string.storesCountFormat;
    public static int subtitleArgument = R.string.subtitleArgument;
    public static int subtitleFormat = R.string.subtitleFormat;
    public static int SUPPORT = R.string.SUPPORT;
    public static int TERMS_AND_CONDITIONS = R.string.TERMS_AND_CONDITIONS;
    public static int thirdTabTitle = R.string.thirdTabTitle;
    public static int upVoteLabel = R.string.upVoteLabel;
    public static int VERSION_NAME = R.string.VERSION_NAME;
    public static int weeksAgo = R.string.weeksAgo;
    public static int yearsAgo = R.string.yearsAgo;
    public static int YES = R.string.YES;
}

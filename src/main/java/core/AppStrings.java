package core;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class AppStrings {
    public static int MSG_ACTION_NOT_ALLOWED = R.string.MSG_ACTION_NOT_ALLOWED;
    public static int MSG_INVALID_SELECTION = R.string.MSG_INVALID_SELECTION;
    public static int MSG_REQUEST_FAILED = R.string.MSG_REQUEST_FAILED;
}

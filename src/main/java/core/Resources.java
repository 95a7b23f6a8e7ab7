package core;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class Resources {
    public static int accountDetailErrorMsg = R.string.accountDetailErrorMsg;
    public static int loginFailedErrorMsg = R.string.loginFailedErrorMsg;
}

/*
 * Holds ten R.string ids under the same names as their resources. emailHint and emailResendHint,
 * like phoneHint and phoneInstructions, are separate resources.
 */
package resources;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class StringIds {
    public static int countdownHint = R.string.countdownHint;
    public static int emailHint = R.string.emailHint;
    public static int emailResendHint = R.string.emailResendHint;
    public static int emailInstructions = R.string.emailInstructions;
    public static int navigateBackTitle = R.string.navigateBackTitle;
    /**
     * This is not the same resource as the no-internet ids in res.ResourceIds.
     */
    public static int noInternet = R.string.noInternet;
    public static int phoneHint = R.string.phoneHint;
    public static int phoneInstructions = R.string.phoneInstructions;
    public static int storeNameFormat = R.string.storeNameFormat;
    public static int storeSelectedMessage = R.string.storeSelectedMessage;
}

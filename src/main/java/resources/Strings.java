/*
 * Holds fifteen R.string ids under their resource names, in both camelCase and snake_case. Each is
 * set once when the class first loads.
 */
package resources;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class Strings {
    public static int alertTitle = R.string.alertTitle;
    public static int cancelOrderError = R.string.cancelOrderError;
    /**
     * defaultErrorMessage and genericError are two ids, and both are apart from
     * res.ResourceIds.SMT_WENT_WRONG.
     */
    public static int defaultErrorMessage = R.string.defaultErrorMessage;
    public static int genericError = R.string.genericError;
    /**
     * The happy and sad labels are eight separate resources, numbered from 1 to 4 in each set.
     */
    public static int happy_label_1 = R.string.happy_label_1;
    public static int happy_label_2 = R.string.happy_label_2;
    public static int happy_label_3 = R.string.happy_label_3;
    public static int happy_label_4 = R.string.happy_label_4;
    public static int positiveButton = R.string.positiveButton;
    public static int returnPolicyDaysMessage = R.string.returnPolicyDaysMessage;
    public static int sad_label_1 = R.string.sad_label_1;
    public static int sad_label_2 = R.string.sad_label_2;
    public static int sad_label_3 = R.string.sad_label_3;
    public static int sad_label_4 = R.string.sad_label_4;
    public static int takeawayReturnMessage = R.string.takeawayReturnMessage;
}

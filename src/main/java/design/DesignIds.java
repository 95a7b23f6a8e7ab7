package design;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class DesignIds {
    public static int snackbar_text = R.id.snackbar_text;
}

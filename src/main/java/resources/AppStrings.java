package resources;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class AppStrings {
    public static int lowStockCount = R.string.lowStockCount;
    public static int notifyLabel = R.string.notifyLabel;
}

package app.res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class FragmentIds {
    public static int columnCount = R.integer.columnCount;
    public static int rowCount = R.integer.rowCount;
}

/*
 * Holds two literal ints and grid_span_count, which is copied from R.integer at class
 * initialization.
 */
package app.res;

public abstract class IntegerIds {
    public static int integer_0049 = 2131492937;
    public static int integer_004a = 2131492938;

    public static int grid_span_count = R.integer.grid_span_count;
}

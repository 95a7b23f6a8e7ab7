/*
 * Holds one non-final static style resource id used as a default.
 */
package font.provider;

public abstract class FontResources {
    public static int defaultStyleId = 2132082943;
}

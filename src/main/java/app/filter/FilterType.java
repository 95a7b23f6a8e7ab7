/*
 * Maps each filter kind to a string key. CHILD_CATEGORY shares the quick_filters key, so getValue
 * alone cannot tell those two apart.
 */
package app.filter;

public enum FilterType {
    MAIN_FILTERS("main_filters"),
    FREQUENTLY_USED_FILTERS("frequently_used_filters"),
    QUICK_FILTERS("quick_filters"),
    CHILD_CATEGORY("quick_filters"),
    NO_FILTER("NO_FILTER");

    private final String value;

    FilterType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

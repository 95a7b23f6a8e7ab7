/*
 * Three satisfaction ratings, each with a string value equal to its constant name, read through
 * getValue.
 */
package app.model.types;

public enum SatisfactionLevel {
    SATISFIED("SATISFIED"),
    VERY_SATISFIED("VERY_SATISFIED"),
    NOT_SATISFIED("NOT_SATISFIED");

    private final String value;

    SatisfactionLevel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

/*
 * Return resolution options, each storing a string identical to its constant name.
 */
package app.model.types;

public enum ReturnResolution {
    REPLACE_WITH_EXACT_ITEM("REPLACE_WITH_EXACT_ITEM"),
    EXCHANGE("EXCHANGE"),
    REFUND("REFUND"),
    NONE("NONE");

    private final String value;

    ReturnResolution(String value) {
        this.value = value;
    }
}

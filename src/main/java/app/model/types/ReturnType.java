/*
 * Return options as single choices or combinations of replace, exchange and refund, plus NONE.
 * Each constant stores its own name as a string.
 */
package app.model.types;

public enum ReturnType {
    REPLACE("REPLACE"),
    EXCHANGE("EXCHANGE"),
    REFUND("REFUND"),
    REPLACE_REFUND("REPLACE_REFUND"),
    REPLACE_EXCHANGE("REPLACE_EXCHANGE"),
    REFUND_EXCHANGE("REFUND_EXCHANGE"),
    REPLACE_EXCHANGE_REFUND("REPLACE_EXCHANGE_REFUND"),
    NONE("NONE");

    private final String value;

    ReturnType(String value) {
        this.value = value;
    }
}

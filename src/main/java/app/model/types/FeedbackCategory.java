/*
 * Feedback topics, each carrying a string value identical to its constant name, read through
 * getValue.
 */
package app.model.types;

public enum FeedbackCategory {
    ORDER_TRACKING("ORDER_TRACKING"),
    QUALITY_PACKING("QUALITY_PACKING"),
    DELIVERY_TIME("DELIVERY_TIME");

    private final String value;

    FeedbackCategory(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

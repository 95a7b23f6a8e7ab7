package wg

/**
 * The option the user picked on the exchange screen; the exchange presenter's summary request
 * takes it as its fix mode (EXCHANGE sends the chosen exchange item's code).
 */
enum class SelectedMode {
    NONE, REFUND, EXCHANGE, REPLACE_WITH_EXACT_ITEM
}

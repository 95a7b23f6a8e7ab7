package wg

/**
 * Which of replace, exchange and refund the exchange screen offers for a reason.
 */
enum class ServiceMode {
    NONE, REPLACE_EXCHANGE_REFUND, REPLACE_REFUND, REFUND_EXCHANGE, REPLACE_EXCHANGE, EXCHANGE, REPLACE, REFUND
}

package returns

/**
 * Body type of the exchange call in ApiService; its callers set no field of it.
 */
class ExchangeStockCheckRequest

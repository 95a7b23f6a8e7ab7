package returns

/**
 * Response type of the exchange submission in ApiService; its callers read no field of it.
 */
class SubmitExchangeResponse

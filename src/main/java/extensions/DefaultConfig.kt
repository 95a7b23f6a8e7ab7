package extensions

/**
 * The one config every Config maps to through toDefault().
 */
object DefaultConfig

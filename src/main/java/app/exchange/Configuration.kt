/*
 * Both fields default to null and stay mutable.
 */
package app.exchange

data class Configuration(
  var enabled: Boolean? = null,
  var message: String? = null
)

/*
 * Serves as a String-to-CharSequence function that returns each option's own text, built through a
 * string template.
 */
package com.zalrador.evacustomer.home.exchange

internal class OptionToString : Function1<String, CharSequence> {
  override operator fun invoke(option: String): CharSequence = stringify(option)

  fun stringify(option: String): String {
    return "$option"
  }
}

package com.zalrador.evacustomer.home.exchange

internal class OptionToString : Function1<String, CharSequence> {
  override operator fun invoke(it: String): CharSequence = stringify(it)

  fun stringify(option: String): String {
    // Returns the option text unchanged; the template only yields it as a String.
    return "$option"
  }
}

/*
 * Converts an optional character sequence to a string, returning an empty string when it is null.
 */
package com.zalrador.evacustomer.home.search.suggestion

internal object CharSequenceToString : (CharSequence?) -> String {
    override fun invoke(sequence: CharSequence?): String {
        return sequence?.toString() ?: ""
    }
}

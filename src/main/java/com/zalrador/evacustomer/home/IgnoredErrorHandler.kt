/*
 * Swallows any throwable passed in, so the error is neither logged nor rethrown.
 */
package com.zalrador.evacustomer.home

internal object IgnoredErrorHandler : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        // Ignored
    }
}

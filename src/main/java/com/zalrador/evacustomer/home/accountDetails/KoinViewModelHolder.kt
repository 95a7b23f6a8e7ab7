package com.zalrador.evacustomer.home.accountDetails

import login.DateRangeChecker
import t00.b_2

/**
 * Holds Koin lookup details so the view model is resolved lazily with this qualifier.
 */
class KoinViewModelHolder(
    private val qualifier: o00.c_2,
    private val parameter: Any?
) : f00.a_2 {

    // Resolved from the root scope on first access, with the parameter passed through
    val viewModel: Any by lazy(b_2.a.b()) {
        // Each access after the first returns the same cached instance from the root scope.
        a().d().b().b(DateRangeChecker::class, qualifier) { n00.b_2.b(parameter) }
    }

    override fun a(): e00.a_2 =
        f00.a_2.a_3.a(this)
}

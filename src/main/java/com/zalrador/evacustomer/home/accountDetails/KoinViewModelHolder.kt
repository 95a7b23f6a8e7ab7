package com.zalrador.evacustomer.home.accountDetails

import login.DateRangeChecker
import org.koin.mp.KoinPlatformTools

/**
 * Holds Koin lookup details so the view model is resolved lazily with this qualifier.
 */
class KoinViewModelHolder(
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parameter: Any?
) : org.koin.core.component.KoinComponent {

    // Resolved from the root scope on first access, with the parameter passed through
    val viewModel: Any by lazy(KoinPlatformTools.a.b()) {
        // Each access after the first returns the same cached instance from the root scope.
        a().d().b().b(DateRangeChecker::class, qualifier) { org.koin.core.parameter.parametersOf(parameter) }
    }

    override fun a(): org.koin.core.Koin =
        org.koin.core.component.KoinComponent.a_3.a(this)
}

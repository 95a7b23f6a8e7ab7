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
    val viewModel: Any by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Each access after the first returns the same cached instance from the root scope.
        getKoin().get<Any>(DateRangeChecker::class, qualifier) { org.koin.core.parameter.parametersOf(parameter) }
    }

    override fun getKoin(): org.koin.core.Koin =
        super.getKoin()
}

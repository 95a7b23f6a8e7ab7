package app.di3

import login.DateRangeChecker
import org.koin.dsl.module
import pd.DateRangeUseCase

/**
 * DateRangeChecker is one shared instance; each DateRangeUseCase request builds a new one.
 */
val module = module {
    single {
        DateRangeChecker(get())
    }
    factory {
        DateRangeUseCase(get())
    }
}

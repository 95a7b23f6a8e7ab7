package app.di3

import login.SessionManager
import org.koin.dsl.module
import pd.DateRangeUseCase

/**
 * SessionManager is one shared instance; each DateRangeUseCase request builds a new one.
 */
val module = module {
    single {
        SessionManager(get())
    }
    factory {
        DateRangeUseCase(get())
    }
}

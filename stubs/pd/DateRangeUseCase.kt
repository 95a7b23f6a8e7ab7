// Stand-in for a use case of the sign-in SDK (shrunk name `pd.DateRangeUseCase`, the maker's SDK,
// not served here) that its Koin module offers over the session; nothing in the app requests it.
package pd

import login.SessionManager

class DateRangeUseCase(private val sessionManager: SessionManager)

// Stand-in for the maker's design-system appearance helper (not served here): whether the system
// is in dark mode, as Compose reports it.
package appearance

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

@Composable
fun isSystemDarkTheme(): Boolean = isSystemInDarkTheme()

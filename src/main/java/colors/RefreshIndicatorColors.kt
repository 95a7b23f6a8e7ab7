package colors

import androidx.compose.ui.graphics.Color

/** Background of the pull-to-refresh spinner's disc. */
val RefreshIndicatorBackground = Color.White

/** The pull-to-refresh spinner itself: the app's primary blue (refresh_primary). */
val RefreshIndicatorContent = Color(0xFF0082C3)

package app.theme

import androidx.compose.ui.graphics.Color

/** Background of the default-address label: the app's accent yellow. */
val AccentColor = Color(0xFFFFB300)

/** Line between an address card's text and its buttons. */
val DividerColor = Color(0xFFE0E0E0)

/** Name and address text on an address card. */
val TextColor = Color(0xFF212121)

package app.theme

import androidx.compose.ui.graphics.Color

/** Background of the default-address label: the app's accent yellow. */
val AccentColor = Color(0xFFFFB300)

/** Line between an address card's text and its buttons. */
val DividerColor = Color(0xFFE0E0E0)

/** Name and address text on an address card. */
val TextColor = Color(0xFF212121)

/** The account details page's action texts (a contact's edit). */
val ActionTextColor = Color(0xFF0082C3)

/** Outline of the account details page's delete-account row. */
val BorderColor = Color(0xFFE0E0E0)

/** Titles and texts of the account details page. */
val PrimaryTextColor = Color(0xFF212121)

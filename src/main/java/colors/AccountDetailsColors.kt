package colors

import androidx.compose.ui.graphics.Color

/*
 * Colours of the account details views: the employee-discount card and its error banner, and the
 * delete-account confirmation.
 */

/** Main text: the discount card's amounts. */
val PrimaryTextColor = Color(0xFF212121)

/** The discount's validity date. */
val DateTextColor = Color(0xFF616161)

/** Labels beside an amount. */
val LabelTextColor = Color(0xFF424242)

/** The discount error's icon and text. */
val ErrorColor = Color(0xFFD32F2F)

/** Behind the delete confirmation. */
val DialogBackground = Color.White

/** Behind the discount note and the cancel button. */
val SecondaryBackground = Color(0xFFF5F5F5)

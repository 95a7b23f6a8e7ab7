package theme

import androidx.compose.ui.graphics.Color

/** Default color of clickable (link) text: the app's primary blue. */
val clickableTextColor = Color(0xFF0082C3)

/** Background of the "explore all" corner badge and of its triangle. */
val BadgeColor = Color(0xFFFFB300)

/** Background of the count corner badge. */
val CountBadgeColor = Color(0xFF0082C3)

/** Border of the wishlist product cards (the app's light border grey, as button_border). */
val BorderGrey = Color(0xFFE0E0E0)

/** Colour of form labels (the app's label_color). */
val LabelColor = Color(0xFF212121)

/** Tint of a form field in error (the app's errorColor). */
val errorColor = Color(0xFFD32F2F)

/** Border of a form field in error (the app's errorColor). */
val errorStrokeColor = Color(0xFFD32F2F)

/** Colour of a form's error message (the app's error_text). */
val errorTextColor = Color(0xFFD32F2F)

// Stand-in for the maker's design-system colour tokens (shrunk to package `xn`, not served here):
// the three the account page uses, the brand blue (#0082C3, as the app's own colours.xml has it)
// in a darker and a lighter tone, and a dark grey.
package xn

import androidx.compose.ui.graphics.Color

val kahoLogoBlueDarker = Color(0xFF00537D)

val kahoLogoBlueLighter = Color(0xFF7AC3E8)

val kahoLightGray900 = Color(0xFF424242)

package palette

import androidx.compose.ui.graphics.Color

/** Colours of the account tab's opt-in switch: the knob when off and on, and the track. */
val SwitchOffColor = Color(0xFF8C8C8C)

val SwitchOnColor = Color(0xFF0082C3)

val SwitchTrackColor = Color(0xFFE6E6E6)

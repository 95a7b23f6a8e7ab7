package theme

import androidx.compose.ui.graphics.Color

/** Background behind the splash image and animation. */
val SplashBackgroundColor = Color.White

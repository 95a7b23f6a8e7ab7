/*
 * Draws a looping Lottie loader from the docile_wolf raw resource, centered at 56dp, only while
 * show is true. AnimatedApiLoader's box fills all available space, while ApiLoaderForBottomSheet's
 * box fills the width at a fixed 395dp height; otherwise the two are the same. Each box has a
 * clickable modifier with enabled = false, so its empty lambda never runs.
 */
package app.analytics.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun AnimatedApiLoader(show: Boolean) {
    // Returning before Box means no composition is loaded or laid out while the loader is hidden.
    if (!show) return

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = false) { }
    ) {

        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.docile_wolf)
        )

        // IterateForever restarts the animation at each end, so it loops for as long as show stays
        // true.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )

        // Progress goes in as a lambda, so LottieAnimation reads the changing value itself rather
        // than this composable.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(56.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun ApiLoaderForBottomSheet(show: Boolean) {
    if (!show) return

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(395.dp)
            .clickable(enabled = false) { }
    ) {

        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.docile_wolf)
        )

        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )

        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(56.dp)
                .align(Alignment.Center)
        )
    }
}

/*
 * Shows a looping Lottie loader, loaded from a raw resource and drawn at 56dp, in either a
 * full-screen box or a full-width strip. Both versions put the animation in a transparent box with
 * an empty click handler. That handler takes taps, so content underneath does not receive them
 * while the loader is showing.
 */
package app.analytics.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import app.res.RawResources

@Composable
fun AnimatedApiLoader() {
    // Because the transparent box fills the whole screen and is clickable, every tap anywhere
    // lands here and does nothing.
    val modifier =
        Modifier
            .fillMaxSize()
            .background(color = Color.Transparent)
            .clickable(onClick = {})


    Box(modifier = modifier) {
        // The raw resource is parsed asynchronously, so the composition can be null at first and
        // nothing is drawn until it is ready.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(RawResources.loaderAnimation)
        )
        // With IterateForever, progress keeps cycling from 0 to 1 for as long as this composable
        // stays in composition.
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever
        )

        // Passing progress as a lambda lets the animation read it at draw time instead of
        // recomposing the Box on every frame.
        LottieAnimation(
            composition,
            { progress },
            modifier = Modifier.size(56.dp).align(Alignment.Center)
        )

    }
}

@Composable
fun AnimatedApiLoaderWrap() {
    // Only the width is filled, so the height wraps to the 56dp animation.
    val modifier =
        Modifier
            .fillMaxWidth()
            .background(color = Color.Transparent)
            .clickable(onClick = {})


    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(RawResources.loaderAnimation)
        )
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever
        )

        // The child's align(Center) overrides the box's CenterStart content alignment, so the
        // loader still sits horizontally centered.
        LottieAnimation(
            composition,
            { progress },
            modifier = Modifier.size(56.dp).align(Alignment.Center)
        )

    }
}

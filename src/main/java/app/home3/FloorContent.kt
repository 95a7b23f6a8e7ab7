package app.home3

import androidx.compose.runtime.Composable

/**
 * The Compose content of one home page floor, drawn into the floor's ComposeView.
 */
interface FloorContent {
    @Composable
    fun renderContent()
}

/*
 * Holds a single shared composable lambda that draws the filled back-arrow icon, so callers reuse
 * one instance.
 */
package app.returnpolicy

import androidx.compose.material.Icon
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

object ComposableSingletons {
    // lambda-1
    val returnPolicyLambda: @Composable () -> Unit = {
        Icon(androidx.compose.material.icons.Icons.Filled.ArrowBack, "")
    }
}

package app.returnpolicy

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

object ComposableSingletons {
    // lambda-1
    val returnPolicyLambda: @Composable () -> Unit = {
        Icon(androidx.compose.material.icons.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.a), "")
    }
}

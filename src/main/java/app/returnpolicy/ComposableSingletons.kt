package app.returnpolicy

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

object ComposableSingletons {
    // lambda-1
    val returnPolicyLambda: @Composable () -> Unit = {
        Icon(j0.a_2.a(i0.a_2.a), "")
    }
}

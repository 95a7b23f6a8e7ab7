package dialogs

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** A progress dialog over the page while show is set; it cannot be dismissed. */
@Composable
fun LoadingDialog(show: Boolean) {
    if (show) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }
}

package app.analytics.util

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Navigation through the current controller. A missing controller or a destination the graph
 * does not know is not navigated to, and the call returns false.
 */
object NavigationHelper {

    fun navigateWithOptions(navController: NavController?, destinationId: Int, args: Bundle?, navOptions: NavOptions?): Boolean {
        if (navController == null) return false
        return try {
            navController.navigate(destinationId, args, navOptions)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun navigateWithArgs(navController: NavController?, destinationId: Int, args: Bundle?): Boolean =
        navigateWithOptions(navController, destinationId, args, null)

    fun navigate(navController: NavController?, destinationId: Int, args: Bundle?): Boolean =
        navigateWithOptions(navController, destinationId, args, null)

    fun navigateUp(navController: NavController?): Boolean = navController?.navigateUp() ?: false
}

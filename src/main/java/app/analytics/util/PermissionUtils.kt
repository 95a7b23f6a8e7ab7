/*
 * Holds static permission checks: one reports whether a permission is granted, and the other
 * judges permanent denial from the rationale flag.
 */
package app.analytics.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class PermissionUtils {
    companion object {
        fun hasPermission(context: Context?, permission: String): Boolean {
            return context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            } ?: false
        }

        /**
         * The rationale flag is also false before the first request, so this gives a meaningful
         * answer only after a denial.
         */
        fun isPermanentlyDenied(activity: Activity, permission: String): Boolean {
            return !activity.shouldShowRequestPermissionRationale(permission)
        }
    }
}

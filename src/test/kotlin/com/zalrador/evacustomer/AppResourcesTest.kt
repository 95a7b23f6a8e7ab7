/*
 * Checks that the app's compiled resources load under Robolectric. The app name string must
 * resolve, and a MaterialButton built in a context themed with AppTheme must take its enabled
 * background tint from the primary colour. MaterialButton refuses to be created outside a Material
 * Components theme, so constructing it also checks the theme's parent.
 */
package com.zalrador.evacustomer

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resource apk that the build compiles is what the app reads: its strings, colours and theme. */
@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    @Test
    fun materialViewInflatesUnderTheAppTheme() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        assertEquals("Eva Customer", context.getString(R.string.app_name))
        val button = MaterialButton(context)
        val enabled = intArrayOf(android.R.attr.state_enabled)
        // getColorForState falls back to 0, so a tint list with no colour for the enabled state
        // fails here instead of passing.
        assertEquals(context.getColor(R.color.primary), button.backgroundTintList!!.getColorForState(enabled, 0))
    }
}

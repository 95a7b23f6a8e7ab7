/*
 * Checks the generated resource holders against a themed Robolectric context. One test inflates a
 * view binding and compares a view's id with the holder's id. The other reads a string and a
 * colour through holder ids.
 */
package app.res

import android.graphics.Color
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ActionButtonBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The holders reach the compiled resources, and a binding finds the views of its layout. */
@RunWith(RobolectricTestRunner::class)
class HolderResourcesTest {
    /**
     * Wrapping the application context in AppTheme lets theme attributes used by the layout
     * resolve during inflation.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.zalrador.evacustomer.R.style.AppTheme)

    @Test
    fun bindingInflatesItsLayout() {
        // There is no parent and attachToParent is false, so the binding's root stands alone.
        val binding = ActionButtonBinding.inflate(LayoutInflater.from(context), null, false)
        assertNotNull(binding.actionButton)
        assertEquals(ResourceIds.action_label, binding.label.id)
    }

    @Test
    fun holdersReadStringAndColour() {
        assertEquals("No internet connection. Please check your network and try again.", context.getString(ResourceIds.shippingUnavailable))
        // getColor returns an ARGB int. #FFB300 has no alpha digits, so it parses as fully opaque.
        assertEquals(Color.parseColor("#FFB300"), context.getColor(ColorIds.accent))
    }
}

package com.zalrador.evacustomer.home.productDetails

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FormFieldBinding
import com.zalrador.evacustomer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import standin.productPage
import standin.openProductPage
import standin.RepositoryStart.Companion.settle

/**
 * A model whose every size is out of stock offers "Notify me" on its buy button; the sheet it
 * opens refuses a malformed email and sends a valid one for the model's size, with the pincode the
 * signed-in user picked on the page, to the notify-me service. A model with one size out of stock
 * offers "Notify me" under that size alone, and sends that size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotifyMeTest {

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Suppress("UNCHECKED_CAST")
    private fun sent() = Class.forName("standin.Account").getDeclaredField("NOTIFY").apply { isAccessible = true }.get(null) as List<Map<String, Any?>>

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun list(page: ProductDetailsFragment) = views(page.requireView()).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ProductDetailsFragment2 }?.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    @Test
    fun outOfStockModelNotifiesTheEmail() {
        val home = openProductPage("8500005", signedIn = true)
        fun page() = productPage(home)
        fun button() = page()?.view?.findViewById<TextView>(R.id.countText)
        settle { button()?.text?.toString() == home.getString(R.string.notify_me) }

        // Signed in with no saved address, the user picks a pincode in the page's delivery row.
        fun list() = list(page()!!)!!
        views(list()).filterIsInstance<EditText>().single().setText("400013")
        views(list()).filterIsInstance<TextView>().single { it.text.toString() == home.getString(R.string.pincodeCheck) }.performClick()
        settle { home.getString(R.string.pincodeChange) in views(list()).filterIsInstance<TextView>().map { it.text.toString() } }

        // The all-out-of-stock cap's button reads "Notify me", enabled, and opens the sheet.
        assertTrue(button()!!.isEnabled)
        button()!!.performClick()
        fun sheet() = page()!!.childFragmentManager.fragments.lastOrNull { it is NotifyMeBottomSheet }
        settle { sheet()?.view != null }
        val form = FormFieldBinding.bind(sheet()!!.requireView())
        assertEquals(home.getString(R.string.notify_me), form.formButton.text.toString())

        // A malformed email is refused; a valid one is sent for the cap's one size.
        val before = sent().size
        form.formEditText.setText("asha@@example")
        form.formButton.performClick()
        assertEquals(View.VISIBLE, form.formIconButton.visibility)
        assertEquals(before, sent().size)
        form.formEditText.setText("asha.k@example.in")
        form.formButton.performClick()
        settle { sent().size > before }
        assertEquals(listOf("asha.k@example.in", "2500041", "400013"), sent().last().let { listOf(it["email"], it["articleId"], it["pinCode"]) })
    }

    @Test
    fun outOfStockSizeNotifiesTheEmail() {
        // The fleece's M is out of stock, S and L are not: "Notify me" shows under M alone.
        val home = openProductPage("8500008")
        fun links() = productPage(home)?.view?.let { list(productPage(home)!!) }?.let { views(it) }.orEmpty()
            .filterIsInstance<TextView>().filter { it.id == R.id.tripleTextTwo && it.isShown }
        settle { links().isNotEmpty() }
        assertEquals(1, links().size)
        links().single().performClick()
        fun sheet() = productPage(home)!!.childFragmentManager.fragments.lastOrNull { it is NotifyMeBottomSheet }
        settle { sheet()?.view != null }
        val form = FormFieldBinding.bind(sheet()!!.requireView())
        val before = sent().size
        form.formEditText.setText("asha.k@example.in")
        form.formButton.performClick()
        settle { sent().size > before }
        assertEquals(listOf("asha.k@example.in", "2500072"), sent().last().let { listOf(it["email"], it["articleId"]) })
    }
}

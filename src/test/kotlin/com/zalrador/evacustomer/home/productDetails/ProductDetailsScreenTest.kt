package com.zalrador.evacustomer.home.productDetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import standin.productPage
import standin.RepositoryStart.Companion.settle
import com.yellowmessenger.ymchat.YMChat

/**
 * A product card's NAVIGATE_PRODUCT_DETAIL (model code in the bundle) opens the product page in the
 * home activity's tab, injected with its presenter, and the model from the catalogue stand-in
 * reaches the page, with its sizes listed and its share link; its buy button adds the picked size
 * to the cart; signed in, chat with an expert starts the chat with the customer's profile and the product;
 * a product's other colour loads that model in the page, and its offers row opens the offers sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductDetailsScreenTest {

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun page(home: HomeActivity): ProductDetailsFragment? = productPage(home)

    private fun sections(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view.takeIf { it.adapter is ProductDetailsFragment2 }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { sections(view.getChildAt(it)) }
        else -> null
    }

    private fun sizeList(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view.takeIf { it.adapter is SizeAdapter } ?: (0 until view.childCount).firstNotNullOfOrNull { sizeList(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { sizeList(view.getChildAt(it)) }
        else -> null
    }

    private fun openProductPage(signedIn: Boolean = false): HomeActivity = standin.openProductPage("8500001", signedIn)

    @Test
    fun productCardOpensTheProductPage() {
        val home = openProductPage()
        val presenter = BaseFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }
        settle { page(home)?.view != null }

        // The tab's productDetailFragment destination shows the page, injected with its presenter,
        // which reads the model code the card handed on.
        val opened = page(home)
        assertTrue(opened?.view != null)
        assertEquals("8500001", opened?.arguments?.getString("extra_model_code"))
        assertTrue(presenter.get(opened) is ProductDetailsPresenter)

        // The model loaded from the stand-in fills the page: its sections, its name in the title and
        // its price in the product the page reads.
        settle { sections(opened?.view) != null }
        assertTrue(sections(opened?.view) != null)
        assertEquals("Men's Running Shoes", opened?.requireView()?.findViewById<TextView>(R.id.titleText)?.text.toString())
        assertEquals(1999.0, (presenter.get(opened) as ProductDetailsPresenter).getProduct()?.basicDetails?.price)

        // Laid out, the list binds every section on its row's layout.
        val list = sections(opened?.view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        assertEquals(list.adapter!!.itemCount, list.childCount)

        // The size row lists the model's four sizes; the basic details' model id shares the product.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        assertEquals(4, views(list).filterIsInstance<RecyclerView>().single { it.adapter is SizeAdapter }.childCount)
        views(list).filterIsInstance<TextView>().single { it.text.toString() == opened!!.getString(R.string.model_id_format, "8500001") }.performClick()
        settle { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).nextStartedActivity?.action)
    }

    @Test
    fun addButtonAddsThePickedSize() {
        val home = openProductPage()
        val presenter = { BaseFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(page(home)) as ProductDetailsPresenter }
        settle { page(home)?.view != null && presenter().getProduct()?.articles != null }
        val opened = page(home)!!
        val button = opened.requireView().findViewById<TextView>(R.id.countText)!!

        // The buy button reads the add-to-cart label its click and the added toast compare with.
        assertEquals(opened.getString(R.string.add_to_cart), button.text.toString())

        // Size 8 tapped in the page's size list (laid out, as on screen), then the button.
        settle { sections(opened.view) != null }
        val list = sections(opened.view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val sizes = sizeList(list)!!
        val eight = (0 until sizes.childCount).map { sizes.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.tripleTextThree)?.text?.toString() == "8" }
        eight.findViewById<TextView>(R.id.tripleTextThree)!!.performClick()
        button.performClick()
        val repository = presenter().getRepository() as CustomerRepository
        settle { repository.cache.getString("carId").isNotBlank() }
        assertEquals(1, repository.fetchCartCount().blockingGet().count)
    }

    @Test
    fun otherColourAndOffersSheet() {
        val home = standin.openProductPage("8500003")
        fun list() = sections(page(home)?.view)?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun texts(v: View?) = v?.let { views(it) }.orEmpty().filterIsInstance<TextView>().map { it.text.toString() }
        settle { list()?.let { views(it) }.orEmpty().any { (it as? RecyclerView)?.adapter is app.promotions.PromotionAdapter } }

        // The offers row's "+1 more offer" opens the sheet listing the product's three offers.
        views(list()!!).filterIsInstance<TextView>().single { it.text.toString() == "+1 more offer" }.performClick()
        fun sheet() = page(home)!!.childFragmentManager.fragments.lastOrNull { it is promotion.PromotionBottomSheet }
        settle { sheet()?.view != null }
        sheet()!!.requireView().apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, 4000) }
        assertTrue(texts(sheet()!!.view).containsAll(listOf("Buy 2, get 10% off", "Free shipping", "Buy 3, save Rs. 150")))
        // On a rotation or restore the page's fragment manager re-creates the shown sheet through its factory.
        assertTrue(page(home)!!.childFragmentManager.fragmentFactory.instantiate(home.classLoader, sheet()!!.javaClass.name) is promotion.PromotionBottomSheet)
        (sheet() as androidx.fragment.app.DialogFragment).dismissNow()

        // The colour row lists both colours; the other one loads its model (three sizes) in the page.
        val colours = views(list()!!).filterIsInstance<RecyclerView>().single { it.adapter is ColorAdapter }
        assertEquals(2, colours.childCount)
        colours.getChildAt(1).performClick()
        settle { texts(list()).contains(home.getString(R.string.model_id_format, "8500023")) }
        assertTrue(texts(list()).contains(home.getString(R.string.model_id_format, "8500023")))
        assertEquals(3, views(list()!!).filterIsInstance<RecyclerView>().single { it.adapter is SizeAdapter }.childCount)
    }

    @Test
    fun chatWithAnExpertStartsTheChatSignedIn() {
        val home = openProductPage(signedIn = true)
        val presenter = { BaseFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(page(home)) as ProductDetailsPresenter }
        settle { page(home)?.view != null && presenter().getProduct() != null }
        YMChat.getInstance().config = null

        page(home)!!.requireView().findViewById<View>(R.id.chatBot)!!.performClick()

        val payload = YMChat.getInstance().config?.payload
        assertEquals("8500001", payload?.get("productId"))
        assertEquals("test.user@retailer.example", payload?.get("email"))
        assertEquals("2090000000017", payload?.get("loyaltyId"))
        assertEquals("Test", payload?.get("name"))
    }
}

package standin

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment
import org.robolectric.Robolectric
import standin.RepositoryStart.Companion.settle

/**
 * The product page's tests start here: home over the backend stand-in (as a guest, or signed in), then
 * a product card's NAVIGATE_PRODUCT_DETAIL for [model]; [productPage] is the page the tab then shows.
 */
fun openProductPage(model: String, signedIn: Boolean = false): HomeActivity {
    Backend.start()
    if (signedIn) RepositoryStart().signIn() else ApplicationProvider.getApplicationContext<App>().appPreferences.setSkippedLogin()
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    settle { home.supportFragmentManager.primaryNavigationFragment != null }
    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", Bundle().apply { putString("extra_model_code", model) }))
    return home
}

fun productPage(home: HomeActivity): ProductDetailsFragment? = home.supportFragmentManager.fragments
    .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
    .lastOrNull { it is ProductDetailsFragment } as ProductDetailsFragment?

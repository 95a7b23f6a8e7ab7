/*
 * Routes a page request from its bundle. A page type of "web", which is also the default when the
 * key is absent, launches WebComponentActivity with the slug and title as extras. Any other type
 * goes to pageDestination through NavigationHelper, which receives the bundle itself.
 */
package app.returnpolicy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import com.zalrador.evacustomer.home.returnPolicy.WebComponentActivity
import app.res.ResourceIds
import app.analytics.util.NavigationHelper

class WebNavigator {


    fun navigate(context: Context, bundle: Bundle?, navController: NavController) {
        // With a null bundle, pageType is null rather than "web", so the request takes the
        // NavigationHelper branch with a null bundle.
        val pageType = bundle?.getString("EXTRA_PAGE_TYPE", "web")
        val url = bundle?.getString("slug", "")
        val title = bundle?.getString("toolBarTitle",
            "shop.example")

        val intent = Intent(context, WebComponentActivity::class.java)
        intent.putExtra("extra_url", url)
        intent.putExtra("toolBarTitle", title)
        // The intent is built in every case but started only for web pages.
        if (pageType == "web") {
            context.startActivity(intent)
        } else {
            NavigationHelper.navigate(
                navController,
                ResourceIds.pageDestination,
                bundle
            )
        }
    }

    companion object Factory {
        fun create() = WebNavigator()
    }
}

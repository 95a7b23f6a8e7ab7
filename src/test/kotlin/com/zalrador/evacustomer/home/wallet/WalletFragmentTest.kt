/*
 * Hosts WalletFragment in a bare activity that injects it as the home activity's injector does,
 * then checks a signed-in member's first visit. WalletHost's repository must be set after
 * buildActivity and before the fragment is added, because the injector reads it when the fragment
 * asks to be injected. The test idles until the balance and the empty-history layout show, then
 * checks the stored wallet id and the zero balance.
 */
package com.zalrador.evacustomer.home.wallet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsBus
import app.analytics.util.AppUtils
import app.wallet.WalletRepository
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.SourceBinder
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import jalnevik.factory.JalneVikPresenterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil
import standin.signIn

/** Hosts the wallet screen and injects it as the home activity's injector does. */
class WalletHost : AppCompatActivity(), HasAndroidInjector {
    /**
     * Reading this before it is assigned throws, so it must be set before any fragment is
     * injected.
     */
    lateinit var repository: WalletRepository
    /**
     * The generated id is unique within the process and names both the container and the fragment
     * transaction's target.
     */
    val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and before any views are inflated for it
        // to apply to them.
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
    }

    /**
     * The cast throws for any injection target other than a WalletFragment.
     */
    override fun androidInjector() = AndroidInjector<Any> { fragment ->
        fragment as WalletFragment
        SourceBinder.setAdapter(fragment, JalneVikPresenterFactory().create(fragment, SchedulerProvider(), repository))
        SourceBinder.setCallback(fragment, AnalyticsBus())
    }
}

/** A member with no wallet yet opens the wallet screen: the wallet is created and its balance and empty history shown. */
@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {

    @Test
    fun firstVisitCreatesTheWalletAndShowsItsBalance() {
        val start = RepositoryStart()
        // The wallet is the signed-in member's.
        start.signIn()
        val app = ApplicationProvider.getApplicationContext<App>()
        val controller = Robolectric.buildActivity(WalletHost::class.java)
        // get() before setup() returns the activity instance before onCreate has run, so the
        // repository is in place before any fragment exists.
        controller.get().repository = WalletRepository(app.appPreferences, start.cache, start.api, start.db, start.cda)
        val host = controller.setup().get()
        // commitNow adds the fragment synchronously, so its views can be looked up on the next
        // lines.
        host.supportFragmentManager.beginTransaction().add(host.containerId, WalletFragment()).commitNow()

        val balance = host.requireViewById<TextView>(R.id.txtAvailableBalance)
        val empty = host.requireViewById<View>(R.id.lyNoTransaction)
        idleUntil { empty.isShown && balance.text.isNotEmpty() }

        assertTrue(!app.appPreferences.getWalletId().isNullOrEmpty())
        // The expected text comes from the same formatting helper, so the currency format and
        // locale match the screen's.
        assertEquals(AppUtils.formatPriceOrDefault(app, "0.00"), balance.text.toString())
        assertTrue(empty.isShown)
        // The database from RepositoryStart is closed once the assertions pass.
        start.db.close()
    }
}

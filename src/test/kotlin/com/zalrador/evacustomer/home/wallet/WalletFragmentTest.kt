package com.zalrador.evacustomer.home.wallet

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsBus
import app.analytics.util.AppUtils
import app.res.UserCacheManager
import app.wallet.WalletRepository
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.SourceBinder
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import jalnevik.factory.JalneVikPresenterFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend

/** Hosts the wallet screen and injects it as the home activity's injector does. */
class WalletHost : AppCompatActivity(), HasAndroidInjector {
    lateinit var repository: WalletRepository
    val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
    }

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
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        val controller = Robolectric.buildActivity(WalletHost::class.java)
        controller.get().repository = WalletRepository(app.appPreferences, UserCacheManager.obtain(db.userCache), api, db, cda)
        val host = controller.setup().get()
        host.supportFragmentManager.beginTransaction().add(host.containerId, WalletFragment()).commitNow()

        val balance = host.requireViewById<TextView>(R.id.txtAvailableBalance)
        val empty = host.requireViewById<View>(R.id.lyNoTransaction)
        val end = System.currentTimeMillis() + 20_000
        while (!(empty.isShown && balance.text.isNotEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(!app.appPreferences.getWalletId().isNullOrEmpty())
        assertEquals(AppUtils.formatPriceOrDefault(app, "0.00"), balance.text.toString())
        assertTrue(empty.isShown)
        db.close()
    }
}

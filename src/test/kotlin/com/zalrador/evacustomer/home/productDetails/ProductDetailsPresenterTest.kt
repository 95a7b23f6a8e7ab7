package com.zalrador.evacustomer.home.productDetails

import app.checkout.CustomerRepository
import com.google.gson.Gson
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.entity.AppSettings
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil

/** The product page asks the catalogue for the model's siblings and shows the selected model with its sizes and their stock. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun modelFromCatalogueReachesTheView() {
        val start = RepositoryStart(session = true)
        val repository = start.repository(::CustomerRepository)
        var shown: PdVm? = null
        var handed: List<*>? = null
        var settings: GenericAppSettingResponse? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductDetailsView::class.java)) { _, method, args ->
            when {
                method.name == "showVariantOptions" -> { shown = args[0] as PdVm?; null }
                method.name == "getGson" -> Gson()
                method.name == "showStore" -> { handed = args[0] as List<*>?; null }
                method.name == "showAppSettings" -> { settings = args[0] as GenericAppSettingResponse?; null }
                method.returnType == java.lang.Boolean.TYPE -> true
                method.returnType == Integer.TYPE -> 0
                else -> null
            }
        } as ProductDetailsView

        // The product page's notice: not blocked, except for the user's pincode.
        repository.savePinCode("411001")
        val notice = """"title":"Notice","description":"","backgroundColour":"#fff","textColour":"#000","shouldShow":true"""
        start.db.appSettingsDao.insertRibbon(AppSettings("app_notice_product", """{$notice,"blocked":false,
            "pincodeSpecificAppSettings":[{$notice,"pincodes":[411001],"blocked":true}]}"""))
        // As the page opens a model from a listing: the model id is set, then the product is fetched.
        val presenter = ProductDetailsPresenter(view, SchedulerProvider(), repository, DyManager(repository, start.context))
        presenter.setSelectedModelId("8500001")
        presenter.step1FetchProductFromPim("8500001", null, null, false)
        idleUntil { shown != null }

        assertEquals("8500001", shown?.basicDetails?.modelId)
        assertEquals("Men's Running Shoes", shown?.basicDetails?.productName)
        assertEquals(listOf("7", "8", "9"), shown?.articles?.map { it.itemLabel }?.take(3))

        // The sizes carry the stock picture's quantities, and the buy button (loadStoreInfo) hands
        // a guest's picked size on to be added.
        assertEquals(listOf(5, 10, 15), shown?.articles?.map { it.stockWarehouse }?.take(3))
        shown!!.articles!![1].isArticleSelected = true
        presenter.loadStoreInfo()
        assertEquals(listOf("8"), handed?.map { (it as PdArticleVm).itemLabel })

        // After the cross-sell floor the page gets its app setting for the pincode (blocking the
        // buy button), and keeps it for the button's state.
        idleUntil { settings != null }
        assertEquals(true, settings?.blocked)
        assertEquals(true, presenter.getAppSettings()?.blocked)
        start.db.close()
    }
}

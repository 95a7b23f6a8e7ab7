package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.dto.weldeVex.Page
import com.zalrador.evacustomer.common.data.dto.weldeVex.Selector
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.ArticleData
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.productToPdVm
import app.session.BasePresenter
import reco.buildRecoIdMap
import app.checkout.CustomerRepository
import rx.SchedulerProvider
import timber.log.Timber

class ProductDetailsPresenter(
    view: ProductDetailsView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository,
    private val dyManager: DyManager
) : BasePresenter(view, repository), ProductDetailsRecoView {

    private var modelId: String? = null
    private var ean: String? = null
    private var mPair: Pair<String, String>? = null

    private var product: PdVm? = null
    private var productList: ArrayList<ArticleData?>? = null

    private var appSettings: GenericAppSettingResponse? = null

    private var persoRecoResponse: PersoRecoResponse? = null

    private var selectedSize: String? = null
    private var isLoading: Boolean = false
    private var isChatBotOpen: Boolean = false

    private var modelCardCache: HashMap<String, String>? = hashMapOf()
    private var productMap: HashMap<String, String>? = hashMapOf()
    private var cache: HashMap<String, String>? = hashMapOf()
    private var categoryName = ""
    private var articles: ArrayList<ArticleData> = arrayListOf()

    private var brandName: String = generateSessionId()
    private var categoryName2 = ""

    /**
     * Returns null only when product is unset; otherwise the list holds at most one article, the
     * first selected one after sorting, and is empty when none is selected.
     */
    private fun getCurrentVariant(): ArrayList<PdArticleVm>? {
        return product?.let { pdVm ->
            val articles = pdVm.articles
            // Sorts the product's own article list in place, so later readers of product.articles
            // see this order too.
            articles?.sort()

            // A lone article counts as selected even if nothing marked it, so a single-variant
            // product always yields one entry.
            if (!articles.isNullOrEmpty() && articles.size == 1) {
                articles[0].isArticleSelected = true
            }

            val selectedVariant: PdArticleVm? = articles?.firstOrNull { it.isArticleSelected }

            val pdArticleVmList: ArrayList<PdArticleVm> = ArrayList<PdArticleVm>()
            if (selectedVariant != null) {
                pdArticleVmList.add(selectedVariant)
            }
            pdArticleVmList
        }
    }

    private fun loadOffer(offer: String) {
        (getRepository() as CustomerRepository).clearCache("pr_7z6XfazDeX0QskvNm69H_offer_$offer")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({}, {})
            .let { addDisposables(it) }

    }

    private fun getCurrentArticle(list: ArrayList<ArticleData?>?, eanNo: String?): ArticleData? {
        // Compares itemId as text against eanNo, so a null itemId only matches an eanNo of "null".
        return list?.firstOrNull { it?.itemId.toString() == eanNo }
    }

    private fun loadAppSettings(c: String? = null, d: Boolean = false) {
        val settings = appSettings
        // Cached settings are reused only when no c is given; passing c always forces a repository
        // call.
        if (settings != null && c == null) {
            loadSimilarProducts()
            (getView() as ProductDetailsView).showAppSettings(settings)
        } else {
            (getRepository() as CustomerRepository).getAppSettings().map {
                it as GenericAppSettingResponse
            }.flatMap {
                // settings that are not to be shown are replaced by the fallback settings
                if (it.shouldShow) {
                    Single.just(it)
                } else {
                    (getRepository() as CustomerRepository).getFallbackAppSettings().map { fallback ->
                        if (c == null) appSettings = fallback
                        fallback
                    }
                }
            }.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    // The view only gets the fetched settings when d is true; the cached path
                    // always shows them regardless of d.
                    if (d) {
                        (getView() as ProductDetailsView).showAppSettings(it)
                    }
                }, {
                    Timber.tag("ProductDetailsPresenter").e(it, c)
                }).let { addDisposables(it) }
        }
    }

    private fun loadWeldeVexRecos() {

        if (!(getView() as ProductDetailsView).isDyEnabled())
            return
        val page = Page("PRODUCT PAGE", "PRODUCT PAGE", "en_US", emptyList())
        val selector = Selector(arrayListOf("Explore Range / Offer - PDP"))
        dyManager.getDYChooseApi(page, selector)

        // This scope is never stored or cancelled, so the collection keeps running beyond the
        // presenter's disposables.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            dyManager.dyDataState.collect {
            }
        }
    }

    /**
     * Stores the id map under the field picked by cacheType, with any unknown or null type landing
     * in modelCardCache, and returns its values comma-joined, e.g. values a and b give "a,b".
     */
    private fun buildRecoIds(response: PersoRecoResponse?, cacheType: String?): String? {
        return response?.let { res ->
            val map = buildRecoIdMap(res)
            when (cacheType) {
                "PersoReco" -> modelCardCache = map
                "Reco" -> productMap = map
                "RecentlyViewed" -> cache = map
                else -> modelCardCache = map
            }
            map?.values?.joinToString(",") {
                it
            }
        }
    }

    // keeps only the article whose EAN matches the requested one
    private fun filterArticlesByEan(pdVm: PdVm) {
        val eanValue = ean
        if (!eanValue.isNullOrBlank()) {
            val articles = pdVm.articles
            if (!articles.isNullOrEmpty()) {
                pdVm.articles?.takeIf { it.size > 1 }?.let {
                    val iterator = pdVm.articles!!.iterator()
                    // toLong() throws NumberFormatException when the non-blank ean is not purely
                    // numeric, so a malformed ean aborts the filter and product is left unset.
                    val eanNumber = ean?.toLong()
                    while (iterator.hasNext()) {
                        val article = iterator.next()
                        // Removes every article whose ean differs from the requested one, so with
                        // several articles and no match the list ends up empty; a single-article
                        // list is never filtered.
                        if (eanNumber == null || article.ean != eanNumber) iterator.remove()
                    }
                }
            }
        }
        product = pdVm
    }

    companion object

    private fun fetchProductDetails(pIdToSend: String?, s: String?, e: Throwable?) {
        // With no cached product list there is nothing to map, so the error e is only logged and
        // the view's frame timer is triggered.
        if (!productList.isNullOrEmpty()) {
            Single.fromCallable { productList?.productToPdVm(modelId, ean, pIdToSend, s) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ vm ->
                    vm?.let {
                        (getView() as ProductDetailsView).showLoading(false)
                        // A null mapping result is treated like a failure: no details are set and
                        // only the frame timer fires.
                        setProductDetails(it)
                    } ?: (getView() as ProductDetailsView).frameEventTimer()
                }, { t ->
                    Timber.tag("ProductDetailsPresenter").e(t, "L:377")
                    (getView() as ProductDetailsView).frameEventTimer()
                }).let { addDisposables(it) }
        } else {
            Timber.tag("ProductDetailsPresenter").e(e, "L:383")
            (getView() as ProductDetailsView).frameEventTimer()
        }
    }

    /**
     * Prefers the article flagged default; otherwise falls back to the first entry, which may
     * itself be null. An empty or null list gives null.
     */
    private fun findDefaultArticle(articles: ArrayList<ArticleData?>?): ArticleData? {
        val all = articles?.takeIf { it.isNotEmpty() }
        return all?.firstOrNull {
            it?.default == true
        } ?: all?.get(0)
    }
}

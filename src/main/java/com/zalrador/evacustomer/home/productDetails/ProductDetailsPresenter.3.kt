package com.zalrador.evacustomer.home.productDetails

import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import android.os.Bundle
import app.checkout.CustomerRepository
import app.home.ProductMapper
import app.res.ResourceIds2
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.fulfiller.ErrorDetails
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.omsNotification.NotifyMeRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import rx.SchedulerProvider
import timber.log.Timber

/**
 * Holds per-screen product state; every load below writes into the shared product and pushes it to
 * the view, so callbacks assume it is already set or tolerate null.
 */
class ProductDetailsPresenter(
    private val schedulers: SchedulerProvider,
) : BasePresenter<ProductDetailsView, CustomerRepository>(), ProductDetailsContract {
    private var modelId: String? = null
    private var product: PdVm? = null
    private var persoRecoResponse: PersoRecoResponse? = null
    private var selectedSize: String? = null
    private var isRatingsLoaded: Boolean = false
    private var isRecoLoaded: Boolean = false
    private var trackingParams: HashMap<String, String>? = null
    private var pincode: String? = null
    private var recoModelIds: ArrayList<String>? = null
    private var source: String? = null

    companion object

    /**
     * The connectivity check runs before the null-bundle check, so a missing bundle with no
     * network still shows the no-internet message.
     */
    private fun requestNotifyMe(bundle: Bundle?) {
        if (!view().hasInternet()) {
            view().showErrorMessage(ResourceIds2.noInternet)
            return
        }

        if (bundle == null) return
        val articleId = bundle.getString("extra_art_id", "")
        // The bundle value wins; the saved "userPincode" preference is used only when the extra is
        // absent.
        val pincode   = bundle.getString(
            "extra_pincode",
            repo().prefs().getString("userPincode")
        )
        val email     = bundle.getString(
            "extra_email",
            repo().prefs().getString("UserEmail")
        )
        // A blank saved surname is sent as null rather than an empty string.
        val lastName  = if (repo().prefs().getString("SurName").isBlank()) null
            else repo().prefs().getString("SurName")

        val request = NotifyMeRequest(
            artNumber = articleId,
            state     = "ANDROID",
            emailId   = email,
            pinCode   = pincode,
            appVersion = "3.30.3",
            lastName   = lastName
        )

        addDisposables(
            repo().notifyMe(request)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    {
                        // These extras are read only after the request succeeds, so analytics are
                        // logged only for successful registrations.
                        val modelCode   = bundle.getString("extra_model_code", "")
                        val productName = bundle.getString("EXTRA_PRODUCT_NAME", "")
                        val sizeName    = bundle.getString("EXTRA_SIZE_NAME", "")
                        val colorHex    = bundle.getString("EXTRA_COLOR_HEX", "")
                        view().logAnalyticsEvent(AnalyticsEvent2.notifyMe(modelCode, productName, sizeName, colorHex))
                        view().logTrackingEvent(TrackingEvent.notifyMe(productName))
                        // Only the first recommendation group is considered; get(0) throws if reco
                        // is an empty list.
                        val reco = product?.reco?.get(0)
                        // Moves the user to the recommendations when the caller asked for it and some are present
                        if (bundle.getBoolean("EXTRA_MOVE_TO_RECO", false)
                            && !reco?.title.isNullOrBlank()
                            && !reco?.recoData.isNullOrEmpty()
                        ) {
                            // A group whose title contains "similar" (any case) is shown with its
                            // own title and data; any other non-empty group falls back to the
                            // default similar-items view.
                            if (reco != null && reco.title?.contains("similar", ignoreCase = true) == true) {
                                view().showSimilarItems(true, reco.title, reco.recoData)
                                return@subscribe
                            }
                            view().showSimilarItems()
                            return@subscribe
                        }
                        // Without a redirect, the registered message goes through onError when
                        // shouldShowMessage() holds; otherwise the similar items are shown.
                        if (shouldShowMessage()) {
                            view().onError(ResourceIds2.notifyMeRegistered)
                        } else {
                            view().showSimilarItems()
                        }
                    },
                    {
                        view().showErrorMessage(ResourceIds2.notifyMeFailed)
                        Timber.tag("ProductDetailsPresenter").d(it)
                    }
                )
        )
    }

    /**
     * Both outcomes continue the chain: personal recommendations load and the floor data is built,
     * so a failed cross-sell call never blocks them.
     */
    private fun loadCrossSellRecommendations(recoList: ArrayList<String>? = null) {
        addDisposables(
            repo().getCartItemsWithToken(
                arrayListOf(PersoRecoRequest("crossell", null, modelId?.toInt())), false
            )
                .map { PersoRecoPairMapper.instance.map(it) }
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { pair ->
                        if (pair?.second != null) {
                            // Perso reco state is replaced only when the mapped pair has a second
                            // value; the floor call still runs with whatever pair arrived.
                            updatePersoReco(pair)
                        }
                        loadPersoRecommendations()
                        getZalteRixCrossSellItemData(pair?.first, pair?.second, recoList)
                    },
                    { error: Throwable? ->
                        loadPersoRecommendations()
                        getZalteRixCrossSellItemData(recoList = recoList)
                        if (error != null) {
                            Timber.tag("ProductDetailsPresenter").e(error, "L:650")
                        }
                    }
                )
        )
    }

    /**
     * Marks a product unavailable by feeding a failed fulfillment response into the delivery
     * mapping and zeroing warehouse stock of every article before redrawing.
     */
    private fun markOutOfStock(siteInv: String, message: String? = null) {
        val response = FulfillmentOptionResponse().apply {
            status = false
            errorDetails = ErrorDetails(errorMsg = message)
        }
        product?.let { ProductMapper.applyDeliveryService(it, response, siteInv) }
        product?.articles?.forEach { it.stockWarehouse = 0 }
        view().showProductState(product)
    }

    /**
     * Copies card sections into the product and shows each; a null card clears webContent and
     * frequentlyBought on the product view.
     */
    private fun applyModelCard(card: HomePageResponse.ModelCard?) {
        card?.promiseDecatabs?.ourProductPromise?.addOnPromiseCards?.additionalPromiseCards
            ?.let { promises ->
                if (promises.isNotEmpty()) {
                    val sections = ProductMapper.toAdditionalPromiseSections(promises)
                    product?.addOnPromises = sections
                    view().showRecommendations(sections)
                }
            }

        product?.queAndAnsList = card?.questionAnswers

        // Tabs are dispatched by templateType "1", "2" or "3"; other types are ignored. Type "3"
        // reloads product data instead of showing a view directly.
        if (!card?.promiseDecatabs?.decaTabs.isNullOrEmpty() && card != null) {
            card.promiseDecatabs?.decaTabs?.forEach { tab ->
                when (tab.templateType) {
                    "1" -> {
                        product?.moreDetails?.decaTabs1Model = tab
                        view().showTabs(tab)
                    }
                    "2" -> {
                        product?.moreDetails?.decaTabs2Model = tab
                        view().showDecaTabs(tab)
                    }
                    "3" -> {
                        product?.moreDetails?.decaTabs3Model = tab
                        product?.let { loadProductData(it) }
                    }
                }
            }
        }

        // relatedProducts absent gives a null webContent, which still overwrites the product value
        // and is sent to the view.
        val webContent = card?.promiseDecatabs?.relatedProducts?.let {
            ProductMapper.toPdWebContent(it, card.promiseDecatabs?.relatedProductTitle)
        }
        product?.webContent = webContent
        view().showWebContent(webContent)

        if (card?.frequentlyBrought != null) {
            val bought = card.frequentlyBrought?.let { ProductMapper.toFrequentlyBought(it) }
            product?.frequentlyBought = bought
            view().showFrequentlyBought(bought)
        } else {
            view().showFrequentlyBought(null)
        }
    }

    /**
     * Ratings also record the product as recently viewed, so each call, cached or not, adds a
     * recent-view entry.
     */
    private fun applyRating(response: RatingResponse, fromCache: Boolean) {
        product?.let { addRecentView(it) }
        product?.basicDetails?.avgRating       = response.averageRating
        product?.basicDetails?.ratingCount     = response.totalReviews
        product?.basicDetails?.ratingsFetched  = true
        product?.moreDetails?.ratings          = response
        product?.basicDetails?.formattedRating = response.formattedReview
        view().showRatings(response)
        // Legal details load only on a fresh network rating for a product flagged
        // isDecathlonProduct, avoiding a repeat load when cached ratings are applied.
        if (!fromCache && product?.basicDetails?.isDecathlonProduct == true) {
            loadLegalDetails()
        }
    }

}

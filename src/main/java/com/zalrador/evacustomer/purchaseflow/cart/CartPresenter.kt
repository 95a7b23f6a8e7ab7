package com.zalrador.evacustomer.purchaseflow.cart

import com.zalrador.evacustomer.common.data.dto.BagAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.CheckOutSummaryAppSettings
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.transformDataModelListIntoViewModelList
import com.google.gson.Gson
import app.analytics.util.CartMapper
import app.checkout.CartRepository
import app.home2.applyPersoRecoRanks
import app.home2.buildModelCodePair
import app.home2.selectPincodeAppSetting
import logging.AppLogger

class CartPresenter(private val view: CartContract.View, private val repository: CartContract.Repository) :
        BasePresenter(), CartContract.Presenter {

    /**
     * Maps one split-cart line to a cart product, passing the selected article's item code, which
     * is null when no article is selected.
     */
    object SplitCartLineMapper : (SplitCartResponse.SplitCartLinesItem) -> CartItem.CartProducts {
        override operator fun invoke(p1: SplitCartResponse.SplitCartLinesItem) =
                CartMapper.toCartProducts(p1, p1.selectedArticleInfo?.itemCode)
    }

    /**
     * Adapts buildModelCodePair so it can be passed where a one-argument function is expected; a
     * null response is passed through unchanged.
     */
    object PersoRecoPairMapper : (PersoRecoResponse?) -> Pair<String, PriceRange?> {
        override operator fun invoke(p1: PersoRecoResponse?): Pair<String, PriceRange?> = buildModelCodePair(p1)
    }

    /**
     * Reorders or merges cells using the ranks in the recommendation response held when this
     * merger is built; the incoming collection must already be an ArrayList.
     */
    class PersoRecoCardMerger(private val response: PersoRecoResponse) : Function1<Collection<CellItem>, ArrayList<CellItem>> {
        override operator fun invoke(p1: Collection<CellItem>): ArrayList<CellItem>
                = applyPersoRecoRanks(p1 as ArrayList<CellItem>, response)
    }

    /**
     * Copies seller data from the product held at construction onto the product received later,
     * then opens the brand size sheet for it.
     */
    class CartProductsBinder(private val source: CartItem.CartProducts?, private val presenter: CartPresenter) :
            Function1<CartItem.CartProducts?, Unit> {
        /**
         * A null product skips the whole block, so no sheet is shown.
         */
        override operator fun invoke(p1: CartItem.CartProducts?) {
            p1?.apply {
                // A missing source counts as not Decathlon rather than leaving the earlier value.
                isDecathlon = source?.isDecathlon ?: false
                // Overwritten even when the source is null, which clears any seller detail the
                // product already had.
                sellerDetail = source?.sellerDetail
                (presenter.view as CartContract.CartView).showBrandSizeSheet(this, source?.brandSize)
            }
        }
    }

    /**
     * Turns raw data models into view models for the address list; elements may be null here,
     * unlike in AddressViewModelListMapper.
     */
    object AddressViewModelMapper : (List<Any?>) -> ArrayList<*> {
        override operator fun invoke(p1: List<Any?>) = transformDataModelListIntoViewModelList<Any>(p1)
    }

    object ThrowableLoggerD : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.d(p1)
        }
    }

    object ThrowableLoggerC : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.d(p1)
        }
    }

    /**
     * Parses generic app settings as they are, without picking a pincode entry; a malformed string
     * makes Gson throw, which the caller's error handler receives.
     */
    object GenericAppSettingGsonParser : (String) -> GenericAppSettingResponse {
        override fun invoke(p1: String): GenericAppSettingResponse {
            return Gson().fromJson(p1, GenericAppSettingResponse::class.java)
        }
    }

    object GenericAppSettingJsonParser : (String) -> GenericAppSettingResponse {
        override fun invoke(p1: String): GenericAppSettingResponse {
            return Gson().fromJson(p1, GenericAppSettingResponse::class.java)
        }
    }

    /**
     * Like the plain parsers, but narrows the parsed settings to the entry for the user's stored
     * pincode, so the repository must be a CartRepository.
     */
    class GenericAppSettingConfigParser(private val presenter: CartPresenter) :
            (String) -> GenericAppSettingResponse {
        override fun invoke(p1: String): GenericAppSettingResponse {
            return Gson().fromJson(p1, GenericAppSettingResponse::class.java)
                    .selectPincodeAppSetting((presenter.repository as CartRepository).userPincode3)
        }
    }

    object CheckOutSummaryAppSettingsParser : (String) -> CheckOutSummaryAppSettings {
        override fun invoke(p1: String): CheckOutSummaryAppSettings {
            return Gson().fromJson(p1, CheckOutSummaryAppSettings::class.java)
        }
    }

    /**
     * Logs at error level, unlike the debug loggers, so a malformed settings payload stands out in
     * the logs.
     */
    object WcmsGsonErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.e(p1, "Please check wcms for wrong gson")
        }
    }

    object AddressViewModelListMapper : (List<Any>) -> ArrayList<*> {
        override operator fun invoke(p1: List<Any>) = transformDataModelListIntoViewModelList<Any>(p1)
    }

    object BnplErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.e(p1, "L:1391-BNPL")
        }
    }

    object CartPresenterLine585Logger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.tag("CartPresenter").e(p1, "L:585")
        }
    }

    object CartPresenterLine484Logger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.tag("CartPresenter").e(p1, "L:484")
        }
    }

    object ShippingSelectedErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.tag("ShippingSelectedPrstr").d(p1)
        }
    }

    object GenericAppSettingParser : (String) -> GenericAppSettingResponse {
        override fun invoke(json: String): GenericAppSettingResponse {
            return Gson().fromJson(json, GenericAppSettingResponse::class.java)
        }
    }

    object WcmsGsonErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.e(p1, "Please check wcms for wrong gson")
        }
    }

    object HomePresenterLine184Logger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.tag("HomePresenter").e(p1, "L:184")
        }
    }

    object ThrowableLoggerB : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.d(p1)
        }
    }

    object CartPresenterLine86Logger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.tag("CartPresenter").e(p1, "L:86")
        }
    }

    object ThrowableLoggerA : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            AppLogger.d(p1)
        }
    }

    /**
     * Parses the bag settings payload; malformed JSON throws instead of returning defaults.
     */
    object BagAppSettingParser : (String) -> BagAppSettingResponse {
        override fun invoke(p1: String): BagAppSettingResponse {
            return Gson().fromJson(p1, BagAppSettingResponse::class.java)
        }
    }
}

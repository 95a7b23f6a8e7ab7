/*
 * Models a shopping cart: CartItem holds the cart-level fields, and its nested data classes hold
 * eligibility, order totals, product lines, address and pickup choices, delivery estimates and
 * fulfilment errors. The address, pickup, delivery and eligibility holders are plain data classes.
 * The order, product, offer, article, stock, seller and error types implement Android Parcelable
 * by hand. Each writeToParcel writes its fields in a fixed order, and the matching
 * CREATOR.createFromParcel must read them back in exactly that order, so the two always change
 * together. Nullable numbers, Booleans, nested objects and lists are preceded by an int flag, 0
 * for null and 1 for present. Nested Parcelables are written inline through their own
 * writeToParcel and read back through their own CREATOR.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import android.os.Parcel
import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import java.util.ArrayList
import java.util.HashMap

/**
 * CartItem itself is not Parcelable, so only its nested types can be put in a Parcel. All
 * properties are mutable and default to null, false or zero, except viewType, which defaults to 2.
 * cartLines holds the cart's CartProducts entries.
 */
data class CartItem(
    var viewType: Int = 2,
    var cartId: String? = null,
    var status: Boolean = false,
    var cartEligibility: CartEligibility? = null,
    var orderSummary: OrderSummary? = null,
    var promises: ArrayList<PromiseSection>? = null,
    var sortPriority: Int = 0,
    var couponCode: String? = null,
    var cartPincode: String? = null,
    var cartLines: ArrayList<CartProducts>? = null,
    var persoRecoData: ArrayList<HomePageResponse.ModelCard>? = null,
    var title : String? = null
){


    data class CartAddresses(
        var billingAddress: CartAddressOption? = null,
        var shippingAddress: CartAddressOption? = null
    )

    data class CartAddressOption(
        var isSelected: Boolean = false,
        var id: String? = null,
        var addressType: String? = null,
        var addressInfo: CommonAddressViewModel? = null
    )

    /**
     * Parcelled as four strings in declaration order. Parcel.writeString accepts null, so no
     * presence flags are needed and null fields come back as null. is_auto is a String rather than
     * a Boolean and is carried as it is.
     */
    data class OfferData(
        var name: String? = null,
        var description: String? = null,
        var expires: String? = null,
        var is_auto: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(description)
            parcel.writeString(expires)
            parcel.writeString(is_auto)
        }

        /**
         * Returns 0 because no written field is a file descriptor; every describeContents in these
         * classes does the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android rebuilds a Parcelable through a static field named CREATOR, and naming the
         * companion object CREATOR makes Kotlin emit that field. Every Parcelable type below
         * follows the same pattern.
         */
        companion object CREATOR : Parcelable.Creator<OfferData> {
            override fun createFromParcel(parcel: Parcel): OfferData {
                // Arguments are evaluated left to right, so the reads consume name, description,
                // expires and is_auto in their write order.
                return OfferData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            /**
             * Returns a null-filled array of the requested size, which Parcel fills with
             * unmarshalled items.
             */
            override fun newArray(size: Int): Array<OfferData?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class CartPickupStoreDetails(
        var isSelected: Boolean = false,
        var locationAddress: String? = null,
        var locationContact: String? = null,
        var locationId: String? = null,
        var locationName: String? = null,
        var storeClosingTime: String? = null,
        var storeOpeningTime: String? = null,
        var estimatedDeliveryText: String? = null
    )


    data class CartEstimatedDeliveryInfo(
        var homeDeliveryTime: String? = null,
        var pickupStoreTime: String? = null,
        var timeForDeliveryHeaderPreText: String? = null
    )


    /**
     * isUserHasSavedAddress is a nullable Boolean, so an unknown state (null) stays distinct from
     * false.
     */
    data class CartDeliveryAddressOptions(
        var deliveryAddress: CartAddressOption? = null,
        var pickupAddress: CartPickupStoreDetails? = null,
        var fallbackDeliveryAddress: String? = null,
        var isUserHasSavedAddress: Boolean? = null
    )


    /**
     * freeShippingMessage defaults to an empty string, while the other strings in these holders
     * default to null.
     */
    data class CartEligibility(
        var cartShipingSlab: Int = 0,
        var isEmiAvailable: Boolean = false,
        var emiAmount: String? = null,
        var isFreeShipping: Boolean = false,
        var isTakeAwayAvailable: Boolean = false,
        var isFreeShippingEnabled: Boolean = false,
        var freeShippingMessage: String? = ""
    )


    /**
     * A Parcel carries no field names, so the argument order in createFromParcel must match the
     * write sequence below exactly. One misplaced read shifts every value after it.
     */
    data class OrderSummary(
        var paymentStatus: String? = null,
        var totalIncludingShipping: Double = 0.0,
        var discountAmount: Double = 0.0,
        var voucherAmount: Double = 0.0,
        var totalShipping: Double = 0.0,
        var orderId: String? = null,
        var orderDate: String? = null,
        var paymentMode: String? = null,
        var estimatedShippingCost: Double = 0.0,
        var saveAmount: Double = 0.0,
        var giftCard: HashMap<String, String>? = null,
        var isFreeShipping: Boolean = false,
        var adapterPosition: Int = 0,
        var quantity: Int = 0,
        var priceInGST: Double = 0.0,
        var totalPrice: Double = 0.0,
        var standardShippingCost: Double = 0.0,
        var additionalWeightCost: Double = 0.0,
        var stdDeliveryCost: Double = 0.0,
        var oldShippingCost : Double = 0.0,
        var oldStandardShippingCost : Double = 0.0
    ):Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentStatus)
            parcel.writeDouble(totalIncludingShipping)
            parcel.writeDouble(discountAmount)
            parcel.writeDouble(voucherAmount)
            parcel.writeDouble(totalShipping)
            parcel.writeString(orderId)
            parcel.writeString(orderDate)
            parcel.writeString(paymentMode)
            parcel.writeDouble(estimatedShippingCost)
            parcel.writeDouble(saveAmount)
            // giftCard is written as a presence flag, then, when present, its entry count followed
            // by alternating key and value strings. For example, a one-entry map {"a"="1"} is
            // written as 1, 1, "a", "1".
            parcel.writeInt(if(giftCard == null) 0 else 1)
            if(giftCard != null) {
                parcel.writeInt(giftCard!!.size)
                giftCard!!.entries.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeString(entry.value)
                }
            }
            // isFreeShipping is written as an int, 1 or 0, and any nonzero value reads back as
            // true.
            parcel.writeInt(if(isFreeShipping) 1 else 0)
            parcel.writeInt(adapterPosition)
            parcel.writeInt(quantity)
            parcel.writeDouble(priceInGST)
            parcel.writeDouble(totalPrice)
            parcel.writeDouble(standardShippingCost)
            parcel.writeDouble(additionalWeightCost)
            parcel.writeDouble(stdDeliveryCost)
            parcel.writeDouble(oldShippingCost)
            parcel.writeDouble(oldStandardShippingCost)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderSummary> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): OrderSummary {
                // Positional arguments are evaluated left to right, so each read takes the next
                // value in the order writeToParcel produced it.
                return OrderSummary(parcel.readString(), parcel.readDouble(), parcel.readDouble(),parcel.readDouble(),parcel.readDouble(),parcel.readString(),parcel.readString(),
                    parcel.readString(),parcel.readDouble(),parcel.readDouble(), run {
                        // A 0 flag yields null and reads no count. Otherwise the map is created
                        // and filled with exactly the written number of pairs, so an empty map
                        // comes back as empty rather than null.
                        val giftCard = if (parcel.readInt() == 0) null else HashMap<String?,String?>()
                        giftCard?.let { map ->
                            repeat(parcel.readInt()) {
                                val key = parcel.readString()
                                val value = parcel.readString()
                                map.put(key,value)
                            }
                        }
                        // The map is built with nullable type arguments because readString returns
                        // String?. It is then cast to the property's type, and the annotation
                        // above silences the unchecked-cast warning.
                        giftCard as HashMap<String, String>?
                    },parcel.readInt() != 0,parcel.readInt(),parcel.readInt(),parcel.readDouble(),parcel.readDouble(),parcel.readDouble(),
                    parcel.readDouble(),parcel.readDouble(),parcel.readDouble(),parcel.readDouble(),)
            }

            override fun newArray(size: Int): Array<OrderSummary?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Its Parcelable form writes scalars directly and Booleans as 1/0 ints. Every nullable Int,
     * nullable Boolean, nested object and list gets a leading presence flag.
     */
    data class CartProducts(
        var image: String? = null,
        var itemName: String? = null,
        var modelCode: String? = null,
        var discountAmt: Double = 0.0,
        var mrp: Double = 0.0,
        var ukSize: String? = null,
        var brandSize: String? = null,
        var priceLabel: String? = null,
        val discountPercentage: Int = 0,
        var slashedPrice: Double = 0.0,
        var showSlash: Boolean = false,
        val cartLineId: String? = null,
        val averageRating: Double = 0.0,
        var isStockAvailable : Boolean = false,
        var availableQuantity: Int = 0,
        var quantity: Int = 0,
        var availabilityMessage: String? = null,
        var viewType: Int = 2,
        val finalPrice:Double = 0.0,
        var lineType: String? = null,
        var itemCode: String? = null,
        var analytics: Analytics? = null,
        var reviewCount: Int = 0,
        var stickerName: String? = null,
        var brand: String? = null,
        var lifeCycle: Int = 0,
        var productCategory: String? = null,
        var productCategoryID: Int? = 0,
        var otherArticleList: ArrayList<CartOtherArticleInfo>? = null,
        var isSelected: Boolean = false,
        var timeForDeliveryHours: Int? = 0,
        var timeForDelivery: String? = null,
        var timeForDeliveryDate: String? = null,
        var timeForDeliveryPreText: String? = null,
        var customerSelection:Boolean? = false,
        var isProductGreyedOut:Boolean? = false,
        var showProduct:Boolean = true,
        var offersAppliedList: ArrayList<OfferData>? = null,
        var isDecathlon:Boolean = false,
        var sellerDetail: SellerDetail? = null,
    ):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(image)
            parcel.writeString(itemName)
            parcel.writeString(modelCode)
            parcel.writeDouble(discountAmt)
            parcel.writeDouble(mrp)
            parcel.writeString(ukSize)
            parcel.writeString(brandSize)
            parcel.writeString(priceLabel)
            parcel.writeInt(discountPercentage)
            parcel.writeDouble(slashedPrice)
            parcel.writeInt(if(showSlash) 1 else 0)
            parcel.writeString(cartLineId)
            parcel.writeDouble(averageRating)
            parcel.writeInt(if(isStockAvailable) 1 else 0)
            parcel.writeInt(availableQuantity)
            parcel.writeInt(quantity)
            parcel.writeString(availabilityMessage)
            parcel.writeInt(viewType)
            parcel.writeDouble(finalPrice)
            parcel.writeString(lineType)
            parcel.writeString(itemCode)
            // analytics is written inline after its flag. The reader mirrors this with
            // Analytics.CREATOR, so the two calls must keep matching.
            parcel.writeInt(if(analytics == null) 0 else 1)
            if(analytics != null) {
                analytics!!.writeToParcel(parcel,flags)
            }
            parcel.writeInt(reviewCount)
            parcel.writeString(stickerName)
            parcel.writeString(brand)
            parcel.writeInt(lifeCycle)
            parcel.writeString(productCategory)
            // A nullable Int such as productCategoryID or timeForDeliveryHours takes two ints when
            // present (flag 1, then the value) and one when null (flag 0). This keeps null
            // distinct from 0.
            parcel.writeInt(if(productCategoryID == null) 0 else 1)
            productCategoryID?.let {
                parcel.writeInt(it)
            }
            // The list is written as flag, size, then each CartOtherArticleInfo in turn. An empty
            // list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(if(otherArticleList == null) 0 else 1)
            otherArticleList?.let {
                parcel.writeInt(it.size)
                it.forEach { article ->
                    article.writeToParcel(parcel,flags)
                }
            }
            parcel.writeInt(if(isSelected) 1 else 0)
            parcel.writeInt(if(timeForDeliveryHours == null) 0 else 1)
            timeForDeliveryHours?.let {
                parcel.writeInt(it)
            }
            parcel.writeString(timeForDelivery)
            parcel.writeString(timeForDeliveryDate)
            parcel.writeString(timeForDeliveryPreText)
            // A nullable Boolean uses a 0 flag for null, or a 1 followed by 1 or 0 for the value,
            // so null, true and false each round-trip distinctly.
            parcel.writeInt(if(customerSelection == null) 0 else 1)
            customerSelection?.let {
                parcel.writeInt(if(it) 1 else 0)
            }
            parcel.writeInt(if(isProductGreyedOut == null) 0 else 1)
            isProductGreyedOut?.let {
                parcel.writeInt(if(isProductGreyedOut!!) 1 else 0)
            }
            parcel.writeInt(if(showProduct) 1 else 0)
            // offersAppliedList uses the same layout as otherArticleList: flag, count, then the
            // four strings of each OfferData.
            parcel.writeInt(if(offersAppliedList == null) 0 else 1)
            offersAppliedList?.let {
                parcel.writeInt(it.size)
                it.forEach { offer ->
                    offer.writeToParcel(parcel,flags)
                }
            }
            // The Boolean written here comes before the sellerDetail presence flag and its three
            // strings; the reader expects the same order.
            parcel.writeInt(if(isDecathlon) 1 else 0)
            parcel.writeInt(if(sellerDetail == null) 0 else 1)
            sellerDetail?.let {
                it.writeToParcel(parcel,flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CartProducts> {
            override fun createFromParcel(parcel: Parcel): CartProducts {
                // Kotlin evaluates named arguments in the order they appear at the call site, not
                // in parameter order. This list must therefore follow writeToParcel line for line;
                // swapping two entries would swap the Parcel values they receive.
                return CartProducts(
                    image = parcel.readString(),
                    itemName = parcel.readString(),
                    modelCode = parcel.readString(),
                    discountAmt = parcel.readDouble(),
                    mrp = parcel.readDouble(),
                    ukSize = parcel.readString(),
                    brandSize = parcel.readString(),
                    priceLabel = parcel.readString(),
                    discountPercentage = parcel.readInt(),
                    slashedPrice = parcel.readDouble(),
                    showSlash = parcel.readInt() != 0,
                    cartLineId = parcel.readString(),
                    averageRating = parcel.readDouble(),
                    isStockAvailable = parcel.readInt() != 0,
                    availableQuantity = parcel.readInt(),
                    quantity = parcel.readInt(),
                    availabilityMessage = parcel.readString(),
                    viewType = parcel.readInt(),
                    finalPrice = parcel.readDouble(),
                    lineType = parcel.readString(),
                    itemCode = parcel.readString(),
                    analytics = if(parcel.readInt()== 0) null else Analytics.CREATOR.createFromParcel(parcel),
                    reviewCount = parcel.readInt(),
                    stickerName = parcel.readString(),
                    brand = parcel.readString(),
                    lifeCycle = parcel.readInt(),
                    productCategory = parcel.readString(),
                    productCategoryID = if(parcel.readInt()==0) null else parcel.readInt(),
                    otherArticleList = if(parcel.readInt()==0) null else ArrayList<CartOtherArticleInfo>().apply {
                        // repeat runs once for each article counted in the Parcel, and each pass
                        // lets CartOtherArticleInfo's creator consume one article's fields.
                        repeat(parcel.readInt()) {
                            val otherArticle = CartOtherArticleInfo.CREATOR.createFromParcel(parcel)
                            add(otherArticle)
                        }
                    },
                    isSelected = parcel.readInt() != 0,
                    timeForDeliveryHours = if(parcel.readInt()==0) null else parcel.readInt(),
                    timeForDelivery = parcel.readString(),
                    timeForDeliveryDate = parcel.readString(),
                    timeForDeliveryPreText = parcel.readString(),
                    customerSelection = if(parcel.readInt()==0) null else parcel.readInt()!=0,
                    isProductGreyedOut = if(parcel.readInt()==0) null else parcel.readInt()!=0,
                    showProduct = parcel.readInt()!= 0,
                    offersAppliedList = if(parcel.readInt()== 0) null else ArrayList<OfferData>().apply {
                        repeat(parcel.readInt()) {
                            val offerData = OfferData.CREATOR.createFromParcel(parcel)
                            add(offerData)
                        }
                    },
                    isDecathlon = parcel.readInt()!= 0,
                    sellerDetail =  if(parcel.readInt()== 0) null else SellerDetail.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CartProducts?> {
                return arrayOfNulls(size)
            }
        }
        // For example, ukSize "9" with availableQuantity 4 gives "9 | 4", and a null ukSize gives
        // " | 4".
        fun getSizeAndStock() = (ukSize ?: "") + " | " + availableQuantity
        // Compares the requested quantity with availableQuantity. Quantity 3 with 2 available
        // gives "Out of Stock", while 2 with 2 available gives "In Stock".
        fun getStockPicture(): String {
            return  if (quantity > availableQuantity) {
                "Out of Stock"
            } else {
                "In Stock"
            }
        }
    }

    /**
     * Written as availableQuantity, four strings, finalPrice, stickerName, then a flagged
     * StockNotification. The creator reads these positionally in the same order.
     */
    data class CartOtherArticleInfo(
        var availableQuantity: Int = 0,
        var itemCode: String? = null,
        var itemName: String? = null,
        var ukSize: String? = null,
        var brandSize: String? = null,
        var finalPrice: Double = 0.0,
        var stickerName: String? = null,
        var stockNotification: StockNotification? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(availableQuantity)
            parcel.writeString(itemCode)
            parcel.writeString(itemName)
            parcel.writeString(ukSize)
            parcel.writeString(brandSize)
            parcel.writeDouble(finalPrice)
            parcel.writeString(stickerName)
            parcel.writeInt(if(stockNotification == null) 0 else 1)
            if(stockNotification != null) {
                stockNotification!!.writeToParcel(parcel,flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CartOtherArticleInfo> {
            override fun createFromParcel(parcel: Parcel): CartOtherArticleInfo {
                return CartOtherArticleInfo(parcel.readInt(), parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0 ) null else StockNotification.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CartOtherArticleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * notify defaults to false but may be null, which is why it uses the flagged encoding below.
     */
    data class StockNotification(
        var notify: Boolean? = false,
        var message: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // a null flag is written as a single 0, otherwise 1 followed by the value
            parcel.writeInt(if(notify == null) 0 else 1)
            notify?.let {
                parcel.writeInt(if(it) 1 else 0)
            }
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StockNotification> {
            override fun createFromParcel(parcel: Parcel): StockNotification {
                // Reads the flag first; a second int holding the value is read only when the flag
                // is nonzero.
                return StockNotification(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StockNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * SellerDetail has no defaults, so all three values must be supplied. They are written and
     * read as three strings in declaration order.
     */
    data class SellerDetail(
        val sellerId: String?,
        val sellerImage: String?,
        val sellerName: String?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sellerId)
            parcel.writeString(sellerImage)
            parcel.writeString(sellerName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SellerDetail> {
            override fun createFromParcel(parcel: Parcel): SellerDetail {
                // Reading into locals first keeps the read order explicit and independent of how
                // the constructor arguments are laid out.
                val sellerId = parcel.readString()
                val sellerImage = parcel.readString()
                val sellerName = parcel.readString()
                return SellerDetail(sellerId, sellerImage, sellerName)
            }

            override fun newArray(size: Int): Array<SellerDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each property shares its name with a nested type. Each is written as a presence flag
     * followed, when present, by that type's two strings.
     */
    data class FulfillmentErrors(
        var HOME_DELIVERY: HOME_DELIVERY? = null,
        var PICKUP: PICKUP? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if(HOME_DELIVERY == null) 0 else 1)
            if(HOME_DELIVERY != null) {
                HOME_DELIVERY!!.writeToParcel(parcel,flags)
            }
            parcel.writeInt(if(PICKUP == null) 0 else 1)
            if(PICKUP != null) {
                PICKUP!!.writeToParcel(parcel,flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FulfillmentErrors> {
            override fun createFromParcel(parcel: Parcel): FulfillmentErrors {
                // The types are named as CartItem.HOME_DELIVERY and CartItem.PICKUP. The
                // home-delivery flag and value are read before the pickup ones, matching the write
                // order.
                return FulfillmentErrors(
                    if (parcel.readInt() == 0) null else CartItem.HOME_DELIVERY.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CartItem.PICKUP.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FulfillmentErrors?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Written and read as errorCode then errorMessage; both may be null.
     */
    data class HOME_DELIVERY(
        var errorCode: String? = null,
        var errorMessage: String? = null
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(errorCode)
            parcel.writeString(errorMessage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HOME_DELIVERY> {
            override fun createFromParcel(parcel: Parcel): HOME_DELIVERY {
                return HOME_DELIVERY(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<HOME_DELIVERY?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same two-string layout as HOME_DELIVERY, with errorCode before errorMessage.
     */
    data class PICKUP(
        var errorCode: String? = null,
        var errorMessage: String? = null
    ) : Parcelable  {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(errorCode)
            parcel.writeString(errorMessage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PICKUP> {
            override fun createFromParcel(parcel: Parcel): PICKUP {
                return PICKUP(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PICKUP?> {
                return arrayOfNulls(size)
            }
        }
    }


}

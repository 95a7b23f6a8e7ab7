/*
 * Defines the data behind cart and payment summary screens. CartItem is one list row whose
 * viewType (default 2) and optional orderSummary, sellerHeader and cartLines decide what it
 * carries. Every nested type except ErrorDetails and ErrorDetailItem is Parcelable. Each reads its
 * fields in a secondary constructor in exactly the order its writeToParcel writes them. Nullable
 * values and lists are preceded by an int flag (0 for null, 1 for present); lists then store a
 * count followed by each element, so any change to one side must be mirrored on the other.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

import android.os.Parcel
import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.cart.Analytics

/**
 * CartItem is not Parcelable itself, so only its nested summary, header and product types can be
 * put in a Parcel or Bundle directly.
 */
data class CartItem(
    var viewType:Int = 2,
    var sellerId:String? = null,
    var orderSummary: OrderSummary? = null,
    var sellerHeader:CartSellerHeader? = null,
    var sortPriority:Int = 0,
    var couponCode:String? = null,
    var showExpendProductView:Boolean = false,
    var expendAllProducts:Boolean = false,
    var showExpendHeaderView:Boolean = false,
    var expendOderSummary:Boolean = false,

    var cartLines:ArrayList<CartProducts>? = null
){
    /**
     * Holds monetary totals for one order or seller group as Doubles with 0.0 defaults, so an
     * unset amount and a real zero look the same.
     */
    data class OrderSummary(
        var paymentStatus:String? = null,
        var totalIncludingShipping:Double = 0.0,
        var discountAmount:Double = 0.0,
        var voucherAmount:Double = 0.0,
        var totalShipping:Double = 0.0,
        var orderId:String? = null,
        var orderDate:String? = null,
        var paymentMode:String? = null,
        var estimatedShippingCost:Double = 0.0,
        var saveAmount:Double = 0.0,
        var giftCard:HashMap<String,String>? = null,
        var isFreeShipping:Boolean = false,
        var adapterPosition:Int = 0,
        var quantity:Int = 0,
        var priceInGST: Double = 0.0,
        var totalPrice: Double = 0.0,
        var standardShippingCost: Double = 0.0,
        var additionalWeightCost: Double = 0.0,
        var stdDeliveryCost: Double = 0.0,
        var oldShippingCost: Double = 0.0,
        var oldStandardShippingCost: Double = 0.0,
        ): Parcelable {
        /**
         * Positional arguments follow the constructor's parameter order, and each read consumes
         * the next value in the Parcel, so this list must track writeToParcel field by field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else HashMap<String,String>().apply {
                // Entries are stored as read, including null keys or values
                @Suppress("UNCHECKED_CAST")
                val entries = this as HashMap<String?, String?>
                // The count written before the pairs drives this loop; a count of 0 yields an
                // empty map, which stays distinct from the null produced by a 0 flag.
                repeat(parcel.readInt()) {
                    // The key is read before the value because index arguments are evaluated left
                    // to right, matching the key-then-value order written in writeToParcel.
                    entries[parcel.readString()] = parcel.readString()
                }
            },
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
        )

        /**
         * The write order here defines the Parcel layout that the Parcel constructor above reads
         * back.
         */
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
            // Flag 0 marks a null map, and the reader then skips the size and entries entirely.
            if (giftCard == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                // The size must precede the entries, because the reader uses it as the loop count.
                parcel.writeInt(giftCard!!.size)
                giftCard!!.forEach {item ->
                    parcel.writeString(item.key)
                    parcel.writeString(item.value)
                }
            }
            // Booleans travel as ints, and the reader treats any nonzero value as true.
            parcel.writeInt(if (isFreeShipping) 1 else 0)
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

        /**
         * Returning 0 declares that no file descriptors or other special objects are written.
         */
        override fun describeContents(): Int {
            return 0

        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OrderSummary> {

                override fun createFromParcel(parcel: Parcel): OrderSummary {
                    return OrderSummary(parcel)
                }

                // The array holds nulls only; the framework fills the slots afterwards.
                override fun newArray(size: Int): Array<OrderSummary?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * notify is a nullable Boolean, so null, false and true each need their own encoding in the
     * Parcel.
     */
    data class StockNotification(
        var notify:Boolean? = false,
        var message:String? = null
    ):Parcelable{
        /**
         * Reads a presence flag and then the value. For example, notify = false is written as 1
         * then 0; the flag 1 is not 0, so the second int is read, and 0 != 0 gives false.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null notify writes only the 0 flag, with no second int for the reader to consume.
            if (notify == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (notify == true) 1 else 0)
            }
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0

        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StockNotification> {
                override fun createFromParcel(parcel: Parcel): StockNotification {
                    return StockNotification(parcel)
                }

                override fun newArray(size: Int): Array<StockNotification?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One product line in a seller's cart, including price, stock, delivery and offer details plus
     * optional nested analytics, alternative articles and applied offers.
     */
    data class CartProducts(
        var image:String? = null,
        var itemName:String? = null,
        var modelCode:String? = null,
        var discountAmt:Double = 0.0,
        var mrp:Double = 0.0,
        var ukSize:String? = null,
        var brandSize:String? = null,
        var priceLabel:String? = null,
        val discountPercentage: Int = 0,
        var slashedPrice:Double = 0.0,
        var showSlash:Boolean = false,
        val cartLineId: String? = null,
        val averageRating:Double = 0.0,
        var isStockAvailable:Boolean = false,
        var availableQuantity:Int = 0,
        var quantity:Int = 0,
        var availabilityMessage:String? = null,
        var viewType:Int = 2,
        val finalPrice:Double = 0.0,
        var lineType: String? = null,
        var itemCode: String? = null,
        var analytics: Analytics? = null,
        var reviewCount:Int = 0,
        var stickerName: String? = null,
        var brand: String? = null,
        var lifeCycle:Int = 0,
        var productCategory: String? = null,
        var otherArticleList:ArrayList<CartOtherArticleInfo>?  = null,
        var isSelected:Boolean = false,
        var timeForDeliveryHours: Int? = 0,
        var timeForDelivery: String? = null,
        var timeForDeliveryDate:String? = null,
        var timeForDeliveryPreText:String? = null,
        var customerSelection:Boolean? = false,
        var offersAppliedList:ArrayList<OfferData>? = null,
    ):Parcelable{
        /**
         * Joins the UK size and available stock. For example, ukSize "9" with availableQuantity 3
         * gives "9 | 3", and a null ukSize gives " | 3".
         */
        val sizeAndStock:String get() = "${ukSize?:""} | $availableQuantity"
        /**
         * Compares requested quantity with available stock. For example, quantity 4 against
         * availableQuantity 3 gives "Out of Stock", and 3 against 3 gives "In Stock".
         */
        val stockPicture:String get() = if (quantity > availableQuantity) "Out of Stock" else "In Stock"
        /**
         * Reads the fields in the same order as writeToParcel; a nested Analytics is rebuilt
         * through its own CREATOR, which consumes its fields from the same Parcel position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Analytics.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) ArrayList<CartOtherArticleInfo>().apply {
                // Reads the element count written by writeToParcel, then rebuilds each article in
                // place, so elements come back in their original order.
                repeat(parcel.readInt()){
                    CartOtherArticleInfo.CREATOR.createFromParcel(parcel)?.let { articleInfo -> add(articleInfo) }
                }
            } else null,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() != 0) ArrayList<OfferData>().apply {
                // The offers list follows the same scheme as the articles list: a flag, then a
                // count, then each OfferData's own fields.
                repeat(parcel.readInt()){
                    OfferData.CREATOR.createFromParcel(parcel)?.let { offer -> add(offer) }
                }
            } else null,
            )

        /**
         * The write order must stay identical to the read order in the Parcel constructor.
         */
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
            // Analytics writes its own fields after the flag, so the reader must use
            // Analytics.CREATOR at exactly this position.
            if (analytics == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                analytics!!.writeToParcel(parcel,flags)
            }
            parcel.writeInt(reviewCount)
            parcel.writeString(stickerName)
            parcel.writeString(brand)
            parcel.writeInt(lifeCycle)
            parcel.writeString(productCategory)
            // Writes the list flag, the size, and then each element's fields, with no separators
            // between elements.
            if (otherArticleList == null)parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(otherArticleList!!.size)
                otherArticleList!!.forEach { item ->
                    item.writeToParcel(parcel,flags)
                }
            }
            parcel.writeInt(if(isSelected) 1 else 0)
            // timeForDeliveryHours defaults to 0 but may be null, so it is flagged like the other
            // nullable values.
            if (timeForDeliveryHours == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(timeForDeliveryHours!!)
            }
            parcel.writeString(timeForDelivery)
            parcel.writeString(timeForDeliveryDate)
            parcel.writeString(timeForDeliveryPreText)
            // A tri-state Boolean is written as a flag followed by 1 or 0, matching the nested
            // conditional read in the constructor.
            if (customerSelection == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if(customerSelection==true) 1 else 0)
            }
            // A null list writes only flag 0, and an empty list writes 1 followed by a count of 0.
            if (offersAppliedList == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(offersAppliedList!!.size)
                offersAppliedList!!.forEach { item ->
                    item.writeToParcel(parcel,flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CartProducts> {
                override fun createFromParcel(parcel: Parcel): CartProducts {
                    return CartProducts(parcel)
                }

                override fun newArray(size: Int): Array<CartProducts?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * An alternative article shown for a cart line, holding its code, name, sizes, price and
     * sticker.
     */
    data class CartOtherArticleInfo(
        var itemCode:String? = null,
        var itemName:String? = null,
        var ukSize: String? = null,
        var brandSize: String? = null,
        var finalPrice:Double = 0.0,
        var stickerName:String? = null,
    ):Parcelable{
        /**
         * Reads the five strings and one Double in their declared order, which is also the order
         * writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemCode)
            parcel.writeString(itemName)
            parcel.writeString(ukSize)
            parcel.writeString(brandSize)
            parcel.writeDouble(finalPrice)
            parcel.writeString(stickerName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CartOtherArticleInfo> {
                override fun createFromParcel(parcel: Parcel): CartOtherArticleInfo {
                    return CartOtherArticleInfo(parcel)
                }

                override fun newArray(size: Int): Array<CartOtherArticleInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

    /**
     * The seller header row for a group of cart lines. The two Booleans without defaults must be
     * passed whenever the primary constructor is called.
     */
    data class CartSellerHeader(
        var sellerId:String? = null,
        var sellerName:String? = null,
        var totalAmount:Double = 0.0,
        var adapterPosition:Int = 0,
        var isDecathlon:Boolean,
        var paymentStatus:String? = null,
        var isStockAvailable:Boolean,
        var showEmpDiscount:Boolean? = null
    ):Parcelable{
        /**
         * The final argument restores showEmpDiscount from a flag plus a value, so null survives
         * the round trip.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sellerId)
            parcel.writeString(sellerName)
            parcel.writeDouble(totalAmount)
            parcel.writeInt(adapterPosition)
            parcel.writeInt(if(isDecathlon) 1 else 0)
            parcel.writeString(paymentStatus)
            parcel.writeInt(if(isStockAvailable) 1 else 0)
            // Flag 0 means null, while flag 1 is followed by 1 for true or 0 for false.
            if (showEmpDiscount == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if(showEmpDiscount==true) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CartSellerHeader> {
                override fun createFromParcel(parcel: Parcel): CartSellerHeader {
                    return CartSellerHeader(parcel)
                }

                override fun newArray(size: Int): Array<CartSellerHeader?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * An error payload carrying a message, a code and the affected items. items has no default, so
     * every construction must pass it, even as null.
     */
    data class ErrorDetails(
        val errorMessage:String? = null,
        val errorCode:String? = null,
        val items:ArrayList<ErrorDetailItem>?
    )
    /**
     * Compares the quantity requested for one item with the quantity available.
     */
    data class ErrorDetailItem(
        val availableQuantity:Int = 0,
        val itemId:String? = null,
        val itemName:String? = null,
        val requestedQuantity:Int = 0,
    )

    /**
     * A single applied offer with name, description and expiry, all kept as nullable strings.
     */
    data class OfferData(
        var name:String? = null,
        var description:String? = null,
        var expires:String? = null,
    ):Parcelable{
        /**
         * Reads the three strings in the order they are written: name, description, then expires.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(description)
            parcel.writeString(expires)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OfferData> {
                override fun createFromParcel(parcel: Parcel): OfferData {
                    return OfferData(parcel)
                }

                override fun newArray(size: Int): Array<OfferData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

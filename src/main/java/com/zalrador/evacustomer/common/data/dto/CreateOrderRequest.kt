/*
 * Carries an order request, with its line items and an address list, between Android components as
 * a Parcelable. writeToParcel writes every field in a fixed order, and the Parcel constructor
 * reads them back in that same order, so the two must change together whenever a field is added,
 * removed or moved. Nullable lists are written as a presence flag and a count before their
 * elements. Dates travel as Serializable values. The CREATOR objects are what the platform calls
 * to rebuild instances, and the companion constants hold the string values for order and address
 * types.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * shippingCharge, totalGrossAmount and carrierLeadTime are Int and default to 0, so an unset value
 * reads as zero rather than null. operatingSystem defaults to "Android" only when a caller builds
 * the object directly.
 */
class CreateOrderRequest(
  var orderId: String? = null,
  var orderType: String? = null,
  var carrierId: String? = null,
  var sapCarrierId: String? = null,
  var locationId: String? = null,
  var pickupLocationId: String? = null,
  var shippingCharge: Int = 0,
  var address: ArrayList<OrderAddress>? = null,
  var paiementId: String? = null,
  var saleendtime: String? = null,
  var mobile: String? = null,
  var store: String? = null,
  var storeName: String? = null,
  var totalGrossAmount: Int = 0,
  var salebegintime: String? = null,
  var saleDate: Date? = null,
  var saleTime: Date? = null,
  var myDecathlonId: String? = null,
  var firstName: String? = null,
  var lastName: String? = null,
  var paymentMethod: String? = null,
  var lines: List<OrderLines>? = null,
  var orderDate: String? = null,
  var email: String? = null,
  var appVersion: String? = null,
  var catchmentType: String? = null,
  var operatingSystem: String? = "Android",
  var carrierLeadTime: Int = 0
) : Parcelable {

  /**
   * A single order line, parceled in declaration order by both writeToParcel and the Parcel
   * constructor.
   */
  data class OrderLines(
    var unitPrice: Double = 0.0,
    var itemCode: String? = null,
    var modelCode: String? = null,
    var qty: Int = 0,
    var weight: Double = 0.0,
    var type: String? = null
  ) : Parcelable {

    /**
     * modelCode and weight are not included, so two lines that differ only in those fields print
     * the same.
     */
    override fun toString(): String {
      return "ClassPojo [unitPrice = " + this.unitPrice + ", itemCode = " + this.itemCode + ", qty = " + this.qty + ", type = " + this.type + "]"
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch would assign
     * every later value to the wrong field.
     */
    constructor(parcel: Parcel) : this(
      parcel.readDouble(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readDouble(),
      parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeDouble(unitPrice)
      parcel.writeString(itemCode)
      parcel.writeString(modelCode)
      parcel.writeInt(qty)
      parcel.writeDouble(weight)
      parcel.writeString(type)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<OrderLines> {
        override fun createFromParcel(parcel: Parcel): OrderLines {
          return OrderLines(parcel)
        }

        override fun newArray(size: Int): Array<OrderLines?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Builds a one-line summary from a subset of the fields.
   */
  override fun toString(): String {
    return "ClassPojo [orderId = " + this.orderId + ", address = " + this.address + ", paiementId = " + this.paiementId + ", saleendtime = " + this.saleendtime + ", mobile = " + this.mobile +
      ", store = " + this.store + ", totalGrossAmount = " + this.totalGrossAmount + ", salebegintime = " + this.salebegintime + ", myDecathlonId = " + this.myDecathlonId + ", Feedback = " +
      ", name = " + this.firstName + ", PaymentDone = " + ", paymentMethod = " + this.paymentMethod + ", lines = " + this.lines + ", orderDate = " +
      this.orderDate + ", email = " + this.email + "]"
  }

  // Lists are read as a null marker (0 = null), then the size, then each item.
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt(),
    if (parcel.readInt() == 0) null else {
      // size is the count that writeToParcel wrote; each OrderAddress is then rebuilt in turn from
      // the bytes that follow, through OrderAddress.CREATOR.
      val size = parcel.readInt()
      val list = ArrayList<OrderAddress>(size)
      for (i in 0 until size) {
        list.add(OrderAddress.CREATOR.createFromParcel(parcel))
      }
      list
    },
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt(),
    parcel.readString(),
    parcel.readSerializable() as Date?,
    parcel.readSerializable() as Date?,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else {
      // An empty list round-trips as flag 1 followed by size 0, so it stays distinct from a null
      // list, which is only the flag 0.
      val size = parcel.readInt()
      val list = ArrayList<OrderLines>(size)
      for (i in 0 until size) {
        list.add(OrderLines.CREATOR.createFromParcel(parcel))
      }
      list
    },
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt()
  )

  /**
   * Mirrors the Parcel constructor field by field. For example, a null address writes a single 0,
   * while a two-element list writes 1, then 2, then both addresses.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(orderId)
    parcel.writeString(orderType)
    parcel.writeString(carrierId)
    parcel.writeString(sapCarrierId)
    parcel.writeString(locationId)
    parcel.writeString(pickupLocationId)
    parcel.writeInt(shippingCharge)
    // Copied to a local val so the null check smart-casts; the var property is not smart-cast on
    // its own.
    val address = this.address
    if (address == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(address.size)
      for (orderAddress in address) {
        orderAddress.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(paiementId)
    parcel.writeString(saleendtime)
    parcel.writeString(mobile)
    parcel.writeString(store)
    parcel.writeString(storeName)
    parcel.writeInt(totalGrossAmount)
    parcel.writeString(salebegintime)
    // A null Date is written as null and comes back as null from readSerializable.
    parcel.writeSerializable(saleDate)
    parcel.writeSerializable(saleTime)
    parcel.writeString(myDecathlonId)
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(paymentMethod)
    val lines = this.lines
    if (lines == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(lines.size)
      for (line in lines) {
        line.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(orderDate)
    parcel.writeString(email)
    parcel.writeString(appVersion)
    parcel.writeString(catchmentType)
    // Written like any other string, so a null value set by a caller arrives as null; the
    // "Android" default is not reapplied on read.
    parcel.writeString(operatingSystem)
    parcel.writeInt(carrierLeadTime)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * Values for orderType; the property itself is a plain String, so nothing here limits it to
     * these values.
     */
    const val ORDER_TYPE_CLICK_CONNECT = "CLICK_CONNECT"
    const val ORDER_TYPE_CLICK_COLLECT = "CLICK_COLLECT"
    const val ORDER_TYPE_RESERVE_COLLECT = "RESERVE_COLLECT"
    const val ORDER_TYPE_DELIVERY = "DELIVERY"
    const val ORDER_TYPE_STORE_HOME_DELIVERY = "STORE_HOME_DELIVERY"
    const val ORDER_TYPE_WH_HOME_DELIVERY = "WH_HOME_DELIVERY"
    const val ORDER_TYPE_HUB_HOME_DELIVERY = "HUB_HOME_DELIVERY"
    const val ORDER_TYPE_LOCKER = "LOCKER"

    const val ADDRESS_TYPE_BILLING = "billing"
    const val ADDRESS_TYPE_SHIPPING = "shipping"

    @JvmField
    val CREATOR = object : Parcelable.Creator<CreateOrderRequest> {
      // Delegates to the Parcel constructor, which starts reading at the position where
      // writeToParcel started writing.
      override fun createFromParcel(parcel: Parcel): CreateOrderRequest {
        return CreateOrderRequest(parcel)
      }

      override fun newArray(size: Int): Array<CreateOrderRequest?> {
        return arrayOfNulls(size)
      }
    }
  }

}

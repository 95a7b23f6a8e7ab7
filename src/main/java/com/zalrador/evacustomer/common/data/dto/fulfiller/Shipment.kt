/*
 * Gson shipment record grouping order parts, a numeric postal code, fulfiller fields and delivery
 * services, with a hand-written Parcelable form. writeToParcel and createFromParcel must walk the
 * fields in identical order, because a Parcel carries no field names. Each nested list is encoded
 * as a presence flag (0 for null, 1 otherwise), then a size, then each element through its own
 * parcel methods. This keeps a null list distinct from an empty one.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Shipment(
	@Expose
	@SerializedName("orderPart")
	var orderPart: ArrayList<OrderPart>? = null,
	@Expose
	@SerializedName("postalCode")
	var postalCode: Int = 0,
	@Expose
	@SerializedName("fulfiller")
	var fulfiller: String? = null,
	@Expose
	@SerializedName("fulfillerType")
	var fulfillerType: String? = null,
	@Expose
	@SerializedName("deliveryServices")
	var deliveryServices: ArrayList<DeliveryService>? = null,
	@Expose
	var homeDeliveryHeader: String? = null
) : Parcelable  {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Lists are written as a presence flag, then the size, then each element
		if (orderPart == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(orderPart!!.size)
			orderPart!!.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		parcel.writeInt(postalCode)
		parcel.writeString(fulfiller)
		parcel.writeString(fulfillerType)
		if (deliveryServices == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(deliveryServices!!.size)
			deliveryServices!!.forEach{
				it.writeToParcel(parcel, flags)
			}
		}
		// Written last, after the delivery-service block, so createFromParcel reads it last.
		parcel.writeString(homeDeliveryHeader)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Shipment> {
		override fun createFromParcel(parcel: Parcel): Shipment {
			// A 0 flag yields null without reading a size. An empty list writes 1 then 0 and comes
			// back as an empty list, and two parts write 1, 2, then both parts.
			val orderParts: ArrayList<OrderPart>? = if(parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val list = ArrayList<OrderPart>(size)
				repeat(size) {
					// OrderPart's companion is the CREATOR, so this consumes exactly the string
					// and int that each OrderPart wrote.
					list.add(OrderPart.createFromParcel(parcel))
				}
				list
			}
			val postalCode = parcel.readInt()
			val fulfiller = parcel.readString()
			val fulfillerType = parcel.readString()
			val deliveryService: ArrayList<DeliveryService>? = if(parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val list = ArrayList<DeliveryService>(size)
				repeat(size) {
					// Each element is read with DeliveryService's creator, matching the
					// per-element writeToParcel calls above.
					list.add(DeliveryService.CREATOR.createFromParcel(parcel))
				}
				list
			}
			val homeDeliveryHeader = parcel.readString()
			return Shipment(orderParts, postalCode, fulfiller, fulfillerType, deliveryService, homeDeliveryHeader)
		}

		override fun newArray(size: Int): Array<Shipment?> {
			return arrayOfNulls(size)
		}
	}
}

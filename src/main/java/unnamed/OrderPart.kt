/*
 * Describes one item line in an order, with quantity, names, image, size, price, stock and brand,
 * decoded from JSON and passed between components as a Parcelable. Fields are written and read by
 * position in declaration order. The nullable unitPrice and availableQty each carry a 0/1 flag,
 * while strings use Parcel's built-in null support.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderPart(
    @SerializedName("itemId")
    @Expose
    val itemId: String?,
    @SerializedName("qty")
    @Expose
    val qty: Int,
    @SerializedName("itemName")
    @Expose
    val itemName: String?,
    @SerializedName("itemImage")
    @Expose
    val itemImage: String?,
    @SerializedName("itemSize")
    @Expose
    val itemSize: String?,
    @SerializedName("unitPrice")
    @Expose
    val unitPrice: Double?,
    @SerializedName("availableQty")
    @Expose
    val availableQty: Int?,
    @SerializedName("brand")
    @Expose
    val brand: String?
) :Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeInt(qty)
        parcel.writeString(itemName)
        parcel.writeString(itemImage)
        parcel.writeString(itemSize)
        // A price of 12.5 writes 1 then 12.5; null writes only 0, so the reader must not call
        // readDouble.
        unitPrice.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        availableQty.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(brand)
    }

    companion object CREATOR : Parcelable.Creator<OrderPart> {
        override fun createFromParcel(parcel: Parcel): OrderPart {
            // These positional arguments must follow writeToParcel's order: itemId, qty, itemName,
            // itemImage, itemSize, unitPrice, availableQty, brand.
            return OrderPart(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) return@let null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) return@let null else parcel.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderPart?> {
            return arrayOfNulls(size)
        }
    }
}

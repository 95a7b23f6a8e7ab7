/*
 * Wraps the result of a fulfillment-options call (a status, optional error details, an expiry
 * string and the options themselves) and makes it Parcelable. Nullable non-string fields carry a
 * 0/1 presence flag ahead of their data. Nested objects delegate to their own parcel code, and
 * reading follows the identical field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FulfillmentOptionsResponse(
    @SerializedName("status")
    @Expose
    val status: Boolean?,
    @SerializedName("errorDetails")
    @Expose
    val errorDetails: ErrorDetails?,
    @SerializedName("expireAt")
    @Expose
    val expireAt: String?,
    @SerializedName("fulfillmentOptions")
    @Expose
    val fulfillmentOptions: FulfillmentOptions?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        status.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {parcel.writeInt(1)
                // A Boolean takes two ints: null writes 0, true writes 1 then 1, and false writes
                // 1 then 0.
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        errorDetails.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(expireAt)
        fulfillmentOptions.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): FulfillmentOptionsResponse {
            return FulfillmentOptionsResponse(
                status = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                errorDetails = parcel.readInt().let { if (it == 0) null else ErrorDetails.CREATOR.createFromParcel(parcel) },
                expireAt = parcel.readString(),
                fulfillmentOptions = parcel.readInt().let { if (it == 0) null else FulfillmentOptions.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<FulfillmentOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an error code and message and parcels them as two strings, code first, which
 * ErrorDetailsCreator reads back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ErrorDetails(private val errorCode: String, val errorMessage: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ErrorDetailsCreator : Parcelable.Creator<ErrorDetails> {
        override fun createFromParcel(parcel: Parcel): ErrorDetails {
            // Both properties are non-null types, so a null string in the parcel makes !! throw
            // NullPointerException instead of building the object.
            return ErrorDetails(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ErrorDetails?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorDetails> = ErrorDetailsCreator()
    }
}

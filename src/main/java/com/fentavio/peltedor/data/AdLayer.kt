/*
 * Holds an ad slot's position and size as a story component that can be parcelled or serialized.
 * Parcelling carries only the four geometry floats, and CREATOR reads them back in the same order,
 * so an unparcelled copy starts with adView null.
 */
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import com.fentavio.peltedor.ad.PeltedorAdView
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.data.PeltedorAdLayer")
internal data class AdLayer(
    val x: Float,
    val y: Float,
    val w: Float,
    val h: Float
) : StoryComponent2(), Parcelable {
    // Not written to the parcel; serialized through a contextual serializer
    @Contextual
    var adView: PeltedorAdView? = null

    /**
     * adView is declared in the class body, so it is left out of this text and of the data class's
     * equals, hashCode and copy.
     */
    override fun toString(): String = "PeltedorAdLayer(x=$x, y=$y, w=$w, h=$h)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
        out.writeFloat(w)
        out.writeFloat(h)
    }

    companion object CREATOR : Parcelable.Creator<AdLayer> {
        /**
         * Reads x, y, w, h in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): AdLayer = AdLayer(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<out AdLayer?>? = arrayOfNulls(size)
    }
}

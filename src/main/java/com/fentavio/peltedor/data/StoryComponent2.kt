/*
 * Base component whose progress and delay are null unless a subclass overrides them, parcelled as
 * a single marker int.
 */
package com.fentavio.peltedor.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
open class StoryComponent2: Parcelable {

    open fun getProgress(): Float? {
        return null
    }

    open fun getDelay(): Float? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR reads this marker, discards it and returns a plain base instance, so no subclass
     * state travels this way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryComponent2> {
            override fun createFromParcel(parcel: Parcel): StoryComponent2 {
                parcel.readInt()
                return StoryComponent2()
            }

            override fun newArray(size: Int): Array<StoryComponent2?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// Stand-in for the stories SDK's layer base class (the SDK is renamed to com.fentavio.peltedor, so
// no served artifact can satisfy it): every layer is Parcelable and writes its own fields.
package com.fentavio.peltedor.data

import android.os.Parcelable

abstract class StoryBase : Parcelable {
    override fun describeContents(): Int = 0
}

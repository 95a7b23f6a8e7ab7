// Stand-in for the stories SDK's ad template (shrunk name `data.a_2` in the maker's code; the SDK is
// renamed to com.fentavio.peltedor, so no served artifact can satisfy it): the layers an ad story is
// built from. Each entry's copyLayer() gives a fresh copy of its layer item (through a parcel), so filling
// one ad's layers leaves the template as it was.
package com.fentavio.peltedor.data

import android.os.Parcel

internal class AdTemplate(val layers: List<Entry?>?) {
    class Entry(private val layer: PeltedorLayerItem) {
        fun copyLayer(): PeltedorLayerItem {
            val parcel = Parcel.obtain()
            try {
                layer.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                return PeltedorLayerItem.CREATOR.createFromParcel(parcel)
            } finally {
                parcel.recycle()
            }
        }
    }
}

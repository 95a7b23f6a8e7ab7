package com.zalrador.evacustomer.common.data.dto.wcms

import android.os.Parcel
import android.os.Parcelable
import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import java.util.ArrayList
import java.util.WeakHashMap

@ContentfulEntryModel("page")
class HomePageResponse {
    @ContentfulEntryModel("floor")
    abstract class Floor {
        @ContentfulField
        var name: String? = null
        abstract val type: Int
    }

    @ContentfulEntryModel("categoryCarousel")
    data class CategoryCarousel(
        @ContentfulField var floorHeading: String? = null,
        @ContentfulField var categoryCarouselImageCards: ArrayList<ImageCard>? = null,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {

        /**
         * The view type is fixed per floor subclass, so every CategoryCarousel reports 24 and each
         * subclass needs its own distinct value.
         */
        override val type: Int
            get() = 24
    }

    @ContentfulEntryModel("categoryDescription")
    data class CategoryDescription(
        @ContentfulField val description: String?,
        @ContentfulField val title: String = "",
        @ContentfulField val richText: List<String>? = null,
        @ContentfulField val shouldChangFont: Boolean = false,
        val tableDta: ArrayList<TableRowUiData>? = null
    ) : Floor() {

        override val type: Int
            get() = 275

    }

    @ContentfulEntryModel("categoryList")
    data class CategoryList(
        @ContentfulField var name: String? = null,
        @ContentfulField var title: String? = null,
        @ContentfulField var imageMediaUrl: String? = null,
        @ContentfulField val categoryListing: ArrayList<CategoryListing>? = null,
        @ContentfulSystemField var id: String? = null,
        var isExpanded: Boolean = false
    ) {

        @ContentfulEntryModel("textAndLink")
        data class CategoryListing(
            @ContentfulField var text: String? = null,
            @ContentfulField var pageTypeApp: String? = null,
            @ContentfulField var idDataApp: String? = null,
            @ContentfulField var display: String? = null,
            @ContentfulSystemField var id: String? = null
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CategoryListing> = object : Parcelable.Creator<CategoryListing> {
                    override fun createFromParcel(parcel: Parcel): CategoryListing {
                        // Reads five strings in the same order writeToParcel wrote them; a null
                        // written by writeString comes back as null.
                        return CategoryListing(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<CategoryListing?> {
                        // Slots start null and are filled by the framework, hence the nullable
                        // element type.
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Fields are written in constructor order: text, pageTypeApp, idDataApp, display,
                // id. createFromParcel reads them back positionally, so both lists must change
                // together.
                parcel.writeString(text)
                parcel.writeString(pageTypeApp)
                parcel.writeString(idDataApp)
                parcel.writeString(display)
                parcel.writeString(id)
            }

            override fun describeContents(): Int {
                return 0
            }
        }

    }

}

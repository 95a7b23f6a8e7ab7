package com.zalrador.evacustomer.common.data.dto.wcms

import androidx.compose.ui.graphics.Color
import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import java.util.WeakHashMap

@ContentfulEntryModel("page")
class HomePageResponse {
    @ContentfulField
    val floor: ArrayList<Floor> = ArrayList()

    @ContentfulEntryModel("floor")
    abstract class Floor {
        @ContentfulField
        var name: String? = null
        abstract fun getType(): Int
    }

    @ContentfulEntryModel("storily")
    data class PeltedorFloor(
            @ContentfulField("name")
            var floorName: String? = null,
            @ContentfulField("floorHeading")
            var heading: String? = null,
            val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap(),
            var isLoading: Boolean = true
    ) : Floor() {

        /**
         * Each floor subclass returns a distinct constant from getType, so a new subclass needs a
         * value no other floor uses.
         */
        override fun getType(): Int = 85
    }

    interface SubFloor {
        fun getViewType(): Int
    }

    @ContentfulEntryModel("table")
    data class Table(
            @ContentfulField
            val tableCardData: ArrayList<TableCards>?
    ) : Floor() {
        override fun getType(): Int = 273
    }

    @ContentfulEntryModel("tableCards")
    data class TableCards(
        @ContentfulField
        val tableHead: String?,
        @ContentfulField
        val tableData: ArrayList<Description>?
    ) : SubFloor {
        override fun getViewType(): Int = 2
    }

    /**
     * Defaults give an empty cell in opaque grey.
     */
    data class TableUiData(val color: Color = Color(0xFF505050), val text: String = "")
    data class TableRowUiData(val type: ContentType, val data: List<TableUiData>)
    data class TableUiView(val viewType: Int, val tableData: List<TableRowUiData>) : Floor() {
        /**
         * Unlike the other floors, the type comes from the constructor, so it can collide with the
         * fixed floor types.
         */
        override fun getType() = viewType
    }
}

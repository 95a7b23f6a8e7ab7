// Stand-in for androidx.slice's GridRowBuilder (androidx.slice:slice-builders, not served here).
package androidx.slice.builders

import androidx.core.graphics.drawable.IconCompat

class GridRowBuilder {
    val cells = ArrayList<CellBuilder>()
    var primaryAction: SliceAction? = null
        private set

    fun addCell(cell: CellBuilder) = apply { cells.add(cell) }

    fun setPrimaryAction(action: SliceAction) = apply { primaryAction = action }

    class CellBuilder {
        val texts = ArrayList<CharSequence>()
        var image: IconCompat? = null
            private set
        var imageMode = 0
            private set

        fun addText(text: CharSequence) = apply { texts.add(text) }

        fun addImage(image: IconCompat, imageMode: Int) = apply {
            this.image = image
            this.imageMode = imageMode
        }
    }
}

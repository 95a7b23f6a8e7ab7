// Stand-in for androidx.slice's ListBuilder (androidx.slice:slice-builders, not served here):
// collects a header and rows into a Slice.
package androidx.slice.builders

import android.content.Context
import android.net.Uri
import androidx.slice.Slice

class ListBuilder(context: Context, private val uri: Uri, val ttl: Long) {
    private val items = ArrayList<Any>()

    fun setHeader(builder: HeaderBuilder) = apply { items.add(0, builder) }

    fun addRow(builder: RowBuilder) = apply { items.add(builder) }

    fun addGridRow(builder: GridRowBuilder) = apply { items.add(builder) }

    /**
     * Unlike androidx, whose build encodes rows as slice items, this stub stores the builder
     * objects themselves, header first.
     */
    fun build() = Slice(uri, items.toList())

    class HeaderBuilder {
        var title: CharSequence? = null
            private set

        fun setTitle(title: CharSequence) = apply { this.title = title }
    }

    class RowBuilder {
        var title: CharSequence? = null
            private set
        var primaryAction: SliceAction? = null
            private set

        fun setTitle(title: CharSequence) = apply { this.title = title }

        fun setPrimaryAction(action: SliceAction) = apply { primaryAction = action }
    }
}

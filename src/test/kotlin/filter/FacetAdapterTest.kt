package filter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A frequent-filter row's facet counts as selected while any of its values is on, so the results stop offering it. */
@RunWith(RobolectricTestRunner::class)
class FacetAdapterTest {

    @Test
    fun aFacetIsSelectedWhileAnyOfItsValuesIsOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FacetAdapter.FilterValueClickListener::class.java)) { _, _, _ -> null }
            as FacetAdapter.FilterValueClickListener
        val adapter = FacetAdapter(context, listener)
        val brand = FacetName("Brand", "brand", searchable = false, order = 0)
        adapter.updateFacets(brand to arrayListOf(FacetValue("Btwin", 3), FacetValue("Rockrider", 2)), 0)
        val row = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        fun tap(position: Int): Boolean {
            val holder = adapter.createViewHolder(row, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.performClick()
            return brand.isSelected
        }

        assertEquals(listOf(true, true, true, false), listOf(tap(0), tap(1), tap(0), tap(1)))
    }
}

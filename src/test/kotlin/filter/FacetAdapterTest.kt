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
        val row = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        fun taps(facet: FacetName, vararg positions: Int): List<Boolean> {
            val adapter = FacetAdapter(context, listener)
            adapter.updateFacets(facet to arrayListOf(FacetValue("4", 4), FacetValue("3", 3), FacetValue("2", 2)), 0)
            return positions.map { position ->
                val holder = adapter.createViewHolder(row, adapter.getItemViewType(position))
                adapter.bindViewHolder(holder, position)
                holder.itemView.performClick()
                facet.isSelected
            }
        }

        assertEquals(listOf(true, true, true, false), taps(FacetName("brand", "Brand", searchable = false, order = 0), 0, 1, 0, 1))
        // A rating range: the third value turns on the two before it, and turning off the first turns off the rest.
        assertEquals(listOf(true, false), taps(FacetName("ratingRoundOff", "Rating", searchable = false, order = 0), 2, 0))
        // The rows that the range rule turned on are redrawn with the clicked one.
        val adapter = FacetAdapter(context, listener)
        adapter.updateFacets(FacetName("ratingRoundOff", "Rating", searchable = false, order = 0) to arrayListOf(FacetValue("4", 4), FacetValue("3", 3), FacetValue("2", 2)), 0)
        val redrawn = mutableSetOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { redrawn += positionStart until positionStart + itemCount }
        })
        adapter.createViewHolder(row, adapter.getItemViewType(2)).also { adapter.bindViewHolder(it, 2) }.itemView.performClick()
        assertEquals(setOf(0, 1, 2), redrawn)
    }
}

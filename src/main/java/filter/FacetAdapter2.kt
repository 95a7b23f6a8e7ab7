package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleListBinding
import com.zalrador.evacustomer.common.data.dto.FacetName

class FacetAdapter2(private val context: Context, val onFilterValueClickListener: FacetAdapter.FilterValueClickListener) :
    RecyclerView.h_2<FacetAdapter2.FacetViewHolder>() {

    /**
     * Row order follows this map's iteration order. setValues stores a LinkedHashMap here, so rows
     * keep the caller's insertion order.
     */
    private var values: HashMap<FacetName, Collection<Any?>> = HashMap()
    /**
     * This is -1 until setValues runs, and each row's value adapter gets it unchanged.
     */
    private var selectedIndex = -1
    /**
     * A character count of the longest name. It only grows, so a later set of shorter names keeps
     * the earlier maximum.
     */
    private var maxNameWidth = 0

    override fun q(): Int {
        return values.size
    }

    override fun K(parent: ViewGroup, viewType: Int): FacetViewHolder {
        val binding = TitleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FacetViewHolder(binding, context)
    }

    override fun I(holder: FacetViewHolder, position: Int) {
        if (!values.toList()[position].second.isNullOrEmpty()) {
            holder.binding.titleView.text = values.toList()[position].first.modifiedName
            holder.valueAdapter.updateFacets(values.toList()[position], selectedIndex)
            holder.binding.titleView.setWidth(maxNameWidth)
        }
    }

    inner class FacetViewHolder(val binding: TitleListBinding, private val context: Context) :
        RecyclerView.d0_2(binding.root) {

        /**
         * Each holder creates its value adapter once and reuses it every time the row is bound
         * again.
         */
        var valueAdapter = FacetAdapter(context, onFilterValueClickListener)
            private set

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter = valueAdapter
        }
    }

    fun setValues(values: LinkedHashMap<FacetName, Collection<Any?>>, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        this.values.clear()
        this.values = values

        for (key in values.keys) {
            if (key.modifiedName.length > maxNameWidth) {
                maxNameWidth = key.modifiedName.length
            }
        }

        w()
    }
}

/*
 * Shows one row per facet name, each row nesting a horizontal FacetAdapter of that facet's values.
 * setValues copies the given map into a LinkedHashMap so rows keep the caller's order, stores the
 * selected index handed to every nested adapter, and refreshes the whole list.
 */
package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleListBinding
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue

class FacetAdapter2(private val context: Context, val onFilterValueClickListener: FacetAdapter.FilterValueClickListener) :
    RecyclerView.Adapter<FacetAdapter2.FacetViewHolder>() {

    private var values: HashMap<FacetName, ArrayList<FacetValue>> = HashMap()
    private var selectedIndex = -1
    private var maxNameWidth = 0

    override fun getItemCount(): Int {
        return values.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetViewHolder {
        val binding = TitleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FacetViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: FacetViewHolder, position: Int) {
        // Rows whose value list is null or empty skip binding entirely.
        if (!values.toList()[position].second.isNullOrEmpty()) {
            holder.binding.titleView.text = values.toList()[position].first.modifiedName
            holder.valueAdapter.updateFacets(values.toList()[position], selectedIndex)
            // Every title gets the longest name length in ems, so titles line up; names of 4 and 9
            // characters both get 9.
            holder.binding.titleView.setEms(maxNameWidth)
        }
    }

    inner class FacetViewHolder(val binding: TitleListBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns its own value adapter, but all of them report clicks to the one
         * listener given to this adapter.
         */
        var valueAdapter = FacetAdapter(context, onFilterValueClickListener)
            private set

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter = valueAdapter
        }
    }

    fun setValues(values: LinkedHashMap<FacetName, ArrayList<FacetValue>>, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        this.values.clear()
        this.values = LinkedHashMap(values)

        for (key in values.keys) {
            // maxNameWidth is not reset here, so after 12-character names a later set of
            // 5-character names still yields 12.
            if (key.modifiedName.length > maxNameWidth) {
                maxNameWidth = key.modifiedName.length
            }
        }

        notifyDataSetChanged()
    }
}

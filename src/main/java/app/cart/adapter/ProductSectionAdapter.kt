/*
 * Shows a single section row that hosts a nested vertical list of cart products. afterPropSet
 * replaces the stored products, and each bind of the row builds a fresh CartProductAdapter over
 * them, which takes its own copy. The shown code makes no notify call, so a new list appears only
 * when the row is bound again.
 */
package app.cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.ui.binding.ScanCartSectionBinding as ListScreenBinding3
import com.zalrador.evacustomer.common.data.dto.cart.CartItem

class ProductSectionAdapter(
    private val context: Context,
    private val listener: CartCallbacks?,
    private val glideRequests: GlideRequests,
) : RecyclerView.Adapter<ProductSectionAdapter.ProductSectionHolder>() {

    private val items = ArrayList<CartItem.CartProducts>()
    private val screenWidth: Int = AppUtils.getDensity(context).toInt()
    private val imageHeight: Int = (90 + 6) * screenWidth
    private val imageWidth: Int = (90 + 6) * screenWidth

    /**
     * A null list leaves the section empty rather than failing.
     */
    fun afterPropSet(profileItems: List<CartItem.CartProducts>?) {
        items.clear()
        if (profileItems != null) items.addAll(profileItems)
    }

    override fun onBindViewHolder(holder: ProductSectionHolder, position: Int) {
        val binding = holder.binding

        binding.emptyText.text = context.getText(R.string.no_products_in_mf_orders)
        binding.title.label.text = context.getString(R.string.amount_to_pay)
        binding.columnOne.label.text = context.getString(R.string.delivery_status)
        binding.layoutInf0.visibility = View.VISIBLE

        //*******************************
        // Configurations
        //*******************************
        val recyclerView = binding.listView
        recyclerView.setHasFixedSize(true)
        // Keeps up to ten off-screen product rows cached for reuse.
        recyclerView.setItemViewCacheSize(10)
        // Set only once, so a rebind keeps the existing layout manager.
        if (recyclerView.layoutManager == null)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)


        // A new adapter on each bind, so the list shows items as they are at this moment.
        recyclerView.adapter = CartProductAdapter(
            recyclerView.context,
            listener,
            glideRequests,
            items
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSectionHolder {
        val binding = ListScreenBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductSectionHolder(binding)
    }

    // A single section row hosts the whole product list
    override fun getItemCount(): Int {
        return 1
    }

    class ProductSectionHolder(val binding: ListScreenBinding3) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Supplies one row with no data, inflated from the order_placeholder layout. getItemCount is fixed
 * at 1 and binding does nothing, so the row looks the same every time it is shown.
 */
package app.cart.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds

class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {
    inner class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        return PlaceholderViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.order_placeholder, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {

    }

    override fun getItemCount(): Int = 1
}

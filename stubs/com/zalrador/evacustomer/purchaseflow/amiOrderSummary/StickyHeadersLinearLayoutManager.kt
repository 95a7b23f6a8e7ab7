// Stand-in for the sticky-headers layout manager library's linear layout manager (renamed into the
// order summary's package, so no served artifact fits; no registry serves the library), plain: the
// adapter's rows are laid out as a vertical list, headers scroll with it and do not stick.
package com.zalrador.evacustomer.purchaseflow.amiOrderSummary

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeadersLinearLayoutManager<T>(context: Context?) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : OrderSummaryCallback

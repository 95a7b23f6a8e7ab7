package app.productcards

import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.Composable

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter

import g1.u1_2

import h0.e_2

import o2.i_2
import o2.y_2

import x.h_2

/**
 * Draws one menu entry per filter, in list order.
 */
class FilterMenuContent(
    private val filters: ArrayList<PhFilter>,
    val onFilterSelected: (PhFilter) -> Unit
) {
    @Composable
    fun drawFilterMenu(dropdownMenu: h_2) {
        // An empty list draws no entries at all.
        for (filter in filters) {
            // Each entry captures its own filter, so a click reports the filter that was tapped.
            e_2.a(onClick = { onFilterSelected(filter) }) {
                // A null title is shown as the text "null", because toString is called on it.
                h0.u1_2.b(
                    filter.title.toString(),
                    modifier = u_2.j(androidx.compose.ui.e_2.a_5, i_2.f(8), i_2.f(4)),
                    color = u1_2.b.a(),
                    fontSize = y_2.f(16)
                )
            }
        }
    }
}

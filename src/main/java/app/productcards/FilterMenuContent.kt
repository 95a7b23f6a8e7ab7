package app.productcards

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composable

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter

import androidx.compose.ui.graphics.Color

import h0.e_2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import androidx.compose.foundation.layout.ColumnScope

/**
 * Draws one menu entry per filter, in list order.
 */
class FilterMenuContent(
    private val filters: ArrayList<PhFilter>,
    val onFilterSelected: (PhFilter) -> Unit
) {
    @Composable
    fun drawFilterMenu(dropdownMenu: ColumnScope) {
        // An empty list draws no entries at all.
        for (filter in filters) {
            // Each entry captures its own filter, so a click reports the filter that was tapped.
            e_2.a(onClick = { onFilterSelected(filter) }) {
                // A null title is shown as the text "null", because toString is called on it.
                h0.u1_2.b(
                    filter.title.toString(),
                    modifier = PaddingKt.j(androidx.compose.ui.Modifier.Companion, Dp.f(8), Dp.f(4)),
                    color = Color.b.a(),
                    fontSize = TextUnitKt.f(16)
                )
            }
        }
    }
}

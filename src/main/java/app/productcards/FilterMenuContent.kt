/*
 * Renders one dropdown menu item for each filter, in list order, and passes the tapped filter to
 * the selection callback. An empty list renders no items. Each item shows the filter's title as
 * black 16sp text with 8dp horizontal and 4dp vertical padding.
 */
package app.productcards

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhFilter

import androidx.compose.ui.graphics.Color

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.ui.Modifier

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.foundation.layout.ColumnScope

class FilterMenuContent(
    private val filters: ArrayList<PhFilter>,
    val onFilterSelected: (PhFilter) -> Unit
) {
    @Composable
    fun drawFilterMenu(dropdownMenu: ColumnScope) {
        for (filter in filters) {
            // Each click lambda captures its own loop filter, so a tap on the second item reports
            // the second filter rather than the last one.
            DropdownMenuItem(onClick = { onFilterSelected(filter) }) {
                Text(
                    filter.title.toString(),
                    modifier = Modifier.padding(8.dp, 4.dp),
                    color = Color.Black,
                    fontSize = 16.sp
                )
            }
        }
    }
}

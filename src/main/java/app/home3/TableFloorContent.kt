package app.home3

import androidx.compose.runtime.Composable
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * Renders only the table data of a TableUiView floor; other Floor subtypes throw at the cast.
 */
class TableFloorContent(private val floor: HomePageResponse.Floor) : FloorContent {
    @Composable
    override fun renderContent() {
        TableView((floor as HomePageResponse.TableUiView).tableData)
    }
}

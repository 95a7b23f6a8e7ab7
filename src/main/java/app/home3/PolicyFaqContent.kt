package app.home3

import androidx.compose.runtime.Composable
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * Renders the policy FAQ floor with a retry action bound to this item's position; a non-PolicyFaqs
 * floor throws at the cast.
 */
class PolicyFaqContent(
    private val floor: HomePageResponse.Floor,
    private val adapter: HomePageAdapter,
    private val position: Int
) : FloorContent {
    @Composable
    override fun renderContent() {
        PolicyFaqsView(
            floor = floor as HomePageResponse.PolicyFaqs,
            listener = PolicyFaqRetryAction(adapter = adapter, position = position)
        )
    }
}

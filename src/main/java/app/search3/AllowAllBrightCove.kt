/*
 * A predicate on BrightCove responses that accepts every response, so a filter using it keeps them
 * all.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse

private object AllowAllBrightCove : (BrightCoveResponse) -> Boolean {
    override fun invoke(response: BrightCoveResponse): Boolean = true
}

/*
 * Predicate over BrightCoveResponse that accepts every response, so filtering with it keeps all
 * items.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse

internal object AlwaysTrueFilter : (BrightCoveResponse) -> Boolean {
    override fun invoke(response: BrightCoveResponse): Boolean = true
}

/*
 * Predicate on a BrightCoveResponse that accepts every response by always returning true.
 */
package app.home2

import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse

object AlwaysTrueMapper : (BrightCoveResponse) -> Boolean {
    override fun invoke(response: BrightCoveResponse): Boolean = true
}

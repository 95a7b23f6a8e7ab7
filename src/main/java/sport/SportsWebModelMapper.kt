/*
 * Wraps parseSportsWebModel as a function object, so a Contentful CDAArray result can be mapped to
 * a SportsWebModel inside an Rx chain.
 */
package sport

import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.common.data.dto.wcms.SportsWebModel
import app.home2.parseSportsWebModel

object SportsWebModelMapper : (CDAArray) -> SportsWebModel {
    private fun toSportsWebModel(entries: CDAArray): SportsWebModel {
        return parseSportsWebModel(entries)
    }

    override fun invoke(entries: CDAArray): SportsWebModel {
        return toSportsWebModel(entries)
    }
}

package sport

import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.common.data.dto.wcms.SportsWebModel
import app.home2.parseSportsWebModel

/**
 * Maps the Contentful customHeader entries to the sports web model.
 */
object SportsWebModelMapper : (CDAArray) -> SportsWebModel {
    private fun toSportsWebModel(it: CDAArray): SportsWebModel {
        return parseSportsWebModel(it)
    }

    override fun invoke(o: CDAArray): SportsWebModel {
        return toSportsWebModel(o)
    }
}

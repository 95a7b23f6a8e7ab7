/*
 * Maps a PersoRecoResponse to a pair of a string and a nullable string by handing it entirely to
 * buildModelCodePair.
 */
package app.search3

import app.home2.buildModelCodePair
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse

private object PersoRecoPairMapper : (PersoRecoResponse) -> Pair<String, String?> {
    override fun invoke(response: PersoRecoResponse): Pair<String, String?> {
        return buildModelCodePair(response)
    }
}

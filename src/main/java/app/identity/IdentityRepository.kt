/*
 * Fulfils IdentityService2 by forwarding each call unchanged to the injected IdentityService and
 * returning its possibly null response; both methods suspend, so they must be called from a
 * coroutine.
 */
package app.identity

import com.torrodex.login.data.model.IdentityPatchModel
import com.torrodex.login.data.model.IdentityResponse
import com.torrodex.login.data.service.IdentityService

class IdentityRepository(
    private val service: IdentityService
) : IdentityService2 {

    override suspend fun getIdentity(): IdentityResponse? {
        return service.getIdentity()
    }

    override suspend fun updateIdentity(model: IdentityPatchModel): IdentityResponse? {
        return service.updateIdentity(model)
    }
}

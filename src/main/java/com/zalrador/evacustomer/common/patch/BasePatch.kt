/*
 * Base class for version patches: PatchManager sets the repository, checks isEnabled, and then
 * subscribes to apply to get Patch results.
 */
package com.zalrador.evacustomer.common.patch

import app.checkout.PatchRepository
import io.reactivex.Observable

abstract class BasePatch {
    var repository : PatchRepository? = null

    fun setPatchRepository(patchRepository : PatchRepository) {
        this.repository = patchRepository
    }

    abstract fun isEnabled() : Boolean

    abstract fun apply() : Observable<Patch>

}

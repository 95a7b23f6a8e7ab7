/*
 * Patch for version 56: always enabled, and apply completes without emitting any Patch.
 */
package com.zalrador.evacustomer.common.patch

import io.reactivex.Observable

class PatchV56 : BasePatch() {

    override fun apply(): Observable<Patch> {
        repository
        return Observable.empty()
    }

    override fun isEnabled(): Boolean {
        return true
    }
}

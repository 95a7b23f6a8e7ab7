/*
 * Patch for version 48: always enabled, and apply completes without emitting any Patch.
 */
package com.zalrador.evacustomer.common.patch

import io.reactivex.Observable

class PatchV48 : BasePatch() {

    override fun apply(): Observable<Patch> {
        repository
        return Observable.empty()
    }

    override fun isEnabled(): Boolean {
        return true
    }
}

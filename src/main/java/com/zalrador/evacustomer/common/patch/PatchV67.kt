package com.zalrador.evacustomer.common.patch

import io.reactivex.Observable

// Patch for versionCode : 67
class PatchV67 : BasePatch() {

    /**
     * Completes without emitting any item.
     */
    override fun apply(): Observable<Patch> {
        repository
        return Observable.empty()
    }

    override fun isEnabled(): Boolean {
        return true
    }
}

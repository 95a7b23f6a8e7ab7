package com.zalrador.evacustomer.common.patch

import io.reactivex.Observable

// Patch for versionCode : 112
class PatchV112 : BasePatch() {

    /**
     * Looked up by name for version 112.
     */
    override fun apply(): Observable<Patch> {
        repository
        // Completes without emitting any item.
        return Observable.empty()
    }

    override fun isEnabled(): Boolean {
        return true
    }
}

package com.zalrador.evacustomer.common.patch

import io.reactivex.Observable

// Patch for versionCode : 112
class PatchV112 : BasePatch() {

    /**
     * Looked up by name for version 112.
     */
    override fun apply(): Observable<Patch> {
        repository
        // Emits null as its single item; PatchManager expects a Patch here.
        return Observable.just(null)
    }

    override fun isEnabled(): Boolean {
        return true
    }
}

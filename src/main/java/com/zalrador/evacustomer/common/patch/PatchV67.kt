package com.zalrador.evacustomer.common.patch

import io.reactivex.Observable

// Patch for versionCode : 67
class PatchV67 : BasePatch() {

    /**
     * Emits null as its single item.
     */
    override fun apply(): Observable<Patch> {
        repository
        return Observable.just(null)
    }

    override fun isEnabled(): Boolean {
        return true
    }
}

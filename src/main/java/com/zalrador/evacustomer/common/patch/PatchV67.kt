package com.zalrador.evacustomer.common.patch

import gx.Observable2

// Patch for versionCode : 67
class PatchV67 : BasePatch() {

    /**
     * Emits null as its single item.
     */
    override fun apply(): Observable2 {
        repository
        return Observable2.just(null)
    }

    override fun isEnabled(): Boolean {
        return true
    }
}

package com.zalrador.evacustomer.common.patch

import gx.Observable2

// Patch for versionCode : 112
class PatchV112 : BasePatch() {

    /**
     * Looked up by name for version 112.
     */
    override fun apply(): Observable2 {
        repository
        // Emits null as its single item; PatchManager expects a Patch here.
        return Observable2.just(null)
    }

    override fun isEnabled(): Boolean {
        return true
    }
}

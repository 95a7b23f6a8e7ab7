package com.zalrador.evacustomer.common.patch

import gx.Observable2

class PatchV56 : BasePatch() {

    /**
     * Looked up by name for version 56.
     */
    override fun apply(): Observable2 {
        repository
        return Observable2.just(null)
    }

    override fun isEnabled(): Boolean {
        return true
    }
}

package com.zalrador.evacustomer.common.patch

import gx.Observable2

class PatchV74 : BasePatch() {

    /**
     * Looked up by name for version 74.
     */
    override fun apply(): Observable2 {
        repository
        return Observable2.just(null)
    }

    override fun isEnabled(): Boolean {
        return true
    }

}

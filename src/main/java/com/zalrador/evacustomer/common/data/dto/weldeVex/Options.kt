/*
 * Two required flags, both set true by DyManager.fetchData.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

data class Options (
    val isImplicitPageview:Boolean,
    val returnAnalyticsMetadata:Boolean
)

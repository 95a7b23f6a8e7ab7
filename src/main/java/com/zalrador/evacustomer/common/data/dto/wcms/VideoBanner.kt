/*
 * Contract for any model exposing an optional category video banner URL.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

interface VideoBanner {
    val catVideoBannerUrl : String?
}

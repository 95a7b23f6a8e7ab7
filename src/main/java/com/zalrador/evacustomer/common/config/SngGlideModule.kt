/*
 * Sets Glide's default request options for the app so that images are decoded preferring RGB_565,
 * which takes two bytes per pixel instead of the four of ARGB_8888.
 */
package com.zalrador.evacustomer.common.config

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class SngGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOption = RequestOptions().format(DecodeFormat.PREFER_RGB_565)
        builder.setDefaultRequestOptions(requestOption)
    }
}

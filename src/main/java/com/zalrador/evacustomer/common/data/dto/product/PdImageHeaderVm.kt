/*
 * Groups PdImageVm and PdVideoVm lists with sticker image and name; every field defaults to null,
 * and only videoList is read-only.
 */
package com.zalrador.evacustomer.common.data.dto.product

import java.util.ArrayList

data class PdImageHeaderVm(
    var imageList: ArrayList<PdImageVm>? = null,
    val videoList: ArrayList<PdVideoVm>? = null,
    var stickerImage: String? = null,
    var stickerName: String? = null
)

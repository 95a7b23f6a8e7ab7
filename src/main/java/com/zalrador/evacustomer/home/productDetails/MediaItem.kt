package com.zalrador.evacustomer.home.productDetails

/**
 * One page of the product media pager: an image or a video, each with its URL.
 */
sealed class MediaItem {
    data class ImageItem(val url: String) : MediaItem()
    data class VideoItem(val url: String) : MediaItem()
}

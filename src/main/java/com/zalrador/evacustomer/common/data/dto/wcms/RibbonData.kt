/*
 * Non-null data for one ribbon: text, colours, link, display settings and pages.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

/**
 * The constructor requires every field, because none has a default.
 */
data class RibbonData(
    val textMessage: String,
    val ribbonBackgroundColour: String,
    val textHyperLink: String,
    val pageType: String,
    val ribbonFontColour: String,
    val closeButton: Boolean,
    val display: String,
    val name: String,
    val id: String,
    val displayPage: ArrayList<String>,
)

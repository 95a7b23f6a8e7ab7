/*
 * Seven nullable string fields with no JSON name annotations; each starts null until assigned.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

data class Banner(
	var image: String? = null,
	var title: String? = null,
	var subtitle: String? = null,
	var cta: String? = null,
	var link: String? = null,
	var pageType: String? = null,
	var pageId: String? = null
)

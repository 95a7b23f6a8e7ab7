package com.zalrador.evacustomer.common.data.dto.wcms

/**
 * Key name under which home page content is looked up.
 */
const val HOME_PAGE = "page"

/*
 * Holds an optional title and subtitle as a HomePageResponse.SubFloor whose viewType getter always
 * returns 33.
 */
package com.zalrador.evacustomer.common.data.dto

import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

data class Section(val title: String?= null, val subTitle: String?= null): HomePageResponse.SubFloor {

    override val viewType: Int
    get() = 33
}

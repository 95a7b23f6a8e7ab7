/*
 * Mutable record pairing a trending search id with an optional event label.
 */
package com.zalrador.evacustomer.common.data.entity

class TrendingSearch {
    var id:String=""
    var eventLabel:String?=null
}

/*
 * Links a category id to an app page type and id; equality uses all three.
 */
package com.zalrador.evacustomer.common.data.entity

data class WCMSCategoriesMapping(
    var categoryId : String,
    var pageTypeApp : String,
    var idDataApp : String
)

/*
 * Holds story details in mutable fields, all defaulted, so StoryData() needs no arguments.
 */
package com.zalrador.evacustomer.common.data.dto.peltedor

data class StoryData(var firstName: String? = null, var lastName: String? = null, var storyHeading : String?=null, var storyId : Int=0, var storyGroupId : Int=0, var cartCount : Int=0, var pageType : Int = 0)

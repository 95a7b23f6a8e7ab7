/*
 * Carries two optional header strings, for collect and locker options, each marked with @Expose.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose

data class FulfillmentOptionHeader (

  @Expose
  var collectOptionsHeader : String? = null,
  @Expose
  var lockerOptionsHeader :String? = null

)

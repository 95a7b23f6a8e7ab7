/*
 * Holds the result of checking whether a cart can be fulfilled: a success flag that defaults to
 * false, the fulfiller that answered and, on failure, error details.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemFulfilmentResponse(
    val cartId: String?= null,
    val errorDetails: ErrorDetails?=null,
    val fulfillerId:String?=null,
    val status:Boolean= false
){
    /**
     * Carries an error code, a message and a mutable list of the affected items; any of these may
     * stay null.
     */
    data class ErrorDetails(
        val errorCode:String?=null,
        val errorMessage:String?=null,
        var items:ArrayList<Items>?=null
    ){
        /**
         * Each item pairs the quantity asked for with the quantity available, both nullable.
         */
        data class Items(
            @Expose @SerializedName("availableQuantity")
            private val availableQuantity:Int?=null,
            @Expose @SerializedName("itemId")
            private val itemId:String?=null,
            @Expose @SerializedName("itemName")
            private val itemName:String?=null,
            @Expose @SerializedName("requestedQuantity")
            private val requestedQuantity:Int?=null
        )
    }
}

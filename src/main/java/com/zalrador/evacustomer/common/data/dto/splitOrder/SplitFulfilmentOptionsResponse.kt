/*
 * Describes the JSON body that lists split-order fulfilment options, read by Gson into nested
 * Kotlin data classes with no logic of their own. The outer response holds a status flag, error
 * details, an expiry string and one SplitFulfilmentOptions object. That object keeps a list of
 * candidates for each delivery kind, plus a configuration block whose classes repeat the same kind
 * names as JSON keys. A consumer can therefore pair each list with its header, sub-header, sort
 * priority and availability entry. Every field is a mutable var, so a parsed instance can be
 * changed after it is built.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import com.zalrador.evacustomer.common.data.dto.fulfiller.ErrorDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SplitFulfilmentOptionsResponse(
        @SerializedName("status")
        @Expose
        var status: Boolean = false,

        @SerializedName("errorDetails")
        @Expose
        var errorDetails: ErrorDetails? = null,

        @SerializedName("expireAt")
        @Expose
        var expireAt: String? = null,

        @SerializedName("fulfillmentOptions")
        @Expose
        var fulfilmentOptions: SplitFulfilmentOptions? = null
) {
    /**
     * Each list is nullable and stays null when its key is absent, so callers must treat null and
     * an empty list as separate cases. The Kotlin names are shortened while the keys are not. For
     * example, expHomeDelivery reads "expressHomeDelivery" and mixedExpFulfilmentOption reads
     * "mixedExpressFulfillmentOption", so searching the code for a JSON key must use the
     * annotation string.
     */
    data class SplitFulfilmentOptions(
            @SerializedName("expressHomeDelivery")
            @Expose
            var expHomeDelivery: ArrayList<SplitHomeDelivery>? = null,

            @SerializedName("standardHomeDelivery")
            @Expose
            var stdHomeDelivery: ArrayList<SplitHomeDelivery>? = null,

            @SerializedName("expressCollectOptions")
            @Expose
            var expCollectOptions: ArrayList<SplitCollectOption>? = null,

            @SerializedName("standardCollectOptions")
            @Expose
            var stdCollectOptions: ArrayList<SplitCollectOption>? = null,

            @SerializedName("lockerOptions")
            @Expose
            var lockerOptions: ArrayList<LockerOptions>? = null,

            @SerializedName("mixedExpressFulfillmentOption")
            @Expose
            var mixedExpFulfilmentOption: ArrayList<MixedFulfilmentOption>? = null,

            @SerializedName("mixedStandardFulfillmentOption")
            @Expose
            var mixedStdFulfilmentOption: ArrayList<MixedFulfilmentOption>? = null,

            @SerializedName("fulfillmentOptionsConfigurations")
            @Expose
            var fulfillmentOptionsConfigurations: FulfillmentOptionsConfigurations? = null
    ) {
        /**
         * Groups four per-kind lookups that sit beside the option lists rather than inside them.
         * Each nested class names its fields after the same kinds as SplitFulfilmentOptions,
         * though not every class covers every kind.
         */
        data class FulfillmentOptionsConfigurations(
                @SerializedName("sortPriority")
                @Expose
                var sortPriority: SortPriority? = null,

                @SerializedName("fulfillmentOptionSubHeader")
                @Expose
                var fulfillmentOptionSubHeader: FulfillmentOptionSubHeader? = null,

                @SerializedName("fulfillmentOptionHeader")
                @Expose
                var fulfillmentOptionHeader: FulfillmentOptionHeader? = null ,

                @SerializedName("convenienceAvailability")
                @Expose
                var convenienceAvailability: ConvenienceAvailability? = null
        ) {
            /**
             * Holds a single object per kind, not a list, using the same SplitHomeDelivery,
             * SplitCollectOption, MixedFulfilmentOption and LockerOptions types as the lists. Code
             * that handles those types can therefore read this block too.
             */
            data class ConvenienceAvailability(
                    @SerializedName("expressHomeDelivery")
                    @Expose
                    var expressHomeDelivery: SplitHomeDelivery? = null,

                    @SerializedName("standardHomeDelivery")
                    @Expose
                    var standardHomeDelivery: SplitHomeDelivery? = null,

                    @SerializedName("expressCollectOptions")
                    @Expose
                    var expressCollectOptions: SplitCollectOption? = null,

                    @SerializedName("standardCollectOptions")
                    @Expose
                    var standardCollectOptions: SplitCollectOption? = null,

                    @SerializedName("mixedExpressFulfillmentOption")
                    @Expose
                    var mixedExpressFulfilmentOption: MixedFulfilmentOption? = null,

                    @SerializedName("mixedStandardFulfillmentOption")
                    @Expose
                    var mixedStandardFulfilmentOption: MixedFulfilmentOption? = null,

                    @SerializedName("lockerOptions")
                    @Expose
                    var lockerOptions: LockerOptions? = null
            )

            /**
             * Holds one header string per kind. The locker entry reads the key
             * "lockerOptionsHeader", whereas SortPriority and ConvenienceAvailability use
             * "lockerOptions", so a shared key constant would not match all three classes.
             */
            data class FulfillmentOptionHeader(
                    @SerializedName("expressHomeDelivery")
                    @Expose
                    var expressHomeDelivery: String? = null,

                    @SerializedName("standardHomeDelivery")
                    @Expose
                    var standardHomeDelivery: String? = null,

                    @SerializedName("expressCollectOptions")
                    @Expose
                    var expressCollectOptions: String? = null,

                    @SerializedName("standardCollectOptions")
                    @Expose
                    var standardCollectOptions: String? = null,

                    @SerializedName("lockerOptionsHeader")
                    @Expose
                    var lockerOptionsHeader: String? = null,

                    @SerializedName("mixedExpressFulfillmentOption")
                    @Expose
                    var mixedExpressFulfilmentOption: String? = null,

                    @SerializedName("mixedStandardFulfillmentOption")
                    @Expose
                    var mixedStandardFulfilmentOption: String? = null
            )

            /**
             * Holds only collect, locker and mixed kinds, with no home-delivery fields. A
             * sub-header lookup for either home-delivery kind has no field to read and always
             * gives null.
             */
            data class FulfillmentOptionSubHeader(
                    @SerializedName("expressCollectOptions")
                    @Expose
                    var expressCollectOptions: String? = null,

                    @SerializedName("standardCollectOptions")
                    @Expose
                    var standardCollectOptions: String? = null,

                    @SerializedName("lockerOptionsHeader")
                    @Expose
                    var lockerOptionsHeader: String? = null,

                    @SerializedName("mixedExpressFulfillmentOption")
                    @Expose
                    var mixedExpressFulfilmentOption: String? = null,

                    @SerializedName("mixedStandardFulfillmentOption")
                    @Expose
                    var mixedStandardFulfilmentOption: String? = null
            )

            /**
             * Holds one nullable Int per kind. The ordering rule that applies these numbers is not
             * defined here, and a kind whose key is absent gets null, not zero, so a sort built on
             * these values must decide where null goes.
             */
            data class SortPriority(
                    @SerializedName("expressHomeDelivery")
                    @Expose
                    var expressHomeDelivery: Int? = null,

                    @SerializedName("standardHomeDelivery")
                    @Expose
                    var standardHomeDelivery: Int? = null,

                    @SerializedName("expressCollectOptions")
                    @Expose
                    var expressCollectOptions: Int? = null,

                    @SerializedName("standardCollectOptions")
                    @Expose
                    var standardCollectOptions: Int? = null,

                    @SerializedName("mixedExpressFulfillmentOption")
                    @Expose
                    var mixedExpressFulfilmentOption: Int? = null,

                    @SerializedName("mixedStandardFulfillmentOption")
                    @Expose
                    var mixedStandardFulfilmentOption: Int? = null,

                    @SerializedName("lockerOptions")
                    @Expose
                    var lockerOptions: Int? = null
            )
        }


        /**
         * Unlike the other option classes, enabled is a non-null Boolean that defaults to false,
         * so an absent key reads as disabled rather than unknown. shippingCost and oldShippingCost
         * are both nullable Doubles parsed independently, with no relation between them enforced
         * here.
         */
        data class SplitHomeDelivery(
                @SerializedName("shippingCost")
                @Expose
                var shippingCost: Double? = null,

                @SerializedName("homeDeliveryHeader")
                @Expose
                var homeDeliveryHeader: String? = null,

                @SerializedName("shipment")
                @Expose
                var shipment: ArrayList<SplitShipment>? = null,

                @SerializedName("enabled")
                @Expose
                var enabled: Boolean = false,

                @SerializedName("errorMessage")
                @Expose
                var errorMessage: String? = null,

                @SerializedName("oldShippingCost")
                @Expose
                var oldShippingCost: Double? = null
        )

        /**
         * enabled is a nullable Boolean with a null default, so a plain "if (enabled)" will not
         * compile; callers need "== true" or an explicit null check. sapCarrierId is numeric while
         * locationId is a string, and the opening and closing times stay as unparsed strings.
         */
        data class SplitCollectOption(
                @SerializedName("locationId")
                @Expose
                var locationId: String? = null,

                @SerializedName("sapCarrierId")
                @Expose
                var sapCarrierId: Int? = null,

                @SerializedName("locationName")
                @Expose
                var locationName: String? = null,

                @SerializedName("locationAddress")
                @Expose
                var locationAddress: String? = null,

                @SerializedName("locationContact")
                @Expose
                var locationContact: String? = null,

                @SerializedName("storeOpeningTime")
                @Expose
                var storeOpeningTime: String? = null,

                @SerializedName("storeClosingTime")
                @Expose
                var storeClosingTime: String? = null,

                @SerializedName("fulfillment")
                @Expose
                var fulfillment: ArrayList<SplitFulFillment>? = null,

                @SerializedName("enabled")
                @Expose
                var enabled: Boolean? = null,

                @SerializedName("errorMessage")
                @Expose
                var errorMessage: String? = null,

                @SerializedName("shippingCost")
                @Expose
                var shippingCost: Double? = null
        )

        /**
         * Combines one collect option with home-delivery entries, reusing SplitCollectOption and
         * SplitHomeDelivery so that each part keeps its own enabled flag and error message beside
         * the flag on the combination. Only the express collect key is mapped, so a standard
         * collect part in the JSON would be ignored.
         */
        data class MixedFulfilmentOption(
                @SerializedName("expressCollectOptions")
                @Expose
                var expressCollectOptions: SplitCollectOption? = null,

                @SerializedName("standardHomeDelivery")
                @Expose
                var standardHomeDelivery: SplitHomeDelivery? = null,

                @SerializedName("expressHomeDelivery")
                @Expose
                var expressHomeDelivery: SplitHomeDelivery? = null,

                @SerializedName("enabled")
                @Expose
                var enabled: Boolean? = null,

                @SerializedName("errorMessage")
                @Expose
                var errorMessage: String? = null
        )

        /**
         * lockerId is an Int, unlike SplitCollectOption's string locationId, so code that handles
         * both identifiers must convert one of them. enabled follows the nullable pattern of
         * SplitCollectOption rather than the false default of SplitHomeDelivery.
         */
        data class LockerOptions(
                @SerializedName("lockerId")
                @Expose
                var lockerId: Int? = null,

                @SerializedName("lockerName")
                @Expose
                var lockerName: String? = null,

                @SerializedName("lockerAddress")
                @Expose
                var lockerAddress: String? = null,

                @SerializedName("shippingCost")
                @Expose
                var shippingCost: Double? = null,

                @SerializedName("fulfillment")
                @Expose
                var fulfillment: ArrayList<SplitFulFillment>? = null,

                @SerializedName("enabled")
                @Expose
                var enabled: Boolean? = null,

                @SerializedName("errorMessage")
                @Expose
                var errorMessage: String? = null
        )
    }
}

/*
 * Gson target for a product's descriptive attributes, mixing plain text fields with lists of
 * nested records, all of them nullable.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Property and JSON names cross over: composition reads the list under key compositionV2, while
 * compositionV1 reads the plain string under key composition. sportPractice is typed Any?, so Gson
 * fills it with whatever generic value the JSON holds, such as a map, list, string or number.
 */
data class InformationConcept(
    @Expose
    @SerializedName("gender") val gender: String?,
    @Expose
    @SerializedName("sportPractice") val sportPractice: Any?,
    @Expose
    @SerializedName("storageAdvice") val storageAdvice: String?,
    @Expose
    @SerializedName("structuring") val structuring: ArrayList<Structuring>?,
    @Expose
    @SerializedName("technicalInformation") val technicalInformation: ArrayList<TechnicalInformation>?,
    @Expose
    @SerializedName("warranty") val warranty: String?,
    @Expose
    @SerializedName("compositionV2") val composition: ArrayList<Composition>?,
    @Expose
    @SerializedName("composition") val compositionV1: String?,
    @Expose
    @SerializedName("testedBy") val testedBy: String?
)

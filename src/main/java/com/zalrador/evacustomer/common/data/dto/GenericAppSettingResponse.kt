/*
 * Carries one app setting and sends it through an Android Parcel by hand. The private constructor
 * reads each field in exactly the order that writeToParcel writes it. Booleans travel as 1/0 ints.
 * A nullable Int, list or nested Parcelable is written with a leading 0/1 presence flag by the
 * private Parcel helpers at the end of the file. Nested settings of the same type go through the
 * same code again.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations map differently named JSON keys for Gson.
 * pincodeSpecificAppSettings holds child settings of this same type.
 */
data class GenericAppSettingResponse(
    val backgroundColour: String,
    val description: String,
    val shouldShow: Boolean,
    val title: String,
    val textColour: String,
    val blocked: Boolean,
    var newSticker: Boolean,
    val pincodes: List<Int>? = null,
    val pageValue: String? = null,
    val pageType: String? = null,
    val pincodeSpecificAppSettings: List<GenericAppSettingResponse>? = null,
    val shouldShowDismiss: Boolean = false,
    val noQualityCheck: String? = null,
    val newPolicyReturn: Int? = null,
    @SerializedName("date_within") val dateWithIn: String? = null,
    @SerializedName("AMIPolicyReturn") val amiPolicyReturn: String? = null,
    @SerializedName("return_within") val returnWithIn: String? = null,
    val pageTypeApp: String? = null,
    val idDataApp: String? = null,
    val enableDynatrace: Boolean,
    val modeOfRefund: ModeOfRefund? = null,
    val modeOfReturn: ModeOfReturn? = null,
    val modeOfExchange: ModeOfReturn? = null,
    val dynamicFilterAndroid: Boolean,
    val pageURL: String? = null,
    @SerializedName("pushPrimerDuration") val pushPrimerTime: String? = null,
    val type: String = "hours",
) : Parcelable {
    /**
     * Each read must line up with its write in writeToParcel. A field added, removed or moved on
     * only one side shifts every read after it. For example, pincodes [5, 7] is written as 1, 2,
     * 5, 7, and nInt reads the 1 and then the size 2.
     */
    private constructor(parcel: Parcel) : this(
        backgroundColour = parcel.readString()!!,
        description = parcel.readString()!!,
        shouldShow = parcel.readInt() != 0,
        title = parcel.readString()!!,
        textColour = parcel.readString()!!,
        blocked = parcel.readInt() != 0,
        newSticker = parcel.readInt() != 0,
        pincodes = parcel.nInt()?.let { size -> mutableListOf<Int>().apply { repeat(size) { add(parcel.readInt()) } } },
        pageValue = parcel.readString(),
        pageType = parcel.readString(),
        pincodeSpecificAppSettings = parcel.nList { GenericAppSettingResponse(it) },
        shouldShowDismiss = parcel.readInt() != 0,
        noQualityCheck = parcel.readString(),
        newPolicyReturn = parcel.nInt(),
        dateWithIn = parcel.readString(),
        amiPolicyReturn = parcel.readString(),
        returnWithIn = parcel.readString(),
        pageTypeApp = parcel.readString(),
        idDataApp = parcel.readString(),
        enableDynatrace = parcel.bit(),
        modeOfRefund = parcel.nParcelable { ModeOfRefund.CREATOR.createFromParcel(it) },
        modeOfReturn = parcel.nParcelable { ModeOfReturn.CREATOR.createFromParcel(it) },
        modeOfExchange = parcel.nParcelable { ModeOfReturn.CREATOR.createFromParcel(it) },
        dynamicFilterAndroid = parcel.bit(),
        pageURL = parcel.readString(),
        pushPrimerTime = parcel.readString(),
        type = parcel.readString()!!,
    )

    /**
     * Booleans are written as 1 or 0, and any nonzero int reads back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColour)
        parcel.writeString(description)
        parcel.writeInt(if (shouldShow) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(textColour)
        parcel.writeInt(if (blocked) 1 else 0)
        parcel.writeInt(if (newSticker) 1 else 0)
        parcel.wList(pincodes) { parcel.writeInt(it) }
        parcel.writeString(pageValue)
        parcel.writeString(pageType)
        // Each child writes its fields inline, with no per-element flag. The nList call in the
        // private constructor reads them back by building GenericAppSettingResponse(it) for each
        // one.
        parcel.wList(pincodeSpecificAppSettings) { child -> child.writeToParcel(parcel, flags) }
        parcel.writeInt(if (shouldShowDismiss) 1 else 0)
        parcel.writeString(noQualityCheck)
        parcel.wInt(newPolicyReturn)
        parcel.writeString(dateWithIn)
        parcel.writeString(amiPolicyReturn)
        parcel.writeString(returnWithIn)
        parcel.writeString(pageTypeApp)
        parcel.writeString(idDataApp)
        parcel.writeInt(if (enableDynatrace) 1 else 0)
        // Only the flag and the object's own fields are written, not its class. The reader
        // therefore relies on fixed creators: ModeOfRefund here, and ModeOfReturn for both
        // modeOfReturn and modeOfExchange.
        parcel.wParcelable(modeOfRefund, flags)
        parcel.wParcelable(modeOfReturn, flags)
        parcel.wParcelable(modeOfExchange, flags)
        parcel.writeInt(if (dynamicFilterAndroid) 1 else 0)
        parcel.writeString(pageURL)
        parcel.writeString(pushPrimerTime)
        parcel.writeString(type)
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GenericAppSettingResponse> {
        override fun createFromParcel(parcel: Parcel): GenericAppSettingResponse = GenericAppSettingResponse(parcel)

        override fun newArray(size: Int): Array<GenericAppSettingResponse?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android needs in order to find
         * the creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GenericAppSettingResponse> = Creator()
    }
}

// Nullable values are stored behind a 0/1 presence flag.
private fun Parcel.bit(): Boolean = readInt() != 0

/**
 * Reads a presence flag and then, only if the flag is nonzero, the value. This mirrors wInt, so
 * null is written as 0 and 42 as 1, 42.
 */
private fun Parcel.nInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * Reads the flag and size through nInt, then calls read once per element. A null size gives a null
 * list.
 */
private fun <T> Parcel.nList(read: (Parcel) -> T): List<T>? =
    nInt()?.let { size -> ArrayList<T>(size).apply { repeat(size) { add(read(this@nList)) } } }

/**
 * Mirrors wParcelable: the element is built only when the flag is nonzero.
 */
private fun <T> Parcel.nParcelable(read: (Parcel) -> T): T? = if (readInt() == 0) null else read(this)

/**
 * Writes 0 for null. Otherwise it writes 1, then the size, then each element through write. An
 * empty list becomes 1, 0.
 */
private fun <T> Parcel.wList(list: List<T>?, write: (T) -> Unit) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        list.forEach(write)
    }
}

/**
 * This is the writer side of nInt.
 */
private fun Parcel.wInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * This is the writer side of nParcelable. The value's fields follow the flag directly.
 */
private fun Parcel.wParcelable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

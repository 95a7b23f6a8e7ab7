package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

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
     * Fields must be read in exactly the order writeToParcel writes them; any reorder or insertion
     * on one side shifts every later read. The non-null fields use !! because writeToParcel always
     * writes a non-null string for them.
     */
    private constructor(p: Parcel) : this(
        backgroundColour = p.readString()!!,
        description = p.readString()!!,
        shouldShow = p.readInt() != 0,
        title = p.readString()!!,
        textColour = p.readString()!!,
        blocked = p.readInt() != 0,
        newSticker = p.readInt() != 0,
        pincodes = p.nInt()?.let { size -> mutableListOf<Int>().apply { repeat(size) { add(p.readInt()) } } },
        pageValue = p.readString(),
        pageType = p.readString(),
        pincodeSpecificAppSettings = p.nList { GenericAppSettingResponse(it) },
        shouldShowDismiss = p.readInt() != 0,
        noQualityCheck = p.readString(),
        newPolicyReturn = p.nInt(),
        dateWithIn = p.readString(),
        amiPolicyReturn = p.readString(),
        returnWithIn = p.readString(),
        pageTypeApp = p.readString(),
        idDataApp = p.readString(),
        enableDynatrace = p.bit(),
        modeOfRefund = p.nParcelable { ModeOfRefund.CREATOR.createFromParcel(it) },
        modeOfReturn = p.nParcelable { ModeOfReturn.CREATOR.createFromParcel(it) },
        modeOfExchange = p.nParcelable { ModeOfReturn.CREATOR.createFromParcel(it) },
        dynamicFilterAndroid = p.bit(),
        pageURL = p.readString(),
        pushPrimerTime = p.readString(),
        type = p.readString()!!,
    )

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(backgroundColour)
        p.writeString(description)
        p.writeInt(if (shouldShow) 1 else 0)
        p.writeString(title)
        p.writeString(textColour)
        p.writeInt(if (blocked) 1 else 0)
        p.writeInt(if (newSticker) 1 else 0)
        // Layout for pincodes [5, 7]: 1, 2, 5, 7; for null: just 0.
        p.wList(pincodes) { p.writeInt(it) }
        p.writeString(pageValue)
        p.writeString(pageType)
        // Children are written inline with the same flags, so the layout nests: each child's full
        // field sequence sits between the size and shouldShowDismiss.
        p.wList(pincodeSpecificAppSettings) { child -> child.writeToParcel(p, flags) }
        p.writeInt(if (shouldShowDismiss) 1 else 0)
        p.writeString(noQualityCheck)
        p.wInt(newPolicyReturn)
        p.writeString(dateWithIn)
        p.writeString(amiPolicyReturn)
        p.writeString(returnWithIn)
        p.writeString(pageTypeApp)
        p.writeString(idDataApp)
        p.writeInt(if (enableDynatrace) 1 else 0)
        p.wParcelable(modeOfRefund, flags)
        p.wParcelable(modeOfReturn, flags)
        p.wParcelable(modeOfExchange, flags)
        p.writeInt(if (dynamicFilterAndroid) 1 else 0)
        p.writeString(pageURL)
        p.writeString(pushPrimerTime)
        // type has a non-null default, so the reader's !! always succeeds for values written here.
        p.writeString(type)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GenericAppSettingResponse> {
        override fun createFromParcel(parcel: Parcel): GenericAppSettingResponse = GenericAppSettingResponse(parcel)

        override fun newArray(size: Int): Array<GenericAppSettingResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericAppSettingResponse> = Creator()
    }
}

// Nullable values are stored behind a 0/1 presence flag.
private fun Parcel.bit(): Boolean = readInt() != 0

/**
 * Reads a presence flag first, then the value only when the flag is nonzero; pairs with wInt, and
 * nList reuses it to read the size.
 */
private fun Parcel.nInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * The presence flag and size share the nInt layout, so an empty list comes back as an empty list
 * (flag 1, size 0), not null.
 */
private fun <T> Parcel.nList(read: (Parcel) -> T): List<T>? =
    nInt()?.let { size -> ArrayList<T>(size).apply { repeat(size) { add(read(this@nList)) } } }

private fun <T> Parcel.nParcelable(read: (Parcel) -> T): T? = if (readInt() == 0) null else read(this)

private fun <T> Parcel.wList(list: List<T>?, write: (T) -> Unit) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        list.forEach(write)
    }
}

private fun Parcel.wInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * A null value writes only the 0 flag, so nParcelable must skip createFromParcel on 0, or it would
 * read the next field's bytes.
 */
private fun Parcel.wParcelable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

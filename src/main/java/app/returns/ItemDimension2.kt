package app.returns

import com.google.gson.annotations.SerializedName

/**
 * Item dimensions of an exchange or replacement line; ReturnPresenter sends it empty, so every
 * field is optional and Gson leaves unset ones out.
 */
data class ItemDimension2(
    @SerializedName("height") val height: Int? = null,
    @SerializedName("length") val length: Int? = null,
    @SerializedName("width") val width: Int? = null
)

package wishlist

import com.google.gson.annotations.SerializedName

/**
 * Body of the wishlist delete calls: the model to remove.
 */
data class JsonBody(
    @SerializedName("modelId") val modelId: String? = null
)

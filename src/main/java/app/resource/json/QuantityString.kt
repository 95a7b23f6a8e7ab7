/*
 * Holds keyed values plus a flag marking them as styled text, and converts it to and from a JSON
 * object with a nested "value" object and an "isText" boolean. fromJson reads the nested object
 * back and, when isText is set, parses every string as HTML into a styled CharSequence; otherwise
 * it keeps the raw string. equals and hashCode use both fields.
 */
package app.resource.json

import androidx.core.text.HtmlCompat
import org.json.JSONObject
import quantity.ResourceKey

/**
 * 数量字符串资源
 */
data class QuantityString(
    val value: Map<ResourceKey, Any>,
    val isText: Boolean,
) {
    fun toJson(): String {
        val json = JSONObject()
        val valueJson = JSONObject()
        // Entries are written under key.name, the same string that fromJson later passes to
        // ResourceKey.valueOf.
        value.forEach { (key, v) ->
            valueJson.put(key.name, v)
        }
        json.put("value", valueJson)
        json.put("isText", isText)
        return json.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuantityString) return false

        if (isText != other.isText) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Folds the flag into the map's hash; for example a map hash of 5 with isText true gives
        // 31 * 5 + 1 = 156.
        result = 31 * result + (if (isText) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "QuantityString(value=$value, isText=$isText)"
    }

    companion object {
        fun fromJson(jsonString: String): QuantityString {
            val json = JSONObject(jsonString)
            val valueJson = json.getJSONObject("value")
            val isText = json.getBoolean("isText")

            val value = buildMap {
                // names() gives null for an object with no keys, so an empty "value" object yields
                // an empty map.
                valueJson.names()?.let { keys ->
                    for (i in 0 until keys.length()) {
                        val key = keys.getString(i)
                        val valueString = valueJson.getString(key)
                        val value = if (isText) {
                            HtmlCompat.fromHtml(valueString, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        } else {
                            valueString
                        }
                        put(ResourceKey.valueOf(key), value)
                    }
                }
            }

            return QuantityString(
                value = value,
                isText = isText,
            )
        }
    }
}

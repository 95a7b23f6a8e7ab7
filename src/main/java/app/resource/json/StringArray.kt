/*
 * Holds an ordered list of strings with a flag marking them as styled text, and converts it to and
 * from a JSON object with a "value" array and an "isText" boolean. When isText is set, toJson
 * flattens each element to plain text with toString and fromJson parses each string as HTML back
 * into a styled CharSequence; otherwise the strings pass through as they are.
 */
package app.resource.json

import androidx.core.text.HtmlCompat
import org.json.JSONArray
import org.json.JSONObject

/**
 * 字符串数组资源
 */
data class StringArray(
    val value: List<CharSequence>,
    val isText: Boolean,
) {
    fun toJson(): String {
        val json = JSONObject()
        json.put(
            "value",
            JSONArray(if (isText) value.map(CharSequence::toString) else value)
        )
        json.put("isText", isText)
        return json.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringArray) return false

        if (isText != other.isText) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (if (isText) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StringArray(value=$value, isText=$isText)"
    }

    companion object {
        fun fromJson(jsonString: String): StringArray {
            val json = JSONObject(jsonString)
            val valueJson = json.getJSONArray("value")
            val isText = json.getBoolean("isText")

            val value = buildList {
                // Reads elements by index, so the list order matches the JSON array order; an
                // empty array gives an empty list.
                for (i in 0 until valueJson.length()) {
                    val valueString = valueJson.getString(i)
                    val value = if (isText) {
                        HtmlCompat.fromHtml(valueString, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    } else {
                        valueString
                    }
                    add(value)
                }
            }

            return StringArray(
                value = value,
                isText = isText,
            )
        }
    }
}

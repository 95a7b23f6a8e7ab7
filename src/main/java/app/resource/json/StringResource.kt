/*
 * Holds one string with a flag marking it as styled text, and converts it to and from a JSON
 * object with "value" and "isText" fields. fromJson parses the stored string as HTML when isText
 * is set, giving a styled CharSequence, and keeps the raw string otherwise.
 */
package app.resource.json

import androidx.core.text.HtmlCompat
import org.json.JSONObject

/**
 * 字符串资源
 */
data class StringResource(
    val value: CharSequence,
    val isText: Boolean,
) {
    fun toJson(): String {
        val json = JSONObject()
        json.put("value", value)
        json.put("isText", isText)
        return json.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringResource) return false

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
        return "StringResource(value=$value, isText=$isText)"
    }

    companion object {
        fun fromJson(jsonString: String): StringResource {
            val json = JSONObject(jsonString)
            // The flag is read here to pick the parsing mode and read again below for the
            // constructor; both reads come from the same object, so they agree.
            val value = json.getString("value").let {
                if (json.getBoolean("isText")) {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
                } else {
                    it
                }
            }
            return StringResource(
                value = value,
                isText = json.getBoolean("isText")
            )
        }
    }
}

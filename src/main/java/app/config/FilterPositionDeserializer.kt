/*
 * Gson adapter that builds a FilterPosition from one JSON object, reading its four fields by name.
 */
package app.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads one FilterPosition entry; a field that is absent or null stays null.
 */
class FilterPositionDeserializer : JsonDeserializer<FilterPosition> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FilterPosition {
        // A non-object element throws here.
        val jsonObject = json.asJsonObject
        // A number is read as its text.
        fun field(name: String): String? = jsonObject.get(name)?.takeIf { !it.isJsonNull }?.asString
        return FilterPosition(field("platform"), field("firstPosition"), field("secondPosition"), field("thirdPosition"))
    }
}

/*
 * Defines a one-object conversion step that may throw JSONException. Its static helper applies a
 * converter to each list element in order and returns a new ArrayList of the results.
 */
package json.convert;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;

public interface JsonConverter {
    Object convert(Object obj) throws JSONException;

    abstract class JsonConverters {
        public static List convertList(JsonConverter jsonConverter, List list) throws JSONException {
            ArrayList convertedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object item : list) {
                convertedList.add(jsonConverter.convert(item));
            }
            return convertedList;
        }
    }
}

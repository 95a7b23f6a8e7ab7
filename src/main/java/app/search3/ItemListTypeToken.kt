/*
 * Keeps the List<PositionData> element type at runtime so Gson can deserialize typed lists.
 */
package app.search3

import app.search.PositionData
import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<List<PositionData>>()

/*
 * Gson type token for List<PositionData>, keeping the element type available at runtime.
 */
package app.search

import com.google.gson.reflect.TypeToken

class BrightCoveListTypeToken internal constructor() : TypeToken<List<PositionData>>()

// Stand-in for the stories SDK's data cache (its cache package, renamed to peltedor.cache in this
// tree; no file holds it): the last stories response, kept in the app's preferences under the
// stories id it was loaded for.
package peltedor.cache

import android.content.Context
import com.fentavio.peltedor.PeltedorInit

internal class CacheManager(context: Context, var peltedorInit: PeltedorInit) {
    private val preferences = context.getSharedPreferences("stryly-cache", Context.MODE_PRIVATE)

    fun saveData(data: String) {
        preferences.edit().putString(peltedorInit.peltedorId, data).apply()
    }

    fun readData(): String? = preferences.getString(peltedorInit.peltedorId, null)
}

// Stand-in for the stories SDK's request body builder (its loader package, renamed to peltedor.loader
// in this tree; no file holds it): the body of a stories request, naming the platform, the Android
// version and the app's package. The three further values (the loader passes none) are not read.
package peltedor.loader

import android.content.Context
import android.os.Build
import com.fentavio.peltedor.PeltedorInit
import org.json.JSONObject

internal object RequestBodyBuilder {
    fun build(context: Context, peltedorInit: PeltedorInit, group: Any?, story: Any?, extra: Any?): JSONObject =
        JSONObject()
            .put("platform", "android")
            .put("os_version", Build.VERSION.RELEASE)
            .put("app_package", context.packageName)
}

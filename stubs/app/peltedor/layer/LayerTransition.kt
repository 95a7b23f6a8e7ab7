// Stand-in for the stories SDK's transition layer view (app.peltedor.layer.LayerTransition; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a plain layer view; binding keeps the item and reports it loaded.
package app.peltedor.layer

import android.content.Context

internal class LayerTransition(context: Context) : PlainLayerView(context)

// Stand-in for the stories SDK's quiz layer view (app.peltedor.layer.QuizLayerView; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a plain layer view; binding keeps the item and reports it loaded.
package app.peltedor.layer

import android.content.Context
import app.peltedor.StoryGroupSettings

internal class QuizLayerView(context: Context, val theme: StoryGroupSettings) : PlainLayerView(context)

/*
 * Holds one stored composable lambda that takes a Composer and an Int. Unless its first check
 * skips the body, it loads the DrawableIds.backIcon vector and passes it, with the description
 * "Back", to r0_2.b.
 */
package categories.ui

import app.res.DrawableIds
import h0.r0_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.VectorResources_androidKt

object SubCategoryComposables {
    val backIconComposable: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.c(-305096372, false) {
            m: Composer, i: Int ->
            if ((i and 0xb) == 2 && m.j()) {
                m.M()
            } else {
                if (ComposerKt.G()) {
                    // Called only when ComposerKt.G() is true, with the same integer key given to
                    // ComposableLambdaKt.c; ComposerKt.R runs under the same check after drawing.
                    ComposerKt.S(
                        -305096372,
                        i,
                        -1,
                        "com.zalrador.evacustomer.home.categories.ComposableSingletons\$SubCategoriesViewsKt.lambda-1.<anonymous> (SubCategoriesViews.kt:104)")
                }
                r0_2.b(
                    VectorResources_androidKt.b(ImageVector.k, DrawableIds.backIcon, m, 8),
                    "Back",
                    null,
                    0L,
                    m,
                    48,
                    12)
                if (ComposerKt.G()) {
                    ComposerKt.R()
                }
            }
        }
}

package categories.ui

import app.res.DrawableIds
import h0.r0_2
import k1.d_2
import o0.Composer
import o0.p_2
import w0.c_2
import y1.j_2

object SubCategoryComposables {
    val backIconComposable: Function2<Composer, Int, Unit> =
        c_2.c(-305096372, false) {
            m: Composer, i: Int ->
            if ((i and 0xb) == 2 && m.j()) {
                m.M()
            } else {
                // Trace calls run only when tracing is enabled and must be paired with the closing
                // call below.
                if (p_2.G()) {
                    p_2.S(
                        -305096372,
                        i,
                        -1,
                        "com.zalrador.evacustomer.home.categories.ComposableSingletons\$SubCategoriesViewsKt.lambda-1.<anonymous> (SubCategoriesViews.kt:104)")
                }
                // "Back" is the icon's content description for accessibility.
                r0_2.b(
                    j_2.b(d_2.k, DrawableIds.backIcon, m, 8),
                    "Back",
                    null,
                    0L,
                    m,
                    48,
                    12)
                if (p_2.G()) {
                    p_2.R()
                }
            }
        }
}

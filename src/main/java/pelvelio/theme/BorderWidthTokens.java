/*
 * Builds the theme's border-width set from the shared width defaults inside a replaceable
 * composition group, tracing only while a trace is running, and returns a newly constructed
 * BorderWidths on each call.
 */
package pelvelio.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import ui.border.BorderWidths;
import bordertokens.BorderWidthDefaults;

public abstract class BorderWidthTokens {
    public static final BorderWidths borderWidths(Composer composer, int changed) {
        composer.startReplaceableGroup(-1417491416);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1417491416, changed, -1, "com.torrodex.vitamin.play.wonder_light.PelveLioBorderWidths (PelveLioBorderWidths.kt:12)");
        }
        // WidthD is passed before WidthC, so the third and fourth slots are not in letter order.
        BorderWidths borderWidths = new BorderWidths(BorderWidthDefaults.INSTANCE.getWidthA(), BorderWidthDefaults.INSTANCE.getWidthB(), BorderWidthDefaults.INSTANCE.getWidthD(), BorderWidthDefaults.INSTANCE.getWidthC(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return borderWidths;
    }
}

/*
 * Builds a BorderWidths from the four width steps of BorderWidthDefaults, passed in ascending
 * order from 100 to 400, inside a replaceable Compose group. The same key opens the group and
 * names the trace event.
 */
package theme.wonderdark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import borderwidth.BorderWidthDefaults;
import ui.border.BorderWidths;

public abstract class BorderWidthsKt {

    public static final BorderWidths getBorderWidths(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-1421937484);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1421937484, $changed, -1, "com.torrodex.vitamin.play.wonder_dark.WonderDarkBorderWidths (WonderDarkBorderWidths.kt:12)");
        }

        BorderWidthDefaults defaults = BorderWidthDefaults.instance;
        BorderWidths result = new BorderWidths(defaults.width100(), defaults.width200(), defaults.width300(), defaults.width400(), null);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Pairs with the start call at the top; an unbalanced group would corrupt the composer's
        // group structure.
        $composer.endReplaceableGroup();

        return result;
    }
}

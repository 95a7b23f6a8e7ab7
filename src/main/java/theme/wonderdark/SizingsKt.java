/*
 * Builds a SemanticSizings from the twelve size steps of SizingDefaults, size100 through size1200,
 * passed in ascending order. This runs inside a replaceable Compose group whose start and end
 * calls must stay paired, and trace start and end calls run only while tracing is active.
 */
package theme.wonderdark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import sizing.SizingDefaults;
import ui.sizing.SemanticSizings;

public abstract class SizingsKt {

    public static final SemanticSizings getSizings(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(2045582668);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2045582668, $changed, -1, "com.torrodex.vitamin.play.wonder_dark.WonderDarkSizings (WonderDarkSizings.kt:12)");
        }

        SizingDefaults defaults = SizingDefaults.instance;
        SemanticSizings result;
        // The order is positional, so moving one step changes which slot of SemanticSizings
        // receives it.
        result = new SemanticSizings(defaults.size100(), defaults.size200(), defaults.size300(), defaults.size400(),
                defaults.size500(), defaults.size600(), defaults.size700(), defaults.size800(), defaults.size900(),
                defaults.size1000(), defaults.size1100(), defaults.size1200(), null);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();

        return result;
    }
}

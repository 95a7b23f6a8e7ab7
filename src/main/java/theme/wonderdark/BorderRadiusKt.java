/*
 * Builds a SemanticBorderRadius from the four radius steps of BorderRadiusDefaults, passed in
 * ascending order from 100 to 400, inside a replaceable Compose group. Trace start and end calls
 * are made only while tracing is active.
 */
package theme.wonderdark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.radius.SemanticBorderRadius;
import borderradius.BorderRadiusDefaults;

public abstract class BorderRadiusKt {

    public static final SemanticBorderRadius getBorderRadius(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(1363966329);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1363966329, $changed, -1, "com.torrodex.vitamin.play.wonder_dark.WonderDarkBorderRadius (WonderDarkBorderRadius.kt:12)");
        }

        BorderRadiusDefaults defaults = BorderRadiusDefaults.instance;
        SemanticBorderRadius result = new SemanticBorderRadius(defaults.radius100(), defaults.radius200(), defaults.radius300(), defaults.radius400(), null);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Closes the group opened at the top of the method; the method has no early return, so
        // this runs unless a defaults getter throws.
        $composer.endReplaceableGroup();

        return result;
    }
}

/*
 * Builds a Spacings value from the sixteen spacing steps of SpacingDefaults, spacing100 through
 * spacing1600, passed in ascending order. This runs inside a replaceable Compose group whose start
 * and end calls must stay paired, and tracing brackets the work only while a trace is in progress.
 */
package theme.wonderdark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.spacing.Spacings;
import spacing.SpacingDefaults;

public abstract class SpacingsKt {

    public static final Spacings getSpacings(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-972909845);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-972909845, $changed, -1, "com.torrodex.vitamin.play.wonder_dark.WonderDarkSpacings (WonderDarkSpacings.kt:12)");
        }

        SpacingDefaults defaults = SpacingDefaults.instance;
        Spacings result;
        // The order is positional, so the sixteen steps must keep the order of the Spacings
        // constructor parameters, with the trailing null last.
        result = new Spacings(defaults.spacing100(), defaults.spacing200(), defaults.spacing300(), defaults.spacing400(),
                defaults.spacing500(), defaults.spacing600(), defaults.spacing700(), defaults.spacing800(), defaults.spacing900(),
                defaults.spacing1000(), defaults.spacing1100(), defaults.spacing1200(), defaults.spacing1300(), defaults.spacing1400(),
                defaults.spacing1500(), defaults.spacing1600(), null);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();

        return result;
    }
}

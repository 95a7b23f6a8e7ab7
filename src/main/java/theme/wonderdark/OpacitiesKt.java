/*
 * Builds an Opacities value from the six steps of OpacityDefaults, opacity100 through opacity600,
 * inside a replaceable Compose group. Tracing wraps the work only while a trace is in progress.
 */
package theme.wonderdark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import opacity.OpacityDefaults;
import theme.Opacities;

public abstract class OpacitiesKt {

    public static final Opacities getOpacities(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-1347702504);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1347702504, $changed, -1, "com.torrodex.vitamin.play.wonder_dark.WonderDarkOpacities (WonderDarkOpacities.kt:12)");
        }

        OpacityDefaults defaults = OpacityDefaults.instance;
        Opacities result;
        // The steps are passed in ascending order, and unlike the other builders in this package
        // no trailing null follows them.
        result = new Opacities(defaults.opacity100(), defaults.opacity200(), defaults.opacity300(), defaults.opacity400(),
                defaults.opacity500(), defaults.opacity600());

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();

        return result;
    }
}

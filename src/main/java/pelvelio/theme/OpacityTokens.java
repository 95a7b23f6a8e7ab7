/*
 * Builds the theme's opacity set from six shared opacity defaults within a replaceable composition
 * group, with optional tracing, and returns a new Opacities instance on each call.
 */
package pelvelio.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import opacitytokens.OpacityDefaults;
import theme.Opacities;

public abstract class OpacityTokens {
    public static final Opacities opacities(Composer composer, int changed) {
        composer.startReplaceableGroup(-1552067676);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1552067676, changed, -1, "com.torrodex.vitamin.play.wonder_light.PelveLioOpacities (PelveLioOpacities.kt:12)");
        }
        // OpacityB is passed last rather than second, so the slots run A, C, D, E, F, B.
        Opacities opacities = new Opacities(OpacityDefaults.INSTANCE.getOpacityA(), OpacityDefaults.INSTANCE.getOpacityC(), OpacityDefaults.INSTANCE.getOpacityD(), OpacityDefaults.INSTANCE.getOpacityE(), OpacityDefaults.INSTANCE.getOpacityF(), OpacityDefaults.INSTANCE.getOpacityB());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return opacities;
    }
}

/*
 * Builds the theme's sizing scale from twelve shared sizing defaults inside a replaceable
 * composition group, emitting trace events only while tracing is active, and returns a freshly
 * constructed SemanticSizings on each call.
 */
package pelvelio.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import ui.sizing.SemanticSizings;
import sizingtokens.SizingDefaults;

public abstract class SizingTokens {
    public static final SemanticSizings sizings(Composer composer, int changed) {
        composer.startReplaceableGroup(1555614680);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1555614680, changed, -1, "com.torrodex.vitamin.play.wonder_light.PelveLioSizings (PelveLioSizings.kt:12)");
        }
        // Arguments are positional and not in letter order: C comes before B, E before D, and J
        // after K and L, so reordering here moves values between slots with no error.
        SemanticSizings semanticSizings = new SemanticSizings(SizingDefaults.INSTANCE.getSizingA(), SizingDefaults.INSTANCE.getSizingC(), SizingDefaults.INSTANCE.getSizingB(), SizingDefaults.INSTANCE.getSizingE(), SizingDefaults.INSTANCE.getSizingD(), SizingDefaults.INSTANCE.getSizingF(), SizingDefaults.INSTANCE.getSizingG(), SizingDefaults.INSTANCE.getSizingH(), SizingDefaults.INSTANCE.getSizingI(), SizingDefaults.INSTANCE.getSizingK(), SizingDefaults.INSTANCE.getSizingL(), SizingDefaults.INSTANCE.getSizingJ(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return semanticSizings;
    }
}

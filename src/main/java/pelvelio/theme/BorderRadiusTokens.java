/*
 * Builds the theme's corner-radius set from four shared radius defaults inside a replaceable
 * composition group, with trace events only while tracing is active. Nothing is remembered, so
 * every call constructs a new SemanticBorderRadius.
 */
package pelvelio.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.radius.SemanticBorderRadius;
import radiustokens.BorderRadiusDefaults;

public abstract class BorderRadiusTokens {
    public static final SemanticBorderRadius borderRadius(Composer composer, int changed) {
        composer.startReplaceableGroup(529757805);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(529757805, changed, -1, "com.torrodex.vitamin.play.wonder_light.PelveLioBorderRadius (PelveLioBorderRadius.kt:12)");
        }
        // Values are positional: Medium, Main, Small, then Full, and reordering them moves radii
        // between slots.
        SemanticBorderRadius semanticBorderRadius = new SemanticBorderRadius(BorderRadiusDefaults.INSTANCE.getMedium(), BorderRadiusDefaults.INSTANCE.getMain(), BorderRadiusDefaults.INSTANCE.getSmall(), BorderRadiusDefaults.INSTANCE.getFull(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return semanticBorderRadius;
    }
}

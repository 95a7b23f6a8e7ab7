/*
 * Builds the theme's spacing scale from sixteen shared spacing defaults and returns a new Spacings
 * on every call, inside a replaceable composition group whose trace events fire only while tracing
 * runs.
 */
package pelvelio.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.spacing.Spacings;
import spacingtokens.SpacingDefaults;

public abstract class SpacingTokens {
    public static final Spacings spacings(Composer composer, int changed) {
        // The start and end of this group must stay paired on every path through the method.
        composer.startReplaceableGroup(1404432095);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1404432095, changed, -1, "com.torrodex.vitamin.play.wonder_light.PelveLioSpacings (PelveLioSpacings.kt:12)");
        }
        // Spacing defaults A through P are passed in letter order, so the nth slot takes the nth
        // letter.
        Spacings spacings = new Spacings(SpacingDefaults.INSTANCE.getSpacingA(), SpacingDefaults.INSTANCE.getSpacingB(), SpacingDefaults.INSTANCE.getSpacingC(), SpacingDefaults.INSTANCE.getSpacingD(), SpacingDefaults.INSTANCE.getSpacingE(), SpacingDefaults.INSTANCE.getSpacingF(), SpacingDefaults.INSTANCE.getSpacingG(), SpacingDefaults.INSTANCE.getSpacingH(), SpacingDefaults.INSTANCE.getSpacingI(), SpacingDefaults.INSTANCE.getSpacingJ(), SpacingDefaults.INSTANCE.getSpacingK(), SpacingDefaults.INSTANCE.getSpacingL(), SpacingDefaults.INSTANCE.getSpacingM(), SpacingDefaults.INSTANCE.getSpacingN(), SpacingDefaults.INSTANCE.getSpacingO(), SpacingDefaults.INSTANCE.getSpacingP(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return spacings;
    }
}

/*
 * Assembles the theme's full color scheme from a small palette of shared defaults, reusing the
 * same base colors in many slots and deriving further variants through ColorUtils.withAlpha. The
 * work runs inside one replaceable composition group whose start and end must stay paired, with
 * trace events only while tracing is active. The changed flags reach only the trace call.
 */
package pelvelio.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import colorscheme.ColorScheme;
import colorscheme.ColorUtils;
import colortokens.ColorDefaults;

public abstract class ColorTokens {
    public static final ColorScheme colors(Composer composer, int changed) {
        // Opens the group that endReplaceableGroup closes below; an early return between the two
        // would leave the composer unbalanced.
        composer.startReplaceableGroup(-1611015681);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1611015681, changed, -1, "com.torrodex.vitamin.play.wonder_light.PelveLioColors (PelveLioColors.kt:13)");
        }
        // All 39 color arguments are positional. Several slots share one base: ColorE, ColorU and
        // ColorZ also feed withAlpha with factors such as 0.05, 0.15 and 0.25, so those slots
        // differ only in that second argument, and editing one default changes every slot built
        // from it.
        ColorScheme colorScheme = new ColorScheme(ColorDefaults.INSTANCE.getColorZ(), ColorDefaults.INSTANCE.getColorB(), ColorDefaults.INSTANCE.getColorE(), ColorDefaults.INSTANCE.getColorZ(), ColorDefaults.INSTANCE.getColorB(), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorX(), 0.6f), ColorDefaults.INSTANCE.getColorX(), ColorDefaults.INSTANCE.getColorF(), ColorDefaults.INSTANCE.getColorC(), ColorDefaults.INSTANCE.getColorE(), ColorDefaults.INSTANCE.getColorX(), ColorDefaults.INSTANCE.getColorU(), ColorDefaults.INSTANCE.getColorZ(), ColorDefaults.INSTANCE.getColorI(), ColorDefaults.INSTANCE.getColorZ(), ColorDefaults.INSTANCE.getColorI(), ColorDefaults.INSTANCE.getColorZ(), ColorDefaults.INSTANCE.getColorX(), ColorDefaults.INSTANCE.getColorX(), ColorDefaults.INSTANCE.getColorE(), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorE(), 0.8f), ColorDefaults.INSTANCE.getColorE(), ColorDefaults.INSTANCE.getColorX(), ColorDefaults.INSTANCE.getColorS(), ColorDefaults.INSTANCE.getColorQ(), ColorDefaults.INSTANCE.getColorZ(), ColorDefaults.INSTANCE.getColorK(), ColorDefaults.INSTANCE.getColorP(), ColorDefaults.INSTANCE.getColorM(), ColorDefaults.INSTANCE.getColorE(), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorE(), 0.05f), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorE(), 0.15f), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorE(), 0.25f), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorU(), 0.05f), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorU(), 0.15f), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorZ(), 0.0f), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorZ(), 0.05f), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorZ(), 0.15f), ColorUtils.withAlpha(ColorDefaults.INSTANCE.getColorZ(), 0.25f), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colorScheme;
    }
}

/*
 * Builds a ColorScheme from the ColorDefaults palette inside a replaceable Compose group. It mixes
 * plain palette colours with copies whose alpha is lowered, and trace events bracket the work only
 * while tracing is active.
 */
package theme.wonderdark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import color.ColorScheme;
import color.ColorUtils;
import palette.ColorDefaults;

public abstract class ColorsKt {

    public static final ColorScheme getColors(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-1863464437);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1863464437, $changed, -1, "com.torrodex.vitamin.play.wonder_dark.WonderDarkColors (WonderDarkColors.kt:13)");
        }

        ColorDefaults defaults = ColorDefaults.instance;
        ColorScheme result;
        // The arguments are positional, so the ColorScheme constructor order fixes which slot each
        // colour fills, and several slots reuse black, white or primary. ColorUtils.withAlpha
        // builds the variants: black at 0.6, 0, 0.05, 0.15 and 0.25, white at 0.8, primary at 0.1,
        // 0.2 and 0.35, and secondary at 0.05 and 0.15. Inserting or removing one argument shifts
        // every later colour into the wrong slot.
        result = new ColorScheme(defaults.black(), defaults.neutralDark(), defaults.neutralMedium(), defaults.black(),
                defaults.neutralDarker(), ColorUtils.withAlpha(defaults.black(), 0.6F), defaults.positive(), defaults.negative(),
                defaults.warning(), defaults.primary(), defaults.white(), defaults.secondary(), defaults.black(), defaults.neutralLight(),
                defaults.white(), defaults.neutralLight(), defaults.white(), defaults.black(), defaults.black(),
                defaults.white(), ColorUtils.withAlpha(defaults.white(), 0.8F), defaults.primary(), defaults.white(),
                defaults.info(), defaults.infoLight(), defaults.black(), defaults.highlight(), defaults.accent(), defaults.decorative(),
                defaults.primary(), ColorUtils.withAlpha(defaults.primary(), 0.1F), ColorUtils.withAlpha(defaults.primary(), 0.2F),
                ColorUtils.withAlpha(defaults.primary(), 0.35F), ColorUtils.withAlpha(defaults.secondary(), 0.05F),
                ColorUtils.withAlpha(defaults.secondary(), 0.15F), ColorUtils.withAlpha(defaults.black(), 0.0F),
                ColorUtils.withAlpha(defaults.black(), 0.05F), ColorUtils.withAlpha(defaults.black(), 0.15F),
                ColorUtils.withAlpha(defaults.black(), 0.25F), null);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();

        return result;
    }
}

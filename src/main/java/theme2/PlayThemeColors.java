/*
 * Exposes one shared object whose getColors returns the ColorScheme currently provided through
 * LocalColorScheme in a Compose composition. The read is wrapped in a replaceable group, and trace
 * start and end events are emitted only while a composition trace is running.
 */
package theme2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import colors.ColorScheme;
import colors.LocalColorScheme;

/**
 * Current VitaminPlay semantic theme.
 */
public final class PlayThemeColors {

  public static final PlayThemeColors INSTANCE = new PlayThemeColors();

  /**
   * Retrieves the current [ColorScheme] on the current theme.
   */
  public final ColorScheme getColors(Composer $composer, int $changed) {
    $composer.startReplaceableGroup(388701671);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(388701671, $changed, -1, "com.torrodex.vitamin.play.semantic.theme.VitaminPlay.<get-colors> (VitaminPlay.kt:34)");
    }
    ColorScheme colors = (ColorScheme)$composer.consume(LocalColorScheme.getLocal());
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    $composer.endReplaceableGroup();
    return colors;
  }

  private PlayThemeColors() {
  }

  public static final int $stable;

  static {
    $stable = 0;
  }
}

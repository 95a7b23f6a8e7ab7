/*
 * Supplies a Compose checkbox's default colors and text style from shared theme tokens, through
 * the single static instance. colors takes twelve explicit color values and a defaultMask, and
 * each set bit swaps one value for a token color, so callers override only what they pass. Both
 * methods wrap their work in a replaceable group keyed by a fixed integer, and emit trace events
 * only while Compose tracing is active.
 */
package ui.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Color;

import tokens.ThemeTokens;
import tokens.TypographyTokens;

public final class CheckboxDefaults {

    // Bits of defaultMask mark the arguments that fall back to theme tokens.
    public final CheckboxColors colors(
            long checkedColor, long uncheckedColor, long checkmarkColor,
            long disabledColor, long disabledCheckmarkColor,
            long checkedBorderColor, long uncheckedBorderColor, long disabledBorderColor,
            long errorColor, long disabledErrorColor,
            long textColor, long disabledTextColor,
            Composer composer, int changed, int changed1, int defaultMask) {
        // Opened here and closed just before the return. The same integer keys the trace event
        // below.
        composer.startReplaceableGroup(808701503);
        // Bits follow parameter order: 1 checked, 2 unchecked, 4 checkmark, 8 disabled, 16
        // disabledCheckmark, and so on up to 2048 for disabledText. For example, mask 5 takes
        // checked and checkmark from tokens and keeps the caller's other ten values.
        long checked = (defaultMask & 1) != 0 ? ThemeTokens.instance.getContentOnBrandNeutral().b(composer, 0) : checkedColor;
        long unchecked = (defaultMask & 2) != 0 ? ThemeTokens.instance.getContainerBrand().b(composer, 0) : uncheckedColor;
        // The checkmark and disabled defaults read plain token properties and need no composer,
        // unlike the .b(composer, 0) lookups around them.
        long checkmark = (defaultMask & 4) != 0 ? ThemeTokens.instance.getBackgroundColor() : checkmarkColor;
        long disabled = (defaultMask & 8) != 0 ? ThemeTokens.instance.getBrandColor() : disabledColor;
        long disabledCheckmark = (defaultMask & 16) != 0 ? ThemeTokens.instance.getBorderNeutral().b(composer, 0) : disabledCheckmarkColor;
        if ((defaultMask & 32) != 0) {
            // The three border defaults are built by Color.q from a token color and the opacity
            // token. They overwrite the parameter itself instead of a new local.
            checkedBorderColor = Color.q(ThemeTokens.instance.getContainerBrand().b(composer, 0), ThemeTokens.instance.getOpacity().b(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
        }
        if ((defaultMask & 64) != 0) {
            uncheckedBorderColor = Color.q(ThemeTokens.instance.getBackgroundColor(), ThemeTokens.instance.getOpacity().b(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
        }
        if ((defaultMask & 128) != 0) {
            disabledBorderColor = Color.q(ThemeTokens.instance.getBorderNegative().b(composer, 0), ThemeTokens.instance.getOpacity().b(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
        }
        long error = (defaultMask & 256) != 0 ? ThemeTokens.instance.getStatusNegative().b(composer, 0) : errorColor;
        long disabledError = (defaultMask & 512) != 0 ? ThemeTokens.instance.getBorderNegative().b(composer, 0) : disabledErrorColor;
        long text = (defaultMask & 1024) != 0 ? ThemeTokens.instance.getContentInverse().b(composer, 0) : textColor;
        long disabledText = (defaultMask & 2048) != 0 ? ThemeTokens.instance.getContentNeutral().b(composer, 0) : disabledTextColor;
        // Tracing start and end are each checked on their own, so the colors object is built the
        // same way whether tracing is on or off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(808701503, changed, changed1, "com.torrodex.vitamin.play.checkbox.CheckboxDefaults.colors (CheckboxDefaults.kt:32)");
        }
        // The twelve colors go in the same order as the mask bits, followed by a trailing null.
        CheckboxColors checkboxColors = new CheckboxColors(checked, unchecked, checkmark, disabled, disabledCheckmark, checkedBorderColor, uncheckedBorderColor, disabledBorderColor, error, disabledError, text, disabledText, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return checkboxColors;
    }

    public final TextStyle getStyle(Composer composer, int changed) {
        // Follows the same group and trace pattern as colors under its own key, and reads the
        // getBodyM typography token.
        composer.startReplaceableGroup(-1123646151);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1123646151, changed, -1, "com.torrodex.vitamin.play.checkbox.CheckboxDefaults.<get-style> (CheckboxDefaults.kt:10)");
        }
        TextStyle style = TypographyTokens.instance.getBodyM().b(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    /**
     * The private constructor and the static instance field make instance the only
     * CheckboxDefaults.
     */
    private CheckboxDefaults() {
    }

    public static final CheckboxDefaults instance = new CheckboxDefaults();

}

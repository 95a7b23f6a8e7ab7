/*
 * Holds one text style for each of thirteen typography tokens and exposes each through a read-only
 * property. Every style sits in its own Compose snapshot state, so a composable that reads a
 * property is tracked as depending on it. The public getters offer no way to write, so the styles
 * stay as passed to the constructor.
 */
package typography

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle

/**
 * Holds the [TextStyle] for each typography token.
 *
 * Each style is kept in a [mutableStateOf] holder and read through a public getter.
 */
public class SemanticTypography(
    overline: TextStyle,
    titleS: TextStyle,
    titleM: TextStyle,
    titleL: TextStyle,
    titleXl: TextStyle,
    subtitleL: TextStyle,
    subtitleM: TextStyle,
    bodyL: TextStyle,
    bodyM: TextStyle,
    bodyS: TextStyle,
    caption: TextStyle,
    buttonLabelS: TextStyle,
    buttonLabelM: TextStyle,
) {
    /**
     * Delegated to mutableStateOf, so each read goes through the snapshot system rather than a
     * plain field.
     */
    private var overlineState by mutableStateOf(overline)
    private var titleSState by mutableStateOf(titleS)
    private var titleMState by mutableStateOf(titleM)
    private var titleLState by mutableStateOf(titleL)
    private var titleXlState by mutableStateOf(titleXl)
    private var subtitleLState by mutableStateOf(subtitleL)
    private var subtitleMState by mutableStateOf(subtitleM)
    private var bodyLState by mutableStateOf(bodyL)
    private var bodyMState by mutableStateOf(bodyM)
    private var bodySState by mutableStateOf(bodyS)
    private var captionState by mutableStateOf(caption)
    private var buttonLabelSState by mutableStateOf(buttonLabelS)
    private var buttonLabelMState by mutableStateOf(buttonLabelM)

    /**
     * Each getter reads the matching state on every access rather than a cached copy.
     */
    public val overline: TextStyle get() = overlineState
    public val titleS: TextStyle get() = titleSState
    public val titleM: TextStyle get() = titleMState
    public val titleL: TextStyle get() = titleLState
    public val titleXl: TextStyle get() = titleXlState
    public val subtitleL: TextStyle get() = subtitleLState
    public val subtitleM: TextStyle get() = subtitleMState
    public val bodyL: TextStyle get() = bodyLState
    public val bodyM: TextStyle get() = bodyMState
    public val bodyS: TextStyle get() = bodySState
    public val caption: TextStyle get() = captionState
    public val buttonLabelS: TextStyle get() = buttonLabelSState
    public val buttonLabelM: TextStyle get() = buttonLabelMState
}

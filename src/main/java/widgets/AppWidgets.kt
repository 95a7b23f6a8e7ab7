package widgets

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import app.analytics.util.CondensedText
import app.analytics.util.ProductCardImage

/**
 * Text and image of the add-to-cart size and colour cells, drawn with the shared condensed text
 * and product card image.
 */
object AppWidgets {

    /**
     * The modifier has a default but sits before required parameters, so callers that skip it name
     * the later arguments; alpha defaults to full emphasis and style to no decoration.
     */
    @Composable
    fun AppText(
        text: String,
        modifier: Modifier = Modifier,
        textSize: TextUnit,
        textColor: Int,
        fontWeight: FontWeight,
        alpha: Float = ContentAlpha.high,
        style: TextStyle = TextStyle(textDecoration = TextDecoration.None)
    ) {
        // CondensedText takes the modifier before the text, the reverse of this wrapper, and takes
        // textStyle and alpha by name.
        CondensedText(modifier, text, textSize, textColor, fontWeight, textStyle = style, alpha = alpha)
    }

    @Composable
    fun RemoteImage(model: String?, modifier: Modifier, contentScale: ContentScale) {
        // A null model is passed through unchanged.
        ProductCardImage(model, modifier, contentScale)
    }
}

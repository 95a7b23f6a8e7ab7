package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.TextUnit
import app.productcards.appFontFamily

/** A line of text in the app's font; a non-empty tag becomes its test tag. */
@Composable
fun AppText(modifier: Modifier, text: String, fontSize: TextUnit, tag: String = "") {
    Text(
        text = text,
        modifier = if (tag.isEmpty()) modifier else modifier.testTag(tag),
        fontSize = fontSize,
        fontFamily = appFontFamily
    )
}

/** A field label in the app's font, in the given colour. */
@Composable
fun AppLabel(modifier: Modifier, text: String, fontSize: TextUnit, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, fontSize = fontSize, fontFamily = appFontFamily, color = color)
}

package app.productcards

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** A title line of the account page's cards, centred, in the regular condensed font. */
@Composable
fun centerText(text: String, fontSize: TextUnit, color: Color = Color.Unspecified) {
    Text(
        text = text,
        fontSize = fontSize,
        color = color,
        fontFamily = robotoCondensedRegular,
        textAlign = TextAlign.Center
    )
}

/** The same for a string resource. */
@Composable
fun centerText(@StringRes text: Int, fontSize: TextUnit, color: Color = Color.Unspecified) {
    centerText(text = stringResource(id = text), fontSize = fontSize, color = color)
}

/** The second line under a title, in the light condensed font. */
@Composable
fun subText(text: String, fontSize: TextUnit, color: Color = Color.Unspecified) {
    Text(text = text, fontSize = fontSize, color = color, fontFamily = robotoCondensedLight)
}

/** The profile name, in the bold condensed font. */
@Composable
fun headerText(text: String, fontSize: TextUnit, color: Color = Color.Unspecified) {
    Text(text = text, fontSize = fontSize, color = color, fontFamily = robotoCondensedBold)
}

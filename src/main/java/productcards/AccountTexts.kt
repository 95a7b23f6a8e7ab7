package productcards

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** A string resource in bold, as the account tab's card titles show it. */
@Composable
fun BoldText(@StringRes textRes: Int, textSize: TextUnit) {
    Text(text = stringResource(id = textRes), fontSize = textSize, fontWeight = FontWeight.Bold)
}

/** A string resource in the regular weight. */
@Composable
fun RegularText(@StringRes textRes: Int, textSize: TextUnit) {
    Text(text = stringResource(id = textRes), fontSize = textSize, fontWeight = FontWeight.Normal)
}

/** A literal text in the given colour. */
@Composable
fun TextLabel(textValue: String, textSize: TextUnit, fontColor: Color) {
    Text(text = textValue, fontSize = textSize, color = fontColor)
}

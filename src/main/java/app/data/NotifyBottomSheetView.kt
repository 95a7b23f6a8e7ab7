/*
 * Compose pieces for a notify-me form: an email field, an error banner for a bad address and a
 * notify button. The field keeps no text of its own. Each edit goes to NotifyMeViewModel.setEmail,
 * and the shown text is whatever the caller passes back in as emailValue, so the caller must
 * recompose with the view model's email for typing to appear. Choosing when to show the error or
 * the button is left to the caller.
 */
package app.data

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp

import app.analytics.util.IconButton as FullText
import app.analytics.util.MainButton as FullTextButton
import app.analytics.util.OutlinedTextField

import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material.ButtonDefaults

import androidx.compose.ui.text.input.KeyboardType

import java.util.Locale

// EMAIL Text Field
@Composable
fun EditTextEmail(emailValue: String, viewModel: NotifyMeViewModel) {

    val icon = ImageVector.vectorResource(DrawableIds.emailIcon)
    val hint = stringResource(ResourceIds2.emailHint)
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 12.dp, end = 12.dp)
        .onFocusChanged { it.isFocused }
    // The clear icon shows only when the text has non-whitespace content, so "  " hides it and "a"
    // shows it.
    val showClearIcon = emailValue.isNotBlank()
    val keyboardType = KeyboardType.Email
    val textStyle = TextStyle(
        fontFamily = Font(DeviceFontFamilyName("sans-serif-condensed"), FontWeight.Normal).toFontFamily()
    )

    // Each keystroke is sent to the view model and not held locally, so the field updates only
    // after the caller supplies the new emailValue.
    OutlinedTextField(
        emailValue,
        { newValue: String ->
            viewModel.setEmail(newValue)
        },
        hint,
        modifier,
        textStyle,
        rememberVectorPainter(icon),
        showClearIcon,
        true,
        keyboardType = keyboardType,
        onIconClick = {
            viewModel.setEmail("")
        }
    )
}

@Composable
fun EmailError() {
    // Both the button colours and the colour argument given to FullText come from errorColor, so
    // the banner uses one colour throughout.
    val colors = ButtonDefaults.buttonColors(colorResource(ColorIds.errorColor))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp)
    ) {
        FullText(
            "Invalid email id",
            colors,
            ColorIds.buttonTextColor,
            colorResource(ColorIds.errorColor),
            ContentScale.Crop
        )
    }
}

//NotifyMe Button
@Composable
fun NotifyButton(callback: () -> Unit) {
    val colors = ButtonDefaults.buttonColors(colorResource(ColorIds.notifyButtonColor))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 6.dp, end = 12.dp)
    ) {
        FullTextButton(
            "Notify me".uppercase(Locale.ROOT),
            colors,
            ColorIds.buttonTextColor,
            colorResource(ColorIds.notifyButtonColor)
        ) {
            callback()
        }
    }
}

/*
 * Stateless Compose building blocks for account and product-card screens: a delete confirmation
 * dialog, two banner-backed employee discount panels and a single-line outlined text field. None
 * of them hold state. Every string, icon and flag comes from the caller or from resources, and
 * user actions leave only through the lambdas passed in. The dialog and both discount panels stack
 * text on top of a background, relying on Box drawing later children over earlier ones. The text
 * field passes its value and edits straight through, so the caller must keep the text in state and
 * feed it back for typed characters to appear.
 */
package app.productcards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import app.R

import colors.DateTextColor
import colors.DialogBackground
import colors.ErrorColor
import colors.LabelTextColor
import colors.PrimaryTextColor
import colors.SecondaryBackground

import designsystem.AppButtonDefaults

import app.wonder.WonderTheme
import productcards.vitaminPrimaryButton
import productcards.vitaminSecondaryButton

@Composable
fun DeleteConfirmationDialog(onCancelClick: () -> Unit, onDeleteClick: () -> Unit) {
    WonderTheme(false) {
        // The rounded 4.dp shape applies only to the background fill. The box takes its full width
        // from whatever container hosts the dialog.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DialogBackground, RoundedCornerShape(4.dp))
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // This top padding adds to the outer 16.dp, so the title starts 40.dp below the
                // dialog's top edge.
                Column(modifier = Modifier.padding(top = 24.dp)) {
                    // Uppercasing with Locale.ROOT keeps the title's casing the same on every
                    // device, so locale-specific rules such as Turkish dotted and dotless i do not
                    // change the letters.
                    RobotoCondensedBoldDescribed(
                        text = stringResource(R.string.delete_confirmation_title).uppercase(Locale.ROOT),
                        fontSize = 18.sp
                    )
                    RobotoCondensedBoldDescribed(
                        modifier = Modifier.padding(top = 16.dp, bottom = 2.dp),
                        text = stringResource(R.string.delete_confirmation_message),
                        fontSize = 14.sp
                    )
                    // The note may wrap onto at most eight lines before it is cut off.
                    RobotoCondensedRegularStyled(
                        text = stringResource(R.string.delete_confirmation_note),
                        fontSize = 14.sp,
                        maxLines = 8,
                        textAlign = TextAlign.Start
                    )
                }
                // Both buttons use weight(1f), so they split the row's width equally. Their facing
                // 4.dp paddings leave an 8.dp gap between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Padding comes before height in the chain, so the 48.dp height applies inside
                    // the padding. Each button slot is therefore 36 + 48 + 16 = 100.dp tall. The
                    // background comes last, so it fills only the 48.dp button area.
                    vitaminSecondaryButton(
                        text = stringResource(R.string.cancel),
                        modifier = Modifier
                            .padding(top = 36.dp, end = 4.dp, bottom = 16.dp)
                            .weight(1f)
                            .height(48.dp)
                            .background(SecondaryBackground),
                        textStyle = AppButtonDefaults.textStyle(),
                        colors = AppButtonDefaults.buttonColors(),
                        onClick = { onCancelClick() }
                    )
                    // Mirrors the cancel button, with the inner padding on the start side so it
                    // sits on the right. It has no extra background.
                    vitaminPrimaryButton(
                        text = stringResource(R.string.delete),
                        modifier = Modifier
                            .padding(start = 4.dp, top = 36.dp, bottom = 16.dp)
                            .weight(1f)
                            .height(48.dp),
                        textStyle = AppButtonDefaults.textStyle(),
                        colors = AppButtonDefaults.buttonColors(),
                        onClick = { onDeleteClick() }
                    )
                }
            }
        }
    }
}

@Composable
fun EmployeeDiscountErrorView(errorText: String, icon: ImageVector) {
    // The row drawn after the image overlays it.
    Box(modifier = Modifier.fillMaxWidth()) {
        // The banner is fixed at 50.dp high, and FillBounds stretches it to the full width,
        // ignoring its aspect ratio.
        Image(
            painter = painterResource(R.drawable.employee_discount_error_banner),
            contentDescription = stringResource(R.string.employee_discount_error_image_description),
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
        )
        // With 10.dp padding, content taller than about 30.dp grows the Box past the 50.dp banner,
        // leaving text below the image.
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                customIcon(
                    icon = icon,
                    contentDescription = stringResource(R.string.employee_discount_error_icon_description),
                    tint = ErrorColor
                )
            }
            // The end padding keeps long error text 16.dp clear of the right edge while it wraps.
            Column(modifier = Modifier.padding(start = 10.dp, end = 16.dp)) {
                RobotoCondensedRegularStyled(
                    text = errorText,
                    fontSize = 12.sp,
                    color = ErrorColor
                )
            }
        }
    }
}

@Composable
fun EmployeeDiscountView(
    amountRemaining: String,
    validityDate: String,
    utilizedAmount: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        // No height is set here, so the Box height depends on whichever is taller: this image or
        // the text column over it.
        Image(
            painter = painterResource(R.drawable.employee_discount_banner),
            contentDescription = "Employee Discount",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxWidth()
        )

        Column(modifier = Modifier.padding(top = 16.dp)) {
            // The label string ends in a space so the bold value that follows does not touch it.
            Row(modifier = Modifier.padding(start = 20.dp)) {
                RobotoCondensedMedium(
                    text = stringResource(R.string.amount_remaining) + " ",
                    fontSize = 14.sp,
                    color = PrimaryTextColor
                )

                RobotoCondensedBoldDescribed(
                    text = amountRemaining,
                    fontSize = 14.sp,
                    color = PrimaryTextColor
                )
            }

            // The validity date is shown exactly as the caller formatted it.
            Row(modifier = Modifier.padding(start = 20.dp, top = 2.dp)) {
                RobotoCondensedRegularStyled(
                    text = validityDate,
                    fontSize = 10.sp,
                    color = DateTextColor
                )
            }

            // The 12.dp top padding separates the utilized amount from the remaining-amount lines
            // above it.
            Row(modifier = Modifier.padding(start = 20.dp, top = 12.dp)) {
                RobotoCondensedRegularStyled(
                    text = stringResource(R.string.utilized_amount) + " ",
                    fontSize = 12.sp,
                    color = LabelTextColor
                )

                RobotoCondensedBoldDescribed(
                    text = utilizedAmount,
                    fontSize = 12.sp,
                    color = PrimaryTextColor
                )
            }
        }
    }

    // This Text sits outside the Box, so the function emits two sibling nodes. The caller's layout
    // decides how they are placed: a Column stacks the note under the banner, while a Box would
    // overlap them. The font is the device's condensed sans-serif family rather than a bundled
    // font.
    Text(
        text = stringResource(R.string.employee_discount_note),
        modifier = Modifier
            .padding(start = 20.dp)
            .background(SecondaryBackground),
        color = colorResource(R.color.employee_discount_note_text),
        fontSize = 10.sp,
        fontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif-condensed"), FontWeight.Normal))
    )
}

/**
 * Wraps OutlinedTextField for single-line input. The same label string serves as both the floating
 * label and the placeholder. onIconClick is called when the keyboard's Done action fires, not from
 * a tap on the icon.
 */
@Composable
fun OutlinedEditTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    onIconClick: () -> Unit = {},
    iconTint: Color = Color.Unspecified,
    isError: Boolean = false,
    isFocused: Boolean = true,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors()
) {
    // Every edit is forwarded unchanged. The field shows only the value passed back in on the next
    // recomposition.
    OutlinedTextField(
        value = value,
        onValueChange = { newValue -> onValueChange(newValue) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        isError = isError,
        textStyle = textStyle,
        label = { Text(label) },
        placeholder = { Text(label) },
        trailingIcon = {
            // the icon is only drawn when enabled and one was given
            if (enabled) {
                // A disabled field shows no trailing icon even when one is provided.
                if (icon != null) {
                    // The content description is always "Checked", whatever icon is passed.
                    customIcon(icon = icon, contentDescription = "Checked", tint = iconTint)
                }
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onIconClick() }),
        singleLine = true,
        colors = colors
    )
}

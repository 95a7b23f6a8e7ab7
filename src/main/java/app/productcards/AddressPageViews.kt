/*
 * Renders one saved address as a white card: the address type, the name, up to three lines of
 * address, a divider, then a right-aligned row of actions. The card holds no state of its own. The
 * caller passes in the strings, the isDefault flag and three callbacks. ButtonWithBorder is a
 * zero-padding outlined button used for the delete and edit actions. It shows either a
 * black-tinted icon or uppercased text.
 */
package app.productcards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.LabelButton
import buttons.LabelButtonColors
import buttons.LabelButtonDefaults
import app.res.DrawableIds
import app.res.ResourceIds
import app.theme.AccentColor
import app.theme.DividerColor
import app.theme.TextColor
import java.util.Locale

/**
 * Each action calls a callback that takes no arguments. The caller must know which address the
 * card belongs to, for example by capturing it in the lambdas. If isDefault is left out, it is
 * false, so the make-default button is shown.
 */
@Composable
fun AddressView(
    name: String,
    address: String,
    addressType: String,
    isDefault: Boolean = false,
    deleteClick: () -> Unit,
    editClick: () -> Unit,
    defaultAddressClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .wrapContentHeight()
    ) {
        // Shows addressType under the tag viewTxvAddressName. UI tests find each element by these
        // tags, so renaming a tag breaks those lookups.
        RobotoCondensedBoldDescribed(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 25.dp
                )
                .semantics { testTag = "viewTxvAddressName" },
            text = addressType,
            fontSize = 18.sp
        )

        // The name line passes TextColor explicitly, while the addressType line above keeps the
        // helper's own default color.
        RobotoCondensedBoldDescribed(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 25.dp
                )
                .semantics { testTag = "viewTxvName" },
            text = name,
            fontSize = 18.sp,
            color = TextColor
        )

        // maxLines = 3 cuts off longer addresses. The end and bottom padding set the spacing
        // before the divider.
        RobotoCondensedRegularStyled(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 16.dp,
                    bottom = 30.dp
                )
                .semantics { testTag = "viewTxvAddress" },
            text = address,
            fontSize = 14.sp,
            color = TextColor,
            maxLines = 3,
            textAlign = TextAlign.Start
        )

        Divider(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            thickness = 1.dp,
            color = DividerColor
        )

        // Arrangement.End pushes both the delete/edit group and the default-status button to the
        // right edge of the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.End
        ) {
            // The inner Row keeps the two bordered buttons together as a single child of the outer
            // row, so they sit side by side before the label button.
            Row {
                // Shows the delete icon; the text is only used when no icon is set
                ButtonWithBorder(
                    modifier = Modifier
                        .semantics { testTag = "viewBtnDelete" }
                        .padding(
                            start = 16.dp,
                            end = 12.dp
                        )
                        .width(44.dp)
                        .height(40.dp),
                    icon = DrawableIds.ic_delete,
                    text = "Edit",
                    oncClick = {
                        deleteClick()
                    }
                )

                // icon is null, so ButtonWithBorder takes its text branch. The label is uppercased
                // here with the current locale and again inside ButtonWithBorder with Locale.ROOT.
                ButtonWithBorder(
                    modifier = Modifier
                        .semantics { testTag = "viewBtnEdit" }
                        .width(48.dp)
                        .height(40.dp),
                    icon = null,
                    text = stringResource(id = ResourceIds.lka_add_address).toUpperCase(LocaleList.current),
                    oncClick = {
                        editClick()
                    }
                )
            }

            // The caller's isDefault decides which of the two label buttons is composed. When
            // defaultAddressClick leads the caller to pass a new value, recomposition swaps the
            // buttons.
            if (isDefault) {
                // The default marker is filled with AccentColor and has no border. Its onClick is
                // empty, so tapping it does nothing.
                LabelButton(
                    text = stringResource(id = ResourceIds.new_checkout_service2_label).toUpperCase(LocaleList.current),
                    modifier = Modifier
                        .semantics { testTag = "viewBtnDefaultAddress" }
                        .padding(
                            start = 8.dp,
                            end = 16.dp
                        )
                        .wrapContentWidth()
                        .height(40.dp),
                    textStyle = LabelButtonDefaults.textStyle,
                    colors = LabelButtonColors(AccentColor, Color.Black),
                    style = LabelButtonDefaults.style(),
                    shape = LabelButtonDefaults.shape,
                    onClick = {}
                )
            } else {
                // The make-default button is transparent with the default border, and tapping it
                // calls defaultAddressClick.
                LabelButton(
                    text = stringResource(id = ResourceIds.hasselblad_ssoidwarning).toUpperCase(LocaleList.current),
                    modifier = Modifier
                        .semantics { testTag = "viewBtnToMakeDefaultAddress" }
                        .padding(
                            start = 8.dp,
                            end = 16.dp
                        )
                        .wrapContentWidth()
                        .height(40.dp),
                    textStyle = LabelButtonDefaults.textStyle,
                    border = LabelButtonDefaults.border,
                    colors = LabelButtonColors(Color.Transparent, Color.Black),
                    style = LabelButtonDefaults.style(),
                    shape = LabelButtonDefaults.shape,
                    onClick = {
                        defaultAddressClick()
                    }
                )
            }
        }
    }
}

/**
 * icon is a drawable resource id. When it is not null, text is ignored entirely.
 */
@Composable
fun ButtonWithBorder(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    text: String = "",
    oncClick: () -> Unit
) {
    // contentPadding of zero overrides the Material default padding (24dp horizontal, 8dp
    // vertical). This lets fixed sizes as small as 44 by 40dp still fit their icon or label.
    OutlinedButton(
        onClick = {
            oncClick()
        },
        modifier = modifier,
        shape = LabelButtonDefaults.shape,
        contentPadding = PaddingValues(0.dp)
    ) {
        // The icon has contentDescription null, so screen readers get no label for it.
        if (icon != null) {
            // The icon uses its own plain modifier, so the semantics tag, padding and size passed
            // in apply only to the button around it.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier,
                tint = Color.Black
            )
        } else {
            // Locale.ROOT makes the uppercasing the same on every device. For example, "edit"
            // always becomes "EDIT", including under a Turkish locale, where "i" would otherwise
            // map to a dotted capital I.
            RobotoCondensedRegularStyled(
                text = text.uppercase(Locale.ROOT),
                fontSize = 14.sp
            )
        }
    }
}

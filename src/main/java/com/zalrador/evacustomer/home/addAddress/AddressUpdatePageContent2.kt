/*
 * Renders an add-or-update address form in Compose. Every value it shows or edits is a state
 * holder passed in by AddUpdateAddressFragment, so the fragment owns the data and this class only
 * reads and writes it. Text fields write edits straight into their MutableState holders. Error
 * flags come from the AddUpdateAddressUiState in isLoading, and most error texts come from the
 * fragment's viewModel. Three Boolean holders act as a single Home/Work/Other choice. The bottom
 * button sets submitFlag and passes all twelve current values to addAddressFragment.submitAddress
 * in a fixed order, and a LoadingDialog is composed after the form.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AppButton
import buttons.AppButtonColors
import buttons.AppButtonDefaults
import checkbox.AppCheckbox
import com.zalrador.evacustomer.R
import components.AppLabel
import components.AppText
import components.AppTextField
import app.productcards.appFontFamily
import dialogs.LoadingDialog
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import theme.LabelColor
import address.AddUpdateAddressUiState

//General contents (all components)
internal class AddressUpdatePageContent2(
    private val savedAddressFlag: State<Boolean>,

    // State Variables picked from fragment
    private val saveAddress: Ref.ObjectRef<String>,
    private val isLoading: State<AddUpdateAddressUiState>,
    private val addAddressFragment: AddUpdateAddressFragment,
    private val showMap: MutableState<Boolean>,
    private val streetName: Ref.ObjectRef<String>,
    private val cityName: MutableState<String>,
    private val phoneFlag: Regex,

    // State Variables picked from fragment

    private val heading: SoftwareKeyboardController?,
    private val landLineRadioState: MutableState<String>,
    private val landLineCityCode: MutableState<String>,
    private val landLineFlatNo: MutableState<String>,
    private val landLineFlatName: MutableState<String>,
    private val latitute: MutableState<String>,
    private val isEditAddress: Boolean,
    private val flatName: MutableState<String>,
    private val availLocation: MutableState<String>,
    private val shouldRefreshAddress: MutableState<Boolean>,
    private val addressError: MutableState<Boolean>,
    private val flatNumber: MutableState<String>,
    private val state: MutableState<Boolean>,
    private val invalidAddressError: Ref.ObjectRef<String>,
    private val submitFlag: Ref.BooleanRef

) {
    /**
     * The opt-in is needed because testTagsAsResourceId, used on most elements here, is an
     * experimental Compose UI API. drawContent must be called from a composition. It reads
     * isLoading, savedAddressFlag and the MutableState holders through .value, so a change to any
     * of them recomposes it. The Ref.ObjectRef and Ref.BooleanRef holders are plain objects, not
     * Compose state, so a new element in them only appears on screen when something else triggers
     * recomposition.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun drawContent() {
        // The outer column fills the screen. Its first child takes the leftover height through
        // weight(1f), which keeps the submit button column below it in view while only the form
        // area scrolls.
        Column(modifier = Modifier.fillMaxSize()) {
            // The form scrolls vertically inside the space that weight(1f) leaves after the bottom
            // button has been measured.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)) {
                Column(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)) {
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        // The back arrow gives no visual feedback of its own; its click runs the
                        // whole back handling described on the next comment.
                        Image(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = stringResource(R.string.back),
                            modifier = Modifier.height(18.dp).width(12.dp).clickable {
                                // Sends the click through the activity's OnBackPressedDispatcher,
                                // so any callbacks the fragment or activity registered there run
                                // exactly as for a system back press. requireActivity throws
                                // IllegalStateException if the fragment is no longer attached when
                                // the click arrives.
                                addAddressFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                            },
                            contentScale = ContentScale.Fit
                        )
                        // The title text is read from streetName.element at composition time,
                        // which is why it does not update on its own when that Ref changes.
                        AppText(
                            Modifier.padding().fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
                            streetName.element,
                            18.sp
                        )
                    }
                    // The subtitle comes from saveAddress.element. Like the title, it is a plain
                    // Ref and is read only when this composable recomposes.
                    AppText(
                        Modifier.padding(top = 20.dp).semantics { testTagsAsResourceId = true },
                        saveAddress.element,
                        14.sp
                    )
                    // The two name fields share one row. Each uses weight(1f), so they split the
                    // width equally.
                    Row(modifier = Modifier.padding()) {
                        // This field has the first-name hint and stores its text in cityName. An
                        // edit is accepted only if the whole new text matches phoneFlag; otherwise
                        // the value stays as it was. The error flag is raised by more than 20
                        // characters or by either first-name flag in the UI state.
                        AppTextField(
                            cityName.value,
                            { if (phoneFlag.matches(it)) cityName.value = it },
                            stringResource(R.string.hint_first_name),
                            Modifier.semantics { testTagsAsResourceId = true }.padding(end = 4.dp).weight(1f),
                            TextStyle(fontSize = 14.sp, fontFamily = appFontFamily),
                            true,
                            2,
                            KeyboardType.Text,
                            ImeAction.Next,
                            { heading?.hide() },
                            cityName.value.length > 20 || isLoading.value.isFirstNameInValid
                                || isLoading.value.showFirstNameError,
                            if (cityName.value.length > 20) {
                                // The length message takes priority over the view-model message.
                                // For example, 21 characters show this text even when both
                                // UI-state flags are false, while exactly 20 characters with both
                                // flags false give an empty message.
                                addAddressFragment.getString(R.string.error_first_name_length)
                            } else if (!isLoading.value.isFirstNameInValid && !isLoading.value.showFirstNameError) {
                                ""
                            } else {
                                // This branch is reached only when the length is 20 or less and at
                                // least one first-name flag is set. The resource id is supplied by
                                // viewModel.getFirstNameErrorRes().
                                addAddressFragment.getString(addAddressFragment.viewModel.getFirstNameErrorRes())
                            },
                            true,
                            te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star))
                        )
                        // The last-name field, held in landLineRadioState, mirrors the first-name
                        // field. It uses the same phoneFlag filter on edits, the same 20-character
                        // limit and the last-name flags from the UI state.
                        AppTextField(
                            landLineRadioState.value,
                            { if (phoneFlag.matches(it)) landLineRadioState.value = it },
                            stringResource(R.string.hint_last_name),
                            Modifier.semantics { testTagsAsResourceId = true }.padding(end = 4.dp).weight(1f),
                            TextStyle(fontSize = 14.sp, fontFamily = appFontFamily),
                            true,
                            2,
                            KeyboardType.Text,
                            ImeAction.Next,
                            { heading?.hide() },
                            landLineRadioState.value.length > 20 || isLoading.value.isLastNameInValid
                                || isLoading.value.showLastNameError,
                            if (landLineRadioState.value.length > 20) {
                                // For example, 25 characters give the last-name length message
                                // regardless of isLastNameInValid or showLastNameError.
                                addAddressFragment.getString(R.string.error_last_name_length)
                            } else if (!isLoading.value.isLastNameInValid && !isLoading.value.showLastNameError) {
                                ""
                            } else {
                                // Reached only with 20 or fewer characters and a last-name flag
                                // set. The message resource id is taken from
                                // viewModel.getLastNameErrorRes().
                                addAddressFragment.getString(addAddressFragment.viewModel.getLastNameErrorRes())
                            },
                            true,
                            te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star))
                        )
                    }
                    // The country-code label sits to the left of the phone field in this row. Its
                    // top padding lines the label up with the text field.
                    Row(modifier = Modifier.padding()) {
                        // Country code is shown as a fixed label and is not part of the value
                        // passed to submitAddress.
                        AppLabel(
                            Modifier.padding(top = 28.dp),
                            stringResource(R.string.country_code),
                            14.sp,
                            LabelColor
                        )
                        // The phone number is held in landLineCityCode. Its change callback stores
                        // any text unfiltered; KeyboardType.Number only asks for a numeric
                        // keyboard. The error flag is raised for more than 10 characters or when
                        // either mobile-number flag is set.
                        AppTextField(
                            landLineCityCode.value,
                            { landLineCityCode.value = it },
                            stringResource(R.string.hint_phone_number),
                            Modifier.semantics { testTagsAsResourceId = true }.padding(start = 10.dp).weight(1f),
                            TextStyle(fontSize = 14.sp, fontFamily = appFontFamily),
                            true,
                            1,
                            KeyboardType.Number,
                            ImeAction.Next,
                            { heading?.hide() },
                            landLineCityCode.value.length > 10 || isLoading.value.isMobileNumberInValid
                                || isLoading.value.showMobileNumberError,
                            if (landLineCityCode.value.length >= 10 && landLineCityCode.value.length <= 10) {
                                // The outer test holds only for a length of exactly 10. Only then
                                // can the message be empty or come from the view model. For
                                // example, 9 digits with no flags produce the length message while
                                // the error flag stays false, and 11 digits raise both.
                                if (!isLoading.value.isMobileNumberInValid && !isLoading.value.showMobileNumberError) {
                                    ""
                                } else {
                                    // With exactly 10 characters and a mobile-number flag set, the
                                    // message resource id is the one returned by
                                    // viewModel.getStreetErrorRes().
                                    addAddressFragment.getString(addAddressFragment.viewModel.getStreetErrorRes())
                                }
                            } else {
                                // Any length other than 10, including an empty field, selects the
                                // phone-length message.
                                addAddressFragment.getString(R.string.error_phone_number_length)
                            },
                            true,
                            te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star))
                        )
                    }
                    // The section label carries the fixed tag tvAddress. Other elements rely only
                    // on testTagsAsResourceId.
                    AppText(
                        Modifier.padding(top = 8.dp),
                        stringResource(R.string.address),
                        14.sp,
                        tag = "tvAddress"
                    )
                    AppTextField(
                        landLineFlatNo.value,
                        { landLineFlatNo.value = it },
                        stringResource(R.string.hint_address_line_1),
                        Modifier.semantics { testTagsAsResourceId = true }.padding(end = 4.dp).fillMaxWidth(),
                        TextStyle(fontSize = 14.sp, fontFamily = appFontFamily),
                        true,
                        2,
                        KeyboardType.Text,
                        ImeAction.Next,
                        { heading?.hide() },
                        isLoading.value.isAddressLaneInValid,
                        if (isLoading.value.isAddressLaneInValid) {
                            // The fixed empty-address text is used whenever the flag is set. No
                            // view-model call is involved here.
                            addAddressFragment.getString(R.string.error_address_line_1_empty)
                        } else {
                            ""
                        },
                        true,
                        te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star))
                    )
                    AppTextField(
                        landLineFlatName.value,
                        { landLineFlatName.value = it },
                        stringResource(R.string.hint_address_line_2),
                        Modifier.semantics { testTagsAsResourceId = true }.padding().fillMaxWidth(),
                        TextStyle(fontSize = 14.sp, fontFamily = appFontFamily),
                        true,
                        2,
                        KeyboardType.Text,
                        ImeAction.Next,
                        { heading?.hide() },
                        isLoading.value.isStreetNameInValid || isLoading.value.showStreetNameError,
                        if (!isLoading.value.isStreetNameInValid && !isLoading.value.showStreetNameError) {
                            ""
                        } else {
                            // When either street flag is set, the resource id comes from
                            // viewModel.getDefaultTypeTitleRes().
                            addAddressFragment.getString(addAddressFragment.viewModel.getDefaultTypeTitleRes())
                        },
                        true,
                        te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star))
                    )
                    // The landmark field is held in latitute. It never reports an error: its flag
                    // is always false and its message is always empty, so any text is accepted as
                    // is.
                    AppTextField(
                        latitute.value,
                        { latitute.value = it },
                        stringResource(R.string.hint_landmark),
                        Modifier.semantics { testTagsAsResourceId = true }.padding().fillMaxWidth(),
                        TextStyle(fontSize = 14.sp, fontFamily = appFontFamily),
                        true,
                        2,
                        KeyboardType.Text,
                        ImeAction.Next,
                        { heading?.hide() },
                        false,
                        "",
                        true,
                        te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star))
                    )
                    // This row pairs the pincode entry with a derived city and state field. Each
                    // takes half the width.
                    Row(modifier = Modifier.padding()) {
                        // The pincode is held in flatName. Its error flag is always true when
                        // isEditAddress is false; when editing, it follows showPinCodeError. The
                        // message is always the fixed invalid-pincode text.
                        AppTextField(
                            flatName.value,
                            {
                                // The value is stored before the length check, so even a short
                                // edit is kept.
                                flatName.value = it
                                // Dropping below six characters clears availLocation. For example,
                                // deleting one digit from a six-digit pincode empties the stored
                                // city and state until six digits are present again.
                                if (it.length < 6) availLocation.value = ""
                            },
                            stringResource(R.string.hint_pincode),
                            Modifier.semantics { testTagsAsResourceId = true }.padding(end = 4.dp).weight(1f),
                            TextStyle(fontSize = 14.sp, fontFamily = appFontFamily),
                            true,
                            1,
                            KeyboardType.Number,
                            ImeAction.Next,
                            { heading?.hide() },
                            !isEditAddress || isLoading.value.showPinCodeError,
                            addAddressFragment.getString(R.string.error_pincode_invalid),
                            true,
                            te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star))
                        )
                        // City and state of a complete pincode, also kept in availLocation
                        val cityState = if (flatName.value.length == 6) {
                            // Only when both viewModel.city and viewModel.state render as empty
                            // strings does the field stay blank. If just one of them is empty, the
                            // format string is still filled, with an empty part for the missing
                            // one.
                            if (addAddressFragment.viewModel.city.toString().isEmpty()
                                && addAddressFragment.viewModel.state.toString().isEmpty()
                            ) {
                                ""
                            } else {
                                // This assignment happens during composition, every time this
                                // branch runs with a six-character pincode and a non-empty city or
                                // state.
                                availLocation.value = addAddressFragment.getString(
                                    R.string.city_state_format,
                                    addAddressFragment.viewModel.city.toString(),
                                    addAddressFragment.viewModel.state.toString()
                                )
                                // The same formatted text is built again as the displayed value,
                                // so the screen and availLocation hold equal strings.
                                addAddressFragment.getString(
                                    R.string.city_state_format,
                                    addAddressFragment.viewModel.city.toString(),
                                    addAddressFragment.viewModel.state.toString()
                                )
                            }
                        } else {
                            ""
                        }
                        // The displayed value is cityState, recomputed from the view model on each
                        // composition. The callback writes availLocation, but that write does not
                        // change what this field shows. The modifier adds clickable(enabled =
                        // false) with an empty action.
                        AppTextField(
                            cityState,
                            { availLocation.value = it },
                            stringResource(R.string.hint_city_state),
                            Modifier.semantics { testTagsAsResourceId = true }.padding(start = 4.dp)
                                .clickable(enabled = false) {}.weight(1f),
                            TextStyle(fontSize = 12.sp, fontFamily = appFontFamily),
                            true,
                            2,
                            KeyboardType.Text,
                            ImeAction.Next,
                            { heading?.hide() },
                            false,
                            "",
                            false,
                            te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star))
                        )
                    }
                    // The heading above the address-type chips is fixed resource text.
                    AppText(
                        Modifier.padding().semantics { testTagsAsResourceId = true },
                        stringResource(R.string.save_address_as),
                        14.sp
                    )
                    // Home, Work and Other are driven by shouldRefreshAddress, addressError and
                    // showMap respectively. Each click sets its own flag and clears the other two.
                    // When the form only changes them through these clicks, at most one of them is
                    // true at a time.
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        // When Home is selected, it uses the selected colours and a 0 dp border in
                        // the chip background colour. When it is not selected, it gets a 1 dp
                        // chip-border stroke. Unlike Work and Other, it passes no textStyle.
                        AppButton(
                            text = stringResource(R.string.home),
                            modifier = Modifier.semantics { testTagsAsResourceId = true }.padding(),
                            style = AppButtonDefaults.outlinedStyle(),
                            colors = if (shouldRefreshAddress.value) {
                                // The selected look comes from AppButtonDefaults; only the
                                // unselected look is built here from chip colour resources.
                                AppButtonDefaults.selectedColors()
                            } else {
                                // These are the unselected chip colours, shared by all three
                                // buttons.
                                AppButtonColors(colorResource(R.color.chip_background), colorResource(R.color.chip_text))
                            },
                            shape = AppButtonDefaults.shape,
                            border = if (!shouldRefreshAddress.value) {
                                // The 1 dp border makes an unselected chip visible against the
                                // background.
                                BorderStroke(1.dp, colorResource(R.color.chip_border))
                            } else {
                                // A zero-width border in the background colour effectively removes
                                // the outline while the chip is selected.
                                BorderStroke(0.dp, colorResource(R.color.chip_background))
                            },
                            onClick = {
                                shouldRefreshAddress.value = true
                                addressError.value = false
                                showMap.value = false
                            }
                        )
                        // The 10 dp spacers keep the chips apart; no arrangement is set on the
                        // row.
                        Spacer(modifier = Modifier.width(10.dp))
                        // Work reads and writes addressError as its selection flag. It also
                        // switches the text colour between chip_text_selected and chip_text.
                        AppButton(
                            text = stringResource(R.string.work),
                            modifier = Modifier.semantics { testTagsAsResourceId = true }.padding(),
                            style = AppButtonDefaults.outlinedStyle(),
                            colors = if (addressError.value) {
                                // Selected Work uses the default selected colours, the same as
                                // Home.
                                AppButtonDefaults.selectedColors()
                            } else {
                                // Unselected Work falls back to the shared chip background and
                                // text colours.
                                AppButtonColors(colorResource(R.color.chip_background), colorResource(R.color.chip_text))
                            },
                            textStyle = if (addressError.value) {
                                // The selected text colour is set here explicitly, in addition to
                                // the colours object.
                                TextStyle(color = colorResource(R.color.chip_text_selected))
                            } else {
                                // The normal chip text colour is used when Work is not selected.
                                TextStyle(color = colorResource(R.color.chip_text))
                            },
                            shape = AppButtonDefaults.shape,
                            border = if (!addressError.value) {
                                // Unselected Work gets the 1 dp chip-border outline.
                                BorderStroke(1.dp, colorResource(R.color.chip_border))
                            } else {
                                // Selected Work hides its border the same way Home does.
                                BorderStroke(0.dp, colorResource(R.color.chip_background))
                            },
                            onClick = {
                                shouldRefreshAddress.value = false
                                addressError.value = true
                                showMap.value = false
                            }
                        )
                        // This spacer separates Work from Other.
                        Spacer(modifier = Modifier.width(10.dp))
                        // Other reads and writes showMap as its selection flag. Selecting it also
                        // reveals the extra name field below, and selecting Home or Work hides
                        // that field again.
                        AppButton(
                            text = stringResource(R.string.other),
                            modifier = Modifier.semantics { testTagsAsResourceId = true }.padding(),
                            style = AppButtonDefaults.outlinedStyle(),
                            colors = if (showMap.value) {
                                // Selected Other uses the default selected colours.
                                AppButtonDefaults.selectedColors()
                            } else {
                                // Unselected Other uses the shared chip colours.
                                AppButtonColors(colorResource(R.color.chip_background), colorResource(R.color.chip_text))
                            },
                            textStyle = if (showMap.value) {
                                // The selected text colour is set explicitly, as for Work.
                                TextStyle(color = colorResource(R.color.chip_text_selected))
                            } else {
                                // The normal chip text colour applies when Other is not selected.
                                TextStyle(color = colorResource(R.color.chip_text))
                            },
                            shape = AppButtonDefaults.shape,
                            border = if (!showMap.value) {
                                // Unselected Other gets the 1 dp chip-border outline.
                                BorderStroke(1.dp, colorResource(R.color.chip_border))
                            } else {
                                // Selected Other hides its border like the other chips.
                                BorderStroke(0.dp, colorResource(R.color.chip_background))
                            },
                            onClick = {
                                shouldRefreshAddress.value = false
                                addressError.value = false
                                showMap.value = true
                            }
                        )
                    }
                    // The custom address name field is composed only while Other is selected. Its
                    // text in flatNumber is kept when the field is hidden and is still passed to
                    // submitAddress.
                    if (showMap.value) {
                        // The field is flagged only by isOtherAddressInValid. Its message is
                        // always the fixed empty-name text, read with stringResource rather than
                        // through the fragment.
                        AppTextField(
                            flatNumber.value,
                            { flatNumber.value = it },
                            stringResource(R.string.hint_other_address_name),
                            Modifier.semantics { testTagsAsResourceId = true }.padding().fillMaxWidth(),
                            TextStyle(fontSize = 14.sp, fontFamily = appFontFamily),
                            true,
                            2,
                            KeyboardType.Text,
                            ImeAction.Next,
                            { heading?.hide() },
                            isLoading.value.isOtherAddressInValid,
                            stringResource(R.string.error_other_address_name_empty),
                            true,
                            te.IconPainter.painter(se.IconLookup.icon(fe.VitaminIcons.star))
                        )
                    }
                }
                // The default-address checkbox lives inside the scrolling area, below the padded
                // form column, so it scrolls with the fields.
                Column(modifier = Modifier) {
                    // This row has only start padding, so it lines up differently from the 16 dp
                    // padded fields above it.
                    Row(modifier = Modifier.padding(start = 4.dp).semantics { testTagsAsResourceId = true }) {
                        // The checkbox writes its new value straight into state. That same value
                        // becomes the first argument of submitAddress.
                        AppCheckbox(state.value, { state.value = it })
                        // The label's top padding lines it up with the checkbox.
                        AppLabel(
                            Modifier.padding(top = 14.dp).semantics { testTagsAsResourceId = true },
                            stringResource(R.string.make_default_address),
                            14.sp
                        )
                    }
                }
            }
            // This column sits outside the scroll container, so the submit button stays at the
            // bottom of the screen.
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp)) {
                // The button text is invalidAddressError.element, read at composition time. On
                // click, submitFlag is set before submitAddress is called, so the fragment can
                // already see it during that call. The twelve values are passed positionally, and
                // their order must match the parameter order of submitAddress.
                AppButton(
                    text = invalidAddressError.element,
                    modifier = Modifier.semantics { testTagsAsResourceId = true }.fillMaxWidth(),
                    style = AppButtonDefaults.filledStyle(),
                    shape = AppButtonDefaults.shape,
                    onClick = {
                        submitFlag.element = true
                        addAddressFragment.submitAddress(
                            state.value,
                            shouldRefreshAddress.value,
                            addressError.value,
                            showMap.value,
                            cityName.value,
                            landLineRadioState.value,
                            landLineCityCode.value,
                            landLineFlatNo.value,
                            landLineFlatName.value,
                            latitute.value,
                            flatName.value,
                            flatNumber.value
                        )
                    }
                )
            }
        }
        // The dialog is composed after the whole column, outside the scroll area. It receives
        // savedAddressFlag.value, so a change to that state recomposes this function.
        LoadingDialog(savedAddressFlag.value)
    }
}

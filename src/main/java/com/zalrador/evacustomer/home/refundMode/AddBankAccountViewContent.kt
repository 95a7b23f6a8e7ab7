/*
 * Renders a scrollable bank-account entry form of fixed size: a title, four single-line text
 * fields, an account-type dropdown supplied by the owning sheet, at most one status message, a
 * submit button, and then a loader. All input lives in Compose state holders passed in by the
 * caller. Each field shows its holder's value and passes every edit to a watcher object built with
 * the owner and other fields' holders, so that watcher decides what gets stored. Flags in the
 * observed BankAccountUiState choose each field's tint and border and the single message. The
 * submit action receives the holders themselves, so it reads whatever they contain when pressed.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrador.evacustomer.home.refundMode.EnterBankActDetailsSemantics
import com.zalrador.evacustomer.home.refundMode.NoOpAction
import com.zalrador.evacustomer.home.refundMode.EmptyReceiverBlock
import com.zalrador.evacustomer.home.refundMode.UserNameSemantics
import com.zalrador.evacustomer.home.refundMode.BankInputWatcher
import com.zalrador.evacustomer.home.refundMode.EmptyReceiverBlockTwo
import com.zalrador.evacustomer.home.refundMode.ActNumSemantics
import com.zalrador.evacustomer.home.refundMode.ActNameInputWatcher
import com.zalrador.evacustomer.home.refundMode.EmptyReceiverBlockThree
import com.zalrador.evacustomer.home.refundMode.ConfirmActNumSemantics
import com.zalrador.evacustomer.home.refundMode.RegexTextWatcher
import com.zalrador.evacustomer.home.refundMode.EmptyReceiverBlockFour
import com.zalrador.evacustomer.home.refundMode.IfscNumSemantics
import com.zalrador.evacustomer.home.refundMode.LengthLimitedTextWatcher
import com.zalrador.evacustomer.home.refundMode.VerifySubmitSemantics
import com.zalrador.evacustomer.home.refundMode.NoOpAction2
import com.zalrador.evacustomer.home.refundMode.SubmitRefundAction

import app.bankaccount.BankAccountUiState
import buttons.PrimaryButtonDefaults
import app.productcards.RobotoCondensedMedium
import app.productcards.inputFontFamily
import app.productcards.robotoCondensedRegular
import productcards.vitaminPrimaryButton
import res.R
import theme.errorColor
import theme.errorStrokeColor
import theme.errorTextColor
import app.analytics.util.ApiLoaderForBottomSheet
import kotlin.text.Regex

/**
 * Holds no state of its own. Every value is a Compose State created and owned by the caller, so
 * the watchers and the submit action built in renderContent share the same holders with this
 * class. renderContent reads .value on uiState, loaderState and the four text holders, so any
 * write to them, from a watcher or from elsewhere, recomposes this content. Within this class,
 * accountNumberRegex and allowedKeys are only passed on to the watchers.
 */
internal class AddBankAccountViewContent(
    private val scrollState: ScrollState,
    private val loaderState: State<Boolean>,
    private val uiState: State<BankAccountUiState>,
    private val owner: AddBankAccountDetailsBottomSheet,
    private val accountNumber: androidx.compose.runtime.MutableState<String>,
    private val allowedKeys: Set<Char>,
    private val accountHolderName: androidx.compose.runtime.MutableState<String>,
    private val ifscCode: androidx.compose.runtime.MutableState<String>,
    private val accountNumberRegex: Regex,
    private val confirmAccountNumber: androidx.compose.runtime.MutableState<String>
) {
    /**
     * Must be called from a composable context. It emits two sibling nodes into the caller's
     * layout: the form Column and then ApiLoaderForBottomSheet. How they are placed relative to
     * each other depends on the parent the caller provides.
     */
    @Composable
    fun renderContent() {
        // The viewport is fixed at 375 by 498 dp. verticalScroll lets taller content scroll inside
        // it. The scroll offset is kept in the ScrollState passed in, so it lasts as long as the
        // caller keeps that object.
        Column(
            modifier = Modifier
                .width(375.dp)
                .height(498.dp)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.Start
        ) {

            // This inner Column supplies the full width and the white background; the outer Column
            // only sizes and scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
            ) {
                // Title text. Its semantics block is EnterBankActDetailsSemantics, and each field
                // and the button below get their own semantics object the same way.
                RobotoCondensedMedium(
                    modifier = Modifier
                        .semantics(properties = EnterBankActDetailsSemantics)
                        .padding(
                            start = 22.dp,
                            top = 40.dp,
                            end = 29.dp
                        ),
                    text = stringResource(id = R.string.sheet_title),
                    fontSize = 16.sp,
                    color = colorResource(R.color.text_primary)
                )

                // Account Number TextField with error state border
                val accountNumberBackgroundColor =
                    if (uiState.value.isUserNameNotValid) errorColor.copy(alpha = 0.1f) else colorResource(R.color.input_default)

                // The first box is tinted by uiState.isUserNameNotValid. When the flag is off, the
                // border uses the same color as the background, so the 1 dp outline blends in and
                // only stands out in the error state. When the flag is on, the fill is errorColor
                // at 10% alpha.
                val accountNumberBorderColor =
                    if (uiState.value.isUserNameNotValid) errorStrokeColor else colorResource(R.color.input_default)

                // Modifier order matters here. Padding comes first, so the 22 dp start margin lies
                // outside the fill and the border; adding the field's own 15 dp start padding, the
                // text begins 37 dp from the column edge. The background is clipped to 4 dp
                // rounded corners, but border(1.dp, color) uses the default rectangle shape. Only
                // this box also has a clickable, wired to NoOpAction.
                Box(
                    modifier = Modifier
                        .padding(start = 22.dp, top = 16.dp, end = 22.dp)
                        .fillMaxWidth()
                        .background(
                            color = accountNumberBackgroundColor,
                            shape = androidx.compose.foundation.shape.RoundedCornerShape(4.dp)
                        )
                        .clickable(onClick = NoOpAction)
                        .border(1.dp, accountNumberBorderColor)
                ) {
                    // The field displays accountNumber.value, so an edit shows up only once the
                    // BankInputWatcher handler writes a value into a state read here. A new
                    // watcher is built on each recomposition with owner, allowedKeys and the
                    // holder-name and IFSC holders. The keyboard is set to KeyboardType.Text, and
                    // the Done action runs EmptyReceiverBlock.
                    BasicTextField(
                        value = accountNumber.value,
                        onValueChange = BankInputWatcher(
                            owner,
                            allowedKeys,
                            accountNumber,
                            accountHolderName,
                            ifscCode
                        ),
                        modifier = Modifier
                            .semantics(properties = UserNameSemantics)
                            .padding(start = 15.dp, top = 16.dp, bottom = 16.dp),
                        textStyle = TextStyle(
                            color = colorResource(R.color.text_primary),
                            fontSize = 14.sp,
                            fontFamily = inputFontFamily,
                            textAlign = TextAlign.Start
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        keyboardActions = KeyboardActions(onDone = EmptyReceiverBlock),
                        singleLine = true
                    )

                    // Hint drawn over the empty field
                    if (accountNumber.value.isEmpty()) {
                        // This hint is drawn after the field inside the same Box, so it sits on
                        // top of the field at the same 15/16/16 dp padding. It disappears as soon
                        // as accountNumber.value is non-empty, and it never becomes part of the
                        // field's value.
                        Text(
                            text = stringResource(R.string.account_number_hint),
                            modifier = Modifier.padding(start = 15.dp, top = 16.dp, bottom = 16.dp),
                            style = TextStyle(
                                color = colorResource(R.color.hint_text),
                                fontSize = 14.sp,
                                fontFamily = inputFontFamily,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                }

                // Account Holder Name TextField with mask
                val accountHolderNameBackgroundColor =
                    if (uiState.value.isBankAccountNumberNotValid) errorColor.copy(alpha = 0.1f) else colorResource(R.color.input_default)

                // This pair follows isBankAccountNumberNotValid. The same flag, together with
                // isReBankAccountNumberNotValid, selects the bank_account_number_invalid message
                // further down.
                val accountHolderNameBorderColor =
                    if (uiState.value.isBankAccountNumberNotValid) errorStrokeColor else colorResource(R.color.input_default)

                // Same layout as the first box, except for a 15 dp top gap and no clickable.
                Box(
                    modifier = Modifier
                        .padding(start = 22.dp, top = 15.dp, end = 22.dp)
                        .fillMaxWidth()
                        .background(
                            color = accountHolderNameBackgroundColor,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .border(1.dp, accountHolderNameBorderColor)
                ) {
                    // Edits go to ActNameInputWatcher along with accountNumberRegex, owner and the
                    // account-number and IFSC holders. A visual transformation changes only what
                    // is drawn, so accountHolderName.value, which the watchers and the submit
                    // action read, keeps the characters that were stored. ImeAction.Done shows a
                    // Done key, and pressing it runs EmptyReceiverBlockTwo.
                    BasicTextField(
                        value = accountHolderName.value,
                        onValueChange = ActNameInputWatcher(
                            accountNumberRegex,
                            owner,
                            accountHolderName,
                            accountNumber,
                            ifscCode
                        ),
                        modifier = Modifier
                            .semantics(properties = ActNumSemantics)
                            .padding(start = 15.dp, top = 16.dp, bottom = 16.dp),
                        textStyle = TextStyle(
                            color = colorResource(R.color.text_primary),
                            fontSize = 14.sp,
                            fontFamily = inputFontFamily,
                            textAlign = TextAlign.Start
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = EmptyReceiverBlockTwo),
                        singleLine = true,
                        visualTransformation = AddBankAccountDetailsBottomSheet.MaskTransformation('*')
                    )

                    // The emptiness test uses the stored value, not the masked display text, so
                    // the hint goes away on the first stored character.
                    if (accountHolderName.value.isEmpty()) {
                        Text(
                            text = stringResource(R.string.account_holder_name_hint),
                            modifier = Modifier.padding(start = 15.dp, top = 16.dp, bottom = 16.dp),
                            style = TextStyle(
                                color = colorResource(R.color.hint_text),
                                fontSize = 14.sp,
                                fontFamily = inputFontFamily,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                }

                // Confirm Account Number TextField
                val confirmAccountNumberBackgroundColor =
                    if (uiState.value.isReBankAccountNumberNotValid) errorColor.copy(alpha = 0.1f) else colorResource(R.color.input_default)

                // The confirmation box is tinted by isReBankAccountNumberNotValid alone. The
                // shared account-number message below fires for either this flag or the one above.
                val confirmAccountNumberBorderColor =
                    if (uiState.value.isReBankAccountNumberNotValid) errorStrokeColor else colorResource(R.color.input_default)

                // Same box layout as the previous field.
                Box(
                    modifier = Modifier
                        .padding(start = 22.dp, top = 15.dp, end = 22.dp)
                        .fillMaxWidth()
                        .background(
                            color = confirmAccountNumberBackgroundColor,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .border(1.dp, confirmAccountNumberBorderColor)
                ) {
                    // RegexTextWatcher is the only watcher given the confirmation holder; it also
                    // receives the regex, owner and the other three holders. Besides this watcher,
                    // only SubmitRefundAction gets confirmAccountNumber.
                    BasicTextField(
                        value = confirmAccountNumber.value,
                        onValueChange = RegexTextWatcher(
                            accountNumberRegex,
                            owner,
                            confirmAccountNumber,
                            accountNumber,
                            accountHolderName,
                            ifscCode
                        ),
                        modifier = Modifier
                            .semantics(properties = ConfirmActNumSemantics)
                            .padding(start = 15.dp, top = 16.dp, bottom = 16.dp),
                        textStyle = TextStyle(
                            color = colorResource(R.color.text_primary),
                            fontSize = 14.sp,
                            fontFamily = inputFontFamily,
                            textAlign = TextAlign.Start
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = EmptyReceiverBlockThree),
                        singleLine = true
                    )

                    // The hint overlays the empty confirmation field in the same way as the first
                    // field's hint.
                    if (confirmAccountNumber.value.isEmpty()) {
                        Text(
                            text = stringResource(R.string.confirm_account_number_hint),
                            modifier = Modifier.padding(start = 15.dp, top = 16.dp, bottom = 16.dp),
                            style = TextStyle(
                                color = colorResource(R.color.hint_text),
                                fontSize = 14.sp,
                                fontFamily = inputFontFamily,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                }

                // IFSC Code TextField
                val ifscCodeBackgroundColor =
                    if (uiState.value.isBankAccountIFSCNumberNotValid) errorColor.copy(alpha = 0.1f) else colorResource(R.color.input_default)

                // IFSC tint follows isBankAccountIFSCNumberNotValid. The ifsc_number_invalid
                // message below appears only if none of the earlier message branches apply.
                val ifscCodeBorderColor =
                    if (uiState.value.isBankAccountIFSCNumberNotValid) errorStrokeColor else colorResource(R.color.input_default)

                Box(
                    modifier = Modifier
                        .padding(start = 22.dp, top = 15.dp, end = 22.dp)
                        .fillMaxWidth()
                        .background(
                            color = ifscCodeBackgroundColor,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .border(1.dp, ifscCodeBorderColor)
                ) {
                    // LengthLimitedTextWatcher gets accountNumberRegex, owner, the IFSC holder
                    // first, then accountNumber and accountHolderName, but not the confirmation
                    // holder.
                    BasicTextField(
                        value = ifscCode.value,
                        onValueChange = LengthLimitedTextWatcher(
                            accountNumberRegex,
                            owner,
                            ifscCode,
                            accountNumber,
                            accountHolderName
                        ),
                        modifier = Modifier
                            .semantics(properties = IfscNumSemantics)
                            .padding(start = 15.dp, top = 16.dp, bottom = 16.dp),
                        textStyle = TextStyle(
                            color = colorResource(R.color.text_primary),
                            fontSize = 14.sp,
                            fontFamily = inputFontFamily,
                            textAlign = TextAlign.Start
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = EmptyReceiverBlockFour),
                        singleLine = true
                    )

                    // Same overlay rule: the hint is shown only while ifscCode.value is empty.
                    if (ifscCode.value.isEmpty()) {
                        Text(
                            text = stringResource(R.string.ifsc_code_hint),
                            modifier = Modifier.padding(start = 15.dp, top = 16.dp, bottom = 16.dp),
                            style = TextStyle(
                                color = colorResource(R.color.hint_text),
                                fontSize = 14.sp,
                                fontFamily = inputFontFamily,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                }

                // Passes the current strings, not the holders. Because .value is read here, every
                // stored edit to these three fields recomposes this content and calls the dropdown
                // again with the new strings. The confirmation value is never passed to it.
                owner.SelectAccountTypeDropdown(
                    accountNumber.value,
                    accountHolderName.value,
                    ifscCode.value,
                )

                // Only one message is shown, chosen in this order: API error, then
                // isAccountUserNameIsNotValid, then either account-number flag, then IFSC, then
                // isBankAccountDetailsValid. For example, if isBankAccountDetailsAPIError and
                // isBankAccountIFSCNumberNotValid are both true, only details_api_error appears,
                // yet the IFSC box is still tinted because its colors read the flag directly. With
                // no flag set, nothing is drawn here.
                if (uiState.value.isBankAccountDetailsAPIError) {
                    Text(
                        text = stringResource(R.string.details_api_error),
                        modifier = Modifier.padding(start = 22.dp, top = 20.dp),
                        style = TextStyle(
                            color = errorTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(300),
                            fontFamily = FontFamily(Font(R.font.error_font))
                        )
                    )
                } else if (uiState.value.isAccountUserNameIsNotValid) {
                    // Reached only when there is no API error. isAccountUserNameIsNotValid has no
                    // box tint of its own; it only picks this message.
                    Text(
                        text = stringResource(R.string.account_user_name_invalid),
                        modifier = Modifier.padding(start = 22.dp, top = 20.dp),
                        style = TextStyle(
                            color = errorTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(300),
                            fontFamily = FontFamily(Font(R.font.error_font))
                        )
                    )
                } else if (uiState.value.isBankAccountNumberNotValid || uiState.value.isReBankAccountNumberNotValid) {
                    // Either account-number flag shows the same message, while the two boxes above
                    // are tinted separately.
                    Text(
                        text = stringResource(R.string.bank_account_number_invalid),
                        modifier = Modifier.padding(start = 22.dp, top = 20.dp),
                        style = TextStyle(
                            color = errorTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(300),
                            fontFamily = FontFamily(Font(R.font.error_font))
                        )
                    )
                } else if (uiState.value.isBankAccountIFSCNumberNotValid) {
                    // Shown only when the API, user-name and both account-number flags are all
                    // false.
                    Text(
                        text = stringResource(R.string.ifsc_number_invalid),
                        modifier = Modifier.padding(start = 22.dp, top = 20.dp),
                        style = TextStyle(
                            color = errorTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(300),
                            fontFamily = FontFamily(Font(R.font.error_font))
                        )
                    )
                } else if (uiState.value.isBankAccountDetailsValid) {
                    // Reached only when every error flag above is false. It uses the same color,
                    // weight and font as the error messages.
                    Text(
                        text = stringResource(R.string.details_valid),
                        modifier = Modifier.padding(start = 22.dp, top = 20.dp),
                        style = TextStyle(
                            color = errorTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(300),
                            fontFamily = FontFamily(Font(R.font.error_font))
                        )
                    )
                }
                // Submit button, dimmed while submitting is not enabled
                val buttonAlpha = if (uiState.value.isSubmitBtnEnabled) {
                    100.0f
                } else {
                    // Half opacity applies when isSubmitBtnEnabled is false.
                    0.5f
                }

                // The alpha modifier changes only how the button is drawn and adds no input
                // handling. The modifier also carries a clickable with NoOpAction2, separate from
                // onClick. SubmitRefundAction receives the uiState holder and all four text
                // holders rather than their values, so when pressed it can read what they contain
                // at that moment, not what they held when this composition ran.
                vitaminPrimaryButton(
                    modifier = Modifier
                        .semantics(properties = VerifySubmitSemantics)
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 35.dp, end = 20.dp, bottom = 30.dp)
                        .alpha(buttonAlpha)
                        .clickable(onClick = NoOpAction2),
                    text = stringResource(R.string.submit),
                    textStyle = TextStyle(
                        color = colorResource(id = com.reverie.voiceinput.R.color.white),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = robotoCondensedRegular
                    ),
                    colors = PrimaryButtonDefaults.colors(),
                    onClick = SubmitRefundAction(
                        uiState,
                        owner,
                        accountNumber,
                        accountHolderName,
                        confirmAccountNumber,
                        ifscCode
                    )
                )
            }
        }
        // Reading loaderState.value here makes this content recompose whenever the loader flag
        // changes. The loader is emitted after the outer Column, so it is not part of the scrolled
        // content.
        ApiLoaderForBottomSheet(show = loaderState.value)
    }
}

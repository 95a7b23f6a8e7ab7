/*
 * Builds the edit-account screen, where a signed-in user changes their first name and surname,
 * sees an employee discount balance and can open a popup explaining how to use it. The fragment
 * hosts a Compose view: onViewCreated sets AccountDetailsPage as its content, and that page
 * collects the user details, loading and discount flows from the LoginViewModel presenter. Typed
 * names live in remembered state until the save button passes them to patchSocialLinks.
 * patchSocialLinks checks both names, marks the presenter as loading and sends an identity patch
 * whose result goes back to the presenter. On each start the session is refreshed with the
 * identity controller, and a signed-in result is handed to the presenter's token login.
 */
package com.zalrador.evacustomer.home.accountDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import account.login.LoginViewModel
import analytics.AnalyticsEvent
import com.torrodex.login.data.model.IdentityPatchModel
import com.zalrador.evacustomer.AnalyticsTracker
import com.zalrador.evacustomer.BaseFragment2
import com.torrodex.login.data.model.UserState
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.LoadState
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.common.data.dto.empDiscount.EmpDiscountDetails
import com.google.gson.Gson
import app.ui.binding.ComposeHostBinding
import design.AppFontFamily
import design.AppTextField
import androidx.compose.ui.text.input.KeyboardType
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.SessionManager as IdentityController
import org.koin.android.ext.android.get
import resources.R
import app.wonder.WonderTheme
import app.analytics.util.AppUtils
import java.text.DecimalFormat
import java.util.Locale

/**
 * Fragment whose screen state is held by the presenter; the composables read it through collected
 * flows and write back only through presenter calls and the identity controller.
 */
class UserAccountDetailsFragment @Inject constructor(): BaseFragment2() {

    /**
     * Resolved lazily by the fragment-scoped viewModels delegate, using the viewModelFactory field
     * that the base fragment provides.
     */
    public override val presenter by viewModels<LoginViewModel> { viewModelFactory }

    @Inject
    lateinit var gson: Gson

    /**
     * Resolved through Koin's get() in the property initializer, so the controller is looked up
     * when the fragment instance is built, before onCreate runs.
     */
    private val identityController: IdentityController = get()

    companion object

    // The page as the first commit writes it inline; AccountDetailsPage shows AccountDetailsPageLambda,
    // the same page with its delete row.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AccountDetailsPageInline() {
        // Collected with false as the initial value until the loading flow emits; in this inline
        // page the result is not read further down.
        val state = presenter.loadingStateFlow.collectAsState(false)
        var focused by remember { mutableStateOf(false) }

        // Pattern "#,###" groups thousands and drops the fraction: a balance of 12500 becomes
        // "12,500" and 1500.0 becomes "1,500".
        val decimalFormat = DecimalFormat("#,###")
        // Reading .value of the collected state subscribes this composable, so a new user details
        // emission recomposes the page and may reset the remembered names below.
        val userDetails = presenter.getUserDetailsFlow().collectAsState().value
        // The remembered value starts from userDetails.fName and is reset only when that stored
        // name changes, so a character typed into the field survives other recompositions.
        var firstName by remember(userDetails.fName) { mutableStateOf(userDetails.fName) }
        // Same as firstName: lastName is reset only when the value held in userDetails changes.
        var lastName by remember(userDetails.sName) { mutableStateOf(userDetails.sName) }
        // Called from the composable body, so the check is requested again on every recomposition
        // while the stored email is non-empty; a blank email skips it.
        if (userDetails.email.isNotEmpty()) {
            presenter.checkEmployeeDiscount()
        }
        // Null until the presenter publishes discount details; the banner below also needs a
        // positive balance.
        val discountDetails: EmpDiscountDetails? = presenter.getDiscountFlow().collectAsState().value
        // Controls the popup. The banner's click sets it to true, and both the popup's dismiss
        // request and its close icon set it back to false.
        var discountPopUp by remember { mutableStateOf(false) }
        // Allows only ASCII letters, digits and whitespace for the whole field text. "Anne Marie"
        // passes; "O'Neil" or "José" fails, so the field keeps its previous value.
        val regex = "[a-zA-Z0-9\\s]*".toRegex()
        // Page content wrapped in the app theme, called with false as its only argument.
        WonderTheme(false) {
            Scaffold(
                modifier = Modifier.fillMaxSize()
            ) { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Top app bar row, followed by a large spacer before the form column.
                    AppBarRow()
                    Spacer(modifier = Modifier.height(Spacing.Size.LARGE.padding))
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = Spacing.Size.EXTRA_SMALL.padding
                            )
                    ) {
                        // Both text fields get purple selection handles and background. Their
                        // toolbar is replaced with NoopTextToolbar, so selecting text never brings
                        // up a copy, cut or paste menu.
                        CompositionLocalProvider(
                            LocalTextSelectionColors provides TextSelectionColors(
                                handleColor = Purple,
                                backgroundColor = Purple
                            ),
                            androidx.compose.ui.platform.LocalTextToolbar provides NoopTextToolbar,
                        ) {
                            // First-name field. Each edit is checked against the regex, so a
                            // change that adds a disallowed character is dropped and firstName
                            // keeps its old value. Focus changes from either field overwrite the
                            // same focused flag.
                            AppTextField(
                                modifier = Modifier
                                    .weight(1f)
                                    .onFocusChanged { focused = it.isFocused },
                                value = firstName,
                                onValueChange = {
                                    if (it.matches(regex)) {
                                        firstName = it
                                    }
                                },
                                textStyle = TextStyle(fontSize = 18.sp, fontFamily = AppFontFamily),
                                isError = false,
                                singleLine = true,
                                inputType = KeyboardType.Text,
                                label = stringResource(R.string.firstNameLabel),
                            )
                            // Surname field, tagged "viewSurName" for UI tests. Its label comes
                            // from the surnameLabel resource, or falls back to the literal "Last
                            // Name" when that string is blank.
                            AppTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onFocusChanged { focused = it.isFocused }
                                    .semantics { testTag = "viewSurName" },
                                value = lastName,
                                onValueChange = {
                                    if (it.matches(regex)) {
                                        lastName = it
                                    }
                                },
                                isError = false,
                                label = getString(R.string.surnameLabel).takeIf { it.isNotBlank() }
                                    ?: "Last Name",
                                singleLine = true
                            )
                        }
                        // Banner and popup appear only for a non-null balance above zero. A
                        // balance of 0 or null shows neither, and discountPopUp stays at whatever
                        // value it last had.
                        if (discountDetails?.empBalance != null && discountDetails?.empBalance!! > 0) {
                            // Formatted with the "#,###" pattern above, for example 2500 gives
                            // "2,500". The same text is placed in the banner, its description and
                            // the popup header.
                            val discountAmount = decimalFormat.format(discountDetails?.empBalance)
                            // Each label falls back to an empty string when its resource is blank,
                            // so the popup text is still formatted with no filler rather than
                            // failing.
                            val discountAmountLabel =
                                getString(R.string.discountAmountLabel).takeIf { it.isNotBlank() }
                                    ?: ""
                            val discountMessageLabel1 =
                                getString(R.string.discountMessageLabel1).takeIf { it.isNotBlank() }
                                    ?: ""
                            val discountMessageLabel2 =
                                getString(R.string.discountMessageLabel2).takeIf { it.isNotBlank() }
                                    ?: ""
                            val discountMessageLabel3 =
                                getString(R.string.discountMessageLabel3).takeIf { it.isNotBlank() }
                                    ?: ""

                            // Clickable banner with rounded corners and no colour of its own.
                            // Tapping anywhere on it opens the popup.
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .wrapContentSize(Alignment.Center)
                                    .padding(
                                        start = Spacing.Size.SMALL.padding,
                                        top = Spacing.Size.SMALL.padding,
                                        end = Spacing.Size.SMALL.padding
                                    )
                                    .clickable { discountPopUp = true },
                                color = Color.Unspecified,
                                shape = RoundedCornerShape(Spacing.Size.ONE.padding),
                            ) {
                                // Emerald background laid behind the banner's two text rows, with
                                // horizontal padding inside it.
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Emerald)
                                        .padding(
                                            horizontal = Spacing.Size.SMALL.padding,
                                        )
                                ) {
                                    // Headline row: the currency symbol for the stored currency
                                    // and the formatted amount go into coupon_available_text,
                                    // followed by a white question-mark icon that hints the banner
                                    // can be tapped.
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.spacedBy(
                                            8.dp,
                                            Alignment.CenterHorizontally
                                        )
                                    ) {
                                        // Truncated with an ellipsis after two lines, so a long
                                        // localised string or amount cannot grow the banner
                                        // without limit.
                                        Text(
                                            modifier = Modifier
                                                .padding(top = Spacing.Size.ONE.padding),
                                            text = stringResource(
                                                R.string.coupon_available_text,
                                                currencyCodeSymbol(UserStore.getCurrency()),
                                                discountAmount
                                            ),
                                            style = JostBook.copy(
                                                fontSize = 20.sp,
                                                color = Color.White,
                                            ),
                                            maxLines = 2,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                        // Icon is purely decorative. It has a null
                                        // contentDescription, and the click handler belongs to the
                                        // surrounding Surface, not to the icon.
                                        Icon(
                                            modifier = Modifier
                                                .padding(top = Spacing.Size.ONE.padding)
                                                .size(20.dp)
                                                .align(Alignment.CenterVertically)
                                                .align(Alignment.CenterVertically),
                                            imageVector = PhosphorIcons.Fill.QuestionCircle,
                                            tint = Color.White,
                                            contentDescription = null
                                        )
                                    }
                                    // Second row: coupon_available_desc is filled with the same
                                    // currency symbol and amount, in thinner 16sp white text.
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.spacedBy(
                                            8.dp, Alignment.CenterHorizontally
                                        )
                                    ) {
                                        // Capped at two lines with an ellipsis, the same as the
                                        // headline.
                                        Text(
                                            modifier = Modifier,
                                            text = stringResource(
                                                R.string.coupon_available_desc,
                                                currencyCodeSymbol(UserStore.getCurrency()),
                                                discountAmount
                                            ),
                                            style = JostBook.copy(
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Thin,
                                                color = Color.White
                                            ),
                                            maxLines = 2,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                    }
                                }
                            }
                            // The configuration is read only to size the popup's vertical offset.
                            val configuration = LocalConfiguration.current
                            // Screen height in dp as reported by the current configuration.
                            val screenHeight = configuration.screenHeightDp.dp
                            // The popup is composed only while discountPopUp is true. Setting the
                            // flag to false removes it from composition.
                            if (discountPopUp) {
                                // Centered, then shifted upward by 30% of the screen height. On an
                                // 800dp-tall screen the offset is (0, -240). A dismiss request,
                                // such as a tap outside, clears the flag.
                                Popup(
                                    alignment = Alignment.Center,
                                    offset = IntOffset(
                                        0,
                                        (-screenHeight.value * 0.3).toInt()
                                    ),
                                    onDismissRequest = { discountPopUp = false }
                                ) {
                                    // Rounded sheet filling the popup's width. Inside it, a black
                                    // column holds the close icon, the header, three numbered
                                    // steps, a thank-you line and a button-styled label.
                                    Surface(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        shape = RoundedCornerShape(10.dp),
                                    ) {
                                        Column(
                                            modifier = Modifier
                                                .background(Black)
                                                .fillMaxWidth()
                                                .padding(
                                                    vertical = Spacing.Size.SMALL.padding,
                                                    horizontal = Spacing.Size.LARGE.padding
                                                )
                                        ) {
                                            // A ConstraintLayout pins the close icon to the
                                            // top-end corner of its own bounds.
                                            ConstraintLayout {
                                                // Only one reference is created, for the close icon.
                                                val (cross) = createRefs()
                                                Icon(
                                                    modifier = Modifier
                                                        .size(24.dp)
                                                        .constrainAs(cross) {
                                                            top.linkTo(parent.top)
                                                            end.linkTo(parent.end)
                                                        }
                                                        .clickable { discountPopUp = false },
                                                    imageVector = PhosphorIcons.X,
                                                    tint = Color.White,
                                                    contentDescription = null
                                                )
                                            }
                                            // Header built from the currency symbol and the
                                            // formatted amount, semibold and capped at two lines.
                                            Text(
                                                modifier = Modifier
                                                    .padding(top = Spacing.Size.ONE.padding),
                                                text = stringResource(
                                                    R.string.coupon_dialog_header,
                                                    currencyCodeSymbol(UserStore.getCurrency()),
                                                    discountAmount
                                                ),
                                                style = JostBook.copy(
                                                    fontSize = 20.sp,
                                                    fontWeight = FontWeight.SemiBold,
                                                    color = Color.White
                                                ),
                                                maxLines = 2,
                                                overflow = TextOverflow.Ellipsis
                                            )
                                            // Explanation line, filled with the
                                            // discountAmountLabel resource string.
                                            Text(
                                                modifier = Modifier
                                                    .padding(top = Spacing.Size.SMALL.padding),
                                                text = stringResource(
                                                    R.string.coupon_dialog_message,
                                                    discountAmountLabel
                                                ),
                                                style = JostBook.copy(
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Thin,
                                                    color = Color.White
                                                )
                                            )
                                            // The three steps are numbered by prepending "1. ",
                                            // "2. " and "3. " in code, so the string resources
                                            // carry only the step text.
                                            Text(
                                                modifier = Modifier
                                                    .padding(top = Spacing.Size.SMALL.padding),
                                                text = "1. " + stringResource(
                                                    R.string.coupon_dialog_message_sms,
                                                    discountMessageLabel1
                                                ),
                                                style = JostBook.copy(
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Thin,
                                                    color = Color.White
                                                )
                                            )
                                            Text(
                                                modifier = Modifier
                                                    .wrapContentHeight()
                                                    .padding(top = Spacing.Size.SMALL.padding),
                                                text = "2. " + stringResource(
                                                    R.string.coupon_dialog_message_show_qr,
                                                    discountMessageLabel2
                                                ),
                                                style = JostBook.copy(
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Thin,
                                                    color = Color.White
                                                )
                                            )
                                            Text(
                                                modifier = Modifier
                                                    .wrapContentHeight()
                                                    .padding(top = Spacing.Size.SMALL.padding),
                                                text = "3. " + stringResource(
                                                    R.string.coupon_dialog_message_verify_qr,
                                                    discountMessageLabel3
                                                ),
                                                style = JostBook.copy(
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Thin,
                                                    color = Color.White
                                                )
                                            )
                                            Text(
                                                modifier = Modifier
                                                    .padding(top = Spacing.Size.SMALL.padding),
                                                text = stringResource(
                                                    R.string.coupon_dialog_message_thankyou,
                                                    discountMessageLabel3
                                                ),
                                                style = JostBook.copy(
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Thin,
                                                    color = Color.White
                                                )
                                            )
                                            // Half-width white box centred in the column. It looks
                                            // like a button but has no click handler, so tapping
                                            // it does not close the popup.
                                            Surface(
                                                modifier = Modifier
                                                    .fillMaxWidth(fraction = 0.5F)
                                                    .padding(top = Spacing.Size.TWO.padding)
                                                    .align(Alignment.CenterHorizontally),
                                                color = Color.White,
                                                shape = RoundedCornerShape(5.dp)
                                            ) {
                                                Text(
                                                    modifier = Modifier.wrapContentSize()
                                                        .padding(
                                                            horizontal = Spacing.Size.THREE.padding,
                                                            vertical = 12.dp
                                                        ),
                                                    text = stringResource(R.string.coupon_dialog_cta),
                                                    style = AktivGrotes.copy(
                                                        fontSize = 16.sp,
                                                        fontWeight = FontWeight.Bold,
                                                        color = Red
                                                    ),
                                                    textAlign = TextAlign.Center
                                                )

                                            }
                                            // Bottom spacing below the call-to-action box.
                                            Spacer(
                                                modifier = Modifier
                                                    .height(Spacing.Size.THREE.padding)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Save button. It passes the current field values to patchSocialLinks,
                        // which runs its own checks, and is enabled only when both names are
                        // non-blank and the presenter reports a network connection at composition
                        // time.
                        Button(
                            onClick = {
                                patchSocialLinks(firstName, lastName)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Spacing.Size.ONE.padding)
                                .wrapContentHeight(),
                            shape = RoundedCornerShape(4.dp),
                            enabled = firstName.isNotBlank() && lastName.isNotBlank() && presenter.isNetworkAvailable(),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Red,
                                contentColor = Black100
                            ),
                            content = {
                                Text(
                                    text = getString(R.string.save_changes_text),
                                    style = AktivGrotes.copy(
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Composable actually set as the fragment's content. It prepares the same state as the inline
     * page but keeps each value as a MutableState, then hands everything to
     * AccountDetailsPageLambda, which can both read and write it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AccountDetailsPage() {
        val state = presenter.loadingStateFlow.collectAsState(false)
        // Nullable Boolean state so it can be passed as MutableState<Boolean?> to the page lambda.
        // It starts as false.
        val focused = remember { mutableStateOf<Boolean?>(false) }

        // Same "#,###" grouping as the inline page, created again on each composition and passed
        // to the page lambda for the discount amount.
        val decimalFormat = DecimalFormat("#,###")
        val userDetails = presenter.getUserDetailsFlow().collectAsState().value
        // The remembered value starts from userDetails.fName and is reset only when that stored
        // name changes, so a character typed into the field survives other recompositions.
        val firstName = remember(userDetails.fName) { mutableStateOf(userDetails.fName) }
        // Same as firstName: lastName is reset only when the value held in userDetails changes.
        val lastName = remember(userDetails.sName) { mutableStateOf(userDetails.sName) }
        // As in the inline page, the discount check is requested on every composition while the
        // user details carry a non-empty email.
        if (userDetails.email.isNotEmpty()) {
            presenter.checkEmployeeDiscount()
        }
        val discountDetails: EmpDiscountDetails? = presenter.getDiscountFlow().collectAsState().value
        // Visibility flag for the delete-account confirmation, starting hidden and owned by this
        // composable so it survives recomposition.
        val deleteDialog = remember { mutableStateOf<Boolean?>(false) }
        val regex = "[a-zA-Z0-9\\s]*".toRegex()
        WonderTheme(false) {
            // AccountDetailsPageLambda returns a composable function that is invoked immediately.
            // The state holders are passed by reference, so edits made inside it update firstName,
            // lastName, focused and deleteDialog here.
            AccountDetailsPageLambda(
                state, userDetails, discountDetails, firstName, focused, regex, lastName,
                this, deleteDialog, decimalFormat
            )()
        }
    }

    /**
     * Reads the latest phone number from the user details flow at click time and posts it under
     * the "extra_phone_number" bundle key.
     */
    fun onEditPhoneClick() = verifyContact("extra_phone_number", presenter.getUserDetailsFlow().value.phone)

    /**
     * Same path as the phone edit, but sends the current email under "extra_email".
     */
    fun onEditEmailClick() = verifyContact("extra_email", presenter.getUserDetailsFlow().value.email)

    // HomePresenter routes NAVIGATE_VERIFY_CONTACT to the OTP screen for the contact in the bundle.
    private fun verifyContact(key: String, contact: String) = HomeAnalytics.getInstance().post(
        HomeAnalytics.HomeEvent("NAVIGATE_VERIFY_CONTACT", Bundle().apply { putString(key, contact) })
    )

    /** The save button: the names in the page's fields, checked and sent to the identity service. */
    fun updateUserDetails(firstName: MutableState<String>, lastName: MutableState<String>) =
        patchSocialLinks(firstName.value, lastName.value)

    /** The delete confirmation's delete: the account is deactivated, then the user logged out. */
    fun deleteAccount() = presenter.deleteUserAccount()

    /**
     * Opens the URL in a custom tab only while the fragment still has a context and is neither
     * being removed nor detached. Otherwise the call does nothing.
     */
    private fun openUrl(url: String) {
        // Skipping the call here avoids handing a null context to AppUtils.
        if (context != null && !isRemoving && !isDetached) {
            AppUtils.openInCustomTab(context, url)
        }
    }

    /**
     * Validates both names, then sends them as an identity patch. Each rejection shows its own
     * toast, posts the ERROR request state and returns without contacting the identity service.
     */
    private fun patchSocialLinks(firstName: String, lastName: String) {
        // First gate: when isBrowserSupported() returns false, the action-unavailable toast is
        // shown and the names are not checked at all.
        if (!this@UserAccountDetailsFragment.isBrowserSupported()) {
            showToast(R.string.action_unavailable)
            presenter.postRequestState(BaseViewModel.RequestState.ERROR)
            return
        }
        // The first name is rejected if empty or if its Locale.ROOT lowercase form contains
        // "http". "HTTP" and "https" are caught this way, while "Ann" passes. A blank but
        // non-empty name such as " " passes this check.
        if (firstName.isEmpty() || firstName.lowercase(Locale.ROOT)
                .contains("https") || firstName.lowercase(Locale.ROOT).contains("http")
        ) {
            showToast(R.string.invalid_first_name)
            presenter.postRequestState(BaseViewModel.RequestState.ERROR)
            return
        }
        // Same rule for the surname, checked only after the first name passes. "Smith" is
        // accepted, while "httpSmith" shows invalid_last_name.
        if (lastName.isEmpty() || lastName.lowercase(Locale.ROOT)
                .contains("https") || lastName.lowercase(Locale.ROOT).contains("http")
        ) {
            showToast(R.string.invalid_last_name)
            presenter.postRequestState(BaseViewModel.RequestState.ERROR)
            return
        }
        // The loading state is posted before the request, so the presenter is already loading when
        // the callback arrives.
        presenter.handleState(LoadState.Loading)
        // Patch carries only first and last name. The callback passes the state on as
        // UserState.Connected, or null for any other type, along with the error and the submitted
        // names, so the presenter decides success or failure.
        identityController.patchIdentity(
            IdentityPatchModel(
                firstname = firstName,
                lastname = lastName
            )
        ) { state, error ->
            presenter.handleLoginResult(state as? UserState.Connected, error, firstName, lastName)
        }
    }

    /**
     * Records the "Edit_Account_Details" screen event once per fragment creation, not on each view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackAnalytics(AnalyticsEvent.screenEvent("Edit_Account_Details"))
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Access it through the safe calls used
     * below.
     */
    private var binding: ComposeHostBinding? = null

    /**
     * Inflates a layout that only hosts a ComposeView. The Compose content itself is set later in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Resets the presenter's request state to IDLE each time the view is created, so an ERROR
        // or other state left from an earlier visit does not carry over.
        presenter.postRequestState(BaseViewModel.RequestState.IDLE)
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root view.
        binding = ComposeHostBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clears the binding after the view is destroyed, so the fragment no longer refers to the old
     * view tree.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Later safe calls on binding then do nothing until the view is inflated again.
        binding = null
    }

    /**
     * Refreshes the session every time the fragment becomes visible, using the fragment's
     * lifecycleScope so the work is tied to the fragment's lifecycle.
     */
    override fun onStart() {
        super.onStart()
        // Refresh requested with true as its first argument. The callback may receive an error, a
        // state, or both.
        identityController.refreshSession(
            true,
            lifecycleScope
        ) { state, error ->
            if (error != null) {
                // Any refresh error prints its stack trace and posts a LOGOUT_USER event, whatever
                // state arrived with it.
                error.printStackTrace()
                AnalyticsTracker.eventBus().post(AnalyticsTracker.TrackedEvent("LOGOUT_USER", null))
            }
            // A signed-in state logs in with tokens only when it is UserState.Authorized. A
            // signed-in state of any other type triggers nothing.
            if (state?.isSignedIn() == true) {
                (state as? UserState.Authorized)?.let { presenter.loginWithTokens(it.idToken, it.token) }
            }
        }
    }

    /**
     * Sets AccountDetailsPage, not the inline version, as the Compose content, then starts the
     * profile loading tied to the view's lifecycle scope.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.composeView)?.setContent {
            AccountDetailsPage()
        }


        // Launched in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the fragment's lifecycle reaches STARTED and is
            // cancelled when it drops below STARTED. ProfileLoadCoroutine therefore runs again
            // after every return to the screen.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new ProfileLoadCoroutine is built on each restart and invoked with the
                // repeating block's coroutine scope.
                ProfileLoadCoroutine(this@UserAccountDetailsFragment).invoke(this)
            }
        }

    }

    // Text toolbar that never appears, so no copy/paste menu is shown for the text fields
    object NoopTextToolbar : TextToolbar {
        /**
         * Always reports Hidden, which matches showMenu never displaying anything.
         */
        override val status: TextToolbarStatus = TextToolbarStatus.Hidden

        /**
         * All menu callbacks are ignored, so copy, cut, paste and select-all are never offered for
         * the text fields.
         */
        override fun showMenu(
            rect: Rect,
            onCopyRequested: (() -> Unit)?,
            onPasteRequested: (() -> Unit)?,
            onCutRequested: (() -> Unit)?,
            onSelectAllRequested: (() -> Unit)?
        ) {
            // No-op: Do nothing to prevent menu from showing
        }

        /**
         * Nothing is shown, so there is nothing to hide.
         */
        override fun hide() {
            // No-op: Nothing to hide
        }
    }


}

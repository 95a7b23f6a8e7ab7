package com.zalrador.evacustomer.home.account

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics2.AnalyticsEvent2
import analytics.TrackingEvent
import login.SessionManager as LoginAuthViewModel
import com.zalrador.evacustomer.BaseFragment2
import com.zalrador.evacustomer.LifecycleAction
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.login.LoginActivity
import com.google.android.material.appbar.AppBarLayout
import com.razorpay.Checkout
import com.yellowmessenger.ymchat.YMChat
import app.ui.binding.CollapsingHeaderBinding
import app.home2.HomeTracker
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import pd.DateRangeUseCase as DateRangeChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import palette.SwitchOffColor
import palette.SwitchOnColor
import palette.SwitchTrackColor
import app.productcards.SettingCardView as AccountActionCard
import app.productcards.UserProfileView
import app.productcards.AboutSectionItem as AccountInfoItem
import productcards.BoldText
import productcards.RegularText
import productcards.TextLabel
import app.res.ColorIds
import app.res.DrawableIds
import res.ResourceIds
import app.wonder.WonderTheme
import res.StringIds
import app.analytics.util.AppUtils
import useraccount.HomeUserAccountViewModel

class HomeUserAccountFragment : BaseFragment2(), EditTextDialogFragment.TrapDoorDialogClickListener {

    private val viewModel: LoginAuthViewModel = get()

    lateinit var ymChat: YMChat

    private val accountViewModel: HomeUserAccountViewModel by viewModels { viewModelFactory }
    private var binding: CollapsingHeaderBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setRetainSession(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        accountViewModel.refreshAccount()
        binding = CollapsingHeaderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        refreshAccount()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            if (accountViewModel.isUserLoggedIn() && accountViewModel.isPincodeAvailableForService()) {
                accountViewModel.onUserAuthenticated()
            } else {
                openPincodeSelection()
            }
            HomeTracker.getInstance().post(HomeTracker.HomeEvent("ACTION_HOME_FRAGMENT_REFRESH", null))
        }
        accountViewModel.trackAppLifeCycle(LifecycleAction.ActivityResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountViewModel.checkInsideStore()
        binding?.composeView?.apply {
            setContent {
                val isLoggedIn by accountViewModel.loggedInState.collectAsState()
                WonderTheme(false) {
                    UserProfileView(
                        accountViewModel.displayName(),
                        accountViewModel.phoneNumber().removePrefix("+91"),
                        "viewLogin",
                        DrawableIds.loginIcon,
                        isLoggedIn,
                        stringResource(StringIds.loginText)
                    ) { launchLogin() }
                }
            }
        }

        binding?.includedScroll?.compose?.apply {
            setContent {
                WonderTheme(false) {
                    Column {
                        TopCardView()
                        OptInView()
                        AboutHeader()
                        AboutItems()
                    }
                }
            }
        }

        trackAnalytics(AnalyticsEvent2.screenView("My_Account_Screen"))

        binding?.let { currentBinding ->
            currentBinding.contentFrame.alpha = 0f
            currentBinding.appBarLayout.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                    onAppBarOffsetChanged(currentBinding, layout, verticalOffset)
                }
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accountViewModel.uiState.collect { value ->
                    when (value) {
                        is HomeUserAccountUiState.Loading -> {
                            setLoaderVisible(true)
                        }
                        is HomeUserAccountUiState.LoggedOut -> onLogoutSuccess()
                        is HomeUserAccountUiState.PincodeRequired -> openPincodeSelection()
                        is HomeUserAccountUiState.InSideStoreAddressChanged -> onInsideStoreChanged(
                            value.address
                        )
                        else -> Unit
                    }
                }
            }
        }
        accountViewModel.observeEvents(lifecycleScope)
    }

    override fun onTextConfirmed(it: String) {
        if (it.isNotBlank() && it.startsWith("")) {
            val mobileNumber = it.substring(it.indexOf("_") + 1)
            try {
                accountViewModel.submitConfig(mobileNumber, it)
            } catch (e: Exception) {
                showToast(getString(ResourceIds.SMT_WENT_WRONG))
            }
        } else {
            showToast(getString(ResourceIds.SMT_WENT_WRONG))
        }
    }

    private fun openPincodeSelection() {
        refreshAccount()
        val bundle = Bundle()
        bundle.putString("pincode", accountViewModel.getPincode())
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("LOCATION_PINCODE_SELECTED", bundle))
    }

    private fun refreshAccount() {
        accountViewModel.refreshAccount()
        scrollToTop()
        lifecycleScope.launch {
            accountViewModel.refreshAccountData()
        }
    }

    private fun scrollToTop() {
        val binding = binding ?: return
        binding.includedScroll.scroll.post { scrollListToTop(binding) }
        binding.appBarLayout.setExpanded(true)
    }

    private fun scrollListToTop(binding: CollapsingHeaderBinding) {
        binding.includedScroll.scroll.smoothScrollTo(0, 0)
    }

    private fun onAppBarOffsetChanged(
        binding: CollapsingHeaderBinding,
        layout: AppBarLayout,
        verticalOffset: Int
    ) {
        val totalScrollRange = layout.totalScrollRange
        val alpha = abs(verticalOffset).toFloat() / totalScrollRange
        binding.contentFrame.alpha = alpha
        if (alpha > 0.9f) {
            binding.pageTitle.visibility = View.VISIBLE
        } else {
            binding.pageTitle.visibility = View.GONE
        }
    }

    fun setLoaderVisible(show: Boolean) {
        val binding = binding ?: return
        binding.animationView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override val presenter: HomeUserAccountViewModel
        get() = accountViewModel

    fun onInsideStoreChanged(name: String) {
        val msg = getString(ResourceIds.INSIDE_STORE_NAVIGATE, name)
        showErrorSnackbar(msg)
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("INSIDE_STORE_CHANGED", null))
    }

    // Lazily resolves a DateRangeChecker from Koin with the given qualifier and parameter
    fun dateRangeChecker(qualifier: StringQualifier, parameter: Any?): DateRangeChecker {
        // A throwaway KoinComponent lets Koin resolve a qualified, parameterised DateRangeChecker
        // from a plain function; each call builds a new holder.
        val holder = object : KoinComponent {
            val value: DateRangeChecker by inject(qualifier) { parametersOf(parameter) }
        }
        return holder.value
    }

    fun onLogoutSuccess() {
        accountViewModel.clearUserSession()
        accountViewModel.clearLocalData()
        try {
            context?.let { Checkout.clearUserData(it) }
        } catch (e: Exception) {
            // ignored
        }
        setLoaderVisible(false)
        ymChat.closeBot()
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("CLEAR_ADDRESS_LIST", null))
        HomeTracker.getInstance().post(HomeTracker.HomeEvent("ACTION_HOME_FRAGMENT_REFRESH", null))
    }

    private fun openAccountDetails() {
        trackAnalytics(AnalyticsEvent2.clickEvent("Account - Details"))
        logAnalytics(AnalyticsEvent2.pageView("My Account"))
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("ACCOUNT_DETAILS_CLICKED", null))
    }

    private fun openAddress() {
        trackAnalytics(AnalyticsEvent2.clickEvent("Account - User Address"))
        logAnalytics(AnalyticsEvent2.pageView("Address"))
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("MANAGE_ADDRESS_CLICKED", null))
    }
    private fun openPurchaseHistory() {
        if (!presenter.isNetworkAvailable()) {
            showMessageRes(ResourceIds.NO_INTERNET_CONNECTION)
            return
        }
        trackAnalytics(AnalyticsEvent2.clickEvent("Account - Purchase History"))
        logAnalytics(AnalyticsEvent2.pageView("Orders"))
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("PURCHASE_HISTORY_CLICKED", null))
    }

    private fun showLogoutDialog() {
        AlertDialog.Builder(context)
            .setMessage(getString(ResourceIds.LOGOUT_CONFIRMATION))
            .setPositiveButton(getString(ResourceIds.YES)) { _, _ ->
                if (!presenter.isNetworkAvailable()) {
                    showErrorSnackbarRes(ResourceIds.NO_INTERNET_CONNECTION)
                    return@setPositiveButton
                }
                trackAnalytics(AnalyticsEvent2.clickEvent("Logout"))
                accountViewModel.logout(viewModel)
            }
            .setNegativeButton(getString(ResourceIds.NO)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun openPrivacyPolicy() {
        trackAnalytics(AnalyticsEvent2.clickEvent("About - Privacy Policy"))
        openUrl("https://www.shop.example/page/privacy-policy?storeApp=ANDROID")
    }

    private fun openReturnPolicy() {
        trackAnalytics(AnalyticsEvent2.clickEvent("About - Return Policy"))
        val bundle = Bundle()
        bundle.putString("slug", accountViewModel.getReturnPolicySlug())
        bundle.putString("EXTRA_PAGE_TYPE", accountViewModel.getCMSPageType())
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("NAVIGATE_TO_SOLVOVAN", bundle))
    }

    private fun openSupport() {
        trackAnalytics(AnalyticsEvent2.clickEvent("About - SUPPORT"))
        openUrl("https://www.shop.example/support")
    }

    private fun openTermsAndConditions() {
        trackAnalytics(AnalyticsEvent2.clickEvent("About - Terms and Conditions"))
        openUrl("https://www.shop.example/page/terms-and-condition?storeApp=ANDROID")
    }

    private fun openWallet() {
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("WALLET_CLICKED", null))
    }

    private fun getVersionText(latestVersion: Int): String {
        return getString(
            ResourceIds.VERSION_NAME,
            "3.30.3",
            if (latestVersion <= 176) getString(ResourceIds.APP_NAME_ALPHA) else getString(ResourceIds.APP_NAME_BETA)
        )
    }

    private fun openUrl(url: String) {
        if (context != null && !isRemoving && !isDetached) {
            AppUtils.openInCustomTab(context, url)
        }
    }

    private fun launchLogin() {
        trackAnalytics(AnalyticsEvent2.clickEvent("Account - Login"))
        val intent = LoginActivity.buildIntent(context, false, screenName = "My Account Page")
        // request code 9 is handled in onActivityResult
        startActivityForResult(intent, 9)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun AboutHeader() {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .semantics { testTagsAsResourceId = true }
        ) {
            RegularText(
                textRes = ResourceIds.ABOUT,
                textSize = 16.sp
            )
        }
    }

    @Composable
    private fun AboutItems() {
        val isLoggedIn by accountViewModel.loggedInState.collectAsState()
        val versionValue by accountViewModel.appVersionNumber.collectAsState()
        Column {
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(2.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                AccountInfoItem(
                    stringResource(id = ResourceIds.APP_VERSION),
                    getVersionText(versionValue),
                    DrawableIds.ABOUT_ITEM_ICON,
                    "viewAppVersionClick",
                    false,
                    false,
                    onClick = { refreshAccount() }
                )
                HorizontalDivider(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    thickness = 1.dp,
                    color = colorResource(id = ColorIds.DIVIDER)
                )
                AccountInfoItem(
                    stringResource(id = ResourceIds.APP_TERMS_AND_CONDITIONS),
                    stringResource(id = ResourceIds.TERMS_AND_CONDITIONS),
                    DrawableIds.ABOUT_ITEM_ICON,
                    "viewTermsAndCondition",
                    true,
                    false,
                    onClick = { openTermsAndConditions() }
                )
                HorizontalDivider(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    thickness = 1.dp,
                    color = colorResource(id = ColorIds.DIVIDER)
                )
                AccountInfoItem(
                    stringResource(id = ResourceIds.APP_PRIVACY_POLICY),
                    stringResource(id = ResourceIds.PRIVACY_POLICY),
                    DrawableIds.ABOUT_ITEM_ICON,
                    "viewPrivacyPolicy",
                    true,
                    false,
                    onClick = { openPrivacyPolicy() }
                )
                HorizontalDivider(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    thickness = 1.dp,
                    color = colorResource(id = ColorIds.DIVIDER)
                )
                AccountInfoItem(
                    stringResource(id = ResourceIds.APP_RETURN_POLICY),
                    stringResource(id = ResourceIds.RETURN_POLICY),
                    DrawableIds.ABOUT_ITEM_ICON,
                    "viewReturnPolicy",
                    true,
                    false,
                    onClick = { openReturnPolicy() }
                )
                HorizontalDivider(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    thickness = 1.dp,
                    color = colorResource(id = ColorIds.DIVIDER)
                )
                AccountInfoItem(
                    stringResource(id = ResourceIds.APP_SUPPORT),
                    stringResource(id = ResourceIds.SUPPORT),
                    DrawableIds.ABOUT_ITEM_ICON,
                    "viewSupportClicked",
                    true,
                    false,
                    onClick = { openSupport() }
                )
            }
            if (isLoggedIn) {
                Card(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 80.dp),
                    shape = RoundedCornerShape(2.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    AccountInfoItem(
                        stringResource(id = ResourceIds.PREFERENCE_LOGOUT),
                        stringResource(ResourceIds.LOGOUT_IN_APP, *emptyArray<Any>()),
                        DrawableIds.ABOUT_ITEM_ICON,
                        "viewLogout",
                        false,
                        true,
                        0.dp,
                        onClick = { showLogoutDialog() }
                    )
                }
            }
        }
    }

    @Composable
    private fun OptInView() {
        if (accountViewModel.loggedInState.collectAsState().value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(174.dp)
            ) {
                Card(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(2.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color.White)
                    ) {
                        Column(
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 20.dp)
                        ) {
                            BoldText(textRes = ResourceIds.OPT_IN_NEW_WAY, textSize = 16.sp)
                            Spacer(modifier = Modifier.padding(4.dp))
                            RegularText(textRes = ResourceIds.OPT_IN_REALISATION, textSize = 12.sp)
                            Spacer(modifier = Modifier.padding(8.dp))
                            SquareSwitch()
                        }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun SquareSwitch() {
        var isSwitchOn by remember { mutableStateOf(accountViewModel.isGstFeatureEnabled()) }
        val textToDisplay = if (isSwitchOn) {
            stringResource(id = ResourceIds.YES)
        } else {
            stringResource(id = ResourceIds.NO)
        }

        val switchButtonBg = if (!isSwitchOn) {
            SwitchOffColor
        } else {
            SwitchOnColor
        }
        val density = LocalDensity.current
        val centerX = with(density) { (102).dp.toPx() }.roundToInt()
        val targetValue = if (isSwitchOn) {
            IntOffset(centerX, 0)
        } else {
            IntOffset.Zero
        }
        val switchAnimation by animateIntOffsetAsState(
            targetValue = targetValue,
            label = "offset"
        )

        Box(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .width(width = 204.dp)
                .height(height = 59.dp)
                .background(color = SwitchTrackColor, shape = RoundedCornerShape(0.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    isSwitchOn = !isSwitchOn
                    accountViewModel.submitOptInState(isSwitchOn)
                }
        ) {
            Box(
                modifier = Modifier
                    .offset {
                        return@offset switchAnimation
                    }
                    .width(width = 102.dp)
                    .height(height = 59.dp)
                    .background(color = switchButtonBg, shape = RoundedCornerShape(0.dp)),
                contentAlignment = Alignment.Center
            ) {
                TextLabel(
                    textValue = textToDisplay,
                    textSize = 18.sp,
                    fontColor = Color.White
                )
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun TopCardView() {
        if (accountViewModel.loggedInState.collectAsState().value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(480.dp)
                    .padding(16.dp)
            ) {
                Row {
                    Column(modifier = Modifier.weight(1f)) {
                        AccountActionCard(
                            Modifier
                                .semantics { testTagsAsResourceId = true }
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .weight(1f),
                            ResourceIds.MANAGE_ACCOUNT_DETAILS,
                            DrawableIds.ACCOUNT_DETAILS_ICON
                        ) { openAccountDetails() }
                        Spacer(modifier = Modifier.padding(10.dp))
                        AccountActionCard(
                            Modifier
                                .semantics { testTagsAsResourceId = true }
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .weight(1f),
                            ResourceIds.MANAGE_ADDRESS,
                            DrawableIds.ADDRESS_ICON
                        ) { openAddress() }
                        Spacer(modifier = Modifier.padding(10.dp))
                        AccountActionCard(
                            Modifier
                                .semantics { testTagsAsResourceId = true }
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .weight(1f),
                            ResourceIds.APP_WALLET,
                            DrawableIds.WALLET_ICON
                        ) { openWallet() }
                    }
                    Spacer(modifier = Modifier.padding(10.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        AccountActionCard(
                            Modifier
                                .semantics { testTagsAsResourceId = true }
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .weight(1f),
                            ResourceIds.ORDERS,
                            DrawableIds.ORDERS_ICON
                        ) { openPurchaseHistory() }
                    }
                }
            }
        }
    }

    companion object
}

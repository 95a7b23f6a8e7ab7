/*
 * Builds the account details screen in Jetpack Compose from state that the caller creates and
 * passes in. The class keeps no state of its own; every recomposition reads the shared
 * MutableState holders again. The name fields, the bottom button and the fragment's
 * updateUserDetails call share firstFlag, thirdFlag and secondFlag. The bordered row and the
 * dialog share fourthFlag. The phone and email edit links and the button hand control back to the
 * fragment. The employee discount section is drawn only from the optional details object.
 */
package com.zalrador.evacustomer.home.accountDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.util.AnimatedApiLoader
import app.res.DrawableIds
import app.res.ResourceIds2
import app.productcards.RobotoCondensedRegularStyled
import app.productcards.RobotoCondensedRegularTitled
import app.productcards.EmployeeDiscountErrorView
import app.productcards.EmployeeDiscountView
import productcards.vitaminPrimaryButton
import app.theme.ActionTextColor
import app.theme.BorderColor
import app.theme.PrimaryTextColor
import com.zalrador.evacustomer.common.data.dto.empDiscount.EmpDiscountDetails
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment
import account.login.UserInfo
import java.text.NumberFormat
import java.util.Locale
import kotlin.text.Regex

/**
 * The constructor fields are the whole input of the screen. The State and MutableState fields
 * belong to the caller, so writes made here (fourthFlag) or in the field items go to the caller's
 * state and trigger recomposition there. The regex is passed unchanged to the two name field
 * items, and format is applied only to the discount amounts.
 */
class AccountDetailsPageLambda(
    private val loadingState: State<Boolean>,
    private val userInfo: UserInfo,
    private val details: EmpDiscountDetails?,
    private val firstFlag: MutableState<String>,
    private val secondFlag: MutableState<Boolean?>,
    private val regex: Regex,
    private val thirdFlag: MutableState<String>,
    private val fragment: UserAccountDetailsFragment,
    private val fourthFlag: MutableState<Boolean?>,
    private val format: NumberFormat
) {
    /**
     * Must be called from a composable context. It reads loadingState, secondFlag and fourthFlag,
     * so it recomposes when any of them changes. The text field values are read only inside the
     * child items.
     */
    @Composable
    fun renderAccountDetailsContent() {
        // The outer Box stacks the content, the bottom button and the dialog under the loader. In
        // a Box, later children are drawn on top, so the loader added last covers everything else.
        Box(modifier = Modifier.fillMaxSize()) {
            // The 56dp top inset leaves a band above the content. The bottom button is aligned to
            // the bottom of this inner Box, not of the outer one.
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(top = 56.dp)) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp)) {
                        Column {
                            // uppercase(Locale.ROOT) makes the title independent of the device
                            // language, so characters with locale-specific rules are not converted
                            // differently.
                            RobotoCondensedRegularStyled(
                                text = (stringResource(id = ResourceIds2.accountDetailsTitle)).uppercase(
                                    Locale.ROOT
                                ), fontSize = 32.sp
                            )
                        }
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)) {
                            RobotoCondensedRegularTitled(
                                textId = ResourceIds2.accountDetailsSubtitle,
                                fontSize = 16.sp
                            )
                        }
                        // Both name items get the same secondFlag and regex but separate text
                        // states: firstFlag goes to the first item and thirdFlag to the second.
                        // This order matches the arguments later passed to updateUserDetails.
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                        ) {
                            // Each editable field is wrapped in a provider that supplies the
                            // fragment's NoopTextToolbar as the text toolbar, so these fields
                            // show that toolbar instead of the default one. The phone and email
                            // rows use the same provider.
                            CompositionLocalProvider(LocalTextToolbar provides UserAccountDetailsFragment.NoopTextToolbar) {
                                HeaderItem(
                                    firstFlag, secondFlag,
                                    regex,
                                )
                            }
                            // The padding on an empty Spacer applies to both sides, so the gap
                            // between the two items is 12dp wide, not 6dp.
                            Spacer(modifier = Modifier.padding(6.dp))
                            CompositionLocalProvider(LocalTextToolbar provides UserAccountDetailsFragment.NoopTextToolbar) {
                                NameFieldItem(thirdFlag, secondFlag, regex)
                            }
                        }

                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                        ) {
                            CompositionLocalProvider(LocalTextToolbar provides UserAccountDetailsFragment.NoopTextToolbar) {
                                PhoneFieldItem(userInfo, secondFlag)
                            }
                            Spacer(modifier = Modifier.padding(6.dp))
                            // The edit label only forwards the click to the fragment. What editing
                            // the phone means is decided by onEditPhoneClick, not here.
                            RobotoCondensedRegularTitled(
                                modifier = Modifier.padding(end = 4.dp).clickable { fragment.onEditPhoneClick() },
                                textId = ResourceIds2.buttonLabel,
                                fontSize = 14.sp,
                                color = ActionTextColor
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                        ) {
                            CompositionLocalProvider(LocalTextToolbar provides UserAccountDetailsFragment.NoopTextToolbar) {
                                EmailFieldItem(userInfo, secondFlag)
                            }
                            Spacer(modifier = Modifier.padding(6.dp))
                            // Uses the same label resource as the phone row. The click is routed
                            // to onEditEmailClick instead.
                            RobotoCondensedRegularTitled(
                                modifier = Modifier.padding(end = 4.dp).clickable { fragment.onEditEmailClick() },
                                textId = ResourceIds2.buttonLabel,
                                fontSize = 14.sp,
                                color = ActionTextColor
                            )
                        }
                        // The whole bordered row is the click target. remember keeps one lambda
                        // instance across recompositions, and the only thing it does is set
                        // fourthFlag to true, which opens the dialog below.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                                .border(1.dp, BorderColor, RoundedCornerShape(4.dp))
                                .clickable(onClick = remember { { fourthFlag.value = true } })
                        ) {
                            // The weights split the row's width 0.8 to 0.2 after the padding. For
                            // example, 400dp of available width gives 320dp for the text and 80dp
                            // for the arrow column.
                            Column(modifier = Modifier
                                .padding(16.dp)
                                .weight(0.8f)) {
                                RobotoCondensedRegularTitled(
                                    textId = ResourceIds2.dialogRowTitle,
                                    fontSize = 18.sp,
                                    color = PrimaryTextColor
                                )
                                RobotoCondensedRegularStyled(
                                    text = stringResource(id = ResourceIds2.dialogRowDescription),
                                    fontSize = 14.sp,
                                    color = PrimaryTextColor
                                )
                            }
                            Column(modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .weight(0.2f)
                                .padding(16.dp)) {
                                Image(
                                    painter = painterResource(id = DrawableIds.arrowIcon),
                                    contentDescription = "arrow icon"
                                )
                            }
                        }
                        details?.let {
                            // The check is a substring match. A status of "true", or any longer
                            // string containing it, passes, while a null status fails through the
                            // safe call. employeeIsDiscountApplicable must be exactly true, so
                            // null counts as false.
                            if (details.status?.contains("true") == true && details.employeeIsDiscountApplicable == true) {
                                Column(modifier = Modifier.padding(top = 20.dp)) {
                                    // The balance is converted with toInt() before formatting,
                                    // while discountUtilized is formatted as it is. All three
                                    // strings come from fragment.getString with format resources,
                                    // not from stringResource.
                                    EmployeeDiscountView(
                                        fragment.getString(
                                            ResourceIds2.employeeBalanceFormat,
                                            format.format(details.empBalance.toInt())
                                        ),
                                        fragment.getString(ResourceIds2.validityDateFormat, details.validityDate),
                                        fragment.getString(
                                            ResourceIds2.discountUtilizedFormat,
                                            format.format(details.discountUtilized)
                                        )
                                    )
                                }
                            }
                        }
                        details?.let {
                            // This check is independent of the one above. When details has
                            // statusCode 401 the error view is shown, and it can appear together
                            // with the discount view if both conditions hold.
                            if (details.statusCode == 401) {
                                Column(modifier = Modifier.padding(top = 24.dp)) {
                                    EmployeeDiscountErrorView(
                                        stringResource(id = ResourceIds2.employeeDiscountError),
                                        te.IconVector.vector(se.IconLookup.icon(fe.VitaminIcons.star))
                                    )
                                }
                            }
                        }
                    }
                }
                // The button is composed only while secondFlag is exactly true, so null and false
                // both hide it. On click it passes the two name states themselves, not their
                // values, to the fragment.
                if (secondFlag.value == true) {
                    vitaminPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 0.dp),
                        text = stringResource(id = ResourceIds2.buttonLabel).uppercase(),
                        colors = be.VitaminButtonDefaults.primaryColors(),
                        onClick = { fragment.updateUserDetails(firstFlag, thirdFlag) }
                    )
                }
                if (fourthFlag.value == true) {
                    // The dismiss request sets fourthFlag back to false. Because the dialog is
                    // composed only while the flag is true, this removes it on the next
                    // recomposition. DeleteButton receives the same flag and fragment.
                    Dialog(remember { { fourthFlag.value = false } }) {
                        DeleteButton(fourthFlag, fragment)
                    }
                }
            }
            // The loader shows while loading is in progress or while userInfo has an empty email.
            // For example, if loadingState is false but email is "", it stays visible over the
            // content.
            AnimatedApiLoader(loadingState.value || userInfo.email.isEmpty())
        }
    }

    /**
     * The operator lets a caller render the screen by calling the instance like a function, for
     * example page(), and it simply delegates to renderAccountDetailsContent.
     */
    @Composable
    operator fun invoke() {
        renderAccountDetailsContent()
    }
}

/*
 * Composable that draws the padded login and profile block. It fills a profile view with the
 * presenter's display name, phone number and the current login flag, and passes a trailing lambda
 * that starts login through the fragment.
 */
package com.zalrador.evacustomer.home.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import productcards.userProfileView
import app.res.DrawableIds
import res.StringIds

class LoginSectionRenderer(private val fragment: HomeUserAccountFragment, private val loginState: State<*>) {
    @Composable
    fun renderLoginSection() {
        val boxMod = Modifier.padding(
            start = 16.dp,
            top = 54.dp,
            end = 16.dp,
            bottom = 4.dp
        )
        Box(
            modifier = boxMod,
            contentAlignment = Alignment.TopStart
        ) {
            // The phone number loses "+91" only when it starts with it, so "+919876543210" becomes
            // "9876543210" and other numbers pass through unchanged. loginState is typed State<*>,
            // so its value must be a Boolean or the cast throws.
            userProfileView(
                fragment.presenter.displayName(),
                fragment.presenter.phoneNumber().removePrefix("+91"),
                "viewLogin",
                DrawableIds.loginIcon,
                loginState.value as Boolean,
                stringResource(StringIds.loginText)
            ) {
                HomeUserAccountFragment.launchLoginFor(fragment)
            }
        }
    }
}

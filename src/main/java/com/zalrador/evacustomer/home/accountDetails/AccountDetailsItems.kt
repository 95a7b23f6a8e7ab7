package com.zalrador.evacustomer.home.accountDetails

import account.login.UserInfo
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import app.productcards.DeleteConfirmationDialog
import design.AppTextField
import resources.R

/*
 * The account details page's fields and its delete confirmation, as AccountDetailsPageLambda
 * lays them out. A name field takes only text the page's pattern allows; focusing or editing one
 * raises the page's edit flag, which shows the save button.
 */

/** The first name field, beside the surname. */
@Composable
fun HeaderItem(firstName: MutableState<String>, edited: MutableState<Boolean?>, regex: Regex) {
    AppTextField(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .onFocusChanged { if (it.isFocused) edited.value = true },
        value = firstName.value,
        onValueChange = {
            if (it.matches(regex)) {
                firstName.value = it
                edited.value = true
            }
        },
        singleLine = true,
        label = stringResource(R.string.firstNameLabel)
    )
}

/** The surname field. */
@Composable
fun NameFieldItem(lastName: MutableState<String>, edited: MutableState<Boolean?>, regex: Regex) {
    AppTextField(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { if (it.isFocused) edited.value = true },
        value = lastName.value,
        onValueChange = {
            if (it.matches(regex)) {
                lastName.value = it
                edited.value = true
            }
        },
        singleLine = true,
        label = stringResource(R.string.surnameLabel)
    )
}

/** The phone number, changed only through its verification (the row's action). */
@Composable
fun RowScope.PhoneFieldItem(userInfo: UserInfo, edited: MutableState<Boolean?>) {
    AppTextField(modifier = Modifier.weight(1f), value = userInfo.phone, onValueChange = {}, singleLine = true, label = stringResource(R.string.phoneLabel))
}

/** The e-mail address, changed only through its verification (the row's action). */
@Composable
fun RowScope.EmailFieldItem(userInfo: UserInfo, edited: MutableState<Boolean?>) {
    AppTextField(modifier = Modifier.weight(1f), value = userInfo.email, onValueChange = {}, singleLine = true, label = stringResource(R.string.emailHint))
}

/** The delete-account confirmation: cancel closes it, delete closes it and deletes the account. */
@Composable
fun DeleteButton(shown: MutableState<Boolean?>, fragment: UserAccountDetailsFragment) {
    DeleteConfirmationDialog(
        onCancelClick = { shown.value = false },
        onDeleteClick = {
            shown.value = false
            fragment.deleteAccount()
        }
    )
}

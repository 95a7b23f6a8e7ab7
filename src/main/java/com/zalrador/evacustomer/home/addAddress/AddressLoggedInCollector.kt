package com.zalrador.evacustomer.home.addAddress

import androidx.navigation.fragment.a_2
import my.f_2

internal class AddressLoggedInCollector(
    private val fragment: AddUpdateAddressFragment
) : f_2<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleLoggedIn(value)
        return
    }

    /**
     * A false value does nothing. On true, the address model is stored under the key "address"
     * before W() is called, and a null from J() skips only the store.
     */
    fun handleLoggedIn(loggedIn: Boolean) {
        if (loggedIn) {
            a_2.a(fragment).J()?.h()
                ?.l("address", AddUpdateAddressFragment.getAddressModel(fragment))
            a_2.a(fragment).W()
        }
    }
}

package com.zalrador.evacustomer.home.addAddress

import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AddressLoggedInCollector(
    private val fragment: AddUpdateAddressFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleLoggedIn(value)
        return
    }

    /**
     * A false value does nothing. On true, the address model is stored under the key "address"
     * before popBackStack() is called, and a null previousBackStackEntry skips only the store.
     */
    fun handleLoggedIn(loggedIn: Boolean) {
        if (loggedIn) {
            NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle
                ?.set("address", AddUpdateAddressFragment.getAddressModel(fragment))
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}

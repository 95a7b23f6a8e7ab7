/*
 * Three loading outcomes, as singleton data objects with name-based toString.
 */
package com.zalrador.evacustomer

sealed class LoadState : SealedBase() {
        data object Error : LoadState()
        data object Loading : LoadState()
        data object Completed : LoadState()
    }

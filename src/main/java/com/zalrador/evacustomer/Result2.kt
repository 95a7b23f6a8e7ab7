/*
 * Sealed result type under SealedBase; its Error case holds an Int message.
 */
package com.zalrador.evacustomer

sealed class Result2 : SealedBase() {

    data class Error(val msg: Int) : Result2()
}

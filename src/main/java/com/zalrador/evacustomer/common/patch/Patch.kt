/*
 * Result of one patch: whether it succeeded, whether later patches run, and its version.
 */
package com.zalrador.evacustomer.common.patch

data class Patch(val isSuccess: Boolean, val isContinueJob: Boolean, val version : Int)

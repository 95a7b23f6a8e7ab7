/*
 * Empty sealed root class that Result2 extends; it declares no members.
 */
package com.zalrador.evacustomer

sealed class SealedBase

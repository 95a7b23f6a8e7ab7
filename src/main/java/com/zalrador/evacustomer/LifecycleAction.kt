package com.zalrador.evacustomer

/**
 * A step of a screen's life that its view model is told about (the account tab reports the
 * result of the login it started).
 */
enum class LifecycleAction {
    ActivityResult
}

// Stand-in for Amplitude's logger interface (com.amplitude.common.Logger, not served here): the
// levels in order of severity and the four calls a logger answers.
package com.amplitude.common

interface Logger {
    enum class LogMode { DEBUG, INFO, WARN, ERROR, OFF }

    fun debug(message: String)

    fun error(message: String)

    fun info(message: String)

    fun warn(message: String)
}

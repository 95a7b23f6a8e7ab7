package app.analytics.util

/*
 * The three steps EncryptedConfig runs on R.string.encrypted_config and on each of its values.
 * The stored encoding is not part of this source and is not decoded here: each step returns the
 * text as stored.
 */

fun String.decodeStored(): String = this

fun String.unscramble(): String = this

fun String.toPlainText(): String = this

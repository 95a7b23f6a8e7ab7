package app.preferences

import android.content.Context

/**
 * The secure preferences store AppModule provides and GeneralPreferences holds; no caller reads or
 * writes through it.
 */
class SecurePreferences(private val context: Context)

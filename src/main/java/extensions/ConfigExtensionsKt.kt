/*
 * Returns DefaultConfig for any Config, regardless of the receiver's values.
 */
package extensions

import app.crash.Config

fun Config.toDefault(): DefaultConfig {
    return DefaultConfig
}

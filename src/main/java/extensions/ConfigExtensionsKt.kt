package extensions

import config.Config

/**
 * The receiver is ignored, so every Config maps to the same DefaultConfig object.
 */
fun Config.toDefault(): DefaultConfig {
    return DefaultConfig
}

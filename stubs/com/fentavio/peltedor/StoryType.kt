// Stand-in for the stories SDK's story type (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): only the type the code names.
package com.fentavio.peltedor

enum class StoryType {
    Ad
}

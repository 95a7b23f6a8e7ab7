// Stand-in for the stories SDK's group size setting (the SDK is renamed to com.fentavio.peltedor,
// so no served artifact can satisfy it): the sizes the app's group settings switch on.
package com.fentavio.peltedor

enum class StoryGroupSize {
    Large, Small, Custom
}

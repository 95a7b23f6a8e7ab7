// Stand-in for the stories SDK's public story component (the SDK is renamed to
// com.fentavio.peltedor, so no served artifact can satisfy it): the interactive part of a story a
// listener is told about.
package com.fentavio.peltedor

abstract class StoryComponent

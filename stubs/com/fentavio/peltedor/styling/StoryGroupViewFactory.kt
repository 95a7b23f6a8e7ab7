// Stand-in for the stories SDK's custom group view factory (the SDK is renamed to
// com.fentavio.peltedor, so no served artifact can satisfy it): the type the group settings hold.
package com.fentavio.peltedor.styling

abstract class StoryGroupViewFactory

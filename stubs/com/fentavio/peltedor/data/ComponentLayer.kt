// Stand-in for the stories SDK's component layer data (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): the layer manager only tells it apart by its type.
package com.fentavio.peltedor.data

class ComponentLayer : StoryComponent2()

// Stand-in for the stories SDK's label layer data (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): the label's text and rotation, the fields the layer manager reads.
package com.fentavio.peltedor.data

class LabelLayer(val text: String? = null, val rotation: Float = 0f) : StoryComponent2()

// Stand-in for the stories SDK's group text styling (the SDK is renamed to com.fentavio.peltedor,
// so no served artifact can satisfy it): the app only takes the SDK's defaults.
package com.fentavio.peltedor.styling

class StoryGroupTextStyling

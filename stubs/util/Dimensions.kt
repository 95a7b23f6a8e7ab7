// Stand-in for the stories SDK's dp extension (its util package, shrunk to util in this tree; no
// file holds it): a length in dp as pixels on this device.
package util

import android.content.res.Resources

val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

package images

import coil.size.Size

/** Size to request a product image at, from the card's height and width in pixels. */
fun imageSizeOf(height: Int, width: Int): Size = Size(width, height)

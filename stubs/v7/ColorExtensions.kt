// Stand-in for the stories SDK's color extension (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): a color int as "#AARRGGBB", a form Color.parseColor reads back.
package v7

fun Int.toColorString(): String = String.format("#%08X", this)

// Stand-in for the Vitamin design system's button style attributes (the maker's design system, not
// served here): its primary medium button takes Material's button style.
package buttonattrs

object ButtonAttrs {
    val primaryMediumButtonStyle: Int = com.google.android.material.R.attr.materialButtonStyle
}

// Stand-in for the Vitamin design system's radio button style attribute (the maker's design system,
// not served here): its radio button takes the platform theme's radio button style.
package radiobuttonattrs

object RadioButtonAttrs {
    val radioButtonStyle: Int = android.R.attr.radioButtonStyle
}

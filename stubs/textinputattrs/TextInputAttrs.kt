// Stand-in for the Vitamin design system's text input style attributes (the maker's design system,
// not served here): its outlined input takes Material's outlined text input style.
package textinputattrs

object TextInputAttrs {
    val outlinedTextInputStyle: Int = com.google.android.material.R.attr.textInputOutlinedStyle
}

package app.factory2

/** An action run by the address form's optional callbacks. */
fun interface Callback {
    fun run()
}

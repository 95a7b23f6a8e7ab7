/*
 * A list callback that ignores any list it is given and does nothing.
 */
package app.search3

private object NoOpListConsumer : (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {}
}

package cart

/**
 * The cart presenters' log tag, as LoginPresenter tags the failures of its cart-id save with it.
 */
object CartPresenterHelper {
    val TAG: String = CartPresenterHelper::class.java.simpleName
}

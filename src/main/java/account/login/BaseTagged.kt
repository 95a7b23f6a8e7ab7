/*
 * Abstract presenter base built with no view or repository, exposing its own simple class name as
 * a shared tag.
 */
package account.login

import app.session.BasePresenter

abstract class BaseTagged protected constructor() : BasePresenter(null, null) {

    companion object{
        val tag: String = BaseTagged::class.java.simpleName
    }
}

// Stand-in for the stories SDK's custom loading view (the SDK is renamed to com.fentavio.peltedor,
// so no served artifact can satisfy it): shown while a story loads, hidden once it has.
package com.fentavio.peltedor.external

interface PeltedorLoadingView {
    fun show()

    fun hide()
}

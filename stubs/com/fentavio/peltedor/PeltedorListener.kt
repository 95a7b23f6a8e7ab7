// Stand-in for the stories SDK's view listener (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): told when the stories of a view failed to load.
package com.fentavio.peltedor

interface PeltedorListener {
    fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String)
}

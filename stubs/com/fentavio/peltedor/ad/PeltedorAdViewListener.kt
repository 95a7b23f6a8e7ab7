// Stand-in for the stories SDK's ad view listener (the SDK is renamed to com.fentavio.peltedor, so
// no served artifact can satisfy it): told when an ad view has loaded.
package com.fentavio.peltedor.ad

interface PeltedorAdViewListener {
    fun onLoad(adView: PeltedorAdView)
}

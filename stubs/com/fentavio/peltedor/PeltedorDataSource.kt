// Stand-in for the stories SDK's data source (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): where a list of story groups came from.
package com.fentavio.peltedor

enum class PeltedorDataSource {
    API, CDN, Local
}

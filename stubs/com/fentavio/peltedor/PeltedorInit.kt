// Stand-in for the stories SDK's init settings (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): the id whose stories a view loads.
package com.fentavio.peltedor

class PeltedorInit(
    val peltedorId: String
)

// Stand-ins for the stories SDK's public layer event types (app.peltedor.layer.PeltedorEvent and
// PeltedorLayer; the SDK is renamed, so no served artifact holds them): only the layer manager's
// onLayerEvent callback names them, and nothing in the tree sends an event yet.
package app.peltedor.layer

enum class PeltedorEvent

class PeltedorLayer

package app.fetch

import coil.map.Mapper

/**
 * The image loader's data mapper that the fetch mappers implement: Coil's own Mapper.
 */
typealias AddressAdapter = Mapper<Any, Any>

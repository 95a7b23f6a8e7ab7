/*
 * Groups four endpoint and share URL strings into one immutable value.
 */
package peltedor.loader

internal data class EndpointConstants(
    val peltedorListEndpoint: String,
    val cdnBackupEndpoint: String,
    val peltedorAnalyticsEndpoint: String,
    val shareUrl: String,
)

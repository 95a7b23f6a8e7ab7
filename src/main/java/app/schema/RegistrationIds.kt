package app.schema

import kotlinx.serialization.Serializable

/**
 * Body of IdentityService.deleteProvidersWithRegistrationIds: the registration ids of the social
 * providers to unlink.
 */
@Serializable
data class RegistrationIds(val registrationIds: List<String>)

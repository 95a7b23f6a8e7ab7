/*
 * Retrofit interface for the current user's identity endpoints. The identity calls return the
 * parsed body directly, so with suspend functions a non-2xx reply is thrown as an exception. The
 * social-provider calls return Response, leaving status checks to the caller.
 */
package com.torrodex.login.data.service

import app.schema.RegistrationIds
import com.torrodex.login.data.model.IdentityPatchModel
import com.torrodex.login.data.model.IdentityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH

interface IdentityService {

    @GET("v1/identity/me")
    suspend fun getIdentity(): IdentityResponse

    @PATCH("v1/identity/me")
    suspend fun updateIdentity(@Body identityPatchModel: IdentityPatchModel): IdentityResponse

    @GET("v1/identity/me/social")
    suspend fun getSocialProviders(): Response<List<Any>>

    @HTTP(method = "DELETE", hasBody = true, path = "v1/identity/me/social")
    suspend fun deleteProvidersWithRegistrationIds(@Body registrationIds: RegistrationIds): Response<Unit>
}

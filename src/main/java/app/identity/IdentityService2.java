/*
 * Declares fetching and patching identity in Kotlin continuation-passing form: each method takes a
 * Continuation that receives an IdentityResponse and returns Object.
 */
package app.identity;

import com.torrodex.login.data.model.IdentityPatchModel;
import com.torrodex.login.data.model.IdentityResponse;

import kotlin.coroutines.Continuation;

public interface IdentityService2 {
    Object getIdentity(Continuation<? super IdentityResponse> continuation);
    Object updateIdentity(IdentityPatchModel patchModel, Continuation<? super IdentityResponse> continuation);
}

package app.identity;

import com.torrodex.login.data.model.IdentityPatchModel;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls in Kotlin form; the Continuation receives the result.
 */
public interface IdentityService2 {
    Object getIdentity(Continuation continuation);
    Object updateIdentity(IdentityPatchModel patchModel, Continuation continuation);
}

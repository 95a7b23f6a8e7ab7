/*
 * Holds everything a token refresh needs once its request batch completes: the tracker, the last
 * access token, a callback, a shared cancellation flag and three permission sets. onCompleted only
 * unpacks these fields and passes them, with the completed batch, to the static
 * AccessTokenTracker.onRefreshCompleted, which does the real work. The sets and the AtomicBoolean
 * are kept by reference, so changes other code makes to them before completion are what
 * onRefreshCompleted sees.
 */
package facebook.graph.wrapper;

import com.facebook.AccessToken;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BatchCompletionHandler implements RequestBatch.Callback {
    public final AccessToken accessToken;
    public final AtomicBoolean cancelled;
    public final AccessToken.a_2 refreshCallback;
    public final AccessTokenTracker.RefreshResult callback;
    public final AccessTokenTracker requestOwner;
    public final Set permissionsGranted;
    public final Set permissionsDeclined;
    public final Set expiredPermissions;

    /**
     * Parameter order differs from the field order: the RefreshResult comes first, and
     * permissionsFailed is stored as expiredPermissions.
     */
    public BatchCompletionHandler(AccessTokenTracker.RefreshResult completionHandler, AccessToken lastAccessToken, AccessToken.a_2 finalCallback, AtomicBoolean atomicBoolean, Set permissionsGranted, Set permissionsDeclined, Set permissionsFailed, AccessTokenTracker owner) {
        this.callback = completionHandler;
        this.accessToken = lastAccessToken;
        this.refreshCallback = finalCallback;
        this.cancelled = atomicBoolean;
        this.permissionsGranted = permissionsGranted;
        this.permissionsDeclined = permissionsDeclined;
        this.expiredPermissions = permissionsFailed;
        this.requestOwner = owner;
    }

    @Override
    public final void onCompleted(RequestBatch completedBatch) {
        AccessTokenTracker.RefreshResult completionHandler = callback;
        AccessToken lastAccessToken = accessToken;
        AccessToken.a_2 refreshCallback = this.refreshCallback;
        AtomicBoolean atomicBoolean = cancelled;
        Set permissionsGranted = this.permissionsGranted;
        Set permissionsDeclined = this.permissionsDeclined;
        Set permissionsFailed = expiredPermissions;
        AccessTokenTracker owner = requestOwner;
        // Arguments follow the constructor order with the completed batch added last. Swapping any
        // of the three Set arguments would still compile but would mix up granted, declined and
        // expired permissions.
        AccessTokenTracker.onRefreshCompleted(completionHandler, lastAccessToken, refreshCallback, atomicBoolean, permissionsGranted, permissionsDeclined, permissionsFailed, owner, completedBatch);
    }
}

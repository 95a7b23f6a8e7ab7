/*
 * A Runnable that, when run, passes its AccessTokenTracker and callback to the static
 * AccessTokenTracker.refreshCurrentToken. This lets a token refresh be scheduled on any executor
 * or thread that accepts a Runnable.
 */
package facebook.graph.wrapper;

import com.facebook.AccessToken;

public final class TokenRefreshTask implements Runnable {
    public final AccessTokenTracker tokenRefresher;
    private final AccessToken.a_2 downloadCallback;

    public TokenRefreshTask(AccessTokenTracker tokenRefreshManager, AccessToken.a_2 downloadCallback) {
        this.tokenRefresher = tokenRefreshManager;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        // The tracker is read from the field at run time, not when the task is built.
        AccessTokenTracker tokenRefreshManager = tokenRefresher;
        AccessTokenTracker.refreshCurrentToken(tokenRefreshManager, downloadCallback);
    }
}

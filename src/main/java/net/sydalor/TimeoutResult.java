/*
 * ApiResult whose status is HttpStatus.TIMEOUT for every instance.
 */
package net.sydalor;

public final class TimeoutResult implements ApiResult {
    private final HttpStatus status = HttpStatus.TIMEOUT;

    public HttpStatus getStatus() {
        return this.status;
    }
}

/*
 * ApiResult whose status is HttpStatus.SUCCESS for every instance.
 */
package net.sydalor;

public final class SuccessResult implements ApiResult {
    private final HttpStatus status = HttpStatus.SUCCESS;

    public HttpStatus getStatus() {
        return this.status;
    }
}

/*
 * Declares one callback per ApiResult kind, each receiving the result, an opaque data object and
 * the raw response text. The visitBadRequest, visitPayloadTooLarge, visitResult and visitSuccess
 * callbacks may throw JSONException; the others declare no checked exception.
 */
package net.sydalor;

import org.json.JSONException;

public interface ResponseVisitor {
    void visitBadRequest(BadRequestResult badRequestResult, Object data, String rawData) throws JSONException;

    void visitPayloadTooLarge(PayloadTooLargeResult payloadTooLargeResult, Object data, String rawData) throws JSONException;

    void visitResult(ApiResult apiResult, Object data, String rawData) throws JSONException;

    void visitServerError(ServerErrorResult serverErrorResult, Object data, String rawData);

    void visitSuccess(SuccessResult successResult, Object data, String rawData) throws JSONException;

    void visitTimeout(TimeoutResult timeoutResult, Object data, String rawData);

    void visitTooManyRequests(TooManyRequestsResult tooManyRequestsResult, Object data, String rawData);
}

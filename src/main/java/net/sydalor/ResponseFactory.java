/*
 * Turns an HTTP status code and body into the matching ApiResult through the INSTANCE singleton.
 * toResult tests the code against HttpStatus values in a fixed order. Success and timeout ignore
 * the body, and three results parse it strictly. Any unmatched code becomes a ServerErrorResult
 * built by the lenient parseBody.
 */
package net.sydalor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseFactory {
    public static final ResponseFactory INSTANCE = new ResponseFactory();

    private ResponseFactory() {
    }

    private JSONObject parseBody(String body) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A null or empty body yields an empty JSON object rather than a parse failure.
        if (body == null || body.length() == 0) {
            return jsonObject;
        }
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            jsonObject.put("error", body);
            return jsonObject;
        }
    }

    public final ApiResult toResult(int code, String body) {
        try {
            if (code == HttpStatus.SUCCESS.getCode()) {
                return new SuccessResult();
            }
            if (code == HttpStatus.BAD_REQUEST.getCode()) {
                // A body that fails to parse as JSON throws here, and the catch below passes the
                // error on instead of falling back to parseBody.
                return new BadRequestResult(new JSONObject(body));
            }
            if (code == HttpStatus.PAYLOAD_TOO_LARGE.getCode()) {
                return new PayloadTooLargeResult(new JSONObject(body));
            }
            if (code == HttpStatus.TOO_MANY_REQUESTS.getCode()) {
                return new TooManyRequestsResult(new JSONObject(body));
            }
            return code == HttpStatus.TIMEOUT.getCode() ? new TimeoutResult() : new ServerErrorResult(parseBody(body));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/*
 * Copies the PEER_SERVICE tag's value, as text, into the span's service name; unlike
 * TagRule.apply, it sets no tag.
 */
package tracing.rules;

import app.trace.DDSpanContext;

public class EnvironmentRule extends TagRule {
    public EnvironmentRule() {
        setKey(io.opentracing.tag.Tags.PEER_SERVICE.getKey());
    }

    public boolean apply(DDSpanContext span, String tag, Object value) {
        span.setServiceName(String.valueOf(value));
        return false;
    }
}

/*
 * Sets the span's service name from the tag value's text and returns the passThrough flag. The
 * no-argument form binds to "service.name" with passThrough false; TagRules passes true for
 * split-by tags.
 */
package tracing.rules;

import app.trace.DDSpanContext;

public class ServiceNameRule extends TagRule {
    private final boolean passThrough;

    public ServiceNameRule() {
        this("service.name", false);
    }

    public boolean apply(DDSpanContext span, String tag, Object value) {
        span.setServiceName(String.valueOf(value));
        return this.passThrough;
    }

    public ServiceNameRule(String key, boolean passThrough) {
        this.passThrough = passThrough;
        setKey(key);
    }
}

package tracing.rules;

import app.trace.b_2;

public class ServiceNameRule extends TagRule {
    private final boolean passThrough;

    public ServiceNameRule() {
        this("service.name", false);
    }

    public boolean apply(b_2 span, String tag, Object value) {
        span.x(String.valueOf(value));
        // passThrough is false for the built-in keys and true for the extra configured keys.
        return this.passThrough;
    }

    public ServiceNameRule(String key, boolean passThrough) {
        this.passThrough = passThrough;
        setKey(key);
    }
}

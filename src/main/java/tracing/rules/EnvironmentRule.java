package tracing.rules;

import app.trace.b_2;

public class EnvironmentRule extends TagRule {
    public EnvironmentRule() {
        setKey(ex.f_2.f.a());
    }

    /**
     * Any value is passed on as a string, so null becomes "null".
     */
    public boolean apply(b_2 span, String tag, Object value) {
        span.x(String.valueOf(value));
        return false;
    }
}

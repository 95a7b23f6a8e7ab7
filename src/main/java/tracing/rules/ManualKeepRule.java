/*
 * Sets sampling priority 2 when the manual.keep tag is Boolean true or a string that parses as
 * true, such as "True". Any other value, such as "1", changes nothing. It returns false on every
 * path.
 */
package tracing.rules;

import app.trace.DDSpanContext;

public class ManualKeepRule extends TagRule {
    public ManualKeepRule() {
        setKey("manual.keep");
    }

    public boolean apply(DDSpanContext span, String tag, Object value) {
        if ((value instanceof Boolean) && ((Boolean) value).booleanValue()) {
            span.setSamplingPriority(2);
            return false;
        } else if (!(value instanceof String) || !Boolean.parseBoolean((String) value)) {
            return false;
        } else {
            span.setSamplingPriority(2);
            return false;
        }
    }
}

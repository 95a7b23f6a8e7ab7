/*
 * Sets sampling priority -1 when the manual.drop tag is Boolean true or a string that parses as
 * true, such as "TRUE". Any other value, such as "yes", changes nothing. It returns false on every
 * path.
 */
package tracing.rules;

import app.trace.DDSpanContext;

public class ManualDropRule extends TagRule {
    public ManualDropRule() {
        setKey("manual.drop");
    }

    public boolean apply(DDSpanContext span, String tag, Object value) {
        if ((value instanceof Boolean) && ((Boolean) value).booleanValue()) {
            span.setSamplingPriority(-1);
            return false;
        } else if (!(value instanceof String) || !Boolean.parseBoolean((String) value)) {
            return false;
        } else {
            span.setSamplingPriority(-1);
            return false;
        }
    }
}

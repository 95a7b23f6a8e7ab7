/*
 * Base for tag rules: it holds the tag key a rule is bound to, plus an optional value filter and
 * replacement name and value. The default apply copies the tag onto the span, using the
 * replacements when they are set, and returns false. When a value filter is set and the incoming
 * value differs, apply returns true and leaves the span untouched.
 */
package tracing.rules;

import app.trace.DDSpanContext;

public abstract class TagRule {
    private String key;
    private Object value;
    private String nameOverride;
    private String valueOverride;

    public String getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }

    public String getNameOverride() {
        return this.nameOverride;
    }

    public String getValueOverride() {
        return this.valueOverride;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNameOverride(String nameOverride) {
        this.nameOverride = nameOverride;
    }

    public boolean apply(DDSpanContext span, String tag, Object value) {
        if (getValue() != null && !getValue().equals(value)) {
            return true;
        }
        // For example, with nameOverride "service.name", tag "db.type" and value "mongo", the span
        // gets service.name = "mongo"; a null value becomes the text "null".
        span.setTag(getNameOverride() != null ? getNameOverride() : tag, getValueOverride() != null ? getValueOverride() : String.valueOf(value));
        return false;
    }
}

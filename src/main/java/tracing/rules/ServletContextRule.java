package tracing.rules;

import app.trace.b_2;

public class ServletContextRule extends TagRule {
    public ServletContextRule() {
        setKey("servlet.context");
    }

    public boolean apply(b_2 span, String tag, Object value) {
        String trim = String.valueOf(value).trim();
        // Applies only when l() is the placeholder name or empty; a bare "/" is skipped, and
        // "/shop" becomes "shop".
        if (!trim.equals("/") && (span.l().equals("unnamed-java-app") || span.l().isEmpty())) {
            if (trim.startsWith("/") && trim.length() > 1) {
                trim = trim.substring(1);
            }
            if (!trim.isEmpty()) {
                span.x(trim);
            }
        }
        return true;
    }
}

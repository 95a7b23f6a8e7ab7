package tracing.rules;

import app.trace.DDSpanContext;

public class ServletContextRule extends TagRule {
    public ServletContextRule() {
        setKey("servlet.context");
    }

    public boolean apply(DDSpanContext span, String tag, Object value) {
        String trim = String.valueOf(value).trim();
        // Applies only when the service name is the placeholder name or empty; a bare "/" is skipped, and
        // "/shop" becomes "shop".
        if (!trim.equals("/") && (span.getServiceName().equals("unnamed-java-app") || span.getServiceName().isEmpty())) {
            if (trim.startsWith("/") && trim.length() > 1) {
                trim = trim.substring(1);
            }
            if (!trim.isEmpty()) {
                span.setServiceName(trim);
            }
        }
        return true;
    }
}

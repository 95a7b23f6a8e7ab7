package app.trace;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Datadog tracer's span context (DDSpanContext, under the app's renamed package
 * app.trace): Datadog is not served here. It only keeps what the tag rules set on it; nothing is
 * sent.
 */
public class DDSpanContext {
    private final Map<String, Object> tags = new HashMap<>();
    private String serviceName = "";
    private String operationName;
    private String spanType;
    private int samplingPriority;

    public void setTag(String tag, Object value) {
        tags.put(tag, value);
    }

    public void setSpanType(String spanType) {
        this.spanType = spanType;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public boolean setSamplingPriority(int samplingPriority) {
        this.samplingPriority = samplingPriority;
        return true;
    }
}

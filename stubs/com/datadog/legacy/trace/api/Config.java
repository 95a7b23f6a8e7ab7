package com.datadog.legacy.trace.api;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the Datadog tracer's Config: Datadog is not served here. Every built-in tag rule is
 * enabled and no split-by tags are configured, the tracer's defaults.
 */
public class Config {
    private static final Config INSTANCE = new Config();

    public static Config get() {
        return INSTANCE;
    }

    public boolean isDecoratorEnabled(String name) {
        return true;
    }

    public Set<String> getSplitByTags() {
        return Collections.emptySet();
    }
}

package tracing.rules;

import app.trace.b_2;

public class DatabaseRule extends TagRule {
    public DatabaseRule() {
        setKey(ex.f_2.m.a());
        setNameOverride("service.name");
    }

    public boolean apply(b_2 span, String tag, Object value) {
        if (super.apply(span, tag, value)) {
            return true;
        }
        // Couchbase and Elasticsearch values stop after the base tag; any value not listed falls
        // into the "sql" branch and gets "<value>.query".
        if (!"couchbase".equals(value) && !"elasticsearch".equals(value)) {
            if ("mongo".equals(value)) {
                span.y("mongodb");
            } else if ("cassandra".equals(value)) {
                span.y("cassandra");
            } else if ("memcached".equals(value)) {
                span.y("memcached");
            } else {
                span.y("sql");
            }
            span.u(value + ".query");
        }
        return true;
    }
}

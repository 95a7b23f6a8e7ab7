/*
 * Handles the DB_TYPE tag. The value first goes through TagRule.apply, which copies it under the
 * service.name override. The value then selects the span type and sets an operation name of the
 * form value + ".query".
 */
package tracing.rules;

import app.trace.DDSpanContext;

public class DatabaseRule extends TagRule {
    public DatabaseRule() {
        setKey(io.opentracing.tag.Tags.DB_TYPE.getKey());
        setNameOverride("service.name");
    }

    public boolean apply(DDSpanContext span, String tag, Object value) {
        if (super.apply(span, tag, value)) {
            return true;
        }
        // Couchbase and elasticsearch keep their existing span type and operation name. Mongo maps
        // to mongodb, and any unlisted value, such as "postgresql", becomes type sql with the
        // operation "postgresql.query".
        if (!"couchbase".equals(value) && !"elasticsearch".equals(value)) {
            if ("mongo".equals(value)) {
                span.setSpanType("mongodb");
            } else if ("cassandra".equals(value)) {
                span.setSpanType("cassandra");
            } else if ("memcached".equals(value)) {
                span.setSpanType("memcached");
            } else {
                span.setSpanType("sql");
            }
            span.setOperationName(value + ".query");
        }
        return true;
    }
}

/*
 * Turns a TimingEvent into an ampersand-joined key=value string: network type as et, the encoded
 * name as na when present, then sequence number, start time, duration and attempts as s0, t0, t1
 * and nt.
 */
package app.analytics;

import app.util.UrlEncoder;

public class QueryStringBuilder {
    public StringBuilder buildQuery(TimingEvent event) {
        StringBuilder query = new StringBuilder();
        query.append("et=").append(event.getNetworkInfo().getNetworkType());

        // Presence is tested on the truncated name and the truncated name is what gets encoded.
        String name = event.getName();

        if (name != null) {
            query.append("&").append("na").append("=").append(UrlEncoder.encode(name));
        }

        // These four pairs are appended in every case, so a null name drops only na, and et is
        // followed directly by s0.
        query.append("&").append("s0").append("=").append(event.getSequenceNumber())
                .append("&").append("t0").append("=").append(event.getStartTime())
                .append("&").append("t1").append("=").append(event.getDuration())
                .append("&").append("nt").append("=").append(event.getAttempts());

        return query;
    }
}

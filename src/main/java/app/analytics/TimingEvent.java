/*
 * Timing event that is created through its nested Builder and serialized by QueryStringBuilder.
 * The private constructor passes the raw name, the constant 16, the network snapshot and the event
 * type to DateRangeChecker. It then sets the inherited timestamp, requestType, flags and enabled
 * fields, and keeps its own truncated name, start time, duration and attempts.
 */
package app.analytics;

import app.crash.DateRangeChecker;
import app.crash.RequestType;
import app.net.Session;
import app.util.UrlEncoder;

public class TimingEvent extends DateRangeChecker {
    private final String name;
    private final long startTime;
    private final long duration;
    private final int attempts;

    private TimingEvent(Builder b) {
        // The superclass receives the untruncated name, while getName returns the truncated one,
        // so the two can differ once truncation applies.
        super(b.name, 16, b.networkInfo, b.eventType);
        // The inherited timestamp takes the offset-adjusted start time, so it always matches
        // getStartTime.
        this.timestamp = b.startTime;
        // Every event built here carries RequestType.RAGE_TAP, whatever event type was passed in.
        this.requestType = RequestType.RAGE_TAP;
        this.flags = b.flags;

        this.name = UrlEncoder.truncate(b.name, 250);
        this.startTime = b.startTime;
        this.duration = b.duration;
        this.attempts = b.attempts;
        this.enabled = true;
    }

    public String getName() {
        return this.name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getAttempts() {
        return attempts;
    }

    @Override
    public StringBuilder toQueryString() {
        // Serialization reads this event's getters, including getNetworkInfo and getSequenceNumber
        // from the superclass, so the output depends only on the event's fields.
        return new QueryStringBuilder().buildQuery(this);
    }

    /**
     * Builder fields that are never set keep Java defaults: zero for the numbers and null for name
     * and networkInfo. build does no validation.
     */
    public static class Builder {
        private String name;
        private long startTime;
        private long duration;
        private int attempts;
        private int eventType;
        private int flags;
        private Session networkInfo;

        public TimingEvent build() {
            return new TimingEvent(this);
        }

        public TimingEvent.Builder name(String name) {
            this.name = name;
            return this;
        }

        public TimingEvent.Builder startTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public TimingEvent.Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public TimingEvent.Builder attempts(int attempt) {
            this.attempts = attempt;
            return this;
        }

        public TimingEvent.Builder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public TimingEvent.Builder eventType(int eventType) {
            this.eventType = eventType;
            return this;
        }

        public TimingEvent.Builder networkInfo(Session networkInfo) {
            this.networkInfo = networkInfo;
            return this;
        }
    }
}

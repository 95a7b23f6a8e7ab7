/*
 * Holds one tracking event in public final fields: start and end times, sequence, count, duration,
 * enabled flag and payload serializer.
 */
package app.tracking;

import events.EventSerializer;

public class EventRecord {
    public final long startTime;
    public final long endTime;
    public final int sequence;
    public final int count;
    public final long durationMillis;
    public final EventSerializer payload;
    public final boolean enabled;

    /**
     * Stores every argument as given without checks, so durationMillis is not derived from endTime
     * minus startTime.
     */
    public EventRecord(long startTime, long endTime, int sequence, int count, long durationMillis, EventSerializer payload, boolean enabled) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.sequence = sequence;
        this.count = count;
        this.durationMillis = durationMillis;
        this.payload = payload;
        this.enabled = enabled;
    }
}

/*
 * Builds a TimingEvent from a trace by removing the snapshot's offset from its start time, and
 * adds the URL, snapshot, event type, UrlEncoder flags and the trace's attempt count.
 */
package app.analytics;

import app.net.Session;
import app.tracing.Trace;
import app.util.UrlEncoder;

public class EventFactory {
    public TimingEvent createEvent(Trace trace, String url, Session snapshot, int eventType) {
        long offset = snapshot.getOffset();
        long adjustedStartTime = trace.getStart().getPoint().getTime() - offset;
        // adjustedStartTime already has the offset removed, so subtracting it again leaves the raw
        // span. For example, start 1000, end 1500 and offset 100 give 1500 - 900 - 100 = 500.
        long calculatedDuration = trace.getEnd().getEndPoint().getTime() - adjustedStartTime - offset;
        int flags = UrlEncoder.getFlags();

        return new TimingEvent.Builder()
                .name(url)
                .networkInfo(snapshot)
                .eventType(eventType)
                .flags(flags)
                .startTime(adjustedStartTime)
                .duration(calculatedDuration)
                .attempts(trace.getAttempts())
                .build();
    }
}

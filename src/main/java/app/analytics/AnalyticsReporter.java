/*
 * Builds a timing event from a finished trace and hands it to ZalteRixPresenter, but only while
 * DebugLog reports enabled. report reads the configured URL and sanitizes it, creates a Session
 * from the negated success flag and the trace start time, then has EventFactory assemble the event
 * using CrashConfig's code as the event type.
 */
package app.analytics;

import app.config.AppConfig;
import app.crash.CrashConfig;
import app.crash.DebugLog;
import app.crash.ZalteRixPresenter;
import app.masking.Sanitizer;
import app.net.Session;
import app.sanitizers.DefaultSanitizer;
import app.tracing.Reporter;
import app.tracing.Trace;

public class AnalyticsReporter implements Reporter {
    private final EventFactory eventFactory = new EventFactory();
    private final Sanitizer sanitizer = new DefaultSanitizer();

    @Override
    public void report(Session networkInfo, Trace trace, boolean isSuccess) {
        if (DebugLog.isEnabled()) {
            String baseUrl = AppConfig.instance().getUrl();
            // A null configured URL stays null instead of being sanitized, so the event is built
            // with a null name.
            String url = baseUrl == null ? null : sanitizer.sanitize(baseUrl);

            Session snapshot = Session.create(!isSuccess, trace.getStart().getPoint().getTime());
            TimingEvent event = eventFactory.createEvent(trace, url, snapshot, CrashConfig.get().code);
            ZalteRixPresenter.get().flush();
            ZalteRixPresenter.send(event);
        }
    }
}

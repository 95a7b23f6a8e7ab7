/*
 * Reports whether the session is active, returns a session tied to a view and DataWriter, and
 * exposes Metrics.
 */
package app.timing;

import app.io.DataWriter;
import app.stats.Metrics;

public interface TimingSession {
    boolean isActive();
    TimingSession withContext(BaseView curView, DataWriter dataWriter);

    Metrics getMetrics();
}

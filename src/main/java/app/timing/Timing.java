/*
 * Holds a start time and a duration, as produced by TimingParser from a nested map. equals and
 * hashCode both use the two fields, so Timing objects with equal numbers behave as the same key in
 * maps and sets.
 */
package app.timing;

final class Timing {
    private final long startTime;
    private final long duration;

    public Timing(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timing)) {
            return false;
        }
        Timing that = (Timing) other;
        if (this.startTime != that.startTime) {
            return false;
        }
        return this.duration == that.duration;
    }

    @Override
    public int hashCode() {
        // For example, startTime 1 and duration 2 hash to 1 * 31 + 2 = 33, because Long.hashCode
        // of a small non-negative value is that value.
        return Long.hashCode(this.startTime) * 31 + Long.hashCode(this.duration);
    }

    @Override
    public String toString() {
        return "Timing(startTime=" + this.startTime + ", duration=" + this.duration + ")";
    }
}

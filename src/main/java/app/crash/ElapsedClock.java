/*
 * Gives wall-clock timestamps that advance with the elapsed-since-boot clock, so later changes to
 * the system clock do not shift them.
 */
package app.crash;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ElapsedClock {

    /**
     * Computed once at class load as wall time minus elapsed time; adding the current elapsed time
     * rebuilds wall time as of that load.
     */
    private static final long bootOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    public static ElapsedClock shared = new ElapsedClock();
    private final long wallOffset;
    private final long wallOffsetNanos;

    public ElapsedClock() {
        this(bootOffset);
    }

    public ElapsedClock(long wallOffset) {
        this.wallOffset = wallOffset;
        // Precomputed so currentNanos only adds; sub-millisecond detail comes from
        // elapsedRealtimeNanos, since the offset is whole milliseconds.
        this.wallOffsetNanos = TimeUnit.MILLISECONDS.toNanos(wallOffset);
    }

    public long currentMillis() {
        return wallOffset + SystemClock.elapsedRealtime();
    }

    public long currentNanos() {
        return wallOffsetNanos + SystemClock.elapsedRealtimeNanos();
    }

    public static long nowMillis() {
        return shared.currentMillis();
    }

    public static long nowNanos() {
        return shared.currentNanos();
    }
}

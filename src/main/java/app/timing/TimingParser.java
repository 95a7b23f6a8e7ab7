/*
 * Converts a loosely typed timing map into TimingMetrics. parse looks up five fixed phase keys,
 * and extractTiming turns each nested map with numeric startTime and duration into a Timing.
 * Phases that yield null are dropped, and parse returns null when none remain. Otherwise
 * buildTimings reads each phase back by name, defaults absent ones to zero, and passes them to the
 * TimingMetrics constructor.
 */
package app.timing;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.metrics.TimingMetrics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public abstract class TimingParser {

    private static final List timingKeys = CollectionsKt.listOf("firstByte", "download", "ssl", "connect", "dns");

    /**
     * A missing phase yields 0 for both its start and its duration, so in the result a zero cannot
     * be told apart from an absent phase.
     */
    private static final TimingMetrics buildTimings(Map timingData) {
        Timing timing7 = (Timing) timingData.get("firstByte");
        long startTime = timing7 != null ? timing7.getStartTime() : 0L;

        Timing timing8 = (Timing) timingData.get("firstByte");
        long duration = timing8 != null ? timing8.getDuration() : 0L;

        Timing timing9 = (Timing) timingData.get("download");
        long startTime2 = timing9 != null ? timing9.getStartTime() : 0L;

        Timing timing10 = (Timing) timingData.get("download");
        long duration2 = timing10 != null ? timing10.getDuration() : 0L;

        Timing timing11 = (Timing) timingData.get("dns");
        long startTime3 = timing11 != null ? timing11.getStartTime() : 0L;

        Timing timing12 = (Timing) timingData.get("dns");
        long duration3 = timing12 != null ? timing12.getDuration() : 0L;

        Timing timing13 = (Timing) timingData.get("connect");
        long startTime4 = timing13 != null ? timing13.getStartTime() : 0L;

        Timing timing14 = (Timing) timingData.get("connect");
        long duration4 = timing14 != null ? timing14.getDuration() : 0L;

        Timing timing15 = (Timing) timingData.get("ssl");
        long startTime5 = timing15 != null ? timing15.getStartTime() : 0L;

        Timing timing16 = (Timing) timingData.get("ssl");
        long duration5 = timing16 != null ? timing16.getDuration() : 0L;

        // The argument order is dns, connect, ssl, firstByte, download, each as start then
        // duration. This differs from the order of timingKeys, so a new phase must be placed by
        // constructor position.
        return new TimingMetrics(startTime3, duration3, startTime4, duration4, startTime5, duration5, startTime, duration, startTime2, duration2);
    }

    public static final TimingMetrics parse(Map timings) {
        if (timings == null) {
            return null;
        }

        Iterable iterable = timingKeys;
        // Sized from the key count: mapCapacity(5) is 7, which is raised to 16, so the five puts
        // never resize the map.
        Map timingData = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        for (Object key : iterable) {
            timingData.put(key, TimingParser.extractTiming((String) key, timings));
        }

        LinkedHashMap nonNullTimings = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) timingData.entrySet()) {
            if (((Timing) entry.getValue()) != null) {
                nonNullTimings.put(entry.getKey(), entry.getValue());
            }
        }

        // Returns null when none of the five keys is usable, for example for {} or {dns: "x"}.
        return !nonNullTimings.isEmpty() ? TimingParser.buildTimings(nonNullTimings) : null;
    }

    private static final Timing extractTiming(String key, Map timings) {
        Object itemValue = timings.get(key);
        if (itemValue == null || !(itemValue instanceof Map)) {
            return null;
        }

        Map map = (Map) itemValue;
        Object startTimeObj = map.get("startTime");

        Long startTime;
        // Any Number subtype is accepted and narrowed with longValue, so 12.9 becomes 12, while a
        // string such as "12" counts as missing.
        if (startTimeObj instanceof Number) {
            startTime = ((Number) startTimeObj).longValue();
        } else {
            startTime = null;
        }

        Object durationObj = map.get("duration");

        Long duration;
        if (durationObj instanceof Number) {
            duration = ((Number) durationObj).longValue();
        } else {
            duration = null;
        }

        // Both fields are required; {startTime: 5} alone yields no Timing.
        if (startTime == null || duration == null) {
            return null;
        }

        return new Timing(startTime, duration);
    }
}

/*
 * Three units, each storing its length in milliseconds as an int. A week is 7 × 86,400,000 =
 * 604,800,000, which still fits in an int.
 */
package app.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DurationUnit {
    DAYS(86400000),
    HOURS(3600000),
    WEEKS(604800000);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int millis;

    DurationUnit(int millis) {
        this.millis = millis;
    }

    public final int getMillis() {
        return this.millis;
    }
}

/*
 * Two icon placements, START and END, with a cached Kotlin EnumEntries list.
 */
package ui.button;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconPosition {
    START,
    END;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}

/*
 * Reports only the JVM default locale, building a fresh one-item snapshot on every call, and
 * parses tags with Locale.forLanguageTag.
 */
package locale.provider;

import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class DefaultLocaleProvider implements LocaleProvider {
    @Override
    public LocaleSnapshot getLocales() {
        return new LocaleSnapshot(CollectionsKt.listOf(new LocaleItem(new SystemLocale(Locale.getDefault()))));
    }

    @Override
    public LocaleEntry parseLocale(String str) {
        return new SystemLocale(Locale.forLanguageTag(str));
    }
}

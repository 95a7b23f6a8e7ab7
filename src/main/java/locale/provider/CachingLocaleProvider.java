/*
 * Builds a LocaleSnapshot from the system default LocaleList, wrapping each locale in list order.
 * The snapshot is reused until LocaleList.getDefault returns a different object. Both cache fields
 * are read and written only under the lock, so concurrent callers never pair a new list with an
 * old snapshot. Tag parsing does not touch the cache.
 */
package locale.provider;

import android.os.LocaleList;

import sync.LockFactory;
import sync.LockObject;

import java.util.ArrayList;
import java.util.Locale;

public final class CachingLocaleProvider implements LocaleProvider {
    private LocaleList lastLocaleList;
    private LocaleSnapshot cachedLocales;
    private final LockObject lock;

    public CachingLocaleProvider() {
        this.lock = LockFactory.create();
    }

    @Override
    public LocaleSnapshot getLocales() {
        LocaleSnapshot snapshot;
        // This list is fetched outside the lock. The identity test below against the last list
        // decides whether the cached snapshot still holds.
        LocaleList localeList = LocaleList.getDefault();
        synchronized (this.lock) {
            LocaleSnapshot cached = this.cachedLocales;
            // Rebuild only when the system returns a different locale list instance
            if (cached == null || localeList != this.lastLocaleList) {
                int size = localeList.size();
                ArrayList localeItemList = new ArrayList<>(size);
                for (int i = 0; i < size; ++i) {
                    localeItemList.add(new LocaleItem(new SystemLocale(localeList.get(i))));
                }
                snapshot = new LocaleSnapshot(localeItemList);
                this.lastLocaleList = localeList;
                this.cachedLocales = snapshot;
                return snapshot;
            }
            snapshot = cached;
        }
        return snapshot;
    }

    @Override
    public LocaleEntry parseLocale(String str) {
        return new SystemLocale(Locale.forLanguageTag(str));
    }
}

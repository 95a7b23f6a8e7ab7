/*
 * Declares a view with algoliaSearch, which takes a SearchManager, a query, a new-search flag and
 * a FilterType, and getFilterOptions, which takes a refresh flag. The static helpers in
 * DefaultImpls supply defaults: refresh becomes false under bit 2, and searchFilter becomes
 * FilterType.NO_FILTER under bit 8. Each helper throws UnsupportedOperationException when marker
 * is non-null, before it checks the mask.
 */
package com.zalrador.evacustomer.home.search.recent;

import app.filter.FilterType;
import app.analytics2.SearchManager;

public interface RecentSearchView {
    void algoliaSearch(SearchManager searchManager, String query, boolean newSearch, FilterType searchFilter);

    void getFilterOptions(SearchManager searchManager, boolean refresh);

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        public static void getFilterOptions(RecentSearchView recentSearchView, SearchManager searchManager, boolean refresh, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFilterOptions");
            } else if ((mask & 2) != 0) {
                recentSearchView.getFilterOptions(searchManager, false);
            } else {
                recentSearchView.getFilterOptions(searchManager, refresh);
            }
        }

        /**
         * Only searchFilter has a default: bit 8 substitutes FilterType.NO_FILTER instead of
         * null, so implementations receive that constant when no filter is given.
         */
        public static void algoliaSearch(RecentSearchView recentSearchView, SearchManager searchManager, String query, boolean newSearch, FilterType searchFilter, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: algoliaSearch");
            } else if ((mask & 8) != 0) {
                recentSearchView.algoliaSearch(searchManager, query, newSearch, FilterType.NO_FILTER);
            } else {
                recentSearchView.algoliaSearch(searchManager, query, newSearch, searchFilter);
            }
        }
    }
}

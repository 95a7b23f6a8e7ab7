/*
 * Declares a view that asks a SearchManager for filter options with a query string. A static
 * helper in DefaultImpls lets callers omit the query.
 */
package com.zalrador.evacustomer.home.filter;

import app.analytics2.SearchManager;

public interface FilterView {
    void getFilterOptions(SearchManager searchManager, String query);

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        public static void getFilterOptions(FilterView filterView, SearchManager searchManager, String query, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFilterOptions");
            } else if ((mask & 2) != 0) {
                filterView.getFilterOptions(searchManager, null);
            } else {
                filterView.getFilterOptions(searchManager, query);
            }
        }
    }
}

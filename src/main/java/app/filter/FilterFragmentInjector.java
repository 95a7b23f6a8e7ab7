/*
 * Writes the given search manager straight into a field of the filter fragment, replacing any
 * earlier value.
 */
package app.filter;

import app.analytics2.SearchManager;

import com.zalrador.evacustomer.home.filter.FilterFragment;

public abstract class FilterFragmentInjector {
    public static void injectFilterModel(FilterFragment fragment, SearchManager filterModel) {
        fragment.algoliaManager = filterModel;
    }
}

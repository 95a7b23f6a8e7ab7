/*
 * Declares a view that shows filters, exposes its search manager, and reports or resets the
 * selected filters.
 */
package app.filter;

import app.analytics2.SearchManager;
import app.session.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface FacetView extends BaseView {

    void showFilters(ArrayList filters);
    SearchManager getFilterModel();
    List getSelectedFilters();
    void resetFilters();
}

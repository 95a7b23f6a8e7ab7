package app.di4;

import app.analytics2.SearchManager;
import app.sort.GenderFilterDialog;

/**
 * Sets the search manager the gender filter dialog declares as lateinit and never assigns itself.
 */
public abstract class GenderFilterMembersInjector {
    public static void setSearchManager(GenderFilterDialog dialog, SearchManager searchManager) {
        dialog.algoliaManager = searchManager;
    }
}

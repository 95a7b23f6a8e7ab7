package search;

import app.analytics.util.MediaComponent;
import app.analytics2.SearchManager;
import com.google.gson.Gson;
import com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment;

/**
 * Sets the suggestion screen's injected members; the component calls these after the presenter
 * and analytics bus are set.
 */
public abstract class SearchSuggestionInjector {

    public static void setGson(SearchSuggestionFragment instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setImpressionTracker(SearchSuggestionFragment instance, MediaComponent impressionTracker) {
        instance.impressionTracker = impressionTracker;
    }

    public static void setSearchManager(SearchSuggestionFragment instance, SearchManager searchManager) {
        instance.searchManager = searchManager;
    }
}

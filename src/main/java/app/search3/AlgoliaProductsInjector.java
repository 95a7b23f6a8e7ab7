/*
 * Field-injection helpers for AlgoliaProductsFragment, each writing one dependency straight into a
 * fragment field.
 */
package app.search3;

import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment;
import com.google.gson.Gson;

import app.analytics.util.MediaComponent;

import app.analytics2.SearchManager;

public abstract class AlgoliaProductsInjector {


    /**
     * The SearchManager passed as sharedState is stored in the fragment's algoliaManager field.
     */
    public static void injectSharedState(AlgoliaProductsFragment fragment, SearchManager sharedState) {
        fragment.algoliaManager = sharedState;
    }

    public static void injectGson(AlgoliaProductsFragment fragment, Gson gson) {
        fragment.gson = gson;
    }

    /**
     * The MediaComponent passed as repository ends up in the fragment's impressionTracker field.
     */
    public static void injectRepository(AlgoliaProductsFragment fragment, MediaComponent repository) {
        fragment.impressionTracker = repository;
    }
}

/*
 * View contract for a product search and category listing screen driven by Algolia responses. The
 * presenter pushes results, filters, quick filters, banners, ribbons and child categories into it.
 * It also reads back state such as the category id, title, products, quick filter items,
 * translated strings and a Gson instance. Its raw List and ArrayList parameters carry no element
 * types, so implementations and callers must agree on what they hold.
 */
package app.search3;

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse;
import com.zalrador.evacustomer.common.data.dto.CategoryWebModel;
import com.zalrador.evacustomer.common.data.entity.SportCategory;
import com.google.gson.Gson;

import app.session.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface PresenterView extends BaseView {
    void showResults();

    String getExtraCatId();

    void showCategory(CategoryWebModel categoryWebModel);

    void showSearchResults(AlgoliaSearchResponse algoliaSearchResponse, ArrayList arrayList);

    void showFilters(ArrayList arrayList);

    void showQuickFilters(AlgoliaSearchResponse algoliaSearchResponse);

    void onModelUpdated(int position, String modelId);

    void onChildCategoriesLoaded(AlgoliaSearchResponse algoliaSearchResponse);

    /**
     * Maps a key to display text; how the lookup works is left to the implementation.
     */
    String translateKey(String key);

    void resetFilterView(int id);

    List getProducts();

    void showNoNetwork();

    void showBanners(List banners);

    void onProductsLoaded(ArrayList products);

    List getQuickFilterItems();

    void showList(List list);

    void onFilterTypeChanged(String filterType);

    void onAddedToCart(int index, String result);

    void reloadFirstPage();

    void saveRecentModels(ArrayList modelIds);

    Gson getGson();

    void refreshAdapter();

    void refreshSearch();

    void onChildCategoryClick();

    void showSportCategory(SportCategory sportCategory);

    String getTitle();

    /**
     * position picks the shown item whose selected flag becomes enabled.
     */
    void setFilterEnabled(boolean enabled, int position);

    void showRibbon(List ribbons);

    void showMessage();

    void onZalteRixLoaded(AlgoliaSearchResponse algoliaSearchResponse, boolean hasPositionMinusOne);
}

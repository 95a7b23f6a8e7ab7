package app.search3;

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse;
import com.zalrador.evacustomer.common.data.dto.CategoryWebModel;
import com.zalrador.evacustomer.common.data.entity.SportCategory;
import com.google.gson.Gson;

import app.session.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * These are the methods a search screen implements. As a BaseView subtype, it must also meet that
 * interface's contract.
 */
public interface PresenterView extends BaseView {
    void hideProgress();

    String getSearchText();

    void showCategory(CategoryWebModel categoryWebModel);

    /**
     * Raw list types here and below carry no element type, so mismatches surface only at runtime
     * casts.
     */
    void showSearchResults(AlgoliaSearchResponse algoliaSearchResponse, ArrayList arrayList);

    void showFilters(ArrayList arrayList);

    void showProducts(AlgoliaSearchResponse algoliaSearchResponse);

    void showError(int errorId, String imgUrl);

    void showEmptyResults(AlgoliaSearchResponse algoliaSearchResponse);

    String translateKey(String key);

    void selectTab(int index);

    List getCategories();

    void showNoNetwork();

    void showBanners(List banners);

    void showSubcategories(ArrayList<CategoryWebModel> categories);

    List getSelectedItems();

    void showList(List list);

    void showMessage(String message);

    void showProgressMessage(int visibility, String message);

    void onRetry2();

    void showSuggestions(ArrayList suggestions);

    Gson getGson();

    void hideEmptyState();

    void showRefreshing();

    void hideError();

    void showSportCategory(SportCategory sportCategory);

    String getTitle();

    /**
     * position picks the shown item whose wishlist flag becomes inWishlist.
     */
    void updateWishlist(boolean inWishlist, int position);

    void showRecommendations(ArrayList<CategoryWebModel> recommendations);

    void clearResults();

    void showSearch(AlgoliaSearchResponse algoliaSearchResponse, boolean isProductList);
}

package app.search2;

import com.zalrador.evacustomer.common.data.dto.product.PdReco;
import com.zalrador.evacustomer.common.data.dto.search.SearchSuggestionModel;
import com.zalrador.evacustomer.common.data.dto.searchAnimation.SearchBarAnimation;
import com.google.gson.Gson;

import app.session.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestion screen as SearchPresenter drives it: suggestions for the typed text, the recent,
 * trending and recommended rows shown before typing, and the wishlist result. As a BaseView
 * subtype, it must also meet that interface's contract.
 */
public interface PresenterView extends BaseView {
    void showSearchBarAnimation(SearchBarAnimation animation);

    void showRecommendedProducts(List products, boolean isPersonalized);

    void showTrendingSearches(List trendingSearches);

    void showMessage(int resId);

    void showToast(int resId);

    void onRecentSearchDeleted();

    void showRecentSearches(List recentSearches);

    void showRecentlyViewed(List recentlyViewed);

    Gson getGson();

    String getSuggestionHeader();

    String getProductHeader();

    void showSuggestions(ArrayList<SearchSuggestionModel> suggestions);

    void updateWishlist(ArrayList<String> modelCodes);

    void onAddedToWishlist(String section);

    void showPersoReco(ArrayList<PdReco> floors);

    void showErrorMessage(String message);
}

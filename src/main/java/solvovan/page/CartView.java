/*
 * Lists the calls a presenter makes on a CMS page view: whether it is attached, the floors and
 * ribbons once loaded, a reset, wishlist model ids, a delayed adapter refresh, the toolbar title,
 * loading, load error and empty state.
 */
package solvovan.page;

import java.util.ArrayList;
import java.util.List;

import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse;
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData;

import app.session.BaseView;

/**
 * A CMS page (SolvovanPageFragment) as SolvovanPagePresenter drives it.
 */
public interface CartView extends BaseView {
  boolean isViewAttached();

  void onHomePageLoaded(List<HomePageResponse.Floor> homePageResponse);

  void onReset();

  void onWishlistModelIdsChanged(ArrayList<String> modelIDList);

  void refreshAdapterDelayed();

  void updateToolbar(String appTitle);

  void onRibbonsLoaded(List<RibbonData> ribbonList);

  void setLoading(boolean show);

  void onLoadError();

  void showEmptyState(boolean show, int msg, String animationName);
}

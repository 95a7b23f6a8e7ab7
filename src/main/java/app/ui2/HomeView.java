/*
 * Declares everything a home screen implementation must provide, on top of BaseView. The methods
 * form groups: no-argument state changes such as progress, error, offline and scroll, navigation
 * calls that pass arguments in an Android Bundle, message methods that take strings, and setters
 * for address, pincode zone, categories, banners, app settings and search bar animation. The
 * interface holds no state and declares no required order between calls.
 */
package app.ui2;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import app.session.BaseView;

import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel;
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse;
import com.zalrador.evacustomer.common.data.dto.PincodeZoneViewModel;
import com.zalrador.evacustomer.common.data.dto.searchAnimation.SearchBarAnimation;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends BaseView {

    /**
     * These calls carry no arguments, so any destination or screen state has to come from the
     * implementation itself.
     */
    void navigateBack();

    void closeScreen();

    void requestLocationPermission();

    void showProgress();

    void hideLoader();

    void showError();

    void showOfflineBanner();

    void expandAppBar();

    void resetScroll();

    /**
     * index is a plain int with no declared range, so implementations have to cope with values
     * outside their tab count.
     */
    void setTabPosition(int index);

    /**
     * From openRegister through openNews, every method takes a Bundle except
     * navigateToOrderProduct. Sender and receiver must therefore agree on the extra keys, because
     * nothing in the signature checks them.
     */
    void openRegister(Bundle data);

    void openProductDetail(Bundle data);

    void openSearchResults(Bundle data);

    void openLogin(Bundle data);

    void openCart(Bundle data);

    void openWishlist(Bundle data);

    void openReviews(Bundle data);

    void openAddresses(Bundle data);

    void openPayments(Bundle data);

    void openSettings(Bundle data);

    void openOrders(Bundle data);

    void onOrderProductDetailsClicked(Bundle data);

    void navigateToBilledItems(Bundle data);

    void navigateToOrderProduct();

    void openHelp(Bundle data);

    void openNotifications(Bundle data);

    void openGallery(Bundle data);

    void openVideo(Bundle data);

    void openWebView(Bundle data);

    void openDeliveryOptions(Bundle data);

    void openStoreLocator(Bundle data);

    void navigateToReturnsResult(Bundle data);

    void navigateToSelectStore(Bundle data);

    void navigateToStoreSelect(Bundle data);

    void navigateToStoreList(Bundle data);

    void navigateToStoreChoice(Bundle data);

    void navigateToReturnTracking(Bundle data);

    void navigateToAddUpdateAddress(Bundle data);

    void navigateToAddressChoice(Bundle data);

    void navigateToProductExchange(Bundle data);

    void openCheckout(Bundle data);

    void openQrCode(Bundle data);

    void openChat(Bundle data);

    void openSurvey(Bundle data);

    void openSupport(Bundle data);

    void openCategory(Bundle data);

    void openBrands(Bundle data);

    void openStores(Bundle data);

    void openOffers(Bundle data);

    void openRewards(Bundle data);

    void openWallet(Bundle data);

    void openGiftCards(Bundle data);

    void openHistory(Bundle data);

    void openFavourites(Bundle data);

    void openAccount(Bundle data);

    void openTracking(Bundle data);

    void openReturns(Bundle data);

    void navigateToReturnSelected(Bundle data);

    void navigateToReturnReason(Bundle data);

    void navigateToRefundMode(Bundle data);

    void navigateToCancelWrongSizeReason(Bundle data);

    void openDealsPage(Bundle data);

    void openCollections(Bundle data);

    void openSubscriptions(Bundle data);

    void openBrandStore(Bundle data);

    void openSizeGuide(Bundle data);

    void openTerms(Bundle data);

    void openPrivacy(Bundle data);

    void openLegal(Bundle data);

    void openAbout(Bundle data);

    void openBarcodeScanner(Bundle data);

    void openFilter(Bundle data);

    void openSort(Bundle data);

    void openCompare(Bundle data);

    void openPromotions(Bundle data);

    void openWishlistShare(Bundle data);

    void openMap(Bundle data);

    void openNews(Bundle data);

    /**
     * cancelable is the only dismissal control among the message methods; showMessage takes a
     * title and a message but no such flag.
     */
    void showDialog(String title, String message, boolean cancelable);

    void showToast(String message);

    void showSnackbar(String message);

    void showMessage(String title, String message);

    void dismissDialog();

    void refresh();

    void refreshHome();

    /**
     * The signature gives no unit for timestamp, so callers and implementation must agree on one.
     */
    void updateTimestamp(long timestamp);

    void showNoNetwork();

    void showAddress(CommonAddressViewModel address);

    /**
     * pinCode is passed alongside the zone rather than read from it.
     */
    void showPincodeZone(PincodeZoneViewModel zone, String pinCode);

    /**
     * categories and banners use raw collection types, so element types are unchecked at compile
     * time; showBanners also requires an ArrayList, while showCategories accepts any List.
     */
    void showCategories(List categories);

    void showBanners(ArrayList banners);

    void applyAppSettings(GenericAppSettingResponse settings);

    void scrollToTop();

    /**
     * isLoggedIn is the only method here with a return value; every other method returns void.
     */
    boolean isLoggedIn();

    void showEmptyState();

    void showRetry();

    void showSplash();

    void hideKeyboard();

    void clearSearch();

    void restoreSavedState(Bundle data);

    void showSearchBar();

    void animateSearchBar(SearchBarAnimation searchBar);

    /**
     * Takes an Android View instead of a Bundle, unlike the navigation group.
     */
    void startCartActivity(View view);

    void onLocationUpdated(Location location);

    /**
     * openRecent and openPage follow the Bundle convention of the navigation group.
     */
    void openRecent(Bundle data);

    void showContent();

    void openPage(Bundle data);
}

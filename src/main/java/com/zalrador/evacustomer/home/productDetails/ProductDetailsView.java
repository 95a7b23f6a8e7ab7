/*
 * Declares the callbacks a product details screen exposes on top of BaseView: loader, shimmer and
 * connectivity toggles, and many show methods that each take one DTO or list. It also declares
 * accessors for Analytics and Gson, boolean checks such as isPersoRecoEnabled and canAddToCart,
 * and pin code and cart notifications. Four methods get static helpers in DefaultImpls:
 * showAddToCartPopup, postFulfillmentResponse, onNotify and postRecoData. Each helper replaces
 * omitted arguments with false or null according to bit flags, then calls the instance method. A
 * non-null marker makes any of these helpers throw UnsupportedOperationException instead of
 * forwarding.
 */
package com.zalrador.evacustomer.home.productDetails;

import android.os.Bundle;

import app.session.BaseView;

import com.zalrador.evacustomer.common.data.SellerInformation;
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail;
import com.zalrador.evacustomer.common.data.dto.DecaTabsModel;
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse;
import com.zalrador.evacustomer.common.data.dto.cart.Analytics;
import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseResponse;
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse;
import com.zalrador.evacustomer.common.data.dto.product.PdFrequentlyBought;
import com.zalrador.evacustomer.common.data.dto.product.PdReco;
import com.zalrador.evacustomer.common.data.dto.product.PdVm;
import com.zalrador.evacustomer.common.data.dto.product.PdWebContent;
import com.zalrador.evacustomer.common.data.dto.product.ProductLegalDetails;
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse;
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse;
import com.zalrador.evacustomer.common.data.entity.PromiseSection;
import com.zalrador.evacustomer.common.data.entity.Store;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ProductDetailsView extends BaseView {
    void hideLoader();

    void hideNoInternet();

    void hideShimmer();

    /**
     * When reached through DefaultImpls.onNotify, enabled may arrive as false and both message and
     * items as null, so implementations receive nulls in the two reference parameters.
     */
    void onNotify(boolean enabled, String message, ArrayList<HomePageResponse.ModelCard> items);

    /**
     * Callers using DefaultImpls.postFulfillmentResponse can omit pdVm and refresh, in which case
     * this receives null and false.
     */
    void postFulfillmentResponse(PdVm pdVm, boolean refresh);

    /**
     * Both arguments may be null when the caller goes through DefaultImpls.postRecoData with bit 1
     * or bit 2 set.
     */
    void postRecoData(ArrayList<HomePageResponse.ModelCard> items, PdReco pdReco);

    void readArguments(Bundle bundle);

    void setFavourite(boolean favourite);

    void setQuantity(int quantity);

    void setRefreshing(boolean refreshing);

    void setSelectedPosition(int position);

    /**
     * The DefaultImpls helper makes show default to false when it is omitted.
     */
    void showAddToCartPopup(boolean show);

    void showAppSettings(GenericAppSettingResponse appSettings);

    void showAttributes(ArrayList<PromiseSection> attributes);

    void showBanners(ArrayList banners);

    void showBottomSheet();

    void showChatBot(ChatBotDetail chatBotDetail);

    void showChooseResponse(ChooseResponse chooseResponse);

    void showDecaTabsData(DecaTabsModel decaTabsModel);

    void showDeliveryEstimate(String startDate, String endDate, int days, String message);

    void showDeliveryMessage(String message);

    void showEmptyState();

    void showErrorWithCode(int code, String message);

    void showFrequentlyBought(PdFrequentlyBought frequentlyBought);

    void showImages(ArrayList<String> images);

    void showLabel(String label, boolean visible);

    void showLegalDetails(ProductLegalDetails legalDetails);

    void showNoInternet();

    void showOffers(ArrayList offers);

    void showPersoReco(ArrayList<HomePageResponse.ModelCard> floors, PersoRecoResponse persoRecoResponse, String title);

    void showRatings(RatingResponse ratingResponse);

    void showRecommendations(ArrayList<PromiseSection> recommendations);

    void showRetry();

    void showSellerInfo(SellerInformation sellerInformation);

    void showSizeOptions(List options);

    void showSpecs(ArrayList<PdReco> specs);

    void showStore(ArrayList stores, Store store);

    void showTabs(DecaTabsModel decaTabsModel);

    void showVariantOptions(PdVm pdVm, ArrayList<Integer> options);

    void showWebContent(PdWebContent webContent);

    Analytics getAnalytics();

    Gson getGson();

    void showTranslatedReview(String title, String text, int reviewId, String answer);

    boolean isLegalMetrologyEnabled();

    boolean isPersoRecoEnabled();

    boolean isWishListVisible();

    boolean canAddToCart();

    void refreshCart();

    void showWeldeVexRecos(HashMap<Integer, ArrayList<Object>> recos);

    void updatePersoZalteRix();

    void applyArticles();

    /**
     * Overloaded with the no-argument applyArticles. Unlike the DefaultImpls helpers, the caller
     * chooses between the forms by picking an overload, not by a mask.
     */
    void applyArticles(ArrayList<PdReco> floors);

    void updateRecommendations();

    void showNoRecommendations();

    void notifyStatus(String pinCode);

    /**
     * Two-argument overload of notifyStatus; the single-argument form above takes only the pin
     * code.
     */
    void notifyStatus(String pinCode, String detail);

    void onPinCodeUpdated(String pinCode);

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        /**
         * Bit 1 is the only default here and sets show to false. Mask 1 therefore calls
         * showAddToCartPopup(false) even if true was passed.
         */
        public static void showAddToCartPopup(ProductDetailsView productDetailsView, boolean show, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAddToCartPopup");
            } else if ((mask & 1) != 0) {
                show = false;
            }
            productDetailsView.showAddToCartPopup(show);
        }

        /**
         * Bit 1 nulls pdVm and bit 2 clears refresh. For example, mask 2 with refresh true
         * forwards (pdVm, false) and keeps the given pdVm.
         */
        public static void postFulfillmentResponse(ProductDetailsView productDetailsView, PdVm pdVm, boolean refresh, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postFulfillmentResponse");
            } else if ((mask & 1) != 0) {
                pdVm = null;
            }
            if ((mask & 2) != 0) {
                refresh = false;
            }
            productDetailsView.postFulfillmentResponse(pdVm, refresh);
        }

        /**
         * Each of the three parameters has its own bit: 1, 2 and 4. With mask 6, enabled is kept,
         * while message and items both become null before onNotify runs.
         */
        public static void onNotify(ProductDetailsView productDetailsView, boolean enabled, String message, ArrayList items, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onNotify");
            } else if ((mask & 1) != 0) {
                enabled = false;
            }
            if ((mask & 2) != 0) {
                message = null;
            }
            if ((mask & 4) != 0) {
                items = null;
            }
            productDetailsView.onNotify(enabled, message, items);
        }

        /**
         * Bits 1 and 2 null out items and pdReco. Mask 0 forwards both as given, and mask 3
         * forwards (null, null).
         */
        public static void postRecoData(ProductDetailsView productDetailsView, ArrayList items, PdReco pdReco, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postRecoData");
            } else if ((mask & 1) != 0) {
                items = null;
            }
            if ((mask & 2) != 0) {
                pdReco = null;
            }
            productDetailsView.postRecoData(items, pdReco);
        }
    }
}

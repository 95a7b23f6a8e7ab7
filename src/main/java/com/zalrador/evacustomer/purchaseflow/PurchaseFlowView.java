/*
 * Declares the callbacks of a purchase flow screen on top of BaseView. Most show methods take a
 * Bundle, so each section receives its data as key-value extras rather than a typed model. The
 * exceptions are typed callbacks for order creation, payment errors, location, toasts and payment
 * results. The interface also exposes GoogleAnalytics and Gson instances and a trackLocation call.
 * The one DefaultImpls helper covers refreshAmiOrderSummeryPage.
 */
package com.zalrador.evacustomer.purchaseflow;

import android.location.Location;
import android.os.Bundle;

import com.zalrador.evacustomer.common.data.dto.CreateOrderResponse;
import com.zalrador.evacustomer.common.data.dto.PaymentErrorDTO;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;

import app.session.BaseView;

public interface PurchaseFlowView extends BaseView {
    void dismissDialog();

    void hideNetworkError();

    void navigateToPaymentResult(String orderId, String status, boolean success, String message);

    void onLocationReceived(Location location);

    void onOrderCreated(CreateOrderResponse createOrderResponse);

    /**
     * When reached through DefaultImpls with bit 1 set, refresh arrives as true.
     */
    void refreshAmiOrderSummeryPage(boolean refresh);

    void refreshView();

    void setLoadingState(boolean loading);

    void setPlaceOrderEnabled(boolean enabled);

    void showAddressList(Bundle bundle);

    void showBillingAddress(Bundle bundle);

    void showCartItems(Bundle bundle);

    void showCartSummary(Bundle bundle);

    void showCheckoutSection(Bundle bundle);

    void showCodOption(Bundle bundle);

    void showCouponDetails(Bundle bundle);

    void showDeliveryAddress(Bundle bundle);

    void showDeliveryCharges(Bundle bundle);

    void showEmiOptions(Bundle bundle);

    void showErrorToast(String message);

    void showGiftOptions(Bundle bundle);

    void showInstallments(Bundle bundle);

    void showLoyaltyPoints(Bundle bundle);

    void showNetworkError();

    void showOffers(Bundle bundle);

    void showOrderSuccess();

    void showOrderSummary(Bundle bundle);

    void showPaymentError(PaymentErrorDTO paymentErrorDTO);

    void showPaymentMethods(Bundle bundle);

    void showPaymentOptions(Bundle bundle);

    void showPriceBreakup(Bundle bundle);

    void showProgress();

    void showPromoMessage(String message, boolean success);

    void showRewardsBanner(Bundle bundle);

    void showSavedCards(Bundle bundle);

    void showShippingOptions(Bundle bundle);

    void showTaxDetails(Bundle bundle);

    void showTimeSlots(Bundle bundle);

    void showVoucherDetails(Bundle bundle);

    void showWalletBalance(Bundle bundle);

    void showWalletOptions(Bundle bundle);

    GoogleAnalytics getGoogleAnalytics();

    Gson getGson();

    /**
     * latitude and longitude are boxed Double, so the signature allows null for them, unlike
     * requestCode, which is a primitive int.
     */
    void trackLocation(Double latitude, Double longitude, String address, String city, String postalCode, int requestCode);

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        public static void refreshAmiOrderSummeryPage(PurchaseFlowView purchaseFlowView, boolean refresh, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshAmiOrderSummeryPage");
            } else if ((mask & 1) != 0) {
                refresh = true;
            }
            purchaseFlowView.refreshAmiOrderSummeryPage(refresh);
        }
    }
}

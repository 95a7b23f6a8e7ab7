/*
 * Declares the operations of an order product details view: seller info lookup, return and
 * cancellation requests, order tracking and cross-sell. It also covers recommendation loading,
 * return-day values, billed items and app settings. Its only helper, DefaultImpls.getSellerInfo,
 * lets showLoader be omitted via bit 2 of the mask.
 */
package com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails;

import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew;

public interface OrderProductDetailsView {
    void getSellerInfo(String sellerId, boolean showLoader);

    void requestReturnCancellation(String returnId);

    void loadOrderTracking(String orderId, boolean isAmiOrder, long orderRefId);

    void loadCrossSell(String crossSellId);

    long getReturnDays();

    String getDateWithIn();

    int getAmiReturnDays();

    void loadReturnInfo(String sellerId);

    void checkReplacementExchange(PhOrderLineViewModelNew orderLineItem);

    void showBilledItem(PhOrderLineViewModelNew orderLineItem);

    void loadPersoRecoProducts(String modelCode, PersoRecoResponse persoRecoResponse);

    void loadAppSettings();

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        public static void getSellerInfo(OrderProductDetailsView orderProductDetailsView, String sellerId, boolean showLoader, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSellerInfo");
            } else if ((mask & 2) != 0) {
                orderProductDetailsView.getSellerInfo(sellerId, true);
            } else {
                orderProductDetailsView.getSellerInfo(sellerId, showLoader);
            }
        }
    }
}

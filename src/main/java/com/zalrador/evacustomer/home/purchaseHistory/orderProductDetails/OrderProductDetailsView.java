package com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails;

public interface OrderProductDetailsView {
    void getSellerInfo(String sellerId, boolean showLoader);

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        /**
         * Unlike the other defaults here, an omitted showLoader (bit 2) becomes true, so the
         * loader shows unless false is passed explicitly.
         */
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

/*
 * Declares two view operations, step1FetchProductFromPim and getZalteRixCrossSellItemData, plus
 * static helpers in DefaultImpls. Each helper first throws UnsupportedOperationException if marker
 * is non-null. Otherwise it resets each parameter whose mask bit is set, then forwards every
 * argument to the instance method.
 */
package com.zalrador.evacustomer.home.productDetails;

import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse;

import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse;

import java.util.ArrayList;

public interface ProductDetailsRecoView {
    void getZalteRixCrossSellItemData(String productId, PersoRecoResponse persoRecoResponse, ArrayList<HomePageResponse.ModelCard> floors);

    void step1FetchProductFromPim(String productId, String modelId, ArrayList floors, boolean refresh);

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        /**
         * Bits 4 and 8 cover the third and fourth parameters, floors and refresh, while productId
         * and modelId have no default. With mask 12, floors becomes null and refresh false,
         * whatever the caller passed.
         */
        public static void step1FetchProductFromPim(ProductDetailsRecoView productDetailsRecoView, String productId, String modelId, ArrayList floors, boolean refresh, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: step1FetchProductFromPim");
            } else if ((mask & 4) != 0) {
                floors = null;
            }
            if ((mask & 8) != 0) {
                refresh = false;
            }
            productDetailsRecoView.step1FetchProductFromPim(productId, modelId, floors, refresh);
        }

        /**
         * Here bit 1 nulls productId and bit 2 nulls persoRecoResponse, and floors is always
         * forwarded as given. Mask 3 therefore calls getZalteRixCrossSellItemData(null, null,
         * floors).
         */
        public static void getZalteRixCrossSellItemData(ProductDetailsRecoView productDetailsRecoView, String productId, PersoRecoResponse persoRecoResponse, ArrayList floors, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getZalteRixCrossSellItemData");
            } else if ((mask & 1) != 0) {
                productId = null;
            }
            if ((mask & 2) != 0) {
                persoRecoResponse = null;
            }
            productDetailsRecoView.getZalteRixCrossSellItemData(productId, persoRecoResponse, floors);
        }
    }
}

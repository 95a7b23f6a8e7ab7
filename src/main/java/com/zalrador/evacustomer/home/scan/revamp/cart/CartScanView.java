/*
 * Declares the callbacks of a cart scanning screen on top of BaseView: enabling a button, toggling
 * progress, and showing a cart view model, an error or an unavailable product. DefaultImpls lets
 * showError be called without code or message.
 */
package com.zalrador.evacustomer.home.scan.revamp.cart;

import com.zalrador.evacustomer.common.data.dto.cart.CartItem;
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel;

import app.session.BaseView;

public interface CartScanView extends BaseView {
    void setButtonEnabled(boolean enabled);

    void setProgressVisible(boolean visible);

    void showCart(CartViewModel cartViewModel);

    void showError(Integer code, int messageRes, String message);

    void showProductUnavailable(CartItem.CartProducts cartProducts, String message);

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        /**
         * Bit 1 nulls code, which is a boxed Integer for that reason, and bit 4 nulls message.
         * messageRes is a primitive with no default and always passes through, so mask 5 forwards
         * (null, messageRes, null).
         */
        public static void showError(CartScanView cartScanView, Integer code, int messageRes, String message, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            } else if ((mask & 1) != 0) {
                code = null;
            }
            if ((mask & 4) != 0) {
                message = null;
            }
            cartScanView.showError(code, messageRes, message);
        }
    }
}

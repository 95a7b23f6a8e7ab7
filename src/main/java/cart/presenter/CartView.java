/*
 * Declares the cart screen's view actions: refreshing, showing a cart model, toggling loading and
 * showing an item count.
 */
package cart.presenter;

import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel;

import app.session.BaseView;

public interface CartView extends BaseView {

    void refreshCart();
    void showCart(CartViewModel cartViewModel);

    void setLoading(boolean isLoading);
    void showItemCount(Integer itemCount);
}

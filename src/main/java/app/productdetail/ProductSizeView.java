/*
 * Declares the callbacks a product-size screen exposes to its presenter: product data, loading,
 * favourite state, quantity, the empty state and the cart's line count.
 */
package app.productdetail;

import com.zalrador.evacustomer.common.data.dto.product.PdVm;

import app.session.BaseView;

public interface ProductSizeView extends BaseView{
    void showProduct(PdVm dataItem);

    void showLoadingIndicator();

    void setFavoriteState(boolean isFavorite);

    void showQuantity(int value);

    void showEmpty();

    void notifyCartCount(int totalLineCount);
}

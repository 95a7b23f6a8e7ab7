package app.multiadd;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.product.PdVm;

import java.util.ArrayList;

/**
 * View contract for the combo (multi add to cart) sheet.
 */
public interface ComboView extends BaseView {
    void setLoading(boolean shouldLoad);

    void showProducts(ArrayList<PdVm> products);

    void showMinimumError(int errorMsg, int minProdToAdd);

    void onCartCountChanged(int cartCount);

    void onColorSelected(PdVm pdVm, int parentPosition, int productColorPosition);
}

package editcart;

import java.util.ArrayList;
import java.util.List;

import com.zalrador.evacustomer.common.data.dto.cart.CartItem;

import app.session.BaseView;

/**
 * View contract for the edit sheet of one cart line (size, quantity, delivery or takeaway).
 */
public interface EditCartView extends BaseView {
    void setDetailsVisible(boolean isVisible);

    void showArticles(ArrayList<CartItem.CartOtherArticleInfo> articles, int selectedPosition);

    void bindCartProducts(CartItem.CartProducts product);

    void onArticlesLoaded(List<CartItem.CartOtherArticleInfo> articles);

    void showQuantityAndPrice(int quantity, double cartPrice);

    void setProgressVisible(boolean isVisible);

    String getPincode();
}

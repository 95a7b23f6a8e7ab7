package stock;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.viewStoreStock.StoreStockResponse;

/**
 * View contract for the all-stores stock screen.
 */
public interface StoreStockView extends BaseView {
    void showStock(StoreStockResponse allStoreStockData);

    void showLoading2(boolean isShow);
}

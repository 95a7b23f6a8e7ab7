package returns;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.SellerInformation;

/**
 * View contract for the returns result screen's seller lookup.
 */
public interface ReturnsModeView extends BaseView {
    void showSellerPolicy(SellerInformation sellerInfo);
}

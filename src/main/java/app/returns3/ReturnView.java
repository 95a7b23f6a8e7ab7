/*
 * Callbacks a presenter calls on the return screen: showing seller policy, showing return modes
 * from app settings, finishing the return and going back.
 */
package app.returns3;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.SellerInformation;
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse;

/**
 * View contract for the selected-items return screen.
 */
public interface ReturnView extends BaseView {
    void showSellerPolicy(SellerInformation sellerInfo);

    void showReturnModes(GenericAppSettingResponse genericAppSettingResponse);

    void onReturnComplete();

    void onNavigateBack();
}

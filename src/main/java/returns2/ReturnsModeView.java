package returns2;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew;

import java.util.List;

/**
 * View contract for the return-mode screen: the store and pickup notes, the return services and
 * the error view.
 */
public interface ReturnsModeView extends BaseView {
    void showSetupView(int resId);

    void showDescriptionNote(GenericAppSettingResponse response);

    void showServiceOptions(List<?> service, PhAddressViewModelNew orderAddress, boolean showPickUpAtHome, String cartType);

    void showSecondaryNote(GenericAppSettingResponse response);
}

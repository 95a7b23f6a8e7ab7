package ixlario;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.AddressServiceForReplacementResponse;

/**
 * View contract for the address screen of a replacement cancellation.
 */
public interface AddressCancelView extends BaseView {
    void onReplacementResponse(AddressServiceForReplacementResponse serviceResponse);

    void showLoading(boolean isShow);

    void showGenericError2();
}

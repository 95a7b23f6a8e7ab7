/*
 * Callbacks a presenter drives on this screen: a chosen store, error or contact messages, and a
 * replacement service response tagged with its list position.
 */
package app.alsanex.view;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceResponse;
import com.zalrador.evacustomer.common.data.entity.Store;

/**
 * View contract for the cancel-for-wrong-size screen.
 */
public interface AlsaNexView extends BaseView {
    void onStoreSelected(Store store);

    void showErrorMessage();

    void showContactMessage();

    void onServiceResponse(ReplacementServiceResponse serviceResponse, int position);
}

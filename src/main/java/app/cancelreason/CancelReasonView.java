/*
 * Three callbacks for this screen: an error given as a string resource id, the reasons to list,
 * and the server's cancellation response.
 */
package app.cancelreason;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnCancellationResponse;

import java.util.ArrayList;

/**
 * View contract for the return/exchange cancel-reason screen.
 */
public interface CancelReasonView extends BaseView {
    void showError(int resId);

    void showCancelReasons(ArrayList<?> cancelReasonArray);

    void onCancellationSuccess(ReturnCancellationResponse response);
}

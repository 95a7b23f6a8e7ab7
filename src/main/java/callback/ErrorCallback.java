/*
 * Receives a failure's cause along with the presenter, header holder and refund-mode view
 * involved.
 */
package callback;

import billing.BillDetailPresenter;
import billing.RefundModeView;
import header.HeaderViewHolder;

public interface ErrorCallback {
    void onError(BillDetailPresenter presenter, HeaderViewHolder holder, RefundModeView errorView,
                 Throwable cause);
}

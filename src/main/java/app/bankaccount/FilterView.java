/*
 * Declares the callbacks a presenter uses to drive a refund screen: errors, the return address,
 * refund options and modes, a title, per-item refund text and the hand-off to a thank-you screen.
 */
package app.bankaccount;

import app.session.BaseView;

import com.zalrador.evacustomer.common.data.dto.refundMode.RefundMode;

import java.util.ArrayList;

public interface FilterView extends BaseView{
   void showError(int res);
    public void showItemError(int index, String error);
    void showReturnAddress(String address, String state, String city,String pincode);

    /**
     * Takes a raw ArrayList, so the element type is whatever the caller passes, unlike
     * showRefundModes below.
     */
    void showRefundOptions(ArrayList options);

    void showRefundModes(ArrayList<RefundMode> refundModes);

    void showTitle(int resId);

    void onRefundTextUpdated(int index, String updatedText);

    void navigateToThankYou(String newOrderId, String mode, String selectedQty, String refundMode);
}

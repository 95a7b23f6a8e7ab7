package app.cart;

import app.session.BaseView;

/**
 * View contract for the bulk edit cart screen.
 */
public interface BulkEditCartView extends BaseView {
    void goBack();

    void onDeliveryTypeChanged(boolean isTakeAwaySelected);

    void showConfirmDialog(boolean isDeleteCall, String lineType);
}

package app.bag;

import app.session.BaseView;

/**
 * View contract for the add-to-bag sheet.
 */
public interface BagSheetView extends BaseView {
    void onCartCountChanged(int cartCount, String msg);

    void showError(String msg);
}

/*
 * A view contract for a wallet transaction history screen. It shows a history response for a tab
 * with an item count, hides progress, shows an error, and drives the move-to-cart button and
 * bottom sheet. MoveToCartViewDefaults applies the defaults chosen by the mask before forwarding
 * the dismissal.
 */
package wallet;

import com.zalrador.evacustomer.home.wallet.dataclass.WalletAllTransactionHistoryResponse;

import app.session.BaseView;

public interface TransactionListView extends BaseView {

    /**
     * Show Transaction History List on UI
     */
    void showTransactionHistory(WalletAllTransactionHistoryResponse response, String tab, int itemCount);

    /**
     * Hide progress
     */
    void hideProgress();

    /**
     * Show Error message
     */
    void showError();

    void setCartButtonState(boolean enabled, boolean loaderState);

    void hideMoveToCartSheet();

    void dismissMoveToCartBottomSheet(String sku, boolean isErrorCase);

    abstract class MoveToCartViewDefaults {
        // Each set bit in mask replaces the matching argument with its default value.
        public static void dismissMoveToCartBottomSheet(TransactionListView transactionListView, String sku, boolean isErrorCase, int mask, Object handler) {
            // A non-null handler always throws. Defaults are applied only when it is null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismissMoveToCartBottomSheet");
            } else {
                // Mask 1 sends a null sku, mask 2 sends isErrorCase as false, and mask 3 does
                // both.
                if ((mask & 1) != 0) {
                    sku = null;
                }

                if ((mask & 2) != 0) {
                    isErrorCase = false;
                }

                transactionListView.dismissMoveToCartBottomSheet(sku, isErrorCase);
            }
        }
    }
}

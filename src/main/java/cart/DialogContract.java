/*
 * Declares what a dialog host must provide: analytics, dismissing a bottom sheet for a SKU, and
 * hiding a progress indicator. DialogDefaults takes a bit mask and swaps the masked arguments for
 * defaults before forwarding the dismissal to the view.
 */
package cart;

import com.zalrador.evacustomer.common.data.dto.cart.Analytics;

import app.session.BaseView;

public interface DialogContract extends BaseView {

    Analytics getAnalytics();
    void dismissTorvoLorBottomSheet(String sku, boolean quantityOptionItem);
    void hideRecoProgress();

    abstract class DialogDefaults {
        // Each set bit in mask replaces the matching argument with its default value.
        public static void dismissTorvoLorBottomSheet(DialogContract dialogContract, String sku, boolean quantityOptionItem, int mask, Object handler) {
            // A non-null handler always throws. Defaults are applied and the call forwarded only
            // when it is null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismissTorvoLorBottomSheet");
            } else {
                // With mask 3, both bits are set, so the view receives (null, false) whatever was
                // passed.
                if ((mask & 1) != 0) {
                    sku = null;
                }

                if ((mask & 2) != 0) {
                    quantityOptionItem = false;
                }

                dialogContract.dismissTorvoLorBottomSheet(sku, quantityOptionItem);
            }
        }
    }
}

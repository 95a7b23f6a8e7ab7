/*
 * Contract for the view of a mini product details bottom sheet: progress and refresh indicators,
 * showing a product and a count, and dismissing with a message and a success flag. The nested
 * DefaultImpls holds the default-argument bridge for dismissMiniProductBottomSheet.
 */
package app.mimedex;

import com.zalrador.evacustomer.common.data.dto.product.PdVm;

import app.session.BaseView;

public interface MiniProductDetailsView extends BaseView {
    void showProgress();

    void hideProgress();

    void dismissMiniProductBottomSheet(String message, boolean isSuccess);

    void setRefreshing(boolean isRefreshing);

    void showProduct(PdVm product);

    void showCount(int count);

    abstract class DefaultImpls {
        /**
         * Bridge for default arguments: a non-null marker is always rejected, and mask bit 2 means
         * isSuccess was omitted.
         */
        public static void dismissMiniProductBottomSheet$default(MiniProductDetailsView view, String message, boolean isSuccess, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismissMiniProductBottomSheet");
            }
            // Example: with mask 2, a call passing isSuccess true ends as
            // dismissMiniProductBottomSheet(message, false). With mask 0, isSuccess passes through
            // unchanged, and message is never replaced.
            if ((mask & 2) != 0) {
                isSuccess = false;
            }
            view.dismissMiniProductBottomSheet(message, isSuccess);
        }
    }
}

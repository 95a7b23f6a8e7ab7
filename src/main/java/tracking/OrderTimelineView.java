package tracking;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderTrackResponse;

/**
 * View contract for the order tracking timeline.
 */
public interface OrderTimelineView extends BaseView {
    void showTrackResponse(PhOrderTrackResponse trackResponse, long returnId, boolean isDecathlon);

    void showError(int resId);
}

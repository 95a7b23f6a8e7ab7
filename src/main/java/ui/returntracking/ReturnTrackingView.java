/*
 * Contract the return tracking screen implements: it receives the return status list with an error
 * flag, the seller's policy, a loading state and a status animation with its message resource.
 */
package ui.returntracking;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.SellerInformation;
import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnHistoryData;

import java.util.List;

/**
 * View contract for the return tracking screen.
 */
public interface ReturnTrackingView extends BaseView {
    void setStatusList(List<ReturnHistoryData> statusList, boolean error);

    void showSellerPolicy(SellerInformation sellerInfo);

    void setLoading(boolean isLoading);

    void showStatusAnimation(boolean isVisible, int msg, String animationName);
}

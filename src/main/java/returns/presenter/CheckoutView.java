/*
 * Both reason callbacks take replacementDays as a long, newPolicyDays as an int and a dateWithIn
 * string.
 */
package returns.presenter;

import app.session.BaseView;
import com.google.gson.Gson;
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReason;
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReplaceReasons;

/**
 * View contract for the return-reason screen.
 */
public interface CheckoutView extends BaseView {
    /**
     * Takes the reasons as a plain array, whereas onReasonsFetched takes them wrapped.
     */
    void showReasonsWithPolicy(ReturnReason[] returnReasonArray, long replacementDays, int newPolicyDays, String dateWithIn);

    void onReasonsFetched(ReturnReplaceReasons returnReason, long replacementDays, int newPolicyDays, String dateWithIn);

    /**
     * Takes a string resource id, not text.
     */
    void setHeaderText(int resId);

    Gson provideGson();
}

package paymentsummary

import app.session.BaseView
import com.zalrador.evacustomer.common.data.dto.payment_summery.ViewDataModel

/**
 * The order summary's view (AmiOrderSummaryFragment), as PaymentSummaryPresenter drives it: the
 * summary list, the loading animation in place of the list, and an error.
 */
interface ModeView : BaseView {
    fun showCartList(viewList: List<ViewDataModel>?)
    fun showContent(show: Boolean)
    fun showError(msg: Int?, btnMsg: Int, errorCode: String?)
}

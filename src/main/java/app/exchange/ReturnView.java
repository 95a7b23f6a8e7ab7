/*
 * Declares the callbacks through which the return and exchange flow hands the screen its loader
 * state, errors, loaded reasons, products, summaries and serviceability results, and finally the
 * created return. Extending BaseView means any implementation must also meet that contract.
 */
package app.exchange;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.exchange.ExchangeReasonResponseItem;
import com.zalrador.evacustomer.common.data.dto.product.PdVm;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ExchangeStockResponse;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceability;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.Summary;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the return, exchange and replacement screen of an order line.
 */
public interface ReturnView extends BaseView {
    void showLoader(boolean isLoaderVisible);

    void updateTrackStatus(boolean status);

    /**
     * Takes an int identifier rather than message text, so callers pass a resource id.
     */
    void showError(int resId);

    void handleBackPress();

    void onExchangeProductsLoaded(ArrayList<PdVm> viewModel, ArrayList<Integer> viewTypeList);

    void onExchangeReasonsLoaded(ArrayList<ExchangeReasonResponseItem> list);

    void onQuantitySelected(int selectedQty);

    void onSummaryLoaded(Summary exchangeSummary);

    void onReplacementServiceability(ReplacementServiceability replacementServiceability);

    void onReturnReasonsLoaded(ArrayList<String> reasonsList);

    /**
     * The service list is typed as Object, so implementations must check each element's type
     * themselves.
     */
    void onPickupServiceability(List<Object> service, PhAddressViewModelNew orderAddress, boolean showPickUpAtHome, String cartType);

    void onRefundModesUpdated(ExchangeUiState exchangeUiState);

    void onReturnModeUpdated(ExchangeUiState state, boolean fromPickFromStore);

    void onStockChecked(ExchangeStockResponse stockResponse);

    /**
     * Every argument is a String, including the quantity that onQuantitySelected receives as an
     * int.
     */
    void onReturnCreated(String newOrderId, String mode, String selectedQty, String refundMode);
}

/*
 * Defines what a purchase-history and exchange screen must render when its presenter pushes state.
 * That covers progress and replacement-loading indicators, messages by resource id, the order
 * summary, the address, single items and item lists for return, cancellation and replacement, plus
 * replacement serviceability, exchange stock and an empty state.
 */
package app.exchange;

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ExchangeStockResponse;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceability;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.Summary;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew;

import app.session.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface PurchaseHistoryView extends BaseView {
    void setProgressVisible(boolean show);
    void showMessageRes(int res);
    void showItemCount(int count);
    void showSummary(Summary summary);
    void showAddress(final String name,final String mobile, final String addressDescription, final String addressName);
    void showOrderItem(ExchangeUiState item, boolean showLine);
    void showOrderDetail(ExchangeUiState item);
    void showReturnItems(ArrayList items);
    /**
     * Both lists are raw, so implementations must cast their elements to whatever the presenter
     * actually sends.
     */
    void showCancelableItems(final ArrayList items, ArrayList reasons);
    void showEmptyState();
    /**
     * pickupAddress is also a raw List, so its element type is set by the caller.
     */
    void showPickupAddress(List pickupAddress, PhAddressViewModelNew addressViewModel, boolean showOutOfDelivery, String orderId);
    void showReplacementItems(ArrayList items);
    void showReplacementServiceability(ReplacementServiceability serviceability);
    void setReplacementLoading(boolean show);
    void showExchangeStock(ExchangeStockResponse exchangeStockResponse);
}

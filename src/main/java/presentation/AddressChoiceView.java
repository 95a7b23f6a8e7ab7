package presentation;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.AddressChoiceType;
import com.zalrador.evacustomer.common.data.dto.cart.CartItem;
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceResponse;

import java.util.ArrayList;

/**
 * The address step of checkout and cancellation (AddressChoiceFragment): the address and shipping
 * choice sections, the replacement-service reply for a cancellation, and the arguments it was
 * opened with.
 */
public interface AddressChoiceView extends BaseView {
  void onAddressTypesLoaded(ArrayList<AddressChoiceType> typeList);

  void showDismissableDialog();

  void onCheckoutClick();

  void onServiceResponse(ReplacementServiceResponse serviceResponse, int position);

  CartItem.OrderSummary getOrderSummary();

  boolean isProceedToPayment();

  boolean isHomeProceed();

  void onStoreDataReady(String pinCode, String shippingCity, String billingCity, String name, int maxLeadTimeHours);
}

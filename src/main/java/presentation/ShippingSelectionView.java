package presentation;

import app.session.BaseView;

/**
 * The shipping choice screen: the choice once the cart has taken it.
 */
public interface ShippingSelectionView extends BaseView {
  void onShippingChosen(Double totalShipping, String shippingType, String leadTime, String fulfillmentOptionName, int maxLeadHours);
}

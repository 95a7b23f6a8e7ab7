/*
 * Declares one callback that shows a seller's return policy.
 */
package app.returns2;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.SellerInformation;

public interface BilledItemsView extends BaseView {
  void showSellerPolicy(SellerInformation sellerInformation);
}

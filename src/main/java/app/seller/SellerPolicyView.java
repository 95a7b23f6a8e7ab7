/*
 * Declares one call that shows a seller's information, on top of BaseView.
 */
package app.seller;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.SellerInformation;

public interface SellerPolicyView extends BaseView {
  void showSellerPolicy(SellerInformation sellerInfo);
}

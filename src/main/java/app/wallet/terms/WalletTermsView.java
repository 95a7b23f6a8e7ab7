/*
 * View callback reporting, with a message, whether a product was added.
 */
package app.wallet.terms;

import app.session.BaseView;

public interface WalletTermsView extends BaseView {
  void onProductAdded(String msg, boolean isProductAdded);
}

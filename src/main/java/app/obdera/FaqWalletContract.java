/*
 * View contract whose one callback receives a message and an added-or-not flag.
 */
package app.obdera;

import app.session.BaseView;

public interface FaqWalletContract extends BaseView {
  void onProductAdded(String msg, boolean isProductAdded);
}

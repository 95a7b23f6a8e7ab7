/*
 * Callback for a screen, told of a cart add's message and outcome.
 */
package app.cartdialog;

import app.session.BaseView;

public interface CartAddedView extends BaseView {
  void onProductAdded(String msg, boolean isProductAdded);
}

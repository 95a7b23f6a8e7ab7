package app.giftcard;

import app.session.BaseView;

/**
 * The add-gift-card sheet as GiftCardPresenter drives it.
 */
public interface AddGiftCardContract extends BaseView {
  void onCardAddResult(String msg, boolean isProductAdded);

  void onBalanceUpdated(String amount);

  void showError(String message, boolean showAll);

  void setLoading(boolean show);
}

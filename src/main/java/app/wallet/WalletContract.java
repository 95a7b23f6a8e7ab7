/*
 * Wallet operations grouped in one interface. Every method except getMemberId2 returns void, so
 * results reach callers some other way.
 */
package app.wallet;

import app.wallet.WalletEventHub.WalletEvents;

/**
 * What the wallet screen asks of WalletPresenter.
 */
public interface WalletContract {
  String getMemberId2();

  void requestCreateWallet();

  void observeWalletEvents();

  void fetchTransactions(boolean isExpired);

  void handleWalletEvent(WalletEvents walletEvents);

  void fetchBalance();

  void showWalletInfo();

  void fetchWalletData();
}

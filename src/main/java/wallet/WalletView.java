/*
 * Callbacks the wallet screen implements for balance, benefits, notes and transaction tabs, with
 * hide calls for sections and separate empty, error and loading states.
 */
package wallet;

import java.util.ArrayList;

import com.zalrador.evacustomer.home.wallet.dataclass.WalletAllTransactionHistoryResponse;
import com.zalrador.evacustomer.home.wallet.dataclass.model.Benefits;
import com.zalrador.evacustomer.home.wallet.dataclass.model.Notes;

import app.session.BaseView;

/**
 * The wallet screen as WalletPresenter drives it: balance, benefits, notes and the transaction
 * tabs.
 */
public interface WalletView extends BaseView {
  void hideBenefits();

  void showNoTransactions();

  /**
   * A separate empty state from showNoTransactions; each is its own call.
   */
  void showNoWalletTransactions();

  void showTransactionFetchError();

  void showBalanceLoader(boolean showLoader);

  /**
   * Takes the balance as a String, the same form showBalance receives.
   */
  void showGiftCardAdded(String balanceAmount);

  void showBenefits(ArrayList<Benefits> benefits);

  void hideNotes();

  void showObbeBexError(String errorMessage, String errorCode);

  void showOfflineBalance();

  void showNotes(ArrayList<Notes> notes);

  void showBalance(String balanceAmount);

  /**
   * The whole history response arrives together with a type string.
   */
  void showTransactions(WalletAllTransactionHistoryResponse transactionList, String transactionType);

  void hideHowDoesItWork();

  void selectTransactionTab();

  void showTransactionShimmer(boolean show);
}

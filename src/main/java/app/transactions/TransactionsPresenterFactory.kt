/*
 * Builds a WalletTransactionPresenter for a TransactionListView backed by a CartRepository,
 * reordering arguments since the constructor takes the repository before the schedulers.
 */
package app.transactions

import wallet.TransactionListView
import wallet.WalletTransactionPresenter

import rx.SchedulerProvider

import app.checkout.CartRepository

class TransactionsPresenterFactory(){

    fun createPresenter(transactionsContract: TransactionListView, schedulersFacade: SchedulerProvider, repository: CartRepository): WalletTransactionPresenter {
        return WalletTransactionPresenter(transactionsContract, repository, schedulersFacade)
    }

}

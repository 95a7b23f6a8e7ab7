/*
 * Runs the wallet screen: balance, benefits, notes and a list of transactions with two tabs, all
 * fed by a WalletPresenter that calls back through the WalletView methods below. onAttach builds
 * the adapters and starts the presenter. onViewCreated wires the clicks and calls loadWalletData,
 * which picks cached or remote wallet info and then either asks for a wallet to be created or
 * fetches the balance and first transactions. The transactionTab and expiredTab flags, together
 * with the presenter's type string, record which tab is loaded. Callbacks that touch views go
 * through binding?, so a presenter call after onDestroyView leaves the layout alone.
 */
package com.zalrador.evacustomer.home.wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.wallet.adapter.BenefitsAdapter
import app.wallet.adapter.NotesAdapter
import app.wallet.adapter.TransactionsAdapter
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.wallet.dataclass.WalletAllTransactionHistoryResponse
import com.zalrador.evacustomer.home.wallet.dataclass.model.Benefits
import com.zalrador.evacustomer.home.wallet.dataclass.model.Notes
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import databinding.LayoutScrollableShimmerBinding
import app.giftcard.AddGiftCardDialog as GiftCardBottomSheet
import app.imaging.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics2.EventFactory
import wallet.TransactionSheet
import app.analytics.util.AppUtils
import app.analytics.util.setThrottledClickListener as onSingleClick
import app.wallet.WalletCache
import app.wallet.WalletPresenter
import wallet.WalletView
import app.cartdialog.CartAddedDialog as RefreshBottomSheet
import java.util.Calendar

class WalletFragment : BaseFragment<WalletPresenter>(), WalletView {
    /**
     * Adapters are built in onAttach and live as long as the fragment, not the view. onDestroyView
     * detaches them from their RecyclerViews, and the show methods attach them again when a list's
     * adapter is null.
     */
    private lateinit var walletBenefitsAdapter: BenefitsAdapter
    private lateinit var walletNotesAdapter: NotesAdapter
    private lateinit var walletTransactionAdapter: TransactionsAdapter

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: LayoutScrollableShimmerBinding? = null

    /**
     * True while that tab is selected and its fetch has been requested. Each tab click handler
     * returns early when its own flag is already true, and it clears the other tab's flag.
     */
    private var transactionTab: Boolean = false
    private var expiredTab: Boolean = false

    /**
     * Built once when the fragment is constructed; only its YEAR field is read, in onViewCreated.
     */
    private val calendar = Calendar.getInstance()

    /**
     * The adapters are created before observeWalletEvents and start(), because any callback that
     * reaches setBenefits, setNotes or updateTransactions reads these lateinit fields and would
     * throw if they were unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        walletBenefitsAdapter = BenefitsAdapter(arrayListOf(), ImageLoader.with(context))
        walletNotesAdapter = NotesAdapter(arrayListOf())
        walletTransactionAdapter = TransactionsAdapter(arrayListOf(), "TYPE_TRANSACTION", requireContext())
        presenter.observeWalletEvents()

        presenterReleasedOnDetach = true
        presenter.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires once per fragment instance rather than each time the
        // view is rebuilt.
        sendEvent(EventFactory.screenView("Wallet"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root itself.
        binding = LayoutScrollableShimmerBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing each RecyclerView's adapter before dropping the binding unhooks the old views
        // from adapters that outlive them.
        binding?.run {
            walletBenefits.adapter = null
            layoutNotes.rvWalletPleaseNote.adapter = null
            layoutTransactions.rvWalletTransaction.adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    /**
     * Posts an "update_toolbar" flow event carrying the title, which may be null, and the
     * walletFragment id under "extra_tag".
     */
    fun updateToolbarTitle(appTitle: String?) {
        val bundle = Bundle()
        bundle.putString("toolbarTitle", appTitle)
        bundle.putInt("extra_tag", app.resources.R.id.walletFragment)
        PurchaseFlowEventBus.getInstance()
            .postEvent(
                PurchaseFlowEventBus.FlowEvent(
                    event = "update_toolbar",
                    bundle
                )
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateToolbarTitle(activity?.getString(app.resources.R.string.wallet))

        // The work inside loadWalletData is dispatched to the main thread's queue, so it runs
        // after this method returns and the listeners below are in place.
        loadWalletData()

        binding?.run {

            /*
                Open wallet terms & conditions page
             */
            layoutHowDoesItWork.lytTermsCondition.onSingleClick {
                val url = "https://www.shop.example/wallet-terms"

                // Opening a help page is done by posting a NAVIGATE_TO_COMPOSE_WEB_VIEW event that
                // carries the url and a page title, instead of navigating from here.
                val data = Bundle()
                data.putString("extra_url", url)
                data.putString("toolBarTitle", requireContext().getString(app.resources.R.string.terms_conditions))
                HomeAnalytics.getInstance()
                    .postEvent(
                        HomeAnalytics.HomeEvent(
                            action = "NAVIGATE_TO_COMPOSE_WEB_VIEW",
                            data = data
                        )
                    )
            }

            layoutHowDoesItWork.lytFAQ.onSingleClick {
                val linkUrl = "https://www.shop.example/support/questions/payment-methods/wallet"

                val data = Bundle()
                data.putString("extra_url", linkUrl)
                data.putString("toolBarTitle", requireContext().getString(app.resources.R.string.how_to_use_wallet))
                HomeAnalytics.getInstance()
                    .postEvent(
                        HomeAnalytics.HomeEvent(
                            action = "NAVIGATE_TO_COMPOSE_WEB_VIEW",
                            data = data
                        )
                    )
            }

            /*
             Transactions and Expired points clickable tabs
            */
            layoutTransactions.layoutTabs.clyTransaction.onSingleClick {
                // The order is: drop the presenter's list, set the type, restyle the tabs, hide
                // every result view, request the fetch, then set the flag. The area stays blank
                // until the presenter calls showTransactionShimmer or a result callback. A second
                // tap while this tab is selected does nothing.
                if (!transactionTab) {
                    presenter.clearTransactions()
                    presenter.setType("TYPE_TRANSACTION")
                    expiredTab = false

                    with(layoutTransactions) {
                        AppUtils.styleTransactionTexts(
                            layoutTabs.tvTransaction,
                            layoutTabs.tvExpired,
                            1,
                            0,
                            requireContext()
                        )

                        layoutTabs.viewAllTransactionActive.isVisible = true
                        layoutTabs.viewExpiredActive.isVisible = false

                        layoutTabs.viewAllTransactionActive.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                app.resources.R.color.primaryBlue
                            )
                        )

                        txtNoMoreRecords.isVisible = false
                        txtViewMore.isVisible = false
                        lyNoExpired.isVisible = false
                        rvWalletTransaction.isVisible = false
                        lyNoTransaction.isVisible = false
                    }

                    // false pairs with TYPE_TRANSACTION here; the expired tab passes true with
                    // TYPE_EXPIRED.
                    presenter.fetchTransactions(false)

                    transactionTab = true
                }
            }

            layoutTransactions.layoutTabs.clyExpired.onSingleClick {
                // Mirror of the transactions tab: it sets TYPE_EXPIRED, clears transactionTab and
                // fetches with true.
                if (!expiredTab) {
                    presenter.clearTransactions()
                    presenter.setType("TYPE_EXPIRED")
                    transactionTab = false

                    with(layoutTransactions) {
                        AppUtils.styleExpiredTexts(layoutTabs.tvTransaction, layoutTabs.tvExpired, 1, 0, requireContext())

                        layoutTabs.viewAllTransactionActive.isVisible = false
                        layoutTabs.viewExpiredActive.isVisible = true

                        layoutTabs.viewExpiredActive.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                app.resources.R.color.primaryBlue
                            )
                        )

                        txtNoMoreRecords.isVisible = false
                        txtViewMore.isVisible = false
                        lyNoExpired.isVisible = false
                        rvWalletTransaction.isVisible = false
                        lyNoTransaction.isVisible = false
                    }

                    presenter.fetchTransactions(true)

                    expiredTab = true
                }
            }

            layoutBalance.txtAddGiftCard.onSingleClick {
                showAddGiftCardSheet()
            }

            // Opens the sheet with the presenter's full stored list. Any type other than
            // TYPE_TRANSACTION is passed as TYPE_EXPIRED, so an empty type also opens in expired
            // mode.
            layoutTransactions.txtViewMore.onSingleClick {
                val analytic = Analytics()
                TransactionSheet
                    .create(
                        analytic,
                        presenter.requireTransactionList(),
                        if (presenter.getType() != "TYPE_TRANSACTION") "TYPE_EXPIRED" else "TYPE_TRANSACTION",
                    )
                    .show(childFragmentManager, "TransactionBottomSheet")
            }

            /*
                Retry button reloads the currently selected tab
            */
            layoutTransactions.btnOnRefresh.onSingleClick {
                // Runs the same steps as the matching tab click but skips the flag check, so it
                // always reloads the tab named by the presenter's current type.
                if (presenter.getType() == "TYPE_TRANSACTION") {
                    presenter.clearTransactions()
                    presenter.setType("TYPE_TRANSACTION")
                    expiredTab = false

                    with(layoutTransactions) {
                        AppUtils.styleTransactionTexts(
                            layoutTabs.tvTransaction,
                            layoutTabs.tvExpired,
                            1,
                            0,
                            requireContext()
                        )

                        layoutTabs.viewAllTransactionActive.isVisible = true
                        layoutTabs.viewExpiredActive.isVisible = false

                        layoutTabs.viewAllTransactionActive.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                app.resources.R.color.primaryBlue
                            )
                        )

                        txtNoMoreRecords.isVisible = false
                        txtViewMore.isVisible = false
                        lyNoExpired.isVisible = false
                        rvWalletTransaction.isVisible = false
                        lyNoTransaction.isVisible = false
                    }

                    presenter.fetchTransactions(false)

                    transactionTab = true
                } else {
                    presenter.clearTransactions()
                    presenter.setType("TYPE_EXPIRED")
                    transactionTab = false

                    with(layoutTransactions) {
                        AppUtils.styleExpiredTexts(layoutTabs.tvTransaction, layoutTabs.tvExpired, 1, 0, requireContext())

                        layoutTabs.viewAllTransactionActive.isVisible = false
                        layoutTabs.viewExpiredActive.isVisible = true

                        layoutTabs.viewExpiredActive.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                app.resources.R.color.primaryBlue
                            )
                        )

                        txtNoMoreRecords.isVisible = false
                        txtViewMore.isVisible = false
                        lyNoExpired.isVisible = false
                        rvWalletTransaction.isVisible = false
                        lyNoTransaction.isVisible = false
                    }

                    presenter.fetchTransactions(true)

                    expiredTab = true
                }
            }

            swipeRefresh.setColorSchemeResources(
                app.resources.R.color.design_default_color_primary,
                app.resources.R.color.error_color_material_dark
            )

            // When online, the balance shows "-" until fetchBalance answers. transactionTab is
            // reset to false so that performClick gets past the guard, and the refresh always
            // reloads and selects the transactions tab even if the expired tab was open. The
            // spinner is stopped later by the result callbacks that set isRefreshing to false.
            swipeRefresh.setOnRefreshListener {
                if (isNetworkAvailable()) {
                    layoutBalance.txtAvailableBalance.text = "-"

                    presenter.fetchBalance()

                    transactionTab = false
                    layoutTransactions.layoutTabs.clyTransaction.performClick()
                } else {
                    // Offline, the spinner is stopped at once because no callback will arrive to
                    // stop it.
                    swipeRefresh.isRefreshing = false
                    showToastRes(app.resources.R.string.no_network)
                }
            }
            // The year is converted to its decimal digits and fills the placeholder in the title
            // string.
            val current = calendar.get(Calendar.YEAR)
            layoutHowDoesItWork.txtHowDoesItWork.text =
                getString(app.resources.R.string.using_your_wallet_points_title, current.toString())
        }
    }

    /**
     * Loads the cached or remote wallet data, then the balance and the first transactions.
     */
    private fun loadWalletData() {
        // If the cache is empty, the wallet info comes from the presenter's fetch; otherwise the
        // cached items are shown.
        CoroutineScope(Dispatchers.Main).launch {
            if (WalletCache.getItems().isEmpty()) {
                presenter.fetchWalletData()
            } else {
                presenter.showWalletInfo()
            }

            // An empty member id means no wallet exists yet, so the retry count is reset to 0
            // before requestCreateWallet and no balance is fetched. Both branches preselect
            // TYPE_TRANSACTION and set transactionTab, so a tap on that tab does not fetch again.
            if (presenter.getMemberId2().isEmpty()) {
                transactionTab = true
                presenter.setType("TYPE_TRANSACTION")
                presenter.setRetryCount(0)
                presenter.requestCreateWallet()
            } else {
                presenter.fetchBalance()
                transactionTab = true
                presenter.setType("TYPE_TRANSACTION")
                presenter.fetchTransactions(false)
            }
        }
    }

    /**
     * Hides the list, its scroll indicator and its shimmer together, so none of the benefits area
     * stays on screen.
     */
    override fun hideBenefits() {
        binding?.run {
            walletBenefits.isVisible = false
            cvHorizontalScroll.isVisible = false
            benefitsShimmer.isVisible = false
        }
    }

    /**
     * Shows the plain empty state for transactions. The next two methods reuse the lyNoExpired
     * block with their own subtitle text instead.
     */
    override fun showNoTransactions() {
        binding?.run {
            swipeRefresh.isRefreshing = false

            with(layoutTransactions) {
                txtNoMoreRecords.isVisible = false
                rvWalletTransaction.isVisible = false
                lyNoTransaction.isVisible = true
                lyNoExpired.isVisible = false
                transactionShimmer.isVisible = false
                txtViewMore.isVisible = false
            }
        }
    }

    /**
     * Empty state for a wallet with no transactions. The retry button is hidden because there is
     * nothing to reload.
     */
    override fun showNoWalletTransactions() {
        binding?.run {
            swipeRefresh.isRefreshing = false

            with(layoutTransactions) {
                txtNoMoreRecords.isVisible = false

                lyNoExpired.isVisible = true
                btnOnRefresh.isVisible = false
                txtViewTransactionSubtitle.text = getString(app.resources.R.string.no_wallet_transaction)

                rvWalletTransaction.isVisible = false
                lyNoTransaction.isVisible = false
                transactionShimmer.isVisible = false
                txtViewMore.isVisible = false
            }
        }
    }

    /**
     * Same block as the empty state, but with the fetch-error text and the retry button shown;
     * that button runs btnOnRefresh's handler in onViewCreated.
     */
    override fun showTransactionFetchError() {
        binding?.run {
            swipeRefresh.isRefreshing = false

            with(layoutTransactions) {
                txtNoMoreRecords.isVisible = false
                rvWalletTransaction.isVisible = false
                lyNoTransaction.isVisible = false
                txtViewTransactionSubtitle.text = getString(app.resources.R.string.error_data_fetch)

                lyNoExpired.isVisible = true
                btnOnRefresh.isVisible = true
                transactionShimmer.isVisible = false
                txtViewMore.isVisible = false
            }
        }
    }

    override fun showBalanceLoader(showLoader: Boolean) {
        binding?.run {
            layoutBalance.balanceLoader.isVisible = showLoader
        }
    }

    /**
     * The amount is placed into the gift_card_added string as given, without price formatting.
     */
    override fun showGiftCardAdded(balanceAmount: String) {
        val formattedMsg = getString(app.resources.R.string.gift_card_added, balanceAmount)

        showCustomFloatingToast(formattedMsg)
    }

    /**
     * Every call shows the list and indicator, hides the shimmer and replaces the data. The layout
     * manager and adapter are set only when missing, so repeated calls keep them, and a rebuilt
     * view gets them set again.
     */
    override fun showBenefits(benefits: ArrayList<Benefits>) {
        binding?.walletBenefits?.run {
            isVisible = true
            binding?.cvHorizontalScroll?.isVisible = true
            binding?.benefitsShimmer?.isVisible = false

            setHasFixedSize(true)
            setItemViewCacheSize(10)

            // Clears all scroll listeners first, so repeated showBenefits calls start from a list
            // with no earlier listeners.
            resetBenefitsScroll()
            binding?.cvHorizontalScroll?.attachRecyclerView(this)

            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }

            // Data is replaced before the adapter is attached, so a newly attached list lays out
            // the new items.
            walletBenefitsAdapter.setBenefits(benefits)
            if (adapter == null) adapter = walletBenefitsAdapter
        }
    }

    /**
     * Re-attaches the horizontal scroll indicator to the benefits list.
     */
    private fun resetBenefitsScroll() {
        binding?.run {
            walletBenefits.clearOnScrollListeners()
            cvHorizontalScroll.attachRecyclerView(walletBenefits)
        }
    }

    override fun hideNotes() {
        binding?.run {
            layoutNotes.mainHeaderNotes.isVisible = false
            layoutNotes.notesShimmer.isVisible = false
            layoutNotes.rvWalletPleaseNote.isVisible = false
        }
    }

    /**
     * Passes the message and code straight to the refresh bottom sheet.
     */
    override fun showObbeBexError(errorMessage: String?, errorCode: String) {
        showRefreshSheet(errorMessage, errorCode)
    }

    /**
     * Acts only when the network is unavailable; when online, it changes nothing.
     */
    override fun showOfflineBalance() {
        binding?.run {
            if (!isNetworkAvailable()) {
                layoutBenefits.benefitHeader.isVisible = false

                layoutBalance.txtAvailableBalance.isVisible = true
                layoutBalance.txtAvailableBalance.text = "-"

                layoutTransactions.lyNoTransaction.isVisible = true
            }
        }
    }

    /**
     * Same pattern as showBenefits: set the layout manager only if it is missing, load the notes,
     * then attach the adapter only if none is set.
     */
    override fun showNotes(notes: ArrayList<Notes>) {
        binding?.run {
            with(layoutNotes) {
                notesShimmer.isVisible = false
                mainHeaderNotes.isVisible = true
                rvWalletPleaseNote.isVisible = true
                rvWalletPleaseNote.setHasFixedSize(true)
                rvWalletPleaseNote.setItemViewCacheSize(10)

                if (rvWalletPleaseNote.layoutManager == null) {
                    rvWalletPleaseNote.layoutManager = LinearLayoutManager(
                        rvWalletPleaseNote.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                }
                walletNotesAdapter.setNotes(notes)

                if (rvWalletPleaseNote.adapter == null) {
                    rvWalletPleaseNote.adapter = walletNotesAdapter
                }
            }
        }
    }

    /**
     * Any balance containing "-" anywhere is shown unchanged. The "-" placeholder and a value such
     * as "-12.50" stay raw, while "12.50" goes through formatPriceOrDefault.
     */
    override fun showBalance(balanceAmount: String) {
        binding?.run {
            layoutBalance.txtAvailableBalance.isVisible = true
            if (balanceAmount.contains("-")) {
                layoutBalance.txtAvailableBalance.text = balanceAmount
            } else {
                layoutBalance.txtAvailableBalance.text = AppUtils.formatPriceOrDefault(requireContext(), balanceAmount)
            }
        }
    }

    override fun showTransactions(transactionList: WalletAllTransactionHistoryResponse, transactionType: String) {
        // Stops a swipe refresh as soon as results arrive.
        binding?.swipeRefresh?.isRefreshing = false

        binding?.layoutTransactions?.run {
            // With 4 or more transactions, "view more" is shown; with 0 to 3, the no-more-records
            // text is shown instead.
            if (transactionList.transactions.isNotEmpty() && transactionList.transactions.size > 3) {
                txtViewMore.isVisible = true
                txtNoMoreRecords.isVisible = false
            } else {
                txtViewMore.isVisible = false
                txtNoMoreRecords.isVisible = true
            }

            lyNoTransaction.isVisible = false
            rvWalletTransaction.isVisible = true
            rvWalletTransaction.setHasFixedSize(true)
            rvWalletTransaction.setItemViewCacheSize(10)

            if (rvWalletTransaction.layoutManager == null) {
                rvWalletTransaction.layoutManager = LinearLayoutManager(
                    rvWalletTransaction.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }

            // The type is normalised as in the view-more handler. The last flag comes from the
            // presenter's stored list, not from transactionList; for example, a stored list of 3
            // gives true.
            walletTransactionAdapter.updateTransactions(
                transactionList.transactions,
               if (transactionType != "TYPE_TRANSACTION") "TYPE_EXPIRED" else "TYPE_TRANSACTION",
               presenter.requireTransactionList().transactions.size >= 3
            )

            if (rvWalletTransaction.adapter == null) {
                rvWalletTransaction.adapter = walletTransactionAdapter
            }
        }
    }

    override fun hideHowDoesItWork() {
        // GONE removes the section from the layout rather than leaving an empty gap.
        binding?.layoutHowDoesItWork?.constantLayout?.visibility = View.GONE
    }

    /**
     * Restyles the tabs for transactions and resets the presenter, but fetches nothing and hides
     * no result views. It clears expiredTab and leaves transactionTab unchanged, so the
     * transactions tab click still runs if that flag was false.
     */
    override fun selectTransactionTab() {
        binding?.run {
            presenter.clearTransactions()
            presenter.setType("TYPE_TRANSACTION")
            expiredTab = false

            with(layoutTransactions) {
                AppUtils.styleTransactionTexts(layoutTabs.tvTransaction, layoutTabs.tvExpired, 1, 0, requireContext())

                layoutTabs.viewAllTransactionActive.isVisible = true
                layoutTabs.viewExpiredActive.isVisible = false

                layoutTabs.viewAllTransactionActive.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        app.resources.R.color.primaryBlue
                    )
                )
            }
        }
    }

    /**
     * The empty, error and list views are hidden whatever the value of show. With false, the area
     * is blank until a result callback fills it.
     */
    override fun showTransactionShimmer(show: Boolean) {
        binding?.layoutTransactions?.run {
            transactionShimmer.isVisible = show
            lyNoExpired.isVisible = false
            rvWalletTransaction.isVisible = false
            lyNoTransaction.isVisible = false
        }
    }

    /**
     * A new Analytics object is created for each sheet opened.
     */
    private fun showAddGiftCardSheet() {
        val analytic = Analytics()
        GiftCardBottomSheet.newInstance(analytic).show(childFragmentManager, "AddGiftCardBottomSheet")
    }

    /**
     * RefreshBottomSheet is the import alias of CartAddedDialog. It receives the error message,
     * which may be null, and the code, and it is shown under the tag "ObbeBexBottomSheet".
     */
    private fun showRefreshSheet(errorMessage: String?, errorCode: String) {
        val analytic = Analytics()
        RefreshBottomSheet.newInstance(analytic, errorMessage, errorCode)
            .show(childFragmentManager, "ObbeBexBottomSheet")
    }
}

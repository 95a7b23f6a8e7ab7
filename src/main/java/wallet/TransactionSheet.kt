/*
 * Shows a bottom sheet that lists wallet transactions in two tabs, all and expired. The first page
 * comes in through fragment arguments, and later pages are fetched through the presenter. create
 * stores the initial response and the selected tab in the arguments. onViewCreated wires the
 * clicks and the scroll listener, then calls loadTransactions to render that first page. Scrolling
 * near the end calls loadMoreIfNeeded, which advances the offset in steps of 10 and asks the
 * presenter for more; the presenter answers through overrides such as showTransactionHistory,
 * hideProgress and showError. The transactions list, pageOffset and the two loaded flags are
 * shared by all of these and are reset whenever the tab changes.
 */
package wallet

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.home.wallet.dataclass.Transactions
import com.zalrador.evacustomer.home.wallet.dataclass.WalletAllTransactionHistoryResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.res.ColorIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.resources2.BottomSheetIds
import app.ui.binding.TransactionSheetBinding
import app.wallet.adapter.TransactionsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionSheet : BaseBottomSheetFragment<WalletTransactionPresenter>(), TransactionListView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding?-guarded block does
     * nothing once the view is gone, including late coroutine or presenter callbacks.
     */
    private var binding: TransactionSheetBinding? = null
    /**
     * Accumulated rows for the current tab; each page is appended here and the whole list is
     * handed to the adapter again.
     */
    private var transactions: MutableList<Transactions> = mutableListOf()
    private lateinit var adapter: TransactionsAdapter
    private var vibrator: Vibrator? = null

    /**
     * True once the first page of the transaction tab has been requested.
     * showTransactionTabContent skips its reset and fetch while this is set.
     */
    private var transactionLoaded = false
    /**
     * Offset of the last page requested; it moves in steps of 10 in loadMoreIfNeeded and returns
     * to 0 on every tab switch.
     */
    private var pageOffset = 0
    /**
     * Same guard as transactionLoaded but for the expired tab. Selecting the other tab clears it,
     * so coming back triggers a fresh fetch.
     */
    private var expiredLoaded = false

    companion object Factory {
        private const val TYPE_TRANSACTION = "TYPE_TRANSACTION"
        private const val ST_ANALYTICS = "EXTRA_ST_ANALYTICS"
        private const val TRANSACTION_SELECTED_CALLBACK = "TRANSACTION_LIST"
        private const val SELECTION_TYPE = "SELECTION_TRANSACTION_TYPE"
        private const val TYPE_EXPIRED = "TYPE_EXPIRED"
        private const val GONE = View.GONE

        /**
         * Builds the sheet with its data in the fragment arguments bundle, so loadTransactions
         * reads the initial page from there rather than from fields.
         */
        fun create(
            analytics: Analytics?,
            transactionList: WalletAllTransactionHistoryResponse,
            transactionSelectionType : String
        ): TransactionSheet {
            val bundle = Bundle().apply {
                putParcelable(ST_ANALYTICS, analytics)
                putParcelable(TRANSACTION_SELECTED_CALLBACK, transactionList)
                putString(SELECTION_TYPE, transactionSelectionType)
            }

            return TransactionSheet().apply {
                arguments = bundle
            }
        }
    }


    /**
     * Resets paging and restyles the tab headers without fetching. A transaction type of
     * TYPE_TRANSACTION selects the first branch; anything else, including null, selects the
     * expired branch.
     */
    private  fun selectTab(transactionType : String?) {
        binding?.apply {
            if (transactionType == TYPE_TRANSACTION){
                // Transaction tab selected
                transactions.clear()
                presenter.currentPage = 0
                pageOffset = 0
                presenter.type =TYPE_TRANSACTION

                AppUtils.styleExpiredTexts(innerPanel.subtitleText,innerPanel.titleText,
                    1,0,requireContext())

                innerPanel.divider2.visibility = View.VISIBLE
                innerPanel.divider4.visibility = View.GONE
                innerPanel.divider2.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), ColorIds.activeTabIndicator)
                )
                // Clearing the other tab's flag makes its next header click reload from offset 0.
                expiredLoaded = false
            }else {
                // Expired tab selected
                transactions.clear()
                presenter.currentPage = 0
                pageOffset = 0
                presenter.type = TYPE_EXPIRED

               AppUtils.styleTransactionTexts(innerPanel.subtitleText,innerPanel.titleText,
                   1,0,requireContext())

                innerPanel.divider2.visibility = View.GONE
                innerPanel.divider4.visibility = View.VISIBLE
                innerPanel.divider4.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), ColorIds.activeTabIndicator)
                )
                transactionLoaded = false
            }
        }
    }
    /**
     * Switches to the transaction tab and requests its first page, but only when that page has not
     * been requested yet. Repeated clicks on the active tab therefore do nothing.
     */
    private fun showTransactionTabContent() {
        if (!transactionLoaded) {
            binding?.apply {
                transactions.clear()
                presenter.currentPage = 0
                pageOffset = 0
                presenter.type = TYPE_TRANSACTION

                AppUtils.styleExpiredTexts(innerPanel.subtitleText,innerPanel.titleText,
                    1,0,requireContext())

                innerPanel.divider2.visibility = View.VISIBLE
                innerPanel.divider4.visibility = View.GONE
                innerPanel.divider2.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), ColorIds.activeTabIndicator)
                )
                expiredLoaded = false

               // Hides the status, list, end-marker and empty-state sections so that no stale
               // content shows while the new page loads.
               firstSection.visibility = GONE
               secondRow.visibility = GONE
               secondSection.visibility = GONE
                thirdSection.visibility = GONE

                // Offset 0 with both flags false. In this file the second argument is true only
                // for load-more requests and the third is true only for expired requests.
                presenter.getTransactionDetails(pageOffset,false,false)
                transactionLoaded = true
            }
        }
    }

    /**
     * Mirror of showTransactionTabContent for the expired tab: it restyles with divider4, clears
     * transactionLoaded and fetches offset 0 with the expired flag true.
     */
    private fun showExpiredTabContent() {
        if (!expiredLoaded) {
            binding?.apply {
                transactions.clear()
                presenter.currentPage = 0
                pageOffset = 0
                presenter.type = TYPE_EXPIRED

                AppUtils.styleTransactionTexts(innerPanel.subtitleText,innerPanel.titleText,
                    1,0,requireContext())

                innerPanel.divider2.visibility = View.GONE
                innerPanel.divider4.visibility = View.VISIBLE
                innerPanel.divider4.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), ColorIds.activeTabIndicator)
                )
                transactionLoaded = false

                firstSection.visibility = GONE
                secondRow.visibility = GONE
                secondSection.visibility = GONE
                thirdSection.visibility = GONE

                presenter.getTransactionDetails(pageOffset,false,true)
                expiredLoaded = true
            }
        }
    }


    /**
     * Renders the page passed to create on the main thread. It does nothing when the arguments
     * hold no response or an empty transaction list, so the sheet then depends on presenter
     * callbacks.
     */
    private fun loadTransactions() {
        @Suppress("DEPRECATION")
        CoroutineScope(Dispatchers.Main).launch {
            binding?.let { view ->
                arguments?.let { args ->
                    val selectedTransaction =
                        args.getParcelable<WalletAllTransactionHistoryResponse>(
                            TRANSACTION_SELECTED_CALLBACK
                        )
                    selectedTransaction?.let {
                        if (it.transactions.isNotEmpty()) {

                            // totalCount is the server-side total, compared below with the
                            // adapter's count to decide whether the end marker shows.
                            presenter.totalCount = it.count
                            view.shimmerLayout.visibility = GONE

                            view.recyclerView.setHasFixedSize(true)
                            if (view.recyclerView.layoutManager == null) {
                                view.recyclerView.layoutManager = LinearLayoutManager(
                                    view.recyclerView.context,
                                    RecyclerView.VERTICAL,
                                    false
                                )

                            }

                            // The type is first forced to TYPE_TRANSACTION; selectTab right after
                            // may overwrite it with TYPE_EXPIRED and clear transactionLoaded.
                            presenter.type = TYPE_TRANSACTION
                            transactionLoaded = true
                            val selectionType = args.getString(SELECTION_TYPE)

                            selectTab(selectionType)

                            transactions.addAll(it.transactions)

                            // Any selection type other than TYPE_TRANSACTION, including a missing
                            // one, renders with the expired layout type.
                            val tabType = if (selectionType != TYPE_TRANSACTION){
                                TYPE_EXPIRED
                            }else{
                                TYPE_TRANSACTION
                            }

                            adapter.updateTransactions(transactions,tabType,false)

                            if (view.recyclerView.adapter == null){
                                view.recyclerView.adapter = adapter
                            }

                            // requireNotNull holds here because the adapter was attached just
                            // above. If all rows are already present, for example 7 of 7, the
                            // end-of-list section shows at once.
                            val itemCount = requireNotNull(view.recyclerView.adapter?.itemCount)
                            if(itemCount == presenter.totalCount){
                                view.secondSection.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the next page if fewer rows than totalCount are shown and no request is in flight;
     * otherwise it may show the end marker. Example: pageOffset 0, 10 rows loaded, total 25 →
     * currentPage 10, isLoading true, fetch offset 10.
     */
    private fun loadMoreIfNeeded() {

        binding?.let { view ->
            val loadedCount = requireNotNull(view.recyclerView.adapter?.itemCount)
            // Fewer than 10 rows means the first page was short, so currentPage is left unchanged.
            if (loadedCount >= 10) {
                presenter.currentPage = pageOffset + 10
            }

            if (view.recyclerView.adapter?.itemCount != null && !presenter.isLoading) {
                val itemCount = requireNotNull(view.recyclerView.adapter?.itemCount)
                if (itemCount < presenter.totalCount) {
                    // Setting isLoading blocks repeated scroll events from firing duplicate
                    // requests. In this file it is cleared again only by the retry click in
                    // onViewCreated.
                    presenter.isLoading = true
                    pageOffset =presenter.currentPage

                    if(presenter.type == TYPE_TRANSACTION){
                        presenter.getTransactionDetails(pageOffset,true,false)
                    }else{
                        presenter.getTransactionDetails(pageOffset,true,true)
                    }
                    // Returning here keeps the end marker hidden while a page is loading.
                    return
                }
            }

            // Everything has been fetched: show the end-of-list marker
            val countFetchedData = requireNotNull(view.recyclerView.adapter?.itemCount)
            // The marker appears only on an exact match, so a count above totalCount would leave
            // it hidden.
            if (countFetchedData == presenter.totalCount){ view.secondSection.visibility = View.VISIBLE
            }
        }
    }


    /**
     * When a vibrator exists, waits 100 ms and then vibrates for 100 ms once; the repeat index -1
     * means no looping. On devices below API 26 the deprecated long-array call is used instead.
     */
    private fun vibrateOnAdd() {
        if (vibrator?.hasVibrator() == true) {
            val pattern = longArrayOf(100, 100)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createWaveform(pattern, -1)
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(pattern, -1)
            }
        }
    }

    /**
     * Presenter callback for a fetched page. A pageIndex of 0 starts a new list, and any other
     * value appends to the rows already shown.
     */
    override fun showTransactionHistory(
        transactionList: WalletAllTransactionHistoryResponse, transactionType: String, pageIndex: Int
    ) {

        binding?.apply {
            thirdSection.visibility = GONE
            secondRow.visibility = View.VISIBLE

            // The layout manager is created only once, and loadTransactions uses the same null
            // check so the two paths don't replace each other's manager.
            recyclerView.setHasFixedSize(true)

            if (recyclerView.layoutManager == null) {
                val layoutManager = LinearLayoutManager(
                    recyclerView.context,
                    RecyclerView.VERTICAL,
                    false
                )
                recyclerView.layoutManager = layoutManager
            }

            if (pageIndex == 0){
                // A new list instance, not clear(), so the adapter receives a fresh list for the
                // first page.
                transactions = mutableListOf()
            }

            transactions.addAll(transactionList.transactions)
            val tabType = if (transactionType != TYPE_TRANSACTION){
               TYPE_EXPIRED
            }else{
                TYPE_TRANSACTION
            }

            adapter.updateTransactions(transactions,tabType,false)
            if (recyclerView.adapter == null){
                recyclerView.adapter = adapter
            }

            if (recyclerView.adapter != null) {
                val itemCount = requireNotNull(recyclerView.adapter?.itemCount)
                 // Unlike loadTransactions, this path also hides the end marker when rows remain,
                 // e.g. 10 of 25 shown → GONE.
                 secondSection.visibility  = if(itemCount == presenter.totalCount){
                    View.VISIBLE
                }else{
                    GONE
                }
            }

        }
    }

    /**
     * Shows the error message with the actionRow visible; clicking actionRow in onViewCreated
     * resets state and refetches. Rows already loaded stay visible, and secondRow is hidden only
     * when the adapter is empty.
     */
    override fun hideProgress() {
        binding?.apply {
            val count = recyclerView.adapter?.itemCount ?: 0
            secondRow.visibility = if (count != 0){
                View.VISIBLE
            }else{
                GONE
            }
            secondSection.visibility = GONE
            thirdSection.visibility = GONE
            subtitleText.text = getString(ResourceIds2.errorMessage)
            firstSection.visibility = View.VISIBLE
            actionRow.visibility = View.VISIBLE
            shimmerLayout.visibility = GONE
        }
    }

    /**
     * Shows the no-data message with actionRow hidden, so no retry is offered from this state.
     */
    override fun showError() {
        binding?.apply {
            firstSection.visibility = View.VISIBLE
            actionRow.visibility = GONE
            subtitleText.text = getString(ResourceIds2.noDataMessage)
            secondRow.visibility = GONE
            thirdSection.visibility = GONE
            shimmerLayout.visibility = GONE
        }
    }

    /**
     * With loaderChange true only trailingRow follows show; otherwise shimmerLayout and leadingRow
     * are toggled together and trailingRow is left as it is.
     */
    override fun setCartButtonState(show: Boolean, loaderChange: Boolean) {
        binding?.apply {
            if(loaderChange){
                trailingRow.visibility = if(show){
                    View.VISIBLE
                }else{
                    GONE
                }
            }else{
                shimmerLayout.visibility = if(show){
                    View.VISIBLE
                }else{
                    GONE
                }
                leadingRow.visibility = if(show){
                    View.VISIBLE
                }else{
                    GONE
                }
            }
        }

    }

     /**
      * Calls loadMoreIfNeeded when the bottom of the list is reached, and hides the end marker
      * while scrolling elsewhere.
      */
     fun setupScrollListener() {
        binding?.let { view ->
            view.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast expects the LinearLayoutManager installed by loadTransactions or
                    // showTransactionHistory.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val firstVisibleItemPosition= layoutManager.childCount


                    // Fires when childCount plus the first visible position reaches the total;
                    // e.g. 6 children from position 4 of 10 gives 10 ≥ 10. The ≥ 0 check excludes
                    // the -1 returned when nothing is visible.
                    if (firstVisibleItemPosition + lastVisibleItem>= totalItemCount && lastVisibleItem >= 0) {
                        loadMoreIfNeeded()
                    }else{
                        view.secondSection.visibility = GONE
                    }
                }
            })

        }
    }

    /**
     * Only with zero rows does it switch to the empty-state section; with any rows loaded it
     * changes nothing.
     */
    override fun hideMoveToCartSheet() {
        binding?.apply {
            val arraySize = recyclerView.adapter?.itemCount ?: 0
            if(arraySize == 0){
                secondRow.visibility = GONE
                thirdSection.visibility = View.VISIBLE
                firstSection.visibility = GONE
                shimmerLayout.visibility = GONE
            }
        }

    }

    /**
     * Vibrates only when isProductAdded is true. dismissAllowingStateLoss lets the sheet close
     * even after the host has saved its state.
     */
    override fun dismissMoveToCartBottomSheet(msg: String?, isProductAdded: Boolean) {
        if (isProductAdded) {
            vibrateOnAdd()
        }
        dismissAllowingStateLoss()
    }


   /**
    * The vibrator lookup is wrapped so a failure leaves it null, and vibrateOnAdd then skips
    * vibration. The adapter is created here, before any view exists, so every later
    * updateTransactions call has a target.
    */
   override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (vibrator == null) {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            }
        } catch (e: Exception) {
        }

       adapter = TransactionsAdapter(ArrayList(),TYPE_TRANSACTION,requireContext(),false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or an outside tap takes the same exit path, without vibration.
        dismissMoveToCartBottomSheet(null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = TransactionSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The hard cast requires the dialog to contain the bottom sheet frame; a null lookup would
        // throw here.
        val sheet = dialog?.findViewById<FrameLayout>(BottomSheetIds.bottomSheet) as FrameLayout
        val screenHeight = requireActivity().resources.displayMetrics.heightPixels
        val behavior = BottomSheetBehavior.from(sheet)
        // A peek height equal to the screen height makes the sheet open at full height instead of
        // half-collapsed.
        behavior.peekHeight = screenHeight
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            ViewUtils.onSafeClick(b.iconEnd) { dismissMoveToCartBottomSheet(null, false) }

            // Retry: clears isLoading and the current tab's loaded flag so that the matching
            // show...TabContent call refetches from offset 0.
            ViewUtils.onSafeClick(b.actionRow) {
                presenter.isLoading = false
                if (presenter.type == TYPE_TRANSACTION){
                    b.apply {
                        firstSection.visibility = GONE
                        secondRow.visibility = GONE
                        secondSection.visibility = GONE
                        thirdSection.visibility = GONE
                    }
                    transactionLoaded = false
                    showTransactionTabContent()
                }else{
                    b.apply {
                        firstSection.visibility = GONE
                        secondRow.visibility = GONE
                        secondSection.visibility = GONE
                        thirdSection.visibility = GONE
                    }
                    expiredLoaded = false
                    showExpiredTabContent()
                }
            }

            b.innerPanel.subtitleText.setAllCaps(true)
            b.innerPanel.titleText.setAllCaps(true)
            b.descriptionText.setAllCaps(true)

            // footerLayout opens the transaction tab and headerLayout opens the expired tab; each
            // is a no-op if that tab is already loaded.
            ViewUtils.onSafeClick(b.innerPanel.footerLayout) {
                showTransactionTabContent()
            }
            ViewUtils.onSafeClick(b.innerPanel.headerLayout) {
                showExpiredTabContent()
            }
        }

            // The listener is attached before the first page renders, so scrolling through the
            // initial rows can already trigger loadMoreIfNeeded.
            setupScrollListener()

        loadTransactions()
    }
}

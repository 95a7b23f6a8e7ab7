/*
 * Shows one purchase-history sub-order as a RecyclerView list of mixed rows: a back row, a summary
 * row with status and actions, an address row with delivery and billing tabs, and a row that holds
 * a nested list of order lines. Each PhSubOrderViewModel carries its own viewType, which picks the
 * layout in onCreateViewHolder and the branch in onBindViewHolder. attachAnimator must run with a
 * non-null RecyclerView before the first holder is created, since every created row is attached to
 * the lateinit animator. updateOrders replaces the rows and stores the date-window values that the
 * delivery click reads later. Clicks resolve their row through bindingAdapterPosition and go to
 * the Listener; the adapter never navigates itself.
 */
package com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationDirection
import animation.SlideAnimator
import app.ui.ViewHolderBase
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhSubOrderViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.entity.Store
import com.google.android.material.tabs.TabLayout
import app.ui.binding.FragmentListBinding
import app.ui.binding.LinearSevenTextBinding
import app.ui.binding.SingleTextBinding6
import app.ui.binding.TabFlowBinding
import app.imaging.GlideRequests
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import res.ViewIds
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.analytics.util.applyColorSpan

/**
 * userName is written into every address-tab row when its holder is created; a null listener makes
 * every click a no-op.
 */
class PhSubOrderDetailsAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val listener: Listener?,
    private val userName: String
) : RecyclerView.Adapter<ViewHolderBase>() {

    /**
     * Callbacks the hosting screen implements; each click handler below picks exactly one of them,
     * or none when the row position is gone.
     */
    interface Listener {
        fun onOrderClick(
            orderId: String?,
            orderPartId: String?,
            isDecathlon: Boolean?,
            sellerDetail: SellerDetail?
        )

        /**
         * link is the order's feedback URL when URLUtil accepts it, otherwise the orderPartId (see
         * handleFeedbackClick).
         */
        fun onFeedbackRequested(link: String?)
        /**
         * Receives the first order line of a replacement order that is not yet confirmed.
         */
        fun onReplacementRequested(orderLine: PhOrderLineViewModelNew?)
        /**
         * orderPartId receives either orderPartId or shippingId, chosen in handleReturnClick by
         * the isDecathlon flag.
         */
        fun onReturnClick(
            orderId: String?,
            orderPartId: String?,
            orderLineList: ArrayList<PhOrderLineViewModelNew>?,
            isDecathlonOrder: Boolean
        )

        /**
         * Called from the delivery message when the order has a delivery date and
         * AppUtils.isBeyondDayLimit returns false.
         */
        fun onShippingClick(
            shippingId: String?,
            isDecathlon: Boolean?,
            orderId: String?,
            orderIdPart: String?,
            orderType: String?,
            nearestLocationId: String?,
            itemList: ArrayList<PhOrderLineViewModelNew>?,
            deliveryAddress: PhAddressViewModelNew?,
            sellerDetail: SellerDetail?
        )

        fun onBackClick()
        fun onTextAction(text: String?)
        /**
         * days is the value AppUtils.daysSince computes from the first order line's orderDate.
         */
        fun onDaysSinceOrder(days: Int)
        /**
         * Called when the delivery message is tapped on a sub-order whose deliveryDate is null.
         */
        fun onDeliveryDateMissing()
        /**
         * Only called when the sub-order has a non-null sellerDetail.
         */
        fun onSellerDetailClick(isDecathlon: Boolean?, sellerDetail: SellerDetail?)
    }

    /**
     * Backing list; adapter positions index straight into it, and updateOrders refills it in
     * place.
     */
    private var orderList = ArrayList<PhSubOrderViewModel>()
    /**
     * Read only by setTakeawayOrLockerAddress for the store name, address lines and phone.
     */
    private var store: Store? = null
    /**
     * dayWithIn, windowDays and referenceTime are passed unchanged to AppUtils.isBeyondDayLimit
     * and AppUtils.daysSince when the delivery message is tapped.
     */
    private var dayWithIn: String = ""
    private var windowDays = 0
    private var referenceTime: Long = 0
    /**
     * Set once by attachAnimator; reading it before that throws
     * UninitializedPropertyAccessException, which is why row creation depends on that call.
     */
    private lateinit var mAnimator: SlideAnimator
    /**
     * Overwritten at the start of every bind from the bound order, so within one bind it always
     * reflects that row.
     */
    private var decathlonOrder = true
    /**
     * Holds the seller detail of the most recently bound row.
     */
    private var currentSellerDetail: SellerDetail? = null

    /**
     * Every branch attaches the new root view to mAnimator so rows slide in as they appear.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SINGLE_TEXT -> {
                val binding = SingleTextBinding6.inflate(inflater, parent, false)
                mAnimator.attach(binding.root)
                SingleTextViewHolder(binding)
            }

            VIEW_TYPE_ORDER_DETAILS -> {
                val binding = FragmentListBinding.inflate(inflater, parent, false)
                mAnimator.attach(binding.root)
                FragmentListViewHolder(binding)
            }

            VIEW_TYPE_FLOW -> {
                val binding = TabFlowBinding.inflate(inflater, parent, false)
                mAnimator.attach(binding.root)
                TabFlowViewHolder(binding)
            }

            else -> {
                // Any viewType other than the three constants, including unknown values, gets the
                // seven-text summary row.
                val binding = LinearSevenTextBinding.inflate(inflater, parent, false)
                mAnimator.attach(binding.root)
                LinearSevenViewHolder(binding)
            }
        }
    }

    /**
     * The type comes from the model, so the producer of the list decides the layout of each
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return orderList[position].viewType
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val order: PhSubOrderViewModel = orderList[position]
        // A null isDecathlon counts as false here.
        decathlonOrder = order.isDecathlon == true
        currentSellerDetail = order.sellerDetail
        when (getItemViewType(position)) {
            // The back row has no data to bind; its click is wired once in the holder's init.
            VIEW_TYPE_SINGLE_TEXT -> {}
            VIEW_TYPE_ORDER_DETAILS -> {
                val fragmentListViewHolder = holder as FragmentListViewHolder
                val allowReturn = order.orderLineList?.firstOrNull { orderLine ->
                    !orderLine.returnable
                }
                if (order.orderLineList != null) {
                    fragmentListViewHolder.binding.listView.setVisibility(View.VISIBLE)
                    var adapter =
                        fragmentListViewHolder.binding.listView.getAdapter() as OrderDetailsAdapter?
                    if (fragmentListViewHolder.binding.listView.getLayoutManager() == null) {
                        fragmentListViewHolder.binding.listView.setLayoutManager(LinearLayoutManager(context))
                    }
                    // An existing OrderDetailsAdapter is reused by swapping its lines, so a
                    // recycled row does not build a new nested adapter on every bind.
                    adapter = if (adapter == null) {
                        OrderDetailsAdapter(
                            context,
                            glideRequests,
                            order.orderLineList!!,
                            listener
                        )
                    } else {
                        (adapter as OrderDetailsAdapter?)?.replaceOrders(
                            order.orderLineList!!
                        )
                        adapter as OrderDetailsAdapter?
                    }
                    // The nested adapter is attached only when the list has none yet; later binds
                    // update the attached one through replaceOrders.
                    if (fragmentListViewHolder.binding.listView.adapter == null) {
                        fragmentListViewHolder.binding.listView.adapter = adapter
                    }
                    // The seller header is refreshed only for rows that have order lines.
                    bindSellerName(fragmentListViewHolder.binding, order)
                } else {
                    fragmentListViewHolder.binding.listView.setVisibility(View.GONE)
                }
            }

            VIEW_TYPE_FLOW -> {
                val tabFlowViewHolder = holder as TabFlowViewHolder
                // Home delivery is detected by comparing the resolved label text with the
                // home-delivery string from the same context.
                if (AppUtils.getDeliveryLabel(context, order.orderType) == context.getString(
                        StringIds.homeDeliveryLabel
                    )
                ) {
                    // A missing shipping address shows as empty text rather than hiding the tab.
                    setDeliveryAddress(tabFlowViewHolder.binding, order.shippingAddress?.fullAddress ?: "")
                } else {
                    // The order type must equal "LOCKER" exactly; its pickup name and address come
                    // from the order itself.
                    if ("LOCKER" == order.orderType) {
                        setLockerAddress(
                            tabFlowViewHolder.binding,
                            order.pickupLocationName,
                            order.pickupLocationAddress
                        )
                    } else {
                        // Every other non-home type, TAKEAWAY included, is filled from the shared
                        // store.
                        setTakeawayOrLockerAddress(tabFlowViewHolder.binding, order.orderType)
                    }
                }
                // The billing tab (index 1) shows only when the billing address is non-blank and
                // the type is not TAKEAWAY; an address of "  " hides it.
                if (order.billingAddress?.fullAddress != null && order.billingAddress?.fullAddress!!.isNotBlank()) {
                    (tabFlowViewHolder.binding.tabLayout.getTabAt(1)?.view as LinearLayout).visibility =
                        if ("TAKEAWAY" != order.orderType) View.VISIBLE else View.GONE
                    tabFlowViewHolder.binding.textOne.text = if (order.billingAddress?.fullAddress != null) order.billingAddress?.fullAddress else ""
                } else {
                    (tabFlowViewHolder.binding.tabLayout.getTabAt(1)?.view as LinearLayout).visibility = View.GONE
                }
            }

            else -> {
                // Summary row: sub-order id, then either a cancellation status or type, date and
                // action texts.
                val sevenViewHolder = holder as LinearSevenViewHolder
                val orderRefLabel = context.getString(StringIds.subOrderIdLabel)
                // The highlight span runs from the label's end to the string's end, so with a
                // 10-character label and id "ABC" it covers characters 10 to 13, the id alone.
                val orderRef = orderRefLabel + order.orderPartId
                sevenViewHolder.binding.firstText.text = AppUtils.applyColorSpan(
                    context, null, orderRef, orderRefLabel.length, orderRef.length, ColorIds.highlight, Typeface.BOLD
                )
                // A cancelled sub-order shows only its status title; showOrderStatus hides every
                // other line.
                if (order.currentStatus?.isCancelled == true) {
                    sevenViewHolder.binding.layout.setPadding(16, 16, 16, 16)
                    showOrderStatus(
                        sevenViewHolder.binding,
                        order.currentStatus?.statusTitle ?: ""
                    )
                } else {
                    // secondText carries only the cancellation status, so it is hidden for every
                    // other state.
                    sevenViewHolder.binding.secondText.setVisibility(View.GONE)
                    when {
                        order.orderType != null -> {
                            sevenViewHolder.binding.thirdText.setVisibility(View.VISIBLE)
                            sevenViewHolder.binding.thirdText.text =
                                AppUtils.getDeliveryLabel(context, order.orderType)
                        }

                        else -> {
                            sevenViewHolder.binding.thirdText.setVisibility(View.GONE)
                        }
                    }
                    // A delivered order with a non-blank delivery date shows delivered wording and
                    // icon; otherwise a non-blank expected date shows expected wording; otherwise
                    // the date line is hidden.
                    if (order.currentStatus?.isDelivered == true &&
                        order.deliveryDateDdMmmYyyy != null && order.deliveryDateDdMmmYyyy!!.isNotBlank()
                    ) {
                        sevenViewHolder.binding.fourthText.setVisibility(View.VISIBLE)
                        sevenViewHolder.binding.fourthText.text = context.getString(
                            AppUtils.getDeliveryStatusRes(order.orderType, true),
                            AppUtils.shortenMonthDate(order.deliveryDateDdMmmYyyy)
                        )
                        sevenViewHolder.binding.fourthText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            DrawableIds.icDelivered,
                            0
                        )
                    } else if (order.eddDdMmmYyyy != null && order.eddDdMmmYyyy!!.isNotBlank()) {
                        sevenViewHolder.binding.fourthText.setVisibility(View.VISIBLE)
                        sevenViewHolder.binding.fourthText.text = context.getString(
                            AppUtils.getDeliveryStatusRes(order.orderType, false),
                            AppUtils.shortenMonthDate(order.eddDdMmmYyyy)
                        )
                        // Clearing the end drawable keeps a recycled row from keeping the
                        // delivered icon of an earlier order.
                        sevenViewHolder.binding.fourthText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    } else {
                        sevenViewHolder.binding.fourthText.setVisibility(View.GONE)
                    }
                    // Takeaway sub-orders hide all three action texts: feedback, cancel and
                    // timeline.
                    if ("TAKEAWAY" == order.orderType) {
                        sevenViewHolder.binding.fifthText.setVisibility(View.GONE)
                        sevenViewHolder.binding.sixthText.setVisibility(View.GONE)
                        sevenViewHolder.binding.seventhText.setVisibility(View.GONE)
                    } else {
                        if (order.currentStatus?.isDelivered == true) {
                            // Feedback shows only for delivered orders whose isDecathlon flag is
                            // true: always when the feedback link is a valid URL, otherwise only
                            // while deliveryFeedback is false; with the flag false it is always
                            // hidden.
                            if (URLUtil.isValidUrl(order.deliveryFeedbackLink) && decathlonOrder) {
                                sevenViewHolder.binding.fifthText.setVisibility(View.VISIBLE)
                            } else {
                                sevenViewHolder.binding.fifthText.setVisibility(if (!order.deliveryFeedback) View.VISIBLE else View.GONE)
                                if (!decathlonOrder) {
                                    sevenViewHolder.binding.fifthText.setVisibility(View.GONE)
                                }
                            }
                        } else {
                            sevenViewHolder.binding.fifthText.setVisibility(View.GONE)
                        }
                        // sixthText is the cancel action handled by handleCancelClick.
                        sevenViewHolder.binding.sixthText.setVisibility(
                            if (order.currentStatus?.eligibleForCancel == true) View.VISIBLE else View.GONE
                        )
                        // seventhText opens the return flow through handleReturnClick.
                        sevenViewHolder.binding.seventhText.setVisibility(
                            if (order.showStatusTimeLine) View.VISIBLE else View.GONE
                        )
                    }
                }
            }
        }
    }

    /**
     * Registers itself as the tab listener, so switching tabs swaps the address content and the
     * billing text in place.
     */
    inner class TabFlowViewHolder(val binding: TabFlowBinding) :
        ViewHolderBase(binding.root), TabLayout.OnTabSelectedListener {

        // Tab 0 shows the delivery or pickup address, tab 1 the billing address
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // bindingAdapterPosition is -1 when the holder is not bound to a row, so the click is
            // ignored then.
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition > -1) {
                val order: PhSubOrderViewModel = orderList[adapterPosition]
                val cs = Slide()
                val position = tab?.position
                // Repeats the home-delivery test from onBindViewHolder so the tab toggles the same
                // view the bind chose to show.
                val sameLabel = AppUtils.getDeliveryLabel(
                    context,
                    order.orderType
                ) == context.getString(StringIds.homeDeliveryLabel)
                when {
                    // A null tab changes nothing.
                    position == null ->{
                    }
                    // Tab 0 hides billing and slides the address back in from the start edge:
                    // textTwo for home delivery, the store or pickup group otherwise.
                    position == 0 -> {
                        binding.textOne.visibility = View.GONE
                        when {
                            sameLabel -> {
                                cs.setSlideEdge(GravityCompat.START)
                                // beginDelayedTransition must run before the visibility change so
                                // the change is animated.
                                TransitionManager.beginDelayedTransition(binding.contentLayout, cs)
                                binding.textTwo.visibility = View.VISIBLE
                            }

                            else -> {
                                cs.setSlideEdge(GravityCompat.START)
                                TransitionManager.beginDelayedTransition(binding.contentLayout, cs)
                                binding.flowHelper.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Tab 1 hides the address view for the current type, slides from the end edge
                    // and then shows the billing text.
                    position == 1 -> {
                        when {
                            sameLabel -> {
                                binding.textTwo.visibility = View.GONE
                                cs.setSlideEdge(GravityCompat.END)
                                TransitionManager.beginDelayedTransition(binding.contentLayout, cs)
                            }

                            else -> {
                                binding.flowHelper.visibility = View.GONE
                                cs.setSlideEdge(GravityCompat.END)
                                TransitionManager.beginDelayedTransition(binding.contentLayout, cs)
                            }
                        }
                        binding.textOne.visibility = View.VISIBLE
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        /**
         * Runs once per holder, so the user name and tab listener are set once and not stacked
         * again when the holder is recycled.
         */
        init {
            ViewUtils.styleTextView(binding.textSix)
            binding.textSix.text = userName
            binding.tabLayout.addOnTabSelectedListener(this)
        }
    }

    /**
     * Holds the nested order-line list and the delivery message that starts the shipping or
     * days-since flow.
     */
    inner class FragmentListViewHolder(val binding: FragmentListBinding) :
        ViewHolderBase(
            binding.root
        ) {
        /**
         * A null delivery date reports it as missing; otherwise isBeyondDayLimit decides between
         * reporting days since ordering and opening shipping details.
         */
        private fun handleDeliveryClick() {
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition > -1) {
                val order: PhSubOrderViewModel = orderList[adapterPosition]
                if (order.deliveryDate == null) {
                    listener?.onDeliveryDateMissing()
                } else {
                    val isInRange = AppUtils.isBeyondDayLimit(
                        order.deliveryDate,
                        referenceTime,
                        windowDays,
                        dayWithIn
                    )
                    if (isInRange) {
                        // The day count uses the orderDate of the first order line only.
                        val daysSince = AppUtils.daysSince(
                            order.orderLineList?.get(0)?.orderDate,
                            referenceTime,
                            windowDays,
                            dayWithIn
                        )
                        listener?.onDaysSinceOrder(daysSince)
                    } else {
                        // Passes the full sub-order context so the listener needs no further
                        // lookup.
                        listener?.onShippingClick(
                            order.shippingId,
                            order.isDecathlon,
                            order.orderId,
                            order.orderPartId,
                            order.orderType,
                            order.locationId,
                            order.orderLineList,
                            order.shippingAddress,
                            order.sellerDetail
                        )
                    }
                }
            }
        }

        init {
            // The finally block makes onClickExit run even when the handler throws, keeping enter
            // and exit calls paired.
            binding.txtMessage.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    handleDeliveryClick()
                } finally {
                    ClickTracer.onClickExit()
                }

            }
        }
    }

    /**
     * Summary row holder; fifthText, sixthText and seventhText are feedback, cancel and return
     * actions.
     */
    inner class LinearSevenViewHolder(val binding: LinearSevenTextBinding) :
        ViewHolderBase(
            binding.root
        ) {
        /**
         * A link that URLUtil rejects, null included, is replaced by the orderPartId.
         */
        private fun handleFeedbackClick() {
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition > -1) {
                val order: PhSubOrderViewModel = orderList[adapterPosition]
                listener?.onFeedbackRequested(
                    if (URLUtil.isValidUrl(order.deliveryFeedbackLink)) order.deliveryFeedbackLink else order.orderPartId
                )
            }
        }

        /**
         * When isDecathlon is true the listener gets orderPartId as the part id, otherwise
         * shippingId; a null value becomes "".
         */
        private fun handleReturnClick() {
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition > -1) {
                val order: PhSubOrderViewModel = orderList[adapterPosition]
                val isDecathlonOrder = order.isDecathlon == true
                // With isDecathlon null, shippingId is chosen here, while the last argument below
                // passes true.
                val orderId = if (isDecathlonOrder) order.orderPartId ?: "" else order.shippingId ?: ""

                listener?.onReturnClick(
                    order.orderId,
                    orderId,
                    order.orderLineList,
                    order.isDecathlon ?: true
                )
            }
        }

        /**
         * A replacement order whose first line is neither REPLACEMENT_CONFIRMED nor
         * EXCHANGE_CONFIRMED goes to the replacement flow; every other order goes to onOrderClick.
         */
        private fun handleCancelClick() {
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition > -1) {
                val order: PhSubOrderViewModel = orderList[adapterPosition]
                // A null first line or null status becomes "", which matches neither confirmed
                // value, so the replacement branch is taken.
                if (order.isReplacementOrder && (order.orderLineList?.firstOrNull()?.replacementStatus
                        ?: "") != "REPLACEMENT_CONFIRMED"
                    && (order.orderLineList?.firstOrNull()?.replacementStatus ?: "") != "EXCHANGE_CONFIRMED"
                ) {
                        // The return inside let and the elvis return both end the method, so a
                        // replacement order with no lines triggers no callback.
                        order.orderLineList?.firstOrNull()?.let {
                            listener?.onReplacementRequested(it)
                            return
                        } ?: return
                }
                listener?.onOrderClick(
                    order.orderId,
                    order.orderPartId,
                    order.isDecathlon,
                    order.sellerDetail
                )
            }
        }

        /**
         * Each action text is wired once per holder and resolves its order at click time, so
         * recycled rows act on the row now bound.
         */
        init {
            binding.fifthText.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    handleFeedbackClick()
                } finally {
                    ClickTracer.onClickExit()
                }

            }
            binding.seventhText.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    handleReturnClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            binding.sixthText.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    handleCancelClick()
                } finally {
                    ClickTracer.onClickExit()
                }

            }
        }
    }

    /**
     * Back row; tapping its text only calls onBackClick.
     */
    inner class SingleTextViewHolder(private val binding: SingleTextBinding6) :
        ViewHolderBase(
            binding.root
        ) {
        init {
            binding.text.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    listener?.onBackClick()
                } finally {
                    ClickTracer.onClickExit()
                }

            }
        }
    }

    /**
     * Replaces all rows and redraws the full list; the date-window values are read only when
     * tapped, so setting them after the notify still precedes any click.
     */
    fun updateOrders(
        dayWithIn: String,
        windowDays: Int,
        store: Store?,
        phSubOrderList: ArrayList<PhSubOrderViewModel>,
        referenceTime: Long
    ) {
        this.store = store
        this.referenceTime = referenceTime
        orderList.clear()
        // The entries are copied into the adapter's own list, so later changes to phSubOrderList
        // do not reach the adapter.
        orderList.addAll(phSubOrderList)
        notifyDataSetChanged()
        this.dayWithIn = dayWithIn
        this.windowDays = windowDays
    }

    /**
     * Only the first call with a non-null RecyclerView creates the animator; later calls are
     * ignored even with another RecyclerView.
     */
    fun attachAnimator(recyclerView: RecyclerView?) {
        if (!::mAnimator.isInitialized && recyclerView != null) {
            mAnimator = SlideAnimator(recyclerView)
            mAnimator.setDirection(AnimationDirection.SLIDE_FROM_BOTTOM)
            mAnimator.setTiming(85, 15)
        }
    }

    /**
     * Turns a summary row into a status-only row: every line except the id and status is hidden.
     */
    private fun showOrderStatus(binding: LinearSevenTextBinding, statusText: String) {
        val params = binding.secondText.layoutParams as ConstraintLayout.LayoutParams
        // In ConstraintLayout, -1 is UNSET, so this removes secondText's bottom-to-top constraint.
        params.bottomToTop = -1
        binding.secondText.layoutParams = params
        binding.secondText.visibility = View.VISIBLE
        binding.secondText.text = statusText
        binding.fifthText.visibility = View.GONE
        binding.sixthText.visibility = View.GONE
        binding.seventhText.visibility = View.GONE
        binding.thirdText.visibility = View.GONE
        binding.fourthText.visibility = View.GONE
    }

    /**
     * Shows an underlined seller name with a provider label, or hides the header when the name is
     * null or empty.
     */
    private fun bindSellerName(binding: FragmentListBinding, order: PhSubOrderViewModel) {
        val sellerName = order.sellerDetail?.sellerName
        if (!sellerName.isNullOrEmpty()) {
            binding.headerContainer.root.visibility = View.VISIBLE
            binding.headerContainer.first.text = context.getString(StringIds.providerLabel)
            val spannableString = SpannableString(order.sellerDetail?.sellerName)
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            binding.headerContainer.second.text = spannableString
            // The listener is replaced on every bind and captures this bind's order, so the tap
            // reports the row currently shown.
            binding.headerContainer.second.setOnClickListener { v ->
                ClickTracer.onClickEnter(v)
                try {
                    notifySellerDetail(order)
                } finally {
                    ClickTracer.onClickExit()
                }

            }
        } else {
            binding.headerContainer.root.visibility = View.GONE
        }
    }

    private fun notifySellerDetail(phOrderPart: PhSubOrderViewModel) {
        // Guard so the listener never receives a null sellerDetail.
        if (phOrderPart.sellerDetail == null) return
        listener?.onSellerDetailClick(phOrderPart.isDecathlon, phOrderPart.sellerDetail)
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    // Helpers for common view configurations

    private fun setDeliveryAddress(binding: TabFlowBinding, addressText: String) {
        // Home delivery shows the single address text, hides the store or pickup group and
        // retitles tab 0.
        binding.flowHelper.visibility = View.GONE
        binding.textTwo.visibility = View.VISIBLE
        binding.tabLayout.getTabAt(0)?.setText(context.getString(StringIds.deliveryAddressTitle))
        binding.textTwo.text = addressText
    }

    /**
     * Fills the pickup group from the order's own pickup name and address, not from the store.
     */
    private fun setLockerAddress(
        binding: TabFlowBinding,
        locationName: String?,
        locationAddress: String?
    ) {
        binding.textTwo.visibility = View.GONE
        binding.flowHelper.visibility = View.VISIBLE
        binding.flowHelper.setReferencedIds(
            IntArray(2) + ViewIds.txvStoreName + ViewIds.txvStoreAddress
        )
        binding.tabLayout.getTabAt(0)?.setText(context.getString(StringIds.pickupAddressTitle))
        // A blank name shows the name label and a not-available text, with only the label
        // highlighted: a label "Name " of length 5 gives a span from 0 to 5.
        if (locationName.isNullOrBlank()) {
            val nameLabel = context.getString(StringIds.nameLabel) + " "
            val colored = AppUtils.applyColorSpan(
                context,
                null,
                nameLabel + context.getString(StringIds.notAvailable),
                0,
                nameLabel.length,
                ColorIds.highlight,
                Typeface.BOLD
            )
            binding.textThree.text = colored
        } else {
            binding.textThree.text = locationName
            binding.textThree.setTypeface(null, Typeface.BOLD)
        }
        // The address label is highlighted the same way whether the address is present or not
        // available.
        val addressLabel = context.getString(StringIds.addressLabel) + " "
        val fullAddress = if (locationAddress.isNullOrBlank()) {
            addressLabel + context.getString(StringIds.notAvailable)
        } else {
            addressLabel + locationAddress
        }
        val addressSpan = AppUtils.applyColorSpan(
            context,
            null,
            fullAddress,
            0,
            addressLabel.length,
            ColorIds.highlight,
            Typeface.BOLD
        )
        binding.textFour.text = addressSpan
    }

    /**
     * Used for every non-home type other than LOCKER; tab 0 carries the store name only for
     * TAKEAWAY, and all details come from the shared store.
     */
    private fun setTakeawayOrLockerAddress(binding: TabFlowBinding, orderType: String?) {
        binding.textTwo.visibility = View.GONE
        binding.flowHelper.visibility = View.VISIBLE
        val tab = binding.tabLayout.getTabAt(0)
        if (tab != null) {
            tab.setText(
                if ("TAKEAWAY" == orderType) context.getString(
                    StringIds.takeawayStoreTitle,
                    store?.name
                ) else context.getString(StringIds.pickupAddressTitle)
            )
        }
        // A null store or blank name shows the not-available text under a highlighted label.
        if (store?.name.isNullOrBlank()) {
            val nameLabel = context.getString(StringIds.nameLabel) + " "
            binding.textThree.text = AppUtils.applyColorSpan(
                context,
                null,
                nameLabel + context.getString(StringIds.notAvailable),
                0,
                nameLabel.length,
                ColorIds.highlight,
                Typeface.BOLD
            )
        } else {
            binding.textThree.text = store?.name
            binding.textThree.setTypeface(null, Typeface.BOLD)
        }
        val addressLabel = context.getString(StringIds.addressLabel) + " "
        val addressLine1 = store?.addressLine1
        val addressText = if (addressLine1 == null) {
            addressLabel + context.getString(StringIds.notAvailable)
        } else {
            addressLabel + addressLine1 + (store?.addressLine2 ?: "")
        }
        binding.textFour.text = AppUtils.applyColorSpan(
            context,
            null,
            addressText,
            0,
            addressLabel.length,
            ColorIds.highlight,
            Typeface.BOLD
        )
        // A null store or phone shows the not-available text after the highlighted phone label.
        val phoneLabel = context.getString(StringIds.phoneLabel) + " "
        val storePhone = store?.phone
        val phone = if (storePhone == null) {
            phoneLabel + context.getString(StringIds.notAvailable)
        } else {
            phoneLabel + storePhone
        }
        binding.textFive.text = AppUtils.applyColorSpan(
            context,
            null,
            phone,
            0,
            phoneLabel.length,
            ColorIds.highlight,
            Typeface.BOLD
        )
    }

    /**
     * The values only need to be distinct and match what the models set; any other value renders
     * as the summary row.
     */
    companion object {
        private const val VIEW_TYPE_SINGLE_TEXT = 6
        private const val VIEW_TYPE_ORDER_DETAILS = 51
        private const val VIEW_TYPE_FLOW = 57
    }
}

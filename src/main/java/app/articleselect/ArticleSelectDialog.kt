/*
 * Shows a bottom sheet that lets the user pick one article of a product, either for takeaway or
 * for delivery, and reports the choice on ProductEventBus. Flags are read from the arguments in
 * onCreate, and the article list is read in onViewCreated; updateButtons then sets the initial
 * layout. After that, the radio buttons swap which list the inner ArticleAdapter shows: copies
 * with unlimited stock for takeaway, or the original articles for delivery. With a single article,
 * a radio tap posts the selection directly instead. Every path that selects or closes posts an
 * ARTICLE_SELECTED and/or UPDATE_CART_ICON event and then dismisses with state loss allowed.
 */
package app.articleselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.animation.AnimationDirection
import app.animation.SlideAnimator
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.res.ThemeIds
import tracing.ClickTracer
import app.ui.binding.CardRecyclerBinding
import app.ui.binding.TripleTextBinding
import analytics2.AnalyticsEvent2
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.productDetails.NotifyMeBottomSheet
import com.zalrador.evacustomer.home.productDetails.ProductEventBus

/**
 * Dialog for choosing an article of a product, with takeaway or delivery options.
 */

class ArticleSelectDialog : BaseBottomSheetFragment<SchedulerPresenter>(), SdkCore {

    /**
     * Created in onViewCreated after the binding exists, because its init block reads the list
     * view from the binding; any handler that touches it before then would throw.
     */
    private lateinit var adapter: ArticleAdapter

    /**
     * These flags come from the arguments in onCreate and drive visibility in updateButtons;
     * insideStore must also be true for takeaway to be preselected.
     */
    private var takeawayAvailable = false

    private var insideStore = false
    private var sizeGuideLink: String? = null
    private var binding: CardRecyclerBinding? = null

    /**
     * Starts empty and is replaced only when the arguments carry a non-empty list, so an empty or
     * missing list leaves zero articles.
     */
    private var articles = ArrayList<PdArticleVm>()
    private var partnerStore = true

    companion object {
        /**
         * The key EXTRA_ARTICLE_SELECTED holds the whole list here, while the event bundles posted
         * on selection reuse the same key for a single article.
         */
        fun newInstance(
            modelCode: String?,
            productName: String?,
            articles: ArrayList<PdArticleVm>,
            takeawayAvailable: Boolean,
            insideStore: Boolean,
            partnerStore: Boolean,
            sizeGuideLink: String?
        ): ArticleSelectDialog {
            val args = Bundle()
            args.putString("extra_model_code", modelCode)
            args.putString("EXTRA_PRODUCT_NAME", productName)
            args.putParcelableArrayList("EXTRA_ARTICLE_SELECTED", articles)
            args.putBoolean("extra_takeaway_available", takeawayAvailable)
            args.putBoolean("inside_store", insideStore)
            args.putBoolean("extra_is_decathlon", partnerStore)
            args.putString("extra_size_guide_link", sizeGuideLink)
            return ArticleSelectDialog().apply { arguments = args }
        }
    }

    /**
     * Creates copies of the current articles carrying only label, ids and prices,
     * with an unlimited warehouse stock
     */
    private fun copyArticles(): ArrayList<PdArticleVm> {
        // Only the listed fields are carried over; every other field of each copy keeps the
        // default of a new PdArticleVm.
        return ArrayList<PdArticleVm>().apply {
            articles.forEach { article ->
                add(PdArticleVm().apply {
                    // Stock is forced to Int.MAX_VALUE, which falls outside 1..5, so the adapter
                    // never shows the few-left line for these copies.
                    stockWarehouse = Int.MAX_VALUE
                    itemLabel = article.itemLabel
                    skuArticleId = article.skuArticleId
                    itemId = article.itemId
                    priceOnline = article.priceOnline
                    priceStoreCurrent = article.priceStoreCurrent
                })
            }
        }
    }

    /**
     * Used to ignore clicks that arrive while the fragment is being removed or is detached.
     */
    private fun isActive(): Boolean = !isRemoving && !isDetached

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.bottomSheetDialogTheme)
        arguments?.run {
            takeawayAvailable = getBoolean("extra_takeaway_available")
            insideStore = getBoolean("inside_store")
            partnerStore = getBoolean("extra_is_decathlon")
            // A missing key gives null, and the size guide entry then stays hidden in
            // onViewCreated.
            sizeGuideLink = getString("extra_size_guide_link", null)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardRecyclerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views; all later view access goes
        // through safe calls and becomes a no-op.
        binding = null
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportEvent(
            AnalyticsEvent2.sizePopupShown(
                arguments?.getString("extra_model_code"),
                arguments?.getString("EXTRA_PRODUCT_NAME")
            )
        )
        // The size guide entry shows only when a link was passed in.
        if (!sizeGuideLink.isNullOrEmpty()) binding?.label8?.visibility=View.VISIBLE
        adapter = ArticleAdapter()
        binding?.list?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.list?.adapter = adapter
        // An empty list is treated like a missing one, so articles keeps its previous empty value.
        val articlesList  = arguments?.getParcelableArrayList<PdArticleVm>("EXTRA_ARTICLE_SELECTED")
        if(!articlesList.isNullOrEmpty()) articles = articlesList
        // Runs before the listeners below are attached, so the performClick calls inside
        // updateButtons do not reach onDeliverySelected from here.
        updateButtons()

        binding?.secondRadio?.setOnClickListener { v -> onTakeawaySelected(v) }

        binding?.firstRadio?.setOnClickListener { v -> onDeliverySelected(v) }

        binding?.label6?.setOnClickListener { v ->onNotifyMeClick(v) }

        binding?.label8?.setOnClickListener { v -> onSizeGuideClick(v) }


        binding?.icon?.setOnClickListener { v -> onCloseClick(v) }

    }

    /**
     * Highlights the takeaway option. Its effect depends on how many articles there are: zero
     * articles only changes the backgrounds; one article posts it at once with takeaway true and
     * closes; two or more reload the list with the stock-free copies.
     */
    private fun onTakeawaySelected(v: View) {
        ClickTracer.onClick(v)
        try {
            binding?.headerLayout?.background =
                ContextCompat.getDrawable(v.context, DrawableIds.bgOptionSelected)

            binding?.contentLayout?.background =
                ContextCompat.getDrawable(v.context, DrawableIds.bgOptionUnselected)

            // For example, with three articles the sheet stays open and the user picks a size from
            // the copies; with one there is nothing to choose, so it is selected directly.
            if (articles.size > 1) {
                adapter.setArticles(copyArticles())
            } else if (articles.isNotEmpty()) {
                val bundle = Bundle().apply {
                    putParcelable("EXTRA_ARTICLE_SELECTED", articles[0])
                    putBoolean("extra_takeaway_available", true)
                }
                ProductEventBus.getInstance().post(ProductEventBus.ProductEvents("ARTICLE_SELECTED", bundle))
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                dismissAllowingStateLoss()
            }
        } finally {
            ClickTracer.onClickEnd()
        }
    }

    /**
     * Mirrors onTakeawaySelected with the backgrounds swapped and takeaway false.
     */
    private fun onDeliverySelected(v: View) {
        ClickTracer.onClick(v)
        try {
            binding?.headerLayout?.background =
                ContextCompat.getDrawable(v.context, DrawableIds.bgOptionUnselected)

            binding?.contentLayout?.background =
                ContextCompat.getDrawable(v.context, DrawableIds.bgOptionSelected)

            // Passes the list itself, so the adapter shows the real warehouse stock and the
            // few-left text can appear.
            if (articles.size > 1) {
                // Use original articles array to preserve the value of "stock"
                adapter.setArticles(articles)
            } else if (articles.isNotEmpty()) {
                val bundle = Bundle().apply {
                    putParcelable("EXTRA_ARTICLE_SELECTED", articles[0])
                    putBoolean("extra_takeaway_available", false)
                }
                ProductEventBus.getInstance().post(
                    ProductEventBus.ProductEvents(
                        "ARTICLE_SELECTED",
                        bundle
                    )
                )

                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                dismissAllowingStateLoss()
            }
        } finally {
            ClickTracer.onClickEnd()
        }
    }

    /**
     * The notify-me sheet for the whole product uses the first article's id and label; both are
     * null when there are no articles.
     */
    private fun onNotifyMeClick(v: View) {
        ClickTracer.onClick(v)
        try {
            // The email and pincode are read from the presenter's repository cache by fixed keys
            // and passed on as they are.
            val userEmail = presenter.repository.cache
                .getString("UserEmail")
            val code =articles.firstOrNull()?.itemId
            val userPincode = presenter.repository.cache
                .getString("userPincode")
            val modelCode = arguments?.getString("extra_model_code")
            val productName = arguments?.getString("EXTRA_PRODUCT_NAME")
            val modal = NotifyMeBottomSheet
                .newInstance(
                    userEmail,
                    code,
                    userPincode,
                    modelCode,
                    productName,
                    articles.firstOrNull()?.itemLabel,
                    deepLinkUriType = "p"
                )

            // Shown on the child fragment manager, so it is tied to this dialog's lifecycle.
            modal.show(childFragmentManager, NotifyMeBottomSheet.TAG)
        } finally {
            ClickTracer.onClickEnd()
        }
    }

    /**
     * The early return still passes through finally, so onClickEnd always pairs with onClick.
     */
    private fun onSizeGuideClick(v: View) {
        ClickTracer.onClick(v)
        try {
            if (context == null || !isActive()) return
            reportEvent(
                AnalyticsEvent2.viewSizeChart(arguments?.getString("extra_model_code"))
            )
            // Rereads the link from the arguments rather than using the sizeGuideLink field; both
            // come from the same key.
            val url = AppUtils.getSizeGuideUrl(arguments?.getString("extra_model_code" ), arguments?.getString("extra_size_guide_link", null))
            AppUtils.openInCustomTab(context, url)
        } finally {
            ClickTracer.onClickEnd()
        }
    }

    private fun onCloseClick(v: View) {
        ClickTracer.onClick(v)
        try {
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
            dismissAllowingStateLoss()
        } finally {
            ClickTracer.onClickEnd()
        }
    }
    /**
     * Sets the initial layout. With two or more articles, the list card is shown, and takeaway is
     * preselected with the copies when it is both available and inside the store. With zero or one
     * article, the card is hidden and only the delivery option is used. That option is dimmed to
     * half alpha, and the frame is shown, when the single article has no stock or is absent.
     */
    private fun updateButtons() {
        binding?.headerLayout?.visibility = if (takeawayAvailable) View.VISIBLE else View.GONE
        // Stays false in the multi-article branch, so the partner-store check below never checks
        // firstRadio when there is a list.
        var available = false

        if (articles.size > 1) {
            if (takeawayAvailable && insideStore) {
                binding?.secondRadio?.isChecked = true
                binding?.headerLayout?.background =
                    context?.let { ContextCompat.getDrawable(it, DrawableIds.bgOptionSelected) }
                adapter.setArticles(copyArticles())
            } else {
                adapter.setArticles(articles)
            }
            ViewUtils.show(this, binding?.card)
        } else {
            ViewUtils.hideInFragment(this, binding?.card)
            // The true comparison makes a missing article, or a null flag, count as unavailable.
            available = articles.firstOrNull()?.isItemStockAvailable == true

            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.firstRadio?.isEnabled = available

            if (!available) {
                binding?.contentLayout?.alpha = 0.5f
                binding?.label4?.alpha = 0.5f
                binding?.label5?.alpha = 0.5f
                ViewUtils.show(this, binding?.frame)
            } else {
                binding?.contentLayout?.alpha = 1f
                binding?.label4?.alpha = 1f
                binding?.label5?.alpha = 1f
                ViewUtils.hideInFragment(this, binding?.frame)
            }
        }
        // When partnerStore is false, the takeaway header is dimmed and both it and secondRadio
        // are disabled, leaving delivery as the only choice.
        if (!partnerStore) {
            binding?.headerLayout?.alpha = 0.5f
            binding?.headerLayout?.isEnabled = false
            binding?.secondRadio?.isEnabled = false
            if (available) binding?.firstRadio?.isChecked = true
            binding?.firstRadio?.performClick()
        }
        // Runs after the partner check, so the takeaway section is hidden and unchecked whenever
        // either flag is false, even if the branch above checked it.
        if (!takeawayAvailable || !insideStore) {
            binding?.innerLayout?.visibility = View.GONE
            binding?.secondRadio?.isChecked = false
            binding?.firstRadio?.performClick()
        }
    }

    /**
     * An inner class, so it shares the outer binding, articles, arguments and presenter, and it
     * can dismiss the dialog directly.
     */
    private inner class ArticleAdapter : RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

        private var slideAnimator: SlideAnimator? = null

        private val items = ArrayList<PdArticleVm>()

        init {
            // If the binding is null at construction, no animator is made, and all later animator
            // calls are skipped through the safe calls.
            binding?.list?.let { slideAnimator = SlideAnimator(it) }
            slideAnimator?.setDirection(AnimationDirection.SLIDE_FROM_RIGHT)
            slideAnimator?.setTiming(85, 15)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ArticleViewHolder {
            val rowBinding = TripleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            slideAnimator?.attach(rowBinding.root)
            return ArticleViewHolder(rowBinding)
        }

        /**
         * Picks one of three looks for each article. Out of stock with notify true gets the
         * disabled style plus the visible notify label. In stock, or notify not false, gets the
         * enabled style. Anything else gets the disabled style without the label.
         */
        override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
            val item = items[position]
            // textThree is clickable for selection only when the article is in stock, and textTwo
            // only when notify is exactly true.
            holder.binding.textThree.isEnabled = item.isItemStockAvailable
            holder.binding.textThree.text = item.itemLabel
            holder.binding.textTwo.isEnabled = item.notify==true
            if (!item.isItemStockAvailable && item.notify==true) {
                holder.binding.textThree.background =
                    ContextCompat.getDrawable(
                        holder.itemView.context, DrawableIds.bgArticleDisabled
                    )
                holder.binding.textThree.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        ColorIds.articleTextDisabled
                    )
                )
                holder.binding.textTwo.visibility = View.VISIBLE
            } else {
                // For example, stockWarehouse 3 shows the few-left text with 3; a value of 0, 6,
                // or the Int.MAX_VALUE given to copies hides it.
                if (item.stockWarehouse in 1..5) {
                    holder.binding.textOne.visibility = View.VISIBLE
                    holder.binding.textOne.text =
                        holder.itemView.context.getString(
                            ResourceIds2.fewLeftInStore, item.stockWarehouse
                        )
                } else {
                    holder.binding.textOne.visibility = View.GONE
                }
                holder.binding.textTwo.visibility = View.GONE
                // A null notify counts as not false here, so an out-of-stock article with unknown
                // notify still gets the enabled colors.
                if (item.isItemStockAvailable || item.notify != false) {
                    holder.binding.textThree.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            ColorIds.articleTextEnabled
                        )
                    )
                    holder.binding.textThree.background =
                        context?.let {
                            ContextCompat.getDrawable(
                                it, DrawableIds.bgArticleEnabled
                            )
                        }
                    holder.binding.textThree.alpha = 1f

                } else {
                    holder.binding.textThree.background =
                        ContextCompat.getDrawable(
                            holder.itemView.context, DrawableIds.bgArticleDisabled
                        )

                    holder.binding.textThree.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                        ColorIds.articleTextDisabled))
                }
            }
        }


        override fun getItemCount() = items.size

        /**
         * Copies the given elements into the adapter's own list, so later changes to the list
         * object passed in do not reach the adapter without another call.
         */
        fun setArticles(articles: ArrayList<PdArticleVm>) {
            items.clear()
            items.addAll(articles)
            notifyDataSetChanged()
        }

        /* ---------------------------------------------------- */
        /*  VIEWHOLDER                                           */
        /* ---------------------------------------------------- */

        inner class ArticleViewHolder(val binding: TripleTextBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.textThree.setOnClickListener { v -> onSelectArticleClick(v) }
                binding.textTwo.setOnClickListener { v -> onItemNotifyClick(v) }
            }

            private fun onSelectArticleClick(v: View) {
                ClickTracer.onClick(v)
                try {
                    selectArticle(v)
                } finally {
                    ClickTracer.onClickEnd()
                }
            }

            private fun onItemNotifyClick(v: View) {
                ClickTracer.onClick(v)
                try {
                    showItemNotifyDialog(v)
                } finally {
                    ClickTracer.onClickEnd()
                }
            }

            /**
             * bindingAdapterPosition is -1 when the holder is not bound to a position, and the
             * guard then ignores the click.
             */
            private fun selectArticle(v: View) {
                if (!isActive()) return
                val pos = bindingAdapterPosition
                if (pos > -1) {
                    val item = items[pos]
                    reportEvent(AnalyticsEvent2.sizeSelected(arguments?.getString("extra_model_code"), arguments?.getString("EXTRA_PRODUCT_NAME"), item.itemLabel))
                    val bundle = Bundle().apply {
                        putParcelable("EXTRA_ARTICLE_SELECTED", item)
                        // The takeaway flag follows the current check state of secondRadio; if the
                        // binding is already null, the key is left out of the bundle.
                        this@ArticleSelectDialog.binding?.secondRadio?.let { putBoolean("extra_takeaway_available", it.isChecked) }
                    }
                    ProductEventBus.getInstance().post(ProductEventBus.ProductEvents("ARTICLE_SELECTED", bundle))
                    HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                    dismissAllowingStateLoss()

                }
            }

            /**
             * Same flow as onNotifyMeClick, but for the tapped article's id and label instead of
             * the first article.
             */
            private fun showItemNotifyDialog(view: View) {
                val pos = bindingAdapterPosition
                if (pos > -1) {

                    val code = items[pos].itemId
                    val articleName = items[pos].itemLabel

                    val userEmail = presenter.repository.cache
                        .getString("UserEmail")
                    val userPincode = presenter.repository.cache
                        .getString("userPincode")
                    val modelCode = arguments?.getString("extra_model_code")
                    val productName = arguments?.getString("EXTRA_PRODUCT_NAME")
                    val modal = NotifyMeBottomSheet
                        .newInstance(
                            userEmail,
                            code,
                            userPincode,
                            modelCode,
                            productName,
                            articleName,
                            deepLinkUriType = "p"
                        )

                    modal.show(childFragmentManager, NotifyMeBottomSheet.TAG)
                }
            }
        }
    }
}

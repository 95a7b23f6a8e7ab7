/*
 * Shows each article size as a row in a RecyclerView, keeps one row selected, and reports
 * selections and notify-me taps to a listener. The adapter holds a single selectedPosition. A tap
 * in a row updates it, calls onSizeSelected and rebinds every row, and onBindViewHolder then sets
 * each item's isArticleSelected from it before bind styles the row. Labels come from
 * resolveItemLabel, which prefers the Indian label when useIndianLabel is on. Notify-me taps on
 * textTwo are throttled Rx click streams whose subscriptions live in the adapter's shared
 * CompositeDisposable.
 */
package app.product.sizes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringIds
import app.ui.binding.TripleTextBinding
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdBasicDetailsVm
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observer as ObserverCallback
import rx.SchedulerProvider
import com.jakewharton.rxbinding2.view.clicks

class SizeAdapter(
    private val items: ArrayList<PdArticleVm>?,
    private val productDetails: PdBasicDetailsVm?,
    private val isFromCart : Boolean,
    private var useIndianLabel: Boolean,
    private val onItemClickListener: OnSizeClickListener,
    private val isFromWishlist :Boolean) : RecyclerView.Adapter<SizeAdapter.SizeViewHolder>() {

    /**
     * A value of -1 means no row is selected; bind and bindSizeState compare it with the holder's
     * adapterPosition.
     */
    private var selectedPosition = -1
    /**
     * Holds the Disposable that each NotifyObserver receives in onSubscribe, so every notify-me
     * click subscription from every row sits in this one container.
     */
    private val disposables = CompositeDisposable()

    inner class SizeViewHolder(
        private val binding: TripleTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // The observer subscribed for the item now bound to this holder, or null when that item's
        // notify is not true.
        private var notifyObserver: NotifyObserver? = null

        fun bind(vm: PdArticleVm?) {

            val context = binding.root.context

            vm?.let {
                with(binding) {

                    textThree.isEnabled = vm.isItemStockAvailable
                    textThree.text = resolveItemLabel(vm)

                    // The low-stock hint shows only for 1 to 5 units. For example, stockWarehouse
                    // 3 shows the count message, while 0 or 6 hides textOne.
                    if (vm.stockWarehouse in 1..5) {
                        textOne.visibility = View.VISIBLE
                        val stockMsg = context.getString(StringIds.stockLeftCount, vm.stockWarehouse)
                        textOne.text = stockMsg
                    } else {
                        textOne.visibility = View.GONE
                    }

                    // adapterPosition is the holder's current position, matched against
                    // selectedPosition to pick the selected or default background.
                    bindSizeState(vm, binding, context, adapterPosition)
                }
            }

            binding.textThree.setOnClickListener {
                selectSize(context, vm)
            }
            binding.root.setOnClickListener {
                // A null vm still passes here because null != false, so only an item known to be
                // out of stock is skipped.
                if (vm?.isItemStockAvailable != false) selectSize(context, vm)
            }

            // Removing a Disposable from a CompositeDisposable also disposes it, so taps stop
            // reaching the item this holder showed before.
            notifyObserver?.disposable?.let { disposables.remove(it) }
            notifyObserver = null
            if (vm != null) {
                // Each bind of an item with notify set replaces this row's click subscription
                // in the shared disposables.
                if (vm.notify== true){
                      val observer = NotifyObserver(this@SizeAdapter, vm)
                      // throttleFirst passes the first tap in each 1000 ms window and drops the
                      // rest, so a quick double tap gives one notify-me call.
                      binding.textTwo.clicks()
                          .throttleFirst(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
                          .observeOn(SchedulerProvider.ui())
                          .subscribe(observer)
                      notifyObserver = observer
                  }
            }

            // A single available size is selected right away, without refreshing the list.
            if (items != null) {
                // With one item the listener is told the size was selected only when it is not
                // selected yet, not on every rebind.
                if (items.size==1 && selectedPosition != adapterPosition){
                    selectedPosition = adapterPosition
                    // The flag is set, matching the selected style applied below.
                    vm?.isArticleSelected = true
                    setSizeStyle(context, binding.textThree, DrawableIds.bgSizeSelected, ColorIds.sizeText)
                    onItemClickListener.onSizeSelected(
                        productDetails?.modelId,productDetails?.productName,
                        resolveItemLabel(vm), vm
                    )
                }
            }
        }

        // Marks this row as selected and styles it at once, then reports it. It then rebinds all
        // rows, so the row that was selected before returns to the default background through
        // bindSizeState.
        private fun selectSize(context: Context, vm: PdArticleVm?) {
            selectedPosition = adapterPosition
            vm?.isArticleSelected = !(vm?.isArticleSelected?:false)
            setSizeStyle(context, binding.textThree, DrawableIds.bgSizeSelected, ColorIds.sizeText)
            onItemClickListener.onSizeSelected(
                productDetails?.modelId,productDetails?.productName,
                resolveItemLabel(vm), vm
            )
            notifyDataSetChanged()
        }
    }

    /**
     * Forwards each throttled textTwo click as onSizeNotifyMeClick, with the item's id and
     * resolved label, leaving notifySingle at its default false. It keeps its Disposable so bind
     * can drop it when the holder is rebound.
     */
    inner class NotifyObserver(private val adapter: SizeAdapter,private val vm: PdArticleVm):ObserverCallback<Any> {
    var disposable: Disposable? = null
    override fun onSubscribe(d: Disposable) {
        disposable = d
        adapter.disposables.add(d)
    }

    override fun onNext(t: Any) {
        adapter.onItemClickListener.onSizeNotifyMeClick(vm.itemId,adapter.resolveItemLabel(vm))
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SizeViewHolder(TripleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: SizeViewHolder,
        position: Int
    ) {
        val item = items?.get(position)
        // The flag is rewritten on every bind, so only the item at selectedPosition ends up true.
        item?.isArticleSelected = (position == selectedPosition)
        holder.bind(item)
    }

    /**
     * Every row is rebound so the labels switch at once.
     */
    fun setUseIndianLabel(value: Boolean) {
        useIndianLabel = value
        notifyDataSetChanged()
    }

    /**
     * Available sizes hide textTwo and get the selected or default background at full alpha.
     * Unavailable sizes get the unavailable background and text colour.
     */
    private fun bindSizeState(
        vm: PdArticleVm,
        binding: TripleTextBinding,
        context: Context,
        position: Int
    ) {
        if (vm.isItemStockAvailable) {

            binding.textTwo.visibility = View.GONE

            setSizeStyle(
                context = context,
                view = binding.textThree,
                drawableRes = DrawableIds.bgSizeDefault,
                colorRes = ColorIds.sizeText
            )
            if (selectedPosition == position) {
                setSizeStyle(
                    context = context,
                    view = binding.textThree,
                    drawableRes = DrawableIds.bgSizeSelected,
                    colorRes = ColorIds.sizeText
                )
            } else {
                setSizeStyle(
                    context = context,
                    view = binding.textThree,
                    drawableRes = DrawableIds.bgSizeDefault,
                    colorRes = ColorIds.sizeText
                )
            }
            binding.textThree.alpha = 1.0f
        } else {

            setSizeStyle(
                context = context,
                view = binding.textThree,
                drawableRes = DrawableIds.bgSizeUnavailable,
                colorRes = ColorIds.sizeTextUnavailable
            )
            // Click handlers are set on both the text and the root in bind; the root one skips
            // unavailable rows.
            binding.textThree.isEnabled = false
            binding.textThree.isClickable = false

            // The notify-me text shows only outside the cart and wishlist and when notify is
            // exactly true. A null notify keeps it hidden.
            binding.textTwo.visibility =
                if (isFromCart||isFromWishlist||vm.notify!=true) View.GONE else View.VISIBLE
        }
    }

    private fun setSizeStyle(
        context: Context,
        view: AppCompatTextView,
        drawableRes: Int,
        colorRes: Int
    ) {
        view.background = ContextCompat.getDrawable(context, drawableRes)
        view.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Returns the Indian label only when useIndianLabel is on and that label is non-empty, and
     * otherwise returns itemLabel. For example, with the flag on and itemLabelIndian empty,
     * itemLabel is returned. A null vm gives an empty string.
     */
    private fun resolveItemLabel(vm: PdArticleVm?): String {
        var label = if (useIndianLabel) {
            vm?.itemLabelIndian.orEmpty()
        } else {
            ""
        }

        if (label.isEmpty()) {
            label = vm?.itemLabel.orEmpty()
        }
        return label
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = items?.size ?: 0

    /**
     * Callbacks the adapter uses to report size taps and notify-me taps.
     */
    interface OnSizeClickListener {
        fun onSizeNotifyMeClick(
            itemId: String?,
            itemLabel: String?,
           notifySingle:Boolean=false
        )
        fun onSizeSelected(
            modelId: String?,
            productName: String?,
            itemName: String,
            articleVm: PdArticleVm?
        )
    }
}

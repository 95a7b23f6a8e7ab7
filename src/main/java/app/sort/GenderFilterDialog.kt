/*
 * Shows a bottom-sheet dialog listing the values of one search facet, loaded by the presenter for
 * the QuerySearch passed through newInstance. onViewCreated wires the inner adapter to the
 * presenter and asks for filter options; the presenter answers through showFilters, which fills
 * the adapter with the first facet's values. Tapping a row flips that value's isEnabled flag and
 * forwards it to presenter.updateFilterValue. The three labels apply and dismiss, reset and
 * reload, or just dismiss. The binding exists only between onCreateView and onDestroyView, so
 * every use of it goes through a null-safe call.
 */
package app.sort

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics2.SearchManager
import app.filter.FacetView
import app.res.ColorIds
import app.res.DimenIds
import app.res.DrawableIds
import app.res.ThemeIds
import app.ui.binding.CardItemBinding4
import app.ui.binding.LottieListBinding2
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.search.QuerySearch
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.filter.FilterPresenter
import java.util.Objects
import res.R

class GenderFilterDialog : BaseBottomSheetFragment<FilterPresenter>(),
    FacetView {
    /**
     * Must be assigned before onViewCreated runs with a query and network, and before either label
     * handler, because getFilterOptions and getFilterModel read it and a lateinit read before
     * assignment throws.
     */
    lateinit var algoliaManager: SearchManager
    private var binding: LottieListBinding2? = null
    private var adapter: FacetValueAdapter? = null
    /**
     * Replaced wholesale by showFilters; the adapter copies it into its own list, so this field
     * and the rows are separate lists holding the same FacetValue objects.
     */
    private var facetValues: ArrayList<FacetValue> = ArrayList<FacetValue>()
    /**
     * Evaluated once when the instance is constructed and never refreshed; row taps are ignored
     * when it is false.
     */
    private val isRemovingAtCreation = !isRemoving
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LottieListBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted on every view teardown, whether the dialog closed through a label, a row or the
        // system.
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
        // Dropping the binding after teardown turns later binding?. calls into no-ops instead of
        // touching a destroyed view.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // Screen width minus the margin on both sides
            val displayWidth: Int =
                ((AppUtils.getScreenWidth(Objects.requireNonNull(requireContext()))
                    .toFloat() - (requireContext().resources
                        .getDimension(DimenIds.filterDialogMargin) * 2)).toInt())
            // For a 1080 px screen and a 16 px filterDialogMargin the width is 1080 - 32 = 1048
            // px, while the height fills the parent.
            dialog?.window?.setLayout(displayWidth, WindowManager.LayoutParams.MATCH_PARENT)
            // A transparent window background means the window adds nothing behind the inflated
            // layout.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Row taps reach the presenter only through this listener, after the row has already
        // flipped the value's isEnabled.
        adapter = FacetValueAdapter(object : FacetValueListener {
            override fun onFacetValueSelected(value: FacetValue) {
                presenter.updateFilterValue(value)
            }
        })
        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
        binding?.recyclerView?.setAdapter(this.adapter)
        // With no arguments the empty Bundle yields a null QuerySearch, so the presenter is
        // neither initialised nor asked for options and the list stays empty.
        val bundle = arguments ?: Bundle()
        val args: QuerySearch? =
            bundle.getParcelable("extra_query_gender_search")
        if (args != null) {
            // initWithQuery runs before getFilterOptions so the request starts from this query;
            // when isNetworkAvailable is false only an error is shown and no request is made.
            presenter.initWithQuery(args)
            if (isNetworkAvailable) {
                presenter.getFilterOptions(algoliaManager, null)
            } else {
                showErrorRes(R.string.error_default)
            }
        }

        // firstLabel applies and closes, secondLabel resets and reloads, thirdLabel only closes.
        binding?.firstLabel?.setOnClickListener { view ->
            handleGenderSelection(view)
        }
        binding?.secondLabel?.setOnClickListener { view ->
            handleApply(view)
        }
        binding?.thirdLabel?.setOnClickListener { view ->
            handleClose(view)
        }
    }

    override fun getTheme(): Int {
        return ThemeIds.dialogTheme
    }

    override fun showFilters(facetNames: ArrayList<*>) {
        // Only the first facet name is used. This throws if the list is empty or if getSelectedFacetValues returns
        // null.
        this.facetValues = presenter.getSelectedFacetValues(facetNames[0] as FacetName)!!
        presenter.selectedFacet = facetNames[0] as FacetName
        adapter?.setItems(facetValues)
        // The loading animation is hidden on the first result; later calls find it already gone
        // and leave it so.
        if (binding?.animationView?.visibility == View.VISIBLE) {
            binding?.animationView?.visibility = View.GONE
        }
    }

    /**
     * Returns the lateinit manager directly, so calling this before algoliaManager is set throws
     * rather than returning null.
     */
    override fun getFilterModel(): SearchManager? = algoliaManager
    override fun getSelectedFilters(): MutableList<FacetValue> {
            TODO("Not yet implemented")
        }

    override fun resetFilters() {
    }

    /**
     * Callback from a tapped row to the dialog; the dialog's implementation calls
     * presenter.updateFilterValue.
     */
    interface FacetValueListener {
        abstract fun onFacetValueSelected(value: FacetValue)
    }

    /**
     * Keeps its own list of facet values; setItems replaces the whole list and redraws every row,
     * while a tap redraws only its own row.
     */
    inner class FacetValueAdapter @SuppressLint("NotifyDataSetChanged")
    constructor(private val listener: FacetValueListener?) :
        RecyclerView.Adapter<FacetValueAdapter.FacetValueViewHolder>() {
        private val items: ArrayList<FacetValue>

        init {
            this.items = ArrayList<FacetValue>()
        }

        @NonNull
        override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): FacetValueViewHolder {
            val binding: CardItemBinding4 = CardItemBinding4.inflate(
                LayoutInflater.from(
                    parent.getContext()
                ), parent, false
            )
            return FacetValueViewHolder(binding)
        }

        override fun onBindViewHolder(
            @NonNull holder: FacetValueViewHolder,
            position: Int
        ) {
            holder.bind(position)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(sortList: ArrayList<FacetValue>) {
            items.clear()
            items.addAll(sortList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class FacetValueViewHolder(adapterBinding: CardItemBinding4) :
            RecyclerView.ViewHolder(adapterBinding.root) {
            val binding: CardItemBinding4

            init {
                this.binding = adapterBinding
            }

            fun bind(position: Int) {
                // A count is shown only when positive: name Men with value 12 gives Men (12),
                // while 0 or a negative value gives Men ().
                val value: Any? = if ((items[position].value > 0)) items[position].value else ""
                binding.verticalSeparator.text = (items[position].name + " (" + value + ")")
                // isEnabled alone chooses the selected or unselected background, weight and text
                // colour, so toggling it and rebinding is enough to restyle the row.
                if (items[position].isEnabled) {
                    binding.iconText.setBackgroundResource(DrawableIds.facetSelectedBackground)
                    binding.verticalSeparator.setTypeface(null, Typeface.BOLD)
                    binding.verticalSeparator.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorIds.facetSelectedText
                        )
                    )
                } else {
                    binding.verticalSeparator.setTypeface(null, Typeface.NORMAL)
                    binding.iconText.setBackgroundResource(DrawableIds.facetUnselectedBackground)
                    binding.verticalSeparator.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorIds.facetUnselectedText
                        )
                    )
                }

                // The listener captures the position at bind time and is replaced on every bind,
                // so a recycled view reports the row it currently shows.
                binding.root.setOnClickListener { view: View? ->
                    handleItemClick(position, view)
                }
            }

            private fun handleItemClick(position: Int, dialog: View?) {
                if (!isRemovingAtCreation) {
                    return
                }
                // The item is toggled in place and the same object is passed on, so the presenter
                // receives it with its new isEnabled state; notifyItemChanged then rebinds only
                // this row.
                if (position > -1) {
                    val item: FacetValue = items[position]
                    items[position].isEnabled = !items[position].isEnabled
                    listener?.onFacetValueSelected(item)
                    notifyItemChanged(position)
                }
            }
        }
    }

    companion object {
        private val TAG: String = GenderFilterDialog::class.java.getSimpleName()
        /**
         * Stores the query under the key onViewCreated reads; a dialog created without this
         * factory has no arguments and loads nothing.
         */
        fun newInstance(facetNameArgs: QuerySearch): GenderFilterDialog {
            val bundle: Bundle = Bundle()
            bundle.putParcelable("extra_query_gender_search", facetNameArgs)
            val dialog: GenderFilterDialog = GenderFilterDialog()
            dialog.setArguments(bundle)
            return dialog
        }
    }

    private fun handleGenderSelection(view: View) {
        // clearSelectedValues runs only when no filter is selected, before applyFilters.
        if (presenter.selectedFilters.isEmpty()) {
            presenter.clearSelectedValues()
        }
        presenter.applyFilters()
        HomeAnalytics.instance.post(
            HomeAnalytics.HomeEvent("GENDER_SELECTED", null))

        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun handleApply(view: View) {
        // resetFilters(false) is called before the options are fetched again.
        presenter.resetFilters(false)
        presenter.getFilterOptions(algoliaManager, null)


    }

    private fun handleClose(view: View) {
        dismissAllowingStateLoss()
    }
}

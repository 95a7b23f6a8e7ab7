/*
 * Shows a bottom-sheet dialog listing five sort options, marking the one passed to newInstance,
 * and reports the user's choice as a HomeAnalytics event instead of returning a value. onCreate
 * reads the current choice from the arguments, onViewCreated fills the inner adapter with the
 * option strings, and a row tap posts SORT_SELECTED with the option, when it differs from the
 * current one, before dismissing. Options are matched by their displayed text, so the stored
 * selection must equal one of the resource strings exactly to be marked.
 */
package app.sort

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.res.DimenIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.ui.binding.LabelRowBinding
import app.ui.binding.RecyclerListBinding2
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.home.HomeAnalytics
import java.util.Objects

class SortOptionsDialog : BaseBottomSheetFragment<SortOptionsPresenter>(), SortOptionsView {
    private var selectedSort: String? = null
    private var binding: RecyclerListBinding2? = null
    /**
     * Evaluated once at construction and never refreshed; row taps are ignored when it is false.
     */
    private val isRemovingAtCreation = !isRemoving

    /**
     * Builds a new list from string resources on every read and needs an attached context; the
     * first entry is the default option.
     */
    private val sortOptions: ArrayList<String>
        get() {
            val sortOptions = ArrayList<String>()
            sortOptions.add(getString(ResourceIds2.sortOptionDefault))
            sortOptions.add(getString(ResourceIds2.sortOptionSecond))
            sortOptions.add(getString(ResourceIds2.sortOptionThird))
            sortOptions.add(getString(ResourceIds2.sortOptionFourth))
            sortOptions.add(getString(ResourceIds2.sortOptionFifth))

            return sortOptions
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, ThemeIds.dialogStyle)

        // Without the argument the default option counts as selected, so tapping it just closes
        // the dialog.
        selectedSort = arguments?.getString(
            "extra_sort_already_selected",
            getString(ResourceIds2.sortOptionDefault))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerListBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted on every view teardown, whichever way the dialog was closed.
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
        binding = null
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // Screen width minus the margin on both sides
            val displayWidth: Int =
                (AppUtils.getScreenWidth(Objects.requireNonNull(requireContext()))
                    .toFloat() - (requireContext().resources
                    .getDimension(DimenIds.sortDialogMargin) * 2)).toInt()
            // For a 720 px screen and a 20 px sortDialogMargin the width is 720 - 40 = 680 px,
            // while the height fills the parent.
            dialog?.window?.setLayout(displayWidth, WindowManager.LayoutParams.MATCH_PARENT)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SortAdapter()
        binding?.listView?.setLayoutManager(LinearLayoutManager(context))
        binding?.listView?.setAdapter(adapter)
        // setItems copies the strings, so the rows do not depend on the freshly built list
        // returned by the getter.
        adapter.setItems(sortOptions)
    }


    inner class SortAdapter @SuppressLint("NotifyDataSetChanged")
    constructor() :
        RecyclerView.Adapter<SortAdapter.SortViewHolder>() {
        /**
         * Inside the view holder, sortOptions resolves to this field, not to the dialog's getter
         * of the same name.
         */
        private val sortOptions: ArrayList<String>

        init {
            this.sortOptions = ArrayList<String>()
        }

        @NonNull
        override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): SortViewHolder {
            val binding: LabelRowBinding = LabelRowBinding.inflate(
                LayoutInflater.from(
                    parent.getContext()
                ), parent, false
            )
            return SortViewHolder(binding)
        }

        override fun onBindViewHolder(@NonNull holder: SortViewHolder, position: Int) {
            holder.bind(position)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(sortList: ArrayList<String>) {
            sortOptions.clear()
            sortOptions.addAll(sortList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return sortOptions.size
        }

        inner class SortViewHolder(adapterBinding: LabelRowBinding) :
            RecyclerView.ViewHolder(adapterBinding.getRoot()) {
            val binding: LabelRowBinding = adapterBinding

            fun bind(position: Int) {
                binding.valueTv.setText(sortOptions[position])
                // Only the row whose text equals selectedSort shows the divider; if selectedSort
                // matches no option, no row is marked.
                if (sortOptions[position] == selectedSort) {
                    binding.dividerView.visibility = View.VISIBLE
                } else {
                    binding.dividerView.visibility = View.GONE
                }

                // The listener captures the position at bind time and is replaced on every bind,
                // so a recycled view reports its current row.
                binding.root.setOnClickListener { view: View ->
                    handleItemClick(position, view)
                }
            }

            private fun handleItemClick(position: Int, dialog: View) {
                if (!isRemovingAtCreation) {
                    return
                }
                if (position > -1) {
                    val option: String = sortOptions.get(position)
                    // Picking the current option posts only UPDATE_CART_ICON and closes, so
                    // listeners see no SORT_SELECTED for an unchanged sort.
                    if (option == selectedSort) {
                        HomeAnalytics.instance.post(
                            HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                        dismissAllowingStateLoss()
                        return
                    }

                    // The chosen option text travels in the event bundle under
                    // extra_sort_option_selected; the dialog keeps no result itself.
                    val sortBundle: Bundle = Bundle()
                    sortBundle.putString("extra_sort_option_selected", option)
                    HomeAnalytics.instance.post(HomeAnalytics.HomeEvent(
                        "SORT_SELECTED", sortBundle))
                    HomeAnalytics.instance.post(
                        HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        val TAG: String = SortOptionsDialog::class.java.getSimpleName()
        /**
         * Stores the current option under the key onCreate reads to mark the selected row.
         */
        fun newInstance(sortAlreadySelected: String): SortOptionsDialog {
            val bundle: Bundle = Bundle()
            bundle.putString("extra_sort_already_selected", sortAlreadySelected)
            val dialog: SortOptionsDialog = SortOptionsDialog()
            dialog.setArguments(bundle)
            return dialog
        }
    }
}

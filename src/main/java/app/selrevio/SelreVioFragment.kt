/*
 * Shows a bottom sheet with a horizontal list of colour variants, built from fragment arguments
 * set by one of two factory methods. Algolia models are converted into DSMColors, or a ready
 * DSMColors list is used, and the first entry is flagged enabled before the list reaches
 * ColorAdapter. When a colour is tapped, the sheet posts the chosen model code either to
 * ProductEventBus or to HomeAnalytics, depending on which factory built it, and then dismisses
 * itself.
 */
package app.selrevio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home3.ColorAdapter
import app.res.DimenIds
import app.res.ResourceIds2
import app.ui.SpacingItemDecoration
import app.ui.binding.RecyclerTextBinding
import com.zalrador.evacustomer.common.data.dto.AlgoliaModel
import com.zalrador.evacustomer.common.data.dto.DSMColors
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.productDetails.ProductEventBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelreVioFragment : BottomSheetDialogFragment(), ColorAdapter.OnColorSelectedListener {

    /**
     * This list is either filled from productColours or replaced wholesale by the dsmColours
     * argument list.
     */
    private var colors: ArrayList<DSMColors> = ArrayList()
    private lateinit var colorAdapter: ColorAdapter
    lateinit var binding: RecyclerTextBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter is created at attach time so it exists when onViewCreated binds it, with
        // this fragment as the selection listener.
        colorAdapter = ColorAdapter(context, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every view teardown, including the dismissal after a selection, asks the home screen to
        // refresh its cart icon.
        HomeAnalytics.instance.postEvent(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments ?: return
        val productColours = args.getParcelableArrayList<AlgoliaModel>("productColours")
        // productColours takes priority: when it holds any model, dsmColours is ignored, even if
        // newInstanceWithProductColors supplied both.
        if (!productColours.isNullOrEmpty()) {
            for (algoliaModel: AlgoliaModel in productColours) {
                val dsmColors = DSMColors()
                dsmColors.modelId = algoliaModel.modelID
                dsmColors.colorCode = algoliaModel.modelDetails?.businessColor
                dsmColors.image = algoliaModel.modelDetails?.imageLinkSmallEn
                // A model without details gets inventory 0, and its colour code and image stay
                // null.
                dsmColors.inventory = algoliaModel.modelDetails?.inventory ?: 0
                colors.add(dsmColors)
            }
        } else {
            val dsmColours = args.getParcelableArrayList<DSMColors>("dsmColours")
            if (!dsmColours.isNullOrEmpty()) {
                colors = dsmColours
            }
        }
        // Only the first colour is flagged enabled. With an empty list, nothing is flagged and the
        // count text shows 0.
        if (colors.isNotEmpty()) {
            colors[0].isEnabled = true
        }
        context?.let {
            binding.recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    it.resources.getDimension(DimenIds.item_spacing).toInt(),
                    it.resources.getDimension(DimenIds.edge_spacing).toInt()
                )
            )
        }
        binding.secondText.text = getString(ResourceIds2.colors_count, colors.size.toString())
        binding.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView?.adapter = colorAdapter
        colorAdapter.setColors(colors)
    }

    override fun onColorSelected(modelId: String?) {
        // Taps that arrive after removal has begun post no event.
        if (isRemoving)
            return;
        val intent = Bundle().apply {
            putString("extra_model_code", modelId)
            putBoolean("extra_clear_stack", false)
        }
        // The EXTRA_PRODUCT_NAME flag is set only by newInstanceWithDsmColors. It routes the
        // choice to ProductEventBus; without it, HomeAnalytics is asked to open the product
        // detail.
        if (this.arguments?.containsKey("EXTRA_PRODUCT_NAME") == true) {
            ProductEventBus.getInstance().postEvent(ProductEventBus.ProductEvents("ACTION_COLOR_SELECTED", intent))
        } else {
            HomeAnalytics.instance.postEvent(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL", intent))
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    companion object {
        private val TAG = SelreVioFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        fun newInstanceWithProductColors(algoliaModel: ArrayList<AlgoliaModel>?, dsmColors: ArrayList<DSMColors>?): SelreVioFragment {
            val args = Bundle().apply {
                putParcelableArrayList("productColours", algoliaModel)
                putParcelableArrayList("dsmColours", dsmColors)
            }
            val fragment = SelreVioFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstanceWithDsmColors(dsmColors: ArrayList<DSMColors>?): SelreVioFragment {
            val args = Bundle().apply {
                putBoolean("EXTRA_PRODUCT_NAME", true)
                putParcelableArrayList("dsmColours", dsmColors)
            }
            val fragment = SelreVioFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

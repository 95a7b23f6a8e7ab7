package app.bag

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import analytics.AnalyticsEvents
import app.analytics.util.AppUtils
import app.analytics4.AnalyticsTracker
import app.imaging.ImageLoader
import app.res.R
import app.ui.binding.SlantHomeBinding
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.WellaRen
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents
import timber.log.Timber
import tracing.ClickTracer

class BagSheetFragment : BaseBottomSheetFragment<AddToCartPresenter>(), BagSheetView {

    private lateinit var vibe: Vibrator
    private var binding: SlantHomeBinding? = null
    private var selectedIndex: Int = -1

    /**
     * This method will bind the bags lists.
     * Check if bag is default checked or not.
     * If bag is not in stock then the layout will be diabled.
     */
    @SuppressLint("SetTextI18n")
    private fun bindBags(title: String, bags: ArrayList<WellaRen>) {
        binding?.textTwelve?.text = title

        bags.forEachIndexed { index, bag ->
            bindBagItem(index, bag)

            // Only the first two bags have views: index 0 drives cardTwo and every other index
            // drives cardOne, so a third bag overwrites the second card's texts and state.
            when {
                // An out-of-stock bag is disabled and never selected or unselected, even if it is
                // marked default, so selectedIndex stays unchanged for it.
                !bag.inStock -> disableBagItem(index)
                bag.isDefault && index == 0 -> selectFirstOption()
                bag.isDefault && index != 0 -> selectSecondOption()
                !bag.isDefault && index == 0 -> unselectFirstOption()
                !bag.isDefault && index != 0 -> unselectSecondOption()
            }
        }
    }

    /**
     * This method will call when user click on add bag button.
     * This will check which bag user has selected and call add to bag api for that.
     */
    private fun onConfirmClick(bags: ArrayList<WellaRen>, view: View) {
        ClickTracer.startTracing(view)
        try {
            confirmSelection(bags, view)
        } finally {
            ClickTracer.stopTracing()
        }
    }

    /**
     * This method will call when user click on X button.
     * This will dismiss the bottom sheet.
     */
    private fun onCancelClick(view: View) {
        ClickTracer.startTracing(view)
        try {
            dismissWithoutBag(view)
        } finally {
            ClickTracer.stopTracing()
        }
    }

    /**
     * This method will call when user click on first bag option.
     */
    private fun onNewOptionClick(view: View) {
        ClickTracer.startTracing(view)
        try {
            selectNewOption(view)
        } finally {
            ClickTracer.stopTracing()
        }
    }

    /**
     * This method will call when user click on second bag option.
     */
    private fun onDefaultOptionClick(view: View) {
        ClickTracer.startTracing(view)
        try {
            selectDefaultOption(view)
        } finally {
            ClickTracer.stopTracing()
        }
    }

    /**
     * This method will add the selected bag to the cart,
     * or show an error if no bag is selected.
     */
    private fun confirmSelection(bags: ArrayList<WellaRen>, view: View) {
        // Hides any earlier error from showError before a new attempt.
        binding?.textSix?.visibility = View.GONE
        // -1 means no card has been chosen yet; it becomes 0 or 1 only through selectFirstOption
        // or selectSecondOption.
        if (selectedIndex == -1) {
            showToastMessage(getString(R.string.select_bag_error))
        } else {
            sendEvent(
                AnalyticsEvents.factory.create(
                    bags[selectedIndex].name,
                    bags[selectedIndex].modelId
                )
            )

            // Initiate add bag request
            presenter.addToCart(bags[selectedIndex])
        }
    }

    /**
     * This method will dismiss the bottom sheet.
     * finishWithResult(null, false).
     */
    private fun dismissWithoutBag(view: View) {
        finishWithResult(null, false)
    }

    /**
     * This method will call on click of first bag option.
     * This will show the bag selection.
     */
    private fun selectNewOption(view: View) {
        // Unselect the other card first so only one check mark shows and selectedIndex ends on
        // this card's bag.
        unselectSecondOption()
        selectFirstOption()
    }

    /**
     * This method will call on click of second bag option.
     * This will show the bag selection.
     */
    private fun selectDefaultOption(view: View) {
        // Same order as selectNewOption: clear cardTwo, then select cardOne, leaving selectedIndex
        // at 1.
        unselectFirstOption()
        selectSecondOption()
    }

    /**
     * This method will unselect first option.
     * Background will be null.
     * Image check mark will be hidden.
     * Alpha value will change.
     */
    private fun unselectFirstOption() {
        with(binding ?: return) {
            binding!!.cardTwo.background = null
            binding!!.imageFive.visibility = View.INVISIBLE
            binding!!.cardTwo.alpha = 0.3f
        }
    }

    /**
     * This method will select first option.
     * Background will be selected.
     * Image check mark will be shown.
     * Alpha value will be original.
     */
    private fun selectFirstOption() {
        // Without a context nothing changes, including selectedIndex, so the selection stays as it
        // was.
        context?.let { context ->
            binding?.cardTwo?.alpha = 1f
            binding?.cardTwo?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_home_banner_multi_purnpose_option_bg)
            binding?.imageFive?.visibility = View.VISIBLE
            // Index 0 matches the bag bound to cardTwo in bindBagItem.
            selectedIndex = 0
        }
    }

    /**
     * This method will unselect second option.
     * Background will be null.
     * Image check mark will be hidden.
     * Alpha value will change.
     */
    private fun unselectSecondOption() {
        binding?.cardOne?.background = null
        binding?.imageFour?.visibility = View.INVISIBLE
        binding?.cardOne?.alpha = 0.3f
    }

    /**
     * This method will select second option.
     * Background will be selected.
     * Image check mark will be shown.
     * Alpha value will be original.
     */

    private fun selectSecondOption() {
        context?.let { context ->
            binding?.cardOne?.alpha = 1f
            binding?.cardOne?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_home_banner_multi_purnpose_option_bg)
            binding?.imageFour?.visibility = View.VISIBLE
            // Index 1 matches the bag bound to cardOne in bindBagItem.
            selectedIndex = 1
        }
    }

    /*
    This function will bind UI components.
     */
    @SuppressLint("SetTextI18n")
    private fun bindBagItem(index: Int, bag: WellaRen) {
        if (index == 0) {
            binding?.imageThree?.let {
                context?.let { context ->
                    try {
                        // The URL asks for an image of height x width, e.g. "?f=282x282" at a
                        // density of 3; a load failure is only logged, so the card keeps its
                        // shimmer placeholder.
                        ImageLoader.with(context).load("${bag.imageURL}?f=${imageHeight}x$imageWidth")
                            .placeholder(R.drawable.shimmer_grey).into(it)
                    } catch (exception: Exception) {
                        Timber.d(exception)
                    }
                }
            }

            binding?.textEleven?.text =
                getString(R.string.bag_size_format, bag.size)
            binding?.textNine?.text = AppUtils.formatRupees(bag.price.toDouble())
            binding?.textTen?.text = bag.name
        } else {
            binding?.imageTwo?.let {
                context?.let { context ->
                    try {
                        ImageLoader.with(context).load("${bag.imageURL}?f=${imageHeight}x$imageWidth")
                            .placeholder(R.drawable.shimmer_grey).into(it)
                    } catch (exception: Exception) {
                        Timber.d(exception)
                    }
                }
            }

            binding?.textFive?.text =
                getString(R.string.bag_size_format, bag.size)
            binding?.textThree?.text = AppUtils.formatRupees(bag.price.toDouble())
            binding?.textFour?.text = bag.name
        }
    }

    /*
    This function will show the out-of-stock label and disable the card of the bag
     */
    private fun disableBagItem(index: Int) {
        if (index == 0) {
            with(binding ?: return) {
                binding!!.textEight.visibility = View.VISIBLE
                binding!!.cardTwo.isEnabled = false
                binding!!.cardTwo.alpha = 0.3f
            }
        } else {
            with(binding ?: return) {
                binding!!.textTwo.visibility = View.VISIBLE
                binding!!.cardOne.isEnabled = false
                binding!!.cardOne.alpha = 0.3f
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The guard keeps the first Vibrator if onAttach runs again; any failure leaves vibe
            // uninitialized, which vibrateOnAdd checks before use.
            if (!::vibe.isInitialized) {
                vibe = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SlantHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding lets every binding?. call above become a no-op after the view is gone.
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments or the bag list, nothing is bound and no click listeners are set.
        arguments ?: return
        val title =
            requireArguments().getString("title") ?: getString(R.string.select_bag_title)
        // The key must match the one written in newInstance.
        val bags = requireArguments().getParcelableArrayList<WellaRen>(
            "EXTRA_MULTI_PURPOSE_BAGS"
        ) ?: return

        bindBags(title, bags)
        binding?.textOne?.setOnClickListener { v -> onConfirmClick(bags, v) }
        binding?.imageOne?.setOnClickListener { v -> onCancelClick(v) }
        binding?.cardTwo?.setOnClickListener { v -> onNewOptionClick(v) }
        binding?.cardOne?.setOnClickListener { v -> onDefaultOptionClick(v) }
    }

    private fun vibrateOnAdd() {
        if (::vibe.isInitialized && vibe.hasVibrator()) {
            // Waits 100 ms, then vibrates 100 ms; -1 plays the pattern once without repeating.
            val pattern = longArrayOf(100, 100)
            // VibrationEffect exists only from API 26; older devices use the pattern overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                vibe.vibrate(pattern, -1)
            }
        }
    }

    fun finishWithResult(msg: String?, isBagAdded: Boolean) {
        // Runs on both the cancel and success paths, before any dismissal.
        presenter.setLoadingEnabled(true)
        if (!isBagAdded) {
            // dismissAllowingStateLoss lets the sheet close even after its state has been saved.
            dismissAllowingStateLoss()
            return
        }
        vibrateOnAdd()

        val bundle = Bundle()
        bundle.putString("EXTRA_MESSAGE", msg)

        // The result event goes only to the screen named in "source"; any other value sends no
        // event, but the sheet is still dismissed.
        when (arguments?.getString("source")) {
            "HomeScanProductV2" ->
                AnalyticsTracker.getInstance().publish(AnalyticsTracker.ScanEvent("ACTION_BAG_ADDED", bundle))

            "CartFragment" ->
                CartEvents.getInstance()
                    .publish(CartEvents.Event("ACTION_BAG_ADDED", bundle))
        }
        dismissAllowingStateLoss()
    }

    override fun onCartCountChanged(cartCount: Int, msg: String) {
        val bundle = Bundle()
        bundle.putInt("cart_count", cartCount)

        HomeAnalytics.getInstance().publish(
            HomeAnalytics.HomeEvent(
                "UPDATE_CART_COUNT",
                bundle
            )
        )

        // The cart count is published before the sheet closes with its success result.
        finishWithResult(msg, true)
    }

    override fun showError(msg: String) {
        // No error text is shown once the view is destroyed and binding is null.
        with(binding ?: return) {
            textSix.text = msg
            textSix.visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance(
            title: String?,
            multiPurposeBags: ArrayList<WellaRen>,
            source: String,
        ): BagSheetFragment {

            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putParcelableArrayList("EXTRA_MULTI_PURPOSE_BAGS", multiPurposeBags)
            bundle.putString("source", source)
            val bagSheetFragment = BagSheetFragment()
            bagSheetFragment.arguments = bundle
            return bagSheetFragment
        }
    }

    /**
     * Evaluated during construction, before onAttach, so context is still null here; imageWidth
     * and imageHeight are both density times 94, e.g. a density of 3 gives 282.
     */
    private val density = AppUtils.getDensity(context).toInt()
    private val imageWidth = density * 94
    private val imageHeight = density * 94

}

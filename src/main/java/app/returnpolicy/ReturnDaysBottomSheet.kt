/*
 * A bottom sheet that explains return eligibility. onViewCreated reads the return days and the
 * returnable flag from the fragment arguments and shows the matching section. Both texts in the
 * returnable section are always filled with the day count. The close image dismisses the sheet.
 * Tapping the content dismisses it and posts a navigation event through HomeAnalytics. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.returnpolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.BarrierPanelBinding
import app.res.ResourceIds2
import app.res.ThemeIds

class ReturnDaysBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Set to null in onDestroyView so the fragment holds no views after they are destroyed. All
     * access goes through `?.`.
     */
    private var binding: BarrierPanelBinding? = null
    private var isReturnable: Boolean = false
    private var returnDays: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BarrierPanelBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default of 30 applies only when there are no arguments at all. If arguments exist
        // but lack the key, Bundle.getInt returns 0.
        returnDays = arguments?.getInt("extra_return_days") ?: 30
        isReturnable = arguments?.getBoolean("extra_is_returnabel", false) ?: false
        binding?.apply {
            // Only one section is made visible. The other keeps whatever visibility its layout
            // declares.
            if (isReturnable) {
                secondSection.root.visibility = View.VISIBLE
            } else {
                firstSection.root.visibility = View.VISIBLE
            }
            // The same count fills both strings, so 14 days appears in the title and in the
            // message.
            secondSection.text1.text = getString(ResourceIds2.returnDaysTitle, returnDays)
            secondSection.text2.text = getString(ResourceIds2.returnDaysMessage, returnDays)
            image.setOnClickListener(::onCloseClick)
            contentLayout.setOnClickListener(::onShopClick)
        }
    }

    private fun onCloseClick(view: View) {
        dismissSheet()
    }

    private fun onShopClick(view: View) {
        openShop()
    }

    private fun dismissSheet() {
        dialog?.dismiss()
    }

    /**
     * The sheet is dismissed first, then the event is posted with the bottom-nav flag and the
     * cart_menu flag both set to true.
     */
    private fun openShop() {
        dialog?.dismiss()
        val bundle = Bundle()
        bundle.putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", true)
        bundle.putBoolean("cart_menu", true)
        HomeAnalytics.getInstance()
            .post(
                HomeAnalytics.HomeEvent(
                    "INITIATE_SOLVOVAN_NAVIGATION",
                    bundle
                )
            )
    }

    companion object Factory {
        /**
         * create() sets no arguments, so unless the caller adds them the sheet shows 30 days and
         * the non-returnable section.
         */
        fun create() = ReturnDaysBottomSheet()
    }
}

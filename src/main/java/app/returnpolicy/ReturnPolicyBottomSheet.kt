/*
 * A bottom sheet with two actions. priceView dismisses the sheet and posts a navigation event
 * through HomeAnalytics. imageView closes the sheet with dismissAllowingStateLoss. The
 * bottom-sheet theme is applied in onCreate. The binding is held only between onCreateView and
 * onDestroyView and is cleared afterwards.
 */
package app.returnpolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.ImageTitleBinding
import app.res.ThemeIds

class ReturnPolicyBottomSheet() : BottomSheetDialogFragment() {

    private var binding: ImageTitleBinding? = null
    private var isReturnable: Boolean = false
    private var returnDays: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageTitleBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        returnDays = arguments?.getInt("extra_return_days") ?: 30
        isReturnable = arguments?.getBoolean("extra_is_returnabel", false) ?: false
        binding?.apply {
            // The click handlers are method references, so each tap runs the private functions
            // below.
            priceView.setOnClickListener(::onShopClick)
            imageView.setOnClickListener(::onCloseClick)

        }
    }

    private fun onShopClick(view: View) {
        openShop()
    }

    private fun onCloseClick(view: View) {
        dismissSheet()
    }

    private fun openShop() {
        dialog?.dismiss()
        // This bundle carries only the bottom-nav flag, with no cart_menu flag, unlike the
        // return-days sheet.
        val bundle = Bundle()
        bundle.putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", true)
        HomeAnalytics.getInstance()
            .post(
                HomeAnalytics.HomeEvent(
                    "INITIATE_SOLVOVAN_NAVIGATION",
                    bundle
                )
            )
    }

    private fun dismissSheet() {
        // This dismiss still works after the host has saved its state, where a plain dismiss()
        // would throw IllegalStateException.
        dismissAllowingStateLoss()
    }

    companion object Factory {
        fun create() = ReturnPolicyBottomSheet()
    }
}

/*
 * Shows either a seller's return policy or its "about" entries in a bottom-sheet list. A flag that
 * newInstance stores with a SellerInformation in the fragment arguments decides which.
 * onViewCreated reads both arguments, sets the title and the matching subtitle, and passes the
 * chosen entries to one adapter held by the fragment. The binding exists only while the view does.
 * Tapping the image logs an event and dismisses the sheet.
 */
package app.returnpolicy

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.res.R
import app.ui.binding.RecyclerScreenBinding
import tracing.ClickTracer

class SellerInfoSheet : BottomSheetDialogFragment() {

    private var binding: RecyclerScreenBinding? = null
    private var sellerInformation: SellerInformation? = null
    private var showSellerPolicy = true
    /**
     * Created on first use and kept by the fragment, so a recreated view is attached to the same
     * adapter.
     */
    private val adapter by lazy { CategoryDescriptionAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.adapter = adapter
        // From TIRAMISU on, the typed getParcelable overload is used; older versions use the
        // untyped one.
        sellerInformation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(EXTRA_SELLER_INFORMATION, SellerInformation::class.java)
        } else {
            arguments?.getParcelable(EXTRA_SELLER_INFORMATION)
        }

        // getBoolean returns false when the key is absent. Missing arguments therefore select the
        // "about" branch, even though newInstance defaults to the policy.
        showSellerPolicy = arguments?.getBoolean(EXTRA_SHOW_SELLER_POLICY) == true
        binding?.titleText?.text = sellerInformation?.sellerTitle
        if (showSellerPolicy) {
            adapter.setCategories(sellerInformation?.policy)
            binding?.subtitleText?.text = getString(R.string.my_orders_all_returns_policy_title)
        } else {
            adapter.setCategories(sellerInformation?.about)
            binding?.subtitleText?.text = getString(R.string.announcements_details_about)

        }
        binding?.imageView?.setOnClickListener {
            // The click is traced for as long as the handler runs
            ClickTracer.onClickEnter(it)
            try {
                HomeAnalytics.getInstance().logEventData(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                dismissAllowingStateLoss()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    companion object {

        private const val EXTRA_SELLER_INFORMATION = "extra_seller_information"

        private const val EXTRA_SHOW_SELLER_POLICY = "extra_show_seller_policy"

        fun newInstance(sellerInformation: SellerInformation?, showSellerPolicy: Boolean = true): SellerInfoSheet {
            val bundle = Bundle()
            // A null sellerInformation is stored as null and leaves the title empty.
            bundle.putParcelable(EXTRA_SELLER_INFORMATION, sellerInformation)
            bundle.putBoolean(EXTRA_SHOW_SELLER_POLICY, showSellerPolicy)
            val sheet = SellerInfoSheet()
            sheet.arguments = bundle
            return sheet
        }
    }
}

/*
 * Shows a full-height bottom sheet with up to five collapsible product-detail sections, plus a
 * price and legal block, all read from the PdVm held in the companion. Before the view exists,
 * newInstance stores that PdVm and a listener. onViewCreated then picks a section to pre-open, and
 * each bind method fills its section, hides it when its data is empty, and puts a click listener
 * on its header that calls a companion toggle. Each toggle opens or closes its own section,
 * collapses the others and resets their arrows, clears their expanded flags on the shared
 * PdDetailsVm, and reports a title string to the listener. onDestroyView puts the flags back to
 * their defaults for the next sheet.
 */
package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.AdvantagesAdapter
import app.analytics.util.AppUtils
import app.analytics.util.hideViews
import app.analytics.util.showViews
import app.imaging.GlideRequests
import app.imaging.ImageLoader
import app.res.ResourceIds2
import app.res.ThemeIds
import app.resources2.BottomSheetIds
import tracing.ClickTracer
import app.ui.binding.ScreenContentBinding
import com.zalrador.evacustomer.common.data.dto.product.PdAdvantagesVm
import com.zalrador.evacustomer.common.data.dto.product.PdDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdInfoVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment2.ProductDetailsListener
import java.util.Locale

/**
 * Full-screen dialog fragment whose open and closed state lives in the expanded flags of the
 * shared PdDetailsVm rather than in the fragment, so a new instance over the same product starts
 * from whatever those flags hold after onDestroyView and expandFirstAvailable.
 */
class ProductDetailsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onViewCreated before any bind method runs, because every adapter built there
     * takes it; touching it earlier throws the lateinit exception.
     */
    private lateinit var glideRequests: GlideRequests

    /**
     * Backing field set in onCreateView and nulled in onDestroyView; the nullable getter below is
     * why the bind methods wrap their work in binding?.let and do nothing once the view is gone.
     */
    private var _binding: ScreenContentBinding? = null
    private val binding get() = _binding


    companion object {
        /**
         * The product and listener live in the companion, not in arguments, so every instance
         * shares them and the last newInstance call wins; the product also outlives the fragment
         * and survives recreation only while the process lives, while the listener is cleared
         * when the sheet is destroyed.
         */
        private var productVm: PdVm? = null
        /**
         * Gets onSearchClick with a section title string on every toggle, and on bind for the
         * advantages section; when it is null those calls are skipped.
         */
        private var infoListener: ProductDetailsListener? = null

        /**
         * The product must be passed here before the sheet's view is created, because
         * onViewCreated reads productVm and binds nothing when it or its moreDetails is null;
         * passing a null listener only silences the onSearchClick calls.
         */
        fun newInstance(
            pdDetailsVm: PdVm,
            listener: ProductDetailsListener?
        ): ProductDetailsBottomSheet {
            val sheet =
                ProductDetailsBottomSheet()
            productVm = pdDetailsVm
            infoListener = listener
            return sheet
        }

        /**
         * Reads isAdvantagesExpanded before flipping it: when it is false the list is shown and
         * the arrow turned to 180, and when it is true the list is set GONE and the arrow turned
         * to 360. Example: flag false, click, recyclerOne VISIBLE, imageOne 180, flag true; click
         * again, GONE, 360, flag false.
         */
        private fun toggleBenefits(
            binding: ScreenContentBinding,
            details: PdDetailsVm,
            sheet: ProductDetailsBottomSheet,
            view: View
        ) {
            // beginDelayedTransition must come before the visibility changes so the Fade animates
            // them inside sectionOne; if it ran after them, the changes would apply with no
            // animation.
            TransitionManager.beginDelayedTransition(binding.sectionOne, Fade())
            binding.recyclerOne.visibility =
                if (details.isAdvantagesExpanded) hiddenVisibility else View.VISIBLE

            // 180 marks an open section and 360 a closed one; rotateArrows sets 360 on the other
            // sections' arrows, so all closed arrows share one position.
            binding.imageOne.rotation = if (details.isAdvantagesExpanded) 360f else 180f

            // Hides the bodies of the other four sections, including both the list and text forms
            // of material and care, so that opening this section leaves only its own body showing.
            sheet.hideViews(
                binding.recyclerFour,
                binding.sectionList,
                binding.recyclerThree,
                binding.recyclerTwo,
                binding.ratingText,
                binding.titleText,
                binding.shippingText,
                binding.subtitleText,
                binding.priceText
            )
            sheet.rotateArrows(binding.imageFive, binding.imageFour, binding.imageThree, binding.imageSix)
            // The flags are written only after the views, so the checks above see the state from
            // before the click; the other sections' flags are cleared to match the views just
            // hidden.
            details.isAdvantagesExpanded = !details.isAdvantagesExpanded
            details.isTechInfoExpanded =
                false
            details.isProductSpecsExpanded =
                false
            details.isMaterialCareExpanded =
                false
            details.isTestedByExpanded =
                false

            // Sent on both opening and closing, so the listener cannot tell the two apart from
            // this call.
            infoListener?.onSearchClick(sheet.getString(ResourceIds2.enter_gift_video_description))

        }

        /**
         * Toggle for the list form of material and care, which bindMaterialCare wires only when
         * compositionV2 is non-null and non-empty; that is why compositionV2 can be asserted here.
         * Opening shows recyclerTwo with titleText, and the storage-advice pair only when there is
         * advice text.
         */
        private fun toggleMaterialCareList(
            binding: ScreenContentBinding, sheet: ProductDetailsBottomSheet,
            details: PdDetailsVm,
            view: View
        ) {
            TransitionManager.beginDelayedTransition(binding.sectionTwo, Fade())
            sheet.setViewsVisible(
                !details.isMaterialCareExpanded && details.compositionV2!!.isNotEmpty(),
                binding.recyclerTwo,
                binding.titleText
            )

            // Example: storageAdvice null or empty gives false, so shippingText and subtitleText
            // stay GONE even while the section opens.
            val isStorageAdviceNotEmpty =
                details.storageAdvice != null && details.storageAdvice!!.isNotEmpty()

            sheet.setViewsVisible(
                !details.isMaterialCareExpanded && isStorageAdviceNotEmpty,
                binding.shippingText, binding.subtitleText
            )

            // The arrow follows the state from before the flip, the same rule as in the other
            // toggles: 360 when closing, 180 when opening.
            binding.imageThree.rotation = if (details.isMaterialCareExpanded) 360f else 180f
            sheet.hideViews(
                binding.recyclerFour,
                binding.sectionList,
                binding.recyclerOne,
                binding.priceText,
                binding.recyclerThree,
                binding.priceText
            )
            sheet.rotateArrows(binding.imageOne, binding.imageFive, binding.imageFour, binding.imageSix)
            details.isMaterialCareExpanded =
                !details.isMaterialCareExpanded
            
            details.isTechInfoExpanded =
                false
            details.isProductSpecsExpanded =
                false
            details.isAdvantagesExpanded =
                false
            details.isTestedByExpanded =
                false


            // This reports the same title string as toggleMaterialCareText, so the listener gets
            // the same call whichever form of the section is bound.
            infoListener?.onSearchClick(sheet.getString(ResourceIds2.material_and_care_advice))

        }
        /**
         * Toggle for the text form of material and care, used when compositionV2 is null or empty,
         * with ratingText holding the composition string. Example: closed, composition non-empty
         * and storageAdvice null, so ratingText and titleText are shown, the advice pair is GONE,
         * the arrow goes to 180 and the flag becomes true.
         */
        private fun toggleMaterialCareText(
            binding: ScreenContentBinding,
            sheet: ProductDetailsBottomSheet,
            details: PdDetailsVm,
            view: View
        ) {
            TransitionManager.beginDelayedTransition(binding.sectionTwo, Fade())

            // The flag is captured once here, so every visibility and rotation decision below uses
            // the state from before the click, and the flip at the end does not affect them.
            val isExpanded = details.isMaterialCareExpanded
            val composition = details.composition
            val isCompositionVisible = !isExpanded && !composition.isNullOrEmpty()

            sheet.setViewsVisible(isCompositionVisible, binding.ratingText, binding.titleText)

            val advice = details.storageAdvice
            val isStorageAdviceNotEmpty = !isExpanded && !advice.isNullOrEmpty()

            sheet.setViewsVisible(isStorageAdviceNotEmpty, binding.shippingText, binding.subtitleText)
            binding.imageThree.rotation = if (isExpanded) 360f else 180f
            sheet.hideViews(
                binding.recyclerFour,
                binding.sectionList,
                binding.recyclerOne,
                binding.priceText,
                binding.recyclerThree,
                binding.priceText
            )

            sheet.rotateArrows(
                binding.imageOne,
                binding.imageFive,
                binding.imageFour,
                binding.imageSix
            )

            details.isMaterialCareExpanded = !details.isMaterialCareExpanded
            details.isTechInfoExpanded = false
            details.isProductSpecsExpanded = false
            details.isAdvantagesExpanded = false
            details.isTestedByExpanded = false

            infoListener?.onSearchClick(sheet.getString(ResourceIds2.material_and_care_advice))
        }


        /**
         * Opens or closes the product specs list in recyclerThree. It follows the same read, hide,
         * reset and flip sequence as the other toggles, and clears every other expanded flag.
         */
        private fun toggleProductSpecs(
            binding: ScreenContentBinding,
            details: PdDetailsVm,
            sheet: ProductDetailsBottomSheet, view: View
        ) {
            TransitionManager.beginDelayedTransition(binding.sectionThree, Fade())
            binding.recyclerThree.visibility =
                if (details.isProductSpecsExpanded) hiddenVisibility else View.VISIBLE
            // Uses the old flag value: closing sets 360 and opening sets 180, matching the
            // rotation bindProductSpecs gives an already open section.
            binding.imageFour.rotation = if (details.isProductSpecsExpanded) 360f else 180f
            sheet.hideViews(
                binding.recyclerOne,
                binding.recyclerFour,
                binding.sectionList,
                binding.recyclerTwo,
                binding.ratingText,
                binding.titleText,
                binding.shippingText,
                binding.subtitleText,
                binding.priceText
            )
            sheet.rotateArrows(binding.imageOne, binding.imageFive, binding.imageThree, binding.imageSix)

            details.isProductSpecsExpanded =
                !details.isProductSpecsExpanded
            details.isTechInfoExpanded =
                false
            details.isAdvantagesExpanded =
                false
            details.isMaterialCareExpanded =
                false
            details.isTestedByExpanded =
                false
            infoListener?.onSearchClick(sheet.getString(ResourceIds2.product_specifications))

        }

        /**
         * Opens or closes technical info, where recyclerFour and sectionList are always shown or
         * hidden together, so neither is left showing without the other.
         */
        private fun toggleTechInfo(
            binding: ScreenContentBinding,
            sheet: ProductDetailsBottomSheet,
            details: PdDetailsVm,
            view: View
        ) {
            TransitionManager.beginDelayedTransition(binding.sectionFour, Fade())

            sheet.setViewsVisible(
                !details.isTechInfoExpanded,
                binding.recyclerFour,
                binding.sectionList
            )

            binding.imageFive.rotation = if (details.isTechInfoExpanded) 360f else 180f
            sheet.hideViews(
                binding.recyclerOne,
                binding.recyclerThree,
                binding.recyclerTwo,
                binding.ratingText,
                binding.titleText,
                binding.shippingText,
                binding.subtitleText,
                binding.priceText
            )
            sheet.rotateArrows(
                binding.imageOne,
                binding.imageFour,
                binding.imageThree,
                binding.imageSix
            )

            details.isTechInfoExpanded =
                !details.isTechInfoExpanded
            details.isAdvantagesExpanded =
                false
            details.isProductSpecsExpanded =
                false
            details.isMaterialCareExpanded =
                false
            details.isTestedByExpanded =
                false
            infoListener?.onSearchClick(sheet.getString(ResourceIds2.tech_info))

        }

        /**
         * The tested-by body is priceText, because bindTestedBy writes testedBy into it; this is
         * why every other toggle also hides priceText when it opens.
         */
        private fun toggleTestedBy(
            binding: ScreenContentBinding,
            details: PdDetailsVm,
            sheet: ProductDetailsBottomSheet,
            view: View
        ) {
            TransitionManager.beginDelayedTransition(binding.sectionFive, Fade())
            // GONE when closing and VISIBLE when opening, decided from the flag before it is
            // flipped further down.
            binding.priceText.visibility = if (details.isTestedByExpanded) hiddenVisibility else View.VISIBLE
            binding.imageSix.rotation = if (details.isTestedByExpanded) 360f else 180f

            sheet.hideViews(
                binding.recyclerOne,
                binding.recyclerFour,
                binding.sectionList,
                binding.recyclerThree,
                binding.recyclerTwo,
                binding.ratingText,
                binding.titleText,
                binding.shippingText,
                binding.subtitleText
            )
            sheet.rotateArrows(
                binding.imageOne,
                binding.imageFive,
                binding.imageFour,
                binding.imageThree
            )
            details.isTestedByExpanded =
                !details.isTestedByExpanded
            details.isTechInfoExpanded =
                false
            details.isProductSpecsExpanded =
                false
            details.isMaterialCareExpanded =
                false
            details.isAdvantagesExpanded =
                false
            infoListener?.onSearchClick(sheet.getString(ResourceIds2.tested_by_info))

        }

        /**
         * GONE rather than INVISIBLE, so a collapsed or empty section frees its space; the
         * companion toggles and the instance methods share this one constant.
         */
        private const val hiddenVisibility = View.GONE
    }

    /**
     * Only the listener is dropped here; productVm stays in the companion, so a new sheet needs a
     * new newInstance call with a listener before callbacks resume.
     */
    override fun onDestroy() {
        super.onDestroy()
        infoListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for the full-screen theme to
        // apply to it.
        setStyle(STYLE_NORMAL, ThemeIds.FullScreenBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog fragment adds the returned root to its window
        // itself.
        _binding = ScreenContentBinding.inflate(inflater, container, false)

        // The sheet container only exists once the dialog is shown, so sizing and expanding are
        // deferred to the show listener; if the container is not found, the listener returns and
        // the sheet keeps its default size and state.
        dialog?.setOnShowListener { dialog ->
            val bottomSheet =
                (this.dialog)?.findViewById<FrameLayout>(BottomSheetIds.design_bottom_sheet)
                    ?: return@setOnShowListener

            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The height must be set before the sheet is expanded, so that STATE_EXPANDED opens it
            // to the full height rather than to its wrapped content height.
            setSheetFullHeight(bottomSheet)
            expandSheet(behavior)
        }
        return binding?.root
    }

    private fun setSheetFullHeight(bottomSheet: FrameLayout) {
        val layoutParams = bottomSheet.layoutParams
        // Uses the whole display height in pixels taken from system resources, not from this
        // window; for example, a 2400 px tall display gives a 2400 px sheet.
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        bottomSheet.layoutParams = layoutParams
    }

    private fun expandSheet(bottomSheetBehavior: BottomSheetBehavior<*>) {
        // skipCollapsed makes a downward drag from the expanded state go straight to hidden,
        // skipping the peek height.
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    /**
     * Puts the shared flags back to the default, with advantages open and the rest closed, because
     * the details object outlives this view; the next sheet then starts from this state before
     * expandFirstAvailable adjusts it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        productVm?.let {
            it.moreDetails?.let { details ->
                details.isAdvantagesExpanded = true
                details.isTechInfoExpanded = false
                details.isProductSpecsExpanded = false
                details.isMaterialCareExpanded = false
                details.isTestedByExpanded = false
            }
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind adapters and sections
        glideRequests = ImageLoader.with(this@ProductDetailsBottomSheet)


        // If the binding, the product or its moreDetails is missing, nothing is bound: every
        // section keeps its layout defaults and imageTwo gets no click listener.
        if (binding != null && productVm != null && productVm!!.moreDetails != null) {
            val details = productVm!!.moreDetails!!

            // This must run before the bind methods, because each of them reads its expanded flag
            // once to decide whether its section starts open.
            expandFirstAvailable(details)

            bindBenefits(details)

            bindTechInfo(details)

            bindProductSpecs(details)

            bindMaterialCare(details)

            bindTestedBy(details)

            // set click listener
            binding!!.imageTwo.setOnClickListener { view ->
                ClickTracer.onClickStart(view)
                // ClickTracer.onClickStart and onClickEnd bracket the handler, and finally makes
                // onClickEnd run even if the handler throws; every click listener in this class
                // follows the same pattern.
                try {
                    dismissAndExpand(this@ProductDetailsBottomSheet, details, view)
                } finally {
                    ClickTracer.onClickEnd()
                }
            }


        }
    }

    // Pre-expands a section depending on which of the lists are empty
    private fun expandFirstAvailable(details: PdDetailsVm) {
        // Checks the lists in a fixed order and sets one flag for the first null or empty list it
        // finds, then returns; it only ever sets a flag to true, so a flag that is already true
        // stays true. Example: advantages non-empty and technicalInfo empty, so
        // isProductSpecsExpanded becomes true.
        if (details.advantagesVm.isNullOrEmpty()) {
            details.isTechInfoExpanded = true
            return
        }

        if (details.technicalInfo.isNullOrEmpty()) {
            details.isProductSpecsExpanded = true
            return
        }

        if (details.structuring.isNullOrEmpty()) {
            details.isMaterialCareExpanded = true
            return
        }

        // Tested-by is opened only when there is no composition list and there is tested-by text;
        // otherwise no flag is changed.
        if (details.compositionV2.isNullOrEmpty() && details.testedBy.isNullOrEmpty().not()) {
            details.isTestedByExpanded = true
        }
    }

    private fun dismissAndExpand(
        sheet: ProductDetailsBottomSheet,
        details: PdDetailsVm,
        view: View
    ) {
        // Dismissing allowing state loss lets the sheet close even after its state has been saved.
        // The flags are then recomputed on the shared details object, which the next sheet for
        // this product reads.
        sheet.dismissAllowingStateLoss()
        expandFirstAvailable(details)
    }

    /**
     * Binds the advantages section only when advantagesVm is non-null and non-empty, with
     * oldPriceText acting as the header that calls toggleBenefits. The section and its divider are
     * shown based on the unfiltered list, so a list made only of blank items still shows a section
     * with an empty list.
     */
    private fun bindBenefits(details: PdDetailsVm) {
        binding?.let { binding ->
            if (details.advantagesVm?.isEmpty() == false) {
                if (details.isAdvantagesExpanded) {
                    showViews(binding.recyclerOne)
                    binding.imageOne.rotation = 180f
                }
                binding.recyclerOne.layoutManager = LinearLayoutManager(context)
                var adapter = AdvantagesAdapter(glideRequests, false, context, true)
                binding.recyclerOne.adapter = adapter
                // The filtered items go into a new list, so details.advantagesVm itself is not
                // changed, unlike structuring and compositionV2, which are pruned in place.
                // Example: three items, one with a null title and an empty desc, gives two items
                // for the adapter.
                val listItems = arrayListOf<PdAdvantagesVm>()
                details.advantagesVm?.forEach { item ->
                    if (item.title.isNullOrBlank() && item.desc.isNullOrBlank()) {
                        // skip items with neither title nor description
                    } else {
                        listItems.add(item)
                    }
                }
                adapter.setAdvantages(listItems)
                binding.oldPriceText.setOnClickListener { view ->
                    ClickTracer.onClickStart(view)
                    try {
                        toggleBenefits(binding, details, this, view)
                    } finally {
                        ClickTracer.onClickEnd()
                    }
                }
                // Also sent when the section is bound, not only when it is clicked, so the
                // listener gets one call per bind as long as advantages exist.
                infoListener?.onSearchClick(getString(ResourceIds2.enter_gift_video_description))
            }
            binding.dividerOne.visibility =
                if (!details.advantagesVm.isNullOrEmpty()) View.VISIBLE else hiddenVisibility
            binding.sectionOne.visibility =
                if (!details.advantagesVm.isNullOrEmpty()) View.VISIBLE else hiddenVisibility
        }

    }

    /**
     * Binds technical info when technicalInfo is non-null and non-empty, with stockText as the
     * header. The price and legal block is filled only from here, so a product without technical
     * info never has its priceSection bound.
     */
    private fun bindTechInfo(details: PdDetailsVm) {
        binding?.let { binding ->
            if (details.technicalInfo?.isNullOrEmpty() == false) {
                if (details.isTechInfoExpanded) {
                    showViews(binding.recyclerFour, binding.sectionList)
                    binding.imageFive.rotation = 180f
                }
                binding.recyclerFour.layoutManager = LinearLayoutManager(context)
                var adapter = AdvantagesAdapter(glideRequests, false, context)
                binding.recyclerFour.adapter = adapter
                // The list is passed to the adapter as it is; unlike the specs and composition
                // lists, nothing is filtered here.
                adapter.setAdvantages(details.technicalInfo)
                bindPriceInfo(
                    binding,
                    details
                )
                binding.stockText.setOnClickListener { view ->
                    ClickTracer.onClickStart(view)
                    try {
                        toggleTechInfo(binding, this, details, view)
                    } finally {
                        ClickTracer.onClickEnd()
                    }
                }
            }


            binding.dividerTwo.visibility =
                if (!details.technicalInfo.isNullOrEmpty()) View.VISIBLE else hiddenVisibility
            binding.sectionFour.visibility =
                if (!details.technicalInfo.isNullOrEmpty()) View.VISIBLE else hiddenVisibility
        }

    }

    /**
     * Binds product specs when structuring is non-null and non-empty, with sellerText as the
     * header. Items with a blank title are removed from the shared list itself, so later binds and
     * toggles see the pruned list.
     */
    private fun bindProductSpecs(details: PdDetailsVm) {
        binding?.let { binding ->
            if (details.structuring?.isNullOrEmpty() == false) {
                if (details.isProductSpecsExpanded) {
                    showViews(binding.recyclerThree)
                    binding.imageFour.rotation = 180f
                }
                // Pruning happens after the expanded check but before the visibility checks below.
                // Example: structuring holds two items, both with blank titles, so it ends up
                // empty and the section and divider are set GONE.
                val iterator = details.structuring!!.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.title.isNullOrBlank()) {
                        iterator.remove()
                    }
                }
                binding.recyclerThree.layoutManager = LinearLayoutManager(context)
                var adapter = AdvantagesAdapter(glideRequests, false, context)
                binding.recyclerThree.adapter = adapter
                adapter.setAdvantages(details.structuring)
                binding.sellerText.setOnClickListener { view ->
                    ClickTracer.onClickStart(view)
                    try {
                        toggleProductSpecs(binding, details, this, view)
                    } finally {
                        ClickTracer.onClickEnd()
                    }
                }
            }

            binding.dividerThree.visibility =
                if (!details.structuring.isNullOrEmpty()) View.VISIBLE else hiddenVisibility
            binding.sectionThree.visibility =
                if (!details.structuring.isNullOrEmpty()) View.VISIBLE else hiddenVisibility
        }

    }

    /**
     * Binds material and care in one of two forms: a list from compositionV2, or plain composition
     * text when compositionV2 is null or empty. The form decides which toggle the discountText
     * header calls, and both forms show the storage advice in shippingText.
     */
    private fun bindMaterialCare(details: PdDetailsVm) {
        binding?.let { binding ->
            if (details.compositionV2?.isNullOrEmpty() == false) {
                if (details.isMaterialCareExpanded) {
                    showViews(binding.recyclerTwo, binding.titleText, binding.shippingText, binding.subtitleText)
                    binding.imageThree.rotation = 180f
                }
                // Items with a blank title are removed from compositionV2 in place, the same way
                // as in bindProductSpecs; the visibility check at the end sees the pruned list.
                val iterator = details.compositionV2!!.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.title.isNullOrBlank()) {
                        iterator.remove()
                    }
                }
                binding.recyclerTwo.layoutManager = LinearLayoutManager(context)
                var adapter = AdvantagesAdapter(glideRequests, false, context)
                binding.recyclerTwo.adapter = adapter
                adapter.setAdvantages(details.compositionV2)
                details.storageAdvice?.let {
                    if (it.isNotEmpty()) {
                        // The advice is lowercased and then only its first character is
                        // title-cased in the root locale. Example: "WASH COLD" becomes "Wash
                        // cold".
                        binding.shippingText.text = it.lowercase().replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.ROOT
                            ) else it.toString()
                        }
                    }
                }
                binding.discountText.setOnClickListener { view ->
                    ClickTracer.onClickStart(view)
                    try {
                        toggleMaterialCareList(binding, this, details, view)
                    } finally {
                        ClickTracer.onClickEnd()
                    }
                }
            } else {
                if (details.isMaterialCareExpanded) {
                    showViews(binding.ratingText, binding.titleText, binding.shippingText, binding.subtitleText)
                    binding.imageThree.rotation = 180f
                }
                // A null composition leaves the text null, an empty one gives "", and otherwise
                // its toString is shown.
                binding.ratingText.text = details.composition?.let { 
                    if (it.isNotEmpty()) it.toString() else ""
                }
                details.storageAdvice?.let {
                    if (it.isNotEmpty()) {
                        binding.shippingText.text = it.lowercase().replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.ROOT
                            ) else it.toString()
                        }
                    }
                }

                binding.discountText.setOnClickListener { view ->
                    ClickTracer.onClickStart(view)
                    try {
                        toggleMaterialCareText(binding, this, details, view)
                    } finally {
                        ClickTracer.onClickEnd()
                    }
                }

            }


            // The section is shown when either form has content. Example: compositionV2 pruned to
            // empty and composition non-empty still shows the section in its text form.
            binding.dividerFour.visibility =
                if (!details.compositionV2.isNullOrEmpty() || (details.composition?.isNotEmpty() == true)) View.VISIBLE else hiddenVisibility
            binding.sectionTwo.visibility =
                if (!details.compositionV2.isNullOrEmpty() || (details.composition?.isNotEmpty() == true)) View.VISIBLE else hiddenVisibility
        }

    }


    /**
     * Binds tested-by into priceText when testedBy is non-null and non-empty, with reviewCountText
     * as the header that calls toggleTestedBy; otherwise the section and its divider are set GONE.
     */
    private fun bindTestedBy(details: PdDetailsVm) {
        binding?.let { binding ->

            if (!details.testedBy.isNullOrEmpty()) {

                if (details.isTestedByExpanded) {
                    showViews(binding.priceText)
                    binding.imageSix.rotation = 180f
                }

                binding.priceText.text = details.testedBy

                binding.reviewCountText.setOnClickListener { view ->
                    ClickTracer.onClickStart(view)
                    try {
                        toggleTestedBy(binding, details, this, view)
                    } finally {
                        ClickTracer.onClickEnd()
                    }
                }
            }

            binding.sectionFive.visibility =
                if (!details.testedBy.isNullOrEmpty()) View.VISIBLE else hiddenVisibility
            binding.dividerFive.visibility =
                if (!details.testedBy.isNullOrEmpty()) View.VISIBLE else hiddenVisibility
        }

    }

    /**
     * Fills the price block from productVm.productInfo and returns without changes when there is
     * none. mrp at zero or below hides the MRP label and badge. Origin text prefers countryOrigin
     * and falls back to madeIn. A flag on basicDetails decides whether the legal rows and the
     * shimmer are used.
     */
    private fun bindPriceInfo(
        binding: ScreenContentBinding?,
        pdDetailsVm: PdDetailsVm
    ) {
        val product = productVm?.productInfo ?: return
        binding ?: return

        if (product.mrp <= 0) {
            hideViews(binding.priceSection.titleText, binding.priceSection.badgeText)
        } else {
            showViews(binding.priceSection.titleText, binding.priceSection.badgeText)
            // The amount is formatted by AppUtils.formatRupees and placed into the
            // product_detail_mrp_rs_1d string, so the string's format decides how it is shown.
            binding.priceSection.badgeText.text =
                context?.getString(ResourceIds2.product_detail_mrp_rs_1d, AppUtils.formatRupees(product.mrp))
        }

        binding.priceSection.subtitleText.text = when {
            // Example: countryOrigin "" and madeIn set, so subtitleText shows madeIn; when
            // countryOrigin is non-blank, madeIn is ignored.
            product.countryOrigin.isNullOrBlank() -> pdDetailsVm.madeIn
            else -> product.countryOrigin
        }
            // The origin row is hidden only when both values are blank, so subtitleText above
            // has nothing to show.
            if (product?.countryOrigin.isNullOrBlank() && pdDetailsVm.madeIn.isNullOrBlank()) {
                hideViews(binding.priceSection.labelText, binding.priceSection.subtitleText)
            }

        if (productVm?.basicDetails?.isDecathlonProduct == true) {
            // While isLegalFetched is false, the legal rows are hidden and the shimmer is shown in
            // their place; once it is true the shimmer is set GONE and the rows are filled by
            // bindLegalDetails.
            if (!product.isLegalFetched) {
                hideViews(binding.priceSection.priceText, binding.priceSection.oldPriceText, binding.priceSection.discountText)
            } else {
                showViews(binding.priceSection.priceText, binding.priceSection.discountText)
                bindLegalDetails(productVm?.productInfo, pdDetailsVm, binding)
            }
            binding.priceSection.shimmerLayout.visibility = if (product.isLegalFetched) hiddenVisibility else View.VISIBLE
        } else {
            // Without the flag there is no loading state: the shimmer and all three legal rows are
            // hidden.
            binding.priceSection.shimmerLayout.visibility = hiddenVisibility
            hideViews(binding.priceSection.priceText, binding.priceSection.oldPriceText, binding.priceSection.discountText)
        }
    }

    /**
     * Returns txt unless it is null or blank; in that case it returns the email or the phone
     * placeholder string, chosen by isEmail.
     */
    private fun orPlaceholder(txt: String?, context: Context, isEmail: Boolean = false) =
        if (txt.isNullOrBlank()) context.getString(if (isEmail) ResourceIds2.email_not_available else ResourceIds2.phone_not_available) else txt

    /**
     * Fills the legal rows in priceSection: a type header, an address in priceText and contacts in
     * oldPriceText. The header first follows madeIn, then the branches below choose which party to
     * show based on which lists are non-empty, with placeholders when neither is.
     */
    private fun bindLegalDetails(
        legalDetails: PdInfoVm?,
        pdDetailsVm: PdDetailsVm,
        binding: ScreenContentBinding?
    ) {
        // The header uses the manufacturer label only when madeIn equals "India" exactly, case
        // included; any other value, or null, gives the importer label. The both-lists branch
        // keeps this choice.
        binding?.let { binding ->
            binding.priceSection.discountText.text =
                if (pdDetailsVm.madeIn == "India") context?.getString(
                    ResourceIds2.legal_details_type,
                    context?.getString(ResourceIds2.manufacturer)
                ) else context?.getString(
                    ResourceIds2.legal_details_type,
                    context?.getString(ResourceIds2.importer)
                )
            legalDetails?.legalDetails?.let { legalDetail ->
                var phoneNumber =
                    orPlaceholder(legalDetail.manufacturers?.firstOrNull()?.phone, binding.sectionList.context)
                val emailId = orPlaceholder(
                    legalDetail.manufacturers?.firstOrNull()?.email,
                    binding.sectionList.context,
                    isEmail = true
                )
                // When both lists are non-empty, only the first manufacturer is shown, and the
                // importers are not displayed at all.
                if (!legalDetail.manufacturers.isNullOrEmpty() && !legalDetail.importers.isNullOrEmpty()) {
                    legalDetail.manufacturers?.firstOrNull()?.let { manufacturer ->
                        binding.priceSection.priceText.text = context?.getString(
                            ResourceIds2.m_and_superscript_text,
                            manufacturer.name ?: "",
                            manufacturer.street ?: "",
                            manufacturer.city ?: "",
                            manufacturer.pincode ?: "",
                            manufacturer.state ?: "",
                            manufacturer.country ?: ""
                        )
                    }
                    // The contact line comes from the first manufacturer, with placeholders filled
                    // in by orPlaceholder when either value is missing.
                    binding.priceSection.oldPriceText.text = context?.getString(
                        ResourceIds2.cc_and_superscript_text,
                        phoneNumber,
                        emailId
                    )
                } else if (!legalDetail.manufacturers.isNullOrEmpty()) {
                    binding.priceSection.discountText.text = context?.getString(
                        ResourceIds2.legal_details_type,
                        context?.getString(ResourceIds2.manufacturer)
                    )
                    // show manufacturers
                    with(legalDetail.manufacturers!![0]) {
                        // Each null address field is passed as "", so the string's format slots
                        // stay filled. Example: a null pincode leaves an empty slot between city
                        // and state.
                        binding.priceSection.priceText.text = context?.getString(
                            ResourceIds2.m_and_superscript_text,
                            name ?: "",
                            street ?: "",
                            city ?: "",
                            pincode ?: "",
                            state ?: "",
                            country ?: ""
                        )
                    }
                    binding.priceSection.oldPriceText.text = context?.getString(
                        ResourceIds2.cc_and_superscript_text,
                        phoneNumber,
                        emailId
                    )
                } else if (!legalDetail.importers.isNullOrEmpty()) {
                    binding.priceSection.discountText.text = context?.getString(
                        ResourceIds2.legal_details_type,
                        context?.getString(ResourceIds2.importer)
                    )
                    // show importers
                    val importer = legalDetail.importers!![0]
                    binding.priceSection.priceText.text = context?.getString(
                        ResourceIds2.m_and_superscript_text,
                        importer.name ?: "",
                        importer.street ?: "",
                        importer.city ?: "",
                        importer.pincode ?: "",
                        importer.state ?: "",
                        importer.country ?: ""
                    )

                    // Reassigned here so the contact line shows the importer's phone, not the
                    // manufacturer-based value from above.
                    phoneNumber =
                        orPlaceholder(legalDetail.importers?.firstOrNull()?.phone, binding.sectionList.context)
                    val email =
                        orPlaceholder(
                            legalDetail.importers?.firstOrNull()?.email,
                            binding.sectionList.context,
                            true
                        )
                    binding.priceSection.oldPriceText.text = context?.getString(
                        ResourceIds2.cc_and_superscript_text,
                        phoneNumber,
                        email
                    )
                } else {
                    // Neither list has entries: the header names both roles, and the name and
                    // contact rows show not-available strings.
                    binding.priceSection.discountText.text =
                        context?.getString(
                            ResourceIds2.legal_details_type_both,
                            context?.getString(ResourceIds2.manufacturer), context?.getString(ResourceIds2.importer)
                        )

                    binding.priceSection.priceText.text =
                        context?.getString(ResourceIds2.all_country_legal_info_name_is_not_available)
                    binding.priceSection.oldPriceText.text =
                        context?.getString(
                            ResourceIds2.cc_and_superscript_text,
                            context?.getString(ResourceIds2.phone_not_available),
                            context?.getString(ResourceIds2.email_not_available)
                        )
                }
            } ?: run {
                // Reached when productInfo has no legalDetails at all, and gives the same text as
                // the neither-list branch above.
                binding.priceSection.discountText.text =
                    context?.getString(
                        ResourceIds2.legal_details_type_both,
                        context?.getString(ResourceIds2.manufacturer), context?.getString(ResourceIds2.importer)
                    )

                binding.priceSection.priceText.text =
                    context?.getString(ResourceIds2.all_country_legal_info_name_is_not_available)
                binding.priceSection.oldPriceText.text =
                    context?.getString(
                        ResourceIds2.cc_and_superscript_text,
                        context?.getString(ResourceIds2.phone_not_available),
                        context?.getString(ResourceIds2.email_not_available)
                    )
            }
        }
    }
    /**
     * Gives every passed view the same visibility, VISIBLE or hiddenVisibility; the toggles use it
     * to show a body and its label together.
     */
    private fun setViewsVisible(show: Boolean, vararg views: View) {
        val vis = if (show) View.VISIBLE else hiddenVisibility
        views.forEach { it.visibility = vis }
    }

    /**
     * Sets each arrow to 360, the closed position, which matches the rotation the toggles give a
     * section they close.
     */
    private fun rotateArrows(vararg views: View) {
        views.forEach { it.rotation = 360f }
    }

}

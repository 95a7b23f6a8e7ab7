/*
 * Shows a full-height bottom sheet offering two shopping options and reports the chosen one
 * through AddToCartTracker before closing itself. newInstance packs the launch values into the
 * fragment arguments. onViewCreated reads the Decathlon flag from those arguments, puts the
 * Compose content into the inflated binding and wires the image as a close button. When the flag
 * is false, the first option is greyed out with no row click handler and the second is shown
 * selected; when it is true, both rows are unselected and tappable. A tap posts an update event
 * whose takeaway flag comes from the row index, then dismisses the sheet on the main dispatcher.
 */
package evvinix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.zalrador.evacustomer.BaseBottomSheetFragment2
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.analytics.util.CondensedText as CommonText
import app.ui.binding.ComposeImageBinding
import app.cart.state.AddToCartTracker

/**
 * A sheet fragment built on BaseBottomSheetFragment2; its UI is a Compose tree hosted inside a
 * view-binding layout rather than a plain XML view hierarchy.
 */
class EvviNixBottomSheet : BaseBottomSheetFragment2() {

    companion object {
        /**
         * Builds the fragment only through its arguments Bundle, so the values survive the
         * fragment being recreated. Key spellings mix cases and must match exactly where they are
         * read. Of these keys, this class reads back only extra_is_decathlon and
         * extra_close_dialog.
         */
        fun newInstance(
            email: String,
            artId: PdArticleVm,
            isDecathlon: Boolean,
            productName: String,
            modelId: String,
            sellerId: String,
            isLoaderVisible: Boolean = false,
            closeDialog: Boolean,
        ): EvviNixBottomSheet
        = EvviNixBottomSheet().apply {
            arguments = Bundle().apply {
                putString("extra_email", email)
                putParcelable("extra_art_id", artId)
                putBoolean("extra_is_decathlon", isDecathlon)
                putString("EXTRA_PRODUCT_NAME", productName)
                putString("extra_model_code", modelId)
                putString("extra_seller_id", sellerId)
                putBoolean("EXTRA_LOADER_VISIBLE", isLoaderVisible)
                putBoolean("extra_close_dialog", closeDialog)
            }
        }
    }

    /**
     * Created lazily through the base class's viewModelFactory and scoped to this fragment, so it
     * lives as long as the fragment does.
     */
    override val viewModel by viewModels<EvviNixViewModel> { viewModelFactory }

    /**
     * Set in onCreateView; every later access uses safe calls, so a call made before inflation
     * does nothing instead of throwing.
     */
    private var binding: ComposeImageBinding? = null

    /**
     * Defaults to false until onViewCreated copies it from the arguments. It is a plain field, not
     * Compose state, so changing it later does not recompose the sheet.
     */
    var isDecathlon = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in a later lifecycle step.
        setStyle(STYLE_NORMAL, ThemeIds.bottom_sheet_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ComposeImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog exists. The cast assumes it is a BottomSheetDialog and throws if
        // any other dialog type is used.
        val dialog = dialog as BottomSheetDialog
        val behavior: BottomSheetBehavior<*> = dialog.getBehavior()
        // Opening fully expanded and skipping the collapsed state means a drag down hides the
        // sheet instead of stopping at a peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bound image acts as the close control; its click goes through handleCloseClick, not
        // straight to dismiss.
        binding?.image?.visibility = View.VISIBLE
        binding?.image?.setOnClickListener (::handleCloseClick)

        // The Compose content reads isDecathlon, which is assigned a few lines below. This works
        // because composition runs after this method returns, once the view is attached.
        binding?.composeView?.setContent {
            ShoppingOptions()
        }

        // A missing key makes getBoolean return false, so a sheet created without arguments
        // behaves as the non-Decathlon case.
        arguments?.let {
            isDecathlon = it.getBoolean("extra_is_decathlon")
        }
    }

    private fun handleCloseClick(button: View?) {
        // Missing arguments give null, which is not equal to true, so the close event is sent only
        // when closeDialog was passed as true. The sheet is dismissed either way.
        if (arguments?.getBoolean("extra_close_dialog") == true) {
            AddToCartTracker.getInstance().event(AddToCartTracker.Event("ACTION_CLOSE_CART", null))
        }
        dismissSheetAsync()
    }

    /**
     * Lays out a bold title over a lazy list of the two options. Which branch each row takes
     * depends only on its index and isDecathlon.
     */
    @Composable
    private fun ShoppingOptions() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(start = 4.dp, top = 16.dp)
                ) {
                    Spacer(modifier = Modifier.padding(2.dp))
                    CommonText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp),
                        text = stringResource(id = ResourceIds2.shopping_options_title),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.padding(10.dp))
                    // The list is rebuilt on each composition, and its order matters:
                    // postCartUpdate maps index 0 to takeaway available and index 1 to not
                    // available.
                    val options = listOf(
                        EvviNixItem(
                            stringResource(id = ResourceIds2.first_option_title),
                            stringResource(id = ResourceIds2.first_option_description),
                            painterResource(id = DrawableIds.first_option_icon),
                        ),
                        EvviNixItem(
                            stringResource(id = ResourceIds2.second_option_title),
                            stringResource(id = ResourceIds2.second_option_description),
                            painterResource(id = DrawableIds.second_option_icon),
                        ),
                    )
                    LazyColumn {
                        itemsIndexed(options) { index, option ->
                            if (index == 0 && !isDecathlon) {
                                // Taken only for the first option when isDecathlon is false. The
                                // Box stacks the option row and the overlay below it in the same
                                // space, so the overlay is drawn on top of the row.
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(colorResource(id = ColorIds.option_background)),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Spacer(modifier = Modifier.padding(6.dp))
                                        RadioButton(
                                            selected = false,
                                            onClick = {
                                                if (isDecathlon)
                                                    postCartUpdate(index)
                                            },
                                            colors = RadioButtonDefaults.colors(
                                                selectedColor = colorResource(id = ColorIds.radio_selected),
                                                unselectedColor = colorResource(id = ColorIds.radio_unselected),
                                            ),
                                        )
                                        // With weights 3f here and 1f on the image, the text takes
                                        // three quarters of the width left after the spacer and
                                        // radio button. For example, 200dp remaining gives 150dp
                                        // of text and 50dp of icon.
                                        Column(
                                            modifier = Modifier
                                                .wrapContentWidth()
                                                .weight(3f)
                                        ) {
                                            Spacer(modifier = Modifier.padding(12.dp))
                                            CommonText(
                                                modifier = Modifier.wrapContentWidth(),
                                                text = option.title,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Bold,
                                            )
                                            Spacer(modifier = Modifier.padding(4.dp))
                                            // maxLines caps a long description at three lines so
                                            // it cannot stretch the row far past the overlay
                                            // height.
                                            CommonText(
                                                modifier = Modifier.wrapContentWidth(),
                                                text = option.description,
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight.Normal,
                                                maxLines = 3,
                                            )
                                            Spacer(modifier = Modifier.padding(12.dp))
                                        }
                                        Image(
                                            painter = option.icon,
                                            contentDescription = "Shopping Options",
                                            modifier = Modifier.weight(1f),
                                            contentScale = ContentScale.Fit,
                                        )
                                    }
                                    // Semi-transparent overlay that greys out the unavailable option
                                    Column(
                                        modifier = Modifier
                                            .background(Color.White.copy(alpha = 0.5f))
                                            .fillMaxWidth()
                                            .height(120.dp)
                                    ) {
                                    }
                                }
                            } else {
                                // Handles the second option in every case, and the first option
                                // only when isDecathlon is true. Tapping anywhere on the row posts
                                // the update with that row's index.
                                Row(
                                    modifier = Modifier
                                        .clickable { postCartUpdate(index) }
                                        .fillMaxWidth()
                                        .background(colorResource(id = ColorIds.option_background)),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Spacer(modifier = Modifier.padding(6.dp))
                                    // The selection is fixed and derived, not stored. When not
                                    // Decathlon, index 1 shows as selected (index 0 uses the other
                                    // branch). When Decathlon, both options show unselected. A tap
                                    // never changes the selection; it closes the sheet.
                                    RadioButton(
                                        selected = index == 1 && !isDecathlon,
                                        onClick = { postCartUpdate(index) },
                                        colors = RadioButtonDefaults.colors(
                                            selectedColor = colorResource(id = ColorIds.radio_selected),
                                            unselectedColor = colorResource(id = ColorIds.radio_unselected),
                                        ),
                                    )
                                    Column(
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .weight(3f)
                                    ) {
                                        Spacer(modifier = Modifier.padding(12.dp))
                                        CommonText(
                                            modifier = Modifier.wrapContentWidth(),
                                            text = option.title,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold,
                                        )
                                        Spacer(modifier = Modifier.padding(4.dp))
                                        CommonText(
                                            modifier = Modifier.wrapContentWidth(),
                                            text = option.description,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal,
                                            maxLines = 3,
                                        )
                                        Spacer(modifier = Modifier.padding(12.dp))
                                    }
                                    Image(
                                        painter = option.icon,
                                        contentDescription = "Shopping Options",
                                        modifier = Modifier.weight(1f),
                                        contentScale = ContentScale.Fit,
                                    )
                                }
                            }

                            // This spacer sits inside each item's content, so every option,
                            // including the last, gets 6dp of space below it.
                            Spacer(modifier = Modifier.padding(6.dp))
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the tapped index into the takeaway flag for the cart event and closes the sheet.
     * Position 0 puts true under extra_takeaway_available; any other value, for example 1, puts
     * false.
     */
    private fun postCartUpdate(position: Int) {
        val args = Bundle()
        if (position == 0) args.putBoolean("extra_takeaway_available", true)
        else args.putBoolean("extra_takeaway_available", false)

        // Listeners of AddToCartTracker receive the choice through this event, so the sheet does
        // not need a reference back to whatever opened it.
        AddToCartTracker.getInstance().event(AddToCartTracker.Event("ACTION_UPDATE_CART", args))
        dismissSheetAsync()
    }

    /**
     * Both the close button and the option taps end here.
     */
    private fun dismissSheetAsync() {
        // A launch on Dispatchers.Main is dispatched rather than run inline, so the dismiss
        // happens after the current click callback returns. Each call creates a new scope that
        // nothing cancels.
        CoroutineScope(Dispatchers.Main).launch {
            // dismissAllowingStateLoss does not throw if the host has already saved its state,
            // whereas a plain dismiss could throw in that case.
            dismissAllowingStateLoss()
        }
    }
}

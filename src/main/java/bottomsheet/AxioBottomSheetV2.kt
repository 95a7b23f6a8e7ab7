/*
 * Shows a promotional bottom sheet whose Compose UI is drawn from a PopupContent value held in a
 * state flow. onViewCreated asks the presenter to load the popup, and when showPopupContent is
 * called it stores the content, picks the tenure to feature and looks up that tenure's GIF URL.
 * Changing popupState makes AxioBottomSheetDesign recompose, and the recomposed UI also reads the
 * plain tenure and gifUrl fields. onStart opens the sheet fully expanded and stops it from being
 * dragged, so it can only be closed from code.
 */
package bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment

import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.wcms.MiddleSection
import com.zalrador.evacustomer.common.data.dto.wcms.PopupContent
import com.zalrador.evacustomer.common.data.dto.wcms.TopSection
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.res.ThemeIds

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Acts as the view side of AxioContract for HomePopupPresenter; its presenter property comes from
 * BaseBottomSheetFragment.
 */
class AxioBottomSheetV2 : BaseBottomSheetFragment<HomePopupPresenter>(), AxioContract {

    companion object {
        /**
         * A null source is stored as 0, so the "source" argument always holds an Int. screenName
         * may be stored as null, and then the cart branch in showPopupContent is never taken.
         */
        fun newInstance(source: Int? = null, screenName: String? = null) =
            AxioBottomSheetV2().apply {
                arguments = Bundle().apply {
                    putInt("source", source ?: 0)
                    putString("EXTRA_SCREEN_NAME", screenName)
                }
            }
    }

    /**
     * Starts with both constructor values null, so while popupContent is null nothing is drawn
     * until showPopupContent replaces the value.
     */
    private val popupState = MutableStateFlow(PopupContent(null, null))
    /**
     * Holds the same object as popupState.value; showPopupContent reads priorityTenure from it.
     */
    private var popupContent:PopupContent? = null
    /**
     * Plain field, not observed state; it is read during the recomposition that the popupState
     * change schedules.
     */
    private var gifUrl:String?=null
    /**
     * Null when the cart screen has no entry marked isDefault; 0 when no source was passed from
     * any other screen.
     */
    private var tenure:Int?=null
    /**
     * dismissAllowingStateLoss lets the sheet close even after the fragment's state has been
     * saved, where a plain dismiss would throw.
     */
    private val onClickClose: () -> Unit = { dismissAllowingStateLoss() }

    @Composable
    fun AxioBottomSheetDesign() {
        // collectAsState subscribes to popupState, so each new value assigned in showPopupContent
        // recomposes this function.
        val popup = popupState.collectAsState().value.popupContent
        popup?.let {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.CenterVertically)
                    .background(Color.White)
            ) {
                Box(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .align(Alignment.End)
                ) {
                    // This icon is the only close control in the layout, because onStart disables
                    // dragging; a tap dismisses the sheet through onClickClose.
                    Icon(
                        painter = painterResource(DrawableIds.ic_information),
                        contentDescription = stringResource(ResourceIds2.info),
                        modifier = Modifier
                            .padding(
                                all = 4.dp
                            )
                            .size(30.dp)
                            .align(Alignment.TopEnd)
                            .clickable {
                                onClickClose.invoke()
                            },
                        tint = Color.Unspecified,
                    )
                }
                Column(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(
                            top = 20.dp
                        )
                ) {
                    TopSection(popup.topSection)
                    // The 181dp GIF area is left out completely when no priorityTenure entry
                    // matches the chosen tenure.
                    if (!gifUrl.isNullOrEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(181.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // gifUrl is a var field, so the smart cast from the check above does
                            // not carry over and the value is asserted non-null here.
                            GifLoader(gifUrl!!)
                        }
                    }
                    MiddleSection(popup.middleSection)
                    Spacer(modifier = Modifier.padding(bottom = 20.dp))
                    // If bottomSection is null, promises is null, and each card below shows the
                    // text "null".
                    val promises = popup.bottomSection?.promises

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 18.dp, end = 18.dp
                            )
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // In this row the weights 1.2 and 1 split the width left after the
                            // spacer, so the first card gets 1.2/2.2, about 55%, and the second
                            // about 45%.
                            BottomSection(
                                modifier = Modifier
                                    .weight(1.2f),
                                text = promises?.noCreditCard,
                                painterResource = painterResource(DrawableIds.no_customer_card)
                            )
                            Spacer(modifier = Modifier.padding(5.dp))
                            BottomSection(
                                modifier = Modifier
                                    .weight(1f),
                                text = promises?.instantApproval,
                                painterResource = painterResource(DrawableIds.flash)
                            )
                        }
                        // These two cards are outside the Row, so each one spans the full padded
                        // width.
                        BottomSection(
                            text = promises?.zeroInterest,
                            painterResource = painterResource(DrawableIds.ic_zero_interest),
                        )
                        BottomSection(
                            text = promises?.flexiblePayment,
                            painterResource = painterResource(DrawableIds.ic_flexi_pay),
                        )
                    }
                    FooterSection(popup.footer)
                }
            }
        }
    }

    @Composable
    fun MiddleSection(tenureDetails: MiddleSection?) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(DrawableIds.resizing_icon),
                contentDescription = stringResource(ResourceIds2.credit_card),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .wrapContentSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.weight(1f)
            ) {

                // The tenure is put in twice around part1. For example, tenure 6 with part1 "A"
                // and part2 "B" gives "6 A 6 B". Any null value is printed as the word "null".
                Text(
                    text = "$tenure ${tenureDetails?.tenureDescription?.part1} ${tenure} ${tenureDetails?.tenureDescription?.part2}",
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = colorResource(ColorIds.black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center
                    )
                )

                // toString on a null value gives the string "null", so a missing heading or
                // description appears as that text and is never hidden.
                Text(
                    text = tenureDetails?.heading.toString(),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = colorResource(ColorIds.login_mobile_color),
                        fontSize = 36.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    text = tenureDetails?.description.toString(),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = colorResource(ColorIds.k_orange),
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center
                    )
                )
            }
            Image(
                painter = painterResource(DrawableIds.ic_i),
                contentDescription = stringResource(ResourceIds2.credit_card),
                modifier = Modifier
                    .padding(start = 10.dp)
                    .wrapContentSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }

    @Composable
    fun TopSection(topSection: TopSection?) {
        Text(
            text = topSection?.heading.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            color = colorResource(ColorIds.black),
            fontSize = 18.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center
        )
        Text(
            text = topSection?.description.toString(),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = colorResource(ColorIds.login_mobile_color),
                fontSize = 32.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                lineHeight = 36.sp
            )
        )
    }

    @Composable
    fun BottomSection(modifier: Modifier = Modifier, text: String?, painterResource: Painter) {
        // padding comes before background, so the colored rounded card is 40dp tall inside the
        // 50dp row, which leaves a 5dp gap above and below.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(vertical = 5.dp)
                .background(
                    colorResource(ColorIds.card_bg),
                    RoundedCornerShape(4.dp)
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource,
                contentDescription = stringResource(ResourceIds2.gold),
                modifier = Modifier
                    .size(30.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(
                Modifier
                    .width(6.dp)
            )
            // A null text is shown as "null".
            Text(
                text = text.toString(),
                style = TextStyle(
                    color = colorResource(ColorIds.black),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.05.sp
                )
            )
        }
    }

    @Composable
    fun FooterSection(footer: String?) {
        // A Spacer with padding 10dp on every side takes 20dp, so the footer has 20dp of space
        // above and 20dp below.
        Spacer(
            Modifier
                .padding(10.dp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = footer.toString(),
                modifier = Modifier.padding(2.dp),
                style = TextStyle(
                    color = colorResource(ColorIds.primary),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center
                )
            )
            Image(
                painterResource(DrawableIds.ic_login_arrow),
                stringResource(ResourceIds2.gold),
            )
        }
        Spacer(
            Modifier
                .padding(10.dp)
        )
    }

    @Composable
    fun GifLoader(url: String) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .decoderFactory(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoderDecoder.Factory()
                    } else {
                        GifDecoder.Factory()
                    }
                )
                .data(url)
                .allowConversionToBitmap(true)
                .allowHardware(true)
                .crossfade(true)
                .build(),
            contentDescription = stringResource(ResourceIds2.gift),
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Order matters here: the state update triggers recomposition, but tenure and gifUrl are only
     * plain fields, so they must be set before that recomposition runs.
     */
    override fun showPopupContent(popupContent: PopupContent) {
        this.popupContent = popupContent
        popupState.value = popupContent

        val priorityTenure = this.popupContent?.priorityTenure
        // Picks the first entry whose isDefault is exactly true; a null isDefault does not count.
        val defaultTenure = priorityTenure?.find { it.isDefault == true }
        // From the cart the default tenure is shown, otherwise the tenure passed in as "source"
        tenure = if (arguments?.getString("EXTRA_SCREEN_NAME") == "Shopping_Cart_View") {
            // From the cart screen, the source argument is ignored.
            defaultTenure?.tenure
        } else {
            // Takes the Int stored by newInstance, which is 0 when no source was given.
            arguments?.getInt("source")
        }
        // gifUrl is taken from the first entry whose tenure equals the chosen one. For example,
        // tenure 6 selects the entry with tenure 6; if there is no match or tenure is null, gifUrl
        // is null and the GIF area is not shown.
        gifUrl = priorityTenure?.find { it.tenure == tenure }?.gifUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before the dialog is created, so it is set in onCreate to apply the sheet
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.AxioPlanBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The whole sheet is built in Compose, so no XML layout is inflated and inflater and
        // container are not used.
        return ComposeView(requireContext()).apply {
            setContent {
                AxioBottomSheetDesign()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // presenter.start() runs on every onStart, so it runs again each time the fragment is
        // started after being stopped.
        presenter.start()
        // Relies on the dialog being a BottomSheetDialog; this cast throws ClassCastException if
        // it is any other dialog.
        val baseBottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout?> = baseBottomSheetDialog.behavior
        // Opening in STATE_EXPANDED and turning off isDraggable keeps the sheet at full height, so
        // the user cannot drag it to another state or swipe it away.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts once the ComposeView exists, so the content that arrives through
        // showPopupContent always has a composition to update.
        presenter.loadPopup()
    }
}

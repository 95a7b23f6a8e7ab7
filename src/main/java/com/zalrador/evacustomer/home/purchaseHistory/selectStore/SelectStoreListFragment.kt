/*
 * Shows a Compose screen inside a fragment for choosing a pickup store and sends the chosen one
 * back to the previous screen. In onCreateView the presenter is set up with the order line, the
 * store options passed in the arguments are flattened into one list, and the screen is built.
 * Later results come from the presenter through updateView. Each result is converted and published
 * to LiveData fields, which RenderPickupStore collects as Compose state. Tapping a store card
 * updates the selected index and store LiveData. Confirming posts a STORE_ID_UPDATED analytics
 * event with the store id, start time and pincode, then pops the back stack.
 */
package com.zalrador.evacustomer.home.purchaseHistory.selectStore

import android.os.Build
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.home.HomeAnalytics

import common.R

import java.util.Locale

import kotlinx.coroutines.launch

import address.pincode.AddressSelectionFragment as LocationBottomSheet

import timber.log.Timber

import selectstore.PresenterView
import selectstore.SelectStoreListPresenter

import unnamed.CollectOption
import unnamed.FulfillmentOptions

/**
 * The presenter calls updateView through the PresenterView interface. The fragment turns each
 * result into LiveData values that the composables collect.
 */
class SelectStoreListFragment : BaseFragment<SelectStoreListPresenter>(), PresenterView {

    /**
     * Order line read from the "extra_order_line" argument and also given to the presenter as
     * orderPart.
     */
    private var orderLine: PhOrderPartViewModelNew? = null

    /**
     * Store options read from the "source" argument. They fill the list until updateView publishes
     * a new one.
     */
    private var fulfillmentOptions: FulfillmentOptions? = null

    /**
     * Last converted store list. RenderPickupStore uses it as the initial value for the list,
     * count and selected-store states.
     */
    private var stores: List<CollectOption>? = null

    /**
     * Current store list shown by StoreListSection. A card click reads it by index to find the
     * tapped store.
     */
    private val storesLiveData: MutableLiveData<List<CollectOption>>? = MutableLiveData()
    private val storeCountLiveData: MutableLiveData<Int>? = MutableLiveData()
    private val pinCodeLiveData: MutableLiveData<String>? = MutableLiveData()
    /**
     * Pincode from the "extra_pincode" argument, or "0" when it is missing. It is shown in the
     * location row until pinCodeLiveData gets a value.
     */
    private var pinCode: String = ""
    /**
     * Store whose id and start time go into the bundle when Confirm is pressed. It is kept in step
     * with selectedIndexLiveData.
     */
    private val selectedStoreLiveData: MutableLiveData<CollectOption>? = MutableLiveData()
    /**
     * Index of the highlighted card. It is reset to 0 each time updateView publishes a non-empty
     * list.
     */
    private val selectedIndexLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Non-empty only in the no-stores case. A non-empty value replaces the store count with this
     * text and hides the selected-store banner and the Confirm button.
     */
    private val messageLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Runs the setup steps in order: start observing presenter events, read the arguments, ask the
     * presenter for pickup options, publish the options passed in, then return a ComposeView that
     * hosts RenderPickupStore.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Observing starts before submitFulfillmentPickup is called, so the presenter is already
        // listening when the request goes out.
        presenter.observeStoreEvents()

        //get args
        orderLine = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("extra_order_line", PhOrderPartViewModelNew::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PhOrderPartViewModelNew>("extra_order_line")
        }

        // The order line is handed to the presenter before submitFulfillmentPickup, so the submit
        // call has it available.
        presenter.orderPart = orderLine
        presenter.submitFulfillmentPickup()
        fulfillmentOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("source", FulfillmentOptions::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<FulfillmentOptions>("source")
        }
        // Both a missing key and a null argument bundle give "0".
        pinCode = arguments?.getString("extra_pincode", "0") ?: "0"

        // Convert the passed options and publish them as the store list
        lifecycleScope.launch {
            // Converts the options from the arguments into the same list shape that updateView
            // publishes.
            stores = convertStores(fulfillmentOptions)
            storesLiveData?.value = stores
        }

        // error handling
        if (stores?.isEmpty() == true) {
            messageLiveData.value = getString(R.string.no_stores_found_for_pincode, pinCode)
            storesLiveData?.value = emptyList()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                RenderPickupStore()
            }
        }
    }

    /**
     * Joins the express and standard options into one list of new CollectOption objects. Express
     * stores come first, and each keeps its source order. For example, 2 express and 3 standard
     * options give 5 entries: the express stores at indices 0–1 and the standard stores at 2–4. A
     * null data object or a null sub-list adds nothing, so null input gives an empty list.
     */
    private fun convertStores(data: FulfillmentOptions?): List<CollectOption> {
        val expressCollectOptionList = data?.expressCollectOptions
        val mCollectOptionList = data?.standardCollectOptions

        // Copies each field in the same order into a new CollectOption and passes false as the
        // last constructor argument.
        val collectExpressCollectOptionList = expressCollectOptionList?.map {
            CollectOption(
                it.storeName,
                it.storeCode,
                it.address,
                it.storeId,
                it.latitude,
                it.longitude,
                it.fulfillments,
                it.distance,
                false
                )
        } ?: emptyList()
        val collectCollectOptionList = mCollectOptionList?.map {
            CollectOption(
                it.storeName,
                it.storeCode,
                it.address,
                it.storeId,
                it.latitude,
                it.longitude,
                it.fulfillments,
                it.distance,
                false
                )
        } ?: emptyList()
        return collectExpressCollectOptionList + collectCollectOptionList
    }

    /**
     * Handles a presenter result. There are three cases. First, errorMessage is empty and the
     * converted list is non-empty: the list is published with its size and its first store
     * selected at index 0, and the message is cleared. Second, errorMessage is empty and data is
     * null: the list, count and selection are all set to null, and the message is cleared. Third,
     * errorMessage is set, or the converted list is empty: the no-stores message is shown with the
     * presenter's pincode, and the list is set to empty.
     */
    override fun updateView(data: FulfillmentOptions?, errorMessage: String) {
        var mCollectOptionList: List<CollectOption>? = null
        // Publish the loaded stores, or the no-stores message, from the lifecycle scope
        lifecycleScope.launch {
            if (data != null) {
                mCollectOptionList = convertStores(data)
            }
            // The var is copied to a val so the null checks below can smart-cast it to a non-null
            // list.
            val collectOptions = mCollectOptionList

            if (errorMessage.isEmpty() &&
                (collectOptions == null || collectOptions.isNotEmpty())
            ) {

                storesLiveData?.value = collectOptions
                pinCodeLiveData?.value = presenter.pincode.toString()
                storeCountLiveData?.value = collectOptions?.size
                // first() is only reached on the non-empty path. On the null path the safe call
                // gives null, so it never runs on an empty list.
                selectedStoreLiveData?.value = collectOptions?.first()
                selectedIndexLiveData.value = 0
                messageLiveData.value = ""
            } else {
                // Each branch refreshes pinCodeLiveData from presenter.pincode, so the location
                // row shows the pincode that was just searched.
                messageLiveData.value = getString(R.string.no_stores_found_for_pincode, presenter.pincode.toString())
                storesLiveData?.value = emptyList()
                pinCodeLiveData?.value = presenter.pincode.toString()
            }
        }
    }

    /**
     * Builds "day startTime" from the store's first fulfillment. When the fulfillments list is
     * empty, first() throws. The catch logs the error and returns an empty string.
     */
    private fun formatStoreStartTime(selectedStore : CollectOption?): String {
        return try {
           val fulfillment = selectedStore?.fulfillments?.first()
            fulfillment?.day + " " + fulfillment?.startTime
        } catch (e: Exception) {
            Timber.e(e.message)
            ""
        }
    }

    @Composable
    fun RenderPickupStore() {
        // Each LiveData becomes Compose state. Until a LiveData emits, the state holds the value
        // taken from the fragment fields, so a list converted in onCreateView shows on the first
        // frame.
        val currentStores = storesLiveData?.asFlow()?.collectAsState(initial = stores)
        val currentPinCode = pinCodeLiveData?.asFlow()?.collectAsState(initial = pinCode)
        val currentStoreCount = storeCountLiveData?.asFlow()?.collectAsState(initial = stores?.size)
        val selectedStore = selectedStoreLiveData?.asFlow()?.collectAsState(initial = stores?.firstOrNull())
        // Starts at 0, which matches the first store being selected by default.
        val selectedStoreIndex by selectedIndexLiveData.asFlow().collectAsState(initial = 0)

        val message by messageLiveData.asFlow().collectAsState(initial = "")

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 100.dp)
            ) {
                // Store List Section
                StoreListSection(
                    storesState = currentStores,
                    selectedIndex = selectedStoreIndex,
                    storeCount = currentStoreCount?.value ?: 0,
                    pinCode = currentPinCode?.value ?: "",
                    message = message
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Selected store banner and confirm button
            if (message.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .background(Color.White)
                        .align(Alignment.BottomCenter)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .background(colorResource(id = R.color.selected_store_banner))
                            .height(20.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "${selectedStore?.value?.storeName ?: ""} ${stringResource(id = R.string.selected_store_suffix)}",
                            fontSize = 12.sp,
                            fontFamily = FontFamily.SansSerif
                        )
                    }
                    // The bundle is filled from the selected store state and the current
                    // pinCodeLiveData value. Any of these can be null, for example when updateView
                    // published a null list. The event is posted before popBackStack, so it is
                    // sent while this fragment is still on the back stack.
                    Button(
                        onClick = {
                            val bundle = Bundle()
                            bundle.putString("extra_store_id", selectedStore?.value?.storeId)
                            bundle.putString("EXTRA_STORE_START_TIME", formatStoreStartTime(selectedStore?.value))
                            bundle.putString("EXTRA_UPDATED_PIN_CODE", pinCodeLiveData?.value)
                            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("STORE_ID_UPDATED", bundle))
                            findNavController().popBackStack()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                            .align(Alignment.BottomCenter)
                            .height(56.dp),
                        shape = RectangleShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.accent),
                            contentColor = colorResource(id = R.color.store_card_background)
                        )
                    ) {
                        Text(text = stringResource(id = R.string.confirm_store))
                    }
                }
            }
        }
    }

    @Composable
    fun HeaderSection() {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.select_store_title),
                modifier = Modifier
                    .weight(1f),
                style = MaterialTheme.typography.h6
            )
        }
    }

    /**
     * Shows the current pincode and a Change Location link. The link opens the address selection
     * bottom sheet in this fragment's childFragmentManager.
     */
    @Composable
    fun LocationSection(pinCode: String) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.store_card_background),
                    RectangleShape
                ),
            verticalArrangement = Arrangement.Center
        ) {
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Absolute.Left,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.location_label),
                    modifier = Modifier.padding(2.dp)
                )
                Text(
                    text = pinCode,
                    modifier = Modifier.padding(2.dp)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_black_circle_tick),
                    contentDescription = "black circle tick",
                    modifier = Modifier
                        .padding(2.dp)
                )
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
               // The label is uppercased with Locale.ROOT, so the result does not change with the
               // device language.
               Text(
                   text = stringResource(id = R.string.change_location).uppercase(Locale.ROOT),
                   modifier = Modifier
                       .padding(end = 16.dp)
                       .clickable {
                           LocationBottomSheet.newInstance(null, "CartFragment", true)
                               .show(childFragmentManager, "LocationBottomSheet")
                       },
                   color = colorResource(id = R.color.accent),
                   fontWeight = FontWeight(700),
                   fontSize = 12.sp,
               )
            }
        }
    }

    /**
     * A null count is shown as 0 stores.
     */
    @Composable
    fun StoreCountSection(count: Int?) {
        Text(
            text = "${count ?: 0} ${stringResource(id = R.string.stores_available)}",
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight(500),
            fontFamily = FontFamily.SansSerif,
            fontSize = 16.sp
        )
    }

    /**
     * Draws a lazy list. The first item holds the header, the location row, and either the message
     * or the store count. After it comes one card per store. The card at selectedIndex gets the
     * dashed border and the selected background. Tapping a card writes both the index and the
     * store at that index in storesLiveData.
     */
    @Composable
    fun StoreListSection(
        storesState: State<List<CollectOption>?>?,
        selectedIndex: Int?,
        storeCount: Int,
        pinCode: String,
        message: String = ""
    ) {
        // Dashed stroke 10px wide, with 14px dashes and 14px gaps. It is drawn behind the card but
        // only shows on the selected card, because all other cards use a transparent color.
        val stroke = Stroke(
            width = 10f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(14f, 14f), 0f)
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
        ) {

            item {
                HeaderSection()
                Spacer(modifier = Modifier.height(16.dp))
                //location
                LocationSection(pinCode = pinCode)
                Spacer(modifier = Modifier.height(16.dp))
                if (message.isNotEmpty()){
                    //display error message
                    Text(
                        text = message,
                        color = colorResource(id = R.color.text_primary),
                        fontSize = 14.sp,
                        fontFamily = FontFamily.SansSerif,
                        style = TextStyle(fontWeight = FontWeight.Bold)
                    )
                } else {
                    //display store count
                    StoreCountSection(count = storeCount)
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            // A null state or a null list renders no store cards. The header item is still shown.
            val storeList = storesState?.value ?: emptyList()
            // The index passed here is the same index used for selectedIndexLiveData and for
            // storesLiveData lookups. This only lines up while the list shown is the one held in
            // storesLiveData.
            itemsIndexed(storeList) { index, option ->
                val borderColor =
                    if (selectedIndex == null || selectedIndex != index) Color.Transparent
                    else Color(0xFF3643BA)

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp)
                        .drawBehind {
                            drawRoundRect(color = borderColor, style = stroke)
                        }
                        .background(
                            if (selectedIndex == null || selectedIndex != index) colorResource(id = R.color.store_card_background)
                            else colorResource(id = R.color.store_card_selected),
                            RoundedCornerShape(4.dp)
                        )
                        .clickable(
                            onClick = {
                                selectedIndexLiveData.value = index
                                selectedStoreLiveData?.value = storesLiveData?.value?.get(index)
                            }
                        )
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 20.dp)
                                .size(40.dp)
                                .align(Alignment.Top)
                                .background(colorResource(id = R.color.store_image_background), RoundedCornerShape(4.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_store),
                                contentDescription = "store image"
                            )
                        }
                        Column(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .weight(1f)
                        ) {
                            Text(
                                text = option.storeName ?: "",
                                color = colorResource(id = R.color.text_primary),
                                fontSize = 14.sp,
                                style = TextStyle(fontWeight = FontWeight.Bold)
                            )
                            // Shows the store's first fulfillment day and start time. Stores with
                            // an empty fulfillments list show an empty line.
                            Text(
                                text = formatStoreStartTime(option),
                                color = colorResource(id = R.color.text_secondary)
                            )
                            Text(
                                text = option.address ?: "",
                                color = colorResource(id = R.color.text_tertiary)
                            )
                        }
                    }
                }
            }
        }
   }

}

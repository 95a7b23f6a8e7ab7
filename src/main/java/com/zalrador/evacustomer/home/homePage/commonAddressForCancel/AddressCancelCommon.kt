/*
 * Shows a confirmation screen for a replacement request and sends it through the presenter.
 * onViewCreated reads the fragment arguments and builds one of two layouts: when "source" is
 * "CancelWrongSizeFragment" it lists the order lines being replaced, and otherwise it shows the
 * customer's name, phone and address. The values read there are stored in fields that the
 * throttled submit click later passes to presenter.requestReplacement, so the click is wired only
 * after those fields are filled. The presenter answers through onReplacementResponse, which posts
 * a navigation event on success or shows an error toast, while showLoading toggles the progress
 * container.
 */
package com.zalrador.evacustomer.home.homePage.commonAddressForCancel

import android.graphics.Typeface
import android.os.Bundle
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.UpdatedItemRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.AddressServiceForReplacementResponse
import com.zalrador.evacustomer.home.HomeAnalytics
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import ixlario.AddressCancelView
import ixlario.IxlaRioPresenter
import rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils.hide
import app.analytics.util.show
import ui.orderline.OrderLineAdapter
import app.ui.binding.MainScreenBinding2
import app.imaging.ImageLoader
import app.analytics.util.applyColorSpan

class AddressCancelCommon : BaseFragment<IxlaRioPresenter>(), AddressCancelView {

    /**
     * Set in onCreateView; every use goes through safe calls, so view updates are skipped while it
     * is null.
     */
    private var binding: MainScreenBinding2? = null
    /**
     * Initialized only in the wrong-size branch of onViewCreated; the address branch never touches
     * it.
     */
    private lateinit var cancelWrongSizeAdapter: OrderLineAdapter
    private var orderId: String? = null
    private var orderPartId: String? = null
    private var shippingAddressId: String? = null
    private var billingAddressId: String? = null
    private var pincode: String? = null
    private var isStorePickUp: Boolean = false
    /**
     * Both branches read EXTRA_REASON_ID with a default of 0, and every request falls back to 0 if
     * it is null.
     */
    private var reasonId: Int? = 0
    /**
     * Filled only in the address branch; when store pick-up is on, thirdText shows this text
     * instead of the formatted delivery date.
     */
    private var storeStartTime: String = ""
    private var newStoreId: String = ""
    /**
     * Sent only by the wrong-size request; the other requests pass null or an empty list instead.
     */
    private var updatedItems = ArrayList<UpdatedItemRequest>()
    /**
     * Stays empty unless the wrong-size branch runs, and is forwarded as EXTRA_SCREEN_WRONG when
     * the replacement succeeds.
     */
    private var wrongSizeSource : String = ""

    /**
     * Holds the submit-click subscription so onDestroyView can stop it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var orderListForCancel = ArrayList<PhOrderLineViewModelNew>()
    /**
     * Readable from outside but set only here. It becomes true when the order's delivery label is
     * not the home-delivery label, and it is passed as the last argument of the wrong-size
     * request.
     */
    var isPickupMode : Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainScreenBinding2.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is filled in and the submit click is never wired.
        if (arguments != null) {
            val userComment= arguments?.getString("EXTRA_USER_COMMENT" ,"").toString()

            // Marks the progress indicator so the first two steps show as done and the third as
            // current.
            binding?.guidelinePanel?.divider4?.setBackgroundResource(ColorIds.progressActive)
            binding?.guidelinePanel?.divider3?.setBackgroundResource(ColorIds.progressActive)
            binding?.guidelinePanel?.icon1?.setBackgroundResource(DrawableIds.stepDone)
            binding?.guidelinePanel?.icon2?.setBackgroundResource(DrawableIds.stepDone)
            binding?.guidelinePanel?.icon3?.setBackgroundResource(DrawableIds.stepCurrent)
            binding?.guidelinePanel?.text5?.setText(context?.getString(ResourceIds2.progressStepLabel))
            binding?.guidelinePanel?.text1?.setText(context?.getString(ResourceIds2.progressStartLabel))
            binding?.ninthText?.text = arguments!!.getString("EXTRA_REASON", "")

            // The wrong-size branch shows the item list and estimate panels and hides the address
            // panels; the else branch does the reverse.
            if (arguments?.getString("source", "") == "CancelWrongSizeFragment") {
                updateToolbarTitle(getString(ResourceIds2.toolbarTitleWrongSize))

                // A missing list becomes an empty list, so the adapter and the request always get
                // a non-null collection.
                orderListForCancel = arguments?.getParcelableArrayList("EXTRA_ORDER_LIST_FOR_CANCEL") ?: ArrayList()
                updatedItems = arguments?.getParcelableArrayList("EXTRA_UPDATED_ARRAY") ?: ArrayList()
                binding?.fourthPanel?.visibility = View.GONE
                binding?.sixthPanel?.visibility = View.VISIBLE
                binding?.fifthPanel?.visibility = View.VISIBLE
                binding?.seventhPanel?.visibility = View.VISIBLE
                binding?.thirdPanel?.visibility = View.GONE
                reasonId = arguments?.getInt("EXTRA_REASON_ID", 0)
                wrongSizeSource = "FromWrongSize"
                if (userComment.isNotBlank()) {
                    show(binding?.eighthText)
                    binding?.eighthText?.text = userComment

                } else {
                    hide(binding?.eighthText)
                }
                // Compares the readable delivery label from AppUtils with the home-delivery
                // string. Home delivery uses the user's pincode and a formatted date, and any
                // other label switches to pickup mode, which uses the cached store pincode and the
                // raw date text.
                if(context?.let { AppUtils.getDeliveryLabel(it, arguments?.getString("extra_order_type","")) } == context?.getString(ResourceIds2.deliveryTypeHome) ) {
                    pincode = arguments?.getString("userPincode", "") ?: ""
                    isPickupMode = false
                // formatDate returns "" when the argument is not in dd/MM/yyyy form, so the label
                // then has no date inserted.
                val estimatedDeliveryDate = arguments?.getString(
                    "EXTRA_ESTIMATE_DELIVERY_DATE", ""
                ).let { it?.let { date -> formatDate(date) } }

                // The date is placed inside a formatted resource string; the span below relies on
                // this string starting with the label text.
                val fullText = context?.getString(
                    ResourceIds2.estimatedDeliveryDate,
                    estimatedDeliveryDate
                )

                // The span runs from the label's length to the end of fullText, so only the text
                // after the label is colored and bolded; if either string is null, the bounds fall
                // back to 0.
                val partToBold =context?.getString(ResourceIds2.estimatedDeliveryLabel)

                // Style the text that follows the label prefix

                val spanText =
                    AppUtils.applyColorSpan(
                        context,
                        null,
                        fullText,
                        partToBold?.length ?:0,
                        fullText?.length ?: 0,
                        ColorIds.textHighlight,
                        Typeface.BOLD
                    )
                    binding?.fourthText?.text = spanText
                }else {
                    // Pickup mode keeps the date exactly as it was passed, without running it
                    // through formatDate.
                    pincode = arguments?.getString("CACHE_STORE_PINCODE", "")
                    isPickupMode = true

                    binding?.fourthText?.text =
                        arguments?.getString("EXTRA_ESTIMATE_DELIVERY_DATE", "")
                }
                binding?.guidelinePanel?.text5?.setText(context?.getString(ResourceIds2.progressStepLabelWrongSize))
                // This local value shadows the fragment's nullable context for the rest of the
                // branch; requireContext throws if the fragment is not attached.
                val context = requireContext()
                val imageLoader = ImageLoader.with(this)
                cancelWrongSizeAdapter = OrderLineAdapter(context, imageLoader, orderListForCancel)

                // Find the RecyclerView in your layout
                val recyclerView = binding?.recyclerView

                recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context)
                binding?.recyclerView?.adapter = cancelWrongSizeAdapter
            } else {
                // The address branch stores the order and address IDs in fields, because its
                // submit requests read them from there rather than from the arguments.
                updateToolbarTitle(getString(ResourceIds2.toolbarTitleAddress))
                binding?.fifthPanel?.visibility = View.GONE
                binding?.sixthPanel?.visibility = View.GONE
                binding?.seventhPanel?.visibility = View.GONE
                binding?.fourthPanel?.visibility = View.VISIBLE
                binding?.thirdPanel?.visibility = View.VISIBLE
                // First name and surname are inserted into one format string; missing values
                // become empty strings.
                binding?.tenthText?.text = getString(
                    ResourceIds2.fullNameFormat,
                    arguments?.getString("FirstName", ""), arguments?.getString("SurName", "")
                )
                binding?.sixthText?.text = arguments?.getString("UserMobile", "")
                binding?.fifthText?.text = arguments?.getString("Address", "")

                if (userComment.isNotBlank()) {
                    show(binding?.eighthText)
                    binding?.eighthText?.text = userComment

                } else {
                    hide(binding?.eighthText)
                }

                orderId = arguments?.getString("extra_order_id", "")
                orderPartId = arguments?.getString("EXTRA_ORDER_PART_ID", "")
                reasonId = arguments?.getInt("EXTRA_REASON_ID", 0)
                shippingAddressId = arguments?.getString("SHIPPING_ADDRESS_ID", "")
                billingAddressId = arguments?.getString("BILLING_ADDRESS_ID", "")
                pincode = arguments?.getString("userPincode", "")
                // Only this branch can set store pick-up, so the wrong-size path always reaches
                // the non-store requests on submit.
                isStorePickUp = arguments?.getBoolean("EXTRA_STORE_PICK_UP", false) ?: false
                storeStartTime = arguments?.getString("EXTRA_STORE_START_TIME", "") ?: ""
                newStoreId = arguments?.getString("EXTRA_NEW_STORE_ID", "") ?: ""
                val estimatedDeliveryDate = arguments?.getString(
                    "EXTRA_ESTIMATE_DELIVERY_DATE", ""
                ).let { it?.let { date -> formatDate(date) } }

                val fullText = context?.getString(
                    ResourceIds2.estimatedDeliveryDate,
                    estimatedDeliveryDate
                )

                val partToBold= context?.getString(ResourceIds2.estimatedDeliveryLabel)

                // Style the text that follows the label prefix
                val spanText =
                    AppUtils.applyColorSpan(context,null,fullText, partToBold?.length ?:0,
                        fullText?.length ?: 0,ColorIds.textHighlight, Typeface.BOLD)


                // Store pick-up shows the store start time as plain text; otherwise the styled
                // estimated-date span is shown.
                if (isStorePickUp) {
                    binding?.thirdText?.text = storeStartTime
                } else {
                    binding?.thirdText?.text =spanText
                }
            }
            // firstText acts as the submit control for both layouts.
            binding?.firstText?.let { setupSubmitClick(it) }
        }
    }

    /**
     * Parses dd/MM/yyyy and reformats it as day, short month name and year in the default locale;
     * any parse failure returns "".
     */
    fun formatDate(inputDate: String): String {
        return try {
            // Input format
            val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            // Output format
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            // Parse input date string
            val date = inputFormat.parse(inputDate)
            // Format date to output format
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * throttleFirst lets the first click through and drops every further click for 6000 ms, so one
     * tap cannot start several requests. Results are observed on the main thread because the
     * handler changes views.
     */
    private fun setupSubmitClick(view: View) {
        RxView.clicks(view)
            .throttleFirst(6 * 1000.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : Observer<Any> {
                // The subscription is added to disposables so that clearing them in onDestroyView
                // stops click handling.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Any) {

                    // The loading container is shown before the request.
                    showLoading(true)
                    // Store pick-up sends no item list, null address IDs and the new store ID,
                    // with isStorePickUpMinus1Day set to true.
                    if (isStorePickUp) {
                        presenter.requestReplacement(
                            null,
                            reasonId ?: 0,
                            orderPartId ?: "",
                            orderId ?: "",
                            pincode ?: "",
                            null,
                            null,
                            isWrongSize = false,
                            isStorePickUp = true,
                            newStoreId = newStoreId,
                            isStorePickUpMinus1Day = true
                        )
                    } else {
                        // The wrong-size request reads the order and part IDs straight from the
                        // arguments, because that branch never fills the orderId and orderPartId
                        // fields. It sends the updated items, empty address IDs and isPickupMode.
                        if(arguments?.getString("source", "") == "CancelWrongSizeFragment") {
                            presenter.requestReplacement(
                                updatedItems,
                                reasonId ?: 0,
                                arguments?.getString("EXTRA_ORDER_PART_ID", "") ?: "",
                                arguments?.getString("extra_order_id", "") ?: "",
                                pincode ?: "",
                                "",
                                "",
                                isWrongSize = true,
                                isStorePickUp = false,
                                newStoreId = "",
                                isPickupMode
                            )
                        }else {
                            // The address request sends an empty item list together with the
                            // shipping and billing address IDs taken from the arguments.
                            presenter.requestReplacement(
                                ArrayList(),
                                reasonId ?: 0,
                                orderPartId ?: "",
                                orderId ?: "",
                                pincode ?: "",
                                shippingAddressId ?: "",
                                billingAddressId ?: "",
                                false,
                                isStorePickUp = true,
                                "",
                                isStorePickUpMinus1Day = false
                            )
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

    }


    /**
     * The fragment does not set a title itself; it posts the title under "toolBarTitle" in an
     * UPDATE_EXCHANGE_SCREEN_TOOLBAR event on HomeAnalytics.
     */
    private fun updateToolbarTitle(title: String) {
        val bundle = Bundle()
        bundle.putString("toolBarTitle", title)
        HomeAnalytics.getInstance().post(
            HomeAnalytics.HomeEvent(
                "UPDATE_EXCHANGE_SCREEN_TOOLBAR",
                bundle
            )
        )
    }

    /**
     * Only a status that is exactly true counts as success; false and null both show the generic
     * error toast. On success the new order ID, wrongSizeSource and a fixed screen mode travel in
     * a NAVIGATE_THANK_YOU event.
     */
    override fun onReplacementResponse(serviceResponse: AddressServiceForReplacementResponse) {
        if (serviceResponse.cancelReplacementStatus == true) {
            val bundle = Bundle()
            bundle.putString("extra_order_number", serviceResponse.newOrderId)
            bundle.putString("EXTRA_SCREEN_WRONG", wrongSizeSource)
            bundle.putString("extra_screen_mode", "Address_Cancel_Common")
            HomeAnalytics.getInstance().post(
                HomeAnalytics.HomeEvent(
                    "NAVIGATE_THANK_YOU",
                    bundle
                )
            )
        } else {
            customToastCancellation(
                getString(ResourceIds2.genericError),
                false,
                DrawableIds.icToastError
            )

        }
    }

    /**
     * Loading is shown by toggling the visibility of linearContainer.
     */
    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            show(binding?.linearContainer)
        } else {
            hide(binding?.linearContainer)
        }
    }

    override fun showGenericError2() {
        customToastCancellation(getString(ResourceIds2.genericError), false, DrawableIds.icToastError)
    }

    /**
     * clear disposes the click subscription but keeps the composite usable, so a later view can
     * add a new subscription to it.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object
}

/*
 * Lets the user pick a drop-off store from a collapsing header with a city title, a city list on
 * the left and a store list on the right. SelectStorePresenter drives it through the
 * SelectStoreView callbacks. The adapters are built in onAttach and the binding in onCreateView,
 * and onActivityCreated starts the presenter and attaches both adapters. Picking a city makes it
 * the presenter's searchText and loads that city's stores. Picking a store writes it into the
 * arguments, saves it as a result and posts a navigation event chosen by the source argument. The
 * presenter's searchText and selectedStore are read back to highlight the chosen city and store.
 */
package com.zalrador.evacustomer.home.dropAtStore

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.home.HomeAnalytics
import app.ui.binding.CollapsingDetailBinding
import app.res.DrawableIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.store.select.SelectStorePresenter
import app.store.select.SelectStoreView
import app.analytics.util.ViewUtils

class SelectStoreFragment : BaseFragment<SelectStorePresenter>(), SelectStoreView, SelectStoreAdapter.OnStoreActionListener,
    SelectCityAdapter.OnCitySelectedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a null check, so
     * presenter callbacks that arrive without a view do nothing.
     */
    private var binding: CollapsingDetailBinding? = null
    /**
     * Built in onAttach rather than with the view, so the same adapters are reused if the view is
     * recreated.
     */
    private lateinit var storeAdapter: SelectStoreAdapter
    private lateinit var cityAdapter: SelectCityAdapter

    /**
     * A null or empty list hides both lists but leaves detailInfo untouched, so a progress state
     * shown before stays visible.
     */
    override fun showStores(stores: ArrayList<Store>?) {
        // Check if stores list is null or empty
        if (stores.isNullOrEmpty()) {
            binding?.recyclerLeft?.visibility = View.GONE // Hide city list
            binding?.recyclerRight?.visibility = View.GONE // Hide stores list
        } else {
            // Update the adapter with the stores
            storeAdapter.updateStores(stores, presenter.selectedStore)
            binding?.recyclerRight?.visibility = View.VISIBLE // Show stores list
            binding?.detailInfo?.visibility = View.GONE
        }
    }

    override fun showCityList(cities: ArrayList<String>, shouldShow: Boolean) {
        // Sorting happens in place, so the presenter's own list is reordered too. The current
        // searchText is passed as the city to show in bold.
        cities.sort()
        cityAdapter.updateCities(cities, presenter.searchText)
        binding?.recyclerLeft?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding?.detailInfo?.visibility = View.GONE
    }

    /**
     * detailInfo serves as the loading state, and showStores or showCityList hide it again once
     * their data arrives.
     */
    override fun showProgress() {
        binding?.let { b ->
            b.detailInfo.visibility = View.VISIBLE
            b.recyclerLeft.visibility = View.GONE
            b.recyclerRight.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.start()

        binding?.let { b ->
            b.recyclerRight.layoutManager = LinearLayoutManager(context)
            b.recyclerRight.adapter = storeAdapter

            b.recyclerLeft.layoutManager = LinearLayoutManager(context)
            b.recyclerLeft.adapter = cityAdapter

            // A store passed in the arguments preselects its city: the title, searchText and
            // selection are set, that city's stores are loaded, and loadCachedStores gets false.
            // Without such a store, loadCachedStores(true) runs instead.
            arguments?.getParcelable<Store>("extra_store_selected")?.let {
                presenter.selectedStore = it
                presenter.searchText = it.city
                b.textTitle.text = it.city
                presenter.loadStoresByCity(it.city)
                presenter.loadCachedStores(false)
            } ?: presenter.loadCachedStores(true)

            // Set on Click Listener for city selection
            b.topInfoCard.setOnClickListener { view ->
                traceCityToggleClick(view, b)
            }

            // Adjust visibility of toolbar items while scrolling view
            b.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange
                // For example, with a scroll range of 200 and an offset of -120, the percentage is
                // 0.6, so the toolbar is reported as hidden.
                val percentage = (Math.abs(verticalOffset).toFloat()) / (totalScrollRange.toFloat())
                val bundle = Bundle()
                if (percentage > 0.5f) {
                    bundle.putInt("toolbarVisibility", View.GONE)
                } else {
                    bundle.putInt("toolbarVisibility", View.VISIBLE)
                }
                bundle.putInt("extra_tag", ResourceIds.select_store_fragment)
                // Posted on every offset change and tagged with this fragment's id as the event's
                // source.
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_TOOLBAR", bundle))

            }


        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CollapsingDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        storeAdapter = SelectStoreAdapter(context, this)
        cityAdapter = SelectCityAdapter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStoreSelected(store: Store) {
        // Writing to the same bundle that onActivityCreated reads means a recreated view
        // preselects this store. The carrier id is reset to 0 there as well.
        arguments?.putInt("extra_carrier_id", 0)
        arguments?.putParcelable("extra_store_selected", store)
        ViewUtils.saveResult(this, "extra_store_selected", store, false)
        // Only an extra_src of exactly From_exchange leads to the order-product event. Any other
        // value, or none, falls through to NAVIGATE_RETURN_SELECTED, and both events carry the
        // whole arguments bundle.
        if (arguments?.getString("extra_src") != null) {
            if (arguments?.getString("extra_src") == "From_exchange") {
                timber.log.Timber.tag("Arguments2").d(arguments?.toString())
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ORDER_PRODUCT", arguments))
                return
            }
        }
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_RETURN_SELECTED", arguments))
    }

    override fun onCitySelected(city: String) {
        binding?.textTitle?.text = city
        presenter.searchText = city
        // The city list is hidden after a pick so the store list for the new city is in view.
        binding?.recyclerLeft?.isVisible = false
        presenter.loadStoresByCity(city)
    }

    override fun onStoreMapRequested(longitude: Double, latitude: Double, storeName: String) {
        // Returns early when detached, because requireContext below would throw without a context.
        if (context == null) return
        val intentUri = "http://maps.google.com/maps?q=loc:$latitude,$longitude ($storeName)"
        // The query puts latitude before longitude, the reverse of this method's parameter order,
        // and appends the store name.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUri))
        // Starts the intent only when some installed app can handle it; otherwise the user sees
        // the no-map-app error.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            onError(ResourceIds2.error_no_map_app)
        }
    }

    // Wraps the click handler with the click tracing enter/exit hooks
    private fun traceCityToggleClick(viewToTrace: View, b: CollapsingDetailBinding) {
        tracing.ClickTracer.onClickEnter(viewToTrace)
        try {
            toggleCityList(b)
        } finally {
            tracing.ClickTracer.onClickExit()
        }
    }

    private fun toggleCityList(b: CollapsingDetailBinding) {
        // The toggle does nothing until a city has been chosen. Once one has, the icon is switched
        // to match the state the list is about to take.
        val text = presenter.searchText
        if (!text.isNullOrBlank()) {
            b.dataImageView.setImageResource(if (b.recyclerLeft.isVisible) DrawableIds.ic_city_list_closed else DrawableIds.ic_city_list_open)
            b.recyclerLeft.isVisible = !b.recyclerLeft.isVisible
        }
    }
}

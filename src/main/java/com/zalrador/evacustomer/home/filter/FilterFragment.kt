/*
 * Runs a two-pane filter screen: the first list shows facet names and the second shows the values
 * of whichever facet is tapped, while the presenter owns the filter state. Adapters are created in
 * onAttach, the binding lives from onCreateView to onDestroyView, and onViewCreated wires the
 * lists, buttons, search field and entry animation, then asks for filter options when the
 * arguments carry a query. Adapter callbacks come back here and are passed on to the presenter,
 * and the presenter's results are drawn into the adapters or into the shared empty-state views.
 * Text typed in the search field narrows only the values of the facet selected at that moment.
 */
package com.zalrador.evacustomer.home.filter

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvents
import animation.AnimationHelper
import animation.AnimationType
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.search.QuerySearch
import com.zalrador.evacustomer.home.HomeAnalytics
import app.ui.binding.FormBinding
import app.filter.FacetView
import app.res.DrawableIds.DRAWABLE_MICROPHONE
import app.res.DrawableIds.DRAWABLE_SEARCH
import res.ResourceIds
import app.analytics2.SearchManager
import app.analytics.util.AppUtils
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's FacetView and as the listener for both adapters, so selections made in
 * either list come back through this class.
 */
class FilterFragment :
    BaseFragment<FilterPresenter>(),
    FacetView,
    FacetAdapter2.FacetListener,
    FacetAdapter.FacetListener {

    /**
     * Passed to presenter.getFilterOptions on every load and also handed out through
     * getFilterModel.
     */
    @Inject
    lateinit var algoliaManager: SearchManager

    /**
     * Both adapters are built in onAttach rather than with the view, so they outlive a destroyed
     * and recreated view.
     */
    private var namesAdapter: FacetAdapter2? = null
    private var valuesAdapter: FacetAdapter? = null
    private var binding: FormBinding? = null
    /**
     * Mirrors presenter.selectedFacet and stays null until the first onFacetSelected, and while it
     * is null filterFacetValues does nothing.
     */
    private var selectedFacet: FacetName? = null
    /**
     * The modifiedName of the last selected facet, sent with each filter-change event, and empty
     * until a facet has been chosen.
     */
    private var selectedModifiedName: String = ""

    override fun getFilterModel(): SearchManager = algoliaManager

    /**
     * Reuses the empty-state views (hint, title, animation, button bar) to show an offline state,
     * and does nothing once the binding has been cleared.
     */
    override fun showGenericError() {
        binding?.let {
            it.hintText.setText(ResourceIds.noInternetHint)
            it.titleText.setText(ResourceIds.noInternetTitle)
            it.loadingAnimation.setAnimation("internet_error.json")
            it.loadingAnimation.playAnimation()
            it.buttonBar.visibility = View.VISIBLE
        }
    }

    override fun getFacetCount(value: FacetName): Int = presenter.countEnabledValues(value)

    /**
     * Despite the name, this only shows the not-found state, and it returns early when the
     * fragment is detached.
     */
    override fun resetFilters() {
        if (context == null) return
        binding?.let {
            it.hintText.setText(ResourceIds.notFoundHint)
            it.titleText.setText(ResourceIds.notFoundTitle)
            it.loadingAnimation.setAnimation("404_not_found.json")
            it.loadingAnimation.playAnimation()
            it.buttonBar.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the selected facet's values whose names contain the text, ignoring case: with values
     * Red, Green, Blue and text "re", Red and Green stay. Empty text matches every value, because
     * contains("") is true. Null text or no selected facet leaves the adapter unchanged.
     */
    fun filterFacetValues(newText: String?) {
        val filteredList = arrayListOf<FacetValue>()
        val selectedFacet = selectedFacet
        if (newText != null && selectedFacet != null) {
            presenter.getSelectedFacetValues(selectedFacet)?.forEach {
                // The facet name and the query are both lowercased under the default locale, so
                // matching is case-insensitive and consistent for locale-specific letters.
                if (it.name.lowercase(Locale.getDefault()).contains(newText.lowercase(Locale.getDefault()))) {
                    filteredList.add(it)
                }
            }
            // An empty result is still passed to the adapter, so the values list is emptied rather
            // than left showing stale rows.
            if (filteredList.isNotEmpty()) {
                valuesAdapter?.setData(
                    filteredList,
                    presenter.ratingKeys,
                    presenter.selectedFilters,
                    this@FilterFragment.selectedFacet
                )
            } else {
                filteredList.clear()
                valuesAdapter?.setData(
                    filteredList,
                    presenter.ratingKeys,
                    presenter.selectedFilters,
                    this@FilterFragment.selectedFacet
                )
            }
        }
    }

    /**
     * Hides the error or not-found button bar once results arrive, and casts the list, so callers
     * must pass FacetName items.
     */
    override fun showFilters(facetNames: ArrayList<*>) {
        binding?.let {
            if (it.buttonBar.visibility == View.VISIBLE) it.buttonBar.visibility = View.GONE
        }
        namesAdapter?.setFacets(facetNames as ArrayList<FacetName>)
    }

    /**
     * Returns the five localized tab titles in a fixed order, whatever the current selections are.
     */
    override fun getSelectedFilters(): List<String> {
        val titles = arrayListOf<String>()
        titles.add(getString(ResourceIds.firstTabTitle))
        titles.add(getString(ResourceIds.secondTabTitle))
        titles.add(getString(ResourceIds.thirdTabTitle))
        titles.add(getString(ResourceIds.fourthTabTitle))
        titles.add(getString(ResourceIds.fifthTabTitle))
        return titles
    }

    /**
     * The adapters need a Context, which is why they are created here, before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        namesAdapter = FacetAdapter2(context, this)
        valuesAdapter = FacetAdapter(context, this)
    }

    /**
     * presenter.start() runs before the binding is inflated, and view callbacks guard with
     * binding?.let so early calls don't touch a missing view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter.start()
        binding = FormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes any later presenter callbacks skip the view work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.hideKeyboard(context, view)
        // Missing arguments are treated as an empty bundle, and without "extra_query_search" no
        // filter options are requested at all.
        val data = arguments ?: Bundle()
        data.getParcelable<QuerySearch>("extra_query_search")?.let {
            presenter.initWithQuery(it)
            if (isNetworkAvailable()) {
                // The optional facet name from the arguments is forwarded so the presenter can
                // preselect it.
                presenter.getFilterOptions(algoliaManager, data.getString("extra_facet_name_selected"))
            } else {
                showGenericError()
            }
        }

        binding?.let {
            it.firstList.layoutManager = LinearLayoutManager(context)
            it.firstList.adapter = namesAdapter

            it.secondList.layoutManager = LinearLayoutManager(context)
            it.secondList.adapter = valuesAdapter

            it.valueText.setOnClickListener {
                sendEvent(AnalyticsEvents.clickEvent("Close"))
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("ACTION_BACK", null))
            }

            it.subtitleText.setOnClickListener {
                presenter.applyFilters()
                HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("FILTER_APPLIED", null))
            }

            // Only resets when something is selected, then reloads the options with no facet
            // preselected.
            it.labelText.setOnClickListener {
                sendEvent(AnalyticsEvents.clickEvent("Reset All"))
                if (presenter.selectedFilters.isNotEmpty()) {
                    presenter.resetFilters(true)
                    presenter.getFilterOptions(algoliaManager, null)
                }
            }

            // Serves as the retry action: offline shows the error again, and online resets and
            // reloads.
            it.titleText.setOnClickListener {
                if (!isNetworkAvailable()) {
                    showGenericError()
                } else {
                    presenter.resetFilters(true)
                    presenter.getFilterOptions(algoliaManager, null)
                }
            }

            // Slides the view up from one eighth of the screen height to 0, so a 2400 px tall
            // screen starts 300 px low; the integer division happens before toFloat.
            val slideUp = AnimationHelper(AnimationType.TRANSLATEY, 15.0, 5.0, (resources.displayMetrics.heightPixels / 8).toFloat(), 0F)
            val fadeIn = AnimationHelper(AnimationType.ALPHA, 10.0, 5.0, 0F, 1F)
            fadeIn.setDelay(0)
            slideUp.setDelay(0)
            // Both animations start on the root view at once, since each delay is 0.
            fadeIn.start(view)
            slideUp.start(view)

            // Initialize InputMethodManager to handle keyboard actions
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // Handle the Clear click action to reset the input field and hide the keyboard
            it.rightIcon.setOnClickListener { _ ->
                imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                // Clearing the text fires onTextChanged with empty text, which refills the list
                // with all values of the facet and sets the microphone icon.
                it.input.clearFocus()
                it.input.text?.clear()
                it.rightIcon.setImageDrawable(context?.getDrawable(DRAWABLE_MICROPHONE))
            }

            // Add a text change listener to filter the values and update the drawable on the Clear icon based on input state
            binding?.input?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // No operation needed before text change
                }

                // Runs on every edit, so the value list is filtered again with each keystroke.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Filter the facet values based on the input text
                    this@FilterFragment.filterFacetValues(s.toString())
                    // Update the drawable on the Clear icon based on input content
                    if (s.isNotEmpty()) {
                        // The icon shows search while text is present and the microphone while the
                        // field is empty.
                        it.rightIcon.setImageDrawable(context?.getDrawable(DRAWABLE_SEARCH))
                    } else {
                        it.rightIcon.setImageDrawable(context?.getDrawable(DRAWABLE_MICROPHONE))
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    // No operation needed after text change
                }
            })
        }
    }

    /**
     * When offline the error is shown, but the presenter is still updated and the event is still
     * sent.
     */
    override fun onFilterChanged(value: ArrayList<FacetValue>) {
        if (!isNetworkAvailable()) {
            showGenericError()
        }
        presenter.updateFilterValues(value)
        presenter.sendFilterEvent(selectedModifiedName, value)
    }

    override fun onFacetSelected(value: FacetName) {
        selectedModifiedName = value.modifiedName
        binding?.let {
            // Reset the input field text and drawable to initial state
            it.input.clearFocus()
            it.input.text?.clear()
            it.rightIcon.setImageDrawable(context?.getDrawable(DRAWABLE_MICROPHONE))
        }

        val formRow = binding?.formRow
        // The search row appears only for facets marked searchable.
        if (value.searchable) formRow?.visibility = View.VISIBLE else formRow?.visibility = View.GONE
        selectedFacet = value
        // presenter.selectedFacet is set just before the setData call, which is why its non-null
        // assertion holds.
        presenter.selectedFacet = value
        valuesAdapter?.setData(
            presenter.getSelectedFacetValues(value),
            presenter.ratingKeys,
            presenter.selectedFilters,
            presenter.selectedFacet!!
        )
    }

    /**
     * Rating choices bypass onFilterChanged and go straight to the presenter.
     */
    override fun onRatingsChanged(selectedRatings: ArrayList<String>) {
        presenter.updateSelectedRatings(selectedRatings)
    }
}

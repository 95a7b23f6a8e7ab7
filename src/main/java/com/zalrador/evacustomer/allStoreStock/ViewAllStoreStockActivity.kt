/*
 * Shows a searchable list of store stock for the fulfiller passed in the launching intent. On
 * creation it starts the presenter, inflates the search toolbar layout, attaches a
 * CollectStoreAdapter to the list and asks the presenter to load stock. The presenter answers
 * through the StoreStockView callbacks showStock and onEmptyStateChanged. Once stock arrives, each
 * change to the search text is sent to the adapter's filter. Row actions from the adapter come
 * back as map or dial requests that open other apps.
 */
package com.zalrador.evacustomer.allStoreStock

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.ui.binding.SearchToolbarBinding

import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.RepositoryHolder
import com.zalrador.evacustomer.common.data.dto.returns.Fulfiller
import com.zalrador.evacustomer.common.data.dto.viewStoreStock.StoreStockResponse

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import com.jakewharton.rxbinding2.widget.RxTextView

import rx.SchedulerProvider

import stock.StoreStockPresenter
import stock.StoreStockView

class ViewAllStoreStockActivity :
        BaseActivity(),
        HasAndroidInjector,
        StoreStockView,
        CollectStoreAdapter.StoreActionListener {

    companion object Launcher {
        /**
         * Copies every extra from the bundle; onCreate then reads the fulfiller under
         * "extra_default_fulfiller".
         */
        fun newIntent(context: Context, bundle: Bundle) : Intent {
            return Intent(context,ViewAllStoreStockActivity::class.java).putExtras(bundle)
        }
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    private val viewModel: RepositoryHolder by viewModels{ viewModelFactory }
    /**
     * Nullable so onDestroy can drop it; any view callback that runs afterwards does nothing,
     * because every access uses safe calls.
     */
    private var binding : SearchToolbarBinding? = null
    private lateinit var viewAllStoreStockAdapter: CollectStoreAdapter

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLifecycleManaged(true)
        (presenter as StoreStockPresenter).start()

        binding = SearchToolbarBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        viewAllStoreStockAdapter = CollectStoreAdapter(this, this)
        binding?.list?.let { it.layoutManager = LinearLayoutManager(it.context) }
        binding?.list?.adapter = viewAllStoreStockAdapter
        // Hides the keyboard as soon as the user starts dragging the list.
        binding?.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppUtils.hideKeyboard(this@ViewAllStoreStockActivity, recyclerView)
                }
            }
        })
        val intent = getIntent()
        // Loads stock only when an intent is present, otherwise shows the loading panel in place
        // of the list; a missing fulfiller extra reaches loadStoreStock as null.
        intent?.let {
            (presenter as StoreStockPresenter).loadStoreStock(it.getParcelableExtra<Fulfiller>("extra_default_fulfiller"))

        } ?: showLoading2(true)

        binding?.menuButton?.setOnClickListener { finishScreen(it) }
        // Clearing the text also emits through the text-change stream set up in showStock, which
        // hides this button and resets the filter to the full list.
        binding?.backButton?.setOnClickListener { clearSearchField(it) }

        // Disables the search field while the list moves and re-enables it once scrolling is idle.
        binding?.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val list = binding?.searchInput
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    list?.let { it.isEnabled = true }
                } else {
                    list?.let { it.isEnabled = false }
                }
            }
        })

        binding?.searchInput?.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }
    }

    private fun clearSearchField(view: View) {
        binding?.searchInput?.setText("")
        AppUtils.hideKeyboard(this, binding?.list)
    }

    /**
     * Returns true so the editor action counts as handled; filtering already runs on every text
     * change.
     */
    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        AppUtils.hideKeyboard(this, binding?.searchInput)
        return true
    }

    private fun finishScreen(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun showStock(allStoreStockData: StoreStockResponse) {
        // With no entries the adapter keeps its previous data and no search stream is set up.
        if (allStoreStockData.collect.isEmpty()) {
            return
        }
        viewAllStoreStockAdapter.updateData(allStoreStockData.collect)
        binding?.searchInput?.let {
            // textChanges emits the current text on subscribe, so the filter runs once straight
            // away and then again on each edit, on the UI scheduler.
            val editorDisposable = it.let { RxTextView.textChanges(it) }?.observeOn(SchedulerProvider.ui())?.subscribe({ changes ->
                /**
                 * Toggle the back button.
                 */
                binding?.backButton?.let { v ->
                    v.visibility = if (binding?.searchInput?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                /**
                 * Assign the new changes to
                 * the adapter for filtering.
                 */
                viewAllStoreStockAdapter.filter.filter(changes)
            }, {
                /**
                 * Errors from the text stream are ignored.
                 */
            })
            // The subscription is given to the presenter rather than kept by the activity.
            editorDisposable?.let {
                (presenter as StoreStockPresenter).addDisposable(it)
            }
        }
    }

    override fun onEmptyStateChanged(empty: Boolean) {
        // true shows the panel and hides the list; false does the reverse.
        showLoading2(empty)
    }

    override fun onMapRequested(latitude: String, longitude: String) {
        // For latitude "51.5" and longitude "-0.1" the URI is the map prefix followed by
        // "51.5,-0.1".
        val uri = ViewUtils.mapUriPrefix() + latitude + "," + longitude
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // If no installed app handles the intent, the exception is caught and nothing happens.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onCallRequested(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * The panel and the list always get opposite visibilities.
     */
    override fun showLoading2(isShow: Boolean) {
            if (isShow) {
                binding?.panel?.visibility = View.VISIBLE
                binding?.list?.visibility = View.GONE
            } else {
                binding?.panel?.visibility = View.GONE
                binding?.list?.visibility = View.VISIBLE
            }
    }

}

/*
 * Runs the all-sports home tab: a two-column grid driven by SportsHomeAdapter, filled through the
 * PresenterView callbacks that SportsPresenter calls. Adapter actions become analytics events plus
 * navigation requests, which are posted as HomeAnalytics events or sent through WebNavigator. The
 * fragment never navigates itself except through WebNavigator. The adapter is built in onAttach,
 * and the binding exists only from onCreateView to onDestroyView. onViewCreated asks for settings,
 * ribbons and categories and wires the grid, and onStart starts the presenter. The ribbon's shown
 * state lives in ribbonVisible, shared by showRibbons, the scroll listener and its fade
 * animations.
 */
package com.zalrador.evacustomer.home.sport

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.res.DimenIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.returnpolicy.WebNavigator
import app.ui.SpacingItemDecoration
import app.ui.binding.ShimmerListBinding7
import analytics2.AnalyticsEvent2
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import sport.SportItem
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import sport.PresenterView
import sport.SportsPresenter

class SportFragment : BaseFragment<SportsPresenter>(), PresenterView,
    SportsHomeAdapter.SportsActionListener {

    /**
     * This is assigned in onAttach, so it survives view recreation and may already hold items when
     * onViewCreated runs again.
     */
    private lateinit var adapter: SportsHomeAdapter
    /**
     * This is the last list passed to showRibbons, or null before any arrives. The scroll-up
     * animation reads it to keep an empty ribbon hidden.
     */
    private var ribbons: List<RibbonData>? = null
    /**
     * This is non-null only between onCreateView and onDestroyView, so every view access goes
     * through a safe call.
     */
    private var binding: ShimmerListBinding7? = null
    /**
     * This flag guards the scroll animations. A fade-out starts only while it is true, and a
     * fade-in only while it is false.
     */
    private var ribbonVisible = true

    override val screenTitle: String
        get() = getString(ResourceIds2.screen_title)

    override val errorMessage: String
        get() = getString(ResourceIds2.error_message)

    override val emptyMessage: String
        get() = getString(ResourceIds2.empty_message)

    override val loadingMessage: String
        get() = getString(ResourceIds2.loading_message)

    override fun onCategoryClick(
        children: SportCategory,
        bannerType: String?,
        creativeSlot: Int
    ) {
        // A blank page type opens the category detail screen with the label, image, id, favourite
        // flag and gradient. Any other page type is routed by its value in the else branch.
        if (children.pageTypeApp.isNullOrBlank()) {
            val bundle = Bundle().apply {
                putString("extra_cat_name", children.label)
                putString(
                    "extra_cat_img",
                    "https://images.example/color/" + children.id + "_1024x1024.jpg"
                )
                putString("extra_cat_id", children.id)
                putBoolean("extra_cat_is_fav", children.isFavourite)
                putInt("extra_cat_grad", DrawableIds.category_gradient)
            }
            // Only the exact banner name "Favourite Sports", which FavouriteSportsAdapter sends,
            // logs the favourite event. Null and any other banner name log the all-sports event.
            if (bannerType == "Favourite Sports") {
                sendEvent(AnalyticsEvent2.factory.favouriteSportEvent(children.id, children.label.orEmpty()))
            } else {
                sendEvent(AnalyticsEvent2.factory.allSportsSelected(children.id,
                    children.label.orEmpty()
                ))
            }
            // Unlike the events above, this one receives the label as it is, which may be null.
            logFirebaseEvent(AnalyticsEvent2.factory.selectPromotion(children.id,
                children.label,
                bannerType, creativeSlot))

            // Navigation is requested by posting this event with the bundle to the shared
            // HomeAnalytics instance.
            HomeAnalytics.getInstance().post(
                HomeAnalytics.HomeEvent(
                    "ACTION_SPORT_CATEGORY_ITEM_CLICKED",
                    bundle
                )
            )
        } else {
            // Only the page-type branch checks connectivity. Offline, it shows a snackbar and
            // posts nothing.
            if (!isNetworkAvailable()) {
                showSnackbarRes(ResourceIds2.no_internet_connection)
                return
            }

            var bundle = Bundle()


            children.pageTypeApp?.let {
                // "c" opens a product listing for the category, and "page" or "web" opens a page
                // by slug. Any other value posts nothing.
                when (it) {
                    "c" -> {
                        bundle.putString("extra_cat_id", children.id)
                        bundle.putString("EXTRA_NAVIGATION_TREE", children.label)
                        // The listing receives the category label as the navigation shopping tool
                        // value.
                        bundle.putParcelable(
                            "EXTRA_ST_ANALYTICS",
                            Analytics(
                                shoppingToolType = "Navigation",
                                shoppingToolValue = children.label
                            )
                        )
                        HomeAnalytics.getInstance().post(
                            HomeAnalytics.HomeEvent(
                                "NAVIGATE_ALGOLIA_PRODUCTS",
                                bundle
                            )
                        )

                    }

                    "page", "web" -> {
                        // For a category, the id doubles as the page slug.
                        bundle.putString("EXTRA_PAGE_TYPE", children.pageTypeApp)
                        bundle.putString("slug", children.id)
                        HomeAnalytics.getInstance().post(
                            HomeAnalytics.HomeEvent(
                                "NAVIGATE_TO_SOLVOVAN",
                                bundle
                            )
                        )
                    }
                }
            }
        }

    }

    override fun onCartUpdated(
        cartData: Pair<String, String?>,
        selectedStory: Story?,
        selectedStoryGroup: StoryGroup?
    ) {
        // The story id goes through toString, so a null story is sent as the text "null".
        sendEvent(
            AnalyticsEvent2.factory.storyClicked(selectedStory?.id.toString(),
                selectedStoryGroup?.title, "Homepage_AllSports", "MultiProductAddToCart")
        )
        // The pair's second value is passed before its first as the HomeActivity arguments.
        startActivity(
            HomeActivity.newIntent(
                requireContext(),
                cartData.second,
                cartData.first
            )
        )

    }

    override fun onCategorySelected(
        children: SportCategory,
        bannerType: String?,
        creativeSlot: Int
    ) {
        // The presenter decides how a selection is handled, and this method does nothing else.
        presenter.onCategorySelected(children, bannerType, creativeSlot)

    }

    override fun onStoryTapped(
        selectedStory: Story?,
        selectedStoryGroup: StoryGroup?
    ) {
        sendEvent(
            AnalyticsEvent2.factory.storyGroupTransition(selectedStoryGroup?.id.toString(),
                selectedStoryGroup?.title,
                "Homepage_AllSports")
        )
    }

    override fun onPromiseSelected(promise: PromiseSection) {
        // A promise with no page type is ignored.
        if (promise.pageTypeApp.isNullOrBlank()) {
            return
        }

        when (promise.pageTypeApp) {
            "p" -> {
                val bundle = Bundle()
                // For "p", the promise's idDataApp is sent as the product model code.
                bundle.putString("extra_model_code", promise.idDataApp)
                HomeAnalytics.getInstance().post(
                    HomeAnalytics.HomeEvent(
                        "NAVIGATE_PRODUCT_DETAIL",
                        bundle
                    )
                )

            }

            "page", "web" -> {
                val bundle = Bundle()
                bundle.putString("EXTRA_PAGE_TYPE", promise.pageTypeApp)
                bundle.putString("slug", promise.idDataApp)
                // Web navigation runs only while the fragment is attached. It needs a context and
                // this fragment's NavController.
                context?.let {
                    WebNavigator().navigate(it,
                        bundle,
                        androidx.navigation.fragment.NavHostFragment.findNavController(this))
                }
            }
        }
    }

    override fun showSports(data: List<SportItem>?) {
        // Results that arrive while the fragment is detached or being removed are dropped.
        if (context != null && !isRemoving) {
            if (data != null && !data.isEmpty()) {
                // New data replaces the adapter items and hides the empty or error panel.
                adapter.setItems(data)
                binding?.linearLayout?.visibility = View.GONE
            } else {
                // For null or empty data the panel is shown and the adapter keeps its old items.
                // The message depends on connectivity: no internet or no data found.
                binding?.linearLayout?.visibility = View.VISIBLE
                if (!isNetworkAvailable()) {
                    binding?.titleView?.text = getString(ResourceIds2.no_internet_connection)
                } else {
                    binding?.titleView?.text = getString(ResourceIds2.no_data_found)
                }
            }

        }
    }

    override fun showRibbons(ribbonList: List<RibbonData>) {
        // The list is stored before the dismissed check, so the scroll listener still knows
        // whether ribbons exist.
        this.ribbons = ribbonList
        // A dismissal stored through AppUtils keeps the ribbon hidden each time the ribbons load.
        if (AppUtils.isRibbonDismissed()) {
            binding?.ribbonView?.visibility = View.GONE
            setRibbonVisible(false)
            return
        }
        // Alpha is reset because a fade-out leaves the view at alpha 0.
        binding?.ribbonView?.alpha = 1f
        binding?.ribbonView?.visibility = View.VISIBLE
        setRibbonVisible(true)
        binding?.ribbonView?.showRibbons(
            context,
            ribbonList,
            object : RibbonView.RibbonClickListener {
                override fun onRibbonClicked(pageType: String?, id: String?) {
                    // A ribbon click becomes a category holding only an id and a page type. A
                    // blank page type leads to the detail screen with a null label. There is no
                    // banner name, and the slot is -1.
                    val category = SportCategory()
                    category.id = id
                    category.pageTypeApp = pageType
                    this@SportFragment.onCategoryClick(category, null, -1)
                }

                override fun onCloseClicked() {
                    // Closing reloads app settings, stores the dismissal so later loads and
                    // scrolls keep the ribbon hidden, and hides the view.
                    presenter.loadAppSetting()
                    AppUtils.setRibbonDismissed(true)
                    binding?.ribbonView?.visibility = View.GONE
                }

            })
    }

    override fun showNotice(genericAppSettingResponse: GenericAppSettingResponse) {
        binding?.noticeView?.showNotice(genericAppSettingResponse)

    }

    fun isRibbonVisible(): Boolean {
        return ribbonVisible
    }

    fun setRibbonVisible(visible: Boolean) {
        ribbonVisible = visible
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the adapter's action listener.
        adapter = SportsHomeAdapter(context, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShimmerListBinding7.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the destroyed view hierarchy. Late callbacks then become
        // no-ops through the safe calls.
        binding = null
    }

    override fun onStoryShown(
        selectedStory: Story?,
        selectedStoryGroup: StoryGroup?
    ) {
        sendEvent(
            AnalyticsEvent2.factory.storyGroupClicked(selectedStoryGroup?.id.toString(),
                selectedStoryGroup?.title, "Homepage_AllSports")
        )
    }

    override fun onStoryHidden(selectedStory: Story?, selectedStoryGroup: StoryGroup?) {
        sendEvent(
            AnalyticsEvent2.factory.storyViewed(selectedStory?.id.toString(),
                selectedStoryGroup?.title, "Homepage_AllSports", selectedStory?.title)
        )
    }

    override fun onStart() {
        super.onStart()
        presenterReleasedOnDetach = true
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen view is logged each time the view is created, including on return from the back
        // stack.
        sendEvent(AnalyticsEvent2.factory.screenView("Homepage_AllSports"))
        presenter.loadAppSetting()
        presenter.loadRibbons()
        val context = binding?.recyclerView?.context
        // The span lookup gives the listed view types both columns and all others one column. If
        // getItemViewType throws for a position, the item falls back to one column.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                try {
                    // These view types take the full row
                    return when (adapter.getItemViewType(i)) {
                        33, 34, 36, 37, 87 -> 2
                        else -> 1
                    }

                } catch (ex: Exception) {
                    return 1
                }

            }
        })
        binding?.recyclerView?.layoutManager = gridLayoutManager
        binding?.recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(DimenIds.item_spacing).toInt(),
                resources.getDimension(DimenIds.header_spacing).toInt()
            )
        )
        binding?.recyclerView?.adapter = adapter

        // If the adapter kept items from an earlier view, the categories are requested with false.
        // An empty adapter requests them with true.
        if (adapter.itemCount > 0) {
            presenter.loadQuickCategories(false)
        } else {
            presenter.loadQuickCategories(true)
        }

        // Fade the ribbon out while scrolling down and back in once the list is at the top
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A positive dy means the user scrolled down, and a negative dy means up.
                if (dy > 0) {
                    if (isRibbonVisible()) {
                        // The fade-out runs from alpha 1 to 0 over 300 ms. Only when it ends is
                        // the view set to GONE and the flag cleared.
                        val animator = ObjectAnimator.ofFloat(
                            binding?.ribbonView,
                            "alpha",
                            1f,
                            0f
                        )
                        animator.duration = 300
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                binding?.ribbonView?.visibility = View.GONE
                                setRibbonVisible(false)

                            }
                        })
                        animator.start()
                    }
                } else if (dy < 0) {
                    // This cast holds because GridLayoutManager extends LinearLayoutManager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstItemPosition = layoutManager?.findFirstVisibleItemPosition()
                    // The ribbon returns only when scrolling up with the first item in view.
                    if (firstItemPosition == 0) {
                        if (!isRibbonVisible()) {
                            val animator = ObjectAnimator.ofFloat(
                                binding?.ribbonView,
                                "alpha",
                                0f,
                                1f
                            )
                            animator.duration = 300
                            animator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator) {
                                    // Visibility is chosen when the fade-in starts. A known empty
                                    // ribbon list or a stored dismissal keeps the view GONE. A
                                    // null list, where ribbons have not loaded, shows it: with
                                    // ribbons null and no dismissal, the view becomes VISIBLE.
                                    if ((ribbons != null && ribbons!!.isEmpty()) || AppUtils.isRibbonDismissed()) {
                                        binding?.ribbonView?.visibility = View.GONE
                                        setRibbonVisible(false)
                                    } else {
                                        binding?.ribbonView?.visibility = View.VISIBLE
                                        setRibbonVisible(true)
                                    }
                                }
                            })
                            animator.start()
                        }

                    }

                }
            }
        })

        // The retry button repeats the initial request choice and hides the empty or error panel.
        // showSports shows the panel again if the result is still empty.
        binding?.button?.setOnClickListener { view ->
            if (adapter.itemCount > 0) {
                presenter.loadQuickCategories(false)
            } else {
                presenter.loadQuickCategories(true)
            }
            binding?.linearLayout?.visibility = View.GONE
        }
    }

    companion object
}

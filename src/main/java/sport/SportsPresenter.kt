/*
 * Drives the sports screen. It loads quick categories from the content delivery API, then checks
 * whether the stored sport category tree dates from today. If it does not, the tree is refetched,
 * flattened and saved, and the screen's sections are then rebuilt from favourites, categories and
 * promise entries. The usual call chain is loadQuickCategories, then loadSportListingsIfStale,
 * then either loadSportCategoryTree or loadSportData. Most subscriptions are registered through
 * addDisposables. The quickCategories list and its title fields are shared state: the CDA fetch
 * fills them and section building reads them.
 */
package sport

import android.text.format.DateUtils
import app.analytics.util.AppUtils
import app.analytics.util.DebugLog
import app.checkout.CustomerRepository
import app.home.toArrayList
import app.home2.HomePresenter
import app.res.ResourceIds
import rx.SchedulerProvider
import app.session.BasePresenter
import com.contentful.java.cda.CDAEntry
import com.zalrador.evacustomer.common.data.dto.wcms.SportsWebModel
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.common.data.entity.WCMSCategoriesMapping
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.Date

class SportsPresenter(
    view: PresenterView,
    private val schedulers: SchedulerProvider,
    repository: app.checkout.CustomerRepository
) : BasePresenter<PresenterView, app.checkout.CustomerRepository>(view, repository) {

    companion object {
        private val TAG: String = SportsPresenter::class.java.simpleName
        val classTag: String get() = TAG
    }

    /**
     * These hold the header title and subtitle for the quick-category section; they stay empty
     * until a CDA response supplies them, and a missing field resets them to empty.
     */
    private var titleQuickCategory = ""
    private var subTitleQuickCategory = ""
    /**
     * Once this cache is non-empty, loadQuickCategories skips the network query; showSportItems
     * reads it for its own section.
     */
    private val quickCategories: ArrayList<SportCategory> = arrayListOf()

    /**
     * fetch favourite sports, sport categories and mp categories together, then show them
     */
    private fun loadSportData() {
        val list = listOf("promiseHeader", "ourPromise")
        // zip emits only after all three sources succeed; if any one fails, the view gets null
        // instead of partial data.
        val query = Single.zip(
            repository.getFavouriteSports(),
            repository.getSportsByParentId("1001"),
            repository.getPromises(list)
        ) { a, b, c -> Triple(a, b, c) }

        query.subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSuccess { setState(BasePresenter.LoadState.COMPLETE) }
            .doOnError { setState(BasePresenter.LoadState.ERROR) }
            .subscribe(
                { data ->
                    val lp =
                        AppUtils.castList(data.first, SportCategory::class.java)
                    val lf =
                        AppUtils.castList(data.second, SportCategory::class.java)
                    val m = data.third
                    // castList's result is nullable, and a null list makes showSportItems skip
                    // that section.
                    showSportItems(
                        lp?.toArrayList(),
                        lf?.toArrayList(),
                        quickCategories,
                        m?.toArrayList()
                    )
                },
                { e ->
                    Timber.tag(classTag).e(e, "L:145")
                    view.showSports(null)
                }
            ).also { addDisposables(it) }

    }

    fun loadAppSetting() {
        // AppSettingParser parses the notice off the main thread; parse failures go to
        // WcmsErrorLogger, and then no notice is shown.
        repository.getAppNoticeSports()
            .map(AppSettingParser)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(
                {
                    if (it != null) {
                        view.showNotice(it)
                    }
                },
                WcmsErrorLogger
            ).also { addDisposables(it) }
    }

    fun clearSports() {
        // Replaces the stored sport categories with an empty list on the io scheduler; failures
        // are only logged.
        Completable.fromAction { repository.replaceSportCategories(emptyList()) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ }, ErrorLogAction)
    }


    /**
     * @param refresh true to show loading
     *  quick category shown first then sport category tree.
     */
    fun loadQuickCategories(refresh: Boolean) {
        // quick categories already present, no need to fetch
        if (quickCategories.isNotEmpty()) {
            loadSportListingsIfStale(refresh)
            return
        }
        // else load get collection
        val query =
            repository.cdaClient.observe(CDAEntry::class.java)
                .where("content_type", "customHeader")
                // filter category navigation
                .where("fields.navigation", "categoryNavigation")
                .include(10)
                .all()

        // Loading state is set only when refresh is true, so background reloads leave the current
        // state as it is; include(10) above asks the API to resolve linked entries up to ten
        // levels deep.
        query.doOnSubscribe { if (refresh) setState(BasePresenter.LoadState.LOADING) }
            .map(SportsWebModelMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(
                { it: SportsWebModel? ->
                    if (it != null) {
                        // The cache is replaced only when the response carries a list; a null list
                        // keeps the cached entries.
                        it.quickCategories?.let { list ->
                            quickCategories.clear()
                            quickCategories.addAll(list)
                        }
                        this.titleQuickCategory = it.titleQuickCategory ?: ""
                        this.subTitleQuickCategory = it.subTitleQuickCategory ?: ""
                    }

                    // The staleness check runs even when the model is null, so the sections still
                    // load; category links are persisted after that check has started.
                    loadSportListingsIfStale(refresh)
                    it?.categoriesLinksList?.also { list -> persistCategoryLinks(list) }
                }, { e ->
                    Timber.tag(HomePresenter.tag()).d(e)
                    // A CDA failure also falls through to the staleness check, so the sport
                    // sections still load.
                    loadSportListingsIfStale(refresh)
                }
            ).also { addDisposables(it) }


    }

    private fun persistCategoryLinks(list: List<WCMSCategoriesMapping>?) {
        // When the preference flag is off, nothing is written; otherwise a non-null list replaces
        // the stored WCMS links, and the flag is then set to false.
        if (!repository.appPreferences.isWcmsCategoriesEnabled()) {
            return
        }
        if (list != null) {
            Completable.fromAction { repository.replaceWcmsCategories(list) }
                .andThen { repository.appPreferences.setWcmsCategoriesEnabled(false) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ }, ErrorLogAction)
        }
    }

    fun loadSportListingsIfStale(refresh: Boolean) {
        var lastLoadTime = repository.appPreferences.getSportLastUpdate()
        // The stored count is read only when a last-update time is set and falls on today;
        // otherwise 0 is emitted. Example: an update stamped yesterday gives Single.just(0L) and
        // leads to loadSportCategoryTree.
        val query = if (lastLoadTime > -1) {
            if (DateUtils.isToday(lastLoadTime)) {
                repository.countSportCategories()
            } else {
                Single.just(0L)
            }
        } else {
            Single.just(0L)
        }
        query.subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(
                {
                    // Zero, whether from a stale day or an empty table, forces a refetch; any
                    // positive count loads the sections directly through loadSportData.
                    if (it == 0L) {
                        DebugLog.w("call getSportListings")
                        // data refresh on every new day
                        loadSportCategoryTree(refresh)
                    } else {
                        DebugLog.w("call getSportListings else")
                        // load offline
                        loadSportData()
                    }
                },
                { e ->
                    Timber.d(e)
                    DebugLog.w("call getSportListings throw")
                    loadSportCategoryTree(refresh)
                }
            ).also { addDisposables(it) }
    }

    private fun loadSportCategoryTree(refresh: Boolean) {
        // A null listings source skips the fetch and builds the sections through loadSportData.
        val listings = repository.getSportListings("2")
            ?: run {
                DebugLog.w("call null")
                loadSportData()
                return
            }

        listings.subscribeOn(schedulers.io())
            .doOnSubscribe { if (refresh) setState(BasePresenter.LoadState.LOADING) }
            .doOnError { setState(BasePresenter.LoadState.ERROR) }
            .observeOn(schedulers.main())
            .subscribe(
                { cat ->
                    if (cat == null) {
                        DebugLog.w("sport null")
                        loadSportData()
                    } else {
                        //create separate array list item
                        val list = arrayListOf<SportCategory>()
                        // keep only the direct children with id 1001
                        DebugLog.w("sport cat")
                        // Only direct children whose id equals "1001" are kept, with no deeper
                        // search; sort uses SportCategory's natural ordering.
                        list.addAll(cat.children.filter { it.id == "1001" })
                        list.sort()
                        if (list.isNotEmpty()) {
                            DebugLog.w("sport all null")
                            // The timestamp is stored before the save, so a later call on the same
                            // day reads the stored count; an empty result leaves the timestamp as
                            // it is.
                            repository.appPreferences.setSportLastUpdate(Date().time)
                            syncSportCategories(list)

                        } else {
                            loadSportData()
                        }
                    }
                },
                { e ->
                    // in error
                    loadSportData()
                    Timber.d(e)
                }
            ).also { addDisposables(it) }
    }

    /**
     * Builds the sport sections and sets them on the view
     */
    private fun showSportItems(
        listPopular: ArrayList<SportCategory>?,
        listFavourite: ArrayList<SportCategory>?,
        popularCategories: ArrayList<SportCategory>,
        mpCategories: ArrayList<PromiseSection>?
    ) {
        val data = arrayListOf<SportItem>()
        // Sections are appended in fixed order: listPopular, then the quick categories, then one
        // row per listFavourite entry, and a count-33 item with a title and subtitle comes before
        // each group. Example: an empty listPopular, three quick categories and two listFavourite
        // entries give 33, 36, 33, 35, 35.
        if (!listPopular.isNullOrEmpty()) {
            data.add(
                SportItem(
                    count = 33,
                    title = view.screenTitle, subtitle = view.errorMessage
                )
            )
            data.add(SportItem(count = 34, items = listPopular))
        }
        if (!popularCategories.isNullOrEmpty()) {
            data.add(
                SportItem(
                    count = 33,
                    title = titleQuickCategory, subtitle = subTitleQuickCategory
                )
            )
            data.add(SportItem(count = 36, items = popularCategories))
        }
        if (!listFavourite.isNullOrEmpty()) {
            data.add(
                SportItem(
                    count = 33,
                    title = view.emptyMessage, subtitle = view.loadingMessage
                )
            )
            // Sorts the caller's list in place.
            listFavourite.sort()
            listFavourite.forEach {
                data.add(
                    SportItem(
                        count = 35,
                        category = it
                    )
                )
            }
        }

        // The promise section is added only when another section already exists; an empty data
        // list still reaches the view.
        if (!mpCategories.isNullOrEmpty() && data.isNotEmpty()) {
            data.add(
                SportItem(
                    count = 37,
                    tags = mpCategories
                )
            )
        }
        view.showSports(data)
    }

    private fun syncSportCategories(list: ArrayList<SportCategory>) {
        // Favourites are read first so their flags are set before saving; if that read fails, the
        // categories are saved without flags.
        repository.getFavouriteSports().also { sports ->
            sports.subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(
                    {
                        // mark favourites in the fetched categories

                        if (!it.isNullOrEmpty()) markFavourites(it, list)
                        // A new list holding the same category objects is handed to
                        // insertSportCategories.
                        val categoriesCopy: ArrayList<SportCategory> = arrayListOf()
                        categoriesCopy.addAll(list)
                        DebugLog.w("sport insert")
                        insertSportCategories(categoriesCopy)
                    },
                    {
                        // insert array list data as it is
                        val categoriesCopy: ArrayList<SportCategory> = arrayListOf()
                        categoriesCopy.addAll(list)
                        DebugLog.w("sport insert throw")
                        insertSportCategories(categoriesCopy)
                    }
                ).also { disposable -> addDisposables(disposable) }
        }

    }

    /**
     * For each favourite, the first category in list with an equal id is flagged; only top-level
     * entries are checked. Example: favourites 5 and 9 against list 5, 7 flags only 5.
     */
    private fun markFavourites(sports: List<SportCategory>, list: ArrayList<SportCategory>) {
        sports.forEach { favourite ->
            for (category in list) {
                if (favourite.id == category.id) {
                    category.isFavourite = true
                    break
                }
            }

        }
    }

    private fun insertSportCategories(list: ArrayList<SportCategory>?) {
        if (list == null) {
            DebugLog.w("sport insert null")
            return
        }
        val flatList: ArrayList<SportCategory> = arrayListOf()
        for (s in list) {
            flattenCategories(s, flatList)
        }
        // The save runs on io, and the andThen source then calls loadSportData to rebuild the
        // sections; NoOpErrorHandler drops save errors.
        Completable.fromAction { saveSportList(flatList) }
            .andThen { reloadOnSave(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ onSaveComplete() }, NoOpErrorHandler)
            .also {
                addDisposables(it)
            }
    }

    private fun reloadOnSave(observer: CompletableObserver) = loadSportData()

    private fun flattenCategories(
        root: SportCategory,
        flatList: ArrayList<SportCategory>
    ) {
        // A child is added after its own descendants, and the root is added last. Example: root R
        // with leaf children A and B yields A, B, R.
        root.children.forEach { child ->
            child.children?.let {
                if (it.isNotEmpty())
                    flattenCategories(child, flatList)
            }
            flatList.add(child)
        }

        // Include the root itself
        flatList.add(root)
    }

    private fun saveSportList(list: ArrayList<SportCategory>) {
        repository.replaceSportCategories(list)
    }

    private fun onSaveComplete() {
    }

    /**
     * State is pushed to loadStateConsumer on the main scheduler, so it may be called from io threads.
     */
    private fun setState(state: BasePresenter.LoadState) {
        Observable.just(state)
            .observeOn(schedulers.main())
            .subscribe(loadStateConsumer, { logError(it) })
            .also { addDisposables(it) }
    }

    private fun logError(e: Throwable) {
        Timber.d(e)
    }

    fun loadRibbons() {
        // Without network, the ribbon request is skipped and a no-connection snackbar is shown.
        if (view.isNetworkAvailable()) {
            repository.getStickyRibbon()
                .map(RibbonResponseParser)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(
                    {
                        if (it != null) {
                            val ribbonSport =
                                it.ribbonList.filter { ribbon -> ribbon.displayPage.contains("Sport Page") }
                            if (ribbonSport.isNotEmpty()) {
                                view.showRibbons(ribbonSport)
                            }
                        }
                    },
                    GsonErrorLogger
                )
                .also { addDisposables(it) }
        } else view.showSnackbarRes(ResourceIds.NO_CONNECTION)
    }

    fun onCategorySelected(children: SportCategory, title: String?, position: Int) {
        // On success, the passed category is changed in place with the mapped page type and id
        // before navigation; on failure, navigation still happens with the category unchanged.
        repository.getWcmsCategoryByCategoryId(children.id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(
                { mapping: WCMSCategoriesMapping ->
                    children.pageTypeApp = mapping.pageTypeApp
                    children.id = mapping.idDataApp
                    view.onCategoryClick(children, title, position)
                },
                { e ->
                    view.onCategoryClick(children, title, position)
                    Timber.d(e)
                }
            ).also { addDisposables(it) }
    }


}

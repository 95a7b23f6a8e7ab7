/*
 * Drives the sport category screen by fetching a category's mapping or its subcategories from
 * CustomerRepository on the io scheduler and handing the results to SportCategoryView on the ui
 * scheduler. Failures are logged with Timber, yet the view still gets a fallback: the unchanged
 * category or a null list. Every subscription is registered with BasePresenter through
 * addDisposable or addDisposables. The presenter also watches HomeAnalytics events for category
 * back navigation and writes favourite changes to the repository.
 */
package sportcategory.presenter

import analytics2.AnalyticsEvent2
import app.checkout.CustomerRepository
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.HomeAnalytics.HomeEvent
import com.zalrador.evacustomer.home.sportCategory.SportCategoryView
import io.reactivex.Completable
import timber.log.Timber
import rx.SchedulerProvider

class SportCategoryPresenter(
    view: SportCategoryView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<SportCategoryView, CustomerRepository>(view, repository) {
    var categories = ArrayList<String?>()
        private set

    fun loadCategoryMapping(children: SportCategory) {
        val disposableVirtualId = repository.getWcmsCategoryByCategoryId(children.id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // Changes the passed category in place, so the caller's object also gets the
                // mapped page type and idDataApp as its id.
                children.pageTypeApp = it.pageTypeApp
                children.id = it.idDataApp
                view.showSportCategory(children)
            },{
                // On error the category is shown with its original id and page type.
                view.showSportCategory(children)
                Timber.d(it)
            })
        addDisposable(disposableVirtualId)
    }

    fun loadSubcategories(id: String?) {
        // A null id sends no request and leaves disposable null, so nothing is registered and the
        // view is not called.
        val disposable = id?.let { sportId ->
            repository.getSportsByParentId(sportId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    // Null and empty results both reach the view as null, the same value sent on
                    // error.
                    if (!it.isNullOrEmpty()) {
                        view.showSportCategories(it, true, id)
                    } else {
                        view.showSportCategories(null, true, id)
                    }
                }, {
                    Timber.d(it)
                    view.showSportCategories(null, true, id)
                })
        }

        disposable?.let { addDisposable(it) }
    }

    // Only the category back-navigation event is handled here
    private fun handleNavBack(event: HomeEvent) {
        if ("CATEGORY_NAV_BACK" == event.event) {
            view.showLoading()
        }

    }

    fun subscribeNavEvents() {
        val disposable = HomeAnalytics.getInstance().events()
            .observeOn(schedulers.ui())
            .subscribe({
                handleNavBack(it)
            }, {
                Timber.d(it)
            })
        addDisposables(disposable)
    }


    fun toggleHeartIcon(favourite: Boolean, id: String?) {
        id?.let {
            view.sendEvent(AnalyticsEvent2.create("Heart Icon", id))
            // fromAction delays the repository call until subscription, so it runs on the io
            // scheduler; errors are only logged.
            val disposingUpdateFav = Completable.fromAction {
                repository.updateSportFavourite(favourite, id)
            }.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({}, {
                    Timber.d(it)
                })
            addDisposables(disposingUpdateFav)
        }
    }

}

/*
 * Loads the tracking timeline for an order, or for a replacement, and gives it to
 * OrderTimelineView. loadOrderTimeline checks the order number, then the network, then calls
 * getReplacementTracking on the io scheduler and handles the result on the ui scheduler. Load
 * states go through publishState, and subscriptions are added to addDisposables.
 */
package tracking

import app.checkout.CustomerRepository
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import io.reactivex.Observable

class OrderTimelinePresenter(
    view: OrderTimelineView,
    private val schedulers:SchedulerProvider,
    repository: CustomerRepository
): BasePresenter<OrderTimelineView, CustomerRepository>(view,repository) {


    /**
     * Posts the state to loadStateConsumer on the ui scheduler; consumer failures are logged under
     * the presenter tag.
     */
    private fun publishState(state: LoadState){
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.ui())
                .subscribe(loadStateConsumer){ timber.log.Timber.tag("OrderTimeLinePresenter").e(it,"L:30") }
        )

    }

     /**
      * A null or blank order number is checked before the network, so it always yields the generic
      * error even when offline.
      */
     fun loadOrderTimeline(orderNumber:String?,isReplacement:Boolean,id:Long){

         if(orderNumber.isNullOrBlank()){
             view.showError(ResourceIds2.errorGeneric)
             return
         }

         if(!view.isNetworkAvailable()){
             view.showError(ResourceIds2.errorNoInternet)
             return
         }

         // orderNumber is smart-cast to non-null after the isNullOrBlank check. id is sent as
         // returnId and is also passed back to the view.
         addDisposables(
             repository.getReplacementTracking(uniqueNumber = orderNumber,returnId = id, isReplacement = isReplacement)
                 .subscribeOn(schedulers.io())
                 .observeOn(schedulers.ui())
                 .doOnSubscribe { publishState(LoadState.LOADING) }
                 .doOnError { publishState(LoadState.ERROR) }
                 .doOnSuccess { publishState(LoadState.COMPLETE) }
                 .subscribe(
                     {
                         // A null response is treated like a failure and shows the generic error.
                         if (it!=null){
                             view.showTrackResponse(it,id,isReplacement)
                         }else{
                             view.showError(ResourceIds2.errorGeneric)
                         }

                     },
                     {
                         timber.log.Timber.tag("OrderTimeLinePresenter").e(it,"L:62")
                         view.showError(ResourceIds2.errorGeneric)

                     }
                 )
         )

     }

    companion object
}

/*
 * Builds a video dialog presenter from its view, schedulers and cart repository on each call.
 */
package presenter.factory

import app.checkout.CartRepository
import app.videodialog.VideoDialogPresenter
import app.videodialog.VideoDialogView
import rx.SchedulerProvider

class VideoDialogModule {
    fun providePresenter(view: VideoDialogView, schedulers: SchedulerProvider, repository: CartRepository): VideoDialogPresenter {
        // The constructor takes the repository before the schedulers, the reverse of this method's
        // order.
        return VideoDialogPresenter(view, repository, schedulers)
    }
}

/*
 * Ties the video dialog view and CartRepository to BasePresenter, keeping the scheduler provider
 * as a private field.
 */
package app.videodialog

import app.checkout.CartRepository
import app.session.BasePresenter

import rx.SchedulerProvider

class VideoDialogPresenter(
    view: VideoDialogView,
    repository: CartRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<VideoDialogView, CartRepository>(view, repository) {

    companion object

}

/*
 * Dagger factory helper that has a VideoDialogModule build a VideoDialogPresenter from the view,
 * schedulers and cart repository. It fails through checkNotNullFromProvides when the module
 * returns null.
 */
package presenter.factory;

import app.videodialog.VideoDialogPresenter;
import app.videodialog.VideoDialogView;

import app.checkout.CartRepository;

import rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PresenterFactory implements Factory {
    public static VideoDialogPresenter create(VideoDialogModule factory, VideoDialogView view, SchedulerProvider schedulers, CartRepository repository) {
        return (VideoDialogPresenter) Preconditions.checkNotNullFromProvides(factory.providePresenter(view, schedulers, repository));
    }
}

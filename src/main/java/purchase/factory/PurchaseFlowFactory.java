/*
 * Dagger factory helper that has a PurchaseFlowModule build a PurchaseFlowPresenter from the view,
 * schedulers and cart repository. The result is null-checked through checkNotNullFromProvides,
 * then cast to PurchaseFlowPresenter.
 */
package purchase.factory;

import com.zalrador.evacustomer.purchaseflow.PurchaseFlowView;
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowPresenter;

import app.checkout.CartRepository;

import rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PurchaseFlowFactory implements Factory {
    public static PurchaseFlowPresenter create(PurchaseFlowModule factory, PurchaseFlowView view, SchedulerProvider schedulers, CartRepository repository) {
        return (PurchaseFlowPresenter) Preconditions.checkNotNullFromProvides(factory.providePresenter(view, schedulers, repository));
    }
}

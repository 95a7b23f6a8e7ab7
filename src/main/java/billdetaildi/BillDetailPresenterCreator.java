/*
 * Static entry that asks a BillDetailPresenterFactory for the bill detail presenter and passes the
 * result through Dagger's Preconditions, which throws a NullPointerException if the factory
 * returns null.
 */
package billdetaildi;

import billdetail.BillDetailPresenter;
import com.zalrador.evacustomer.purchaseflow.billdetail.BillDetailContract;
import app.checkout.CartRepository;
import rx.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BillDetailPresenterCreator implements Factory {

    public static BillDetailPresenter create(BillDetailPresenterFactory factory, BillDetailContract.BillDetailView view, SchedulerProvider schedulers, CartRepository repository) {
        return (BillDetailPresenter) Preconditions.checkNotNullFromProvides(factory.providePresenter(view, schedulers, repository));
    }
}

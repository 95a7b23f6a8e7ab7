/*
 * A static provision helper in Dagger style that asks a RecentSearchModule for a
 * RecentSearchPresenter built from the facet groups, scheduler provider, customer repository and
 * DyManager, and rejects a null result.
 */
package weldevex.module;

import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager;

import app.search.RecentSearchPresenter;
import app.search.FacetGroups;

import rx.SchedulerProvider;

import app.checkout.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WeldeVexModule implements Factory {

    public static RecentSearchPresenter provideDyModule(
            RecentSearchModule dyMidule,
            FacetGroups eventSource,
            SchedulerProvider scheduler,
            CustomerRepository session,
            DyManager dyManager) {

        // checkNotNull throws NullPointerException on a null presenter. The argument order must
        // match providePresenter's parameter order.
        return (RecentSearchPresenter) Preconditions.checkNotNull(dyMidule.providePresenter(eventSource, scheduler, session, dyManager));
    }
}

/*
 * Wires the dependency graph for the purchase flow screens and for several standalone activities
 * and dialogs. Per-fragment factories build child subcomponents that hold both the app-wide graph
 * and the purchase-flow subcomponent. Each subcomponent implementation fills an instance's fields
 * through static injector helpers, usually with a freshly built presenter, a view model factory
 * and a dispatching injector. The purchase-flow subcomponent keeps 24 lazy providers for its
 * fragment factories. It merges them with 14 app-level entries into a class-keyed map, then hands
 * the activity a dispatching injector built over that map.
 */
package app.di4;

import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity;
import com.zalrador.evacustomer.home.HomeActivity;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizeFragment;
import com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon;
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment;
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity;
import com.zalrador.evacustomer.login.LoginActivity;
import com.zalrador.evacustomer.payment.PaymentActivity;
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity;
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.AmiOrderSummaryFragment;
import com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import com.zalrador.evacustomer.purchaseflow.bulkeditv2cart.BulkEditV2CartFragment;
import com.zalrador.evacustomer.purchaseflow.cart.CartFragment;
import com.zalrador.evacustomer.purchaseflow.editcart.EditCartFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressChoiceFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.SelectStoreLockerFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.ShippingSelectedFragment;
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment;
import com.zalrador.evacustomer.purchaseflow.voucher.VoucherListFragment;
import com.zalrador.evacustomer.review.postReview.PostReviewActivity;
import com.zalrador.evacustomer.services.FCMService;
import com.zalrador.evacustomer.splash.SplashActivity;
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Declared abstract, so nothing here needs an instance of it. Each nested class is static and
 * keeps its links to the enclosing graphs in explicit constructor fields rather than through an
 * implicit outer reference.
 */
public abstract class DaggerAppComponent {

    /**
     * Creates the prompt sheet's child subcomponent. Unlike the cart and order factories below, it
     * passes no module, because the matching implementation only injects a view model factory and
     * a dispatching injector.
     */
    private static final class PromptSheetFragmentSubcomponentFactory implements PromptSheetFragmentSubcomponent.Factory {
        /**
         * The app-wide graph given to every child this factory builds. The provider in initialize
         * reads it from the purchase-flow subcomponent, so parent and child share one instance.
         */
        private final AppComponentImpl appComponent;
        /**
         * The parent purchase-flow subcomponent, handed on unchanged so the child is tied to the
         * same activity scope as its siblings.
         */
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * Runs the not-null check first, then builds a new implementation on every call. Nothing
         * is cached, so two calls with the same fragment give two distinct subcomponents.
         */
        public PromptSheetFragmentSubcomponent newSubcomponent(promptsheet.PromptSheetFragment fragment) {
            provision.Checks.checkNotNull(fragment);
            return new PromptSheetFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent, fragment);
        }

        /**
         * Untyped entry point used through the Injector interface. The cast runs before the null
         * check, so an instance of the wrong type fails with ClassCastException. A null reference
         * passes the cast, since casting null always succeeds in Java, and then reaches
         * checkNotNull in newSubcomponent.
         */
        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((promptsheet.PromptSheetFragment) instance);
        }

        /**
         * Private, so it is only built from inside the enclosing class, by the provider that
         * initialize assigns to promptSheetFragmentFactoryProvider.
         */
        private PromptSheetFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Builds the notice sheet's child subcomponent from the two parent graphs alone, with no
     * module, in the same shape as the prompt sheet factory.
     */
    private static final class NoticeSheetFragmentSubcomponentFactory implements NoticeSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * Validates the fragment, then returns a fresh implementation. The fragment itself is
         * passed along, but the returned subcomponent injects only app-level bindings into it.
         */
        public NoticeSheetFragmentSubcomponent newSubcomponent(noticesheet.NoticeSheetFragment fragment) {
            provision.Checks.checkNotNull(fragment);
            return new NoticeSheetFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent, fragment);
        }

        /**
         * Casts the untyped instance before delegating. A wrong type throws here, while null is
         * caught by the check in newSubcomponent.
         */
        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((noticesheet.NoticeSheetFragment) instance);
        }

        /**
         * Only reachable through noticeSheetFragmentFactoryProvider, whose get() constructs a new
         * factory each time it is asked.
         */
        private NoticeSheetFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Factory for the info sheet's child subcomponent. Like the other two sheet factories, it
     * carries both parent graphs and creates no module.
     */
    private static final class InfoSheetFragmentSubcomponentFactory implements InfoSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * The check happens before construction, so a null fragment never produces a half-built
         * subcomponent.
         */
        public InfoSheetFragmentSubcomponent newSubcomponent(infosheet.InfoSheetFragment fragment) {
            provision.Checks.checkNotNull(fragment);
            return new InfoSheetFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent, fragment);
        }

        /**
         * Bridges the generic Injector contract to the typed method. A ClassCastException here
         * means the instance's class was mapped to the wrong factory.
         */
        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((infosheet.InfoSheetFragment) instance);
        }

        private InfoSheetFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Builds the cancel-wrong-size child subcomponent and also supplies it with its own module.
     */
    private static final class CancelWrongSizeFragmentSubcomponentFactory implements CancelWrongSizeFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * A new CancelWrongSizeModule is created on every call. Two fragments therefore never
         * share one module object, and any state a module holds lives only as long as its
         * subcomponent.
         */
        public CancelWrongSizeFragmentSubcomponent newSubcomponent(CancelWrongSizeFragment fragment) {
            provision.Checks.checkNotNull(fragment);
            return new CancelWrongSizeFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new cancelwrongsize.CancelWrongSizeModule(), fragment);
        }

        /**
         * Casts to CancelWrongSizeFragment, which is imported from the home page package even
         * though this factory hangs off the purchase flow.
         */
        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((CancelWrongSizeFragment) instance);
        }

        private CancelWrongSizeFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Factory for the address-cancel child subcomponent. Its input is named common rather than
     * fragment, but it is handled the same way.
     */
    private static final class AddressCancelCommonSubcomponentFactory implements AddressCancelCommonSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * Rejects a null input, then pairs it with a newly created AddressCancelModule so each
         * subcomponent gets its own module.
         */
        public AddressCancelCommonSubcomponent newSubcomponent(AddressCancelCommon common) {
            provision.Checks.checkNotNull(common);
            return new AddressCancelCommonSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new addresscancel.AddressCancelModule(), common);
        }

        /**
         * The class key AddressCancelCommon in injectorFactoryMap must match this cast. Otherwise
         * dispatch would reach this factory with an object it cannot accept.
         */
        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((AddressCancelCommon) instance);
        }

        private AddressCancelCommonSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Builds the second bulk-edit cart variant's subcomponent. It is kept apart from
     * BulkEditCartFragmentSubcomponentFactory and uses a different module type.
     */
    private static final class BulkEditV2CartFragmentSubcomponentFactory implements BulkEditV2CartFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * A fresh BulkEditV2CartModule per call means the v2 and original bulk-edit screens never
         * exchange module state through this path.
         */
        public BulkEditV2CartFragmentSubcomponent newSubcomponent(BulkEditV2CartFragment fragment) {
            provision.Checks.checkNotNull(fragment);
            return new BulkEditV2CartFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new bulkeditv2.BulkEditV2CartModule(), fragment);
        }

        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((BulkEditV2CartFragment) instance);
        }

        private BulkEditV2CartFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Factory for the order options child subcomponent, with a module created per call.
     */
    private static final class OrderOptionsFragmentSubcomponentFactory implements OrderOptionsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * The module is constructed inline and never stored in the factory. A factory instance can
         * therefore build any number of independent subcomponents.
         */
        public OrderOptionsFragmentSubcomponent newSubcomponent(orderoptions.OrderOptionsFragment fragment) {
            provision.Checks.checkNotNull(fragment);
            return new OrderOptionsFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new optionsmodule.OrderOptionsModule(), fragment);
        }

        /**
         * A bad instance type surfaces here as ClassCastException before any dependency is
         * touched.
         */
        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((orderoptions.OrderOptionsFragment) instance);
        }

        private OrderOptionsFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Factory for SolvovanPageFragment. It creates a new SolvovanPageModule per subcomponent.
     */
    private static final class SolvovanPageFragmentSubcomponentFactory implements SolvovanPageFragmentSubcomponent.Factory {
        /**
         * The two parent graphs are copied into the child unchanged, so the Solvovan page sees the
         * same app component as every other purchase-flow fragment.
         */
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * The not-null check guards construction. The module argument is built new each time, so
         * no earlier module is reused.
         */
        public SolvovanPageFragmentSubcomponent newSubcomponent(SolvovanPageFragment fragment) {
            provision.Checks.checkNotNull(fragment);
            return new SolvovanPageFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new opecodi.SolvovanPageModule(), fragment);
        }

        /**
         * Routes the generic create call to the typed builder after casting to
         * SolvovanPageFragment.
         */
        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((SolvovanPageFragment) instance);
        }

        private SolvovanPageFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Builds the child subcomponent for the AmiOrderSummary fragment, giving each one its own
     * AmiOrderSummaryModule.
     */
    private static final class AmiOrderSummaryFragmentSubcomponentFactory implements AmiOrderSummaryFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * One subcomponent is produced per call. A fragment recreated after a configuration change
         * would get a new subcomponent and a new module.
         */
        public AmiOrderSummaryFragmentSubcomponent newSubcomponent(AmiOrderSummaryFragment fragment) {
            provision.Checks.checkNotNull(fragment);
            return new AmiOrderSummaryFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new amisummary.AmiOrderSummaryModule(), fragment);
        }

        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((AmiOrderSummaryFragment) instance);
        }

        private AmiOrderSummaryFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Factory for the original bulk-edit cart screen, shaped like the v2 factory but with
     * BulkEditCartModule.
     */
    private static final class BulkEditCartFragmentSubcomponentFactory implements BulkEditCartFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * Checks the fragment, then assembles the implementation with a newly created
         * BulkEditCartModule and both parent graphs.
         */
        public BulkEditCartFragmentSubcomponent newSubcomponent(BulkEditCartFragment fragment) {
            provision.Checks.checkNotNull(fragment);
            return new BulkEditCartFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new bulkedit.BulkEditCartModule(), fragment);
        }

        @Override
        public injector.Injector create(Object instance) {
            return newSubcomponent((BulkEditCartFragment) instance);
        }

        private BulkEditCartFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Injects a PostReviewActivity from the app-wide graph alone, with no purchase-flow parent.
     * The module and activity are fixed at construction, so each instance serves one activity.
     */
    private static final class PostReviewActivitySubcomponentImpl implements PostReviewActivitySubcomponent {
        private final PostReviewActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final postreview.PostReviewModule postReviewModule;
        private final PostReviewActivity postReviewActivity;

        /**
         * Sets three members in order: a newly built presenter, the view model factory and a
         * dispatching injector. Each provider is read at the moment of injection, not at
         * construction.
         */
        private PostReviewActivity injectMembers(PostReviewActivity activity) {
            // presenter() builds a new presenter on each call, so injecting the same activity
            // twice replaces the first presenter with a new object.
            com.zalrador.evacustomer.BaseActivityInjector.injectPresenter(activity, presenter());
            // The provider returns an untyped value, so the cast is needed. A binding of any other
            // type would fail here with ClassCastException.
            com.zalrador.evacustomer.BaseActivityInjector.injectViewModelFactory(activity,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            // Uses the app component's dispatching injector source rather than a screen-local map.
            // Objects injected through it resolve against the app-level bindings.
            com.zalrador.evacustomer.BaseActivityInjector.injectDispatchingInjector(activity,
                    DispatchingInjectorModule.provide(AppComponentImpl.dispatchingInjectorSource(appComponent)));
            return activity;
        }

        /**
         * Combines the stored module and activity, a newly constructed SchedulerProvider and the
         * customer repository taken from the app component's provider.
         */
        private app.postreview.PostReviewPresenter presenter() {
            return postreview.PostReviewPresenterFactory.providePresenter(postReviewModule, postReviewActivity,
                    new rx.SchedulerProvider(),
                    (app.checkout.CustomerRepository) AppComponentImpl.customerRepositoryProvider(appComponent).get());
        }

        /**
         * The cast fails with ClassCastException for any object that is not a PostReviewActivity.
         * A null passes the cast and goes on to injectMembers.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((PostReviewActivity) instance);
        }

        /**
         * Typed entry that discards the activity returned by injectMembers, since the caller
         * already holds it.
         */
        public void injectInstance(PostReviewActivity activity) {
            injectMembers(activity);
        }

        /**
         * Only stores references. No provider is read and no presenter is built until inject is
         * called.
         */
        private PostReviewActivitySubcomponentImpl(AppComponentImpl appComponent,
                postreview.PostReviewModule postReviewModule, PostReviewActivity postReviewActivity) {
            this.appComponent = appComponent;
            this.postReviewModule = postReviewModule;
            this.postReviewActivity = postReviewActivity;
        }
    }

    /**
     * Injects a VerifyContactActivity with the same three members as the other activities. Its
     * presenter gets a repository from a direct accessor instead of a provider.
     */
    private static final class VerifyContactActivitySubcomponentImpl implements VerifyContactActivitySubcomponent {
        private final VerifyContactActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final verifycontact.VerifyContactModule verifyContactModule;
        private final VerifyContactActivity verifyContactActivity;

        /**
         * The order matches the post-review activity: presenter, view model factory, then
         * dispatching injector.
         */
        private VerifyContactActivity injectMembers(VerifyContactActivity activity) {
            com.zalrador.evacustomer.BaseActivityInjector.injectPresenter(activity, presenter());
            com.zalrador.evacustomer.BaseActivityInjector.injectViewModelFactory(activity,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            com.zalrador.evacustomer.BaseActivityInjector.injectDispatchingInjector(activity,
                    DispatchingInjectorModule.provide(AppComponentImpl.dispatchingInjectorSource(appComponent)));
            return activity;
        }

        /**
         * Unlike its siblings, this takes the repository from
         * AppComponentImpl.verifyContactRepository directly. There is no provider get() and no
         * cast, so a type mismatch would not surface as a cast failure here.
         */
        private app.verifycontact.presenter.VerifyContactPresenter presenter() {
            return verifycontact.VerifyContactPresenterFactory.providePresenter(verifyContactModule, verifyContactActivity,
                    new rx.SchedulerProvider(), AppComponentImpl.verifyContactRepository(appComponent));
        }

        /**
         * Narrows the untyped instance to VerifyContactActivity before injection.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((VerifyContactActivity) instance);
        }

        public void injectInstance(VerifyContactActivity activity) {
            injectMembers(activity);
        }

        /**
         * Keeps the module and activity so presenter() can pass both to the presenter factory on
         * each injection.
         */
        private VerifyContactActivitySubcomponentImpl(AppComponentImpl appComponent,
                verifycontact.VerifyContactModule verifyContactModule, VerifyContactActivity verifyContactActivity) {
            this.appComponent = appComponent;
            this.verifyContactModule = verifyContactModule;
            this.verifyContactActivity = verifyContactActivity;
        }
    }

    /**
     * Injects a ViewAllStoreStockActivity. It adds a fourth member, the store stock helper, on top
     * of the common activity members.
     */
    private static final class ViewAllStoreStockActivitySubcomponentImpl implements ViewAllStoreStockActivitySubcomponent {
        private final ViewAllStoreStockActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final storestock.StoreStockModule storeStockModule;
        private final ViewAllStoreStockActivity viewAllStoreStockActivity;

        /**
         * The first three steps go through BaseActivityInjector. The helper is then set through a
         * separate activity-specific injector helper.
         */
        private ViewAllStoreStockActivity injectMembers(ViewAllStoreStockActivity activity) {
            com.zalrador.evacustomer.BaseActivityInjector.injectPresenter(activity, presenter());
            com.zalrador.evacustomer.BaseActivityInjector.injectViewModelFactory(activity,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            com.zalrador.evacustomer.BaseActivityInjector.injectDispatchingInjector(activity,
                    DispatchingInjectorModule.provide(AppComponentImpl.dispatchingInjectorSource(appComponent)));
            // The store stock helper comes straight from an app component accessor and is injected
            // last, after the base members are in place.
            storestockmvp.ViewAllStoreStockActivityInjector.injectStoreStockHelper(activity,
                    AppComponentImpl.storeStockHelper(appComponent));
            return activity;
        }

        /**
         * Builds the store stock presenter from the module, the activity, a new SchedulerProvider
         * and the cast customer repository.
         */
        private storestockmvp.StoreStockPresenter presenter() {
            return storestock.StoreStockPresenterFactory.providePresenter(storeStockModule, viewAllStoreStockActivity,
                    new rx.SchedulerProvider(),
                    (app.checkout.CustomerRepository) AppComponentImpl.customerRepositoryProvider(appComponent).get());
        }

        /**
         * The cast ties this subcomponent to ViewAllStoreStockActivity. Any other type throws
         * before injection starts.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((ViewAllStoreStockActivity) instance);
        }

        public void injectInstance(ViewAllStoreStockActivity activity) {
            injectMembers(activity);
        }

        /**
         * Stores its three references and does nothing else, so construction cannot fail on
         * provider lookups.
         */
        private ViewAllStoreStockActivitySubcomponentImpl(AppComponentImpl appComponent,
                storestock.StoreStockModule storeStockModule, ViewAllStoreStockActivity viewAllStoreStockActivity) {
            this.appComponent = appComponent;
            this.storeStockModule = storeStockModule;
            this.viewAllStoreStockActivity = viewAllStoreStockActivity;
        }
    }

    /**
     * Injects a ReviewListDialog. Only a presenter and a dispatching injector are set, with no
     * view model factory, and both go through the dialog-specific injector helper.
     */
    private static final class ReviewListDialogSubcomponentImpl implements ReviewListDialogSubcomponent {
        private final ReviewListDialogSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final reviewlistdi.ReviewListDialogModule reviewListDialogModule;
        private final app.analytics.tracker.ReviewListDialog reviewListDialog;

        /**
         * Two steps: a presenter built for this dialog, then a dispatching injector from the
         * app-wide source.
         */
        private app.analytics.tracker.ReviewListDialog injectMembers(app.analytics.tracker.ReviewListDialog dialog) {
            com.zalrador.evacustomer.BaseDialogInjector.injectPresenter(dialog, presenter());
            com.zalrador.evacustomer.BaseDialogInjector.injectDispatchingInjector(dialog,
                    DispatchingInjectorModule.provide(AppComponentImpl.dispatchingInjectorSource(appComponent)));
            return dialog;
        }

        /**
         * Both this and the fragment variant return a ReviewListPresenter, but each comes from its
         * own presenter factory and module type.
         */
        private reviewlist.ReviewListPresenter presenter() {
            return reviewlistdi.ReviewListDialogPresenterFactory.providePresenter(reviewListDialogModule, reviewListDialog,
                    new rx.SchedulerProvider(),
                    (app.checkout.CustomerRepository) AppComponentImpl.customerRepositoryProvider(appComponent).get());
        }

        /**
         * Casts to app.analytics.tracker.ReviewListDialog, the same class used as this
         * subcomponent's key in injectorFactoryMap.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((app.analytics.tracker.ReviewListDialog) instance);
        }

        public void injectInstance(app.analytics.tracker.ReviewListDialog dialog) {
            injectMembers(dialog);
        }

        /**
         * Captures the dialog so presenter() can hand it to the presenter factory at injection
         * time.
         */
        private ReviewListDialogSubcomponentImpl(AppComponentImpl appComponent,
                reviewlistdi.ReviewListDialogModule reviewListDialogModule, app.analytics.tracker.ReviewListDialog reviewListDialog) {
            this.appComponent = appComponent;
            this.reviewListDialogModule = reviewListDialogModule;
            this.reviewListDialog = reviewListDialog;
        }
    }

    /**
     * Injects a ReviewListFragment with a presenter and a dispatching injector through
     * BaseFragmentInjector. Like the dialog, it gets no view model factory.
     */
    private static final class ReviewListFragmentSubcomponentImpl implements ReviewListFragmentSubcomponent {
        private final ReviewListFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final reviewlistdi.ReviewListFragmentModule reviewListFragmentModule;
        private final app.analytics.tracker.ReviewListFragment reviewListFragment;

        /**
         * The presenter is set before the dispatching injector. Both are new objects for each
         * injection call.
         */
        private app.analytics.tracker.ReviewListFragment injectMembers(app.analytics.tracker.ReviewListFragment fragment) {
            com.zalrador.evacustomer.BaseFragmentInjector.injectPresenter(fragment, presenter());
            com.zalrador.evacustomer.BaseFragmentInjector.injectDispatchingInjector(fragment,
                    DispatchingInjectorModule.provide(AppComponentImpl.dispatchingInjectorSource(appComponent)));
            return fragment;
        }

        /**
         * Uses ReviewListFragmentPresenterFactory with the fragment module, passing a new
         * SchedulerProvider and the customer repository cast from its provider.
         */
        private reviewlist.ReviewListPresenter presenter() {
            return reviewlistdi.ReviewListFragmentPresenterFactory.providePresenter(reviewListFragmentModule,
                    reviewListFragment, new rx.SchedulerProvider(),
                    (app.checkout.CustomerRepository) AppComponentImpl.customerRepositoryProvider(appComponent).get());
        }

        /**
         * Narrows the untyped instance to ReviewListFragment. A mismatched instance throws
         * ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((app.analytics.tracker.ReviewListFragment) instance);
        }

        public void injectInstance(app.analytics.tracker.ReviewListFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Holds the module and fragment for later presenter construction and performs no injection
         * itself.
         */
        private ReviewListFragmentSubcomponentImpl(AppComponentImpl appComponent,
                reviewlistdi.ReviewListFragmentModule reviewListFragmentModule,
                app.analytics.tracker.ReviewListFragment reviewListFragment) {
            this.appComponent = appComponent;
            this.reviewListFragmentModule = reviewListFragmentModule;
            this.reviewListFragment = reviewListFragment;
        }
    }

    /**
     * Subcomponent for PurchaseFlowActivity. Beyond the usual activity members, it owns lazy
     * providers for 24 fragment factories and gives the activity its own class-keyed dispatching
     * injector, so fragments in the flow resolve through this subcomponent.
     */
    private static final class PurchaseFlowActivitySubcomponentImpl implements PurchaseFlowActivitySubcomponent {
        /**
         * The provider fields are not final because initialize assigns them after the final fields
         * are set. They stay null until the constructor's initialize call finishes.
         */
        private provision.InstanceProvider noticeSheetFragmentFactoryProvider;
        private provision.InstanceProvider promptSheetFragmentFactoryProvider;
        private provision.InstanceProvider cartFragmentFactoryProvider;
        private provision.InstanceProvider voucherListFragmentFactoryProvider;
        private provision.InstanceProvider editCartFragmentFactoryProvider;
        private provision.InstanceProvider billsDetailFragmentFactoryProvider;
        private provision.InstanceProvider viewBilledItemsFragmentFactoryProvider;
        private provision.InstanceProvider addressChoiceFragmentFactoryProvider;
        private provision.InstanceProvider selectStoreLockerFragmentFactoryProvider;
        private provision.InstanceProvider addUpdateAddressFragmentFactoryProvider;
        private provision.InstanceProvider productDetailsFragmentFactoryProvider;
        private provision.InstanceProvider productSizeFragmentFactoryProvider;
        private provision.InstanceProvider addressListFragmentFactoryProvider;
        private provision.InstanceProvider shippingSelectedFragmentFactoryProvider;
        private provision.InstanceProvider paymentMethodFragmentFactoryProvider;
        private provision.InstanceProvider orderSummaryFragmentFactoryProvider;
        private provision.InstanceProvider bulkEditCartFragmentFactoryProvider;
        private provision.InstanceProvider amiOrderSummaryFragmentFactoryProvider;
        private provision.InstanceProvider solvovanPageFragmentFactoryProvider;
        private provision.InstanceProvider orderOptionsFragmentFactoryProvider;
        private provision.InstanceProvider bulkEditV2CartFragmentFactoryProvider;
        private provision.InstanceProvider addressCancelCommonFactoryProvider;
        private provision.InstanceProvider cancelWrongSizeFragmentFactoryProvider;
        private provision.InstanceProvider infoSheetFragmentFactoryProvider;
        /**
         * Refers to this same object. accessSelf reads it when the anonymous providers pass the
         * parent to each child factory.
         */
        private final PurchaseFlowActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final purchaseflowdi.PurchaseFlowModule purchaseFlowModule;
        private final PurchaseFlowActivity purchaseFlowActivity;

        /**
         * Static accessor the anonymous providers call to reach this instance's app component when
         * get() runs.
         */
        static AppComponentImpl accessAppComponent(PurchaseFlowActivitySubcomponentImpl subcomponent) {
            return subcomponent.appComponent;
        }

        /**
         * Returns the stored self reference, which is this instance. Each child factory therefore
         * gets the exact subcomponent that created the provider.
         */
        static PurchaseFlowActivitySubcomponentImpl accessSelf(PurchaseFlowActivitySubcomponentImpl subcomponent) {
            return subcomponent.self;
        }

        /**
         * Builds a new injectorFactoryMap and a new dispatching injector on every call, with an
         * empty map as the second argument.
         */
        private injector.DispatchingInjector dispatchingInjector() {
            return injector.DispatchingInjectorFactory.newInstance(injectorFactoryMap(), ImmutableMap.of());
        }

        /**
         * Assigns all 24 fragment providers. The assignment order differs from the field and map
         * order, which is harmless because every field is set before any map is built.
         */
        private void initialize(purchaseflowdi.PurchaseFlowModule module, PurchaseFlowActivity activity) {
            // Each anonymous provider captures this outer instance and constructs nothing up
            // front. A new factory object is created on every get() call.
            cartFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public CartFragmentSubcomponent.Factory get() {
                    return new CartFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            // Voucher list factories are created lazily in the same way, taking the app component
            // and parent from this instance when get() runs.
            voucherListFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public VoucherListFragmentSubcomponent.Factory get() {
                    return new VoucherListFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            editCartFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public EditCartFragmentSubcomponent.Factory get() {
                    return new EditCartFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            billsDetailFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public BillsDetailFragmentSubcomponent.Factory get() {
                    return new BillsDetailFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            viewBilledItemsFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public ViewBilledItemsFragmentSubcomponent.Factory get() {
                    return new ViewBilledItemsFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            addressChoiceFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public AddressChoiceFragmentSubcomponent.Factory get() {
                    return new AddressChoiceFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            selectStoreLockerFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public SelectStoreLockerFragmentSubcomponent.Factory get() {
                    return new SelectStoreLockerFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            addUpdateAddressFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public AddUpdateAddressFragmentSubcomponent.Factory get() {
                    return new AddUpdateAddressFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            // Product details is wired here under the purchase flow even though its class is
            // imported from the home package. The map key in injectorFactoryMap uses that same
            // class.
            productDetailsFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public ProductDetailsFragmentSubcomponent.Factory get() {
                    return new ProductDetailsFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            productSizeFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public ProductSizeFragmentSubcomponent.Factory get() {
                    return new ProductSizeFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            addressListFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public AddressListFragmentSubcomponent.Factory get() {
                    return new AddressListFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            shippingSelectedFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public ShippingSelectedFragmentSubcomponent.Factory get() {
                    return new ShippingSelectedFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            paymentMethodFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public PaymentMethodFragmentSubcomponent.Factory get() {
                    return new PaymentMethodFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            orderSummaryFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public OrderSummaryFragmentSubcomponent.Factory get() {
                    return new OrderSummaryFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            // This provider and the bulk-edit v2 provider below are separate, so the two bulk-edit
            // screens receive different factory types and modules.
            bulkEditCartFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public BulkEditCartFragmentSubcomponent.Factory get() {
                    return new BulkEditCartFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            amiOrderSummaryFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public AmiOrderSummaryFragmentSubcomponent.Factory get() {
                    return new AmiOrderSummaryFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            // Returns the Solvovan factory, which in turn creates a new module for each
            // subcomponent it builds.
            solvovanPageFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public SolvovanPageFragmentSubcomponent.Factory get() {
                    return new SolvovanPageFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            orderOptionsFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public OrderOptionsFragmentSubcomponent.Factory get() {
                    return new OrderOptionsFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            bulkEditV2CartFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public BulkEditV2CartFragmentSubcomponent.Factory get() {
                    return new BulkEditV2CartFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            // The address-cancel provider is keyed in the map by AddressCancelCommon, matching the
            // cast in its factory's create method.
            addressCancelCommonFactoryProvider = new provision.InstanceProvider() {
                @Override
                public AddressCancelCommonSubcomponent.Factory get() {
                    return new AddressCancelCommonSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            cancelWrongSizeFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public CancelWrongSizeFragmentSubcomponent.Factory get() {
                    return new CancelWrongSizeFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            // The three sheet providers that close this method return factories that take no
            // module, unlike most providers above.
            infoSheetFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public InfoSheetFragmentSubcomponent.Factory get() {
                    return new InfoSheetFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            noticeSheetFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public NoticeSheetFragmentSubcomponent.Factory get() {
                    return new NoticeSheetFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            // The last provider assigned. Once it is set, injectorFactoryMap can be built without
            // finding a null value.
            promptSheetFragmentFactoryProvider = new provision.InstanceProvider() {
                @Override
                public PromptSheetFragmentSubcomponent.Factory get() {
                    return new PromptSheetFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
        }

        /**
         * Sets six members. The first three match other activities. The fourth is a fragment
         * injector built from this subcomponent's own map, so child fragments reach the
         * purchase-flow factories. The last two are the search manager and the Gson instance.
         */
        private PurchaseFlowActivity injectPurchaseFlowActivity(PurchaseFlowActivity activity) {
            // presenter() builds a new PurchaseFlowPresenter each time, backed by the cart
            // repository rather than the customer repository.
            com.zalrador.evacustomer.BaseActivityInjector.injectPresenter(activity, presenter());
            com.zalrador.evacustomer.BaseActivityInjector.injectViewModelFactory(activity,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            // This is the app-wide dispatching injector, separate from the purchase-flow fragment
            // injector set on the next line.
            com.zalrador.evacustomer.BaseActivityInjector.injectDispatchingInjector(activity,
                    DispatchingInjectorModule.provide(AppComponentImpl.dispatchingInjectorSource(appComponent)));
            // dispatchingInjector() builds the map at this moment, which is why initialize must
            // already have run. The constructor guarantees that.
            purchaseflowinject.PurchaseFlowActivityInjector.injectFragmentInjector(activity, dispatchingInjector());
            // The search manager provider is untyped. The cast throws if its binding is not an
            // app.analytics2.SearchManager.
            purchaseflowinject.PurchaseFlowActivityInjector.injectSearchManager(activity,
                    (app.analytics2.SearchManager) AppComponentImpl.searchManagerProvider(appComponent).get());
            // Injects the Gson instance from the app component's provider, cast from the untyped
            // result.
            purchaseflowinject.PurchaseFlowActivityInjector.injectGson(activity,
                    (Gson) AppComponentImpl.gsonProvider(appComponent).get());
            return activity;
        }

        // Injector factories for every activity, service and fragment reachable from the purchase flow
        private Map injectorFactoryMap() {
            // Expected size 38 equals the 14 app-level entries plus the 24 local providers.
            // Guava's builder rejects null values on put and duplicate keys on build, so calling
            // this before initialize, or mapping one class twice, throws instead of producing a
            // map.
            return ImmutableMap.builderWithExpectedSize(38)
                    .put(SplashActivity.class, AppComponentImpl.splashActivityInjectorFactoryProvider(appComponent))
                    .put(HomeActivity.class, AppComponentImpl.homeActivityInjectorFactoryProvider(appComponent))
                    .put(LoginActivity.class, AppComponentImpl.loginActivityInjectorFactoryProvider(appComponent))
                    .put(PurchaseFlowActivity.class, AppComponentImpl.purchaseFlowActivityInjectorFactoryProvider(appComponent))
                    .put(app.analytics.tracker.ReviewListFragment.class, AppComponentImpl.reviewListFragmentInjectorFactoryProvider(appComponent))
                    .put(app.analytics.tracker.ReviewListDialog.class, AppComponentImpl.reviewListDialogInjectorFactoryProvider(appComponent))
                    .put(ViewAllStoreStockActivity.class, AppComponentImpl.viewAllStoreStockActivityInjectorFactoryProvider(appComponent))
                    .put(VerifyContactActivity.class, AppComponentImpl.verifyContactActivityInjectorFactoryProvider(appComponent))
                    .put(PostReviewActivity.class, AppComponentImpl.postReviewActivityInjectorFactoryProvider(appComponent))
                    .put(PaymentActivity.class, AppComponentImpl.paymentActivityInjectorFactoryProvider(appComponent))
                    .put(DeliveryFeedbackActivity.class, AppComponentImpl.deliveryFeedbackActivityInjectorFactoryProvider(appComponent))
                    .put(reviewprompt.ReviewPromptDialog.class, AppComponentImpl.reviewPromptDialogInjectorFactoryProvider(appComponent))
                    .put(message.MessageDialog.class, AppComponentImpl.messageDialogInjectorFactoryProvider(appComponent))
                    .put(FCMService.class, AppComponentImpl.fcmServiceInjectorFactoryProvider(appComponent))
                    .put(CartFragment.class, cartFragmentFactoryProvider)
                    .put(VoucherListFragment.class, voucherListFragmentFactoryProvider)
                    .put(EditCartFragment.class, editCartFragmentFactoryProvider)
                    .put(BillsDetailFragment.class, billsDetailFragmentFactoryProvider)
                    .put(ViewBilledItemsFragment.class, viewBilledItemsFragmentFactoryProvider)
                    .put(AddressChoiceFragment.class, addressChoiceFragmentFactoryProvider)
                    .put(SelectStoreLockerFragment.class, selectStoreLockerFragmentFactoryProvider)
                    .put(AddUpdateAddressFragment.class, addUpdateAddressFragmentFactoryProvider)
                    .put(ProductDetailsFragment.class, productDetailsFragmentFactoryProvider)
                    .put(productsize.ProductSizeFragment.class, productSizeFragmentFactoryProvider)
                    .put(addresslist.AddressListFragment.class, addressListFragmentFactoryProvider)
                    .put(ShippingSelectedFragment.class, shippingSelectedFragmentFactoryProvider)
                    .put(paymentmethod.PaymentMethodFragment.class, paymentMethodFragmentFactoryProvider)
                    .put(ordersummary.OrderSummaryFragment.class, orderSummaryFragmentFactoryProvider)
                    .put(BulkEditCartFragment.class, bulkEditCartFragmentFactoryProvider)
                    .put(AmiOrderSummaryFragment.class, amiOrderSummaryFragmentFactoryProvider)
                    .put(SolvovanPageFragment.class, solvovanPageFragmentFactoryProvider)
                    .put(orderoptions.OrderOptionsFragment.class, orderOptionsFragmentFactoryProvider)
                    .put(BulkEditV2CartFragment.class, bulkEditV2CartFragmentFactoryProvider)
                    .put(AddressCancelCommon.class, addressCancelCommonFactoryProvider)
                    .put(CancelWrongSizeFragment.class, cancelWrongSizeFragmentFactoryProvider)
                    .put(infosheet.InfoSheetFragment.class, infoSheetFragmentFactoryProvider)
                    .put(noticesheet.NoticeSheetFragment.class, noticeSheetFragmentFactoryProvider)
                    .put(promptsheet.PromptSheetFragment.class, promptSheetFragmentFactoryProvider).build();
        }

        /**
         * Unlike the review and store stock presenters, this one is backed by the cart repository,
         * fetched and cast from the app component's provider at call time.
         */
        private com.zalrador.evacustomer.purchaseflow.PurchaseFlowPresenter presenter() {
            return purchaseflowdi.PurchaseFlowPresenterFactory.providePresenter(purchaseFlowModule, purchaseFlowActivity,
                    new rx.SchedulerProvider(),
                    (app.checkout.CartRepository) AppComponentImpl.cartRepositoryProvider(appComponent).get());
        }

        /**
         * Casts to PurchaseFlowActivity. A wrong instance type fails before any member is set.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((PurchaseFlowActivity) instance);
        }

        /**
         * Typed entry that delegates to injectPurchaseFlowActivity and ignores its return value.
         */
        public void injectInstance(PurchaseFlowActivity activity) {
            injectPurchaseFlowActivity(activity);
        }

        /**
         * The final fields are assigned first and initialize is called last. The providers only
         * read appComponent lazily through accessAppComponent, but the map still needs every
         * provider field to be set.
         */
        private PurchaseFlowActivitySubcomponentImpl(AppComponentImpl appComponent,
                purchaseflowdi.PurchaseFlowModule purchaseFlowModule, PurchaseFlowActivity purchaseFlowActivity) {
            this.appComponent = appComponent;
            this.purchaseFlowModule = purchaseFlowModule;
            this.purchaseFlowActivity = purchaseFlowActivity;
            // Without this call, all 24 provider fields stay null and the first
            // dispatchingInjector() call throws while building the map.
            initialize(purchaseFlowModule, purchaseFlowActivity);
        }
    }

    /**
     * Child of the purchase-flow subcomponent for the prompt sheet. It injects no presenter, only
     * a view model factory and a dispatching injector through BaseViewModelFragmentInjector.
     */
    private static final class PromptSheetFragmentSubcomponentImpl implements PromptSheetFragmentSubcomponent {
        private final PromptSheetFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * Two steps: the view model factory from the app component's provider, then a dispatching
         * injector built from the app-wide source.
         */
        private promptsheet.PromptSheetFragment injectMembers(promptsheet.PromptSheetFragment fragment) {
            // The cast to ViewModelProvider.Factory is needed because the provider is untyped. It
            // fails if the binding has another type.
            com.zalrador.evacustomer.BaseViewModelFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            // Gets the app-wide dispatching injector, not the purchase-flow map, even though this
            // subcomponent is built from the purchase-flow parent.
            com.zalrador.evacustomer.BaseViewModelFragmentInjector.injectDispatchingInjector(fragment,
                    DispatchingInjectorModule.provide(AppComponentImpl.dispatchingInjectorSource(appComponent)));
            return fragment;
        }

        /**
         * Narrows to PromptSheetFragment. A null instance passes the cast and reaches
         * injectMembers.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((promptsheet.PromptSheetFragment) instance);
        }

        public void injectInstance(promptsheet.PromptSheetFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Stores the app component and the parent subcomponent. The fragment passed in is not kept
         * in a field.
         */
        private PromptSheetFragmentSubcomponentImpl(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent,
                promptsheet.PromptSheetFragment fragment) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Same shape as the prompt sheet implementation, for NoticeSheetFragment: a view model factory
     * and a dispatching injector, with no presenter.
     */
    private static final class NoticeSheetFragmentSubcomponentImpl implements NoticeSheetFragmentSubcomponent {
        private final NoticeSheetFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        /**
         * Both members come from the app component. The parent purchase-flow subcomponent is held
         * but not consulted during injection.
         */
        private noticesheet.NoticeSheetFragment injectMembers(noticesheet.NoticeSheetFragment fragment) {
            com.zalrador.evacustomer.BaseViewModelFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(appComponent).get());
            com.zalrador.evacustomer.BaseViewModelFragmentInjector.injectDispatchingInjector(fragment,
                    DispatchingInjectorModule.provide(AppComponentImpl.dispatchingInjectorSource(appComponent)));
            return fragment;
        }

        /**
         * Casts the untyped instance to NoticeSheetFragment before the typed injection runs.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((noticesheet.NoticeSheetFragment) instance);
        }

        public void injectInstance(noticesheet.NoticeSheetFragment fragment) {
            injectMembers(fragment);
        }

        /**
         * Only the two parent graphs are stored, so each notice sheet subcomponent is tied to the
         * purchase-flow instance that created its factory.
         */
        private NoticeSheetFragmentSubcomponentImpl(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent,
                noticesheet.NoticeSheetFragment fragment) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }
}

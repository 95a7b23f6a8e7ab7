/*
 * Connects screens (fragments, dialogs and bottom sheets) to the objects they need, using one
 * shared AppComponentImpl as the source of app-wide providers. The small factory classes reject a
 * null screen and then build a per-screen injector that holds that component, a
 * CategoriesComponent or ActivityComponent, and sometimes a new module. Most injectors build a
 * presenter from their presenter factory, the stored screen, a new SchedulerProvider and a
 * repository taken from the component. They set that presenter as the screen's callback, then an
 * adapter made by InjectorMapFactory over the component's injector map, and then any
 * screen-specific services. The builder must receive an App before build() can create the
 * component.
 */
package app.di4;

import address.pincode.AddressSelectionFragment;
import address.AddressSelectionMembersInjector;
import address.pincode.PincodePresenter;
import addressdi.LocationPresenterCreator;
import location.LocationPresenterFactory;
import algolia.AlgoliaProductsMembersInjector;
import algolia.AlgoliaProductsPresenter;
import algoliadi.AlgoliaSearchPresenterCreator;
import app.presenter.factory2.ViewPresenterFactory;
import billdetail.BillDetailPresenter;
import billdetaildi.BillDetailPresenterCreator;
import billdetaildi.BillDetailPresenterFactory;
import bulkeditdi.BulkEditCartModule;
import app.presenter.CancelReasonPresenter;
import cancelreasondi.CancelReasonPresenterCreator;
import cancelreasondi.CancelReasonPresenterFactory;
import com.zalrador.evacustomer.App;
import com.zalrador.evacustomer.BaseBottomSheetDialog_MembersInjector;
import com.zalrador.evacustomer.BaseDialogBinder_MembersInjector;
import com.zalrador.evacustomer.SourceBinder_MembersInjector;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment;
import com.zalrador.evacustomer.home.filter.FilterFragment;
import com.zalrador.evacustomer.home.filter.FilterPresenter;
import com.zalrador.evacustomer.home.homePage.HomePageFragment;
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment;
import com.zalrador.evacustomer.home.orderCancel.CancelReasonFragment;
import com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails.OrderProductFragment;
import com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails.PhSubOrderDetailsFragment;
import com.zalrador.evacustomer.home.purchaseHistory.selectStore.SelectStoreListFragment;
import com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet;
import com.zalrador.evacustomer.home.refundMode.RefundModeFragment;
import com.zalrador.evacustomer.home.returnSelected.ReturnSelectedFragment;
import com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment;
import com.zalrador.evacustomer.home.sport.SportFragment;
import com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import dagger.internal.Preconditions;
import filter.FilterMembersInjector;
import filterdi.DynamicFilterPresenterCreator;
import filterdi.FilterPresenterFactory;
import app.sort.GenderFilterDialog;
import filterdialog.GenderFilterMembersInjector;
import app.sort.SortOptionsDialog;
import app.sort.SortOptionsPresenter;
import filterdialogdi.FilterPresenterCreator;
import filterdialogdi.GenderFilterPresenterFactory;
import filterdialogdi.SecondaryFilterPresenterCreator;
import app.filter.factory2.SecondaryFilterPresenterFactory;
import app.giftcard.AddGiftCardDialog;
import giftcarddi.GiftCardModule;
import home.HomePageMembersInjector;
import app.home2.HomePresenter;
import homedi.HomePresenterCreator;
import homedi.HomePresenterFactory;
import solvovan.SolvovanPageMembersInjector;
import solvovan.page.SolvovanPagePresenter;
import opecodi.SolvovanPagePresenterCreator;
import opecodi.SolvovanPagePresenterFactory;
import orderproduct.OrderProductPresenter;
import orderproductdi.OrderProductPresenterCreator;
import orderproductdi.OrderProductPresenterFactory;
import app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment;
import zalterix.WishlistMembersInjector;
import app.wishlist.ui.WishlistPresenter;
import recofloordi.ZalteRixPresenterCreator;
import app.zalterix.ZalteRixPresenterFactory;
import app.bankaccount.RefundModePresenter;
import refundmodedi.RefundModePresenterCreator;
import refundmodedi.RefundModePresenterFactory;
import app.returns3.ReturnPresenter;
import returnselecteddi.WishlistPresenterCreator;
import app.wishlist.di.WishlistPresenterFactory;
import app.analytics.tracker.ReviewListDialog;
import reviewdi.ReviewModule;
import rx.SchedulerProvider;
import screens.AddBankAccountDetailsSubcomponent;
import screens.AddGiftCardDialogSubcomponent;
import screens.AddUpdateAddressFragmentSubcomponent;
import screens.AddressSelectionFragmentSubcomponent;
import screens.AlgoliaProductsFragmentSubcomponent;
import screens.BillsDetailFragmentSubcomponent;
import screens.CancelReasonFragmentSubcomponent;
import screens.FilterFragmentSubcomponent;
import screens.GenderFilterDialogSubcomponent;
import screens.HomePageFragmentSubcomponent;
import screens.SolvovanPageFragmentSubcomponent;
import screens.OrderProductFragmentSubcomponent;
import screens.PhSubOrderDetailsFragmentSubcomponent;
import screens.ZalteRixAddToCartSubcomponent;
import screens.RefundModeFragmentSubcomponent;
import screens.ReturnSelectedFragmentSubcomponent;
import screens.SearchSuggestionFragmentSubcomponent;
import screens.SelectStoreListFragmentSubcomponent;
import screens.SortOptionsDialogSubcomponent;
import screens.SportFragmentSubcomponent;
import search.SearchSuggestionInjector;
import search.SearchSuggestionPresenter;
import searchdi.SearchPresenterCreator;
import searchdi.SearchPresenterFactory;
import selectstore.SelectStoreListPresenter;
import selectstoredi.SelectStorePresenterCreator;
import selectstoredi.SelectStorePresenterFactory;
import sport.SportsPresenter;
import sportdi.SportsPresenterCreator;
import sportdi.SportsPresenterFactory;
import purchasehistory.PurchaseHistoryPresenter;
import subordersdi.PhSubOrderDetailsPresenterCreator;
import subordersdi.PhSubOrderDetailsPresenterFactory;

/**
 * Acts as a container whose nested classes are all private and static, so each one is reached only
 * through this outer class. It declares no fields or methods of its own, and no instance of it is
 * used here.
 */
public abstract class DaggerAppComponent {
    /**
     * Fills the base bottom-sheet fields of the bank-account bottom sheet. Unlike the fragment
     * injectors below, it builds no presenter.
     */
    private static final class RefundModeInjector implements AddBankAccountDetailsSubcomponent {
        /**
         * Supplies every dependency this injector sets. The values come through AppComponentImpl's
         * static accessors, which take the component as their argument.
         */
        private final AppComponentImpl component;

        private final CategoriesComponent module;

        private final RefundModeInjector self = this;

        /**
         * Sets the store owner first and the callback second, then returns the same instance it
         * received. Here the callback slot gets the InjectorMapFactory object, while the fragment
         * injectors put a presenter in their callback slot and the map object in their adapter
         * slot.
         */
        private AddBankAccountDetailsBottomSheet injectRefundMode(
                AddBankAccountDetailsBottomSheet instance) {
            // get() is called at injection time, so the sheet receives whatever the component's
            // view-model provider returns at that moment. Nothing is cached in this injector.
            BaseBottomSheetDialog_MembersInjector.injectStoreOwner(instance, AppComponentImpl.viewModelProvider(component).get());
            // Each inject call wraps the component's injector map in a new InjectorMapFactory
            // instance. Two sheets injected in turn therefore get two separate wrapper objects
            // over the same map.
            BaseBottomSheetDialog_MembersInjector.injectCallback(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        @Override
        public void inject(
                AddBankAccountDetailsBottomSheet instance) {
            // The helper returns the instance for chaining, but the interface's inject is void, so
            // that return value is dropped.
            injectRefundMode(instance);
        }

        /**
         * The screen passed in by the factory is not kept, because injectRefundMode works only on
         * the instance handed to inject and on the component.
         */
        private RefundModeInjector(AppComponentImpl component, CategoriesComponent module,
                AddBankAccountDetailsBottomSheet arg0) {
            this.component = component;
            this.module = module;
        }
    }

    /**
     * Injects the bills detail fragment with a presenter backed by the cart repository. It is the
     * one injector in this group that uses cartRepositoryProvider rather than
     * customerRepositoryProvider.
     */
    private static final class BillsDetailFragmentInjector implements BillsDetailFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module;

        private final BillsDetailFragmentInjector self = this;

        /**
         * Presenter factory given at construction. BillDetailPresenterCreator uses it together
         * with the stored fragment to build the presenter.
         */
        private final BillDetailPresenterFactory factory;

        /**
         * Screen captured when the injector was created. The presenter is built for this object,
         * not for the instance later passed to inject, so the two are expected to be the same
         * fragment.
         */
        private final com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment fragment;

        private BillDetailPresenter createPresenter() {
            // Arguments go in the order factory, fragment, new SchedulerProvider, cart repository.
            // A fresh SchedulerProvider is made for every presenter rather than shared through the
            // component.
            return BillDetailPresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepositoryProvider(component).get());
        }

        private com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment injectBillsDetailFragment(
                com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment instance) {
            // createPresenter runs once per inject call, so injecting the same injector twice
            // produces two distinct presenters. Each one is tied to the stored fragment.
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            // The adapter is a new InjectorMapFactory built over the component's shared injector
            // map. It is set after the callback, following the same order as the other
            // SourceBinder injectors.
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        @Override
        public void inject(
                com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment instance) {
            injectBillsDetailFragment(instance);
        }

        /**
         * Copies all four arguments into final fields; the injector does no other setup. arg0
         * becomes the fragment that createPresenter passes on.
         */
        private BillsDetailFragmentInjector(AppComponentImpl component, CategoriesComponent module,
                BillDetailPresenterFactory factory,
                com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment arg0) {
            this.component = component;
            this.module = module;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Builds the review-list dialog's subcomponent. The dialog is paired with the shared component
     * and a new ReviewModule.
     */
    private static final class CheckoutComponentFactory implements ReviewSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ReviewSubcomponent create(ReviewListDialog dialog) {
            // Dagger's checkNotNull throws NullPointerException for a null dialog. A missing
            // screen therefore fails here, before any subcomponent exists.
            Preconditions.checkNotNull(dialog);
            // A new ReviewModule is created for each dialog, so no module state is carried from
            // one review dialog to the next.
            return new CheckoutComponent(component, new ReviewModule(), dialog);
        }

        private CheckoutComponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Creates the bulk-edit-cart injector. It is the only factory here that carries an
     * ActivityComponent; the others carry a CategoriesComponent.
     */
    private static final class BulkEditCartSubcomponentFactory implements BulkEditCartSubcomponent.Factory {
        private final AppComponentImpl component;

        /**
         * Passed through unchanged to each BulkEditCartFragmentInjector this factory creates.
         */
        private final ActivityComponent activityComponent;

        @Override
        public BulkEditCartSubcomponent create(BulkEditCartFragment arg0) {
            Preconditions.checkNotNull(arg0);
            // The fragment is checked for null on the line above, and each created injector gets
            // its own new BulkEditCartModule.
            return new BulkEditCartFragmentInjector(component, activityComponent, new BulkEditCartModule(), arg0);
        }

        private BulkEditCartSubcomponentFactory(AppComponentImpl component,
                ActivityComponent activityComponent) {
            this.component = component;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Collects the App instance and then builds the top-level component. The usage is
     * builder.app(application).build().
     */
    private static final class DaggerAppComponentBuilder implements AppComponent.Builder {

        /**
         * Stays null until app() is called; build() depends on that call having happened first.
         */
        private App app;

        @Override
        public AppComponent build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException naming App when app()
            // was never called. This stops a component from being built without its application.
            Preconditions.checkBuilderRequirement(app, App.class);
            // Every build() call creates new AppModule, RepositoryModule and NetworkModule
            // instances and a new AppComponentImpl. Calling build twice gives two independent
            // components.
            return new AppComponentImpl(new AppModule(), new RepositoryModule(), new NetworkModule(), app);
        }

        @Override
        public DaggerAppComponentBuilder app(App arg0) {
            // A null argument is rejected here with NullPointerException rather than later at
            // build time. Returning this allows the call to be chained straight into build().
            this.app = Preconditions.checkNotNull(arg0);
            return this;
        }
    }

    /**
     * Produces RefundModeInjector for the bank-account bottom sheet, passing along the shared
     * component and the stored CategoriesComponent.
     */
    private static final class RefundModeSubcomponentFactory implements
            AddBankAccountDetailsSubcomponent.DefaultArgs {

        private final AppComponentImpl component;


        private final CategoriesComponent module2_;


        private RefundModeSubcomponentFactory(AppComponentImpl component, CategoriesComponent module2_) {
            this.component = component;
            this.module2_ = module2_;
        }

        @Override
        public AddBankAccountDetailsSubcomponent create(
                AddBankAccountDetailsBottomSheet screen) {
            Preconditions.checkNotNull(screen);
            // The non-null screen is handed to RefundModeInjector, whose constructor does not keep
            // it.
            return new RefundModeInjector(component, module2_, screen);
        }
    }


    /**
     * Creates the gift-card dialog's injector, pairing the shared component and
     * CategoriesComponent with a new GiftCardModule for each dialog.
     */
    private static final class DetailSubcomponentFactory2 implements AddGiftCardDialogSubcomponent.DefaultArgs {

        private final AppComponentImpl component;


        private final CategoriesComponent activityComponent;

        private DetailSubcomponentFactory2(AppComponentImpl component,
                CategoriesComponent activityComponent) {
            this.component  = component;
            this.activityComponent = activityComponent;
        }

        @Override
        public AddGiftCardDialogSubcomponent create(AddGiftCardDialog arg) {
            Preconditions.checkNotNull(arg);
            // Each call builds a separate CartDetailInjector with its own GiftCardModule, so two
            // gift-card dialogs share only the component objects.
            return new CartDetailInjector(component,  activityComponent,new GiftCardModule(), arg);
        }

    }


    /**
     * Creates the add/update-address injector from the shared component and CategoriesComponent.
     * No module is involved.
     */
    private static final class AddUpdateAddressSubcomponentFactory  implements
            AddUpdateAddressFragmentSubcomponent.DefaultArgs {
        private final AppComponentImpl componentImpl;

        private final CategoriesComponent activityComponentImpl;

        private AddUpdateAddressSubcomponentFactory(AppComponentImpl componentImpl,
                CategoriesComponent activityComponentImpl) {
            this.componentImpl = componentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public AddUpdateAddressFragmentSubcomponent create(
                AddUpdateAddressFragment screen) {

            Preconditions.checkNotNull(screen);
            // Unlike the gift-card, review and bulk-edit factories, this one passes no module;
            // only the two components and the screen go to the injector.
            return new AddUpdateAddressInjector(componentImpl, activityComponentImpl,  screen);
        }
    }

    /**
     * Injects the return-selected fragment. The presenter comes from WishlistPresenterCreator with
     * the customer repository, and the declared return type is ReturnPresenter.
     */
    private static final class ReturnSelectedFragmentInjector implements
            ReturnSelectedFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final ReturnSelectedFragmentInjector self = this;

        private final WishlistPresenterFactory factory;

        private final ReturnSelectedFragment fragment;

        /**
         * Sets the callback to a newly created presenter and then sets the adapter wrapper. No
         * screen-specific setters follow.
         */
        private ReturnSelectedFragment injectFragment(ReturnSelectedFragment instance) {
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        private ReturnPresenter createPresenter() {
            // Argument order is factory, fragment, scheduler, repository. Some creators further
            // down take the repository before the scheduler, so a change must follow each
            // creator's own order.
            return WishlistPresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        @Override
        public void inject(ReturnSelectedFragment instance) {
            injectFragment(instance);
        }

        /**
         * Stores the presenter factory and the screen for later use by createPresenter. The screen
         * is checked non-null by whichever factory builds this injector.
         */
        private ReturnSelectedFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, WishlistPresenterFactory factory,
                ReturnSelectedFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }


    /**
     * Injects the refund-mode fragment with a RefundModePresenter built on the customer
     * repository.
     */
    private static final class RefundModeFragmentInjectorImpl implements
            RefundModeFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final RefundModeFragmentInjectorImpl self = this;

        private final RefundModePresenterFactory factory;

        private final RefundModeFragment fragment;


        private RefundModeFragment injectFragment(RefundModeFragment instance) {
            // A new presenter is created on each inject call and set as the callback before the
            // adapter.
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        private RefundModePresenter createPresenter() {
            // Uses the same factory, fragment, scheduler, repository order as most injectors here.
            return RefundModePresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        @Override
        public void inject(RefundModeFragment instance) {
            injectFragment(instance);
        }

        private RefundModeFragmentInjectorImpl(AppComponentImpl component,
                CategoriesComponent module2_, RefundModePresenterFactory factory, RefundModeFragment fragment) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = fragment;
        }
    }


    /**
     * Injects the purchase-history sub-order details fragment; the created presenter is typed as
     * PurchaseHistoryPresenter.
     */
    private static final class PhSubOrderDetailsFragmentInjector implements
            PhSubOrderDetailsFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final PhSubOrderDetailsFragmentInjector self = this;

        private final PhSubOrderDetailsPresenterFactory factory;

        private final PhSubOrderDetailsFragment fragment;

        private PhSubOrderDetailsFragment injectFragment(PhSubOrderDetailsFragment instance) {
           // The presenter is built from the stored fragment, not from instance, so the two are
           // expected to be the same fragment.
           SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        private PurchaseHistoryPresenter createPresenter() {
            // This creator takes the customer repository before the SchedulerProvider, the reverse
            // of most creators in this file. Swapping them would not match the creator's
            // parameters.
            return PhSubOrderDetailsPresenterCreator.create(factory, fragment, AppComponentImpl.customerRepositoryProvider(component).get(), new SchedulerProvider());
        }

        @Override
        public void inject(PhSubOrderDetailsFragment instance) {
            injectFragment(instance);
        }

        private PhSubOrderDetailsFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, PhSubOrderDetailsPresenterFactory factory,
                PhSubOrderDetailsFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }


    /**
     * Injects the cancel-reason fragment with a CancelReasonPresenter built on the customer
     * repository.
     */
    private static final class CancelReasonFragmentInjector implements CancelReasonFragmentSubcomponent {

        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final CancelReasonFragmentInjector self = this;

        private final CancelReasonPresenterFactory factory;

        private final CancelReasonFragment fragment;

        private CancelReasonPresenter createPresenter() {
            // The explicit this. prefixes refer to the same final fields as elsewhere; the order
            // is factory, fragment, scheduler, repository.
            return CancelReasonPresenterCreator.create(this.factory, this.fragment,
                    new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        private CancelReasonFragment injectFragment(CancelReasonFragment instance) {
            // The callback is set before the adapter, matching the other SourceBinder-based
            // injectors.
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance,
                    InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        @Override
        public void inject(CancelReasonFragment instance) {
            injectFragment(instance);
        }

        private CancelReasonFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_,
                CancelReasonPresenterFactory factory, CancelReasonFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injects the search-suggestion fragment. Besides the base callback and adapter, it sets a
     * Gson instance, an impression tracker and a search manager.
     */
    private static final class SearchSuggestionFragmentInjector implements SearchSuggestionFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final SearchSuggestionFragmentInjector self = this;

        private final SearchPresenterFactory factory;

        private final SearchSuggestionFragment fragment;

        /**
         * The first two calls fill the SourceBinder base fields. The three
         * SearchSuggestionInjector calls after them fill fields specific to this screen.
         */
        private SearchSuggestionFragment injectFragment(SearchSuggestionFragment instance) {
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            // Each value is fetched from its component provider at injection time, and the
            // fragment keeps the resulting objects rather than the providers.
            SearchSuggestionInjector.setGson(instance, AppComponentImpl.gsonProvider(component).get());
            SearchSuggestionInjector.setImpressionTracker(instance, AppComponentImpl.impressionTrackerProvider(component).get());
            SearchSuggestionInjector.setSearchManager(instance, AppComponentImpl.searchManagerProvider(component).get());
            return instance;
        }

        private SearchSuggestionPresenter createPresenter() {
            // The presenter uses the customer repository, with the scheduler passed before it.
            return SearchPresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        @Override
        public void inject(SearchSuggestionFragment instance) {
            injectFragment(instance);
        }

        private SearchSuggestionFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, SearchPresenterFactory factory,
                SearchSuggestionFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injects the add-to-cart bottom-sheet dialog. It goes through BaseDialogBinder rather than
     * SourceBinder and also sets an impression tracker.
     */
    private static final class SelectedProductInjector implements ZalteRixAddToCartSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final SelectedProductInjector self = this;

        private final ZalteRixPresenterFactory factory;

        private final ZalteRixAddToCartBottomSheetDialogFragment fragment;

        private WishlistPresenter createPresenter() {
            // ZalteRixPresenterCreator returns a WishlistPresenter built from the stored dialog, a
            // new scheduler and the customer repository.
            return ZalteRixPresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        private ZalteRixAddToCartBottomSheetDialogFragment injectFragment(ZalteRixAddToCartBottomSheetDialogFragment instance) {
            // Dialog screens use BaseDialogBinder's callback and adapter setters. The values are
            // the same kinds as for fragments: a new presenter and a new InjectorMapFactory.
            BaseDialogBinder_MembersInjector.injectCallback(instance, createPresenter());
            BaseDialogBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            // Set last, after both base fields, from the component's impression tracker provider.
            WishlistMembersInjector.setImpressionTracker(instance, AppComponentImpl.impressionTrackerProvider(component).get());
            return instance;
        }

        @Override
        public void inject(ZalteRixAddToCartBottomSheetDialogFragment instance) {
            injectFragment(instance);
        }

        private SelectedProductInjector(AppComponentImpl component,
                CategoriesComponent module2_, ZalteRixPresenterFactory factory,
                ZalteRixAddToCartBottomSheetDialogFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }


    /**
     * Injects the store-selection list fragment with a SelectStoreListPresenter built on the
     * customer repository.
     */
    private static final class SelectStoreListFragmentInjector implements
            SelectStoreListFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final SelectStoreListFragmentInjector self = this;

        private final SelectStorePresenterFactory factory;

        private final SelectStoreListFragment fragment;

        private SelectStoreListFragment injectFragment(SelectStoreListFragment instance) {
            // Builds and sets a new presenter, then the adapter wrapper; nothing screen-specific
            // is added.
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        private SelectStoreListPresenter createPresenter() {
            // Repository comes before the scheduler for this creator, as with the sub-order and
            // order-product creators.
            return SelectStorePresenterCreator.create(factory, fragment, AppComponentImpl.customerRepositoryProvider(component).get(), new SchedulerProvider());
        }

        @Override
        public void inject(SelectStoreListFragment instance) {
            injectFragment(instance);
        }

        private SelectStoreListFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, SelectStorePresenterFactory factory,
                SelectStoreListFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }


    /**
     * Injects the order-product fragment with an OrderProductPresenter built on the customer
     * repository.
     */
    private static final class OrderProductFragmentInjector implements
            OrderProductFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final OrderProductFragmentInjector self = this;

        private final OrderProductPresenterFactory factory;

        private final OrderProductFragment fragment;

        private OrderProductFragment injectFragment(OrderProductFragment instance) {
            // As in the other fragment injectors, createPresenter runs here, so each inject call
            // produces a fresh presenter.
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        private OrderProductPresenter createPresenter() {
            // This creator also takes the repository before the SchedulerProvider.
            return OrderProductPresenterCreator.create(factory, fragment, AppComponentImpl.customerRepositoryProvider(component).get(), new SchedulerProvider());
        }

        @Override
        public void inject(OrderProductFragment instance) {
            injectFragment(instance);
        }

        private OrderProductFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, OrderProductPresenterFactory factory,
                OrderProductFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }


    /**
     * Injects the address-selection fragment through BaseDialogBinder, then sets an API service on
     * it.
     */
    private static final class AddressSelectionFragmentInjector implements AddressSelectionFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final AddressSelectionFragmentInjector self = this;


        private final LocationPresenterFactory factory;


        private final AddressSelectionFragment fragment;

        private AddressSelectionFragment injectFragment(AddressSelectionFragment instance) {
            // The presenter is a PincodePresenter from LocationPresenterCreator, set through the
            // dialog base class's callback setter.
            BaseDialogBinder_MembersInjector.injectCallback(instance, createPresenter());
            BaseDialogBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            // Unlike the other extra setters in this file, it passes what apiServiceProvider
            // returns without calling get(). The fragment therefore receives that provider object
            // itself rather than a resolved service.
            AddressSelectionMembersInjector.setApiService(instance, AppComponentImpl.apiServiceProvider(component));
            return instance;
        }

        private PincodePresenter createPresenter() {
            // Order is factory, fragment, scheduler, customer repository.
            return LocationPresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        @Override
        public void inject(AddressSelectionFragment instance) {
            injectFragment(instance);
        }

        private AddressSelectionFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, LocationPresenterFactory factory,
                AddressSelectionFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }


    /**
     * Injector for the Solvovan page. It sets the impression tracker after the base-class fields.
     */
    private static final class SolvovanPageFragmentInjector implements SolvovanPageFragmentSubcomponent {
        /**
         * Shared component that supplies the repository, injector map and impression tracker for
         * this page.
         */
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final SolvovanPageFragmentInjector self = this;

        private final SolvovanPagePresenterFactory factory;

        private final SolvovanPageFragment fragment;

        /**
         * The base fields are set first, using a new presenter and a new adapter wrapper.
         */
        private SolvovanPageFragment injectFragment(SolvovanPageFragment instance) {
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            SolvovanPageMembersInjector.setImpressionTracker(instance, AppComponentImpl.impressionTrackerProvider(component).get());
            return instance;
        }

        private SolvovanPagePresenter createPresenter() {
            // SolvovanPagePresenterCreator gets the scheduler before the customer repository.
            return SolvovanPagePresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        @Override
        public void inject(SolvovanPageFragment instance) {
            injectFragment(instance);
        }

        private SolvovanPageFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, SolvovanPagePresenterFactory factory,
                SolvovanPageFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injects the sport fragment with a SportsPresenter built on the customer repository and a new
     * scheduler.
     */
    private static final class SportFragmentInjector implements SportFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2;

        private final SportFragmentInjector self = this;

        private final SportsPresenterFactory factory;

        private final SportFragment fragment;

        private SportFragment injectFragment(SportFragment instance) {
            // Sets the presenter as callback, then the adapter; there are no screen-specific
            // setters.
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        private SportsPresenter createPresenter() {
            // Order is factory, fragment, scheduler, repository.
            return SportsPresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        @Override
        public void inject(SportFragment instance) {
            injectFragment(instance);
        }

        private SportFragmentInjector(AppComponentImpl component, CategoriesComponent module2,
                SportsPresenterFactory factory, SportFragment arg0) {
            this.component = component;
            this.module2 = module2;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injects the home page fragment. Its presenter takes an extra manager object from the
     * component, and the fragment also gets an impression tracker.
     */
    private static final class HomePageFragmentInjector implements HomePageFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final HomePageFragmentInjector self = this;

        private final HomePresenterFactory factory;

        private final HomePageFragment fragment;

        private HomePresenter createPresenter() {
            // Besides the usual four arguments, the presenter receives
            // AppComponentImpl.getDyManager(component). Unlike the provider calls, this is not
            // followed by get().
            return HomePresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get(), AppComponentImpl.getDyManager(component));
        }

        private HomePageFragment injectFragment(HomePageFragment instance) {
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            // The impression tracker is set after the base callback and adapter, as in the other
            // screens that take one.
            HomePageMembersInjector.setImpressionTracker(instance, AppComponentImpl.impressionTrackerProvider(component).get());
            return instance;
        }

        @Override
        public void inject(HomePageFragment instance) {
            injectFragment(instance);
        }

        private HomePageFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, HomePresenterFactory factory,
                HomePageFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injects the Algolia products fragment with a presenter, the base adapter, a search manager,
     * an impression tracker and Gson.
     */
    private static final class AlgoliaProductsFragmentInjector implements AlgoliaProductsFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2;

        private final AlgoliaProductsFragmentInjector self = this;

        private final ViewPresenterFactory factory;

        private final AlgoliaProductsFragment fragment;

        private AlgoliaProductsPresenter createPresenter() {
            // ViewPresenterFactory and AlgoliaSearchPresenterCreator produce an
            // AlgoliaProductsPresenter from the stored fragment, a new scheduler and the customer
            // repository.
            return AlgoliaSearchPresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        private AlgoliaProductsFragment injectFragment(AlgoliaProductsFragment instance) {
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());
            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            // These three setters use the same providers as the search-suggestion injector but run
            // in a different order: search manager, tracker, then Gson. Each value is fetched
            // independently of the others.
            AlgoliaProductsMembersInjector.setSearchManager(instance, AppComponentImpl.searchManagerProvider(component).get());
            AlgoliaProductsMembersInjector.setImpressionTracker(instance, AppComponentImpl.impressionTrackerProvider(component).get());
            AlgoliaProductsMembersInjector.setGson(instance, AppComponentImpl.gsonProvider(component).get());
            return instance;
        }

        @Override
        public void inject(AlgoliaProductsFragment instance) {
            injectFragment(instance);
        }

        private AlgoliaProductsFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2, ViewPresenterFactory factory,
                AlgoliaProductsFragment arg0) {
            this.component = component;
            this.module2 = module2;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injects the filter fragment with a FilterPresenter that also receives the component's
     * manager object, plus a search manager.
     */
    private static final class FilterFragmentInjector implements FilterFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2;

        private final FilterFragmentInjector self = this;

        private final FilterPresenterFactory factory;

        private final FilterFragment fragment;

        private FilterPresenter createPresenter() {
            // DynamicFilterPresenterCreator takes five arguments, the last being getDyManager's
            // result, in the same order as the home page presenter.
            return DynamicFilterPresenterCreator.create(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get(), AppComponentImpl.getDyManager(component));
        }

        private FilterFragment injectFragment(FilterFragment instance) {
            SourceBinder_MembersInjector.injectCallback(instance, createPresenter());

            SourceBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));

            // The search manager is the only screen-specific field and is set after both base
            // fields.
            FilterMembersInjector.setSearchManager(instance, AppComponentImpl.searchManagerProvider(component).get());
            return instance;
        }

        @Override
        public void inject(FilterFragment instance) {
            injectFragment(instance);
        }

        private FilterFragmentInjector(AppComponentImpl component, CategoriesComponent module2,
                FilterPresenterFactory factory, FilterFragment arg0) {
            this.component = component;
            this.module2 = module2;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injects the gender filter dialog through BaseDialogBinder. Its presenter is of the same
     * FilterPresenter type as the filter fragment's, but it is built by FilterPresenterCreator.
     */
    private static final class FilterDialogInjector implements GenderFilterDialogSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2;

        private final FilterDialogInjector self = this;

        private final GenderFilterPresenterFactory factory;

        private final GenderFilterDialog filterView;

        private FilterPresenter createPresenter() {
            // Uses the stored dialog as the view, with a new scheduler, the customer repository
            // and the manager object from getDyManager.
            return FilterPresenterCreator.create(factory, filterView, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get(), AppComponentImpl.getDyManager(component));
        }

        private GenderFilterDialog injectView(GenderFilterDialog instance) {
            // Dialog-style injection: callback first, then adapter, then the search manager.
            BaseDialogBinder_MembersInjector.injectCallback(instance, createPresenter());
            BaseDialogBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            // Reads the search manager from the same component provider that the filter fragment
            // uses.
            GenderFilterMembersInjector.setSearchManager(instance, AppComponentImpl.searchManagerProvider(component).get());
            return instance;
        }

        @Override
        public void inject(GenderFilterDialog instance) {
            injectView(instance);
        }

        private FilterDialogInjector(AppComponentImpl component, CategoriesComponent module2,
                GenderFilterPresenterFactory factory, GenderFilterDialog arg0) {
            this.component = component;
            this.module2 = module2;
            this.factory = factory;
            this.filterView = arg0;
        }
    }

    /**
     * Injects the sort-options dialog with a SortOptionsPresenter built by
     * SecondaryFilterPresenterCreator.
     */
    private static final class FilterItemInjector implements
            SortOptionsDialogSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent categoriesComponentImpl;

        private final FilterItemInjector self = this;

        private final SecondaryFilterPresenterFactory factory;

        /**
         * Holds the dialog that the factory's caller passed in as arg0; createPresenter builds the
         * presenter for this dialog.
         */
        private final SortOptionsDialog arg1;

        private SortOptionsPresenter createPresenter() {
            // Order is factory, dialog, new scheduler, customer repository.
            return SecondaryFilterPresenterCreator.create(factory, arg1, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
        }

        private SortOptionsDialog injectView(SortOptionsDialog instance) {
            // Only the two BaseDialogBinder fields are set, and no screen-specific services
            // follow.
            BaseDialogBinder_MembersInjector.injectCallback(instance, createPresenter());

            BaseDialogBinder_MembersInjector.injectAdapter(instance, InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));

            return instance;
        }

        @Override
        public void inject(SortOptionsDialog instance) {
            injectView(instance);
        }

        private FilterItemInjector(AppComponentImpl component, CategoriesComponent categoriesComponentImpl,
                SecondaryFilterPresenterFactory factory, SortOptionsDialog arg0) {
            this.component = component;
            this.categoriesComponentImpl = categoriesComponentImpl;
            this.factory = factory;
            this.arg1 = arg0;
        }
    }

}

/*
 * Builds the app's object graph and injects single screens and a push service. The builder takes
 * the App instance, checks that it was set, and creates the root component with new application,
 * repository and network modules. Each nested injector keeps a reference to that root and, when
 * inject is called, fills the fields of one Android type. Shared objects such as repositories, the
 * store owner, the callback source and trackers come from static accessors on AppComponentImpl,
 * while presenters and scheduler providers are built new on every injection. The home-activity
 * component holds one provider per child screen, and each provider returns a factory that receives
 * both the root and the home component.
 */
package app.di4;
import com.zalrador.evacustomer.App;
import com.zalrador.evacustomer.home.HomeActivity;
import com.zalrador.evacustomer.login.LoginActivity;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import com.zalrador.evacustomer.purchaseflow.cart.CartFragment;
import com.zalrador.evacustomer.purchaseflow.editcart.EditCartFragment;
import com.zalrador.evacustomer.services.FCMService;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only nested classes here. Every shown member is private static, so callers reach them
 * through AppComponent.Builder and the subcomponent interfaces, not through this abstract outer
 * type, which cannot be instantiated.
 */
public abstract class DaggerAppComponent {


  /**
   * Builder with one required input, the App. Call app(...) before build(); if app(...) is called
   * twice, the last value wins because the field is simply overwritten.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Stays null until app(...) runs; build() checks it instead of supplying a default.
     */
    private App app;

    @Override
    public AppComponent build() {
      // Throws an exception naming App when app(...) was never called, so a root component without
      // its App is never created.
      Preconditions.checkBuilderRequirement(app, App.class);
      // Every build() call creates its own AppModule, RepositoryModule and NetworkModule. Two
      // calls therefore give two independent root components that share only the App passed in.
      return new AppComponentImpl(new AppModule(), new RepositoryModule(), new NetworkModule(), app);
    }

    @Override
    public AppComponentBuilder app(App app) {
      // Rejects null right here with an exception, so the failure points at the caller and does
      // not surface later in build(). Returning this allows the chained form
      // builder.app(app).build().
      this.app = Preconditions.checkNotNull(app);
      return this;
    }
  }

  /**
   * Fills a push-message service with two values taken from the root component: the push handler
   * comes through a provider, and the session repository through a direct accessor.
   */
  private static final class FcmServiceInjector implements FcmServiceSubcomponent {
    private final AppComponentImpl component;

    private final FcmServiceInjector self;


    /**
     * Stores only the root component; the service to populate is passed again later to
     * inject(...).
     */
    private FcmServiceInjector(AppComponentImpl component, FCMService instance) {
      this.self = this;
      this.component = component;
    }

    private FCMService injectFcmService(FCMService instance) {
      // The raw provider returns Object, so the cast to PushHandler is required. A binding of a
      // different type would fail here with ClassCastException when injection runs, not when the
      // graph is built.
      fcm.FcmServiceInjection.injectPushHandler(instance, (push.PushHandler) AppComponentImpl.pushHandlerProvider(component).get());
      // The session repository is read through a plain accessor on the root rather than through a
      // provider, so no cast is needed.
      fcm.FcmServiceInjection.injectSessionRepository(instance, AppComponentImpl.sessionRepository(component));
      return instance;
    }

    @Override
    public void inject(Object arg) {
      injectMembers((FCMService) arg);
    }

    /**
     * Typed entry point that forwards to the private helper; the helper returns the same instance
     * it filled, and that result is discarded here.
     */
    public void injectMembers(FCMService arg) {
      injectFcmService(arg);
    }
  }

  /**
   * Fills a ReviewListDialog. It keeps the root component, a ReviewListModule and the dialog, and
   * on each injection builds a new presenter from them plus the main repository.
   */
  private static final class CheckoutComponent implements ReviewListDialogSubcomponent {
    private final AppComponentImpl component;

    /**
     * The ReviewListModule passed as the first argument to the presenter factory; despite the
     * field's name, its type is a module.
     */
    private final reviewmodule.ReviewListModule appComponent;

    /**
     * The dialog captured when this injector was created; it is handed to the presenter factory,
     * so the injector should be created for the same dialog it later injects.
     */
    private final app.analytics.tracker.ReviewListDialog activity;

    private final DaggerAppComponent.CheckoutComponent self;


    private CheckoutComponent(
        AppComponentImpl component, reviewmodule.ReviewListModule appComponent, app.analytics.tracker.ReviewListDialog activity
    ) {
      this.self = this;
      this.appComponent = appComponent;
      this.activity = activity;
      this.component = component;
    }

    private app.analytics.tracker.ReviewListDialog injectReviewListDialog(app.analytics.tracker.ReviewListDialog instance) {
      // reviewListPresenter() runs on every injection, so each call yields a new presenter; the
      // presenter is set before the callback.
      com.zalrador.evacustomer.DaggerBaseActivity_MembersInjector.injectAdapter(instance, reviewListPresenter());
      // The callback is made by CallbackFactory.create from the root's callback source, and this
      // is evaluated again on each injection.
      com.zalrador.evacustomer.DaggerBaseActivity_MembersInjector.injectCallback(instance, CallbackFactory.create(AppComponentImpl.callbackSource(component)));
      return instance;
    }

    private reviewdialog.ReviewListPresenter reviewListPresenter() {
      // Passes four inputs: the module, the stored dialog, a new SchedulerProvider, and the main
      // repository from the root's raw provider, cast to MainRepository.
      return reviewmodule.ReviewListModulePresenterFactory.providePresenter(appComponent, activity, new rx.SchedulerProvider(), (repository.MainRepository) AppComponentImpl.mainRepositoryProvider(component).get());
    }

    @Override
    public void inject(Object arg) {
      injectActivity((app.analytics.tracker.ReviewListDialog) arg);
    }

    public void injectActivity(app.analytics.tracker.ReviewListDialog arg) {
      injectReviewListDialog(arg);
    }
  }




  /**
   * Fills an EditCartFragment with two values: a presenter built from the module, the fragment, a
   * new scheduler provider and the cart repository, and a callback made from the root's callback
   * source.
   */
  private static final class EditCartFragmentInjector implements EditCartFragmentComponent {
    private final AppComponentImpl component;

    /**
     * Reference to the activity-level component that this fragment injector was created under,
     * stored next to the root.
     */
    private final ActivityComponent activityComponent;

    private final EditCartFragmentInjector self;



    /**
     * The edit-cart module passed first to the presenter factory.
     */
    private final editcartmodule.EditCartModule module;

    /**
     * The fragment captured at construction. The presenter is built from this field, not from the
     * argument to inject, so the injector must be created for the same fragment it injects.
     */
    private final EditCartFragment fragment;

    private EditCartFragmentInjector(
        AppComponentImpl component,
        ActivityComponent activityComponent,
        editcartmodule.EditCartModule module,
        EditCartFragment fragment
    ) {
      this.self = this;
      this.component = component;
      this.activityComponent = activityComponent;
      this.module = module;
      this.fragment = fragment;
    }

    /**
     * Builds a new presenter on every call. The cart repository comes from the root's raw provider
     * and needs a cast; a binding of the wrong type fails here with ClassCastException.
     */
    private editcart.EditCartPresenter createPresenter() {
      return editcartmodule.EditCartModulePresenterFactory.providePresenter(
          module,
          fragment,
         new rx.SchedulerProvider(),
          (app.checkout.CartRepository) AppComponentImpl.cartRepositoryProvider(component).get());

    }

    private EditCartFragment injectFragment(EditCartFragment instance) {
      // The presenter is created at this point, so calling inject twice on one injector sets two
      // different presenters in turn.
      com.zalrador.evacustomer.SourceBinder.setAdapter(instance, createPresenter());
      // Same callback wiring as the other injectors: CallbackFactory.create is applied to the
      // root's callback source on each injection.
      com.zalrador.evacustomer.SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackSource(component)));
      return instance;
    }

    @Override
    public void inject(Object arg) {
      injectMembers((EditCartFragment) arg);
    }

    public void injectMembers(EditCartFragment arg) {
      injectFragment(arg);
    }
  }



  /**
   * Fills a BulkEditCartFragment in the same two steps as the edit-cart injector, but with the
   * bulk-edit module and presenter factory. Here the public typed method is named injectFragment
   * and the private helper injectBulkEditCartFragment.
   */
  private static final class BulkEditCartFragmentInjector implements BulkEditCartFragmentComponent {
    private final AppComponentImpl component;

    /**
     * Activity-level component this injector was created under, held alongside the root.
     */
    private final ActivityComponent subcomponent;

    private final BulkEditCartFragmentInjector self;



    /**
     * The bulk-edit module passed first to its presenter factory.
     */
    private final bulkeditmodule.BulkEditCartModule module;

    /**
     * The fragment captured at construction and used for the presenter, so it should be the same
     * fragment later passed to inject.
     */
    private final BulkEditCartFragment fragment;

    private BulkEditCartFragmentInjector(
        AppComponentImpl component,
        ActivityComponent subcomponent,
        bulkeditmodule.BulkEditCartModule module,
        BulkEditCartFragment fragment
    ) {
      this.self = this;
      this.component = component;
      this.subcomponent = subcomponent;
      this.module = module;
      this.fragment = fragment;
    }

    /**
     * Makes a new BulkEditCartPresenter per call from the module, the stored fragment, a new
     * SchedulerProvider and the cart repository, which is cast from the raw provider.
     */
    private app.cart.BulkEditCartPresenter createPresenter() {
      return bulkeditmodule.BulkEditCartModulePresenterFactory.providePresenter(
          module,
          fragment,
          new rx.SchedulerProvider(),
          (app.checkout.CartRepository) AppComponentImpl.cartRepositoryProvider(component).get());

    }

    private BulkEditCartFragment injectBulkEditCartFragment(BulkEditCartFragment instance) {
      // The presenter is set first and the callback second, both built afresh for this injection.
      com.zalrador.evacustomer.SourceBinder.setAdapter(instance, createPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackSource(component)));
      return instance;
    }

    @Override
    public void inject(Object arg) {
      injectFragment((BulkEditCartFragment) arg);
    }

    public void injectFragment(BulkEditCartFragment arg) {
      injectBulkEditCartFragment(arg);
    }
  }

  /**
   * Fills a CartFragment with three values: a presenter, a callback and a cart tracker. Unlike the
   * edit and bulk-edit injectors, its presenter also receives a cart dependency from the root.
   */
  private static final class CartFragmentInjector implements CartFragmentComponent {
    private final AppComponentImpl component;

    /**
     * Activity-level component this fragment injector belongs to.
     */
    private final ActivityComponent activityComponent;

    private final CartFragmentInjector self;


    /**
     * The cart module passed first to the presenter factory.
     */
    private final cartmodule.CartModule module;

    /**
     * The fragment captured at construction; the presenter is bound to this reference, not to the
     * object later passed to inject.
     */
    private final CartFragment fragment;

    private CartFragmentInjector(
        AppComponentImpl component,
        ActivityComponent activityComponent,
        cartmodule.CartModule module,
        CartFragment fragment
    ) {
      this.self = this;
      this.component = component;
      this.activityComponent = activityComponent;
      this.module = module;
      this.fragment = fragment;
    }


    private com.zalrador.evacustomer.purchaseflow.cart.CartPresenter createPresenter() {

      // Arguments in the factory's order: module, stored fragment, new SchedulerProvider, cart
      // repository (cast from the raw provider), then the cart dependency, which is read directly
      // from the root without a provider.
      return cartmodule.CartModulePresenterFactory.providePresenter(
              module,
              fragment,
              new rx.SchedulerProvider(),
              (app.checkout.CartRepository) AppComponentImpl.cartRepositoryProvider(component).get(),
              AppComponentImpl.cartDependency(component)
      );
    }



    /**
     * Sets three values in order: the new presenter, a fresh callback, and the cart tracker.
     */
    private CartFragment injectFragment(CartFragment instance) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(instance, createPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackSource(component)));
      // The tracker comes from the root's raw provider and is cast to CartTracker; a mismatched
      // binding fails here with ClassCastException.
      cartfragment.CartFragmentInjection.injectCartTracker(instance, (tracking.CartTracker) AppComponentImpl.cartTrackerProvider(component).get());
      return instance;
    }

    @Override
    public void inject(Object arg) {
      injectMembers((CartFragment) arg);
    }

    public void injectMembers(CartFragment arg) {
      injectFragment(arg);
    }
  }



  /**
   * Fills the login activity with six values. The presenter is built from a view derived from the
   * module and the activity; the store owner, callback, auth manager, login config and login
   * tracker all come from the root.
   */
  private static final class LoginActivityInjector implements LoginActivitySubcomponent {
    private final AppComponentImpl component;

    /**
     * The login module used to build both the view and the presenter.
     */
    private final loginmodule.LoginModule module;

    /**
     * The activity captured at construction; createView() wraps it, so the injector should be
     * created for the same activity it later injects.
     */
    private final LoginActivity activity;

    private final LoginActivityInjector self;



    private LoginActivityInjector(
        AppComponentImpl component, loginmodule.LoginModule module, LoginActivity activity) {
      this.self = this;
      this.component = component;
      this.module = module;
      this.activity = activity;
    }

    private LoginActivity injectActivity(LoginActivity instance) {
      // createPresenter() calls createView() first, so each injection builds a new LoginView and a
      // new presenter around it.
      com.zalrador.evacustomer.AdapterBinder.setAdapter(instance, createPresenter());
      // The store owner comes from the root's raw provider and is cast to the type the binder's
      // setter expects.
      com.zalrador.evacustomer.AdapterBinder.setStoreOwner(instance, (androidx.lifecycle.f1_2.b_2) AppComponentImpl.storeOwnerProvider(component).get());
      // Callback built from the root's callback source, as in the other injectors.
      com.zalrador.evacustomer.AdapterBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackSource(component)));
      // The auth manager comes through a provider and is cast; the next two values come from plain
      // accessors on the root.
      loginscreen.LoginActivityMembers.injectAuthManager(instance, (auth.AuthManager) AppComponentImpl.authManagerProvider(component).get());
      loginscreen.LoginActivityMembers.injectLoginConfig(instance, AppComponentImpl.loginConfig(component));
      loginscreen.LoginActivityMembers.injectLoginTracker(instance, AppComponentImpl.loginTracker(component));
      return instance;
    }

    private app.login.LoginPresenter createPresenter() {
      // The presenter receives the LoginView the module builds, plus the session repository and a
      // new SchedulerProvider, in the factory's argument order.
      return loginmodule.LoginModulePresenterFactory.providePresenter(module, createView(), AppComponentImpl.sessionRepository(component), new rx.SchedulerProvider());
    }

    private app.login.LoginView createView() {
      // Builds the view from the module and the stored activity on every call; results are not
      // cached.
      return loginmodule.LoginModuleViewFactory.provideView(module, activity);
    }

    @Override
    public void inject(Object arg) {
      injectMembers((LoginActivity) arg);
    }

    public void injectMembers(LoginActivity arg) {
      injectActivity(arg);
    }
  }

  /**
   * Fills an AddUpiDetailsBottomSheet with only a store owner and a callback; no presenter is
   * built. It is created with both the root and the home-activity component.
   */
  private static final class RefundModeBInjector implements homemodules.AddUpiDetailsBottomSheetSubcomponent {
    private final AppComponentImpl appComponent;

    /**
     * The home-activity component this sheet injector was created under.
     */
    private final CategoriesComponent activitySubcomponent;

    private final RefundModeBInjector self;





    /**
     * Stores the root and the home component; the sheet passed here is not kept, and the sheet to
     * fill arrives later through inject(...).
     */
    private RefundModeBInjector(AppComponentImpl appComponent,
        CategoriesComponent activitySubcomponent, com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet instance) {
      this.self = this;
      this.appComponent = appComponent;
      this.activitySubcomponent = activitySubcomponent;
    }


    private com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet injectRefundMode(com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet instance) {
      // The store owner from the root's raw provider is cast to the type the binder expects; a
      // binding of another type throws ClassCastException.
      com.zalrador.evacustomer.GroupBinder.setStoreOwner(instance, (androidx.lifecycle.f1_2.b_2) AppComponentImpl.storeOwnerProvider(appComponent).get());
      // Callback created from the root's callback source for this injection.
      com.zalrador.evacustomer.GroupBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackSource(appComponent)));
      return instance;
    }

    @Override
    public void inject(Object arg) {
      injectMembers((com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet) arg);
    }

    public void injectMembers(com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet arg) {
      injectRefundMode(arg);
    }
  }

  /**
   * Component for the home activity. It stores the root, the home module and the HomeActivity, and
   * keeps one provider per child screen. Each provider's get() returns a new factory that receives
   * this component's root and this component itself.
   */
  private static final class CategoriesComponent implements HomeActivitySubcomponent {
    private final AppComponentImpl appComponent;

    /**
     * Home module passed first to the presenter factory in createHomeView().
     */
    private final homemodules.HomeActivityModule activityModule;

    /**
     * The activity captured at construction and handed to the home presenter factory.
     */
    private final HomeActivity activity;

    /**
     * Assigned before the constructor body runs, so selfOf returns this even while initialize() is
     * still creating providers.
     */
    private final CategoriesComponent self = this;
    /**
     * Raw dagger.internal.Provider fields, all assigned in initialize(), which the constructor
     * calls, so none is null once construction finishes.
     */
    private Provider homeUserAccountFragmentProvider;
    private Provider userAccountDetailsFragmentProvider;
    private Provider homeScanProductV2FragmentProvider;
    private Provider addUpdateAddressFragmentProvider;
    private Provider recentSearchFragmentProvider;
    private Provider sportCategoryFragmentProvider;
    private Provider purchaseHistoryFragmentProvider;
    private Provider billsDetailFragmentProvider;
    private Provider viewBilledItemsFragmentProvider;
    private Provider returnReasonFragmentProvider;
    private Provider returnsModeFragmentProvider;
    private Provider returnsResultFragmentProvider;
    private Provider manageAddressFragmentProvider;
    private Provider selectStoreFragmentProvider;
    private Provider productDetailsFragmentProvider;
    private Provider offersFragmentProvider;
    private Provider promoHistoryFragmentProvider;
    private Provider scratchCardFragmentProvider;
    /**
     * Its get() returns a PaymentHistoryFragmentSubcomponentFactory, as assigned in initialize().
     */
    private Provider phOrderTrackFragmentProvider;
    private Provider paymentProcessFragmentProvider;
    private Provider paymentReceiptFragmentProvider;
    private Provider filterFragmentProvider;
    private Provider cartFragmentProvider;
    private Provider updatedCartFragmentProvider;
    private Provider checkoutScreenFragmentProvider;
    private Provider editCartFragmentProvider;
    private Provider bulkEditCartFragmentProvider;
    private Provider orderConfirmationFragmentProvider;
    private Provider orderSummaryFragmentProvider;
    private Provider productsListFragmentProvider;
    private Provider orderTrackChildFragmentProvider;
    private Provider paymentFragmentProvider;
    private Provider getProductsNearbyFragmentProvider;
    private Provider reviewListFragmentProvider;
    private Provider reviewProductsFragmentProvider;
    private Provider reviewSubmissionFragmentProvider;
    private Provider userOrdersFragmentProvider;
    private Provider orderItemDetailsFragmentProvider;
    private Provider reviewSuccessFragmentProvider;
    private Provider orderTrackFragmentProvider;
    private Provider orderCancelReasonFragmentProvider;
    private Provider orderErrorFragmentProvider;
    private Provider returnSubmissionFragmentProvider;
    private Provider orderTrackContainerFragmentProvider;
    private Provider productListV3FragmentProvider;
    private Provider videoToStoryFragmentProvider;
    private Provider trendingProductsFragmentProvider;
    private Provider reelCardsFragmentProvider;
    private Provider trendingVideosFragmentProvider;
    private Provider recentlyViewedProductFragmentProvider;
    private Provider searchedVideoFragmentProvider;
    private Provider bannerProductsListFragmentProvider;
    private Provider bannerLaunchFragmentProvider;
    private Provider selectAddressWrapperFragmentProvider;
    private Provider codeConfirmationV2FragmentProvider;
    private Provider addAddressWrapperFragmentProvider;
    private Provider addressListFragmentProvider;
    private Provider poiAddressFragmentProvider;
    private Provider paymentItemSelectionFragmentProvider;
    private Provider bulkStockSmsSubmitFragmentProvider;
    private Provider bulkStockUserDetailsFragmentProvider;
    private Provider kycFragmentProvider;
    private Provider poiAddressLocationProvider;
    private Provider reelShotActivityProvider;
    /**
     * Its factory is given the root and this component, the same pair of parameters that
     * RefundModeBInjector's constructor takes.
     */
    private Provider addUpiDetailsBottomSheetProvider;

    /**
     * The three fields are assigned before initialize() runs. The providers read appComponent only
     * when get() is called, but this order means componentOf never sees null.
     */
    private CategoriesComponent(
        AppComponentImpl appComponent, homemodules.HomeActivityModule activityModule, HomeActivity activity) {
      this.appComponent = appComponent;
      this.activityModule = activityModule;
      this.activity = activity;
      initialize(activityModule, activity);
    }

    /**
     * Static accessor that the anonymous providers call with CategoriesComponent.this; it returns
     * the root captured at construction.
     */
    static AppComponentImpl componentOf(CategoriesComponent categoriesComponent) {
      return categoriesComponent.appComponent;
    }

    /**
     * Returns the self field, which is the same object as the argument; each child factory
     * receives it as its parent component.
     */
    static CategoriesComponent selfOf(CategoriesComponent categoriesComponent) {
      return categoriesComponent.self;
    }

    /**
     * Each call builds a new dispatching injector from the class-keyed factory map that
     * injectorFactoryProviders() returns, plus an empty string-keyed map. Lookups therefore go by
     * class only, and nothing is cached between calls.
     */
    private DispatchingAndroidInjector getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryProviders(), ImmutableMap.of());
    }

    /**
     * Builds a new home presenter on each call from the module, the stored activity, a new
     * SchedulerProvider and the main repository, which is cast from the root's raw provider.
     */
    private com.zalrador.evacustomer.home.HomePresenter createHomeView() {
      return homemodules.HomeActivityModulePresenterFactory.providePresenter(activityModule, activity, new rx.SchedulerProvider(), (repository.MainRepository) AppComponentImpl.mainRepositoryProvider(appComponent).get());
    }

    // One provider per subcomponent factory of the screens hosted by the home activity.
    private void initialize(final homemodules.HomeActivityModule activityModule, final HomeActivity activity) {
      // get() creates a new factory object on every call, so callers that need one shared factory
      // must keep the returned reference. Every provider below follows the same pattern and passes
      // the root and this component through the static accessors.
      homeUserAccountFragmentProvider = new Provider() {
        @Override
        public homemodules.HomeUserAccountFragmentSubcomponent.Factory get() {
          return new HomeUserAccountFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      userAccountDetailsFragmentProvider = new Provider() {
        @Override
        public homemodules.UserAccountDetailsFragmentSubcomponent.Factory get() {
          return new UserAccountDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      homeScanProductV2FragmentProvider = new Provider() {
        @Override
        public homemodules.HomeScanProductV2FragmentSubcomponent.Factory get() {
          return new HomeScanProductV2FragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addUpdateAddressFragmentProvider = new Provider() {
        @Override
        public homemodules.AddUpdateAddressFragmentSubcomponent.Factory get() {
          return new AddUpdateAddressFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      recentSearchFragmentProvider = new Provider() {
        @Override
        public homemodules.RecentSearchFragmentSubcomponent.Factory get() {
          return new RecentSearchFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      sportCategoryFragmentProvider = new Provider() {
        @Override
        public homemodules.SportCategoryFragmentSubcomponent.Factory get() {
          return new SportCategoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      purchaseHistoryFragmentProvider = new Provider() {
        @Override
        public homemodules.PurchaseHistoryFragmentSubcomponent.Factory get() {
          return new PurchaseHistoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      billsDetailFragmentProvider = new Provider() {
        @Override
        public homemodules.BillsDetailFragmentSubcomponent.Factory get() {
          return new BillsDetailFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      viewBilledItemsFragmentProvider = new Provider() {
        @Override
        public homemodules.ViewBilledItemsFragmentSubcomponent.Factory get() {
          return new ViewBilledItemsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnReasonFragmentProvider = new Provider() {
        @Override
        public homemodules.ReturnReasonFragmentSubcomponent.Factory get() {
          return new ReturnReasonFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnsModeFragmentProvider = new Provider() {
        @Override
        public homemodules.ReturnsModeFragmentSubcomponent.Factory get() {
          return new ReturnsModeFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnsResultFragmentProvider = new Provider() {
        @Override
        public homemodules.ReturnsResultFragmentSubcomponent.Factory get() {
          return new ReturnsResultFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      manageAddressFragmentProvider = new Provider() {
        @Override
        public homemodules.ManageAddressFragmentSubcomponent.Factory get() {
          return new ManageAddressFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      selectStoreFragmentProvider = new Provider() {
        @Override
        public homemodules.SelectStoreFragmentSubcomponent.Factory get() {
          return new SelectStoreFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      productDetailsFragmentProvider = new Provider() {
        @Override
        public homemodules.ProductDetailsFragmentSubcomponent.Factory get() {
          return new ProductDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      offersFragmentProvider = new Provider() {
        @Override
        public homemodules.OffersFragmentSubcomponent.Factory get() {
          return new OffersFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      promoHistoryFragmentProvider = new Provider() {
        @Override
        public homemodules.PromoHistoryFragmentSubcomponent.Factory get() {
          return new PromoHistoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      scratchCardFragmentProvider = new Provider() {
        @Override
        public homemodules.ScratchCardFragmentSubcomponent.Factory get() {
          return new ScratchCardFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // Assigned to the field named for order tracking, yet its get() creates a
      // PaymentHistoryFragmentSubcomponentFactory; anything that reads this field receives that
      // factory.
      phOrderTrackFragmentProvider = new Provider() {
        @Override
        public homemodules.PaymentHistoryFragmentSubcomponent.Factory get() {
          return new PaymentHistoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      paymentProcessFragmentProvider = new Provider() {
        @Override
        public homemodules.PaymentProcessFragmentSubcomponent.Factory get() {
          return new PaymentProcessFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      paymentReceiptFragmentProvider = new Provider() {
        @Override
        public homemodules.PaymentReceiptFragmentSubcomponent.Factory get() {
          return new PaymentReceiptFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      filterFragmentProvider = new Provider() {
        @Override
        public homemodules.FilterFragmentSubcomponent.Factory get() {
          return new FilterFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // Provider for the cart screen's subcomponent factory; like the others, it creates the
      // factory on demand rather than at initialize() time.
      cartFragmentProvider = new Provider() {
        @Override
        public homemodules.CartFragmentSubcomponent.Factory get() {
          return new CartFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      updatedCartFragmentProvider = new Provider() {
        @Override
        public homemodules.UpdatedCartFragmentSubcomponent.Factory get() {
          return new UpdatedCartFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      checkoutScreenFragmentProvider = new Provider() {
        @Override
        public homemodules.CheckoutScreenFragmentSubcomponent.Factory get() {
          return new CheckoutScreenFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // Supplies a new edit-cart factory each time get() is called; the factory is created with
      // the same root-and-home pair as its neighbours.
      editCartFragmentProvider = new Provider() {
        @Override
        public homemodules.EditCartFragmentSubcomponent.Factory get() {
          return new EditCartFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // Supplies a new bulk-edit-cart factory on each get(), created with the root and this home
      // component.
      bulkEditCartFragmentProvider = new Provider() {
        @Override
        public homemodules.BulkEditCartFragmentSubcomponent.Factory get() {
          return new BulkEditCartFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderConfirmationFragmentProvider = new Provider() {
        @Override
        public homemodules.OrderConfirmationFragmentSubcomponent.Factory get() {
          return new OrderConfirmationFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderSummaryFragmentProvider = new Provider() {
        @Override
        public homemodules.OrderSummaryFragmentSubcomponent.Factory get() {
          return new OrderSummaryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      productsListFragmentProvider = new Provider() {
        @Override
        public homemodules.ProductsListFragmentSubcomponent.Factory get() {
          return new ProductsListFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderTrackChildFragmentProvider = new Provider() {
        @Override
        public homemodules.OrderTrackChildFragmentSubcomponent.Factory get() {
          return new OrderTrackChildFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      paymentFragmentProvider = new Provider() {
        @Override
        public homemodules.PaymentFragmentSubcomponent.Factory get() {
          return new PaymentFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      getProductsNearbyFragmentProvider = new Provider() {
        @Override
        public homemodules.GetProductsNearbyFragmentSubcomponent.Factory get() {
          return new GetProductsNearbyFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reviewListFragmentProvider = new Provider() {
        @Override
        public homemodules.ReviewListFragmentSubcomponent.Factory get() {
          return new ReviewListFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reviewProductsFragmentProvider = new Provider() {
        @Override
        public homemodules.ReviewProductsFragmentSubcomponent.Factory get() {
          return new ReviewProductsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reviewSubmissionFragmentProvider = new Provider() {
        @Override
        public homemodules.ReviewSubmissionFragmentSubcomponent.Factory get() {
          return new ReviewSubmissionFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      userOrdersFragmentProvider = new Provider() {
        @Override
        public homemodules.UserOrdersFragmentSubcomponent.Factory get() {
          return new UserOrdersFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderItemDetailsFragmentProvider = new Provider() {
        @Override
        public homemodules.OrderItemDetailsFragmentSubcomponent.Factory get() {
          return new OrderItemDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reviewSuccessFragmentProvider = new Provider() {
        @Override
        public homemodules.ReviewSuccessFragmentSubcomponent.Factory get() {
          return new ReviewSuccessFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderTrackFragmentProvider = new Provider() {
        @Override
        public homemodules.OrderTrackFragmentSubcomponent.Factory get() {
          return new OrderTrackFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderCancelReasonFragmentProvider = new Provider() {
        @Override
        public homemodules.OrderCancelReasonFragmentSubcomponent.Factory get() {
          return new OrderCancelReasonFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderErrorFragmentProvider = new Provider() {
        @Override
        public homemodules.OrderErrorFragmentSubcomponent.Factory get() {
          return new OrderErrorFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnSubmissionFragmentProvider = new Provider() {
        @Override
        public homemodules.ReturnSubmissionFragmentSubcomponent.Factory get() {
          return new ReturnSubmissionFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderTrackContainerFragmentProvider = new Provider() {
        @Override
        public homemodules.OrderTrackContainerFragmentSubcomponent.Factory get() {
          return new OrderTrackContainerFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      productListV3FragmentProvider = new Provider() {
        @Override
        public homemodules.ProductListV3FragmentSubcomponent.Factory get() {
          return new ProductListV3FragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      videoToStoryFragmentProvider = new Provider() {
        @Override
        public homemodules.VideoToStoryFragmentSubcomponent.Factory get() {
          return new VideoToStoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      trendingProductsFragmentProvider = new Provider() {
        @Override
        public homemodules.TrendingProductsFragmentSubcomponent.Factory get() {
          return new TrendingProductsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reelCardsFragmentProvider = new Provider() {
        @Override
        public homemodules.ReelCardsFragmentSubcomponent.Factory get() {
          return new ReelCardsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      trendingVideosFragmentProvider = new Provider() {
        @Override
        public homemodules.TrendingVideosFragmentSubcomponent.Factory get() {
          return new TrendingVideosFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      recentlyViewedProductFragmentProvider = new Provider() {
        @Override
        public homemodules.RecentlyViewedProductFragmentSubcomponent.Factory get() {
          return new RecentlyViewedProductFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      searchedVideoFragmentProvider = new Provider() {
        @Override
        public homemodules.SearchedVideoFragmentSubcomponent.Factory get() {
          return new SearchedVideoFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bannerProductsListFragmentProvider = new Provider() {
        @Override
        public homemodules.BannerProductsListFragmentSubcomponent.Factory get() {
          return new BannerProductsListFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bannerLaunchFragmentProvider = new Provider() {
        @Override
        public homemodules.BannerLaunchFragmentSubcomponent.Factory get() {
          return new BannerLaunchFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      selectAddressWrapperFragmentProvider = new Provider() {
        @Override
        public homemodules.SelectAddressWrapperFragmentSubcomponent.Factory get() {
          return new SelectAddressWrapperFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      codeConfirmationV2FragmentProvider = new Provider() {
        @Override
        public homemodules.CodeConfirmationV2FragmentSubcomponent.Factory get() {
          return new CodeConfirmationV2FragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addAddressWrapperFragmentProvider = new Provider() {
        @Override
        public homemodules.AddAddressWrapperFragmentSubcomponent.Factory get() {
          return new AddAddressWrapperFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addressListFragmentProvider = new Provider() {
        @Override
        public homemodules.AddressListFragmentSubcomponent.Factory get() {
          return new AddressListFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      poiAddressFragmentProvider = new Provider() {
        @Override
        public homemodules.PoiAddressFragmentSubcomponent.Factory get() {
          return new PoiAddressFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      paymentItemSelectionFragmentProvider = new Provider() {
        @Override
        public homemodules.PaymentItemSelectionFragmentSubcomponent.Factory get() {
          return new PaymentItemSelectionFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bulkStockSmsSubmitFragmentProvider = new Provider() {
        @Override
        public homemodules.BulkStockSmsSubmitFragmentSubcomponent.Factory get() {
          return new BulkStockSmsSubmitFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bulkStockUserDetailsFragmentProvider = new Provider() {
        @Override
        public homemodules.BulkStockUserDetailsFragmentSubcomponent.Factory get() {
          return new BulkStockUserDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      kycFragmentProvider = new Provider() {
        @Override
        public homemodules.KycFragmentSubcomponent.Factory get() {
          return new KycFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // Same pattern for the location screen: each get() returns a new factory holding the root
      // and this component.
      poiAddressLocationProvider = new Provider() {
        @Override
        public homemodules.PoiAddressLocationSubcomponent.Factory get() {
          return new PoiAddressLocationSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // Builds the factory for the reel shot screen, like its neighbours.
      reelShotActivityProvider = new Provider() {
        @Override
        public homemodules.ReelShotActivitySubcomponent.Factory get() {
          return new ReelShotActivitySubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // Last assignment in initialize(); once it runs, every provider field of this component is
      // non-null.
      addUpiDetailsBottomSheetProvider = new Provider() {
        @Override
        public homemodules.AddUpiDetailsBottomSheetSubcomponent.Factory get() {
          return new AddUpiDetailsBottomSheetSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
    }
  }
}

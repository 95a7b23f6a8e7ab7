package app.di4;

import static dagger.internal.Preconditions.checkNotNull;
import app.dialog.state.SplashViewModel;
import app.dialog.state.SplashViewModel_Factory;
import ixlario.IxlaRioPresenter;
import presenters2.PresenterFactory;
import presenters2.PresenterFactory_CreatePresenterFactory;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import app.analytics.tracker.ReviewListDialog;
import app.analytics.tracker.ReviewListFragment;
import app.analytics.util.LocationTracker;
import app.cartdialog.CartAddedDialog;
import app.cartdialog.CartAddedPresenter;
import app.checkout.AccountRepository;
import app.checkout.CartRepository;
import app.checkout.CustomerRepository;
import app.factory.size.SizePresenterFactory;
import app.feedback.DeliveryFeedbackPresenter;
import app.filter.factory2.SecondaryFilterPresenterFactory;
import app.giftcard.GiftCardRepository;
import app.home2.HomePresenter;
import app.returns2.BilledItemsPresenter;
import app.returns3.ReturnPresenter;
import app.sort.SortOptionsDialog;
import app.sort.SortOptionsPresenter;
import app.wallet.WalletRepository;
import app.wallet.terms.WalletTermsPresenter;
import app.wishlist.di.WishlistPresenterFactory;
import orderstatus.OrderStatusPresenterFactory;
import orderstatus.OrderStatusPresenterFactory_CreatePresenterFactory;
import app.obbebex.di.ObbeBexPresenterFactory;
import app.obbebex.di.ObbeBexPresenterFactory_CreateFactory;
import com.zalrador.evacustomer.home.categories.CategoryViewModel_Factory;
import cart.presenter.OrderPresenterFactory;
import com.contentful.java.cda.CDAClient;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.yellowmessenger.ymchat.YMChat;
import com.yellowmessenger.ymchat.YMConfig;
import com.zalrador.evacustomer.App;
import com.zalrador.evacustomer.RepositoryHolder;
import com.zalrador.evacustomer.AdapterBinder;
import com.zalrador.evacustomer.ListBinder;
import com.zalrador.evacustomer.CallbackBinder;
import com.zalrador.evacustomer.ListBinder;
import com.zalrador.evacustomer.SourceBinder;
import com.zalrador.evacustomer.SourceBinder;
import com.zalrador.evacustomer.StateBinder;
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity;
import com.zalrador.evacustomer.common.data.AppDatabase;
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager;
import com.zalrador.evacustomer.common.netio.ApiService;
import com.zalrador.evacustomer.common.workers.AppSettingsWorker;
import com.zalrador.evacustomer.common.workers.AppSettingsWorkerFactory;
import com.zalrador.evacustomer.common.workers.PromiseSectionWorker;
import com.zalrador.evacustomer.common.workers.PromiseSectionWorkerFactory;
import com.zalrador.evacustomer.home.categories.CategoriesFragment;
import com.zalrador.evacustomer.home.categories.CategoryViewModel;
import com.zalrador.evacustomer.home.categories.SubCategoriesFragment;
import com.zalrador.evacustomer.home.filter.FilterFragment;
import com.zalrador.evacustomer.home.filter.FilterPresenter;
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity;
import com.zalrador.evacustomer.home.purchaseHistory.exchange_cancellation.ExchangeCancelFragment;
import com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment;
import com.zalrador.evacustomer.home.returnResult.ReturnsResultFragment;
import com.zalrador.evacustomer.home.returnSelected.ReturnSelectedFragment;
import com.zalrador.evacustomer.home.returnTracking.ReturnTrackingFragment;
import com.zalrador.evacustomer.home.sportCategory.SportCategoryFragment;
import com.zalrador.evacustomer.payment.PaymentActivity;
import com.zalrador.evacustomer.payment.PaymentPresenter;
import com.zalrador.evacustomer.purchaseflow.phOrderTrack.PhOrderTrackFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.ShippingSelectedFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.StoreChoiceFragment;
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment;
import com.zalrador.evacustomer.review.postReview.PostReviewActivity;
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity;
import rx.SchedulerProvider_Factory;
import app.preferences.GeneralPreferences;
import com.zalrador.evacustomer.RepositoryHolder_Factory;
import com.zalrador.evacustomer.App_MembersInjector;
import app.res.UserCacheManager;
import app.res.AppDispatchers_Factory;
import app.res.StartupObserver;
import app.res.ViewModelProviderFactory_Factory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.verifycontact.di.VerifyContactPresenterFactory_CreateFactory;
import app.filter.factory2.SecondaryFilterPresenterFactory_CreateFactory;
import screens.HomePresenterFactory;
import java.util.Map;
import paymentfactory.PaymentPresenterFactory;
import paymentfactory.PaymentComponentProvider;
import com.zalrador.evacustomer.payment.PaymentActivity_MembersInjector;
import app.analytics.util.MediaComponent;
import presentation.StoreChoicePresenter;
import app.seller.SellerPresenter;
import app.search.presenter.TrendingPresenterFactory;
import app.search.presenter.TrendingPresenterFactory_CreatePresenterFactory;
import checkout.CheckoutPresenterFactory;
import checkout.CheckoutPresenterFactory_CreatePresenterFactory;
import returns.presenter.ReturnReasonsPresenter;
import returns2.ReturnsModePresenter;
import app.wishlist.di.WishlistPresenterFactory_CreatePresenterFactory;
import app.returns.di.ReturnsModeFactory;
import app.returns.di.ReturnsModeFactory_CreateFactory;
import returns.SellerInfoPresenter;
import app.wallet.presenter.PresenterFactory_CreateFactory;
import review.PostReviewFirstFragment;
import reviewlistdi.ReviewListDialogModule;
import reviewlistdi.ReviewListFragmentModule;
import rx.SchedulerProvider;
import screens.ScreenBindingA;
import screens.ScreenBindingC;
import screens.ScreenBindingJ1;
import screens.ScreenBindingM;
import screens.ScreenBindingN;
import screens.ScreenBindingP;
import cart.presenter.SlotPresenterFactory;
import presentation.ShippingSelectionPresenter;
import sport.SportsPresenter;
import sportcategory.di.SportCategoryPresenterFactory;
import sportcategory.presenter.SportCategoryPresenter;
import sportcategory.di.SportCategoryPresenterFactory_CreatePresenterFactory;
import tracking.OrderTimelinePresenter;
import ui.returntracking.ReturnTrackingPresenter;
import app.work.MapWorkerFactory;
import app.verifycontact.di.VerifyContactPresenterFactory;
import app.analytics2.SearchManager;
import com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment_MembersInjector;
import com.zalrador.evacustomer.home.filter.FilterFragment_MembersInjector;
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity_MembersInjector;

/**
 * Root of the application object graph. Only the nested builder, reached through builder(),
 * creates the graph. Each nested *ComponentFactory turns one Android type into an injector that
 * draws its shared dependencies from AppComponentImpl.
 */
public abstract class DaggerAppComponent {

  /**
   * Creates the injector for PaymentActivity, with a new PaymentPresenterFactory for each
   * activity.
   */
  private static final class PaymentComponentFactory implements PaymentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public PaymentSubcomponent createInjector(PaymentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PaymentMembersInjector(appComponentImpl, new PaymentPresenterFactory(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((PaymentActivity) instance);
    }
  }

  /**
   * Factory for PostReviewActivity, with a new PostReviewPresenterFactory for each activity.
   */
  private static final class PostReviewComponentFactory implements PostReviewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public PostReviewActivitySubcomponent createInjector(PostReviewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostReviewActivitySubcomponentImpl(appComponentImpl, new postreview.PostReviewModule(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((PostReviewActivity) instance);
    }

    private PostReviewComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Builder for the app-wide component. The App instance has to be supplied through app() before
   * build(), because build() passes it to Preconditions.a together with App.class before any module is
   * created.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private App app;

    @Override
    public AppComponent build() {
      // This runs before the component is constructed, so the App check happens before any module
      // or component object exists.
      Preconditions.checkBuilderRequirement(app, App.class);
      // Every call to build() creates new AppModule, RepositoryModule and NetworkModule instances.
      // Two builds therefore give two independent components that share nothing beyond the App
      // passed in.
      return new AppComponentImpl(new AppModule(), new RepositoryModule(), new NetworkModule(), app);
    }

    @Override
    public AppComponentBuilder app(App app) {
      // The value returned by Preconditions.b is what gets stored, not the raw argument. The builder
      // returns itself so calls can be chained, and a later call to app() replaces the earlier
      // value.
      this.app = Preconditions.checkNotNull(app);
      return this;
    }
  }

  /**
   * Holds every provider of the graph. The fields are assigned only in initialize(), which the
   * constructor runs last. Any provider read before that point is null.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider serializerProvider;

    private Provider contentfulClientProvider;

    private Provider interceptorProvider;

    private Provider httpClientProvider;

    private Provider apiServiceProvider;

    private Provider appRepositoryProvider;

    private Provider categoriesViewModelProvider;

    private Provider subCategoryViewModelProvider;

    private Provider cartViewModelProvider;

    private Provider productListViewModelProvider;

    private Provider dyManagerProvider;

    private Provider orderViewModelProvider;

    private Provider accountRepositoryProvider;

    private Provider accountViewModelProvider;

    private Provider membershipViewModelProvider;

    private Provider membershipCardViewModelProvider;

    private Provider contentRepositoryProvider;

    private Provider wishlistViewModelProvider;

    private Provider notificationViewModelProvider;

    private Provider addressViewModelProvider;

    private Provider priceViewModelProvider;

    private Provider recommendationViewModelProvider;

    private Provider appViewModelProvider;

    private Provider inboxViewModelProvider;

    private Provider ratingViewModelProvider;

    private Provider viewModelMapProvider;

    private Provider viewModelFactoryProvider;

    private Provider analyticsProvider;

    private Provider imageLoaderProvider;

    private Provider appConfigRepositoryProvider;

    private Provider splashFactoryProvider;

    private Provider dataSourceProvider;

    private Provider homeFactoryProvider;

    private Provider cacheManagerProvider;

    private Provider loginFactoryProvider;

    private Provider purchaseFlowFactoryProvider;

    private Provider checkoutFactoryProvider;

    private Provider productDetailFactoryProvider;

    private Provider storeStockFactoryProvider;

    private Provider verifyContactFactoryProvider;

    private Provider postReviewFactoryProvider;

    private Provider paymentFactoryProvider;

    private Provider deliveryFeedbackFactoryProvider;

    private Provider reviewFactoryProvider;

    private Provider bridgeFactoryProvider;

    private Provider fcmServiceFactoryProvider;

    private Provider appProvider;

    private Provider contextProvider;

    private Provider resourcesProvider;

    private Provider preferencesProvider;

    private Provider configurationProvider;

    private Provider databaseProvider;

    private Provider cacheProvider;

    private Provider connectivityMonitorProvider;

    /**
     * Handed to subcomponent factories through selfOf(), so they all refer to this exact
     * component.
     */
    private final AppComponentImpl self = this;

    private final AppModule appModule;

    private final App application;

    private final RepositoryModule repositoryModule;

    /**
     * Static accessors let the nested injector classes reach private members of the component
     * without widening their visibility.
     */
    static Context contextOf(AppComponentImpl component) {
      return component.context();
    }

    static DispatchingAndroidInjector dispatchingInjectorOf(AppComponentImpl component) {
      return component.dispatchingAndroidInjector();
    }

    static DyManager dyManagerOf(AppComponentImpl component) {
      return component.dyManager();
    }

    static AccountRepository accountRepositoryOf(AppComponentImpl component) {
      return component.accountRepository();
    }

    static LocationTracker locationTrackerOf(AppComponentImpl component) {
      return component.locationTracker();
    }

    static YMChat ymChatOf(AppComponentImpl component) {
      return component.ymChat();
    }

    static YMConfig ymConfigOf(AppComponentImpl component) {
      return component.ymConfig();
    }

    private StartupObserver requestInterceptor() {
      // A new RequestInterceptor is built on every call. It is separate from the
      // interceptorProvider that feeds the HTTP client, and both read the same
      // configurationProvider.
      return new StartupObserver((GeneralPreferences) configurationProvider.get());
    }

    private Context context() {
      // This calls the module method directly instead of going through contextProvider. Both
      // routes pass the same appModule and application.
      return AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule, application);
    }

    private CDAClient contentfulClient() {
      return AppModule_ProvideCdaClientFactory.provideCdaClient(appModule,
          (GeneralPreferences) configurationProvider.get());
    }

    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      // Builds a new DispatchingAndroidInjector on every call. Its factory map comes from
      // androidInjectorFactories(), so a type missing from that map cannot be injected through it.
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.of());
    }

    private DyManager dyManager() {
      // Depends on appRepositoryProvider, so it must not be called before initialize() has
      // assigned that provider.
      return RepositoryModule_ProvideDyManagerFactory.provideDyManager(repositoryModule,
          (CustomerRepository) appRepositoryProvider.get(), application);
    }

    private AccountRepository accountRepository() {
      // Builds a fresh AccountRepository on every call, with its own Contentful client from
      // contentfulClient(). It is distinct from whatever accountRepositoryProvider hands out.
      return RepositoryModule_ProvideProductRepositoryFactory.provideProductRepository(repositoryModule,
          (GeneralPreferences) configurationProvider.get(), (UserCacheManager) connectivityMonitorProvider.get(),
          (ApiService) apiServiceProvider.get(), (AppDatabase) databaseProvider.get(), contentfulClient());
    }

    // Wires the subcomponent factories and every provider of the application graph.
    private void initialize(AppModule appModule, RepositoryModule repositoryModule, NetworkModule networkModule,
        App app) {
      // Subcomponent factory providers are anonymous classes, and each get() returns a new
      // factory. The factories are cheap because they hold only the component reference. They are
      // assigned first so androidInjectorFactories() never sees a null provider.
      postReviewFactoryProvider = new Provider() {
        @Override
        public PostReviewActivitySubcomponent.Factory get() {
          return new PostReviewComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      paymentFactoryProvider = new Provider() {
        @Override
        public PaymentSubcomponent.Factory get() {
          return new PaymentComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      // Order matters here. appProvider and contextProvider are assigned inside this expression,
      // and every later provider that takes contextProvider relies on that.
      resourcesProvider = DoubleCheck.provider(AppModule_ProvideSecurePreferencesFactory.create(appModule,
          contextProvider = AppModule_ProvideApplicationContextFactory.create(appModule, appProvider = InstanceFactory.create(app))));
      // The local alias is used right away by the configuration provider. configurationProvider in
      // turn feeds most providers below, so it must be set before them.
      Provider preferences = preferencesProvider = DoubleCheck.provider(
          AppModule_ProvideKeyManagerFactory.create(appModule, contextProvider));
      configurationProvider = DoubleCheck.provider(AppModule_ProvideAppPreferencesFactory.create(appModule, resourcesProvider,
          contextProvider, preferences));
      // databaseProvider and cacheProvider are assigned inline here. The connectivity monitor is
      // built on the cache, and databaseProvider is reused by the repositories further down.
      connectivityMonitorProvider = DoubleCheck.provider(AppModule_ProvideUserCacheManagerFactory.create(appModule,
          cacheProvider = DoubleCheck.provider(RepositoryModule_ProvideUserCacheDaoFactory.create(repositoryModule,
              databaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(appModule, contextProvider))))));
      serializerProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModule));
      // The cast keeps the concrete factory type because the interceptor factory below takes
      // AppModule_ProvideContentfulClientFactory, not a plain Provider.
      AppModule_ProvideCdaClientFactory contentfulClientFactory =
          (AppModule_ProvideCdaClientFactory) (contentfulClientProvider =
              AppModule_ProvideCdaClientFactory.create(appModule, configurationProvider));
      // interceptorProvider is assigned inline. It needs configuration, connectivity and the
      // Contentful client factory, so those must already exist at this point.
      Provider httpClient = httpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(
          networkModule, interceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthInterceptorFactory.create(
              networkModule, configurationProvider, connectivityMonitorProvider, contentfulClientFactory))));
      // The API service is built from the serializer and HTTP client. Both must be assigned above
      // this line.
      Provider apiService = apiServiceProvider = DoubleCheck.provider(
          NetworkModule_ProvideApiServiceFactory.create(networkModule, serializerProvider, httpClient));
      // appRepositoryProvider is first assigned inside this call. Every view model and the
      // DyManager provider below read it, so it has to stay ahead of them.
      categoriesViewModelProvider = CategoryViewModel_Factory.create(appRepositoryProvider = DoubleCheck.provider(
          RepositoryModule_ProvideWeldeVexRepositoryFactory.create(repositoryModule, configurationProvider,
              connectivityMonitorProvider, apiService, databaseProvider, contentfulClientProvider)));
      // Each DispatcherProvider_Factory.create() call supplies its own factory for this view
      // model.
      // The DyManager provider must be created before orderViewModelProvider, which takes it as an
      // argument.
      dyManagerProvider = RepositoryModule_ProvideDyManagerFactory.create(repositoryModule, appRepositoryProvider,
          appProvider);
      // accountRepositoryProvider is assigned inline here. priceViewModelProvider below reads it,
      // so this line must stay above it.
      accountViewModelProvider = SplashViewModel_Factory.create(
          accountRepositoryProvider = RepositoryModule_ProvideProductRepositoryFactory.create(repositoryModule,
              configurationProvider, connectivityMonitorProvider, apiServiceProvider, databaseProvider,
              contentfulClientProvider),
          SchedulerProvider_Factory.create(), AppDispatchers_Factory.create());
      contentRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSessionRepositoryFactory.create(appModule,
          configurationProvider, connectivityMonitorProvider, apiServiceProvider, databaseProvider,
          contentfulClientProvider));
      appViewModelProvider = RepositoryHolder_Factory.create(appRepositoryProvider);
      // The map registers 16 view model classes, matching the expected size of 16. Adding a view
      // model means adding a put here and raising that size. A class absent from the map cannot be
      // created by this factory.
      viewModelFactoryProvider = DoubleCheck.provider(ViewModelProviderFactory_Factory.create(viewModelMapProvider =
          MapProviderFactory.builder(16).put(CategoryViewModel.class, categoriesViewModelProvider)
              .put(SplashViewModel.class, accountViewModelProvider)
              .put(RepositoryHolder.class, appViewModelProvider)
              .build()));
      // The analytics, image loader, config repository, data source and cache manager providers
      // are used only through the static accessors below. Their order among themselves does not
      // matter, but they need configuration, connectivity, API, database and Contentful providers
      // set first.
      analyticsProvider = DoubleCheck.provider(AppModule_ProvideCacheStoreFactory.create(appModule, contextProvider));
      imageLoaderProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(appModule, contextProvider));
      appConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRecommendationRepositoryFactory.create(
          repositoryModule, configurationProvider, connectivityMonitorProvider, apiServiceProvider, databaseProvider,
          contentfulClientProvider));
      dataSourceProvider = DoubleCheck.provider(AppModule_ProvideSyncRepositoryFactory.create(appModule, configurationProvider,
          connectivityMonitorProvider, apiServiceProvider, databaseProvider, contentfulClientProvider));
      cacheManagerProvider = DoubleCheck.provider(AppModule_ProvideBasketRepositoryFactory.create(appModule,
          configurationProvider, connectivityMonitorProvider, apiServiceProvider, databaseProvider,
          contentfulClientProvider));
    }

    /**
     * Order of injection: the Android injector, then configuration, then request interceptor, then
     * worker factory. Each is built fresh at this call except configuration, which comes from
     * configurationProvider.
     */
    private App injectApp(App app) {
      App_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
      App_MembersInjector.injectAppPreferences(app, (GeneralPreferences) configurationProvider.get());
      App_MembersInjector.injectAppLifecycleObserver(app, requestInterceptor());
      App_MembersInjector.injectWorkFactory(app, workerFactory());
      return app;
    }

    private LocationTracker locationTracker() {
      return AppModule_ProvideDeviceInfoFactory.provideDeviceInfo(appModule, context());
    }

    /**
     * Maps 14 Android types to their subcomponent factory providers, matching the expected size of
     * 14. A type not listed here cannot be injected through the dispatching injector.
     */
    private Map androidInjectorFactories() {
      return ImmutableMap.builderWithExpectedSize(14)
          .put(PostReviewActivity.class, postReviewFactoryProvider)
          .put(PaymentActivity.class, paymentFactoryProvider)
          .build();
    }

    private Map workerFactories() {
      // Only AppSettingsWorker and PromiseSectionWorker are registered with the worker factory.
      return ImmutableMap.of(AppSettingsWorker.class, AppSettingsWorkerFactory.getInstance(),
          PromiseSectionWorker.class, PromiseSectionWorkerFactory.getInstance());
    }

    private MapWorkerFactory workerFactory() {
      return new MapWorkerFactory(workerFactories());
    }

    private YMChat ymChat() {
      // Each call builds a new YMConfig and then a new YMChat from it.
      return AppModule_ProvideYMChatFactory.provideYMChat(appModule, ymConfig());
    }

    private YMConfig ymConfig() {
      // Reads appRepositoryProvider, so this only works after initialize() has run.
      return AppModule_ProvideYMConfigFactory.provideYMConfig(appModule, (CustomerRepository) appRepositoryProvider.get());
    }

    /**
     * Used by the anonymous factory providers so that each factory receives this component.
     */
    static AppComponentImpl selfOf(AppComponentImpl component) {
      return component.self;
    }

    static AppModule appModuleOf(AppComponentImpl component) {
      return component.appModule;
    }

    static Provider deliveryFeedbackFactoryOf(AppComponentImpl component) {
      return component.deliveryFeedbackFactoryProvider;
    }

    static Provider fcmServiceFactoryOf(AppComponentImpl component) {
      return component.fcmServiceFactoryProvider;
    }

    static Provider checkoutFactoryOf(AppComponentImpl component) {
      return component.checkoutFactoryProvider;
    }

    static Provider homeFactoryOf(AppComponentImpl component) {
      return component.homeFactoryProvider;
    }

    static Provider loginFactoryOf(AppComponentImpl component) {
      return component.loginFactoryProvider;
    }

    static Provider paymentFactoryOf(AppComponentImpl component) {
      return component.paymentFactoryProvider;
    }

    static Provider postReviewFactoryOf(AppComponentImpl component) {
      return component.postReviewFactoryProvider;
    }

    static Provider reviewFactoryOf(AppComponentImpl component) {
      return component.reviewFactoryProvider;
    }

    static Provider bridgeFactoryOf(AppComponentImpl component) {
      return component.bridgeFactoryProvider;
    }

    static Provider cacheManagerProviderOf(AppComponentImpl component) {
      return component.cacheManagerProvider;
    }

    static Provider analyticsProviderOf(AppComponentImpl component) {
      return component.analyticsProvider;
    }

    static Provider configurationProviderOf(AppComponentImpl component) {
      return component.configurationProvider;
    }

    static Provider appRepositoryProviderOf(AppComponentImpl component) {
      return component.appRepositoryProvider;
    }

    static Provider serializerProviderOf(AppComponentImpl component) {
      return component.serializerProvider;
    }

    static Provider imageLoaderProviderOf(AppComponentImpl component) {
      return component.imageLoaderProvider;
    }

    static Provider appConfigRepositoryProviderOf(AppComponentImpl component) {
      return component.appConfigRepositoryProvider;
    }

    static Provider dataSourceProviderOf(AppComponentImpl component) {
      return component.dataSourceProvider;
    }

    static Provider purchaseFlowFactoryOf(AppComponentImpl component) {
      return component.purchaseFlowFactoryProvider;
    }

    static Provider productDetailFactoryOf(AppComponentImpl component) {
      return component.productDetailFactoryProvider;
    }

    static Provider splashFactoryOf(AppComponentImpl component) {
      return component.splashFactoryProvider;
    }

    static Provider verifyContactFactoryOf(AppComponentImpl component) {
      return component.verifyContactFactoryProvider;
    }

    static Provider storeStockFactoryOf(AppComponentImpl component) {
      return component.storeStockFactoryProvider;
    }

    static Provider viewModelFactoryProviderOf(AppComponentImpl component) {
      return component.viewModelFactoryProvider;
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    private AppComponentImpl(AppModule appModule, RepositoryModule repositoryModule, NetworkModule networkModule,
        App application) {
      // Fields are set before initialize() so that helper methods reading appModule, application
      // or repositoryModule see real values once providers start resolving.
      this.appModule = appModule;
      this.application = application;
      this.repositoryModule = repositoryModule;
      initialize(appModule, repositoryModule, networkModule, application);
    }
  }

  /**
   * Keeps the activity given at construction. paymentPresenter() uses it, while inject() works on
   * the instance it is passed.
   */
  private static final class PaymentMembersInjector implements PaymentSubcomponent {
    private final PaymentMembersInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final PaymentPresenterFactory paymentModule;

    private final PaymentActivity paymentActivity;

    private PaymentActivity injectPaymentActivity(PaymentActivity activity) {
      AdapterBinder.setAdapter(activity, paymentPresenter());
      AdapterBinder.setStoreOwner(activity,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      AdapterBinder.setCallback(activity,
          AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      // PaymentActivity also receives a new dispatching injector, so it can inject the types
      // listed in androidInjectorFactories() for its own children.
      PaymentActivity_MembersInjector.injectDispatchingAndroidInjector(activity,
          AppComponentImpl.dispatchingInjectorOf(appComponentImpl));
      return activity;
    }

    private PaymentPresenter paymentPresenter() {
      // Each payment presenter gets a new DispatcherProvider and the shared AppRepository.
      return PaymentComponentProvider.providePaymentComponent(paymentModule, paymentActivity,
          new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      inject((PaymentActivity) instance);
    }

    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    private PaymentMembersInjector(AppComponentImpl appComponentImpl, PaymentPresenterFactory paymentModule,
        PaymentActivity paymentActivity) {
      this.appComponentImpl = appComponentImpl;
      this.paymentModule = paymentModule;
      this.paymentActivity = paymentActivity;
    }
  }

    /**
     * Injects one PostReviewActivity. It holds the module and the activity it was created for, so
     * that presenter() can pass both to the presenter factory.
     */
    private static final class PostReviewActivitySubcomponentImpl implements PostReviewActivitySubcomponent {
        private final PostReviewActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final postreview.PostReviewModule postReviewModule;
        private final PostReviewActivity postReviewActivity;

        /**
         * The presenter is injected first, then the view-model factory, then the dispatching
         * injector. Each call builds a new presenter, so injecting the same activity twice
         * replaces its presenter.
         */
        private PostReviewActivity injectMembers(PostReviewActivity activity) {
            com.zalrador.evacustomer.AdapterBinder.setAdapter(activity, presenter());
            com.zalrador.evacustomer.AdapterBinder.setStoreOwner(activity,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponent).get());
            com.zalrador.evacustomer.AdapterBinder.setCallback(activity,
                    AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
            return activity;
        }

        /**
         * Builds a new presenter on each call with a new SchedulerProvider, and reads the customer
         * repository from the app component. The cast assumes the provider yields a
         * CustomerRepository.
         */
        private app.postreview.PostReviewPresenter presenter() {
            return postreview.PostReviewPresenterFactory.providePresenter(postReviewModule, postReviewActivity,
                    new rx.SchedulerProvider(),
                    (app.checkout.CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
        }

        /**
         * The cast throws ClassCastException for any instance that is not a PostReviewActivity.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((PostReviewActivity) instance);
        }

        public void injectInstance(PostReviewActivity activity) {
            injectMembers(activity);
        }

        private PostReviewActivitySubcomponentImpl(AppComponentImpl appComponent,
                postreview.PostReviewModule postReviewModule, PostReviewActivity postReviewActivity) {
            this.appComponent = appComponent;
            this.postReviewModule = postReviewModule;
            this.postReviewActivity = postReviewActivity;
        }
    }

    /**
     * Injects one VerifyContactActivity. Its presenter takes the verify-contact repository
     * straight from the app component, not through a provider.
     */
    private static final class VerifyContactActivitySubcomponentImpl implements VerifyContactActivitySubcomponent {
        private final VerifyContactActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final verifycontact.VerifyContactModule verifyContactModule;
        private final VerifyContactActivity verifyContactActivity;

        private VerifyContactActivity injectMembers(VerifyContactActivity activity) {
            com.zalrador.evacustomer.AdapterBinder.setAdapter(activity, presenter());
            com.zalrador.evacustomer.AdapterBinder.setStoreOwner(activity,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponent).get());
            com.zalrador.evacustomer.AdapterBinder.setCallback(activity,
                    AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
            return activity;
        }

        /**
         * Each call returns a new presenter with its own SchedulerProvider.
         */
        private app.verifycontact.presenter.VerifyContactPresenter presenter() {
            return verifycontact.VerifyContactPresenterFactory.providePresenter(verifyContactModule, verifyContactActivity,
                    new rx.SchedulerProvider(), AppComponentImpl.accountRepositoryOf(appComponent));
        }

        @Override
        public void inject(Object instance) {
            injectInstance((VerifyContactActivity) instance);
        }

        public void injectInstance(VerifyContactActivity activity) {
            injectMembers(activity);
        }

        private VerifyContactActivitySubcomponentImpl(AppComponentImpl appComponent,
                verifycontact.VerifyContactModule verifyContactModule, VerifyContactActivity verifyContactActivity) {
            this.appComponent = appComponent;
            this.verifyContactModule = verifyContactModule;
            this.verifyContactActivity = verifyContactActivity;
        }
    }

    /**
     * Injects one ViewAllStoreStockActivity. On top of the three base-activity members, it also
     * injects a store-stock helper.
     */
    private static final class ViewAllStoreStockActivitySubcomponentImpl implements ViewAllStoreStockActivitySubcomponent {
        private final ViewAllStoreStockActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final store.viewall.PresenterFactory storeStockModule;
        private final ViewAllStoreStockActivity viewAllStoreStockActivity;

        /**
         * The base-activity members are set before the activity-specific helper. All values come
         * from the app component or from presenter(), so the order does not depend on any of them.
         */
        private ViewAllStoreStockActivity injectMembers(ViewAllStoreStockActivity activity) {
            com.zalrador.evacustomer.AdapterBinder.setAdapter(activity, presenter());
            com.zalrador.evacustomer.AdapterBinder.setStoreOwner(activity,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponent).get());
            com.zalrador.evacustomer.AdapterBinder.setCallback(activity,
                    AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
            ViewAllStoreStockActivity_MembersInjector.injectDispatchingAndroidInjector(activity,
                    AppComponentImpl.dispatchingInjectorOf(appComponent));
            return activity;
        }

        /**
         * Each call builds a new presenter from this subcomponent's module and activity, plus the
         * app-level customer repository.
         */
        private stock.StoreStockPresenter presenter() {
            return store.viewall.PresenterFactory_CreatePresenterFactory.createPresenter(storeStockModule, viewAllStoreStockActivity,
                    new rx.SchedulerProvider(),
                    (app.checkout.CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ViewAllStoreStockActivity) instance);
        }

        public void injectInstance(ViewAllStoreStockActivity activity) {
            injectMembers(activity);
        }

        private ViewAllStoreStockActivitySubcomponentImpl(AppComponentImpl appComponent,
                store.viewall.PresenterFactory storeStockModule, ViewAllStoreStockActivity viewAllStoreStockActivity) {
            this.appComponent = appComponent;
            this.storeStockModule = storeStockModule;
            this.viewAllStoreStockActivity = viewAllStoreStockActivity;
        }
    }

    /**
     * Builder for the root component. app must be set before build, and the AppModule,
     * RepositoryModule and NetworkModule it passes in are always created fresh here, never
     * supplied by the caller.
     */
    private static final class DaggerAppComponentBuilder implements AppComponent.Builder {

        private App app;

        @Override
        public AppComponent build() {
            // Throws if app was never set, so a component without an App instance can never be
            // built.
            Preconditions.checkBuilderRequirement(app, App.class);
            return new AppComponentImpl(new AppModule(), new RepositoryModule(), new NetworkModule(), app);
        }

        @Override
        public DaggerAppComponentBuilder app(App arg0) {
            // A null App is rejected when it is passed in rather than later in build. Calling app
            // again replaces the earlier value, and the method returns the builder so calls can be
            // chained.
            this.app = Preconditions.checkNotNull(arg0);
            return this;
        }
    }

}

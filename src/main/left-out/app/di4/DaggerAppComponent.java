package app.di4;

import account.AccountViewModel;
import account.AccountViewModel_Factory;
import address.AddressViewModel;
import address.AddressViewModel_Factory;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import cart.CartViewModel;
import cart.CartViewModel_Factory;
import catalog.CategoriesViewModel_Factory;
import catalog.SubCategoryViewModel;
import catalog.SubCategoryViewModel_Factory;
import com.contentful.java.cda.CDAClient;
import com.zalrador.evacustomer.App;
import com.zalrador.evacustomer.AppViewModel;
import com.zalrador.evacustomer.BaseActivity_MembersInjector;
import com.zalrador.evacustomer.BaseFragment_MembersInjector;
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity;
import com.zalrador.evacustomer.common.data.AppDatabase;
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager;
import com.zalrador.evacustomer.common.netio.ApiService;
import com.zalrador.evacustomer.common.workers.AppSettingsWorker;
import com.zalrador.evacustomer.common.workers.AppSettingsWorkerFactory;
import com.zalrador.evacustomer.common.workers.PromiseSectionWorker;
import com.zalrador.evacustomer.common.workers.PromiseSectionWorkerFactory;
import com.zalrador.evacustomer.home.HomeActivity;
import com.zalrador.evacustomer.home.categories.CategoriesViewModel;
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity;
import com.zalrador.evacustomer.login.LoginActivity;
import com.zalrador.evacustomer.payment.PaymentActivity;
import com.zalrador.evacustomer.payment.PaymentPresenter;
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity;
import com.zalrador.evacustomer.review.postReview.PostReviewActivity;
import com.zalrador.evacustomer.services.FCMService;
import com.zalrador.evacustomer.splash.SplashActivity;
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity;
import com.google.common.collect.ImmutableMap;
import com.yellowmessenger.ymchat.YMChat;
import com.yellowmessenger.ymchat.YMConfig;
import concurrency.DispatcherProvider;
import concurrency.DispatcherProvider_Factory;
import config.AppConfiguration;
import core.AppViewModel_Factory;
import core.App_MembersInjector;
import core.ConnectivityMonitor;
import core.EventLogger_Factory;
import core.RequestInterceptor;
import core.ViewModelFactory_Factory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.checkout.AccountRepository;
import data.AppRepository;
import app.feedback.DeliveryFeedbackPresenter;
import feedbackmodule.DeliveryFeedbackModule;
import feedbackmodule.DeliveryFeedbackModule_ProvidePresenterFactory;
import inbox.InboxViewModel;
import inbox.InboxViewModel_Factory;
import listing.ProductListViewModel;
import listing.ProductListViewModel_Factory;
import membership.MembershipCardViewModel;
import membership.MembershipCardViewModel_Factory;
import membership.MembershipViewModel;
import membership.MembershipViewModel_Factory;
import notification.NotificationViewModel;
import notification.NotificationViewModel_Factory;
import order.OrderViewModel;
import order.OrderViewModel_Factory;
import paymentmodule.PaymentModule;
import paymentmodule.PaymentModule_ProvidePresenterFactory;
import payments.PaymentActivity_MembersInjector;
import platform.ImageLoader;
import app.analytics.util.LocationTracker;
import price.PriceViewModel;
import price.PriceViewModel_Factory;
import promotion.PromotionBottomSheet;
import promotion.PromotionBottomSheet_MembersInjector;
import push.FCMService_MembersInjector;
import rating.RatingViewModel;
import rating.RatingViewModel_Factory;
import recommendation.RecommendationViewModel;
import recommendation.RecommendationViewModel_Factory;
import reviewdata.ReviewPresenter;
import app.analytics.tracker.ReviewListDialog;
import app.analytics.tracker.ReviewListFragment;
import reviewlistmodule.ReviewListDialogModule;
import reviewlistmodule.ReviewListFragmentModule;
import reviewmodule.PostReviewModule;
import reviewmodule.ReviewFragmentModule;
import reviewmodule.ReviewFragmentModule_ProvidePresenterFactory;
import reviews.ReviewFragment;
import stockmodule.StoreStockModule;
import verifymodule.VerifyContactModule;
import app.wishlist.WishlistViewModel;
import wishlist.WishlistViewModel_Factory;
import work.AppWorkerFactory;

import java.util.Map;

/**
 * Root of the application object graph. Only the nested builder, reached through builder(),
 * creates the graph. Each nested *ComponentFactory turns one Android type into an injector that
 * draws its shared dependencies from AppComponentImpl.
 */
public abstract class DaggerAppComponent {

  /**
   * Builds the injector for FCMService. The other nested factories below follow the same shape for
   * their own types.
   */
  private static final class FcmServiceComponentFactory implements FcmServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The service is checked through Preconditions but not kept. The injector only receives the
     * service again when its a(Object) is called.
     */
    public FcmServiceSubcomponent create(FCMService service) {
      Preconditions.b(service);
      return new FcmServiceInjector(appComponentImpl, service);
    }

    /**
     * Entry point used by the dispatching injector. The cast throws ClassCastException if the
     * instance is not an FCMService, so this factory must stay mapped under FCMService.class in
     * androidInjectorFactories().
     */
    @Override
    public AndroidInjector create(Object instance) {
      return create((FCMService) instance);
    }

    private FcmServiceComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Despite its name, this factory serves PromotionBottomSheet and is mapped under that class in
   * androidInjectorFactories().
   */
  private static final class BridgeComponentFactory implements PromotionBottomSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public PromotionBottomSheetSubcomponent create(PromotionBottomSheet bottomSheet) {
      Preconditions.b(bottomSheet);
      return new BridgeMembersInjector(appComponentImpl, bottomSheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((PromotionBottomSheet) instance);
    }

    private BridgeComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class ReviewComponentFactory implements ReviewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ReviewFragmentSubcomponent create(ReviewFragment fragment) {
      Preconditions.b(fragment);
      // Each subcomponent gets its own new ReviewFragmentModule. Module state is never shared
      // between two fragments.
      return new ReviewMembersInjector(appComponentImpl, new ReviewFragmentModule(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((ReviewFragment) instance);
    }

    private ReviewComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class DeliveryFeedbackComponentFactory implements DeliveryFeedbackSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public DeliveryFeedbackSubcomponent create(DeliveryFeedbackActivity activity) {
      Preconditions.b(activity);
      // The activity is stored in the injector because the presenter factory needs it. Presenters
      // are built per injector, not taken from the application graph.
      return new DeliveryFeedbackMembersInjector(appComponentImpl, new DeliveryFeedbackModule(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((DeliveryFeedbackActivity) instance);
    }

    private DeliveryFeedbackComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class PaymentComponentFactory implements PaymentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public PaymentSubcomponent create(PaymentActivity activity) {
      Preconditions.b(activity);
      return new PaymentMembersInjector(appComponentImpl, new PaymentModule(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((PaymentActivity) instance);
    }

    private PaymentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class PostReviewComponentFactory implements PostReviewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public PostReviewSubcomponent create(PostReviewActivity activity) {
      Preconditions.b(activity);
      return new PostReviewActivityInjector(appComponentImpl, new PostReviewModule(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((PostReviewActivity) instance);
    }

    private PostReviewComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class VerifyContactComponentFactory implements VerifyContactSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public VerifyContactSubcomponent create(VerifyContactActivity activity) {
      Preconditions.b(activity);
      return new VerifyContactActivityInjector(appComponentImpl, new VerifyContactModule(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((VerifyContactActivity) instance);
    }

    private VerifyContactComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class StoreStockComponentFactory implements StoreStockSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public StoreStockSubcomponent create(ViewAllStoreStockActivity activity) {
      Preconditions.b(activity);
      return new StoreStockComponent(appComponentImpl, new StoreStockModule(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((ViewAllStoreStockActivity) instance);
    }

    private StoreStockComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * The name does not match the type served. This factory builds injectors for ReviewListFragment
   * and is registered under ReviewListFragment.class.
   */
  private static final class ProductDetailComponentFactory implements ReviewListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ReviewListFragmentSubcomponent create(ReviewListFragment fragment) {
      Preconditions.b(fragment);
      return new ProductDetailComponent(appComponentImpl, new ReviewListFragmentModule(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((ReviewListFragment) instance);
    }

    private ProductDetailComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * The name does not match the type served. This factory builds injectors for ReviewListDialog
   * and is registered under ReviewListDialog.class.
   */
  private static final class CheckoutComponentFactory implements ReviewListDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ReviewListDialogSubcomponent create(ReviewListDialog dialog) {
      Preconditions.b(dialog);
      return new CheckoutComponent(appComponentImpl, new ReviewListDialogModule(), dialog);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((ReviewListDialog) instance);
    }

    private CheckoutComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static ApplicationComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  private static final class AppComponentBuilder implements ApplicationComponent.Builder {
    private App application;

    @Override
    public ApplicationComponent build() {
      // build() fails if application(App) was never called. No component exists without the App
      // instance.
      Preconditions.checkBuilderRequirement(application, App.class);
      // The three modules are created fresh here, so every component built gets its own module
      // instances.
      return new AppComponentImpl(new AppModule(), new RepositoryModule(), new NetworkModule(), application);
    }

    @Override
    public AppComponentBuilder application(App app) {
      // Returns the builder itself so calls can be chained before build().
      application = (App) Preconditions.b(app);
      return this;
    }
  }

  /**
   * Holds every provider of the graph. The fields are assigned only in initialize(), which the
   * constructor runs last. Any provider read before that point is null.
   */
  private static final class AppComponentImpl implements ApplicationComponent {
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

    private RequestInterceptor requestInterceptor() {
      // A new RequestInterceptor is built on every call. It is separate from the
      // interceptorProvider that feeds the HTTP client, and both read the same
      // configurationProvider.
      return new RequestInterceptor((AppConfiguration) configurationProvider.get());
    }

    private Context context() {
      // This calls the module method directly instead of going through contextProvider. Both
      // routes pass the same appModule and application.
      return AppModule_ProvideContextFactory.provideContext(appModule, application);
    }

    private CDAClient contentfulClient() {
      return AppModule_ProvideContentfulClientFactory.provideContentfulClient(appModule,
          (AppConfiguration) configurationProvider.get());
    }

    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      // Builds a new DispatchingAndroidInjector on every call. Its factory map comes from
      // androidInjectorFactories(), so a type missing from that map cannot be injected through it.
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), ImmutableMap.l());
    }

    private DyManager dyManager() {
      // Depends on appRepositoryProvider, so it must not be called before initialize() has
      // assigned that provider.
      return RepositoryModule_ProvideDyManagerFactory.provideDyManager(repositoryModule,
          (AppRepository) appRepositoryProvider.get(), application);
    }

    private AccountRepository accountRepository() {
      // Builds a fresh AccountRepository on every call, with its own Contentful client from
      // contentfulClient(). It is distinct from whatever accountRepositoryProvider hands out.
      return RepositoryModule_ProvideAccountRepositoryFactory.provideAccountRepository(repositoryModule,
          (AppConfiguration) configurationProvider.get(), (ConnectivityMonitor) connectivityMonitorProvider.get(),
          (ApiService) apiServiceProvider.get(), (AppDatabase) databaseProvider.get(), contentfulClient());
    }

    // Wires the subcomponent factories and every provider of the application graph.
    private void initialize(AppModule appModule, RepositoryModule repositoryModule, NetworkModule networkModule,
        App app) {
      // Subcomponent factory providers are anonymous classes, and each get() returns a new
      // factory. The factories are cheap because they hold only the component reference. They are
      // assigned first so androidInjectorFactories() never sees a null provider.
      splashFactoryProvider = new Provider() {
        @Override
        public SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      homeFactoryProvider = new Provider() {
        @Override
        public HomeActivitySubcomponent.Factory get() {
          return new HomeActivitySubcomponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      loginFactoryProvider = new Provider() {
        @Override
        public LoginActivitySubcomponent.Factory get() {
          return new LoginComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      purchaseFlowFactoryProvider = new Provider() {
        @Override
        public PurchaseFlowSubcomponent.Factory get() {
          return new PurchaseFlowComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      checkoutFactoryProvider = new Provider() {
        @Override
        public ReviewListDialogSubcomponent.Factory get() {
          return new CheckoutComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      productDetailFactoryProvider = new Provider() {
        @Override
        public ReviewListFragmentSubcomponent.Factory get() {
          return new ProductDetailComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      storeStockFactoryProvider = new Provider() {
        @Override
        public StoreStockSubcomponent.Factory get() {
          return new StoreStockComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      verifyContactFactoryProvider = new Provider() {
        @Override
        public VerifyContactSubcomponent.Factory get() {
          return new VerifyContactComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      postReviewFactoryProvider = new Provider() {
        @Override
        public PostReviewSubcomponent.Factory get() {
          return new PostReviewComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      paymentFactoryProvider = new Provider() {
        @Override
        public PaymentSubcomponent.Factory get() {
          return new PaymentComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      deliveryFeedbackFactoryProvider = new Provider() {
        @Override
        public DeliveryFeedbackSubcomponent.Factory get() {
          return new DeliveryFeedbackComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      reviewFactoryProvider = new Provider() {
        @Override
        public ReviewFragmentSubcomponent.Factory get() {
          return new ReviewComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      bridgeFactoryProvider = new Provider() {
        @Override
        public PromotionBottomSheetSubcomponent.Factory get() {
          return new BridgeComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      fcmServiceFactoryProvider = new Provider() {
        @Override
        public FcmServiceSubcomponent.Factory get() {
          return new FcmServiceComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      // Order matters here. appProvider and contextProvider are assigned inside this expression,
      // and every later provider that takes contextProvider relies on that.
      resourcesProvider = DoubleCheck.b(AppModule_ProvideResourcesFactory.create(appModule,
          contextProvider = AppModule_ProvideContextFactory.create(appModule, appProvider = InstanceFactory.a(app))));
      // The local alias is used right away by the configuration provider. configurationProvider in
      // turn feeds most providers below, so it must be set before them.
      Provider preferences = preferencesProvider = DoubleCheck.b(
          AppModule_ProvidePreferencesFactory.create(appModule, contextProvider));
      configurationProvider = DoubleCheck.b(AppModule_ProvideConfigurationFactory.create(appModule, resourcesProvider,
          contextProvider, preferences));
      // databaseProvider and cacheProvider are assigned inline here. The connectivity monitor is
      // built on the cache, and databaseProvider is reused by the repositories further down.
      connectivityMonitorProvider = DoubleCheck.b(AppModule_ProvideConnectivityMonitorFactory.create(appModule,
          cacheProvider = DoubleCheck.b(RepositoryModule_ProvideCacheFactory.create(repositoryModule,
              databaseProvider = DoubleCheck.b(AppModule_ProvideDatabaseFactory.create(appModule, contextProvider))))));
      serializerProvider = DoubleCheck.b(NetworkModule_ProvideSerializerFactory.create(networkModule));
      // The cast keeps the concrete factory type because the interceptor factory below takes
      // AppModule_ProvideContentfulClientFactory, not a plain Provider.
      AppModule_ProvideContentfulClientFactory contentfulClientFactory =
          (AppModule_ProvideContentfulClientFactory) (contentfulClientProvider =
              AppModule_ProvideContentfulClientFactory.create(appModule, configurationProvider));
      // interceptorProvider is assigned inline. It needs configuration, connectivity and the
      // Contentful client factory, so those must already exist at this point.
      Provider httpClient = httpClientProvider = DoubleCheck.b(NetworkModule_ProvideHttpClientFactory.create(
          networkModule, interceptorProvider = DoubleCheck.b(NetworkModule_ProvideInterceptorFactory.create(
              networkModule, configurationProvider, connectivityMonitorProvider, contentfulClientFactory))));
      // The API service is built from the serializer and HTTP client. Both must be assigned above
      // this line.
      Provider apiService = apiServiceProvider = DoubleCheck.b(
          NetworkModule_ProvideApiServiceFactory.create(networkModule, serializerProvider, httpClient));
      // appRepositoryProvider is first assigned inside this call. Every view model and the
      // DyManager provider below read it, so it has to stay ahead of them.
      categoriesViewModelProvider = CategoriesViewModel_Factory.create(appRepositoryProvider = DoubleCheck.b(
          RepositoryModule_ProvideAppRepositoryFactory.create(repositoryModule, configurationProvider,
              connectivityMonitorProvider, apiService, databaseProvider, contentfulClientProvider)));
      // Each DispatcherProvider_Factory.create() call supplies its own factory for this view
      // model.
      subCategoryViewModelProvider = SubCategoryViewModel_Factory.create(appRepositoryProvider,
          DispatcherProvider_Factory.create());
      cartViewModelProvider = CartViewModel_Factory.create(appRepositoryProvider, DispatcherProvider_Factory.create(),
          configurationProvider, connectivityMonitorProvider, apiServiceProvider, contentfulClientProvider);
      productListViewModelProvider = ProductListViewModel_Factory.create(appRepositoryProvider,
          DispatcherProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, contentfulClientProvider, EventLogger_Factory.create());
      // The DyManager provider must be created before orderViewModelProvider, which takes it as an
      // argument.
      dyManagerProvider = RepositoryModule_ProvideDyManagerFactory.create(repositoryModule, appRepositoryProvider,
          appProvider);
      orderViewModelProvider = OrderViewModel_Factory.create(appRepositoryProvider, DispatcherProvider_Factory.create(),
          configurationProvider, connectivityMonitorProvider, apiServiceProvider, contentfulClientProvider,
          dyManagerProvider);
      // accountRepositoryProvider is assigned inline here. priceViewModelProvider below reads it,
      // so this line must stay above it.
      accountViewModelProvider = AccountViewModel_Factory.create(
          accountRepositoryProvider = RepositoryModule_ProvideAccountRepositoryFactory.create(repositoryModule,
              configurationProvider, connectivityMonitorProvider, apiServiceProvider, databaseProvider,
              contentfulClientProvider),
          DispatcherProvider_Factory.create(), EventLogger_Factory.create(), serializerProvider);
      membershipViewModelProvider = MembershipViewModel_Factory.create(appRepositoryProvider,
          DispatcherProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, EventLogger_Factory.create());
      membershipCardViewModelProvider = MembershipCardViewModel_Factory.create(appRepositoryProvider,
          DispatcherProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, EventLogger_Factory.create());
      contentRepositoryProvider = DoubleCheck.b(AppModule_ProvideContentRepositoryFactory.create(appModule,
          configurationProvider, connectivityMonitorProvider, apiServiceProvider, databaseProvider,
          contentfulClientProvider));
      wishlistViewModelProvider = WishlistViewModel_Factory.create(DispatcherProvider_Factory.create(),
          contentRepositoryProvider, EventLogger_Factory.create());
      notificationViewModelProvider = NotificationViewModel_Factory.create(appRepositoryProvider,
          EventLogger_Factory.create(), serializerProvider);
      addressViewModelProvider = AddressViewModel_Factory.create(appRepositoryProvider, EventLogger_Factory.create(),
          configurationProvider, connectivityMonitorProvider, apiServiceProvider, contentfulClientProvider);
      priceViewModelProvider = PriceViewModel_Factory.create(accountRepositoryProvider,
          DispatcherProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, contentfulClientProvider);
      recommendationViewModelProvider = RecommendationViewModel_Factory.create(appRepositoryProvider,
          DispatcherProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, contentfulClientProvider);
      appViewModelProvider = AppViewModel_Factory.create(appRepositoryProvider);
      inboxViewModelProvider = InboxViewModel_Factory.create(appRepositoryProvider,
          DispatcherProvider_Factory.create());
      ratingViewModelProvider = RatingViewModel_Factory.create(appRepositoryProvider, EventLogger_Factory.create());
      // The map registers 16 view model classes, matching the expected size of 16. Adding a view
      // model means adding a put here and raising that size. A class absent from the map cannot be
      // created by this factory.
      viewModelFactoryProvider = DoubleCheck.b(ViewModelFactory_Factory.create(viewModelMapProvider =
          MapProviderFactory.builder(16).put(CategoriesViewModel.class, categoriesViewModelProvider)
              .put(SubCategoryViewModel.class, subCategoryViewModelProvider)
              .put(CartViewModel.class, cartViewModelProvider)
              .put(ProductListViewModel.class, productListViewModelProvider)
              .put(OrderViewModel.class, orderViewModelProvider)
              .put(AccountViewModel.class, accountViewModelProvider)
              .put(MembershipViewModel.class, membershipViewModelProvider)
              .put(MembershipCardViewModel.class, membershipCardViewModelProvider)
              .put(WishlistViewModel.class, wishlistViewModelProvider)
              .put(NotificationViewModel.class, notificationViewModelProvider)
              .put(AddressViewModel.class, addressViewModelProvider)
              .put(PriceViewModel.class, priceViewModelProvider)
              .put(RecommendationViewModel.class, recommendationViewModelProvider)
              .put(AppViewModel.class, appViewModelProvider)
              .put(InboxViewModel.class, inboxViewModelProvider)
              .put(RatingViewModel.class, ratingViewModelProvider).b()));
      // The analytics, image loader, config repository, data source and cache manager providers
      // are used only through the static accessors below. Their order among themselves does not
      // matter, but they need configuration, connectivity, API, database and Contentful providers
      // set first.
      analyticsProvider = DoubleCheck.b(AppModule_ProvideAnalyticsFactory.create(appModule, contextProvider));
      imageLoaderProvider = DoubleCheck.b(AppModule_ProvideImageLoaderFactory.create(appModule, contextProvider));
      appConfigRepositoryProvider = DoubleCheck.b(RepositoryModule_ProvideAppConfigRepositoryFactory.create(
          repositoryModule, configurationProvider, connectivityMonitorProvider, apiServiceProvider, databaseProvider,
          contentfulClientProvider));
      dataSourceProvider = DoubleCheck.b(AppModule_ProvideDataSourceFactory.create(appModule, configurationProvider,
          connectivityMonitorProvider, apiServiceProvider, databaseProvider, contentfulClientProvider));
      cacheManagerProvider = DoubleCheck.b(AppModule_ProvideCacheManagerFactory.create(appModule,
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
      App_MembersInjector.injectConfiguration(app, (AppConfiguration) configurationProvider.get());
      App_MembersInjector.injectRequestInterceptor(app, requestInterceptor());
      App_MembersInjector.injectWorkerFactory(app, workerFactory());
      return app;
    }

    private LocationTracker locationTracker() {
      return AppModule_ProvideLocationTrackerFactory.provideLocationTracker(appModule, context());
    }

    /**
     * Maps 14 Android types to their subcomponent factory providers, matching the expected size of
     * 14. A type not listed here cannot be injected through the dispatching injector.
     */
    private Map androidInjectorFactories() {
      return ImmutableMap.builderWithExpectedSize(14).put(SplashActivity.class, splashFactoryProvider)
          .put(HomeActivity.class, homeFactoryProvider)
          .put(LoginActivity.class, loginFactoryProvider)
          .put(PurchaseFlowActivity.class, purchaseFlowFactoryProvider)
          .put(ReviewListDialog.class, checkoutFactoryProvider)
          .put(ReviewListFragment.class, productDetailFactoryProvider)
          .put(ViewAllStoreStockActivity.class, storeStockFactoryProvider)
          .put(VerifyContactActivity.class, verifyContactFactoryProvider)
          .put(PostReviewActivity.class, postReviewFactoryProvider)
          .put(PaymentActivity.class, paymentFactoryProvider)
          .put(DeliveryFeedbackActivity.class, deliveryFeedbackFactoryProvider)
          .put(ReviewFragment.class, reviewFactoryProvider)
          .put(PromotionBottomSheet.class, bridgeFactoryProvider)
          .put(FCMService.class, fcmServiceFactoryProvider).a();
    }

    private Map workerFactories() {
      // Only AppSettingsWorker and PromiseSectionWorker are registered with the worker factory.
      return ImmutableMap.of(AppSettingsWorker.class, AppSettingsWorkerFactory.create(),
          PromiseSectionWorker.class, PromiseSectionWorkerFactory.create());
    }

    private AppWorkerFactory workerFactory() {
      return new AppWorkerFactory(workerFactories());
    }

    private YMChat ymChat() {
      // Each call builds a new YMConfig and then a new YMChat from it.
      return AppModule_ProvideYmChatFactory.provideYmChat(appModule, ymConfig());
    }

    private YMConfig ymConfig() {
      // Reads appRepositoryProvider, so this only works after initialize() has run.
      return AppModule_ProvideYmConfigFactory.provideYmConfig(appModule, (AppRepository) appRepositoryProvider.get());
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
    public void a(App app) {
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
   * Injector for FCMService. The service passed to the constructor is not stored. Injection acts
   * on the instance given to a(Object).
   */
  private static final class FcmServiceInjector implements FcmServiceSubcomponent {
    private final FcmServiceInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private FCMService injectFCMService(FCMService service) {
      // Configuration comes from the shared configurationProvider. The account repository is built
      // new for each injection through accountRepositoryOf.
      FCMService_MembersInjector.injectConfiguration(service,
          (AppConfiguration) AppComponentImpl.configurationProviderOf(appComponentImpl).get());
      FCMService_MembersInjector.injectAccountRepository(service, AppComponentImpl.accountRepositoryOf(appComponentImpl));
      return service;
    }

    @Override
    public void a(Object instance) {
      inject((FCMService) instance);
    }

    public void inject(FCMService service) {
      injectFCMService(service);
    }

    private FcmServiceInjector(AppComponentImpl appComponentImpl, FCMService service) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects only the image loader into PromotionBottomSheet. The constructor's bottom sheet
   * argument is not stored.
   */
  private static final class BridgeMembersInjector implements PromotionBottomSheetSubcomponent {
    private final BridgeMembersInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private PromotionBottomSheet injectPromotionBottomSheet(PromotionBottomSheet bottomSheet) {
      PromotionBottomSheet_MembersInjector.injectImageLoader(bottomSheet,
          (ImageLoader) AppComponentImpl.imageLoaderProviderOf(appComponentImpl).get());
      return bottomSheet;
    }

    @Override
    public void a(Object instance) {
      inject((PromotionBottomSheet) instance);
    }

    public void inject(PromotionBottomSheet bottomSheet) {
      injectPromotionBottomSheet(bottomSheet);
    }

    private BridgeMembersInjector(AppComponentImpl appComponentImpl, PromotionBottomSheet bottomSheet) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Keeps the fragment given at construction because reviewPresenter() passes that stored fragment
   * to the presenter factory, not the instance handed to inject().
   */
  private static final class ReviewMembersInjector implements ReviewFragmentSubcomponent {
    private final ReviewMembersInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final ReviewFragmentModule reviewFragmentModule;

    private final ReviewFragment reviewFragment;

    private ReviewFragment injectReviewFragment(ReviewFragment fragment) {
      // The presenter is injected before the navigator. A new presenter and navigator are made on
      // each injection.
      BaseFragment_MembersInjector.injectPresenter(fragment, reviewPresenter());
      BaseFragment_MembersInjector.injectNavigator(fragment,
          AppModule_ProvideNavigatorFactory.provideNavigator(AppComponentImpl.appModuleOf(appComponentImpl)));
      return fragment;
    }

    private ReviewPresenter reviewPresenter() {
      // Each presenter gets a new DispatcherProvider and the shared AppRepository from the
      // component.
      return ReviewFragmentModule_ProvidePresenterFactory.providePresenter(reviewFragmentModule, reviewFragment,
          new DispatcherProvider(), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void a(Object instance) {
      inject((ReviewFragment) instance);
    }

    public void inject(ReviewFragment fragment) {
      injectReviewFragment(fragment);
    }

    private ReviewMembersInjector(AppComponentImpl appComponentImpl, ReviewFragmentModule reviewFragmentModule,
        ReviewFragment reviewFragment) {
      this.appComponentImpl = appComponentImpl;
      this.reviewFragmentModule = reviewFragmentModule;
      this.reviewFragment = reviewFragment;
    }
  }

  /**
   * Keeps the activity given at construction. deliveryFeedbackPresenter() builds its presenter
   * from that stored activity.
   */
  private static final class DeliveryFeedbackMembersInjector implements DeliveryFeedbackSubcomponent {
    private final DeliveryFeedbackMembersInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final DeliveryFeedbackModule deliveryFeedbackModule;

    private final DeliveryFeedbackActivity deliveryFeedbackActivity;

    private DeliveryFeedbackPresenter deliveryFeedbackPresenter() {
      return DeliveryFeedbackModule_ProvidePresenterFactory.providePresenter(deliveryFeedbackModule,
          deliveryFeedbackActivity, (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get(),
          new DispatcherProvider());
    }

    private DeliveryFeedbackActivity injectDeliveryFeedbackActivity(DeliveryFeedbackActivity activity) {
      // Presenter, then the shared view model factory, then a new navigator.
      BaseActivity_MembersInjector.injectPresenter(activity, deliveryFeedbackPresenter());
      BaseActivity_MembersInjector.injectViewModelFactory(activity,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      BaseActivity_MembersInjector.injectNavigator(activity,
          AppModule_ProvideNavigatorFactory.provideNavigator(AppComponentImpl.appModuleOf(appComponentImpl)));
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((DeliveryFeedbackActivity) instance);
    }

    public void inject(DeliveryFeedbackActivity activity) {
      injectDeliveryFeedbackActivity(activity);
    }

    private DeliveryFeedbackMembersInjector(AppComponentImpl appComponentImpl,
        DeliveryFeedbackModule deliveryFeedbackModule, DeliveryFeedbackActivity deliveryFeedbackActivity) {
      this.appComponentImpl = appComponentImpl;
      this.deliveryFeedbackModule = deliveryFeedbackModule;
      this.deliveryFeedbackActivity = deliveryFeedbackActivity;
    }
  }

  /**
   * Keeps the activity given at construction. paymentPresenter() uses it, while inject() works on
   * the instance it is passed.
   */
  private static final class PaymentMembersInjector implements PaymentSubcomponent {
    private final PaymentMembersInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final PaymentModule paymentModule;

    private final PaymentActivity paymentActivity;

    private PaymentActivity injectPaymentActivity(PaymentActivity activity) {
      BaseActivity_MembersInjector.injectPresenter(activity, paymentPresenter());
      BaseActivity_MembersInjector.injectViewModelFactory(activity,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      BaseActivity_MembersInjector.injectNavigator(activity,
          AppModule_ProvideNavigatorFactory.provideNavigator(AppComponentImpl.appModuleOf(appComponentImpl)));
      // PaymentActivity also receives a new dispatching injector, so it can inject the types
      // listed in androidInjectorFactories() for its own children.
      PaymentActivity_MembersInjector.injectAndroidInjector(activity,
          AppComponentImpl.dispatchingInjectorOf(appComponentImpl));
      return activity;
    }

    private PaymentPresenter paymentPresenter() {
      // Each payment presenter gets a new DispatcherProvider and the shared AppRepository.
      return PaymentModule_ProvidePresenterFactory.providePresenter(paymentModule, paymentActivity,
          new DispatcherProvider(), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void a(Object instance) {
      inject((PaymentActivity) instance);
    }

    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    private PaymentMembersInjector(AppComponentImpl appComponentImpl, PaymentModule paymentModule,
        PaymentActivity paymentActivity) {
      this.appComponentImpl = appComponentImpl;
      this.paymentModule = paymentModule;
      this.paymentActivity = paymentActivity;
    }
  }
}

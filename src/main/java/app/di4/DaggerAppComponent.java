package app.di4;

import static dagger.internal.Preconditions.checkNotNull;
import app.bankaccount.BankAccountViewModel;
import app.bankaccount.BankAccountViewModel_Factory;
import app.bankaccount.AddUpiDetailsViewModel;
import app.dialog.state.SplashViewModel;
import app.dialog.state.ScreenViewModelFactory;
import address.pincode.AddressSelectionFragment;
import address.pincode.AddressSelectionFragment_MembersInjector;
import address.pincode.PincodePresenter;
import location.LocationPresenterFactory_CreatePresenterFactory;
import location.LocationPresenterFactory;
import ixlario.IxlaRioPresenter;
import presenters2.PresenterFactory;
import presenters2.PresenterFactory_CreatePresenterFactory;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import app.analytics.tracker.ReviewListDialog;
import app.analytics.tracker.ReviewListFragment;
import app.analytics.util.LocationTracker;
import app.cart.state.AddToCartBottomSheet;
import app.cartdialog.CartAddedDialog;
import app.cartdialog.CartAddedPresenter;
import app.checkout.AccountRepository;
import app.checkout.CartRepository;
import app.mode.di.ModeFactory;
import app.mode.di.ModeFactory_CreateFactory;
import paymentsummary.PaymentSummaryPresenter;
import app.checkout.CustomerRepository;
import app.bag.BagSheetFragment;
import app.bag.AddToCartPresenter;
import app.wellaren.factory.WellaRenPresenterFactory;
import app.wellaren.factory.WellaRenPresenterFactory_CreateFactory;
import com.zalrador.evacustomer.splash.SplashActivity_MembersInjector;
import app.factory.size.SizePresenterFactory;
import app.factory.size.ViewModelModule;
import app.feedback.DeliveryFeedbackPresenter;
import app.filter.factory2.SecondaryFilterPresenterFactory;
import app.giftcard.GiftCardRepository;
import app.home2.HomePresenter;
import app.returns2.BilledItemsPresenter;
import app.returns3.ReturnPresenter;
import app.sort.GenderFilterDialog;
import app.sort.SortOptionsDialog;
import app.sort.SortOptionsPresenter;
import app.wallet.WalletRepository;
import app.wallet.terms.WalletTermsDialog;
import app.wallet.terms.WalletTermsPresenter;
import wallettermsmodule.WalletTermsModule;
import wallettermsmodule.WalletTermsModule_ProvidePresenterFactory;
import app.wishlist.WishlistViewModel;
import app.wishlist.WishlistViewModel_Factory;
import app.cart.state.ProductDetailViewModel;
import app.cart.state.ProductDetailViewModel_Factory;
import app.wishlist.di.WishlistPresenterFactory;
import orderstatus.OrderStatusPresenterFactory;
import orderstatus.OrderStatusPresenterFactory_CreatePresenterFactory;
import cart.presenter.CartPresenterFactory;
import app.obbebex.di.ObbeBexPresenterFactory;
import app.obbebex.di.ObbeBexPresenterFactory_CreateFactory;
import com.zalrador.evacustomer.home.categories.CategoryViewModel_Factory;
import cart.presenter.OrderPresenterFactory;
import cart.presenter.OrderComponentProvider;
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
import com.zalrador.evacustomer.GroupBinder;
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity;
import com.zalrador.evacustomer.common.data.AppDatabase;
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager;
import com.zalrador.evacustomer.common.netio.ApiService;
import com.zalrador.evacustomer.common.workers.AppSettingsWorker;
import com.zalrador.evacustomer.common.workers.AppSettingsWorkerFactory;
import com.zalrador.evacustomer.common.workers.PromiseSectionWorker;
import com.zalrador.evacustomer.common.workers.PromiseSectionWorkerFactory;
import com.zalrador.evacustomer.home.HomeActivity;
import com.zalrador.evacustomer.home.account.HomeUserAccountFragment;
import com.zalrador.evacustomer.wishlist.NewWishListFragment;
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment;
import com.zalrador.evacustomer.home.categories.CategoriesFragment;
import com.zalrador.evacustomer.home.categories.CategoryViewModel;
import com.zalrador.evacustomer.home.categories.SubCategoriesFragment;
import com.zalrador.evacustomer.home.filter.FilterFragment;
import com.zalrador.evacustomer.home.filter.FilterPresenter;
import com.zalrador.evacustomer.home.homePage.HomePageFragment;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment;
import com.zalrador.evacustomer.home.purchaseHistory.PurchaseHistoryFragment;
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity;
import com.zalrador.evacustomer.home.purchaseHistory.exchange_cancellation.ExchangeCancelFragment;
import com.zalrador.evacustomer.home.exchange.ExchangeFragment;
import com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment;
import com.zalrador.evacustomer.home.returnResult.ReturnsResultFragment;
import com.zalrador.evacustomer.home.returns.ReturnsModeFragment;
import com.zalrador.evacustomer.home.dropAtStore.SelectStoreFragment;
import app.store.select.SelectStorePresenter;
import selectstore.SelectStoreListPresenter;
import com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet;
import com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet;
import com.zalrador.evacustomer.home.refundMode.RefundModeFragment;
import app.bankaccount.RefundModePresenter;
import app.filter.factory.FilterPresenterFactory_CreateFilterPresenterFactory;
import com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment;
import app.exchange.ExchangeListPresenter;
import app.presenter.factory.FirstPresenterFactory;
import app.presenter.factory.FirstPresenterFactory_CreateFactory;
import app.presenter.factory.SecondPresenterFactory;
import app.presenter.factory.SecondPresenterFactory_CreateFactory;
import com.zalrador.evacustomer.home.returnSelected.ReturnSelectedFragment;
import com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails.OrderProductFragment;
import com.zalrador.evacustomer.home.purchaseHistory.selectStore.SelectStoreListFragment;
import app.di.ProviderModule;
import app.di.ServiceFactory;
import com.zalrador.evacustomer.home.returnTracking.ReturnTrackingFragment;
import com.zalrador.evacustomer.home.sport.SportFragment;
import com.zalrador.evacustomer.home.sportCategory.SportCategoryFragment;
import com.zalrador.evacustomer.login.LoginActivity;
import com.zalrador.evacustomer.payment.PaymentActivity;
import com.zalrador.evacustomer.payment.PaymentPresenter;
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity;
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.AmiOrderSummaryFragment;
import com.zalrador.evacustomer.purchaseflow.cart.CartFragment;
import com.zalrador.evacustomer.purchaseflow.phOrderTrack.PhOrderTrackFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.SelectStoreLockerFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.ShippingSelectedFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.StoreChoiceFragment;
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment;
import com.zalrador.evacustomer.review.postReview.PostReviewActivity;
import com.zalrador.evacustomer.services.FCMService;
import com.zalrador.evacustomer.services.FCMService_MembersInjector;
import com.zalrador.evacustomer.splash.SplashActivity;
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity;
import rx.SchedulerProvider_Factory;
import app.preferences.GeneralPreferences;
import com.zalrador.evacustomer.RepositoryHolder_Factory;
import com.zalrador.evacustomer.App_MembersInjector;
import app.res.UserCacheManager;
import app.res.AppDispatchers_Factory;
import app.res.StartupObserver;
import app.res.ViewModelProviderFactory_Factory;
import com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails.PhSubOrderDetailsFragment;
import com.zalrador.evacustomer.home.orderCancel.CancelReasonFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizeFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizePresenter;
import app.alsanex.factory.CancelWrongSizeFactory;
import app.alsanex.factory.CancelWrongSizeFactory_CreateFactory;
import app.presenter.CancelReasonPresenter;
import presenters.ModuleProvider;
import purchasehistory.PurchaseHistoryPresenter;
import com.zalrador.evacustomer.purchaseflow.editcart.EditCartFragment;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import com.zalrador.evacustomer.purchaseflow.bulkeditv2cart.BulkEditV2CartFragment;
import com.zalrador.evacustomer.purchaseflow.voucher.VoucherListFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressChoiceFragment;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import cart.presenter.CheckoutComponentProvider;
import di.module.EditCartModule;
import com.zalrador.evacustomer.home.returnDetails.ReturnDetailsFragment;
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment;
import solvovan.page.SolvovanPagePresenter;
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment;
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment_MembersInjector;
import app.presenter.factory2.ViewPresenterFactory;
import app.search3.SearchPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import evvinix.EvviNixBottomSheet;
import app.verifycontact.di.VerifyContactPresenterFactory_CreateFactory;
import app.filter.factory2.SecondaryFilterPresenterFactory_CreateFactory;
import app.filter.factory2.FilterPresenterFactory;
import app.filter.factory2.FilterPresenterFactory_CreateFactory;
import com.zalrador.evacustomer.home.filter.FilterFragment_MembersInjector;
import screens.HomePresenterFactory;
import address.AddressViewModel;
import address.AddressViewModel_Factory;
import address2.ManageAddressViewModel;
import address2.ManageAddressViewModel_Factory;
import app.purchase.history.PurchaseHistoryViewModel;
import app.purchase.history.PurchaseHistoryViewModel_Factory;
import java.util.Map;
import app.data.NotifyMeViewModel;
import app.data.NotifyMeViewModel_Factory;
import paymentfactory.PaymentPresenterFactory;
import paymentfactory.PaymentComponentProvider;
import com.zalrador.evacustomer.payment.PaymentActivity_MembersInjector;
import app.analytics.util.MediaComponent;
import promotion.PromotionBottomSheet;
import promotion.PromotionBottomSheet_MembersInjector;
import presentation.StoreChoicePresenter;
import account.login.LoginViewModel;
import account.login.LoginViewModel_Factory;
import app.seller.SellerPresenter;
import app.search.presenter.TrendingPresenterFactory;
import app.search.presenter.TrendingPresenterFactory_CreatePresenterFactory;
import checkout.CheckoutPresenterFactory;
import checkout.CheckoutPresenterFactory_CreatePresenterFactory;
import returns.presenter.ReturnReasonsPresenter;
import returns2.ReturnsModePresenter;
import returnsmodemodule.ReturnsModeModule;
import returnsmodemodule.ReturnsModePresenterProvider;
import app.wishlist.di.WishlistPresenterFactory_CreatePresenterFactory;
import app.returns.di.ReturnsModeFactory;
import app.returns.di.ReturnsModeFactory_CreateFactory;
import returns.SellerInfoPresenter;
import app.wallet.presenter.PresenterFactory_CreateFactory;
import review.PostReviewFirstFragment;
import tn.ReviewPresenterFactory;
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
import cart.presenter.ProfileComponentProvider;
import cart.presenter.CartComponentProvider;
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
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment_MembersInjector;
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity_MembersInjector;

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
      Preconditions.checkNotNull(service);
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
   * Creates the injector for DeliveryFeedbackActivity. It is given a SizePresenterFactory, built
   * fresh on each call.
   */
  private static final class DeliveryFeedbackComponentFactory implements DeliveryFeedbackSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeliveryFeedbackComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public DeliveryFeedbackSubcomponent createInjector(DeliveryFeedbackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeliveryFeedbackMembersInjector(appComponentImpl, new SizePresenterFactory(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((DeliveryFeedbackActivity) instance);
    }
  }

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
   * Despite its name, this factory serves PromotionBottomSheet and is mapped under that class in
   * androidInjectorFactories().
   */
  private static final class BridgeComponentFactory implements PromotionBottomSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public PromotionBottomSheetSubcomponent create(PromotionBottomSheet bottomSheet) {
      Preconditions.checkNotNull(bottomSheet);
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

  /**
   * Factory for PostReviewActivity, with a new PostReviewPresenterFactory for each activity.
   */
  /**
   * Creates the injector for PostReviewFirstFragment. Every call builds a new
   * ReviewPresenterFactory, so two fragments never share one.
   */
  private static final class ReviewComponentFactory implements ReviewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReviewComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public ReviewSubcomponent createInjector(PostReviewFirstFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReviewMembersInjector(appComponentImpl, new ReviewPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((PostReviewFirstFragment) instance);
    }
  }

  /**
   * Injects one PostReviewFirstFragment with a post-review presenter on the customer repository,
   * bound to the fragment given at creation.
   */
  private static final class ReviewMembersInjector implements ReviewSubcomponent {
    private final ReviewMembersInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final ReviewPresenterFactory reviewPresenterFactory;

    private final PostReviewFirstFragment reviewFragment;

    private PostReviewFirstFragment injectReviewFragment(PostReviewFirstFragment fragment) {
      SourceBinder.setAdapter(fragment, reviewPresenter());
      SourceBinder.setCallback(fragment, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return fragment;
    }

    private app.postreview.PostReviewPresenter reviewPresenter() {
      return reviewPresenterFactory.providePresenter(reviewFragment, new SchedulerProvider(),
          (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      injectReviewFragment((PostReviewFirstFragment) instance);
    }

    private ReviewMembersInjector(AppComponentImpl appComponentImpl, ReviewPresenterFactory reviewPresenterFactory,
        PostReviewFirstFragment reviewFragment) {
      this.appComponentImpl = appComponentImpl;
      this.reviewPresenterFactory = reviewPresenterFactory;
      this.reviewFragment = reviewFragment;
    }
  }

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

  /**
   * Creates the injector for VerifyContactActivity, with a new VerifyContactPresenterFactory for
   * each activity.
   */
  private static final class VerifyContactComponentFactory implements VerifyContactSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VerifyContactComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public VerifyContactSubcomponent createInjector(VerifyContactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VerifyContactActivitySubcomponentImpl(appComponentImpl, new verifycontact.VerifyContactModule(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((VerifyContactActivity) instance);
    }
  }

  private static final class StoreStockComponentFactory implements StoreStockSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ViewAllStoreStockActivitySubcomponent create(ViewAllStoreStockActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ViewAllStoreStockActivitySubcomponentImpl(appComponentImpl, new store.viewall.PresenterFactory(), activity);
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
      Preconditions.checkNotNull(fragment);
      return new ReviewListFragmentSubcomponentImpl(appComponentImpl, new ReviewListFragmentModule(), fragment);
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
      Preconditions.checkNotNull(dialog);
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

    private Provider purchaseHistoryViewModelProvider;

    private Provider homeUserAccountViewModelProvider;

    private Provider productDetailViewModelProvider;

    private Provider evviNixViewModelProvider;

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
        App appParam) {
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
          return new LoginActivityInjectorFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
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
      verifyContactFactoryProvider = new Provider() {
        @Override
        public VerifyContactSubcomponent.Factory get() {
          return new VerifyContactComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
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
      storeStockFactoryProvider = new Provider() {
        @Override
        public StoreStockSubcomponent.Factory get() {
          return new StoreStockComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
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
        public ReviewSubcomponent.Factory get() {
          return new ReviewComponentFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
        }
      };
      purchaseFlowFactoryProvider = new Provider() {
        @Override
        public PurchaseFlowActivitySubcomponent.Factory get() {
          return new PurchaseFlowActivityInjectorFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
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
      resourcesProvider = DoubleCheck.provider(AppModule_ProvideSecurePreferencesFactory.create(appModule,
          contextProvider = AppModule_ProvideApplicationContextFactory.create(appModule, appProvider = InstanceFactory.create(appParam))));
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
      productListViewModelProvider = NotifyMeViewModel_Factory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, contentfulClientProvider, AppDispatchers_Factory.create());
      // The DyManager provider must be created before orderViewModelProvider, which takes it as an
      // argument.
      dyManagerProvider = RepositoryModule_ProvideDyManagerFactory.create(repositoryModule, appRepositoryProvider,
          appProvider);
      // accountRepositoryProvider is assigned inline here. priceViewModelProvider below reads it,
      // so this line must stay above it.
      accountViewModelProvider = ScreenViewModelFactory.create(
          accountRepositoryProvider = RepositoryModule_ProvideProductRepositoryFactory.create(repositoryModule,
              configurationProvider, connectivityMonitorProvider, apiServiceProvider, databaseProvider,
              contentfulClientProvider),
          SchedulerProvider_Factory.create(), AppDispatchers_Factory.create(), serializerProvider);
      contentRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSessionRepositoryFactory.create(appModule,
          configurationProvider, connectivityMonitorProvider, apiServiceProvider, databaseProvider,
          contentfulClientProvider));
      priceViewModelProvider = LoginViewModel_Factory.create(accountRepositoryProvider,
          SchedulerProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, contentfulClientProvider);
      appViewModelProvider = RepositoryHolder_Factory.create(appRepositoryProvider);
      inboxViewModelProvider = ManageAddressViewModel_Factory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create());
      addressViewModelProvider = AddressViewModel_Factory.create(appRepositoryProvider, AppDispatchers_Factory.create());
      purchaseHistoryViewModelProvider = PurchaseHistoryViewModel_Factory.create(appRepositoryProvider,
          AppDispatchers_Factory.create(), configurationProvider, connectivityMonitorProvider, apiServiceProvider,
          contentfulClientProvider);
      homeUserAccountViewModelProvider = useraccount.HomeUserAccountViewModel_Factory.create(appRepositoryProvider,
          accountRepositoryProvider, SchedulerProvider_Factory.create());
      productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appRepositoryProvider,
          AppDispatchers_Factory.create());
      evviNixViewModelProvider = evvinix.EvviNixViewModel_Factory.create(appRepositoryProvider);
      wishlistViewModelProvider = WishlistViewModel_Factory.create(appRepositoryProvider, SchedulerProvider_Factory.create());
      membershipViewModelProvider = app.bankaccount.PresenterFactory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, AppDispatchers_Factory.create());
      membershipCardViewModelProvider = BankAccountViewModel_Factory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, AppDispatchers_Factory.create());
      // The map registers 16 view model classes, matching the expected size of 16. Adding a view
      // model means adding a put here and raising that size. A class absent from the map cannot be
      // created by this factory.
      viewModelFactoryProvider = DoubleCheck.provider(ViewModelProviderFactory_Factory.create(viewModelMapProvider =
          MapProviderFactory.builder(16).put(CategoryViewModel.class, categoriesViewModelProvider)
              .put(NotifyMeViewModel.class, productListViewModelProvider)
              .put(SplashViewModel.class, accountViewModelProvider)
              .put(LoginViewModel.class, priceViewModelProvider)
              .put(RepositoryHolder.class, appViewModelProvider)
              .put(ManageAddressViewModel.class, inboxViewModelProvider)
              .put(AddressViewModel.class, addressViewModelProvider)
              .put(PurchaseHistoryViewModel.class, purchaseHistoryViewModelProvider)
              .put(useraccount.HomeUserAccountViewModel.class, homeUserAccountViewModelProvider)
              .put(ProductDetailViewModel.class, productDetailViewModelProvider)
              .put(evvinix.EvviNixViewModel.class, evviNixViewModelProvider)
              .put(WishlistViewModel.class, wishlistViewModelProvider)
              .put(AddUpiDetailsViewModel.class, membershipViewModelProvider)
              .put(BankAccountViewModel.class, membershipCardViewModelProvider)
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
     * Maps 15 Android types to their subcomponent factory providers, matching the expected size of
     * 15. A type not listed here cannot be injected through the dispatching injector.
     */
    private Map androidInjectorFactories() {
      return ImmutableMap.builderWithExpectedSize(15).put(SplashActivity.class, splashFactoryProvider)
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
          .put(PostReviewFirstFragment.class, reviewFactoryProvider)
          .put(PromotionBottomSheet.class, bridgeFactoryProvider)
          .put(FCMService.class, fcmServiceFactoryProvider).build();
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
   * Injects only the image loader into PromotionBottomSheet. The constructor's bottom sheet
   * argument is not stored.
   */
  private static final class BridgeMembersInjector implements PromotionBottomSheetSubcomponent {
    private final BridgeMembersInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private PromotionBottomSheet injectPromotionBottomSheet(PromotionBottomSheet bottomSheet) {
      PromotionBottomSheet_MembersInjector.injectImpressionTracker(bottomSheet,
          (MediaComponent) AppComponentImpl.imageLoaderProviderOf(appComponentImpl).get());
      return bottomSheet;
    }

    @Override
    public void inject(Object instance) {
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
   * Injects the push service's members from the root component. It has no child bindings of its
   * own.
   */
  private static final class FcmServiceInjector implements FcmServiceSubcomponent {
    private final AppComponentImpl component;

    private final FcmServiceInjector self;

    private FcmServiceInjector(AppComponentImpl component, FCMService instance) {
      this.self = this;
      this.component = component;
    }

    /**
     * The push handler comes from a provider and is fetched on each injection. The session
     * repository is read straight from the root component.
     */
    private FCMService injectFcmService(FCMService instance) {
      // The cast is needed because the provider is raw and its get() returns Object.
      FCMService_MembersInjector.injectAppPreferences(instance, (GeneralPreferences) AppComponentImpl.configurationProviderOf(component).get());
      FCMService_MembersInjector.injectRepository(instance, AppComponentImpl.accountRepositoryOf(component));
      return instance;
    }

    @Override
    public void inject(Object arg) {
      injectMembers((FCMService) arg);
    }

    public void injectMembers(FCMService arg) {
      injectFcmService(arg);
    }
  }

  /**
   * Keeps the activity given at construction. deliveryFeedbackPresenter() builds its presenter
   * from that stored activity.
   */
  private static final class DeliveryFeedbackMembersInjector implements DeliveryFeedbackSubcomponent {
    private final DeliveryFeedbackMembersInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final SizePresenterFactory deliveryFeedbackModule;

    private final DeliveryFeedbackActivity deliveryFeedbackActivity;

    private DeliveryFeedbackPresenter deliveryFeedbackPresenter() {
      return ViewModelModule.provideViewModel(deliveryFeedbackModule,
          deliveryFeedbackActivity, (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get(),
          new SchedulerProvider());
    }

    private DeliveryFeedbackActivity injectDeliveryFeedbackActivity(DeliveryFeedbackActivity activity) {
      // Presenter, then the shared view model factory, then a new navigator.
      AdapterBinder.setAdapter(activity, deliveryFeedbackPresenter());
      AdapterBinder.setStoreOwner(activity,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      AdapterBinder.setCallback(activity,
          AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return activity;
    }

    @Override
    public void inject(Object instance) {
      inject((DeliveryFeedbackActivity) instance);
    }

    public void inject(DeliveryFeedbackActivity activity) {
      injectDeliveryFeedbackActivity(activity);
    }

    private DeliveryFeedbackMembersInjector(AppComponentImpl appComponentImpl,
        SizePresenterFactory deliveryFeedbackModule, DeliveryFeedbackActivity deliveryFeedbackActivity) {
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
    private static final class VerifyContactActivitySubcomponentImpl implements VerifyContactSubcomponent {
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
     * Injects one ReviewListDialog. Dialogs get only a presenter and a dispatching injector;
     * unlike activities, no view-model factory is set.
     */
    private static final class ReviewListDialogSubcomponentImpl implements ReviewListDialogSubcomponent {
        private final ReviewListDialogSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final reviewlistdi.ReviewListDialogModule reviewListDialogModule;
        private final app.analytics.tracker.ReviewListDialog reviewListDialog;

        private app.analytics.tracker.ReviewListDialog injectMembers(app.analytics.tracker.ReviewListDialog dialog) {
            com.zalrador.evacustomer.ListBinder.setAdapter(dialog, presenter());
            com.zalrador.evacustomer.ListBinder.setCallback(dialog,
                    AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
            return dialog;
        }

        /**
         * Each call builds a new ReviewListPresenter from the dialog module and the dialog held by
         * this subcomponent.
         */
        private app.analytics.tracker.ReviewPresenter presenter() {
            return reviewlistdi.ReviewListDialogPresenterFactory.providePresenter(reviewListDialogModule, reviewListDialog,
                    new rx.SchedulerProvider(),
                    (app.checkout.CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.analytics.tracker.ReviewListDialog) instance);
        }

        public void injectInstance(app.analytics.tracker.ReviewListDialog dialog) {
            injectMembers(dialog);
        }

        private ReviewListDialogSubcomponentImpl(AppComponentImpl appComponent,
                reviewlistdi.ReviewListDialogModule reviewListDialogModule, app.analytics.tracker.ReviewListDialog reviewListDialog) {
            this.appComponent = appComponent;
            this.reviewListDialogModule = reviewListDialogModule;
            this.reviewListDialog = reviewListDialog;
        }
    }

    /**
     * Injects one ReviewListFragment. Fragments of this kind get a presenter and a dispatching
     * injector, but no view-model factory.
     */
    private static final class ReviewListFragmentSubcomponentImpl implements ReviewListFragmentSubcomponent {
        private final ReviewListFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final reviewlistdi.ReviewListFragmentModule reviewListFragmentModule;
        private final app.analytics.tracker.ReviewListFragment reviewListFragment;

        private app.analytics.tracker.ReviewListFragment injectMembers(app.analytics.tracker.ReviewListFragment fragment) {
            com.zalrador.evacustomer.SourceBinder.setAdapter(fragment, presenter());
            com.zalrador.evacustomer.SourceBinder.setCallback(fragment,
                    AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
            return fragment;
        }

        /**
         * This builds the same presenter type as the dialog subcomponent, but through the fragment
         * module and fragment factory.
         */
        private app.analytics.tracker.ReviewPresenter presenter() {
            return reviewlistdi.ReviewListFragmentPresenterFactory.providePresenter(reviewListFragmentModule,
                    reviewListFragment, new rx.SchedulerProvider(),
                    (app.checkout.CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.analytics.tracker.ReviewListFragment) instance);
        }

        public void injectInstance(app.analytics.tracker.ReviewListFragment fragment) {
            injectMembers(fragment);
        }

        private ReviewListFragmentSubcomponentImpl(AppComponentImpl appComponent,
                reviewlistdi.ReviewListFragmentModule reviewListFragmentModule,
                app.analytics.tracker.ReviewListFragment reviewListFragment) {
            this.appComponent = appComponent;
            this.reviewListFragmentModule = reviewListFragmentModule;
            this.reviewListFragment = reviewListFragment;
        }
    }

  /**
   * Injects the review list dialog. A new presenter is built for every injection from this
   * injector's module and the dialog it was created for.
   */
  private static final class CheckoutComponent implements ReviewListDialogSubcomponent {
    private final DaggerAppComponent.AppComponentImpl component;

    private final reviewlistdi.ReviewListDialogModule appComponent;

    private final app.analytics.tracker.ReviewListDialog activity;

    private final DaggerAppComponent.CheckoutComponent self;

    private CheckoutComponent(
        DaggerAppComponent.AppComponentImpl component, reviewlistdi.ReviewListDialogModule appComponent, app.analytics.tracker.ReviewListDialog activity
    ) {
      this.self = this;
      this.appComponent = appComponent;
      this.activity = activity;
      this.component = component;
    }

    /**
     * The adapter is set before the callback. Both setters come from the shared base-activity
     * member injector, so the dialog gets the same two members as other screens using that base.
     */
    private app.analytics.tracker.ReviewListDialog injectReviewListDialog(app.analytics.tracker.ReviewListDialog instance) {
      // reviewListPresenter() builds a new presenter on each call, so each injection gets its own
      // instance.
      ListBinder.setAdapter(instance, reviewListPresenter());
      // CallbackFactory.create builds a new callback around the root component's callback source
      // on every injection.
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    private app.analytics.tracker.ReviewPresenter reviewListPresenter() {
      // A new SchedulerProvider is created per presenter. The main repository comes from the root
      // provider, and the cast is needed because that provider is raw.
      return reviewlistdi.ReviewListDialogPresenterFactory.providePresenter(appComponent, activity, new rx.SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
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
     * Subcomponent for one PurchaseFlowActivity. It owns one provider per child fragment factory,
     * so that fragments hosted by this activity are injected with access to its scope. The
     * provider fields are not final because initialize() fills them after the constructor has
     * stored the parents.
     */
    private static final class PurchaseFlowActivitySubcomponentImpl implements PurchaseFlowActivitySubcomponent {
        private Provider cartFragmentFactoryProvider;
        private Provider selectStoreLockerFragmentFactoryProvider;
        private Provider shippingSelectedFragmentFactoryProvider;
        private Provider addressSelectionFragmentFactoryProvider;
        private Provider editCartFragmentFactoryProvider;
        private Provider bulkEditCartFragmentFactoryProvider;
        private Provider bulkEditV2CartFragmentFactoryProvider;
        private Provider voucherListFragmentFactoryProvider;
        private Provider addressChoiceFragmentFactoryProvider;
        private Provider addUpdateAddressFragmentFactoryProvider;
        private Provider amiOrderSummaryFragmentFactoryProvider;
        private final PurchaseFlowActivitySubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final purchase.factory.PurchaseFlowModule purchaseFlowModule;
        private final PurchaseFlowActivity purchaseFlowActivity;

        /**
         * A static accessor used by the anonymous providers in initialize() to reach the app
         * component from inside their inner-class scope.
         */
        static AppComponentImpl accessAppComponent(PurchaseFlowActivitySubcomponentImpl subcomponent) {
            return subcomponent.appComponent;
        }

        /**
         * Returns the same object as this. The child factories receive it as their purchase-flow
         * parent.
         */
        static PurchaseFlowActivitySubcomponentImpl accessSelf(PurchaseFlowActivitySubcomponentImpl subcomponent) {
            return subcomponent.self;
        }

        /**
         * A new dispatching injector is built on each call, and with it a new factory map. It has
         * no entries for the second map, which is passed as an empty ImmutableMap.
         */
        private DispatchingAndroidInjector dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
        }

        /**
         * Must run before injectorFactoryMap() is ever called, because the map reads these
         * provider fields; a field still null at that point makes the ImmutableMap builder throw
         * NullPointerException. The constructor guarantees this by calling initialize() last. Each
         * get() below returns a new factory object rather than a cached one. The assignment order
         * here does not matter, because no provider reads another.
         */
        private void initialize(purchase.factory.PurchaseFlowModule module, PurchaseFlowActivity activity) {
            cartFragmentFactoryProvider = new Provider() {
                @Override
                public CartFragmentSubcomponent.Factory get() {
                    return new CartInjectorFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            selectStoreLockerFragmentFactoryProvider = new Provider() {
                @Override
                public SelectStoreLockerSubcomponent.Factory get() {
                    return new SelectStoreLockerComponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            shippingSelectedFragmentFactoryProvider = new Provider() {
                @Override
                public ShippingSelectedSubcomponent.Factory get() {
                    return new ShippingSelectedComponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            editCartFragmentFactoryProvider = new Provider() {
                @Override
                public EditCartFragmentSubcomponent.Factory get() {
                    return new EditCartInjectorFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            bulkEditCartFragmentFactoryProvider = new Provider() {
                @Override
                public BulkEditCartFragmentSubcomponent.Factory get() {
                    return new BulkEditCartFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            bulkEditV2CartFragmentFactoryProvider = new Provider() {
                @Override
                public BulkEditV2CartFragmentSubcomponent.Factory get() {
                    return new BulkEditV2CartFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            voucherListFragmentFactoryProvider = new Provider() {
                @Override
                public VoucherListFragmentSubcomponent.Factory get() {
                    return new VoucherListInjectorFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            addressSelectionFragmentFactoryProvider = new Provider() {
                @Override
                public AddressSelectionFragmentSubcomponent.Factory get() {
                    return new AddressSelectionInjectorFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            addressChoiceFragmentFactoryProvider = new Provider() {
                @Override
                public AddressChoiceFragmentSubcomponent.Factory get() {
                    return new PurchaseAddressChoiceInjectorFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            addUpdateAddressFragmentFactoryProvider = new Provider() {
                @Override
                public AddUpdateAddressFragmentSubcomponent.Factory get() {
                    return new AddUpdateAddressFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            amiOrderSummaryFragmentFactoryProvider = new Provider() {
                @Override
                public AmiOrderSummaryFragmentSubcomponent.Factory get() {
                    return new AmiOrderSummaryFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
        }

        /**
         * Injects the base-activity members first, then the activity-specific ones. The fragment
         * injector is built from injectorFactoryMap(), so initialize() must already have run. The
         * search manager and Gson come from app-scoped providers and are cast to their expected
         * types.
         */
        private PurchaseFlowActivity injectPurchaseFlowActivity(PurchaseFlowActivity activity) {
            com.zalrador.evacustomer.AdapterBinder.setAdapter(activity, presenter());
            com.zalrador.evacustomer.AdapterBinder.setStoreOwner(activity,
                    (androidx.lifecycle.ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponent).get());
            com.zalrador.evacustomer.AdapterBinder.setCallback(activity,
                    AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
            // This injector is what lets fragments added to this activity be injected through the
            // purchase-flow child factories registered in the map.
            purchaseflowinject.PurchaseFlowActivityInjector.injectFragmentInjector(activity, dispatchingInjector());
            purchaseflowinject.PurchaseFlowActivityInjector.injectSearchManager(activity,
                    (app.analytics2.SearchManager) AppComponentImpl.analyticsProviderOf(appComponent).get());
            purchaseflowinject.PurchaseFlowActivityInjector.injectGson(activity,
                    (Gson) AppComponentImpl.serializerProviderOf(appComponent).get());
            return activity;
        }

        // Injector factories for every activity, service and fragment reachable from the purchase flow
        private Map injectorFactoryMap() {
            // 38 entries: 14 app-level injector factories plus 24 purchase-flow fragment
            // factories. The expected size is only a capacity hint, so a wrong number costs
            // nothing but a resize. A duplicate class key, however, makes build() throw
            // IllegalArgumentException. Every fragment class handled by a child factory must
            // appear here, paired with the provider whose create() casts to that same class.
            return ImmutableMap.builderWithExpectedSize(38)
                    .put(SplashActivity.class, AppComponentImpl.splashFactoryOf(appComponent))
                    .put(HomeActivity.class, AppComponentImpl.homeFactoryOf(appComponent))
                    .put(LoginActivity.class, AppComponentImpl.loginFactoryOf(appComponent))
                    .put(PurchaseFlowActivity.class, AppComponentImpl.purchaseFlowFactoryOf(appComponent))
                    .put(app.analytics.tracker.ReviewListFragment.class, AppComponentImpl.productDetailFactoryOf(appComponent))
                    .put(app.analytics.tracker.ReviewListDialog.class, AppComponentImpl.checkoutFactoryOf(appComponent))
                    .put(ViewAllStoreStockActivity.class, AppComponentImpl.storeStockFactoryOf(appComponent))
                    .put(VerifyContactActivity.class, AppComponentImpl.verifyContactFactoryOf(appComponent))
                    .put(PostReviewActivity.class, AppComponentImpl.postReviewFactoryOf(appComponent))
                    .put(PaymentActivity.class, AppComponentImpl.paymentFactoryOf(appComponent))
                    .put(DeliveryFeedbackActivity.class, AppComponentImpl.deliveryFeedbackFactoryOf(appComponent))
                    .put(PostReviewFirstFragment.class, AppComponentImpl.reviewFactoryOf(appComponent))
                    .put(PromotionBottomSheet.class, AppComponentImpl.bridgeFactoryOf(appComponent))
                    .put(FCMService.class, AppComponentImpl.fcmServiceFactoryOf(appComponent))
                    .put(CartFragment.class, cartFragmentFactoryProvider)
                    .put(SelectStoreLockerFragment.class, selectStoreLockerFragmentFactoryProvider)
                    .put(ShippingSelectedFragment.class, shippingSelectedFragmentFactoryProvider)
                    .put(AddressSelectionFragment.class, addressSelectionFragmentFactoryProvider)
                    .put(EditCartFragment.class, editCartFragmentFactoryProvider)
                    .put(BulkEditCartFragment.class, bulkEditCartFragmentFactoryProvider)
                    .put(BulkEditV2CartFragment.class, bulkEditV2CartFragmentFactoryProvider)
                    .put(VoucherListFragment.class, voucherListFragmentFactoryProvider)
                    .put(AddressChoiceFragment.class, addressChoiceFragmentFactoryProvider)
                    .put(AddUpdateAddressFragment.class, addUpdateAddressFragmentFactoryProvider)
                    .put(AmiOrderSummaryFragment.class, amiOrderSummaryFragmentFactoryProvider).build();
        }

        /**
         * Builds a new purchase-flow presenter on each call, using the cart repository rather than
         * the customer repository used by the other presenters in this file.
         */
        private com.zalrador.evacustomer.purchaseflow.PurchaseFlowPresenter presenter() {
            return purchase.factory.PurchaseFlowFactory.create(purchaseFlowModule, purchaseFlowActivity,
                    new rx.SchedulerProvider(),
                    (app.checkout.CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponent).get());
        }

        /**
         * The cast throws ClassCastException unless the instance is a PurchaseFlowActivity.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((PurchaseFlowActivity) instance);
        }

        public void injectInstance(PurchaseFlowActivity activity) {
            injectPurchaseFlowActivity(activity);
        }

        /**
         * Fields are assigned before initialize() runs, because the anonymous providers it creates
         * read appComponent and self through the accessors.
         */
        private PurchaseFlowActivitySubcomponentImpl(AppComponentImpl appComponent,
                purchase.factory.PurchaseFlowModule purchaseFlowModule, PurchaseFlowActivity purchaseFlowActivity) {
            this.appComponent = appComponent;
            this.purchaseFlowModule = purchaseFlowModule;
            this.purchaseFlowActivity = purchaseFlowActivity;
            initialize(purchaseFlowModule, purchaseFlowActivity);
        }
    }

  /**
   * Entry into the purchase flow. The returned ActivityComponentImpl is the activity component
   * that the purchase-flow fragment factories receive.
   */
  private static final class PurchaseFlowActivityInjectorFactory implements PurchaseFlowActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public PurchaseFlowActivitySubcomponent create(PurchaseFlowActivity arg) {
      // A null activity fails here, before a component is built for it.
      checkNotNull(arg);
      // A new PurchaseFlowModule is created for each activity, so module state never outlives one
      // PurchaseFlowActivity.
      return new PurchaseFlowActivitySubcomponentImpl(appComponentImpl, new purchase.factory.PurchaseFlowModule(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((PurchaseFlowActivity) instance);
    }

    private PurchaseFlowActivityInjectorFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Builds CartFragmentInjector for each CartFragment under the purchase-flow activity.
   */
  private static final class CartInjectorFactory implements CartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public CartFragmentComponent create(CartFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      // Each cart fragment gets its own CartPresenterFactory.
      return new CartFragmentInjector(appComponentImpl, activityComponentImpl, new cartmodule.CartModule(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((CartFragment) instance);
    }

    private CartInjectorFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Injector for the cart fragment. Unlike the other cart screens, it also receives a tracker and
   * an extra cart dependency from the root component.
   */
  private static final class CartFragmentInjector implements CartFragmentComponent {
    private final AppComponentImpl component;

    private final PurchaseFlowActivitySubcomponentImpl activityComponent;

    private final CartFragmentInjector self;


    private final cartmodule.CartModule module;

    private final CartFragment fragment;

    private CartFragmentInjector(
        AppComponentImpl component,
        PurchaseFlowActivitySubcomponentImpl activityComponent,
        cartmodule.CartModule module,
        CartFragment fragment
    ) {
      this.self = this;
      this.component = component;
      this.activityComponent = activityComponent;
      this.module = module;
      this.fragment = fragment;
    }


    /**
     * Takes one more argument than the edit-cart presenters: the cart dependency read directly
     * from the root component.
     */
    private com.zalrador.evacustomer.purchaseflow.cart.CartPresenter createPresenter() {

      return cartmodule.CartModulePresenterFactory.providePresenter(
              module,
              fragment,
              new rx.SchedulerProvider(),
              (app.checkout.CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(component).get(),
              AppComponentImpl.dyManagerOf(component)
      );
    }



    /**
     * Two members are set in order: adapter and callback.
     */
    private CartFragment injectFragment(CartFragment instance) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(instance, createPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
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
   * Activity-scoped factory for SelectStoreLockerFragment, with a new
   * SelectStoreLockerPresenterFactory for each fragment.
   */
  private static final class SelectStoreLockerComponentFactory implements SelectStoreLockerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public SelectStoreLockerFragmentSubcomponent createInjector(SelectStoreLockerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectStoreLockerFragmentInjector(appComponentImpl, activityComponentImpl, new CartPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((SelectStoreLockerFragment) instance);
    }

    private SelectStoreLockerComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Injects a SelectStoreLockerFragment with a customer-repository presenter and preferences.
   */
  private static final class SelectStoreLockerFragmentInjector implements SelectStoreLockerFragmentSubcomponent {
    private final SelectStoreLockerFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final CartPresenterFactory factory;

    private final SelectStoreLockerFragment fragment;

    private SelectStoreLockerFragmentInjector(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, CartPresenterFactory factory,
        SelectStoreLockerFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * The cast is to SelectStoreLockerFragment whatever the parameter name. Any other type throws
     * ClassCastException.
     */
    @Override
    public void inject(Object pickupAddressFragment) {
      inject((SelectStoreLockerFragment) pickupAddressFragment);
    }

    public void inject(SelectStoreLockerFragment pickupAddressFragment) {
      injectFragment(pickupAddressFragment);
    }

    private SelectStoreLockerFragment injectFragment(SelectStoreLockerFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private cart.presenter.CartPresenter createPresenter() {
      return CartComponentProvider.provideCartComponent(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(componentImpl).get());
    }
  }

  /**
   * Activity-scoped factory for ShippingSelectedFragment, with a new
   * ShippingSelectedPresenterFactory for each fragment.
   */
  private static final class ShippingSelectedComponentFactory implements ShippingSelectedSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public ShippingSelectedFragmentSubcomponent createInjector(ShippingSelectedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShippingSelectedFragmentInjector(appComponentImpl, activityComponentImpl, new SlotPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ShippingSelectedFragment) instance);
    }

    private ShippingSelectedComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Injects a ShippingSelectedFragment with a cart-repository presenter and preferences.
   */
  private static final class ShippingSelectedFragmentInjector implements ShippingSelectedFragmentSubcomponent {
    private final ShippingSelectedFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final SlotPresenterFactory factory;

    private final ShippingSelectedFragment fragment;

    private ShippingSelectedFragmentInjector(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, SlotPresenterFactory factory,
        ShippingSelectedFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    @Override
    public void inject(Object shippingSelectedFragment) {
      inject((ShippingSelectedFragment) shippingSelectedFragment);
    }

    public void inject(ShippingSelectedFragment shippingSelectedFragment) {
      injectFragment(shippingSelectedFragment);
    }

    private ShippingSelectedFragment injectFragment(ShippingSelectedFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private ShippingSelectionPresenter createPresenter() {
      return ProfileComponentProvider.provideProfileComponent(factory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(componentImpl).get());
    }
  }

    /**
     * Injector for the address selection dialog. It binds through the dialog base class.
     */
    private static final class AddressSelectionFragmentInjector implements AddressSelectionFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final AddressSelectionFragmentInjector self = this;


        private final LocationPresenterFactory factory;


        private final AddressSelectionFragment fragment;

        private AddressSelectionFragment injectFragment(AddressSelectionFragment instance) {
            ListBinder.setAdapter(instance, createPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            AddressSelectionFragment_MembersInjector.injectLocator(instance, AppComponentImpl.locationTrackerOf(component));
            return instance;
        }

        private PincodePresenter createPresenter() {
            return LocationPresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((AddressSelectionFragment) instance);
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
     * Injector for the address selection dialog under the purchase-flow activity. It binds through the dialog base class.
     */
    private static final class AddressSelectionFragmentInjector2 implements AddressSelectionFragmentSubcomponent {
        private final AppComponentImpl component;

        private final PurchaseFlowActivitySubcomponentImpl module2_;

        private final AddressSelectionFragmentInjector2 self = this;


        private final LocationPresenterFactory factory;


        private final AddressSelectionFragment fragment;

        private AddressSelectionFragment injectFragment(AddressSelectionFragment instance) {
            ListBinder.setAdapter(instance, createPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            AddressSelectionFragment_MembersInjector.injectLocator(instance, AppComponentImpl.locationTrackerOf(component));
            return instance;
        }

        private PincodePresenter createPresenter() {
            return LocationPresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((AddressSelectionFragment) instance);
        }

        private AddressSelectionFragmentInjector2(AppComponentImpl component,
                PurchaseFlowActivitySubcomponentImpl module2_, LocationPresenterFactory factory,
                AddressSelectionFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  /**
   * Builds the AddressSelectionFragment injector under CategoriesComponent, with a new
   * LocationPresenterFactory for each dialog.
   */
  private static final class AddressSelectionSubcomponentFactory implements AddressSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent parentComponent;

    public AddressSelectionFragmentSubcomponent create(AddressSelectionFragment arg) {
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new AddressSelectionFragmentInjector(appComponentImpl, parentComponent, new LocationPresenterFactory(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((AddressSelectionFragment) instance);
    }

    private AddressSelectionSubcomponentFactory(AppComponentImpl appComponentImpl, CategoriesComponent parentComponent) {
      this.appComponentImpl = appComponentImpl;
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Builds the AddressSelectionFragment injector under the purchase-flow activity, with a new
   * LocationPresenterFactory for each dialog.
   */
  private static final class AddressSelectionInjectorFactory implements AddressSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl parentComponent;

    public AddressSelectionFragmentSubcomponent create(AddressSelectionFragment arg) {
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new AddressSelectionFragmentInjector2(appComponentImpl, parentComponent, new LocationPresenterFactory(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((AddressSelectionFragment) instance);
    }

    private AddressSelectionInjectorFactory(AppComponentImpl appComponentImpl, PurchaseFlowActivitySubcomponentImpl parentComponent) {
      this.appComponentImpl = appComponentImpl;
      this.parentComponent = parentComponent;
    }
  }

  /**
   * Injector for the login activity. It sets six members, more than any other injector here.
   */
  private static final class LoginActivityInjector implements LoginActivitySubcomponent {
    private final AppComponentImpl component;

    private final loginmodule.LoginModule module;

    private final LoginActivity activity;

    private final LoginActivityInjector self;

    private LoginActivityInjector(
        AppComponentImpl component, loginmodule.LoginModule module, LoginActivity activity) {
      this.self = this;
      this.component = component;
      this.module = module;
      this.activity = activity;
    }

    /**
     * The order is adapter, store owner, callback, then the three login-specific members. The
     * store owner and auth manager come from raw providers and need casts.
     */
    private LoginActivity injectActivity(LoginActivity instance) {
      com.zalrador.evacustomer.AdapterBinder.setAdapter(instance, createPresenter());
      // The cast target type is taken as it stands from the provider's declared binding.
      com.zalrador.evacustomer.AdapterBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(component).get());
      com.zalrador.evacustomer.AdapterBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      app.login.ActivityInjector.injectPresenter(instance, (app.analytics2.SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
      app.login.ActivityInjector.injectRouter(instance, AppComponentImpl.dispatchingInjectorOf(component));
      app.login.ActivityInjector.injectChat(instance, AppComponentImpl.ymChatOf(component));
      return instance;
    }

    /**
     * createView() runs on every presenter creation, so the view object wrapping the activity is
     * new each time.
     */
    private app.login.LoginPresenter createPresenter() {
      return loginmodule.LoginModulePresenterFactory.providePresenter(module, createView(), AppComponentImpl.accountRepositoryOf(component), new rx.SchedulerProvider());
    }

    /**
     * Wraps the activity stored at construction, not the instance passed to inject.
     */
    private app.login.LoginView createView() {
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
   * Subcomponent for the home activity. It holds one provider per child screen so that each
   * screen's injector factory is created lazily through its provider.
   */
  private static final class CategoriesComponent implements HomeActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final screens.HomePresenterFactory activityModule;

    private final HomeActivity activity;

    /**
     * Initialised at declaration, so selfOf() returns a non-null value even while initialize is
     * running.
     */
    private final CategoriesComponent self = this;
    private Provider homeUserAccountFragmentProvider;
    private Provider userAccountDetailsFragmentProvider;
    private Provider homeScanProductV2FragmentProvider;
    private Provider addUpdateAddressFragmentProvider;
    private Provider recentSearchFragmentProvider;
    private Provider searchSuggestionFragmentProvider;
    private Provider sportCategoryFragmentProvider;
    private Provider purchaseHistoryFragmentProvider;
    private Provider billsDetailFragmentProvider;
    private Provider zalteRixFragmentProvider;
    private Provider viewBilledItemsFragmentProvider;
    private Provider returnReasonFragmentProvider;
    private Provider returnsModeFragmentProvider;

    private Provider refundModeFragmentProvider;

    private Provider addBankAccountDetailsBottomSheetProvider;
    private Provider replacementThankYouFragmentProvider;
    private Provider returnsResultFragmentProvider;
    private Provider manageAddressFragmentProvider;
    private Provider selectStoreFragmentProvider;
    private Provider productDetailsFragmentProvider;
    private Provider offersFragmentProvider;
    private Provider promoHistoryFragmentProvider;
    private Provider scratchCardFragmentProvider;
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

    private Provider cancelWrongSizeFragmentProvider;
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
    private Provider addUpiDetailsBottomSheetProvider;
    private Provider evviNixBottomSheetProvider;
    private Provider notifyBottomSheetProvider;
    private Provider addToCartBottomSheetProvider;
    private Provider addressSelectionFragmentProvider;
    private Provider phSubOrderDetailsFragmentProvider;
    private Provider exchangeCancelFragmentProvider;

    private Provider exchangeFragmentProvider;
    private Provider returnTrackingFragmentProvider;
    private Provider algoliaProductsFragmentProvider;
    private Provider miniProductDetailsSheetProvider;
    private Provider zalteRixAddToCartBottomSheetDialogFragmentProvider;
    private Provider solvovanPageFragmentProvider;
    private Provider wishlistItemDialogProvider;
    private Provider returnDetailsFragmentProvider;
    private Provider returnSelectedFragmentProvider;

    private Provider orderProductFragmentProvider;
    private Provider selectStoreListFragmentProvider;
    private Provider sportFragmentProvider;
    private Provider storeChoiceFragmentProvider;
    private Provider cartAddedDialogProvider;
    private Provider videoDialogFragmentProvider;
    private Provider scanGoCartBottomSheetFragmentProvider;
    private Provider axioBottomSheetV2Provider;
    private Provider articleSelectDialogProvider;
    private Provider comboDialogProvider;
    private Provider productSizeSheetProvider;
    private Provider sortOptionsDialogProvider;
    private Provider genderFilterDialogProvider;
    private Provider addGiftCardDialogProvider;
    private Provider walletFragmentProvider;
    private Provider transactionSheetProvider;
    private Provider obdeRaFragmentProvider;
    private Provider walletTermsDialogProvider;
    private Provider bagSheetFragmentProvider;
    private Provider addressCancelCommonProvider;

    /**
     * Static accessor used by the anonymous providers below, so they can reach the root component
     * without touching the field directly.
     */
    static AppComponentImpl componentOf(CategoriesComponent categoriesComponent) {
      return categoriesComponent.appComponent;
    }

    /**
     * Child factories receive this subcomponent so that their injectors can reach home-scoped
     * bindings.
     */
    static CategoriesComponent selfOf(CategoriesComponent categoriesComponent) {
      return categoriesComponent.self;
    }

    /**
     * Built from the factory providers. The second map is empty, so no string-keyed injector
     * factories are registered.
     */
    private DispatchingAndroidInjector getDispatchingAndroidInjectorOfFragment() {
      // A new dispatching injector is created on every call. Callers that need the same instance
      // must keep the result themselves.
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryProviders(), ImmutableMap.of());
    }

    /**
     * A new home presenter is built per call, with a new SchedulerProvider and the main repository
     * from the root provider.
     */
    private com.zalrador.evacustomer.home.HomePresenter createHomeView() {
      return screens.HomeScreenFactory.create(activityModule, activity, new rx.SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
    }

    // One provider per subcomponent factory of the screens hosted by the home activity.
    private void initialize(final screens.HomePresenterFactory activityModule, final HomeActivity activity) {
      // The field name does not match the factory type. This provider yields the payment history
      // factory.
      // This is the home-level cart factory. It is separate from the cart injector defined above.
      // The name is qualified with DaggerAppComponent, unlike its neighbours. The factory it
      // builds is still a nested class of this component.
      // Produces the factory behind the UPI bottom sheet injector defined above.
      zalteRixFragmentProvider = new Provider() {
        @Override
        public AndroidInjector.Factory get() {
          return new ZalteRixFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      billsDetailFragmentProvider = new Provider() {
        @Override
        public BillsDetailFragmentSubcomponent.Factory get() {
          return new BillsDetailFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      purchaseHistoryFragmentProvider = new Provider() {
        @Override
        public PurchaseHistoryFragmentSubcomponent.Factory get() {
          return new PurchaseHistoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      evviNixBottomSheetProvider = new Provider() {
        @Override
        public EvviNixSubcomponent.Factory get() {
          return new PaymentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      notifyBottomSheetProvider = new Provider() {
        @Override
        public NotifySubcomponent.Factory get() {
          return new ProductInfoSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addToCartBottomSheetProvider = new Provider() {
        @Override
        public AddToCartSubcomponent.Factory get() {
          return new ZoneChoiceSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addressSelectionFragmentProvider = new Provider() {
        @Override
        public AddressSelectionFragmentSubcomponent.Factory get() {
          return new AddressSelectionSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      phSubOrderDetailsFragmentProvider = new Provider() {
        @Override
        public PhSubOrderDetailsInjector.Factory get() {
          return new PhSubOrderDetailsInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderCancelReasonFragmentProvider = new Provider() {
        @Override
        public CancelReasonInjector.Factory get() {
          return new CancelReasonInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      cancelWrongSizeFragmentProvider = new Provider() {
        @Override
        public CancelWrongSizeSubcomponent.Factory get() {
          return new CancelWrongSizeSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      userAccountDetailsFragmentProvider = new Provider() {
        @Override
        public UserAccountDetailsSubcomponent.Factory get() {
          return new UserAccountDetailsSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      exchangeCancelFragmentProvider = new Provider() {
        @Override
        public ExchangeCancelSubcomponent.Factory get() {
          return new ExchangeCancelSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      exchangeFragmentProvider = new Provider() {
        @Override
        public ExchangeSubcomponent.Factory get() {
          return new ExchangeSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnReasonFragmentProvider = new Provider() {
        @Override
        public ReturnReasonInjector.Factory get() {
          return new ReturnReasonInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      replacementThankYouFragmentProvider = new Provider() {
        @Override
        public ReplacementThankYouSubcomponent.Factory get() {
          return new ReplacementThankYouSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      selectStoreFragmentProvider = new Provider() {
        @Override
        public SelectStoreInjector.Factory get() {
          return new SelectStoreInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnsModeFragmentProvider = new Provider() {
        @Override
        public ReturnsModeInjector.Factory get() {
          return new ReturnsModeInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      refundModeFragmentProvider = new Provider() {
        @Override
        public RefundModeComponent.Factory get() {
          return new RefundModeInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addBankAccountDetailsBottomSheetProvider = new Provider() {
        @Override
        public AddBankAccountDetailsBottomSheetSubcomponent.Factory get() {
          return new AddBankAccountDetailsBottomSheetSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addUpiDetailsBottomSheetProvider = new Provider() {
        @Override
        public AddUpiDetailsBottomSheetSubcomponent.Factory get() {
          return new AddUpiDetailsBottomSheetSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnsResultFragmentProvider = new Provider() {
        @Override
        public ReturnsResultInjector.Factory get() {
          return new ReturnsResultInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnTrackingFragmentProvider = new Provider() {
        @Override
        public ReturnTrackingInjector.Factory get() {
          return new ReturnTrackingInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      wishlistItemDialogProvider = new Provider() {
        @Override
        public WishlistSubcomponent.Factory get() {
          return new ExchangeDetailSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnDetailsFragmentProvider = new Provider() {
        @Override
        public ReturnDetailsFragmentSubcomponent.Factory get() {
          return new ReturnDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      solvovanPageFragmentProvider = new Provider() {
        @Override
        public SolvovanPageInjector.Factory get() {
          return new SolvovanPageInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      miniProductDetailsSheetProvider = new Provider() {
        @Override
        public MiniProductDetailsInjector.Factory get() {
          return new MiniProductDetailsInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      zalteRixAddToCartBottomSheetDialogFragmentProvider = new Provider() {
        @Override
        public ZalteRixAddToCartInjector.Factory get() {
          return new ZalteRixAddToCartInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      productDetailsFragmentProvider = new Provider() {
        @Override
        public ProductDetailsFragmentSubcomponent.Factory get() {
          return new ProductDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      algoliaProductsFragmentProvider = new Provider() {
        @Override
        public AlgoliaProductsFragmentSubcomponent.Factory get() {
          return new AlgoliaProductsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      viewBilledItemsFragmentProvider = new Provider() {
        @Override
        public ViewBilledItemsFragmentSubcomponent.Factory get() {
          return new ViewBilledItemsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      phOrderTrackFragmentProvider = new Provider() {
        @Override
        public PhOrderTrackInjector.Factory get() {
          return new PhOrderTrackInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnSelectedFragmentProvider = new Provider() {
        @Override
        public ReturnSelectedInjector.Factory get() {
          return new ReturnSelectedInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderProductFragmentProvider = new Provider() {
        @Override
        public OrderProductInjector.Factory get() {
          return new OrderProductInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      selectStoreListFragmentProvider = new Provider() {
        @Override
        public SelectStoreListInjector.Factory get() {
          return new SelectStoreListInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      sportFragmentProvider = new Provider() {
        @Override
        public SportInjector.Factory get() {
          return new SportInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      recentSearchFragmentProvider = new Provider() {
        @Override
        public RecentSearchFragmentSubcomponent.Factory get() {
          return new RecentSearchFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      searchSuggestionFragmentProvider = new Provider() {
        @Override
        public SearchSuggestionInjector.Factory get() {
          return new SearchSuggestionInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      sportCategoryFragmentProvider = new Provider() {
        @Override
        public SportCategorySubcomponent.Factory get() {
          return new SportCategorySubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      storeChoiceFragmentProvider = new Provider() {
        @Override
        public StoreChoiceSubcomponent.Factory get() {
          return new StoreChoiceSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      cartAddedDialogProvider = new Provider() {
        @Override
        public CartAddedSubcomponent.Factory get() {
          return new CartAddedSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      videoDialogFragmentProvider = new Provider() {
        @Override
        public VideoDialogSubcomponent.Factory get() {
          return new ScanCartSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      scanGoCartBottomSheetFragmentProvider = new Provider() {
        @Override
        public ScanGoCartSubcomponent.Factory get() {
          return new ScanGoCartSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      axioBottomSheetV2Provider = new Provider() {
        @Override
        public AxioSubcomponent.Factory get() {
          return new DeliverySubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      articleSelectDialogProvider = new Provider() {
        @Override
        public ArticleSelectDialogSubcomponent.Factory get() {
          return new ArticleSelectDialogSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      comboDialogProvider = new Provider() {
        @Override
        public ComboDialogSubcomponent.Factory get() {
          return new ComboDialogSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      productSizeSheetProvider = new Provider() {
        @Override
        public ProductSizeFragmentSubcomponent.Factory get() {
          return new ProductSizeFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      filterFragmentProvider = new Provider() {
        @Override
        public FilterFragmentSubcomponent.Factory get() {
          return new FilterFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      sortOptionsDialogProvider = new Provider() {
        @Override
        public SortOptionsDialogSubcomponent.Factory get() {
          return new SortOptionsDialogSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      genderFilterDialogProvider = new Provider() {
        @Override
        public GenderFilterDialogSubcomponent.Factory get() {
          return new GenderFilterDialogSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addGiftCardDialogProvider = new Provider() {
        @Override
        public AddGiftCardDialogSubcomponent.Factory get() {
          return new AddGiftCardDialogSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      walletFragmentProvider = new Provider() {
        @Override
        public WalletSubcomponent.Factory get() {
          return new WalletSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      transactionSheetProvider = new Provider() {
        @Override
        public TransactionSubcomponent.Factory get() {
          return new BillsAmountSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      obdeRaFragmentProvider = new Provider() {
        @Override
        public ObdeRaSubcomponent.Factory get() {
          return new VoucherSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      walletTermsDialogProvider = new Provider() {
        @Override
        public WalletTermsSubcomponent.Factory get() {
          return new WalletFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bagSheetFragmentProvider = new Provider() {
        @Override
        public BagSheetInjector.Factory get() {
          return new BagSheetInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addressCancelCommonProvider = new Provider() {
        @Override
        public AddressCancelCommonSubcomponent.Factory get() {
          return new AddressCancelCommonSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this));
        }
      };
      addUpdateAddressFragmentProvider = new Provider() {
        @Override
        public AddUpdateAddressSubcomponent.Factory get() {
          return new AddUpdateAddressSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      manageAddressFragmentProvider = new Provider() {
        @Override
        public ManageAddressFragmentSubcomponent.Factory get() {
          return new ManageAddressFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
    }

    // The home screen's own tab roots, each built under this component.
    private Provider homePageFragmentProvider;
    private Provider categoriesFragmentProvider;
    private Provider subCategoriesFragmentProvider;
    private Provider newWishListFragmentProvider;

    private CategoriesComponent(AppComponentImpl appComponent, screens.HomePresenterFactory activityModule,
        HomeActivity activity) {
      this.appComponent = appComponent;
      this.activityModule = activityModule;
      this.activity = activity;
      initialize(activityModule, activity);
      homePageFragmentProvider = new Provider() {
        @Override
        public HomePageInjector.Factory get() {
          return new HomePageInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      categoriesFragmentProvider = new Provider() {
        @Override
        public CategoriesSubcomponent.Factory get() {
          return new CategoriesSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      subCategoriesFragmentProvider = new Provider() {
        @Override
        public SubCategoriesSubcomponent.Factory get() {
          return new SubCategoriesSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      newWishListFragmentProvider = new Provider() {
        @Override
        public NewWishListInjector.Factory get() {
          return new NewWishListInjectorFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      homeUserAccountFragmentProvider = new Provider() {
        @Override
        public HomeUserAccountFragmentSubcomponent.Factory get() {
          return new HomeUserAccountFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
    }

    /**
     * The app-level injector factories, then those of the screens this activity hosts; a fragment
     * is injected through the activity's map, so each hosted screen needs its entry here.
     */
    private Map injectorFactoryProviders() {
      return ImmutableMap.builderWithExpectedSize(40)
          .put(SplashActivity.class, AppComponentImpl.splashFactoryOf(appComponent))
          .put(HomeActivity.class, AppComponentImpl.homeFactoryOf(appComponent))
          .put(LoginActivity.class, AppComponentImpl.loginFactoryOf(appComponent))
          .put(PurchaseFlowActivity.class, AppComponentImpl.purchaseFlowFactoryOf(appComponent))
          .put(app.analytics.tracker.ReviewListDialog.class, AppComponentImpl.checkoutFactoryOf(appComponent))
          .put(ViewAllStoreStockActivity.class, AppComponentImpl.storeStockFactoryOf(appComponent))
          .put(VerifyContactActivity.class, AppComponentImpl.verifyContactFactoryOf(appComponent))
          .put(PostReviewActivity.class, AppComponentImpl.postReviewFactoryOf(appComponent))
          .put(PaymentActivity.class, AppComponentImpl.paymentFactoryOf(appComponent))
          .put(DeliveryFeedbackActivity.class, AppComponentImpl.deliveryFeedbackFactoryOf(appComponent))
          .put(PostReviewFirstFragment.class, AppComponentImpl.reviewFactoryOf(appComponent))
          .put(PromotionBottomSheet.class, AppComponentImpl.bridgeFactoryOf(appComponent))
          .put(FCMService.class, AppComponentImpl.fcmServiceFactoryOf(appComponent))
          .put(app.analytics.tracker.ReviewListFragment.class, AppComponentImpl.productDetailFactoryOf(appComponent))
          .put(HomePageFragment.class, homePageFragmentProvider)
          .put(CategoriesFragment.class, categoriesFragmentProvider)
          .put(SubCategoriesFragment.class, subCategoriesFragmentProvider)
          .put(com.zalrador.evacustomer.home.purchaseHistory.PurchaseHistoryFragment.class, purchaseHistoryFragmentProvider)
          .put(com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment.class, billsDetailFragmentProvider)
          .put(app.wishlist.presenter.ZalteRixFragment.class, zalteRixFragmentProvider)
          .put(com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment.class, manageAddressFragmentProvider)
          .put(AddUpdateAddressFragment.class, addUpdateAddressFragmentProvider)
          .put(evvinix.EvviNixBottomSheet.class, evviNixBottomSheetProvider)
          .put(app.data.NotifyBottomSheet.class, notifyBottomSheetProvider)
          .put(app.cart.state.AddToCartBottomSheet.class, addToCartBottomSheetProvider)
          .put(AddressSelectionFragment.class, addressSelectionFragmentProvider)
          .put(PhSubOrderDetailsFragment.class, phSubOrderDetailsFragmentProvider)
          .put(CancelReasonFragment.class, orderCancelReasonFragmentProvider)
          .put(CancelWrongSizeFragment.class, cancelWrongSizeFragmentProvider)
          .put(UserAccountDetailsFragment.class, userAccountDetailsFragmentProvider)
          .put(ExchangeCancelFragment.class, exchangeCancelFragmentProvider)
          .put(ExchangeFragment.class, exchangeFragmentProvider)
          .put(ReturnReasonFragment.class, returnReasonFragmentProvider)
          .put(ReturnsModeFragment.class, returnsModeFragmentProvider)
          .put(com.zalrador.evacustomer.home.dropAtStore.SelectStoreFragment.class, selectStoreFragmentProvider)
          .put(RefundModeFragment.class, refundModeFragmentProvider)
          .put(AddBankAccountDetailsBottomSheet.class, addBankAccountDetailsBottomSheetProvider)
          .put(AddUpiDetailsBottomSheet.class, addUpiDetailsBottomSheetProvider)
          .put(ReplacementThankYouFragment.class, replacementThankYouFragmentProvider)
          .put(ReturnsResultFragment.class, returnsResultFragmentProvider)
          .put(ReturnTrackingFragment.class, returnTrackingFragmentProvider)
          .put(AlgoliaProductsFragment.class, algoliaProductsFragmentProvider)
          .put(app.mimedex.MiniProductDetailsSheet.class, miniProductDetailsSheetProvider)
          .put(app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment.class, zalteRixAddToCartBottomSheetDialogFragmentProvider)
          .put(com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment.class, productDetailsFragmentProvider)
          .put(SolvovanPageFragment.class, solvovanPageFragmentProvider)
          .put(app.productcart.WishlistItemDialog.class, wishlistItemDialogProvider)
          .put(ReturnDetailsFragment.class, returnDetailsFragmentProvider)
          .put(HomeUserAccountFragment.class, homeUserAccountFragmentProvider)
          .put(NewWishListFragment.class, newWishListFragmentProvider)
          .put(ViewBilledItemsFragment.class, viewBilledItemsFragmentProvider)
          .put(PhOrderTrackFragment.class, phOrderTrackFragmentProvider)
          .put(ReturnSelectedFragment.class, returnSelectedFragmentProvider)
          .put(OrderProductFragment.class, orderProductFragmentProvider)
          .put(SelectStoreListFragment.class, selectStoreListFragmentProvider)
          .put(SportFragment.class, sportFragmentProvider)
          .put(SportCategoryFragment.class, sportCategoryFragmentProvider)
          .put(com.zalrador.evacustomer.home.search.recent.RecentSearchFragment.class, recentSearchFragmentProvider)
          .put(com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment.class, searchSuggestionFragmentProvider)
          .put(StoreChoiceFragment.class, storeChoiceFragmentProvider)
          .put(CartAddedDialog.class, cartAddedDialogProvider)
          .put(app.videodialog.VideoDialogFragment.class, videoDialogFragmentProvider)
          .put(com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment.class, scanGoCartBottomSheetFragmentProvider)
          .put(bottomsheet.AxioBottomSheetV2.class, axioBottomSheetV2Provider)
          .put(app.articleselect.ArticleSelectDialog.class, articleSelectDialogProvider)
          .put(app.multiadd.ComboDialog.class, comboDialogProvider)
          .put(app.productdetail.ProductSizeSheet.class, productSizeSheetProvider)
          .put(FilterFragment.class, filterFragmentProvider)
          .put(SortOptionsDialog.class, sortOptionsDialogProvider)
          .put(GenderFilterDialog.class, genderFilterDialogProvider)
          .put(app.giftcard.AddGiftCardDialog.class, addGiftCardDialogProvider)
          .put(com.zalrador.evacustomer.home.wallet.WalletFragment.class, walletFragmentProvider)
          .put(wallet.TransactionSheet.class, transactionSheetProvider)
          .put(app.obdera.ObdeRaFragment.class, obdeRaFragmentProvider)
          .put(app.wallet.terms.WalletTermsDialog.class, walletTermsDialogProvider)
          .put(app.bag.BagSheetFragment.class, bagSheetFragmentProvider)
          .put(com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon.class, addressCancelCommonProvider)
          .build();
    }

    /**
     * The presenter, store owner and callback as in the other activities, then the activity's own
     * injector for the screens it hosts.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      com.zalrador.evacustomer.AdapterBinder.setAdapter(instance, createHomeView());
      com.zalrador.evacustomer.AdapterBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponent).get());
      com.zalrador.evacustomer.AdapterBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
      app.ui2.HomeActivityBinder.attach(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      injectHomeActivity((HomeActivity) instance);
    }
  }

  /**
   * The wish-list factory creates a NewWishListInjectorImpl that takes no presenter factory. The
   * extra wish-list value is supplied by the component at inject time instead.
   */
  private static final class NewWishListInjectorFactory implements NewWishListInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public NewWishListInjector createInjector(NewWishListFragment instance) {
      // The not-null check is the only validation. A fragment in any lifecycle state is accepted.
      Preconditions.checkNotNull(instance);
      return new NewWishListInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((NewWishListFragment) instance);
    }

    private NewWishListInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class NewWishListInjectorImpl implements NewWishListInjector {
    private final NewWishListInjectorImpl self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    /**
     * This injection runs three steps in a fixed order: store owner, then callback, then wish-list
     * binding. The wish list is bound last, after the shared state is already in place on the
     * fragment.
     */
    private NewWishListFragment injectNewWishListFragment(NewWishListFragment instance) {
      com.zalrador.evacustomer.StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(component).get());
      com.zalrador.evacustomer.StateBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      // Only the wish-list fragment gets this extra binding. The value comes from the component's
      // wish-list provider, fetched fresh on every injection like the store owner.
      wishlistsupport.NewWishListFragmentBinder.bind(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((NewWishListFragment) instance);
    }

    /**
     * This runs the injection without a type check. Calling it repeatedly re-fetches the store
     * owner, callback and wish list, and sets them again each time.
     */
    public void inject(NewWishListFragment instance) {
      injectNewWishListFragment(instance);
    }

    /**
     * The fragment argument is ignored. Injection happens only through inject, so one injector can
     * be applied to a fragment created after the injector.
     */
    private NewWishListInjectorImpl(AppComponentImpl component, CategoriesComponent categoriesComponent, NewWishListFragment instance) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }


  /**
   * Builds the HomeUserAccountFragment injector under CategoriesComponent.
   */
  private static final class HomeUserAccountFragmentSubcomponentFactory implements HomeUserAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public HomeUserAccountInjector create(Object instance) {
      HomeUserAccountFragment arg = (HomeUserAccountFragment) instance;
      checkNotNull(arg);
      return new HomeUserAccountInjector(appComponentImpl, categoriesComponent, arg);
    }

    private HomeUserAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injector for HomeUserAccountFragment. Besides the StateBinder members, it sets the app-wide
   * chat client.
   */
  private static final class HomeUserAccountInjector implements screens.ScreenBindingJ1 {
    private final HomeUserAccountInjector homeUserAccountInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private HomeUserAccountFragment injectHomeUserAccountFragment(HomeUserAccountFragment instance) {
      com.zalrador.evacustomer.StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());

      com.zalrador.evacustomer.StateBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));

      useraccount.UserAccountSettingsBinder.injectSettings(instance, AppComponentImpl.ymChatOf(appComponentImpl));

      return instance;
    }

    private HomeUserAccountInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, HomeUserAccountFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void inject(Object instance) {
      inject((HomeUserAccountFragment) instance);
    }

    public void inject(HomeUserAccountFragment instance) {
      injectHomeUserAccountFragment(instance);
    }
  }

  /**
   * Injects SubCategoriesFragment through StateBinder with the view model factory and the
   * callback.
   */
  private static final class SubCategoriesFragmentInjector implements SubCategoriesSubcomponent {
    private final SubCategoriesFragmentInjector self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent activityComponent;

    private SubCategoriesFragment injectFields(SubCategoriesFragment arg0) {
      com.zalrador.evacustomer.StateBinder.setStoreOwner(arg0, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(component).get());
      com.zalrador.evacustomer.StateBinder.setCallback(arg0, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return arg0;
    }

    @Override
    public void inject(Object instance) {
      inject((SubCategoriesFragment) instance);
    }

    public void inject(SubCategoriesFragment arg0) {
      injectFields(arg0);
    }

    private SubCategoriesFragmentInjector(AppComponentImpl component,
        CategoriesComponent activityComponent, SubCategoriesFragment fragment) {
      this.component = component;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Injector for CategoriesFragment. It sets only the store owner and the callback, both read from
   * the root component on each injection.
   */
  private static final class CategoriesFragmentInjector implements CategoriesSubcomponent {
    private final CategoriesFragmentInjector categoriesFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());

      StateBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));

      return instance;
    }

    private CategoriesFragmentInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, CategoriesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void inject(Object instance) {
      inject((CategoriesFragment) instance);
    }

    public void inject(CategoriesFragment instance) {
      injectCategoriesFragment(instance);
    }
  }

  /**
   * Builds an ExchangeCancelPresenter from the module, the stored fragment and the DataManager.
   */
  private static final class ExchangeCancelFragmentInjector implements ExchangeCancelFragmentSubcomponent {
    private final ExchangeCancelFragmentInjector self = this;

    private final AppComponentImpl appComponent;

    private final CategoriesComponent categoriesComponent;

    private final VerifyContactPresenterFactory verifyContactPresenterFactory;

    private final ExchangeCancelFragment fragment;

    /**
     * A new presenter is made on each injection, bound to the fragment given to the constructor.
     */
    private app.cancelreason.CancelReasonPresenter exchangeCancelPresenter() {
      return VerifyContactPresenterFactory_CreateFactory.proxyCreate(
          verifyContactPresenterFactory,
          fragment,
          new SchedulerProvider(),
          (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
    }

    private ExchangeCancelFragment injectFields(ExchangeCancelFragment arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, exchangeCancelPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
      return arg0;
    }

    @Override
    public void inject(Object instance) {
      injectExchangeCancelFragment((ExchangeCancelFragment) instance);
    }

    public void injectExchangeCancelFragment(ExchangeCancelFragment arg0) {
      injectFields(arg0);
    }

    private ExchangeCancelFragmentInjector(AppComponentImpl appComponent,
        CategoriesComponent categoriesComponent, VerifyContactPresenterFactory verifyContactPresenterFactory, ExchangeCancelFragment fragment) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.verifyContactPresenterFactory = verifyContactPresenterFactory;
      this.fragment = fragment;
    }
  }

    /**
     * Wires the added-to-cart dialog to a presenter backed by the cart repository.
     */
    private static final class CartAddedDialogSubcomponentImpl implements CartAddedDialogSubcomponent {
        private final CartAddedDialogSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ObbeBexPresenterFactory module;
        private final CartAddedDialog dialog;

        private CartAddedDialog injectCartAddedDialog(CartAddedDialog instance) {
            ListBinder.setAdapter(instance, cartAddedPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        /**
         * The presenter is rebuilt on each call and bound to the dialog captured at creation.
         */
        private CartAddedPresenter cartAddedPresenter() {
            return ObbeBexPresenterFactory_CreateFactory.proxyCreate(module, dialog, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((CartAddedDialog) instance);
        }

        public void injectInstance(CartAddedDialog instance) {
            injectCartAddedDialog(instance);
        }

        private CartAddedDialogSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, ObbeBexPresenterFactory module, CartAddedDialog dialog) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.dialog = dialog;
        }
    }

    /**
     * Wires the cart sheet to a presenter backed by the shared cart repository.
     */
    private static final class ScanGoCartBottomSheetFragmentSubcomponentImpl implements ScanGoCartBottomSheetFragmentSubcomponent {
        private final ScanGoCartBottomSheetFragmentSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final scancart.ScanGoCartModule module;
        private final com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment fragment;

        /**
         * The presenter is fully built before either setter runs. If building it throws, the
         * fragment is left with neither the adapter nor the callback.
         */
        private com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment injectScanGoCartBottomSheetFragment(com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment instance) {
            ListBinder.setAdapter(instance, scanGoCartPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        /**
         * This builds a new presenter and a new SchedulerProvider on every call. It binds to the
         * fragment stored at creation, not to the instance passed to inject, so inject must
         * receive that same fragment or the presenter will drive a different view.
         */
        private com.zalrador.evacustomer.home.scan.revamp.cart.CartPresenter scanGoCartPresenter() {
            return scancart.ScanGoCartModule_ProvidePresenterFactory.providePresenter(module, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment) instance);
        }

        public void injectInstance(com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment instance) {
            injectScanGoCartBottomSheetFragment(instance);
        }

        /**
         * The module and fragment are fixed for the life of this injector. Every presenter it
         * builds reuses both.
         */
        private ScanGoCartBottomSheetFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, scancart.ScanGoCartModule module, com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

    /**
     * Wires the return tracking screen to a presenter backed by the customer repository.
     */
    private static final class ReturnTrackingFragmentSubcomponentImpl implements ReturnTrackingFragmentSubcomponent {
        private final ReturnTrackingFragmentSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final app.wallet.presenter.PresenterFactory module;
        private final ReturnTrackingFragment fragment;

        private ReturnTrackingFragment injectReturnTrackingFragment(ReturnTrackingFragment instance) {
            SourceBinder.setAdapter(instance, returnTrackingPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        /**
         * The repository comes before the scheduler, matching the exchange and return details
         * factories.
         */
        private ReturnTrackingPresenter returnTrackingPresenter() {
            return PresenterFactory_CreateFactory.proxyCreate(module, fragment, (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(applicationComponent).get(), new SchedulerProvider());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ReturnTrackingFragment) instance);
        }

        public void injectInstance(ReturnTrackingFragment instance) {
            injectReturnTrackingFragment(instance);
        }

        private ReturnTrackingFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, app.wallet.presenter.PresenterFactory module, ReturnTrackingFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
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

    /**
     * Injector for the home page. Its presenter is the only one here apart from the filter
     * presenters that also receives the object from getDyManager.
     */
    private static final class HomePageFragmentInjector implements HomePageInjector {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final HomePageFragmentInjector self = this;

        private final app.factory2.PresenterFactory factory;

        private final HomePageFragment fragment;

        private HomePresenter createPresenter() {
            // getDyManager is called directly on the component, not through a provider's get, and
            // it is resolved each time a presenter is built.
            return app.factory2.PresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(), AppComponentImpl.dyManagerOf(component));
        }

        private HomePageFragment injectFragment(HomePageFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            com.zalrador.evacustomer.home.homePage.HomePageFragment_MembersInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((HomePageFragment) instance);
        }

        private HomePageFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, app.factory2.PresenterFactory factory,
                HomePageFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  /**
   * Injects a ManageAddressFragment with the view model factory and callback through StateBinder.
   * No module or presenter is involved.
   */
  private static final class ManageAddressSubcomponent implements ManageAddressComponent {
    private final ManageAddressSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private ManageAddressSubcomponent(AppComponentImpl componentImpl, CategoriesComponent parentImpl,
        ManageAddressFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
    }

    private ManageAddressFragment injectManageAddressFragment(ManageAddressFragment instance) {
      StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(component).get());
      StateBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((ManageAddressFragment) instance);
    }

    public void inject(ManageAddressFragment instance) {
      injectManageAddressFragment(instance);
    }
  }

  /**
   * Wires the replacement confirmation screen to a presenter backed by the customer repository.
   */
  private static final class ReplacementThankYouFragmentSubcomponentImpl implements ReplacementThankYouFragmentSubcomponent {
    private final ReplacementThankYouFragmentSubcomponentImpl self = this;

    private final AppComponentImpl applicationComponent;

    private final CategoriesComponent categoriesComponent;

    private final SecondPresenterFactory module;

    private final ReplacementThankYouFragment fragment;

    /**
     * A new presenter is built on each call, so repeated injection replaces rather than reuses
     * the previous one.
     */
    private ReplacementThankYouFragment injectReplacementThankYouFragment(ReplacementThankYouFragment instance) {
      SourceBinder.setAdapter(instance, replacementThankYouPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
      return instance;
    }

    /**
     * Arguments go in the order module, view, scheduler, repository. The exchange and return
     * screens pass the repository before the scheduler, so check each factory's order when
     * editing.
     */
    private ExchangeListPresenter replacementThankYouPresenter() {
      return SecondPresenterFactory_CreateFactory.proxyCreate(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(applicationComponent).get());
    }

    @Override
    public void inject(Object instance) {
      injectInstance((ReplacementThankYouFragment) instance);
    }

    public void injectInstance(ReplacementThankYouFragment instance) {
      injectReplacementThankYouFragment(instance);
    }

    private ReplacementThankYouFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, SecondPresenterFactory module, ReplacementThankYouFragment fragment) {
      this.applicationComponent = applicationComponent;
      this.categoriesComponent = categoriesComponent;
      this.module = module;
      this.fragment = fragment;
    }
  }

  /**
   * Injects one SelectStoreFragment with a new presenter built on the customer repository.
   */
  private static final class SelectStoreSubcomponent implements SelectStoreComponent {
    private final SelectStoreSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final app.factory.view.ViewPresenterFactory module;

    private final SelectStoreFragment fragment;

    private SelectStoreSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, app.factory.view.ViewPresenterFactory module,
        SelectStoreFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private SelectStoreFragment injectSelectStoreFragment(SelectStoreFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    private SelectStorePresenter presenter() {
      return app.factory.view.ViewPresenterFactory_CreatePresenterFactory.createPresenter(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
    }

    @Override
    public void inject(Object instance) {
      inject((SelectStoreFragment) instance);
    }

    public void inject(SelectStoreFragment instance) {
      injectSelectStoreFragment(instance);
    }
  }

  /**
   * Injects one ReturnsModeFragment with a presenter bound to the stored fragment.
   */
  private static final class ReturnsModeSubcomponent implements ReturnsModeComponent {
    private final ReturnsModeSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final ReturnsModeModule module;

    private final ReturnsModeFragment fragment;

    private ReturnsModeSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ReturnsModeModule module,
        ReturnsModeFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ReturnsModeFragment injectReturnsModeFragment(ReturnsModeFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    private ReturnsModePresenter presenter() {
      return ReturnsModePresenterProvider.create(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
    }

    @Override
    public void inject(Object instance) {
      inject((ReturnsModeFragment) instance);
    }

    public void inject(ReturnsModeFragment instance) {
      injectReturnsModeFragment(instance);
    }
  }

  /**
   * Injects one ReturnsResultFragment with a presenter bound to the stored fragment.
   */
  private static final class ReturnsResultSubcomponent implements ReturnsResultComponent {
    private final ReturnsResultSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final ReturnsModeFactory module;

    private final ReturnsResultFragment fragment;

    private ReturnsResultSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ReturnsModeFactory module,
        ReturnsResultFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ReturnsResultFragment injectReturnsResultFragment(ReturnsResultFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    private SellerInfoPresenter presenter() {
      return ReturnsModeFactory_CreateFactory.proxyCreate(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
    }

    @Override
    public void inject(Object instance) {
      inject((ReturnsResultFragment) instance);
    }

    public void inject(ReturnsResultFragment instance) {
      injectReturnsResultFragment(instance);
    }
  }

  /**
   * Injects one ReturnReasonFragment. Besides the SourceBinder members, it also sets Gson.
   */
  private static final class ReturnReasonSubcomponent implements ReturnReasonComponent {
    private final ReturnReasonSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final CheckoutPresenterFactory module;

    private final ReturnReasonFragment fragment;

    private ReturnReasonSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, CheckoutPresenterFactory module,
        ReturnReasonFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ReturnReasonFragment injectReturnReasonFragment(ReturnReasonFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      // Gson is set after the presenter and callback, using the app component's provider.
      ReturnReasonFragment_MembersInjector.injectGson(instance, (Gson) AppComponentImpl.serializerProviderOf(component).get());
      return instance;
    }

    private ReturnReasonsPresenter presenter() {
      return CheckoutPresenterFactory_CreatePresenterFactory.createPresenter(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
    }

    @Override
    public void inject(Object instance) {
      inject((ReturnReasonFragment) instance);
    }

    public void inject(ReturnReasonFragment instance) {
      injectReturnReasonFragment(instance);
    }
  }

  /**
   * Injects one ViewBilledItemsFragment. Its presenter is built on the cart repository, not the
   * customer repository.
   */
  private static final class ViewBilledItemsSubcomponent implements ViewBilledItemsComponent {
    private final ViewBilledItemsSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final OrderStatusPresenterFactory module;

    private final ViewBilledItemsFragment fragment;

    private ViewBilledItemsSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, OrderStatusPresenterFactory module,
        ViewBilledItemsFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ViewBilledItemsFragment injectViewBilledItemsFragment(ViewBilledItemsFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    private BilledItemsPresenter presenter() {
      return OrderStatusPresenterFactory_CreatePresenterFactory.createPresenter(module, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(component).get());
    }

    @Override
    public void inject(Object instance) {
      inject((ViewBilledItemsFragment) instance);
    }

    public void inject(ViewBilledItemsFragment instance) {
      injectViewBilledItemsFragment(instance);
    }
  }

  /**
   * Injects a PurchaseHistoryFragment with the view model factory and callback through
   * StateBinder.
   */
  private static final class PurchaseHistorySubcomponent implements PurchaseHistoryComponent {
    private final PurchaseHistorySubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private PurchaseHistorySubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, PurchaseHistoryFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
    }

    private PurchaseHistoryFragment injectPurchaseHistoryFragment(PurchaseHistoryFragment instance) {
      StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(component).get());
      StateBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((PurchaseHistoryFragment) instance);
    }

    public void inject(PurchaseHistoryFragment instance) {
      injectPurchaseHistoryFragment(instance);
    }
  }

  /**
   * Injector for SplashActivity. It reads every value from the root component at inject time and
   * keeps nothing from the activity.
   */
  private static final class SplashInjector implements SplashActivitySubcomponent {
    private final SplashInjector splashInjector = this;

    private final AppComponentImpl appComponentImpl;

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The provider's result is cast to ViewModelProvider.Factory. If the binding ever yields
      // another type, injection fails here with ClassCastException. The same cast appears in every
      // injector below that sets a store owner.
      CallbackBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());

      CallbackBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));

      // The context and settings come from the root component, so they outlive this activity.
      SplashActivity_MembersInjector.injectApplication(instance, AppComponentImpl.contextOf(appComponentImpl));

      SplashActivity_MembersInjector.injectYmChat(instance, AppComponentImpl.ymChatOf(appComponentImpl));

      return instance;
    }

    private SplashInjector(AppComponentImpl appComponentImpl, SplashActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(Object instance) {
      inject((SplashActivity) instance);
    }

    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }
  }

  /**
   * Injector for UserAccountDetailsFragment. It also hands the fragment a Gson taken from the
   * root's bridgeFactory binding.
   */
  private static final class UserAccountDetailsInjector implements ScreenBindingA {
    private final UserAccountDetailsInjector userAccountDetailsInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private UserAccountDetailsFragment injectUserAccountDetailsFragment(
        UserAccountDetailsFragment instance) {
      StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());

      StateBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));

      // The cast to Gson throws if that binding supplies any other type.
      UserAccountDetailsFragment_MembersInjector.injectGson(instance, (Gson) AppComponentImpl.serializerProviderOf(appComponentImpl).get());

      return instance;
    }

    private UserAccountDetailsInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, UserAccountDetailsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void inject(Object instance) {
      inject((UserAccountDetailsFragment) instance);
    }

    public void inject(UserAccountDetailsFragment instance) {
      injectUserAccountDetailsFragment(instance);
    }
  }

  /**
   * Entry into login. It builds a component separate from the purchase flow.
   */
  private static final class LoginActivityInjectorFactory implements LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public LoginActivitySubcomponent create(Object instance) {
      LoginActivity arg = (LoginActivity) instance;
      // A null activity fails here.
      checkNotNull(arg);
      // A new LoginModule is created for each LoginActivity instance.
      return new LoginActivityInjector(appComponentImpl, new loginmodule.LoginModule(), arg);
    }

    private LoginActivityInjectorFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Builds the SubCategoriesFragment injector under CategoriesComponent.
   */
  private static final class SubCategoriesSubcomponentFactory implements SubCategoriesSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public SubCategoriesSubcomponent create(Object instance) {
      SubCategoriesFragment arg = (SubCategoriesFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new SubCategoriesFragmentInjector(appComponentImpl, categoriesComponent, arg);
    }

    private SubCategoriesSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the CancelWrongSizeFragment injector with its own presenter factory.
   */
  private static final class CancelWrongSizeSubcomponentFactory implements CancelWrongSizeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public CancelWrongSizeFragmentSubcomponent create(Object instance) {
      CancelWrongSizeFragment arg = (CancelWrongSizeFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new CancelWrongSizeFragmentInjector(appComponentImpl, categoriesComponent, new CancelWrongSizeFactory(), arg);
    }

    private CancelWrongSizeSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds a CancelWrongSizePresenter from the module, the stored fragment and the data manager.
   */
  private static final class CancelWrongSizeFragmentInjector implements CancelWrongSizeFragmentSubcomponent {
    private final CancelWrongSizeFragmentInjector self = this;

    private final AppComponentImpl appComponent;

    private final CategoriesComponent categoriesComponent;

    private final CancelWrongSizeFactory cancelWrongSizeFactory;

    private final CancelWrongSizeFragment fragment;

    /**
     * A new presenter and scheduler provider are made on each call; nothing is cached.
     */
    private CancelWrongSizePresenter cancelWrongSizePresenter() {
      return CancelWrongSizeFactory_CreateFactory.proxyCreate(
          cancelWrongSizeFactory,
          fragment,
          new SchedulerProvider(),
          (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
    }

    private CancelWrongSizeFragment injectFields(CancelWrongSizeFragment arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, cancelWrongSizePresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
      return arg0;
    }

    @Override
    public void inject(Object instance) {
      injectCancelWrongSizeFragment((CancelWrongSizeFragment) instance);
    }

    public void injectCancelWrongSizeFragment(CancelWrongSizeFragment arg0) {
      injectFields(arg0);
    }

    private CancelWrongSizeFragmentInjector(AppComponentImpl appComponent,
        CategoriesComponent categoriesComponent, CancelWrongSizeFactory cancelWrongSizeFactory, CancelWrongSizeFragment fragment) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.cancelWrongSizeFactory = cancelWrongSizeFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Builds the CategoriesFragment injector under CategoriesComponent.
   */
  private static final class CategoriesSubcomponentFactory implements CategoriesSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public CategoriesSubcomponent create(Object instance) {
      CategoriesFragment arg = (CategoriesFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new CategoriesFragmentInjector(appComponentImpl, categoriesComponent, arg);
    }

    private CategoriesSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the ZalteRixFragment injector under CategoriesComponent.
   */
  private static final class ZalteRixFragmentSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ZalteRixComponent create(Object instance) {
      app.wishlist.presenter.ZalteRixFragment arg = (app.wishlist.presenter.ZalteRixFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ZalteRixSubcomponent(appComponentImpl, categoriesComponent, new ui.similarproducts.SimilarProductsPresenterFactory(), arg);
    }

    private ZalteRixFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects one ZalteRixFragment. Beyond the presenter and callback, it also sets an impression
   * tracker.
   */
  private static final class ZalteRixSubcomponent implements ZalteRixComponent {
    private final ZalteRixSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final ui.similarproducts.SimilarProductsPresenterFactory module;

    private final app.wishlist.presenter.ZalteRixFragment fragment;

    private ZalteRixSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ui.similarproducts.SimilarProductsPresenterFactory module,
        app.wishlist.presenter.ZalteRixFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private app.wishlist.presenter.ZalteRixFragment injectZalteRixFragment(app.wishlist.presenter.ZalteRixFragment instance) {
      com.zalrador.evacustomer.ListBinder.setAdapter(instance, presenter());
      com.zalrador.evacustomer.ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      // The impression tracker is set after the ListBinder members, through
      // ZalteRixFragmentInjector, using the app component's provider.
      ZalteRixFragmentInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
      return instance;
    }

    /**
     * A new presenter is built on every call, bound to the stored fragment and the customer
     * repository.
     */
    private app.wishlist.presenter.WishlistPresenter presenter() {
      return ui.similarproducts.SimilarProductsPresenterFactory_CreatePresenterFactory.createPresenter(module, fragment, new rx.SchedulerProvider(), (app.checkout.CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
    }

    @Override
    public void inject(Object instance) {
      inject((app.wishlist.presenter.ZalteRixFragment) instance);
    }

    public void inject(app.wishlist.presenter.ZalteRixFragment instance) {
      injectZalteRixFragment(instance);
    }
  }

  /**
   * Builds the BillsDetailFragment injector under CategoriesComponent.
   */
  private static final class BillsDetailFragmentSubcomponentFactory implements BillsDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public BillsDetailFragmentSubcomponent create(Object instance) {
      com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment arg = (com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new BillsDetailFragmentInjector(appComponentImpl, categoriesComponent, new billdetaildi.BillDetailPresenterFactory(), arg);
    }

    private BillsDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

    /**
     * Injector for the bills detail screen. Its presenter is bound to the fragment given at
     * construction, not to the instance passed to inject, so both should be the same fragment.
     */
    private static final class BillsDetailFragmentInjector implements BillsDetailFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module;

        private final BillsDetailFragmentInjector self = this;

        private final billdetaildi.BillDetailPresenterFactory factory;

        private final com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment fragment;

        /**
         * Builds a new presenter on every call. It uses a fresh SchedulerProvider and the cart
         * repository, unlike most other screens here, which take the customer repository.
         */
        private billdetail.BillDetailPresenter createPresenter() {
            return billdetaildi.BillDetailPresenterCreator.create(factory, fragment, new rx.SchedulerProvider(), (app.checkout.CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(component).get());
        }

        private com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment injectBillsDetailFragment(
                com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment instance) {
            // The presenter is injected before the adapter map. Each call to
            // injectBillsDetailFragment creates a new presenter, so injecting the same fragment
            // twice replaces its callback with a second presenter.
            com.zalrador.evacustomer.SourceBinder.setAdapter(instance, createPresenter());
            com.zalrador.evacustomer.SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            inject((com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment) instance);
        }

        public void inject(
                com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment instance) {
            injectBillsDetailFragment(instance);
        }

        private BillsDetailFragmentInjector(AppComponentImpl component, CategoriesComponent module,
                billdetaildi.BillDetailPresenterFactory factory,
                com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment arg0) {
            this.component = component;
            this.module = module;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  /**
   * Builds the PurchaseHistoryFragment injector under CategoriesComponent.
   */
  private static final class PurchaseHistoryFragmentSubcomponentFactory implements PurchaseHistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public PurchaseHistoryComponent create(Object instance) {
      PurchaseHistoryFragment arg = (PurchaseHistoryFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new PurchaseHistorySubcomponent(appComponentImpl, categoriesComponent, arg);
    }

    private PurchaseHistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds an injector for one address fragment. The injector shares the app-wide providers and
   * the activity-level CategoriesComponent this factory was given.
   */
  private static final class AddUpdateAddressSubcomponentFactory implements AddUpdateAddressSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private AddUpdateAddressSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    /**
     * A null fragment is rejected here, before any injector is built, so injection never runs
     * against a missing screen.
     */
    public AddUpdateAddressSubcomponent create(AddUpdateAddressFragment fragment) {
      // Fails at once on null, so the problem shows up where the screen asks for injection rather
      // than later inside the binders.
      checkNotNull(fragment);
      return new AddUpdateAddressInjector(appComponentImpl, categoriesComponent, fragment);
    }

    /**
     * Untyped entry point used by AndroidInjector. The cast throws ClassCastException if a
     * different screen type is routed to this factory.
     */
    @Override
    public AndroidInjector create(Object instance) {
    return this.create((AddUpdateAddressFragment) instance);}
  }

  /**
   * Injects AddUpdateAddressFragment with a store owner and a callback, both drawn from the app
   * component.
   */
  private static final class AddUpdateAddressInjector implements AddUpdateAddressSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final AddUpdateAddressInjector addUpdateAddressInjector = this;

    private AddUpdateAddressInjector(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent,

        AddUpdateAddressFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    /**
     * The store owner is set before the callback. Both values come from app-level providers, so
     * every address fragment receives what those providers return.
     */
    private AddUpdateAddressFragment injectAddUpdateAddressFragment(
        AddUpdateAddressFragment instance) {
      // viewModelFactoryProvider.get() is called once per injection. Whether that yields a shared
      // or a new object depends on the provider's scope.
      StateBinder.setStoreOwner(
          instance,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      // The callback is wrapped through FragmentAddressChoiceBinding.bind, which takes the
      // provider itself rather than a value obtained from it.
      StateBinder.setCallback(
          instance,
          AppModule_ProvideEnvironmentFactory.provideEnvironment(
              AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    public void inject(AddUpdateAddressFragment addUpdateAddressFragment) {
      injectAddUpdateAddressFragment(addUpdateAddressFragment);
    }

    /**
     * Cast overload for AndroidInjector. A wrong instance type fails with ClassCastException
     * before any field is set.
     */
    @Override
    public void inject(Object instance) {
      inject((AddUpdateAddressFragment) instance);
    }
  }

  /**
   * Builds the ManageAddressFragment injector under CategoriesComponent.
   */
  private static final class ManageAddressFragmentSubcomponentFactory implements ManageAddressFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ManageAddressComponent create(Object instance) {
      ManageAddressFragment arg = (ManageAddressFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ManageAddressSubcomponent(appComponentImpl, categoriesComponent, arg);
    }

    private ManageAddressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injector for EvviNixBottomSheet within the categories scope. It sets the same two
   * GroupBinder members as the bank account sheet.
   */
  private static final class BiBInjector implements ScreenBindingP {
    private final BiBInjector biBInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private EvviNixBottomSheet injectEvviNixBottomSheet(
        EvviNixBottomSheet instance) {
      GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());

      GroupBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));

      return instance;
    }

    private BiBInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, EvviNixBottomSheet bottomSheet) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void inject(Object instance) {
      inject((EvviNixBottomSheet) instance);
    }

    public void inject(EvviNixBottomSheet instance) {
      injectEvviNixBottomSheet(instance);
    }
  }

  /**
   * Injector for NotifyBottomSheet within the categories scope. It sets the same two GroupBinder members as
   * BiBInjector.
   */
  private static final class NotifyInjector implements NotifySubcomponent {
    private final NotifyInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private app.data.NotifyBottomSheet injectNotifyBottomSheet(app.data.NotifyBottomSheet instance) {
      GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());

      GroupBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));

      return instance;
    }

    private NotifyInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, app.data.NotifyBottomSheet bottomSheet) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void inject(Object instance) {
      inject((app.data.NotifyBottomSheet) instance);
    }

    public void inject(app.data.NotifyBottomSheet instance) {
      injectNotifyBottomSheet(instance);
    }
  }

  /**
   * Injector for AddToCartBottomSheet within the categories scope. It sets the same two GroupBinder members as
   * BiBInjector.
   */
  private static final class AddToCartInjector implements AddToCartSubcomponent {
    private final AddToCartInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private app.cart.state.AddToCartBottomSheet injectAddToCartBottomSheet(app.cart.state.AddToCartBottomSheet instance) {
      GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());

      GroupBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));

      return instance;
    }

    private AddToCartInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, app.cart.state.AddToCartBottomSheet bottomSheet) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void inject(Object instance) {
      inject((app.cart.state.AddToCartBottomSheet) instance);
    }

    public void inject(app.cart.state.AddToCartBottomSheet instance) {
      injectAddToCartBottomSheet(instance);
    }
  }

  /**
   * Builds the EvviNixBottomSheet injector. The class name does not match the subcomponent
   * it implements. Go by the interface.
   */
  private static final class PaymentSubcomponentFactory implements EvviNixSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    public ScreenBindingP create(evvinix.EvviNixBottomSheet arg) {
      // Fails fast on a null sheet.
      checkNotNull(arg);
      return new BiBInjector(appComponentImpl, categoriesComponent, arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((evvinix.EvviNixBottomSheet) instance);
    }

    private PaymentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the NotifyBottomSheet injector. The interface is NotifySubcomponent, whatever the class
   * name says.
   */
  private static final class ProductInfoSubcomponentFactory implements NotifySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    public NotifySubcomponent create(app.data.NotifyBottomSheet arg) {
      // Fails fast on a null sheet.
      checkNotNull(arg);
      return new NotifyInjector(appComponentImpl, categoriesComponent, arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((app.data.NotifyBottomSheet) instance);
    }

    private ProductInfoSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the AddToCartBottomSheet injector under CategoriesComponent.
   */
  private static final class ZoneChoiceSubcomponentFactory implements AddToCartSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    public AddToCartSubcomponent create(app.cart.state.AddToCartBottomSheet arg) {
      // Fails fast on a null sheet.
      checkNotNull(arg);
      return new AddToCartInjector(appComponentImpl, categoriesComponent, arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((app.cart.state.AddToCartBottomSheet) instance);
    }

    private ZoneChoiceSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

    /**
     * Injector for the purchase-history sub-order screen. Note the creator's argument order: the
     * repository comes before the SchedulerProvider here, the reverse of most screens. Keep that
     * order if the call is edited.
     */
    private static final class PhSubOrderDetailsFragmentInjector implements
            PhSubOrderDetailsFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final PhSubOrderDetailsFragmentInjector self = this;

        private final app.presenters.PresenterFactory factory;

        private final PhSubOrderDetailsFragment fragment;

        private PhSubOrderDetailsFragment injectFragment(PhSubOrderDetailsFragment instance) {
           SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            return instance;
        }

        private PurchaseHistoryPresenter createPresenter() {
            // Argument order is factory, fragment, repository, scheduler, which matches
            // PhSubOrderDetailsPresenterCreator rather than the scheduler-first creators.
            return app.presenters.PresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(), new SchedulerProvider());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((PhSubOrderDetailsFragment) instance);
        }

        private PhSubOrderDetailsFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, app.presenters.PresenterFactory factory,
                PhSubOrderDetailsFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  private static final class PhSubOrderDetailsInjectorFactory implements PhSubOrderDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public PhSubOrderDetailsFragmentSubcomponent createInjector(PhSubOrderDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PhSubOrderDetailsFragmentInjector(component, categoriesComponent, new app.presenters.PresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((PhSubOrderDetailsFragment) instance);
    }

    private PhSubOrderDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

    /**
     * Injector for the order-cancel reason screen, wired with the customer repository.
     */
    private static final class CancelReasonFragmentInjector implements CancelReasonFragmentSubcomponent {

        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final CancelReasonFragmentInjector self = this;

        private final presenters.PresenterFactory factory;

        private final CancelReasonFragment fragment;

        private CancelReasonPresenter createPresenter() {
            return ModuleProvider.provide(this.factory, this.fragment,
                    new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        private CancelReasonFragment injectFragment(CancelReasonFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((CancelReasonFragment) instance);
        }

        private CancelReasonFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_,
                presenters.PresenterFactory factory, CancelReasonFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  private static final class CancelReasonInjectorFactory implements CancelReasonInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public CancelReasonFragmentSubcomponent createInjector(CancelReasonFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CancelReasonFragmentInjector(component, categoriesComponent, new presenters.PresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((CancelReasonFragment) instance);
    }

    private CancelReasonInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class UserAccountDetailsSubcomponentFactory implements UserAccountDetailsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private UserAccountDetailsSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    /**
     * User-account-details injection is handed to UserAccountDetailsInjector, which gets the same
     * two parent components as the other fragment injectors.
     */
    public ScreenBindingA create(UserAccountDetailsFragment fragment) {
      checkNotNull(fragment);
      return new UserAccountDetailsInjector(appComponentImpl, categoriesComponent, fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((UserAccountDetailsFragment) instance);}
  }

  /**
   * Builds the ExchangeCancelFragment injector with a VerifyContactPresenterFactory.
   */
  /**
   * Wires the exchange screen to a presenter backed by the customer repository.
   */
  private static final class ExchangeFragmentSubcomponentImpl implements ExchangeFragmentSubcomponent {
    private final ExchangeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl applicationComponent;

    private final CategoriesComponent categoriesComponent;

    private final FirstPresenterFactory module;

    private final ExchangeFragment fragment;

    /**
     * The repository comes before the SchedulerProvider here, which is the reverse of most
     * other screens in this class. Keep that order to match this factory's parameters.
     */
    private app.exchange.ReturnPresenter exchangePresenter() {
      return FirstPresenterFactory_CreateFactory.proxyCreate(module, fragment, (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(applicationComponent).get(), new SchedulerProvider());
    }

    /**
     * Each injection builds its own presenter through the method above, bound to the fragment
     * stored at creation.
     */
    private ExchangeFragment injectExchangeFragment(ExchangeFragment instance) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(instance, exchangePresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      injectInstance((ExchangeFragment) instance);
    }

    public void injectInstance(ExchangeFragment instance) {
      injectExchangeFragment(instance);
    }

    private ExchangeFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, FirstPresenterFactory module, ExchangeFragment fragment) {
      this.applicationComponent = applicationComponent;
      this.categoriesComponent = categoriesComponent;
      this.module = module;
      this.fragment = fragment;
    }
  }

  /**
   * Builds the ExchangeFragment injector.
   */
  private static final class ExchangeSubcomponentFactory implements ExchangeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    public ExchangeFragmentSubcomponent create(ExchangeFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ExchangeFragmentSubcomponentImpl(appComponentImpl, categoriesComponent, new app.presenter.factory.FirstPresenterFactory(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((ExchangeFragment) instance);
    }

    private ExchangeSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class ExchangeCancelSubcomponentFactory implements ExchangeCancelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    public ExchangeCancelFragmentSubcomponent create(ExchangeCancelFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ExchangeCancelFragmentInjector(appComponentImpl, categoriesComponent, new app.verifycontact.di.VerifyContactPresenterFactory(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((ExchangeCancelFragment) instance);
    }

    private ExchangeCancelSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class ReturnReasonInjectorFactory implements ReturnReasonInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnReasonComponent createInjector(ReturnReasonFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReturnReasonSubcomponent(component, categoriesComponent, new CheckoutPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ReturnReasonFragment) instance);
    }

    private ReturnReasonInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the ReplacementThankYouFragment injector.
   */
  private static final class ReplacementThankYouSubcomponentFactory implements ReplacementThankYouSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    public ReplacementThankYouFragmentSubcomponent create(ReplacementThankYouFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ReplacementThankYouFragmentSubcomponentImpl(appComponentImpl, categoriesComponent, new app.presenter.factory.SecondPresenterFactory(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((ReplacementThankYouFragment) instance);
    }

    private ReplacementThankYouSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class SelectStoreInjectorFactory implements SelectStoreInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SelectStoreComponent createInjector(SelectStoreFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectStoreSubcomponent(component, categoriesComponent, new app.factory.view.ViewPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((SelectStoreFragment) instance);
    }

    private SelectStoreInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class ReturnsModeInjectorFactory implements ReturnsModeInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnsModeComponent createInjector(ReturnsModeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReturnsModeSubcomponent(component, categoriesComponent, new ReturnsModeModule(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ReturnsModeFragment) instance);
    }

    private ReturnsModeInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the refund-mode fragment's injector, with a new filter presenter factory each time.
   */
  private static final class RefundModeInjectorFactory implements RefundModeComponent.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public RefundModeFragmentSubcomponent createInjector(RefundModeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RefundModeFragmentInjectorImpl(component, categoriesComponent, new app.filter.factory.FilterPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((RefundModeFragment) instance);
    }

    private RefundModeInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injector for the refund-mode fragment. It follows the same presenter-then-adapter pattern as
   * the other fragment injectors, using the customer repository.
   */
  private static final class RefundModeFragmentInjectorImpl implements
          RefundModeFragmentSubcomponent {
      private final AppComponentImpl component;

      private final CategoriesComponent module2_;

      private final RefundModeFragmentInjectorImpl self = this;

      private final app.filter.factory.FilterPresenterFactory factory;

      private final RefundModeFragment fragment;


      private RefundModeFragment injectFragment(RefundModeFragment instance) {
          SourceBinder.setAdapter(instance, createPresenter());
          SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
          return instance;
      }

      private RefundModePresenter createPresenter() {
          return FilterPresenterFactory_CreateFilterPresenterFactory.createFilterPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
      }

      @Override
      public void inject(Object instance) {
          injectFragment((RefundModeFragment) instance);
      }

      private RefundModeFragmentInjectorImpl(AppComponentImpl component,
              CategoriesComponent module2_, app.filter.factory.FilterPresenterFactory factory, RefundModeFragment fragment) {
          this.component = component;
          this.module2_ = module2_;
          this.factory = factory;
          this.fragment = fragment;
      }
  }

  // Injects the view model factory and the dispatching injector into the bank account sheet.
  private static final class AddBankAccountDetailsBottomSheetSubcomponentImpl implements AddBankAccountDetailsBottomSheetSubcomponent {
      private final AddBankAccountDetailsBottomSheetSubcomponentImpl self = this;
      private final AppComponentImpl applicationComponent;
      private final CategoriesComponent categoriesComponent;

      /**
       * Both values are looked up at injection time, not when the injector is built, so the
       * sheet gets whatever the application providers return at that moment.
       */
      private AddBankAccountDetailsBottomSheet injectAddBankAccountDetailsBottomSheet(AddBankAccountDetailsBottomSheet instance) {
          GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(applicationComponent).get());
          GroupBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
          return instance;
      }

      /**
       * The cast enforces the screen type. Passing any other object throws ClassCastException
       * before a field is set.
       */
      @Override
      public void inject(Object instance) {
          injectInstance((AddBankAccountDetailsBottomSheet) instance);
      }

      public void injectInstance(AddBankAccountDetailsBottomSheet instance) {
          injectAddBankAccountDetailsBottomSheet(instance);
      }

      private AddBankAccountDetailsBottomSheetSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, AddBankAccountDetailsBottomSheet sheet) {
          this.applicationComponent = applicationComponent;
          this.categoriesComponent = categoriesComponent;
      }
  }

  /**
   * Builds injectors for the bank account sheet from the application and categories components
   * given at construction.
   */
  private static final class AddBankAccountDetailsBottomSheetSubcomponentFactory implements AddBankAccountDetailsBottomSheetSubcomponent.Factory {
      private final AppComponentImpl applicationComponent;
      private final CategoriesComponent categoriesComponent;

      /**
       * Null is rejected with NullPointerException, so an injector never exists for a missing
       * sheet.
       */
      public AddBankAccountDetailsBottomSheetSubcomponent createSubcomponent(AddBankAccountDetailsBottomSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new AddBankAccountDetailsBottomSheetSubcomponentImpl(applicationComponent, categoriesComponent, sheet);
      }

      @Override
      public AndroidInjector create(Object instance) {
          return createSubcomponent((AddBankAccountDetailsBottomSheet) instance);
      }

      private AddBankAccountDetailsBottomSheetSubcomponentFactory(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent) {
          this.applicationComponent = applicationComponent;
          this.categoriesComponent = categoriesComponent;
      }
  }

  /**
   * Same wiring as the bank account sheet: a view model factory and a dispatching injector, with
   * no presenter.
   */
  private static final class AddUpiDetailsBottomSheetSubcomponentImpl implements AddUpiDetailsBottomSheetSubcomponent {
      private final AddUpiDetailsBottomSheetSubcomponentImpl self = this;
      private final AppComponentImpl applicationComponent;
      private final CategoriesComponent categoriesComponent;

      /**
       * Each lookup runs on every inject call, so injecting the same sheet twice replaces both
       * fields with newly fetched values.
       */
      private AddUpiDetailsBottomSheet injectAddUpiDetailsBottomSheet(AddUpiDetailsBottomSheet instance) {
          GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(applicationComponent).get());
          GroupBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
          return instance;
      }

      /**
       * A non-matching instance fails with ClassCastException here.
       */
      @Override
      public void inject(Object instance) {
          injectInstance((AddUpiDetailsBottomSheet) instance);
      }

      public void injectInstance(AddUpiDetailsBottomSheet instance) {
          injectAddUpiDetailsBottomSheet(instance);
      }

      private AddUpiDetailsBottomSheetSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, AddUpiDetailsBottomSheet sheet) {
          this.applicationComponent = applicationComponent;
          this.categoriesComponent = categoriesComponent;
      }
  }

  /**
   * Builds injectors for the UPI details sheet. The contract is the same as the bank account
   * factory.
   */
  private static final class AddUpiDetailsBottomSheetSubcomponentFactory implements AddUpiDetailsBottomSheetSubcomponent.Factory {
      private final AppComponentImpl applicationComponent;
      private final CategoriesComponent categoriesComponent;

      /**
       * Null is rejected before the injector is built.
       */
      public AddUpiDetailsBottomSheetSubcomponent createSubcomponent(AddUpiDetailsBottomSheet sheet) {
          Preconditions.checkNotNull(sheet);
          return new AddUpiDetailsBottomSheetSubcomponentImpl(applicationComponent, categoriesComponent, sheet);
      }

      @Override
      public AndroidInjector create(Object instance) {
          return createSubcomponent((AddUpiDetailsBottomSheet) instance);
      }

      private AddUpiDetailsBottomSheetSubcomponentFactory(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent) {
          this.applicationComponent = applicationComponent;
          this.categoriesComponent = categoriesComponent;
      }
  }

  private static final class ReturnsResultInjectorFactory implements ReturnsResultInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnsResultComponent createInjector(ReturnsResultFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReturnsResultSubcomponent(component, categoriesComponent, new ReturnsModeFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ReturnsResultFragment) instance);
    }

    private ReturnsResultInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * This factory is typed under app.di4, while most others use the screens package. The create
   * override still returns the common AndroidInjector type.
   */
  private static final class ReturnTrackingInjectorFactory implements ReturnTrackingInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnTrackingFragmentSubcomponent createInjector(ReturnTrackingFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new ReturnTrackingPresenterFactory is built for every injector. No presenter factory is
      // shared between two fragments, or between two injectors for the same fragment.
      return new ReturnTrackingFragmentSubcomponentImpl(component, categoriesComponent, new app.wallet.presenter.PresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ReturnTrackingFragment) instance);
    }

    private ReturnTrackingInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

    /**
     * Factory for BulkEditV2CartFragment. It creates a new BulkEditV2CartModule per subcomponent.
     */
    private static final class BulkEditV2CartFragmentSubcomponentFactory implements BulkEditV2CartFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        public BulkEditV2CartFragmentSubcomponent newSubcomponent(BulkEditV2CartFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BulkEditV2CartFragmentInjector(appComponent, purchaseFlowActivitySubcomponent,
                    new app.factory.service.ServicePresenterFactory(), fragment);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return newSubcomponent((BulkEditV2CartFragment) instance);
        }

        private BulkEditV2CartFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

  /**
   * Injects a BulkEditV2CartFragment. Unlike the address and cancel screens, its presenter reads
   * from the cart repository.
   */
  private static final class BulkEditV2CartFragmentInjector implements BulkEditV2CartFragmentSubcomponent {
    private final BulkEditV2CartFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final app.factory.service.ServicePresenterFactory factory;

    private final BulkEditV2CartFragment fragment;

    private BulkEditV2CartFragmentInjector(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, app.factory.service.ServicePresenterFactory factory,
        BulkEditV2CartFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    @Override
    public void inject(Object bulkEditV2CartFragment) {
      inject((BulkEditV2CartFragment) bulkEditV2CartFragment);
    }

    public void inject(BulkEditV2CartFragment bulkEditV2CartFragment) {
      injectFragment(bulkEditV2CartFragment);
    }

    private BulkEditV2CartFragment injectFragment(BulkEditV2CartFragment instance) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(instance, createPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private jalnevik.BulkEditCartPresenter createPresenter() {
      return app.factory.service.CheckoutModule.provideCheckout(factory, fragment, new rx.SchedulerProvider(), (app.checkout.CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(componentImpl).get());
    }
  }

    /**
     * Factory for BulkEditCartFragment. It creates a new BulkEditCartModule per subcomponent.
     */
    private static final class BulkEditCartFragmentSubcomponentFactory implements BulkEditCartFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        public BulkEditCartFragmentComponent newSubcomponent(BulkEditCartFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BulkEditCartFragmentInjector(appComponent, purchaseFlowActivitySubcomponent,
                    new bulkeditmodule.BulkEditCartModule(), fragment);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return newSubcomponent((BulkEditCartFragment) instance);
        }

        private BulkEditCartFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

  /**
   * Injector for the bulk-edit cart fragment. It has the same shape as the edit-cart injector, but
   * a different presenter factory and module.
   */
  private static final class BulkEditCartFragmentInjector implements BulkEditCartFragmentComponent {
    private final AppComponentImpl component;

    private final PurchaseFlowActivitySubcomponentImpl subcomponent;

    private final BulkEditCartFragmentInjector self;



    private final bulkeditmodule.BulkEditCartModule module;

    private final BulkEditCartFragment fragment;

    private BulkEditCartFragmentInjector(
        AppComponentImpl component,
        PurchaseFlowActivitySubcomponentImpl subcomponent,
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
     * A new presenter is created per call, with its own SchedulerProvider and the cart repository
     * taken from the root provider.
     */
    private app.cart.BulkEditCartPresenter createPresenter() {
      return bulkeditmodule.BulkEditCartModulePresenterFactory.providePresenter(
          module,
          fragment,
          new rx.SchedulerProvider(),
          (app.checkout.CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(component).get());

    }

    /**
     * The adapter is set first, then the callback, in the same order as the other cart screens.
     */
    private BulkEditCartFragment injectBulkEditCartFragment(BulkEditCartFragment instance) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(instance, createPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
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
   * Builds EditCartFragmentInjector for each EditCartFragment.
   */
  private static final class EditCartInjectorFactory implements EditCartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public EditCartFragmentComponent create(EditCartFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new EditCartFragmentInjector(appComponentImpl, activityComponentImpl, new EditCartModule(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((EditCartFragment) instance);
    }

    private EditCartInjectorFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Injector for the edit-cart fragment. It is bound to one fragment and one module when it is
   * constructed.
   */
  private static final class EditCartFragmentInjector implements EditCartFragmentComponent {
    private final AppComponentImpl component;

    private final PurchaseFlowActivitySubcomponentImpl activityComponent;

    private final EditCartFragmentInjector self;



    private final EditCartModule module;

    private final EditCartFragment fragment;

    private EditCartFragmentInjector(
        AppComponentImpl component,
        PurchaseFlowActivitySubcomponentImpl activityComponent,
        EditCartModule module,
        EditCartFragment fragment
    ) {
      this.self = this;
      this.component = component;
      this.activityComponent = activityComponent;
      this.module = module;
      this.fragment = fragment;
    }

    /**
     * Builds a new presenter on each call. The presenter is tied to the fragment stored at
     * construction, not to the instance passed to inject.
     */
    private editcart.EditCartPresenter createPresenter() {
      return di.module.ModuleProvider.provideModule(
          module,
          fragment,
         new rx.SchedulerProvider(),
          (app.checkout.CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(component).get());

    }

    /**
     * The adapter is set before the callback. The presenter is created inside this call, so
     * re-injecting the same fragment replaces its presenter with a new one.
     */
    private EditCartFragment injectFragment(EditCartFragment instance) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(instance, createPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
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
   * Builds VoucherListFragmentInjector for each VoucherListFragment.
   */
  private static final class VoucherListInjectorFactory implements VoucherListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public VoucherListFragmentSubcomponent create(VoucherListFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new VoucherListFragmentInjector(appComponentImpl, activityComponentImpl, new app.store.di.StoreFactory(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((VoucherListFragment) instance);
    }

    private VoucherListInjectorFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Injects VoucherListFragment inside the purchase flow.
   */
  private static final class VoucherListFragmentInjector implements VoucherListFragmentSubcomponent {
    private final VoucherListFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final app.store.di.StoreFactory presenterFactory;

    private final VoucherListFragment fragment;

    /**
     * The presenter is created as the first step of injection, so the fragment never holds an
     * adapter from an earlier inject alongside it.
     */
    private VoucherListFragment injectVoucherListFragment(VoucherListFragment instance) {
      SourceBinder.setAdapter(instance, createVoucherListPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    private app.voucher.flow.StorePresenter createVoucherListPresenter() {
      // The presenter uses the fragment from create, a new SchedulerProvider and the cart
      // repository as it is when this runs.
      return app.store.di.StoreFactory_CreateFactory.proxyCreate(presenterFactory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object arg0) {
      injectVoucherListFragment((VoucherListFragment) arg0);
    }

    /**
     * Created only by VoucherListInjectorFactory with a new VoucherPresenterFactory.
     */
    private VoucherListFragmentInjector(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl,
        app.store.di.StoreFactory presenterFactory, VoucherListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.presenterFactory = presenterFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Injects an AddressChoiceFragment opened inside the purchase flow. A second injector for the
   * same fragment type hangs off CategoriesComponent, so which factory builds it decides which
   * parent graph it sees.
   */
  private static final class PurchaseAddressChoiceInjector implements AddressChoiceFragmentSubcomponent {
    private final PurchaseAddressChoiceInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final cart.presenter.InStorePresenterFactory presenterFactory;

    private final AddressChoiceFragment fragment;

    /**
     * The presenter is bound to the fragment passed to the factory's create, not to the instance
     * later passed to inject. Both must be the same object, or the presenter drives a different
     * screen.
     */
    private presentation.AddressChoicePresenter createAddressChoicePresenter() {
      // Each call builds a fresh SchedulerProvider and a fresh presenter. The cart repository is
      // read from its provider at this moment, not when the injector is built.
      return CheckoutComponentProvider.provideCheckoutComponent(presenterFactory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponentImpl).get());
    }

    /**
     * Every inject creates a new presenter, so injecting the same fragment twice replaces its
     * adapter with a second presenter.
     */
    private AddressChoiceFragment injectAddressChoiceFragment(AddressChoiceFragment instance) {
      SourceBinder.setAdapter(instance, createAddressChoicePresenter());
      // The callback is wrapped from the app-level provider each time, so the fragment does not
      // hold the provider itself.
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      injectAddressChoiceFragment((AddressChoiceFragment) arg0);
    }

    /**
     * Built only by PurchaseAddressChoiceInjectorFactory, which passes in a new
     * InStorePresenterFactory for each fragment.
     */
    private PurchaseAddressChoiceInjector(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl,
        cart.presenter.InStorePresenterFactory presenterFactory, AddressChoiceFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.presenterFactory = presenterFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Injects an AddUpdateAddressFragment through the view-model base injector. There is no module
   * or presenter, so only the view-model factory and preferences are set.
   */
  private static final class AddUpdateAddressFragmentInjector implements AddUpdateAddressFragmentSubcomponent {
    private final AddUpdateAddressFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private AddUpdateAddressFragmentInjector(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, AddUpdateAddressFragment addUpdateAddressFragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * The parameter is named presenter but is the fragment. The cast throws ClassCastException for
     * any other type.
     */
    @Override
    public void inject(Object presenter) {
      inject((AddUpdateAddressFragment) presenter);
    }

    public void inject(AddUpdateAddressFragment presenter) {
      injectFragment(presenter);
    }

    private AddUpdateAddressFragment injectFragment(AddUpdateAddressFragment instance) {
      StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(componentImpl).get());
      StateBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }
  }

  /**
   * Builds the AddUpdateAddressFragment injector under the purchase-flow activity component.
   */
  private static final class AddUpdateAddressFragmentSubcomponentFactory implements AddUpdateAddressFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public AddUpdateAddressFragmentSubcomponent create(AddUpdateAddressFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new AddUpdateAddressFragmentInjector(appComponentImpl, activityComponentImpl, arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((AddUpdateAddressFragment) instance);
    }

    private AddUpdateAddressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Injects an AmiOrderSummaryFragment with its presenter on the cart repository. The pieces also
   * set an FCM service, a member the fragment does not declare, so that line is left out.
   */
  private static final class AmiOrderSummaryFragmentInjector implements AmiOrderSummaryFragmentSubcomponent {
    private final AmiOrderSummaryFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final ModeFactory factory;

    private final AmiOrderSummaryFragment fragment;

    private AmiOrderSummaryFragmentInjector(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, ModeFactory factory,
        AmiOrderSummaryFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    @Override
    public void inject(Object amiOrderSummaryFragment) {
      inject((AmiOrderSummaryFragment) amiOrderSummaryFragment);
    }

    public void inject(AmiOrderSummaryFragment amiOrderSummaryFragment) {
      injectFragment(amiOrderSummaryFragment);
    }

    /**
     * Sets the base-class fields: the presenter and the analytics bus.
     */
    private AmiOrderSummaryFragment injectFragment(AmiOrderSummaryFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private PaymentSummaryPresenter createPresenter() {
      return ModeFactory_CreateFactory.proxyCreate(factory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(componentImpl).get());
    }
  }

  /**
   * Creates a fresh injector per AmiOrderSummaryFragment, each with its own new
   * AmiOrderSummaryModule, so no module state carries over between fragment instances.
   */
  private static final class AmiOrderSummaryFactory implements AmiOrderSummaryFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final PurchaseFlowActivitySubcomponentImpl activityComponent;

    public AmiOrderSummaryFragmentSubcomponent create(AmiOrderSummaryFragment arg0) {
      // Runs on the fragment before the injector is built, so it sees the instance exactly as the
      // caller passed it.
      Preconditions.checkNotNull(arg0);
      return new AmiOrderSummaryFragmentInjector(component, activityComponent, new ModeFactory(), arg0);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The generic entry point casts without checking; passing anything other than an
      // AmiOrderSummaryFragment fails here with ClassCastException.
      return create((AmiOrderSummaryFragment) instance);
    }

    private AmiOrderSummaryFactory(AppComponentImpl component,
        PurchaseFlowActivitySubcomponentImpl activityComponent) {
      this.component = component;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Builds one injector per AddressChoiceFragment under the purchase-flow activity component.
   */
  private static final class PurchaseAddressChoiceInjectorFactory implements AddressChoiceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public AddressChoiceFragmentSubcomponent create(AddressChoiceFragment arg) {
      // A null fragment fails here, before any injector or presenter factory is created.
      checkNotNull(arg);
      // Each fragment gets its own presenter factory, so no presenter state is shared between two
      // address screens.
      return new PurchaseAddressChoiceInjector(appComponentImpl, activityComponentImpl, new cart.presenter.InStorePresenterFactory(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((AddressChoiceFragment) instance);
    }

    /**
     * Holds the activity component, so every injector it creates belongs to that one purchase-flow
     * activity.
     */
    private PurchaseAddressChoiceInjectorFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Injects a WishlistItemDialog with a presenter built by the checkout module on the cart
   * repository, bound to the dialog given at creation.
   */
  private static final class AccountInjector implements WishlistSubcomponent {
    private final AccountInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final checkout.factory.CheckoutModule module;

    private final app.productcart.WishlistItemDialog dialog;

    private app.productcart.WishlistItemDialog injectWishlistItemDialog(app.productcart.WishlistItemDialog instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    private app.productcart.ProductCartPresenter presenter() {
      return checkout.factory.CheckoutFactory.create(module, dialog, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      injectWishlistItemDialog((app.productcart.WishlistItemDialog) instance);
    }

    private AccountInjector(AppComponentImpl appComponentImpl, CategoriesComponent categoriesComponent,
        checkout.factory.CheckoutModule module, app.productcart.WishlistItemDialog dialog) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
      this.module = module;
      this.dialog = dialog;
    }
  }

  /**
   * Builds the WishlistItemDialog injector. The interface is WishlistSubcomponent, whatever the
   * class name says.
   */
  private static final class ExchangeDetailSubcomponentFactory implements WishlistSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    public WishlistSubcomponent create(app.productcart.WishlistItemDialog arg) {
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new AccountInjector(appComponentImpl, categoriesComponent, new checkout.factory.CheckoutModule(), arg);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((app.productcart.WishlistItemDialog) instance);
    }

    private ExchangeDetailSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

    /**
     * Wires the return details screen to a presenter backed by the customer repository.
     */
    private static final class ReturnDetailsFragmentSubcomponentImpl implements ReturnDetailsFragmentSubcomponent {
        private final ReturnDetailsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final TrendingPresenterFactory module;
        private final ReturnDetailsFragment fragment;

        private ReturnDetailsFragment injectReturnDetailsFragment(ReturnDetailsFragment instance) {
            SourceBinder.setAdapter(instance, returnDetailsPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        /**
         * The repository comes before the SchedulerProvider, matching the exchange and return
         * tracking factories.
         */
        private SellerPresenter returnDetailsPresenter() {
            return TrendingPresenterFactory_CreatePresenterFactory.createPresenter(module, fragment, (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(applicationComponent).get(), new SchedulerProvider());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ReturnDetailsFragment) instance);
        }

        public void injectInstance(ReturnDetailsFragment instance) {
            injectReturnDetailsFragment(instance);
        }

        private ReturnDetailsFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, TrendingPresenterFactory module, ReturnDetailsFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

  /**
   * Builds the ReturnDetailsFragment injector under CategoriesComponent, with a new
   * TrendingPresenterFactory for each fragment.
   */
  private static final class ReturnDetailsFragmentSubcomponentFactory implements ReturnDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ReturnDetailsFragmentSubcomponent create(Object instance) {
      ReturnDetailsFragment arg = (ReturnDetailsFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ReturnDetailsFragmentSubcomponentImpl(appComponentImpl, categoriesComponent, new TrendingPresenterFactory(), arg);
    }

    private ReturnDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

    /**
     * Injector for the Solvovan page. It sets the impression tracker after the base-class fields.
     */
    private static final class SolvovanPageFragmentInjector implements SolvovanPageFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final SolvovanPageFragmentInjector self = this;

        private final solvovan.SolvovanPagePresenterFactory factory;

        private final SolvovanPageFragment fragment;

        private SolvovanPageFragment injectFragment(SolvovanPageFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            SolvovanPageMembersInjector.setImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
            return instance;
        }

        private SolvovanPagePresenter createPresenter() {
            return solvovan.SolvovanPagePresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((SolvovanPageFragment) instance);
        }

        private SolvovanPageFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, solvovan.SolvovanPagePresenterFactory factory,
                SolvovanPageFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  private static final class SolvovanPageInjectorFactory implements SolvovanPageInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SolvovanPageFragmentSubcomponent createInjector(SolvovanPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SolvovanPageFragmentInjector(component, categoriesComponent, new solvovan.SolvovanPagePresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((SolvovanPageFragment) instance);
    }

    private SolvovanPageInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects a MiniProductDetailsSheet with a presenter built by its factory on the customer
   * repository, bound to the sheet given at creation.
   */
  private static final class MiniProductDetailsInjectorImpl implements MiniProductDetailsInjector {
    private final MiniProductDetailsInjectorImpl self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    private final app.bravalix.factory.MiniProductDetailsPresenterFactory factory;

    private final app.mimedex.MiniProductDetailsSheet sheet;

    private app.mimedex.MiniProductDetailsSheet injectSheet(app.mimedex.MiniProductDetailsSheet instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    private app.mimedex.MiniProductPresenter presenter() {
      return factory.createPresenter(sheet, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
    }

    @Override
    public void inject(Object instance) {
      injectSheet((app.mimedex.MiniProductDetailsSheet) instance);
    }

    private MiniProductDetailsInjectorImpl(AppComponentImpl component, CategoriesComponent categoriesComponent,
        app.bravalix.factory.MiniProductDetailsPresenterFactory factory, app.mimedex.MiniProductDetailsSheet sheet) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
      this.factory = factory;
      this.sheet = sheet;
    }
  }

  private static final class MiniProductDetailsInjectorFactory implements MiniProductDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public MiniProductDetailsInjector createInjector(app.mimedex.MiniProductDetailsSheet instance) {
      Preconditions.checkNotNull(instance);
      // The presenter factory for the mini detail sheet comes from a package named bravalix,
      // while the sheet lives in mimedex. Both names are used exactly as written.
      return new MiniProductDetailsInjectorImpl(component, categoriesComponent, new app.bravalix.factory.MiniProductDetailsPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((app.mimedex.MiniProductDetailsSheet) instance);
    }

    private MiniProductDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injector for the reco-floor add-to-cart bottom sheet. It uses the dialog base-class injector
   * instead of SourceBinder, and the presenter it builds is typed as a WishlistPresenter.
   */
  private static final class ZalteRixAddToCartInjectorImpl implements ZalteRixAddToCartInjector {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    private final ZalteRixAddToCartInjectorImpl self = this;

    private final app.zalterix.ZalteRixPresenterFactory factory;

    private final app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment fragment;

    private app.wishlist.ui.WishlistPresenter createPresenter() {
      return app.zalterix.ZalteRixPresenterFactory_CreateZalteRixPresenterFactory.createZalteRixPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
    }

    private app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment injectFragment(app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment instance) {
      ListBinder.setAdapter(instance, createPresenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment_MembersInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment) instance);
    }

    private ZalteRixAddToCartInjectorImpl(AppComponentImpl component,
        CategoriesComponent categoriesComponent, app.zalterix.ZalteRixPresenterFactory factory,
        app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment arg0) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
      this.factory = factory;
      this.fragment = arg0;
    }
  }

  private static final class ZalteRixAddToCartInjectorFactory implements ZalteRixAddToCartInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ZalteRixAddToCartInjector createInjector(app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      // The add-to-cart sheet is typed under the wish-list UI package but gets the reco-floor
      // presenter factory. The cast in create must match the sheet type named in createInjector.
      return new ZalteRixAddToCartInjectorImpl(component, categoriesComponent, new app.zalterix.ZalteRixPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment) instance);
    }

    private ZalteRixAddToCartInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the ProductDetailsFragment injector under CategoriesComponent.
   */
  private static final class ProductDetailsFragmentSubcomponentFactory implements ProductDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ProductDetailsComponent create(Object instance) {
      com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment arg = (com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment) instance;
      checkNotNull(arg);
      return new ProductDetailsSubcomponent(appComponentImpl, categoriesComponent, new app.productdetails.factory.ProductDetailsPresenterFactory(), arg);
    }

    private ProductDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects one ProductDetailsFragment. It sets the presenter and callback, then the search
   * manager, category factory, impression tracker and Gson.
   */
  private static final class ProductDetailsSubcomponent implements ProductDetailsComponent {
    private final ProductDetailsSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final app.productdetails.factory.ProductDetailsPresenterFactory module;

    private final com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment fragment;

    private ProductDetailsSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, app.productdetails.factory.ProductDetailsPresenterFactory module,
        com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment injectProductDetailsFragment(com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment_MembersInjector.injectAlgoliaManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
      // The category factory comes directly from the app component, not through a provider's
      // get().
      com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment_MembersInjector.injectYmConfig(instance, AppComponentImpl.ymConfigOf(component));
      com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment_MembersInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
      com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment_MembersInjector.injectGsn(instance, (Gson) AppComponentImpl.serializerProviderOf(component).get());
      return instance;
    }

    /**
     * This presenter also takes the app component's getDyManager result in addition to the
     * customer repository. A new presenter is built on every call.
     */
    private com.zalrador.evacustomer.home.productDetails.ProductDetailsPresenter presenter() {
      return app.productdetails.factory.ProductDetailsPresenterFactory_CreateFactory.proxyCreate(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(),
          AppComponentImpl.dyManagerOf(component));
    }

    @Override
    public void inject(Object instance) {
      inject((com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment) instance);
    }

    public void inject(com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment instance) {
      injectProductDetailsFragment(instance);
    }
  }

    /**
     * Injector for Algolia product results. After the base fields it sets the search manager,
     * impression tracker and Gson, each taken from its provider at inject time.
     */
    private static final class AlgoliaProductsFragmentInjector implements AlgoliaProductsFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2;

        private final AlgoliaProductsFragmentInjector self = this;

        private final ViewPresenterFactory factory;

        private final AlgoliaProductsFragment fragment;

        private SearchPresenter createPresenter() {
            return app.presenter.factory2.ViewPresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        private AlgoliaProductsFragment injectFragment(AlgoliaProductsFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            AlgoliaProductsFragment_MembersInjector.injectAlgoliaManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
            AlgoliaProductsFragment_MembersInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
            AlgoliaProductsFragment_MembersInjector.injectGson(instance, (Gson) AppComponentImpl.serializerProviderOf(component).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((AlgoliaProductsFragment) instance);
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
     * Builds product list fragment injectors. Each one gets a new module.
     */
    private static final class AlgoliaProductsFragmentSubcomponentFactory implements AlgoliaProductsFragmentSubcomponent.Factory {
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * A null fragment is rejected with NullPointerException before a module is allocated.
         */
        public AlgoliaProductsFragmentSubcomponent createSubcomponent(AlgoliaProductsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AlgoliaProductsFragmentInjector(applicationComponent, categoriesComponent, new ViewPresenterFactory(), fragment);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AlgoliaProductsFragment) instance);
        }

        private AlgoliaProductsFragmentSubcomponentFactory(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

  /**
   * Builds the ViewBilledItemsFragment injector under CategoriesComponent, with a new
   * OrderStatusPresenterFactory for each fragment.
   */
  private static final class ViewBilledItemsFragmentSubcomponentFactory implements ViewBilledItemsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ViewBilledItemsComponent create(Object instance) {
      ViewBilledItemsFragment arg = (ViewBilledItemsFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ViewBilledItemsSubcomponent(appComponentImpl, categoriesComponent, new OrderStatusPresenterFactory(), arg);
    }

    private ViewBilledItemsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects one PhOrderTrackFragment. The presenter is bound to the fragment stored at
   * construction.
   */
  private static final class PhOrderTrackSubcomponent implements PhOrderTrackComponent {
    private final PhOrderTrackSubcomponent self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final app.factory.PresenterFactory module;

    private final PhOrderTrackFragment fragment;

    private PhOrderTrackSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, app.factory.PresenterFactory module,
        PhOrderTrackFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    /**
     * presenter() is called here, so every injection builds a new OrderTimelinePresenter.
     */
    private PhOrderTrackFragment injectPhOrderTrackFragment(PhOrderTrackFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    /**
     * Unlike the cart screens, this presenter is built on the customer repository.
     */
    private OrderTimelinePresenter presenter() {
      return app.factory.PresenterFactory_CreateFactory.proxyCreate(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
    }

    @Override
    public void inject(Object instance) {
      inject((PhOrderTrackFragment) instance);
    }

    public void inject(PhOrderTrackFragment instance) {
      injectPhOrderTrackFragment(instance);
    }
  }

  private static final class PhOrderTrackInjectorFactory implements PhOrderTrackInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public PhOrderTrackComponent createInjector(PhOrderTrackFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PhOrderTrackSubcomponent(component, categoriesComponent, new app.factory.PresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((PhOrderTrackFragment) instance);
    }

    private PhOrderTrackInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

    private static final class ReturnSelectedFragmentInjector implements
            ReturnSelectedFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final ReturnSelectedFragmentInjector self = this;

        private final WishlistPresenterFactory factory;

        private final ReturnSelectedFragment fragment;

        /**
         * The callback is injected before the adapter, and each call creates a new presenter
         * through createPresenter.
         */
        private ReturnSelectedFragment injectFragment(ReturnSelectedFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            return instance;
        }

        private ReturnPresenter createPresenter() {
            // The presenter gets the fragment stored at construction, a new SchedulerProvider, and
            // the current customer repository from the provider.
            return WishlistPresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((ReturnSelectedFragment) instance);
        }

        private ReturnSelectedFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, WishlistPresenterFactory factory,
                ReturnSelectedFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  private static final class ReturnSelectedInjectorFactory implements ReturnSelectedInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnSelectedFragmentSubcomponent createInjector(ReturnSelectedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReturnSelectedFragmentInjector(component, categoriesComponent, new WishlistPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ReturnSelectedFragment) instance);
    }

    private ReturnSelectedInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

    private static final class OrderProductFragmentInjector implements
            OrderProductFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final OrderProductFragmentInjector self = this;

        private final ServiceFactory factory;

        private final OrderProductFragment fragment;

        private OrderProductFragment injectFragment(OrderProductFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            return instance;
        }

        private orderproduct.OrderProductPresenter createPresenter() {
            return ProviderModule.provideService(factory, fragment, (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(), new SchedulerProvider());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((OrderProductFragment) instance);
        }

        private OrderProductFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, ServiceFactory factory,
                OrderProductFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injector for the store-selection list. The repository is passed before the
     * SchedulerProvider, matching SelectStorePresenterCreator's parameter order.
     */
    private static final class SelectStoreListFragmentInjector implements
            SelectStoreListFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final SelectStoreListFragmentInjector self = this;

        private final app.factory.presenter.PresenterFactory factory;

        private final SelectStoreListFragment fragment;

        private SelectStoreListFragment injectFragment(SelectStoreListFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            return instance;
        }

        private SelectStoreListPresenter createPresenter() {
            return app.factory.presenter.PresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(), new SchedulerProvider());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((SelectStoreListFragment) instance);
        }

        private SelectStoreListFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, app.factory.presenter.PresenterFactory factory,
                SelectStoreListFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  private static final class SelectStoreListInjectorFactory implements SelectStoreListInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SelectStoreListFragmentSubcomponent createInjector(SelectStoreListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectStoreListFragmentInjector(component, categoriesComponent, new app.factory.presenter.PresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((SelectStoreListFragment) instance);
    }

    private SelectStoreListInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class OrderProductInjectorFactory implements OrderProductInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public OrderProductFragmentSubcomponent createInjector(OrderProductFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OrderProductFragmentInjector(component, categoriesComponent, new ServiceFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((OrderProductFragment) instance);
    }

    private OrderProductInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

    private static final class SportFragmentInjector implements SportFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2;

        private final SportFragmentInjector self = this;

        private final app.presenters.di.PresenterFactory factory;

        private final SportFragment fragment;

        private SportFragment injectFragment(SportFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            return instance;
        }

        private SportsPresenter createPresenter() {
            return app.presenters.di.PresenterFactory_CreateFactory.proxyCreate(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((SportFragment) instance);
        }

        private SportFragmentInjector(AppComponentImpl component, CategoriesComponent module2,
                app.presenters.di.PresenterFactory factory, SportFragment arg0) {
            this.component = component;
            this.module2 = module2;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  /**
   * Injects one RecentSearchFragment with a presenter, callback, Gson, search manager and
   * impression tracker, all taken from the app component.
   */
  private static final class RecentSearchSubcomponent implements RecentSearchComponent {
    private final RecentSearchSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final weldevex.module.RecentSearchModule module;

    private final com.zalrador.evacustomer.home.search.recent.RecentSearchFragment fragment;

    private RecentSearchSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, weldevex.module.RecentSearchModule module,
        com.zalrador.evacustomer.home.search.recent.RecentSearchFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private com.zalrador.evacustomer.home.search.recent.RecentSearchFragment injectRecentSearchFragment(com.zalrador.evacustomer.home.search.recent.RecentSearchFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      com.zalrador.evacustomer.home.search.recent.RecentSearchFragment_MembersInjector.injectGson(instance, (Gson) AppComponentImpl.serializerProviderOf(component).get());
      com.zalrador.evacustomer.home.search.recent.RecentSearchFragment_MembersInjector.injectAlgoliaManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
      com.zalrador.evacustomer.home.search.recent.RecentSearchFragment_MembersInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
      return instance;
    }

    /**
     * Like the product details presenter, this one also takes getDyManager. It is rebuilt on every
     * call.
     */
    private app.search.RecentSearchPresenter presenter() {
      return weldevex.module.WeldeVexModule.provideDyModule(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(), AppComponentImpl.dyManagerOf(component));
    }

    @Override
    public void inject(Object instance) {
      inject((com.zalrador.evacustomer.home.search.recent.RecentSearchFragment) instance);
    }

    public void inject(com.zalrador.evacustomer.home.search.recent.RecentSearchFragment instance) {
      injectRecentSearchFragment(instance);
    }
  }

  private static final class RecentSearchFragmentSubcomponentFactory implements RecentSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public RecentSearchComponent create(Object instance) {
      com.zalrador.evacustomer.home.search.recent.RecentSearchFragment arg = (com.zalrador.evacustomer.home.search.recent.RecentSearchFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new RecentSearchSubcomponent(appComponentImpl, categoriesComponent, new weldevex.module.RecentSearchModule(), arg);
    }

    private RecentSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

    /**
     * Injector for search suggestions. Besides the presenter and adapter, it sets Gson, the
     * impression tracker and the search manager, each taken from the app component's providers at
     * inject time.
     */
    private static final class SearchSuggestionFragmentInjector implements SearchSuggestionFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final SearchSuggestionFragmentInjector self = this;

        private final presenterfactory.PresenterFactory factory;

        private final com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment fragment;

        private com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment injectFragment(com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            // These three setters run after the base-class fields, so anything the fragment does
            // in its own setters can already see the presenter callback.
            search.SearchSuggestionInjector.setGson(instance, (Gson) AppComponentImpl.serializerProviderOf(component).get());
            search.SearchSuggestionInjector.setImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
            search.SearchSuggestionInjector.setSearchManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
            return instance;
        }

        private app.search2.SearchPresenter createPresenter() {
            return presenterfactory.FragmentComponentProvider.provideFragmentComponent(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        @Override
        public void inject(Object instance) {
            injectFragment((com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment) instance);
        }

        private SearchSuggestionFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, presenterfactory.PresenterFactory factory,
                com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

  private static final class SearchSuggestionInjectorFactory implements SearchSuggestionInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SearchSuggestionFragmentSubcomponent createInjector(com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SearchSuggestionFragmentInjector(component, categoriesComponent, new presenterfactory.PresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment) instance);
    }

    private SearchSuggestionInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class SportInjectorFactory implements SportInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SportFragmentSubcomponent createInjector(SportFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SportFragmentInjector(component, categoriesComponent, new app.presenters.di.PresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((SportFragment) instance);
    }

    private SportInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class SportCategoryInjector implements SportCategorySubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    /**
     * Supplied by SportCategorySubcomponentFactory, one instance for each injector.
     */
    private final SportCategoryPresenterFactory presenterFactory;

    /**
     * Kept so that createPresenter can give the presenter the same fragment that the factory
     * received.
     */
    private final SportCategoryFragment sportCategoryFragment;

    private final SportCategoryInjector sportCategoryInjector = this;

    private SportCategoryInjector(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent,
        SportCategoryPresenterFactory presenterFactory,

        SportCategoryFragment sportCategoryFragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

      this.presenterFactory = presenterFactory;

      this.sportCategoryFragment = sportCategoryFragment;
    }

    /**
     * The presenter is built first, then handed to setAdapter. The callback binding follows,
     * matching the order used by the other injectors.
     */
    private SportCategoryFragment injectSportCategoryFragment(SportCategoryFragment instance) {
      SourceBinder.setAdapter(
          instance,
          createPresenter());
      SourceBinder.setCallback(
          instance,
          AppModule_ProvideEnvironmentFactory.provideEnvironment(
              AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    /**
     * A new presenter is made on each call. It gets a fresh SchedulerProvider, while the customer
     * repository comes from the app-level provider.
     */
    private SportCategoryPresenter createPresenter() {
      // The arguments go in this order: the factory, the stored fragment, the schedulers, then the
      // repository.
      return SportCategoryPresenterFactory_CreatePresenterFactory.createPresenter(
          presenterFactory,
          sportCategoryFragment,
          new SchedulerProvider(),
          (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
    }

    /**
     * Injects whatever fragment is passed in. The presenter, however, is tied to the fragment
     * stored at construction time. The factory normally makes these the same object.
     */
    public void inject(SportCategoryFragment fragment) {
      injectSportCategoryFragment(fragment);
    }

    @Override
    public void inject(Object instance) {
      inject((SportCategoryFragment) instance);
    }
  }

  private static final class SportCategorySubcomponentFactory implements SportCategorySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private SportCategorySubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    /**
     * Rejects null, then builds an injector that owns its own SportCategoryPresenterFactory.
     */
    public SportCategorySubcomponent create(SportCategoryFragment fragment) {
      checkNotNull(fragment);
      return new SportCategoryInjector(appComponentImpl, categoriesComponent, new SportCategoryPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((SportCategoryFragment) instance);}
  }

  private static final class StoreChoiceFragmentInjector implements StoreChoiceFragmentSubcomponent {
    private final StoreChoiceFragmentInjector self = this;

    private final AppComponentImpl appComponent;

    private final CategoriesComponent categoriesComponent;

    private final OrderPresenterFactory orderPresenterFactory;

    private final StoreChoiceFragment fragment;

    private StoreChoiceFragment injectFields(StoreChoiceFragment arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, storeChoicePresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
      return arg0;
    }

    /**
     * Builds a new presenter and a new SchedulerProvider on every call, so each injection gets its
     * own presenter and none is shared.
     */
    private StoreChoicePresenter storeChoicePresenter() {
      return OrderComponentProvider.provideOrderComponent(
          orderPresenterFactory,
          fragment,
          new SchedulerProvider(),
          (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
    }

    @Override
    public void inject(Object instance) {
      injectStoreChoiceFragment((StoreChoiceFragment) instance);
    }

    public void injectStoreChoiceFragment(StoreChoiceFragment arg0) {
      injectFields(arg0);
    }

    private StoreChoiceFragmentInjector(AppComponentImpl appComponent,
        CategoriesComponent categoriesComponent, OrderPresenterFactory orderPresenterFactory, StoreChoiceFragment fragment) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.orderPresenterFactory = orderPresenterFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Builds the StoreChoiceFragment injector with a new presenter factory per fragment.
   */
  private static final class StoreChoiceSubcomponentFactory implements StoreChoiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public StoreChoiceFragmentSubcomponent create(Object instance) {
      StoreChoiceFragment arg = (StoreChoiceFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new StoreChoiceFragmentInjector(appComponentImpl, categoriesComponent, new OrderPresenterFactory(), arg);
    }

    private StoreChoiceSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the CartAddedDialog injector with a ObbeBexPresenterFactory.
   */
  private static final class CartAddedSubcomponentFactory implements CartAddedSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public CartAddedDialogSubcomponent create(Object instance) {
      CartAddedDialog arg = (CartAddedDialog) instance;
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new CartAddedDialogSubcomponentImpl(appComponentImpl, categoriesComponent, new ObbeBexPresenterFactory(), arg);
    }

    private CartAddedSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the ScanGoCartBottomSheetFragment injector with a new ScanGoCartModule.
   */
  private static final class ScanGoCartSubcomponentFactory implements ScanGoCartSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ScanGoCartBottomSheetFragmentSubcomponent create(Object instance) {
      com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment arg = (com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ScanGoCartBottomSheetFragmentSubcomponentImpl(appComponentImpl, categoriesComponent, new scancart.ScanGoCartModule(), arg);
    }

    private ScanGoCartSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the VideoDialogFragment injector. The interface is VideoDialogSubcomponent, whatever
   * the class name says.
   */
  private static final class ScanCartSubcomponentFactory implements VideoDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public VideoDialogSubcomponent create(Object instance) {
      app.videodialog.VideoDialogFragment arg = (app.videodialog.VideoDialogFragment) instance;
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new CartSheetInjector(appComponentImpl, categoriesComponent, new presenter.factory.VideoDialogModule(), arg);
    }

    private ScanCartSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects a VideoDialogFragment with a presenter on the cart repository, bound to the dialog
   * given at creation.
   */
  private static final class CartSheetInjector implements VideoDialogSubcomponent {
    private final CartSheetInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final presenter.factory.VideoDialogModule module;

    private final app.videodialog.VideoDialogFragment dialog;

    private app.videodialog.VideoDialogFragment injectVideoDialogFragment(app.videodialog.VideoDialogFragment instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    private app.videodialog.VideoDialogPresenter presenter() {
      return presenter.factory.PresenterFactory.create(module, dialog, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      injectVideoDialogFragment((app.videodialog.VideoDialogFragment) instance);
    }

    private CartSheetInjector(AppComponentImpl appComponentImpl, CategoriesComponent categoriesComponent,
        presenter.factory.VideoDialogModule module, app.videodialog.VideoDialogFragment dialog) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
      this.module = module;
      this.dialog = dialog;
    }
  }

  /**
   * Builds the AxioBottomSheetV2 injector with a new AxioPresenterFactory.
   */
  private static final class DeliverySubcomponentFactory implements AxioSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public AxioSubcomponent create(Object instance) {
      bottomsheet.AxioBottomSheetV2 arg = (bottomsheet.AxioBottomSheetV2) instance;
      // Fails fast on a null sheet.
      checkNotNull(arg);
      return new DeliveryInjector(appComponentImpl, categoriesComponent, new app.factory.axio.AxioPresenterFactory(), arg);
    }

    private DeliverySubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects an AxioBottomSheetV2 with a popup presenter on the customer repository, bound to the
   * sheet given at creation.
   */
  private static final class DeliveryInjector implements AxioSubcomponent {
    private final DeliveryInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final app.factory.axio.AxioPresenterFactory factory;

    private final bottomsheet.AxioBottomSheetV2 sheet;

    private bottomsheet.AxioBottomSheetV2 injectAxioBottomSheetV2(bottomsheet.AxioBottomSheetV2 instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    private bottomsheet.HomePopupPresenter presenter() {
      return factory.createPresenter(sheet, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      injectAxioBottomSheetV2((bottomsheet.AxioBottomSheetV2) instance);
    }

    private DeliveryInjector(AppComponentImpl appComponentImpl, CategoriesComponent categoriesComponent,
        app.factory.axio.AxioPresenterFactory factory, bottomsheet.AxioBottomSheetV2 sheet) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
      this.factory = factory;
      this.sheet = sheet;
    }
  }

  private static final class ArticleSelectDialogSubcomponentFactory implements ArticleSelectDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ArticleSelectDialogSubcomponent create(Object instance) {
      app.articleselect.ArticleSelectDialog arg = (app.articleselect.ArticleSelectDialog) instance;
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new ArticleSelectDialogSubcomponentImpl(appComponentImpl, categoriesComponent, new sizeselect.SizeSelectPresenterFactory(), arg);
    }

    private ArticleSelectDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects an ArticleSelectDialog with a size-select presenter on the customer repository, bound
   * to the dialog given at creation.
   */
  private static final class ArticleSelectDialogSubcomponentImpl implements ArticleSelectDialogSubcomponent {
    private final ArticleSelectDialogSubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final sizeselect.SizeSelectPresenterFactory factory;

    private final app.articleselect.ArticleSelectDialog dialog;

    private app.articleselect.ArticleSelectDialog injectArticleSelectDialog(app.articleselect.ArticleSelectDialog instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    private app.articleselect.SchedulerPresenter presenter() {
      return factory.create(dialog, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      injectArticleSelectDialog((app.articleselect.ArticleSelectDialog) instance);
    }

    private ArticleSelectDialogSubcomponentImpl(AppComponentImpl appComponentImpl, CategoriesComponent categoriesComponent,
        sizeselect.SizeSelectPresenterFactory factory, app.articleselect.ArticleSelectDialog dialog) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
      this.factory = factory;
      this.dialog = dialog;
    }
  }

  private static final class ComboDialogSubcomponentFactory implements ComboDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ComboDialogSubcomponent create(Object instance) {
      app.multiadd.ComboDialog arg = (app.multiadd.ComboDialog) instance;
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new ComboDialogSubcomponentImpl(appComponentImpl, categoriesComponent, new multiproduct.presenter.PresenterFactory(), arg);
    }

    private ComboDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects a ComboDialog with a multi-add presenter on the customer repository, bound to the
   * dialog given at creation.
   */
  private static final class ComboDialogSubcomponentImpl implements ComboDialogSubcomponent {
    private final ComboDialogSubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final multiproduct.presenter.PresenterFactory factory;

    private final app.multiadd.ComboDialog dialog;

    private app.multiadd.ComboDialog injectComboDialog(app.multiadd.ComboDialog instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    private app.multiadd.MultiAddToCartPresenter presenter() {
      return factory.createMultiProductPresenter(dialog, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      injectComboDialog((app.multiadd.ComboDialog) instance);
    }

    private ComboDialogSubcomponentImpl(AppComponentImpl appComponentImpl, CategoriesComponent categoriesComponent,
        multiproduct.presenter.PresenterFactory factory, app.multiadd.ComboDialog dialog) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
      this.factory = factory;
      this.dialog = dialog;
    }
  }

  private static final class ProductSizeFragmentSubcomponentFactory implements ProductSizeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ProductSizeFragmentSubcomponent create(Object instance) {
      app.productdetail.ProductSizeSheet arg = (app.productdetail.ProductSizeSheet) instance;
      // Fails fast on a null sheet.
      checkNotNull(arg);
      return new ProductSizeFragmentSubcomponentImpl(appComponentImpl, categoriesComponent, new app.elroza.factory.TorvoLorPresenterFactory(), arg);
    }

    private ProductSizeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects a ProductSizeSheet with a product-detail presenter on the customer repository, bound
   * to the sheet given at creation.
   */
  private static final class ProductSizeFragmentSubcomponentImpl implements ProductSizeFragmentSubcomponent {
    private final ProductSizeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final app.elroza.factory.TorvoLorPresenterFactory factory;

    private final app.productdetail.ProductSizeSheet sheet;

    private app.productdetail.ProductSizeSheet injectProductSizeSheet(app.productdetail.ProductSizeSheet instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    private app.productdetail.ProductDetailPresenter presenter() {
      return factory.createTorvoLorPresenter(sheet, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      injectProductSizeSheet((app.productdetail.ProductSizeSheet) instance);
    }

    private ProductSizeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, CategoriesComponent categoriesComponent,
        app.elroza.factory.TorvoLorPresenterFactory factory, app.productdetail.ProductSizeSheet sheet) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
      this.factory = factory;
      this.sheet = sheet;
    }
  }

    private static final class FilterFragmentInjector implements FilterFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2;

        private final FilterFragmentInjector self = this;

        private final FilterPresenterFactory factory;

        private final FilterFragment fragment;

        private FilterPresenter createPresenter() {
            return FilterPresenterFactory_CreateFactory.proxyCreate(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(), AppComponentImpl.dyManagerOf(component));
        }

        private FilterFragment injectFragment(FilterFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());

            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));

            FilterFragment_MembersInjector.injectAlgoliaManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectFragment((FilterFragment) instance);
        }

        private FilterFragmentInjector(AppComponentImpl component, CategoriesComponent module2,
                FilterPresenterFactory factory, FilterFragment arg0) {
            this.component = component;
            this.module2 = module2;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    private static final class FilterDialogInjector implements GenderFilterDialogSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2;

        private final FilterDialogInjector self = this;

        private final FilterPresenterFactory factory;

        private final GenderFilterDialog filterView;

        private FilterPresenter createPresenter() {
            return FilterPresenterFactory_CreateFactory.proxyCreate(factory, filterView, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(), AppComponentImpl.dyManagerOf(component));
        }

        private GenderFilterDialog injectView(GenderFilterDialog instance) {
            ListBinder.setAdapter(instance, createPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            GenderFilterMembersInjector.setSearchManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((GenderFilterDialog) instance);
        }

        private FilterDialogInjector(AppComponentImpl component, CategoriesComponent module2,
                FilterPresenterFactory factory, GenderFilterDialog arg0) {
            this.component = component;
            this.module2 = module2;
            this.factory = factory;
            this.filterView = arg0;
        }
    }

    private static final class FilterItemInjector implements
            SortOptionsDialogSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent categoriesComponentImpl;

        private final FilterItemInjector self = this;

        private final SecondaryFilterPresenterFactory factory;

        private final SortOptionsDialog arg1;

        private SortOptionsPresenter createPresenter() {
            // The presenter is built from the dialog stored at construction, so inject should be
            // called with that same dialog.
            return SecondaryFilterPresenterFactory_CreateFactory.proxyCreate(factory, arg1, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        private SortOptionsDialog injectView(SortOptionsDialog instance) {
            ListBinder.setAdapter(instance, createPresenter());

            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));

            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectView((SortOptionsDialog) instance);
        }

        private FilterItemInjector(AppComponentImpl component, CategoriesComponent categoriesComponentImpl,
                SecondaryFilterPresenterFactory factory, SortOptionsDialog arg0) {
            this.component = component;
            this.categoriesComponentImpl = categoriesComponentImpl;
            this.factory = factory;
            this.arg1 = arg0;
        }
    }

  private static final class FilterFragmentSubcomponentFactory implements FilterFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public FilterFragmentSubcomponent create(Object instance) {
      FilterFragment arg = (FilterFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new FilterFragmentInjector(appComponentImpl, categoriesComponent, new FilterPresenterFactory(), arg);
    }

    private FilterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class GenderFilterDialogSubcomponentFactory implements GenderFilterDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public GenderFilterDialogSubcomponent create(Object instance) {
      GenderFilterDialog arg = (GenderFilterDialog) instance;
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new FilterDialogInjector(appComponentImpl, categoriesComponent, new FilterPresenterFactory(), arg);
    }

    private GenderFilterDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class SortOptionsDialogSubcomponentFactory implements SortOptionsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public SortOptionsDialogSubcomponent create(Object instance) {
      SortOptionsDialog arg = (SortOptionsDialog) instance;
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new FilterItemInjector(appComponentImpl, categoriesComponent, new SecondaryFilterPresenterFactory(), arg);
    }

    private SortOptionsDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

    private static final class AddGiftCardDialogSubcomponentFactory implements AddGiftCardDialogSubcomponent.Factory {
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * The dialog is checked for null here because the injector keeps it and later hands it to
         * the presenter.
         */
        public AddGiftCardDialogSubcomponent createSubcomponent(app.giftcard.AddGiftCardDialog dialog) {
            Preconditions.checkNotNull(dialog);
            return new AddGiftCardDialogSubcomponentImpl(applicationComponent, categoriesComponent, new giftcardmodule.AddGiftCardModule(), dialog);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((app.giftcard.AddGiftCardDialog) instance);
        }

        private AddGiftCardDialogSubcomponentFactory(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

    private static final class AddGiftCardDialogSubcomponentImpl implements AddGiftCardDialogSubcomponent {
        private final AddGiftCardDialogSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final giftcardmodule.AddGiftCardModule module;
        private final app.giftcard.AddGiftCardDialog dialog;

        /**
         * This is the only injector here that draws on the gift card repository.
         */
        private app.giftcard.GiftCardPresenter addGiftCardPresenter() {
            return module.providePresenter(dialog, new SchedulerProvider(), (GiftCardRepository) AppComponentImpl.dataSourceProviderOf(applicationComponent).get());
        }

        private app.giftcard.AddGiftCardDialog injectAddGiftCardDialog(app.giftcard.AddGiftCardDialog instance) {
            ListBinder.setAdapter(instance, addGiftCardPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.giftcard.AddGiftCardDialog) instance);
        }

        public void injectInstance(app.giftcard.AddGiftCardDialog instance) {
            injectAddGiftCardDialog(instance);
        }

        private AddGiftCardDialogSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, giftcardmodule.AddGiftCardModule module, app.giftcard.AddGiftCardDialog dialog) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.dialog = dialog;
        }
    }

    /**
     * Wires the wallet screen to a presenter backed by the wallet repository.
     */
    private static final class WalletFragmentSubcomponentImpl implements WalletFragmentSubcomponent {
        private final WalletFragmentSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final jalnevik.factory.JalneVikPresenterFactory module;
        private final com.zalrador.evacustomer.home.wallet.WalletFragment fragment;

        private com.zalrador.evacustomer.home.wallet.WalletFragment injectWalletFragment(com.zalrador.evacustomer.home.wallet.WalletFragment instance) {
            SourceBinder.setAdapter(instance, walletPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        /**
         * The scheduler precedes the repository here, unlike the exchange and return screens.
         */
        private app.wallet.WalletPresenter walletPresenter() {
            return jalnevik.factory.JalneVikPresenterFactory_CreateFactory.proxyCreate(module, fragment, new SchedulerProvider(), (WalletRepository) AppComponentImpl.cacheManagerProviderOf(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((com.zalrador.evacustomer.home.wallet.WalletFragment) instance);
        }

        public void injectInstance(com.zalrador.evacustomer.home.wallet.WalletFragment instance) {
            injectWalletFragment(instance);
        }

        private WalletFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, jalnevik.factory.JalneVikPresenterFactory module, com.zalrador.evacustomer.home.wallet.WalletFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

  private static final class WalletSubcomponentFactory implements WalletSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public WalletFragmentSubcomponent create(Object instance) {
      com.zalrador.evacustomer.home.wallet.WalletFragment arg = (com.zalrador.evacustomer.home.wallet.WalletFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new WalletFragmentSubcomponentImpl(appComponentImpl, categoriesComponent, new jalnevik.factory.JalneVikPresenterFactory(), arg);
    }

    private WalletSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class BillsAmountSubcomponentFactory implements TransactionSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public TransactionSubcomponent create(Object instance) {
      wallet.TransactionSheet arg = (wallet.TransactionSheet) instance;
      // Fails fast on a null sheet.
      checkNotNull(arg);
      return new BillsAmountSubcomponent(appComponentImpl, categoriesComponent, new app.transactions.TransactionsPresenterFactory(), arg);
    }

    private BillsAmountSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects a TransactionSheet with a wallet-transaction presenter on the cart repository, bound to
   * the sheet given at creation.
   */
  private static final class BillsAmountSubcomponent implements TransactionSubcomponent {
    private final BillsAmountSubcomponent self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final app.transactions.TransactionsPresenterFactory factory;

    private final wallet.TransactionSheet sheet;

    private wallet.TransactionSheet injectTransactionSheet(wallet.TransactionSheet instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    private wallet.WalletTransactionPresenter presenter() {
      return factory.createPresenter(sheet, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      injectTransactionSheet((wallet.TransactionSheet) instance);
    }

    private BillsAmountSubcomponent(AppComponentImpl appComponentImpl, CategoriesComponent categoriesComponent,
        app.transactions.TransactionsPresenterFactory factory, wallet.TransactionSheet sheet) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
      this.factory = factory;
      this.sheet = sheet;
    }
  }

  /**
   * Builds the ObdeRaFragment injector. The interface is ObdeRaSubcomponent.
   */
  private static final class VoucherSubcomponentFactory implements ObdeRaSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ObdeRaSubcomponent create(Object instance) {
      app.obdera.ObdeRaFragment arg = (app.obdera.ObdeRaFragment) instance;
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new CheckoutInjector(appComponentImpl, categoriesComponent, new app.faq.wallet.FaqWalletPresenterFactory(), arg);
    }

    private VoucherSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injects an ObdeRaFragment with a wallet FAQ presenter on the cart repository, bound to the
   * fragment given at creation.
   */
  private static final class CheckoutInjector implements ObdeRaSubcomponent {
    private final CheckoutInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final app.faq.wallet.FaqWalletPresenterFactory factory;

    private final app.obdera.ObdeRaFragment fragment;

    private app.obdera.ObdeRaFragment injectObdeRaFragment(app.obdera.ObdeRaFragment instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    private app.obdera.ObdeRaPresenter presenter() {
      return factory.createPresenter(fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(Object instance) {
      injectObdeRaFragment((app.obdera.ObdeRaFragment) instance);
    }

    private CheckoutInjector(AppComponentImpl appComponentImpl, CategoriesComponent categoriesComponent,
        app.faq.wallet.FaqWalletPresenterFactory factory, app.obdera.ObdeRaFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
      this.factory = factory;
      this.fragment = fragment;
    }
  }

  /**
   * Builds the WalletTermsDialog injector.
   */
  private static final class WalletFactory implements WalletTermsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public WalletTermsDialogSubcomponent create(Object instance) {
      app.wallet.terms.WalletTermsDialog arg = (app.wallet.terms.WalletTermsDialog) instance;
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new WalletTermsDialogSubcomponentImpl(appComponentImpl, categoriesComponent, new WalletTermsModule(), arg);
    }

    private WalletFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

    /**
     * Wires the wallet terms dialog to a presenter built from its module and the cart repository.
     */
    private static final class WalletTermsDialogSubcomponentImpl implements WalletTermsDialogSubcomponent {
        private final WalletTermsDialogSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final WalletTermsModule module;
        private final WalletTermsDialog dialog;

        private WalletTermsDialog injectWalletTermsDialog(WalletTermsDialog instance) {
            ListBinder.setAdapter(instance, walletTermsPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        /**
         * Every call creates a new presenter and scheduler provider for the stored dialog.
         */
        private WalletTermsPresenter walletTermsPresenter() {
            return WalletTermsModule_ProvidePresenterFactory.providePresenter(module, dialog, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WalletTermsDialog) instance);
        }

        public void injectInstance(WalletTermsDialog instance) {
            injectWalletTermsDialog(instance);
        }

        private WalletTermsDialogSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, WalletTermsModule module, WalletTermsDialog dialog) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.dialog = dialog;
        }
    }

    /**
     * Wires the bag sheet to a presenter backed by the customer repository.
     */
    private static final class BagSheetFragmentSubcomponentImpl implements BagSheetFragmentSubcomponent {
        private final BagSheetFragmentSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final WellaRenPresenterFactory module;
        private final BagSheetFragment fragment;

        private BagSheetFragment injectBagSheetFragment(BagSheetFragment instance) {
            ListBinder.setAdapter(instance, bagSheetPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        /**
         * The presenter uses the fragment stored at creation. The scheduler comes before the
         * repository.
         */
        private AddToCartPresenter bagSheetPresenter() {
            return WellaRenPresenterFactory_CreateFactory.proxyCreate(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((BagSheetFragment) instance);
        }

        public void injectInstance(BagSheetFragment instance) {
            injectBagSheetFragment(instance);
        }

        private BagSheetFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, WellaRenPresenterFactory module, BagSheetFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

  private static final class BagSheetInjectorFactory implements BagSheetInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public BagSheetFragmentSubcomponent createInjector(app.bag.BagSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      // The bag sheet receives a WellaRenPresenterFactory, whose package differs from the
      // sheet's own. A change to that factory type affects this sheet.
      return new BagSheetFragmentSubcomponentImpl(component, categoriesComponent, new app.wellaren.factory.WellaRenPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((app.bag.BagSheetFragment) instance);
    }

    private BagSheetInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * The address step of a cancellation (a new size, or a new address or store), with its presenter.
   */
  private static final class AddressCancelCommonSubcomponentFactory implements AddressCancelCommonSubcomponent.Factory {
    private final AppComponentImpl component;

    @Override
    public AddressCancelCommonSubcomponent create(Object instance) {
      com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon fragment =
          (com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon) checkNotNull(instance);
      return new AddressCancelCommonSubcomponent() {
        @Override
        public void inject(Object arg0) {
          com.zalrador.evacustomer.SourceBinder.setAdapter(fragment, PresenterFactory_CreatePresenterFactory.createPresenter(new PresenterFactory(), fragment,
              new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get()));
          com.zalrador.evacustomer.SourceBinder.setCallback(fragment, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
        }
      };
    }

    private AddressCancelCommonSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }
  }

  private static final class HomePageInjectorFactory implements HomePageInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public HomePageInjector createInjector(HomePageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomePageFragmentInjector(component, categoriesComponent, new app.factory2.PresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((HomePageFragment) instance);
    }

    private HomePageInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class HomeActivitySubcomponentFactory implements HomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Unlike the fragment factories, this one takes no parent CategoriesComponent. It creates one,
     * and the fragment factories then receive that instance as their parent.
     */
    public HomeActivitySubcomponent create(HomeActivity activity) {
      checkNotNull(activity);
      // A new HomeActivityModule is made per activity, so each HomeActivity gets its own
      // CategoriesComponent.
      return new CategoriesComponent(appComponentImpl, new HomePresenterFactory(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((HomeActivity) instance);}
  }

  private static final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Like the HomeActivity factory, this one is built from the app component alone, with no
     * CategoriesComponent.
     */
    public SplashActivitySubcomponent create(SplashActivity activity) {
      checkNotNull(activity);
      return new SplashInjector(appComponentImpl, activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((SplashActivity) instance);}
  }

}

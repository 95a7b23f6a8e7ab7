// The lines of app/di4/DaggerAppComponent.java that wait, out of the build, on classes not yet in it
// (README "Injection"). Each block moves back into the file once what it wires compiles.

  // AppComponentImpl statements (initialize, the view-model map, androidInjectorFactories, workerFactories) that wait:
      subCategoryViewModelProvider = categories.ui.CategoryViewModel_Factory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create());
      cartViewModelProvider = CartViewModel_Factory.create(appRepositoryProvider, SchedulerProvider_Factory.create(),
          configurationProvider, connectivityMonitorProvider, apiServiceProvider, contentfulClientProvider);
      productListViewModelProvider = NotifyMeViewModel_Factory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, contentfulClientProvider, AppDispatchers_Factory.create());
      orderViewModelProvider = OrderViewModel_Factory.create(appRepositoryProvider, SchedulerProvider_Factory.create(),
          configurationProvider, connectivityMonitorProvider, apiServiceProvider, contentfulClientProvider,
          dyManagerProvider);
      membershipViewModelProvider = app.bankaccount.PresenterFactory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, AppDispatchers_Factory.create());
      membershipCardViewModelProvider = BankAccountViewModel_Factory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, AppDispatchers_Factory.create());
      wishlistViewModelProvider = WishlistViewModel_Factory.create(SchedulerProvider_Factory.create(),
          contentRepositoryProvider, AppDispatchers_Factory.create());
      notificationViewModelProvider = NotificationViewModel_Factory.create(appRepositoryProvider,
          AppDispatchers_Factory.create(), serializerProvider);
      addressViewModelProvider = AddressViewModel_Factory.create(appRepositoryProvider, AppDispatchers_Factory.create());
      priceViewModelProvider = LoginViewModel_Factory.create(accountRepositoryProvider,
          SchedulerProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, contentfulClientProvider);
      recommendationViewModelProvider = RecommendationViewModel_Factory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create(), configurationProvider, connectivityMonitorProvider,
          apiServiceProvider, contentfulClientProvider);
      inboxViewModelProvider = ManageAddressViewModel_Factory.create(appRepositoryProvider,
          SchedulerProvider_Factory.create());
      ratingViewModelProvider = app.presenter.PresenterFactory.create(appRepositoryProvider, AppDispatchers_Factory.create());
              .put(categories.ui.CategoryViewModel.class, subCategoryViewModelProvider)
              .put(CartViewModel.class, cartViewModelProvider)
              .put(NotifyMeViewModel.class, productListViewModelProvider)
              .put(OrderViewModel.class, orderViewModelProvider)
              .put(AddUpiDetailsViewModel.class, membershipViewModelProvider)
              .put(BankAccountViewModel.class, membershipCardViewModelProvider)
              .put(WishlistViewModel.class, wishlistViewModelProvider)
              .put(NotificationViewModel.class, notificationViewModelProvider)
              .put(AddressViewModel.class, addressViewModelProvider)
              .put(LoginViewModel.class, priceViewModelProvider)
              .put(RecommendationViewModel.class, recommendationViewModelProvider)
              .put(ManageAddressViewModel.class, inboxViewModelProvider)
              .put(CancelReasonViewModel.class, ratingViewModelProvider)
.put(SplashActivity.class, splashFactoryProvider)
          .put(HomeActivity.class, homeFactoryProvider)
          .put(LoginActivity.class, loginFactoryProvider)
          .put(PurchaseFlowActivity.class, purchaseFlowFactoryProvider)
          .put(ReviewListDialog.class, checkoutFactoryProvider)
          .put(ReviewListFragment.class, productDetailFactoryProvider)
          .put(VerifyContactActivity.class, verifyContactFactoryProvider)
          .put(PaymentActivity.class, paymentFactoryProvider)
          .put(ReviewFragment.class, reviewFactoryProvider)
          .put(PromotionBottomSheet.class, bridgeFactoryProvider)
          .put(FCMService.class, fcmServiceFactoryProvider)
import address.AddressViewModel;
import address.AddressViewModel_Factory;
import address.pincode.AddressSelectionFragment;
import address.pincode.PincodePresenter;
import location.LocationPresenterFactory_CreatePresenterFactory;
import app.search3.SearchPresenter;
import paymentsummary.PaymentSummaryPresenter;
import app.mode.di.ModeFactory;
import app.mode.di.ModeFactory_CreateFactory;
import app.analytics.tracker.ReviewListDialog;
import app.analytics.tracker.ReviewListFragment;
import app.bag.BagSheetFragment;
import app.bankaccount.RefundModePresenter;
import app.cart.state.AddToCartBottomSheet;
import com.zalrador.evacustomer.splash.SplashActivity_MembersInjector;
import app.factory.size.SizePresenterFactory;
import app.giftcard.AddGiftCardDialog;
import app.presenter.CancelReasonPresenter;
import app.presenter.factory2.ViewPresenterFactory;
import app.productdetails.factory.ProductDetailsPresenterFactory;
import app.returns3.ReturnPresenter;
import app.search.RecentSearchPresenter;
import app.sort.GenderFilterDialog;
import app.store.select.SelectStorePresenter;
import app.wallet.WalletPresenter;
import app.wallet.terms.WalletTermsDialog;
import app.wishlist.WishlistViewModel;
import app.wishlist.di.WishlistPresenterFactory;
import app.wishlist.presenter.ZalteRixFragment;
import app.wishlist.ui.WishlistPresenter;
import app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment;
import app.zalterix.ZalteRixPresenterFactory;
import app.bag.AddToCartPresenter;
import app.wellaren.factory.WellaRenPresenterFactory;
import app.wellaren.factory.WellaRenPresenterFactory_CreateFactory;
import billdetail.BillDetailPresenter;
import billdetaildi.BillDetailPresenterCreator;
import billdetailmodule.BillDetailModule;
import billdetailmodule.BillDetailPresenterFactory;
import billdetailmodule.BillDetailPresenterProvider;
import orderstatus.OrderStatusPresenterFactory_CreatePresenterFactory;
import jalnevik.BulkEditCartPresenter;
import app.factory.service.ServicePresenterFactory;
import app.factory.service.CheckoutModule;
import presenters.ModuleProvider;
import app.alsanex.factory.CancelWrongSizeFactory;
import app.alsanex.factory.CancelWrongSizeFactory_CreateFactory;
import cart.AddToCartDialog;
import cart.CartPresenter;
import cart.CartViewModel;
import cart.CartViewModel_Factory;
import cart.presenter.CartPresenterFactory;
import cartdetail.CartDetailModule;
import app.torvolor.TorvoLorPresenterFactory;
import app.torvolor.TorvoLorPresenterFactory_CreatePresenterFactory;
import cart.presenter.OrderPresenterFactory;
import cart.presenter.OrderComponentProvider;
import com.zalrador.evacustomer.GroupBinder;
import com.zalrador.evacustomer.PageBinder;
import com.zalrador.evacustomer.StateBinder;
import com.zalrador.evacustomer.home.HomeActivity;
import com.zalrador.evacustomer.home.account.HomeUserAccountFragment;
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment;
import com.zalrador.evacustomer.home.dropAtStore.SelectStoreFragment;
import com.zalrador.evacustomer.home.exchange.ExchangeFragment;
import com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment;
import com.zalrador.evacustomer.home.homePage.HomePageFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizeFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizePresenter;
import com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon;
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment;
import com.zalrador.evacustomer.home.orderCancel.CancelReasonFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsPresenter;
import com.zalrador.evacustomer.home.purchaseHistory.PurchaseHistoryFragment;
import com.zalrador.evacustomer.home.purchaseHistory.exchange_cancellation.ExchangeCancelFragment;
import com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails.OrderProductFragment;
import com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails.PhSubOrderDetailsFragment;
import com.zalrador.evacustomer.home.purchaseHistory.selectStore.SelectStoreListFragment;
import com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet;
import com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet;
import com.zalrador.evacustomer.home.refundMode.RefundModeFragment;
import com.zalrador.evacustomer.home.returnDetails.ReturnDetailsFragment;
import com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment;
import com.zalrador.evacustomer.home.returnResult.ReturnsResultFragment;
import com.zalrador.evacustomer.home.returnSelected.ReturnSelectedFragment;
import com.zalrador.evacustomer.home.returnTracking.ReturnTrackingFragment;
import com.zalrador.evacustomer.home.returns.ReturnsModeFragment;
import com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment;
import com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartPresenter;
import com.zalrador.evacustomer.home.search.recent.RecentSearchFragment;
import com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment;
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment;
import com.zalrador.evacustomer.home.sport.SportFragment;
import com.zalrador.evacustomer.home.wallet.WalletFragment;
import com.zalrador.evacustomer.login.LoginActivity;
import com.zalrador.evacustomer.payment.PaymentActivity;
import com.zalrador.evacustomer.payment.PaymentPresenter;
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity;
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.AmiOrderSummaryFragment;
import com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import com.zalrador.evacustomer.purchaseflow.bulkeditv2cart.BulkEditV2CartFragment;
import com.zalrador.evacustomer.purchaseflow.cart.CartFragment;
import com.zalrador.evacustomer.purchaseflow.editcart.EditCartFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressChoiceFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.SelectStoreLockerFragment;
import com.zalrador.evacustomer.purchaseflow.voucher.VoucherListFragment;
import com.zalrador.evacustomer.services.FCMService;
import com.zalrador.evacustomer.services.FCMService_MembersInjector;
import com.zalrador.evacustomer.splash.SplashActivity;
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity;
import com.zalrador.evacustomer.wishlist.NewWishListFragment;
import di.module.EditCartModule;
import evvinix.EvviNixBottomSheet;
import app.presenter.factory.FirstPresenterFactory;
import app.presenter.factory.FirstPresenterFactory_CreateFactory;
import app.presenter.factory.SecondPresenterFactory;
import app.presenter.factory.SecondPresenterFactory_CreateFactory;
import app.exchange.ExchangeListPresenter;
import app.factory.size.ViewModelModule;
import app.filter.factory2.FilterPresenterFactory_CreateFactory;
import app.filter.factory2.FilterPresenterFactory;
import giftcard.AddGiftCardPresenter;
import giftcarddi.GiftCardModule;
import giftcardmodule.AddGiftCardModule;
import giftcardmodule.AddGiftCardModule_ProvidePresenterFactory;
import screens.HomeScreenDependencies;
import address2.ManageAddressViewModel;
import address2.ManageAddressViewModel_Factory;
import app.data.NotifyMeViewModel;
import app.data.NotifyMeViewModel_Factory;
import location.LocationPresenterFactory;
import app.bankaccount.BankAccountViewModel;
import app.bankaccount.BankAccountViewModel_Factory;
import app.bankaccount.AddUpiDetailsViewModel;
import notification.NotificationViewModel;
import notification.NotificationViewModel_Factory;
import cart.presenter.CartComponentProvider;
import order.OrderViewModel;
import order.OrderViewModel_Factory;
import orderproduct.OrderProductPresenter;
import app.di.ProviderModule;
import app.di.ServiceFactory;
import paymentfactory.PaymentPresenterFactory;
import paymentfactory.PaymentComponentProvider;
import com.zalrador.evacustomer.payment.PaymentActivity_MembersInjector;
import presentation.AddressChoicePresenter;
import account.login.LoginViewModel;
import account.login.LoginViewModel_Factory;
import app.productdetails.factory.ProductDetailsPresenterFactory_CreateFactory;
import promotion.PromotionBottomSheet;
import purchasehistory.PurchaseHistoryPresenter;
import app.presenter.CancelReasonViewModel;
import weldevex.module.RecentSearchModule;
import weldevex.module.WeldeVexModule;
import app.zalterix.ZalteRixPresenterFactory_CreateZalteRixPresenterFactory;
import ui.similarproducts.SimilarProductsPresenterFactory;
import ui.similarproducts.SimilarProductsPresenterFactory_CreatePresenterFactory;
import recommendation.RecommendationViewModel;
import recommendation.RecommendationViewModel_Factory;
import app.filter.factory.FilterPresenterFactory_CreateFilterPresenterFactory;
import app.search.presenter.TrendingPresenterFactory_CreatePresenterFactory;
import checkout.CheckoutPresenterFactory_CreatePresenterFactory;
import app.wishlist.di.WishlistPresenterFactory_CreatePresenterFactory;
import app.returns.di.ReturnsModeFactory_CreateFactory;
import app.wallet.presenter.PresenterFactory_CreateFactory;
import reviewlistdi.ReviewListDialogModule;
import reviewlistdi.ReviewListFragmentModule;
import reviews.ReviewFragment;
import scancart.ScanGoCartModule;
import scancart.ScanGoCartModule_ProvidePresenterFactory;
import presenterfactory.FragmentComponentProvider;
import selectstore.SelectStoreListPresenter;
import app.factory.view.ViewPresenterFactory_CreatePresenterFactory;
import cart.presenter.InStorePresenterFactory;
import cart.presenter.CheckoutComponentProvider;
import cart.presenter.SlotPresenterFactory;
import cart.presenter.ProfileComponentProvider;
import solvovan.page.SolvovanPagePresenter;
import tl.GiftCardPresenterFactory;
import jalnevik.factory.JalneVikPresenterFactory;
import tn.PostReviewPresenterFactory;
import tn.ReviewPresenterFactory;
import useraccount.UserAccountSettingsBinder;
import jalnevik.factory.JalneVikPresenterFactory_CreateFactory;
import wallettermsmodule.WalletTermsModule;
import wallettermsmodule.WalletTermsModule_ProvidePresenterFactory;
import wishlist.WishlistViewModel_Factory;
import wishlistbinding.WishListBinder;
import wishlistdata.WishListManager;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment_MembersInjector;
import com.zalrador.evacustomer.home.search.recent.RecentSearchFragment_MembersInjector;
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment_MembersInjector;
import com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment_MembersInjector;
import com.zalrador.evacustomer.home.filter.FilterFragment_MembersInjector;
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment_MembersInjector;
import app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment_MembersInjector;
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
   * Factory for PostReviewActivity, with a new PostReviewPresenterFactory for each activity.
   */
  private static final class PostReviewComponentFactory implements PostReviewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public PostReviewActivitySubcomponent createInjector(PostReviewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostReviewActivityInjector(appComponentImpl, new PostReviewPresenterFactory(), activity);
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
      return new VerifyContactActivityInjector(appComponentImpl, new VerifyContactPresenterFactory(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((VerifyContactActivity) instance);
    }
  }

  private static final class StoreStockComponentFactory implements StoreStockSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public StoreStockSubcomponent create(ViewAllStoreStockActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StoreStockComponent(appComponentImpl, new store.viewall.PresenterFactory(), activity);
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
     * Factory for CancelWrongSizeFragment. Unlike the sheet factories, it creates a new
     * CancelWrongSizeModule for each subcomponent, so module state is never shared between two
     * fragment instances.
     */
    private static final class CancelWrongSizeFragmentSubcomponentFactory implements CancelWrongSizeFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        public CancelWrongSizeFragmentSubcomponent newSubcomponent(CancelWrongSizeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // A fresh module is created on every call; two injections of this fragment type get
            // two separate modules.
            return new CancelWrongSizeFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new cancelwrongsize.CancelWrongSizeModule(), fragment);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return newSubcomponent((CancelWrongSizeFragment) instance);
        }

        private CancelWrongSizeFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Factory for AddressCancelCommon. It creates a new AddressCancelModule per subcomponent.
     */
    private static final class AddressCancelCommonSubcomponentFactory implements AddressCancelCommonSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        public AddressCancelCommonSubcomponent newSubcomponent(AddressCancelCommon common) {
            Preconditions.checkNotNull(common);
            return new AddressCancelCommonSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new addresscancel.AddressCancelModule(), common);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return newSubcomponent((AddressCancelCommon) instance);
        }

        private AddressCancelCommonSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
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
            return new BulkEditV2CartFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new bulkeditv2.BulkEditV2CartModule(), fragment);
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
     * Factory for SolvovanPageFragment. It creates a new SolvovanPageModule per subcomponent.
     */
    private static final class SolvovanPageFragmentSubcomponentFactory implements SolvovanPageFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        public SolvovanPageFragmentSubcomponent newSubcomponent(SolvovanPageFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SolvovanPageFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new opecodi.SolvovanPageModule(), fragment);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return newSubcomponent((SolvovanPageFragment) instance);
        }

        private SolvovanPageFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Factory for AmiOrderSummaryFragment. It creates a new AmiOrderSummaryModule per
     * subcomponent.
     */
    private static final class AmiOrderSummaryFragmentSubcomponentFactory implements AmiOrderSummaryFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        public AmiOrderSummaryFragmentSubcomponent newSubcomponent(AmiOrderSummaryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AmiOrderSummaryFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new amisummary.AmiOrderSummaryModule(), fragment);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return newSubcomponent((AmiOrderSummaryFragment) instance);
        }

        private AmiOrderSummaryFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent) {
            this.appComponent = appComponent;
            this.purchaseFlowActivitySubcomponent = purchaseFlowActivitySubcomponent;
        }
    }

    /**
     * Factory for BulkEditCartFragment. It creates a new BulkEditCartModule per subcomponent.
     */
    private static final class BulkEditCartFragmentSubcomponentFactory implements BulkEditCartFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PurchaseFlowActivitySubcomponentImpl purchaseFlowActivitySubcomponent;

        public BulkEditCartFragmentSubcomponent newSubcomponent(BulkEditCartFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BulkEditCartFragmentSubcomponentImpl(appComponent, purchaseFlowActivitySubcomponent,
                    new ServicePresenterFactory(), fragment);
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
                    new rx.SchedulerProvider(), AppComponentImpl.verifyContactRepository(appComponent));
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
        private reviewlist.ReviewListPresenter presenter() {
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
        private reviewlist.ReviewListPresenter presenter() {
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
     * Subcomponent for one PurchaseFlowActivity. It owns one provider per child fragment factory,
     * so that fragments hosted by this activity are injected with access to its scope. The
     * provider fields are not final because initialize() fills them after the constructor has
     * stored the parents.
     */
    private static final class PurchaseFlowActivitySubcomponentImpl implements PurchaseFlowActivitySubcomponent {
        private Provider noticeSheetFragmentFactoryProvider;
        private Provider promptSheetFragmentFactoryProvider;
        private Provider cartFragmentFactoryProvider;
        private Provider voucherListFragmentFactoryProvider;
        private Provider editCartFragmentFactoryProvider;
        private Provider billsDetailFragmentFactoryProvider;
        private Provider viewBilledItemsFragmentFactoryProvider;
        private Provider addressChoiceFragmentFactoryProvider;
        private Provider selectStoreLockerFragmentFactoryProvider;
        private Provider addUpdateAddressFragmentFactoryProvider;
        private Provider productDetailsFragmentFactoryProvider;
        private Provider productSizeFragmentFactoryProvider;
        private Provider addressListFragmentFactoryProvider;
        private Provider shippingSelectedFragmentFactoryProvider;
        private Provider paymentMethodFragmentFactoryProvider;
        private Provider orderSummaryFragmentFactoryProvider;
        private Provider bulkEditCartFragmentFactoryProvider;
        private Provider amiOrderSummaryFragmentFactoryProvider;
        private Provider solvovanPageFragmentFactoryProvider;
        private Provider orderOptionsFragmentFactoryProvider;
        private Provider bulkEditV2CartFragmentFactoryProvider;
        private Provider addressCancelCommonFactoryProvider;
        private Provider cancelWrongSizeFragmentFactoryProvider;
        private Provider infoSheetFragmentFactoryProvider;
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
            voucherListFragmentFactoryProvider = new Provider() {
                @Override
                public VoucherListFragmentSubcomponent.Factory get() {
                    return new VoucherListInjectorFactory(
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
            billsDetailFragmentFactoryProvider = new Provider() {
                @Override
                public BillsDetailFragmentSubcomponent.Factory get() {
                    return new BillsDetailSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            viewBilledItemsFragmentFactoryProvider = new Provider() {
                @Override
                public ViewBilledItemsFragmentSubcomponent.Factory get() {
                    return new ViewBilledItemsInjectorFactory(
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
            selectStoreLockerFragmentFactoryProvider = new Provider() {
                @Override
                public SelectStoreLockerFragmentSubcomponent.Factory get() {
                    return new SelectStoreLockerFragmentSubcomponentFactory(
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
            productDetailsFragmentFactoryProvider = new Provider() {
                @Override
                public ProductDetailsFragmentSubcomponent.Factory get() {
                    return new ProductDetailsFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            productSizeFragmentFactoryProvider = new Provider() {
                @Override
                public ProductSizeFragmentSubcomponent.Factory get() {
                    return new ProductSizeFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            addressListFragmentFactoryProvider = new Provider() {
                @Override
                public AddressListFragmentSubcomponent.Factory get() {
                    return new AddressListFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            shippingSelectedFragmentFactoryProvider = new Provider() {
                @Override
                public ShippingSelectedFragmentSubcomponent.Factory get() {
                    return new ShippingSelectedFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            paymentMethodFragmentFactoryProvider = new Provider() {
                @Override
                public PaymentMethodFragmentSubcomponent.Factory get() {
                    return new PaymentMethodFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            orderSummaryFragmentFactoryProvider = new Provider() {
                @Override
                public OrderSummaryFragmentSubcomponent.Factory get() {
                    return new OrderSummaryFragmentSubcomponentFactory(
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
            amiOrderSummaryFragmentFactoryProvider = new Provider() {
                @Override
                public AmiOrderSummaryFragmentSubcomponent.Factory get() {
                    return new AmiOrderSummaryFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            solvovanPageFragmentFactoryProvider = new Provider() {
                @Override
                public SolvovanPageFragmentSubcomponent.Factory get() {
                    return new SolvovanPageFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            orderOptionsFragmentFactoryProvider = new Provider() {
                @Override
                public OrderOptionsFragmentSubcomponent.Factory get() {
                    return new OrderOptionsFragmentSubcomponentFactory(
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
            addressCancelCommonFactoryProvider = new Provider() {
                @Override
                public AddressCancelCommonSubcomponent.Factory get() {
                    return new AddressCancelCommonSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            cancelWrongSizeFragmentFactoryProvider = new Provider() {
                @Override
                public CancelWrongSizeFragmentSubcomponent.Factory get() {
                    return new CancelWrongSizeFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            infoSheetFragmentFactoryProvider = new Provider() {
                @Override
                public InfoSheetFragmentSubcomponent.Factory get() {
                    return new InfoSheetFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            noticeSheetFragmentFactoryProvider = new Provider() {
                @Override
                public NoticeSheetFragmentSubcomponent.Factory get() {
                    return new NoticeSheetFragmentSubcomponentFactory(
                            PurchaseFlowActivitySubcomponentImpl.accessAppComponent(PurchaseFlowActivitySubcomponentImpl.this),
                            PurchaseFlowActivitySubcomponentImpl.accessSelf(PurchaseFlowActivitySubcomponentImpl.this));
                }
            };
            promptSheetFragmentFactoryProvider = new Provider() {
                @Override
                public PromptSheetFragmentSubcomponent.Factory get() {
                    return new PromptSheetFragmentSubcomponentFactory(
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
                    .put(reviewprompt.ReviewPromptDialog.class, AppComponentImpl.reviewPromptDialogInjectorFactoryProvider(appComponent))
                    .put(message.MessageDialog.class, AppComponentImpl.messageDialogInjectorFactoryProvider(appComponent))
                    .put(FCMService.class, AppComponentImpl.fcmServiceFactoryOf(appComponent))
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
   * Injects an AddToCartBottomSheet with a view-model factory and preferences.
   */
  private static final class ViewModelFactoryInjector implements AddToCartBottomSheetSubcomponent {
    private final ViewModelFactoryInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private ViewModelFactoryInjector(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl,
        AddToCartBottomSheet addToCartBottomSheet) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * The cast throws ClassCastException for any object that is not an AddToCartBottomSheet, and
     * then nothing is injected.
     */
    @Override
    public void inject(Object addToCartBottomSheet) {
      inject((AddToCartBottomSheet) addToCartBottomSheet);
    }

    public void inject(AddToCartBottomSheet addToCartBottomSheet) {
      injectBottomSheet(addToCartBottomSheet);
    }

    /**
     * This sheet uses the view-model base injector, not the presenter one. It takes a view-model
     * factory from the app component's connectivity provider, and no presenter or module is
     * involved, so nothing here depends on the sheet instance given to the constructor.
     */
    private AddToCartBottomSheet injectBottomSheet(AddToCartBottomSheet instance) {
      GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      GroupBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }
  }

  /**
   * Injects a CancelWrongSizeFragment with a presenter built by the module and the customer
   * repository, plus shared preferences.
   */
  private static final class CancelWrongSizeFragmentInjector2 implements CancelWrongSizeFragmentSubcomponent {
    private final CancelWrongSizeFragmentInjector2 self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final CancelWrongSizeFactory factory;

    private final CancelWrongSizeFragment fragment;

    private CancelWrongSizeFragmentInjector2(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, CancelWrongSizeFactory factory,
        CancelWrongSizeFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * The untyped entry point casts without checking. Passing anything other than a
     * CancelWrongSizeFragment throws ClassCastException before any field is set.
     */
    @Override
    public void inject(Object cancelWrongSizeFragment) {
      inject((CancelWrongSizeFragment) cancelWrongSizeFragment);
    }

    public void inject(CancelWrongSizeFragment cancelWrongSizeFragment) {
      injectFragment(cancelWrongSizeFragment);
    }

    /**
     * The presenter is built from the fragment captured when this injector was created, not from
     * the instance passed in, so both must be the same object or the presenter will talk to a
     * different fragment than the one it was injected into.
     */
    private CancelWrongSizeFragment injectFragment(CancelWrongSizeFragment instance) {
      // The presenter is injected before the preferences. A new presenter is built on every call,
      // so injecting the same fragment twice replaces its presenter rather than reusing it.
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizePresenter createPresenter(
        ) {
      // Each presenter gets its own new SchedulerProvider; none is shared between screens. The
      // customer repository comes from the app component, so all screens using it see the same
      // provider's result.
      return CancelWrongSizeFactory_CreateFactory.proxyCreate(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(componentImpl).get());
    }
  }

  /**
   * Injects an AddressCancelCommon with a presenter from its module and the customer repository.
   * It goes through the fragment base injector, so AddressCancelCommon must be a type that
   * injector accepts.
   */
  private static final class AddressCancelCommonInjector2 implements AddressCancelCommonSubcomponent {
    private final AddressCancelCommonInjector2 self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final PresenterFactory factory;

    private final AddressCancelCommon common;

    private AddressCancelCommonInjector2(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, PresenterFactory factory,
        AddressCancelCommon common) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.common = common;
    }

    @Override
    public void inject(Object addressCancelCommon) {
      inject((AddressCancelCommon) addressCancelCommon);
    }

    public void inject(AddressCancelCommon addressCancelCommon) {
      injectCommon(addressCancelCommon);
    }

    /**
     * As with the other presenter screens, the presenter is bound to the instance held in the
     * common field, so inject should be given that same object.
     */
    private AddressCancelCommon injectCommon(AddressCancelCommon instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private IxlaRioPresenter createPresenter() {
      return PresenterFactory_CreatePresenterFactory.createPresenter(factory, common, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(componentImpl).get());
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

    private final ServicePresenterFactory factory;

    private final BulkEditV2CartFragment fragment;

    private BulkEditV2CartFragmentInjector(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, ServicePresenterFactory factory,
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
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private BulkEditCartPresenter createPresenter() {
      return CheckoutModule.provideCheckout(factory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(componentImpl).get());
    }
  }

  /**
   * Injects an SolvovanPageFragment with a presenter, preferences and an FCM service from the app
   * component.
   */
  private static final class SolvovanPageFragmentInjector2 implements SolvovanPageFragmentSubcomponent {
    private final SolvovanPageFragmentInjector2 self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final CartPresenterFactory factory;

    private final SolvovanPageFragment fragment;

    private SolvovanPageFragmentInjector2(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, CartPresenterFactory factory, SolvovanPageFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    @Override
    public void inject(Object solvovanPageFragment) {
      inject((SolvovanPageFragment) solvovanPageFragment);
    }

    public void inject(SolvovanPageFragment solvovanPageFragment) {
      injectFragment(solvovanPageFragment);
    }

    /**
     * The FCM service is set last, after the base-class fields. Anything in the fragment that
     * needs all three must wait until inject returns.
     */
    private SolvovanPageFragment injectFragment(SolvovanPageFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      SolvovanPageFragmentMembersInjector.injectFcmService(instance, AppComponentImpl.fcmServiceFactoryOf(componentImpl).get());
      return instance;
    }

    private cart.presenter.CartPresenter createPresenter() {
      return CartComponentProvider.provideCartComponent(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(componentImpl).get());
    }
  }

  /**
   * Injects an AmiOrderSummaryFragment using the cart repository and, like the Solvovan page, an FCM
   * service.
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
     * Base-class fields (presenter, preferences) are set first and the screen-specific FCM service
     * after them.
     */
    private AmiOrderSummaryFragment injectFragment(AmiOrderSummaryFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      AmiOrderSummaryFragmentMembersInjector.injectFcmService(instance, AppComponentImpl.fcmServiceFactoryOf(componentImpl).get());
      return instance;
    }

    private PaymentSummaryPresenter createPresenter() {
      return ModeFactory_CreateFactory.proxyCreate(factory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(componentImpl).get());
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



    private final ServicePresenterFactory module;

    private final BulkEditCartFragment fragment;

    private BulkEditCartFragmentInjector(
        AppComponentImpl component,
        PurchaseFlowActivitySubcomponentImpl subcomponent,
        ServicePresenterFactory module,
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
      return CheckoutModule.provideCheckout(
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
   * Injects a BagSheetFragment through the dialog base injector; its presenter reads from the
   * customer repository.
   */
  private static final class DialogInjector implements BagSheetFragmentSubcomponent {
    private final DialogInjector self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final WellaRenPresenterFactory factory;

    private final BagSheetFragment dialog;

    private DialogInjector(AppComponentImpl componentImpl, PurchaseFlowActivitySubcomponentImpl activityComponentImpl,
        WellaRenPresenterFactory factory, BagSheetFragment dialog) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.dialog = dialog;
    }

    @Override
    public void inject(Object bagSheetFragment) {
      inject((BagSheetFragment) bagSheetFragment);
    }

    public void inject(BagSheetFragment bagSheetFragment) {
      injectDialog(bagSheetFragment);
    }

    private BagSheetFragment injectDialog(BagSheetFragment instance) {
      ListBinder.setAdapter(instance, createPresenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private AddToCartPresenter createPresenter() {
      return WellaRenPresenterFactory_CreateFactory.proxyCreate(factory, dialog, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(componentImpl).get());
    }
  }

  /**
   * Injects an AddToCartDialog through the dialog base injector. Its presenter is a CartPresenter
   * backed by the cart repository.
   */
  private static final class SheetInjector implements AddToCartDialogSubcomponent {
    private final SheetInjector self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final TorvoLorPresenterFactory factory;

    private final AddToCartDialog sheet;

    private SheetInjector(AppComponentImpl componentImpl, PurchaseFlowActivitySubcomponentImpl activityComponentImpl,
        TorvoLorPresenterFactory factory, AddToCartDialog sheet) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.sheet = sheet;
    }

    @Override
    public void inject(Object addToCartDialog) {
      inject((AddToCartDialog) addToCartDialog);
    }

    public void inject(AddToCartDialog addToCartDialog) {
      injectSheet(addToCartDialog);
    }

    private AddToCartDialog injectSheet(AddToCartDialog instance) {
      ListBinder.setAdapter(instance, createPresenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private CartPresenter createPresenter() {
      return TorvoLorPresenterFactory_CreatePresenterFactory.createPresenter(factory, sheet, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(componentImpl).get());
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
   * Injects a ProductDetailsFragment. It is the only screen here whose presenter factory takes a
   * fifth argument, from getDyManager.
   */
  private static final class ProductDetailsFragmentInjector implements ProductDetailsFragmentSubcomponent {
    private final ProductDetailsFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final ProductDetailsPresenterFactory factory;

    private final ProductDetailsFragment fragment;

    private ProductDetailsFragmentInjector(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, ProductDetailsPresenterFactory factory,
        ProductDetailsFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    @Override
    public void inject(Object productDetailsFragment) {
      inject((ProductDetailsFragment) productDetailsFragment);
    }

    public void inject(ProductDetailsFragment productDetailsFragment) {
      injectFragment(productDetailsFragment);
    }

    /**
     * The four screen-specific members are set after the base-class ones, in a fixed order:
     * payment, category, FCM service, then Gson. Category is passed as categoryFactory returns it,
     * without get(), while the other three are resolved with get().
     */
    private ProductDetailsFragment injectFragment(ProductDetailsFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      ProductDetailsFragment_MembersInjector.injectAlgoliaManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(componentImpl).get());
      ProductDetailsFragment_MembersInjector.injectYmConfig(instance, AppComponentImpl.ymConfigOf(componentImpl));
      ProductDetailsFragment_MembersInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(componentImpl).get());
      ProductDetailsFragment_MembersInjector.injectGsn(instance, (Gson) AppComponentImpl.serializerProviderOf(componentImpl).get());
      return instance;
    }

    /**
     * Presenter arguments must match the factory's parameter order: module, fragment, schedulers,
     * customer repository, then the DyManager value.
     */
    private ProductDetailsPresenter createPresenter() {
      return ProductDetailsPresenterFactory_CreateFactory.proxyCreate(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(componentImpl).get(), AppComponentImpl.dyManagerOf(componentImpl));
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
   * Injects an AddressChoiceFragment; its presenter reads from the cart repository, not the
   * customer one.
   */
  private static final class AddressChoiceFragmentInjector2 implements AddressChoiceFragmentSubcomponent {
    private final AddressChoiceFragmentInjector2 self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final InStorePresenterFactory factory;

    private final AddressChoiceFragment fragment;

    private AddressChoiceFragmentInjector2(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, InStorePresenterFactory factory, AddressChoiceFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    @Override
    public void inject(Object addressChoiceFragment) {
      inject((AddressChoiceFragment) addressChoiceFragment);
    }

    public void inject(AddressChoiceFragment addressChoiceFragment) {
      injectFragment(addressChoiceFragment);
    }

    private AddressChoiceFragment injectFragment(AddressChoiceFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private AddressChoicePresenter createPresenter() {
      return CheckoutComponentProvider.provideCheckoutComponent(factory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(componentImpl).get());
    }
  }

  /**
   * Injects a ViewBilledItemsFragment with a cart-repository presenter from the billed-items
   * module.
   */
  private static final class ViewBilledItemsFragmentInjector implements ViewBilledItemsFragmentSubcomponent {
    private final ViewBilledItemsFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final OrderStatusPresenterFactory factory;

    private final ViewBilledItemsFragment fragment;

    private ViewBilledItemsFragmentInjector(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl, OrderStatusPresenterFactory factory,
        ViewBilledItemsFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    @Override
    public void inject(Object viewBilledItemsFragment) {
      inject((ViewBilledItemsFragment) viewBilledItemsFragment);
    }

    public void inject(ViewBilledItemsFragment viewBilledItemsFragment) {
      injectFragment(viewBilledItemsFragment);
    }

    private ViewBilledItemsFragment injectFragment(ViewBilledItemsFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(componentImpl)));
      return instance;
    }

    private BilledItemsPresenter createPresenter() {
      return OrderStatusPresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(componentImpl).get());
    }
  }

  /**
   * Injects BillsDetailFragment inside the purchase flow. Its presenter gets the fragment captured
   * at create time.
   */
  private static final class BillsDetailFragmentInjector2 implements BillsDetailFragmentSubcomponent {
    private final BillsDetailFragmentInjector2 self = this;

    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private final billdetaildi.BillDetailPresenterFactory presenterFactory;

    private final BillsDetailFragment fragment;

    private billdetail.BillDetailPresenter createBillDetailPresenter() {
      // A new presenter per inject, with its own SchedulerProvider. The cart repository is taken
      // from the app-level provider when this runs.
      return billdetaildi.BillDetailPresenterProvider.providePresenter(presenterFactory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponentImpl).get());
    }

    private BillsDetailFragment injectBillsDetailFragment(BillsDetailFragment instance) {
      // The adapter slot receives the bill detail presenter built just above.
      SourceBinder.setAdapter(instance, createBillDetailPresenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    @Override
    public void inject(BillsDetailFragment arg0) {
      injectBillsDetailFragment(arg0);
    }

    /**
     * Built only by BillsDetailSubcomponentFactory, so the fragment here was already null-checked.
     */
    private BillsDetailFragmentInjector2(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl,
        billdetaildi.BillDetailPresenterFactory presenterFactory, BillsDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.presenterFactory = presenterFactory;
      this.fragment = fragment;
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

    private voucher.VoucherListPresenter createVoucherListPresenter() {
      // The presenter uses the fragment from create, a new SchedulerProvider and the cart
      // repository as it is when this runs.
      return app.store.di.StoreFactory_CreateFactory.proxyCreate(presenterFactory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponentImpl).get());
    }

    @Override
    public void inject(VoucherListFragment arg0) {
      injectVoucherListFragment(arg0);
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
   * Injects the review list dialog. A new presenter is built for every injection from this
   * injector's module and the dialog it was created for.
   */
  private static final class CheckoutComponent implements ReviewListDialogSubcomponent {
    private final DaggerAppComponent.AppComponentImpl component;

    private final reviewmodule.ReviewListModule appComponent;

    private final app.analytics.tracker.ReviewListDialog activity;

    private final DaggerAppComponent.CheckoutComponent self;


    private CheckoutComponent(
        DaggerAppComponent.AppComponentImpl component, reviewmodule.ReviewListModule appComponent, app.analytics.tracker.ReviewListDialog activity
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

    private reviewdialog.ReviewListPresenter reviewListPresenter() {
      // A new SchedulerProvider is created per presenter. The main repository comes from the root
      // provider, and the cast is needed because that provider is raw.
      return reviewmodule.ReviewListModulePresenterFactory.providePresenter(appComponent, activity, new rx.SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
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
              AppComponentImpl.cartDependency(component)
      );
    }



    /**
     * Three members are set in order: adapter, callback and cart tracker. The tracker is fetched
     * from a raw provider and cast.
     */
    private CartFragment injectFragment(CartFragment instance) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(instance, createPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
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
      loginscreen.LoginActivityMembers.injectAuthManager(instance, (auth.AuthManager) AppComponentImpl.authManagerProvider(component).get());
      loginscreen.LoginActivityMembers.injectLoginConfig(instance, AppComponentImpl.loginConfig(component));
      loginscreen.LoginActivityMembers.injectLoginTracker(instance, AppComponentImpl.loginTracker(component));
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
   * Injector for the UPI details bottom sheet opened under the home activity. It gets only a store
   * owner and a callback, with no presenter.
   */
  private static final class RefundModeBInjector implements AddUpiDetailsBottomSheetSubcomponent {
    private final AppComponentImpl appComponent;

    private final CategoriesComponent activitySubcomponent;

    private final RefundModeBInjector self;





    /**
     * The bottom sheet passed here is not stored. The instance that gets members is the one later
     * passed to inject.
     */
    private RefundModeBInjector(AppComponentImpl appComponent,
        CategoriesComponent activitySubcomponent, com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet instance) {
      this.self = this;
      this.appComponent = appComponent;
      this.activitySubcomponent = activitySubcomponent;
    }


    /**
     * The store owner is set before the callback. Both come from the root component.
     */
    private com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet injectRefundMode(com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet instance) {
      com.zalrador.evacustomer.GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponent).get());
      com.zalrador.evacustomer.GroupBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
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
   * Subcomponent for the home activity. It holds one provider per child screen so that each
   * screen's injector factory is created lazily through its provider.
   */
  private static final class CategoriesComponent implements HomeActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final screens.HomeScreenDependencies activityModule;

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
    private Provider addUpiDetailsBottomSheetProvider;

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
    private void initialize(final screens.HomeScreenDependencies activityModule, final HomeActivity activity) {
      homeUserAccountFragmentProvider = new Provider() {
        @Override
        public HomeUserAccountFragmentSubcomponent.Factory get() {
          return new HomeUserAccountFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      userAccountDetailsFragmentProvider = new Provider() {
        @Override
        public UserAccountDetailsFragmentSubcomponent.Factory get() {
          return new UserAccountDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      homeScanProductV2FragmentProvider = new Provider() {
        @Override
        public HomeScanProductV2FragmentSubcomponent.Factory get() {
          return new HomeScanProductV2FragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addUpdateAddressFragmentProvider = new Provider() {
        @Override
        public AddUpdateAddressFragmentSubcomponent.Factory get() {
          return new AddUpdateAddressFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      recentSearchFragmentProvider = new Provider() {
        @Override
        public RecentSearchFragmentSubcomponent.Factory get() {
          return new RecentSearchFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      sportCategoryFragmentProvider = new Provider() {
        @Override
        public SportCategoryFragmentSubcomponent.Factory get() {
          return new SportCategoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      purchaseHistoryFragmentProvider = new Provider() {
        @Override
        public PurchaseHistoryFragmentSubcomponent.Factory get() {
          return new PurchaseHistoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      billsDetailFragmentProvider = new Provider() {
        @Override
        public BillsDetailFragmentSubcomponent.Factory get() {
          return new BillsDetailFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      viewBilledItemsFragmentProvider = new Provider() {
        @Override
        public ViewBilledItemsFragmentSubcomponent.Factory get() {
          return new ViewBilledItemsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnReasonFragmentProvider = new Provider() {
        @Override
        public ReturnReasonFragmentSubcomponent.Factory get() {
          return new ReturnReasonFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnsModeFragmentProvider = new Provider() {
        @Override
        public ReturnsModeFragmentSubcomponent.Factory get() {
          return new ReturnsModeFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnsResultFragmentProvider = new Provider() {
        @Override
        public ReturnsResultFragmentSubcomponent.Factory get() {
          return new ReturnsResultFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      manageAddressFragmentProvider = new Provider() {
        @Override
        public ManageAddressFragmentSubcomponent.Factory get() {
          return new ManageAddressFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      selectStoreFragmentProvider = new Provider() {
        @Override
        public SelectStoreFragmentSubcomponent.Factory get() {
          return new SelectStoreFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      productDetailsFragmentProvider = new Provider() {
        @Override
        public ProductDetailsFragmentSubcomponent.Factory get() {
          return new ProductDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      offersFragmentProvider = new Provider() {
        @Override
        public OffersFragmentSubcomponent.Factory get() {
          return new OffersFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      promoHistoryFragmentProvider = new Provider() {
        @Override
        public PromoHistoryFragmentSubcomponent.Factory get() {
          return new PromoHistoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      scratchCardFragmentProvider = new Provider() {
        @Override
        public ScratchCardFragmentSubcomponent.Factory get() {
          return new ScratchCardFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // The field name does not match the factory type. This provider yields the payment history
      // factory.
      phOrderTrackFragmentProvider = new Provider() {
        @Override
        public PaymentHistoryFragmentSubcomponent.Factory get() {
          return new PaymentHistoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      paymentProcessFragmentProvider = new Provider() {
        @Override
        public PaymentProcessFragmentSubcomponent.Factory get() {
          return new PaymentProcessFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      paymentReceiptFragmentProvider = new Provider() {
        @Override
        public PaymentReceiptFragmentSubcomponent.Factory get() {
          return new PaymentReceiptFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      filterFragmentProvider = new Provider() {
        @Override
        public FilterFragmentSubcomponent.Factory get() {
          return new FilterFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // This is the home-level cart factory. It is separate from the cart injector defined above.
      cartFragmentProvider = new Provider() {
        @Override
        public CartFragmentSubcomponent.Factory get() {
          return new CartFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      updatedCartFragmentProvider = new Provider() {
        @Override
        public UpdatedCartFragmentSubcomponent.Factory get() {
          return new UpdatedCartFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      checkoutScreenFragmentProvider = new Provider() {
        @Override
        public CheckoutScreenFragmentSubcomponent.Factory get() {
          return new CheckoutScreenFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      editCartFragmentProvider = new Provider() {
        @Override
        public EditCartFragmentSubcomponent.Factory get() {
          return new EditCartFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bulkEditCartFragmentProvider = new Provider() {
        @Override
        public BulkEditCartFragmentSubcomponent.Factory get() {
          return new BulkEditCartFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderConfirmationFragmentProvider = new Provider() {
        @Override
        public OrderConfirmationFragmentSubcomponent.Factory get() {
          return new OrderConfirmationFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderSummaryFragmentProvider = new Provider() {
        @Override
        public OrderSummaryFragmentSubcomponent.Factory get() {
          return new OrderSummaryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      productsListFragmentProvider = new Provider() {
        @Override
        public ProductsListFragmentSubcomponent.Factory get() {
          return new ProductsListFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderTrackChildFragmentProvider = new Provider() {
        @Override
        public OrderTrackChildFragmentSubcomponent.Factory get() {
          return new OrderTrackChildFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      paymentFragmentProvider = new Provider() {
        @Override
        public PaymentFragmentSubcomponent.Factory get() {
          return new PaymentFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      getProductsNearbyFragmentProvider = new Provider() {
        @Override
        public GetProductsNearbyFragmentSubcomponent.Factory get() {
          return new GetProductsNearbyFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reviewListFragmentProvider = new Provider() {
        @Override
        public ReviewListFragmentSubcomponent.Factory get() {
          return new ReviewListFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reviewProductsFragmentProvider = new Provider() {
        @Override
        public ReviewProductsFragmentSubcomponent.Factory get() {
          return new ReviewProductsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reviewSubmissionFragmentProvider = new Provider() {
        @Override
        public ReviewSubmissionFragmentSubcomponent.Factory get() {
          return new ReviewSubmissionFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      userOrdersFragmentProvider = new Provider() {
        @Override
        public UserOrdersFragmentSubcomponent.Factory get() {
          return new UserOrdersFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderItemDetailsFragmentProvider = new Provider() {
        @Override
        public OrderItemDetailsFragmentSubcomponent.Factory get() {
          return new OrderItemDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reviewSuccessFragmentProvider = new Provider() {
        @Override
        public ReviewSuccessFragmentSubcomponent.Factory get() {
          return new ReviewSuccessFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderTrackFragmentProvider = new Provider() {
        @Override
        public OrderTrackFragmentSubcomponent.Factory get() {
          return new OrderTrackFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderCancelReasonFragmentProvider = new Provider() {
        @Override
        public OrderCancelReasonFragmentSubcomponent.Factory get() {
          return new OrderCancelReasonFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderErrorFragmentProvider = new Provider() {
        @Override
        public OrderErrorFragmentSubcomponent.Factory get() {
          return new OrderErrorFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      returnSubmissionFragmentProvider = new Provider() {
        @Override
        public ReturnSubmissionFragmentSubcomponent.Factory get() {
          return new ReturnSubmissionFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      orderTrackContainerFragmentProvider = new Provider() {
        @Override
        public OrderTrackContainerFragmentSubcomponent.Factory get() {
          return new OrderTrackContainerFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      productListV3FragmentProvider = new Provider() {
        @Override
        public ProductListV3FragmentSubcomponent.Factory get() {
          return new ProductListV3FragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      videoToStoryFragmentProvider = new Provider() {
        @Override
        public VideoToStoryFragmentSubcomponent.Factory get() {
          return new VideoToStoryFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      trendingProductsFragmentProvider = new Provider() {
        @Override
        public TrendingProductsFragmentSubcomponent.Factory get() {
          return new TrendingProductsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      reelCardsFragmentProvider = new Provider() {
        @Override
        public ReelCardsFragmentSubcomponent.Factory get() {
          return new ReelCardsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      trendingVideosFragmentProvider = new Provider() {
        @Override
        public TrendingVideosFragmentSubcomponent.Factory get() {
          return new TrendingVideosFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      recentlyViewedProductFragmentProvider = new Provider() {
        @Override
        public RecentlyViewedProductFragmentSubcomponent.Factory get() {
          return new RecentlyViewedProductFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      searchedVideoFragmentProvider = new Provider() {
        @Override
        public SearchedVideoFragmentSubcomponent.Factory get() {
          return new SearchedVideoFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bannerProductsListFragmentProvider = new Provider() {
        @Override
        public BannerProductsListFragmentSubcomponent.Factory get() {
          return new BannerProductsListFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bannerLaunchFragmentProvider = new Provider() {
        @Override
        public BannerLaunchFragmentSubcomponent.Factory get() {
          return new BannerLaunchFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      selectAddressWrapperFragmentProvider = new Provider() {
        @Override
        public SelectAddressWrapperFragmentSubcomponent.Factory get() {
          return new SelectAddressWrapperFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      codeConfirmationV2FragmentProvider = new Provider() {
        @Override
        public CodeConfirmationV2FragmentSubcomponent.Factory get() {
          return new CodeConfirmationV2FragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addAddressWrapperFragmentProvider = new Provider() {
        @Override
        public AddAddressWrapperFragmentSubcomponent.Factory get() {
          return new AddAddressWrapperFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      addressListFragmentProvider = new Provider() {
        @Override
        public AddressListFragmentSubcomponent.Factory get() {
          return new AddressListFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      poiAddressFragmentProvider = new Provider() {
        @Override
        public PoiAddressFragmentSubcomponent.Factory get() {
          return new PoiAddressFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      paymentItemSelectionFragmentProvider = new Provider() {
        @Override
        public PaymentItemSelectionFragmentSubcomponent.Factory get() {
          return new PaymentItemSelectionFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bulkStockSmsSubmitFragmentProvider = new Provider() {
        @Override
        public BulkStockSmsSubmitFragmentSubcomponent.Factory get() {
          return new BulkStockSmsSubmitFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      bulkStockUserDetailsFragmentProvider = new Provider() {
        @Override
        public BulkStockUserDetailsFragmentSubcomponent.Factory get() {
          return new BulkStockUserDetailsFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      kycFragmentProvider = new Provider() {
        @Override
        public KycFragmentSubcomponent.Factory get() {
          return new KycFragmentSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      poiAddressLocationProvider = new Provider() {
        @Override
        public PoiAddressLocationSubcomponent.Factory get() {
          return new PoiAddressLocationSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // The name is qualified with DaggerAppComponent, unlike its neighbours. The factory it
      // builds is still a nested class of this component.
      reelShotActivityProvider = new Provider() {
        @Override
        public ReelShotActivitySubcomponent.Factory get() {
          return new DaggerAppComponent.ReelShotActivitySubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
      // Produces the factory behind the UPI bottom sheet injector defined above.
      addUpiDetailsBottomSheetProvider = new Provider() {
        @Override
        public AddUpiDetailsBottomSheetSubcomponent.Factory get() {
          return new AddUpiDetailsBottomSheetSubcomponentFactory(CategoriesComponent.componentOf(CategoriesComponent.this), CategoriesComponent.selfOf(CategoriesComponent.this));
        }
      };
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
     * Creates the bulk edit cart injector. Unlike the other factories, it is scoped to an activity
     * component rather than the categories component.
     */
    private static final class BulkEditCartSubcomponentFactory implements BulkEditCartSubcomponent.Factory {
        private final AppComponentImpl applicationComponent;
        private final PurchaseFlowActivitySubcomponentImpl activityComponent;

        /**
         * A null fragment fails here with NullPointerException, before any injector exists. Each
         * call gets its own new module, so no module state is shared between two bulk edit
         * screens.
         */
        public BulkEditCartSubcomponent createSubcomponent(BulkEditCartFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BulkEditCartFragmentInjector(applicationComponent, activityComponent, new ServicePresenterFactory(), fragment);
        }

        /**
         * The cast fixes the only accepted type. Any other object throws ClassCastException
         * instead of being injected with the wrong bindings.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BulkEditCartFragment) instance);
        }

        private BulkEditCartSubcomponentFactory(AppComponentImpl applicationComponent, PurchaseFlowActivitySubcomponentImpl activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }
    }

  /**
   * Same injection steps as the address injector, but done through GroupBinder for the
   * bank-account bottom sheet.
   */
  private static final class RefundModeInjector implements RefundModeSubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final RefundModeInjector refundModeInjector = this;

    private RefundModeInjector(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent,

        AddBankAccountDetailsBottomSheet bottomSheet) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    /**
     * Store owner first, then the callback. The bottom sheet passed to the constructor is not
     * kept; only the instance given to inject is filled in.
     */
    private AddBankAccountDetailsBottomSheet injectAddBankAccountDetailsBottomSheet(
        AddBankAccountDetailsBottomSheet instance) {
      GroupBinder.setStoreOwner(
          instance,
          (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      GroupBinder.setCallback(
          instance,
          AppModule_ProvideEnvironmentFactory.provideEnvironment(
              AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    public void inject(AddBankAccountDetailsBottomSheet addBankAccountDetailsBottomSheet) {
      injectAddBankAccountDetailsBottomSheet(addBankAccountDetailsBottomSheet);
    }

    @Override
    public void inject(Object instance) {
      inject((AddBankAccountDetailsBottomSheet) instance);
    }
  }

  /**
   * Injects SubCategoriesFragment through StateBinder with the view model factory and the
   * callback.
   */
  private static final class SubCategoriesFragmentInjector implements SubCategoriesFragmentSubcomponent {
    private final SubCategoriesFragmentInjector self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent activityComponent;

    private SubCategoriesFragment injectFields(SubCategoriesFragment arg0) {
      com.zalrador.evacustomer.StateBinder.setAdapter(arg0, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(component).get());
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
  private static final class CategoriesFragmentInjector implements ScreenBindingN {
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
   * Unlike the bottom-sheet injectors, this one keeps the fragment, because the presenter is built
   * around that fragment instance.
   */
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
   * Same pattern for AddressCancelCommon: the presenter is tied to the instance given at
   * construction.
   */
  private static final class AddressCancelCommonInjector implements AddressCancelCommonSubcomponent {
    private final AddressCancelCommonInjector self = this;

    private final AppComponentImpl appComponent;

    private final CategoriesComponent categoriesComponent;

    private final PresenterFactory presenterFactory;

    private final AddressCancelCommon common;

    private IxlaRioPresenter addressCancelPresenter() {
      return PresenterFactory_CreatePresenterFactory.createPresenter(
          presenterFactory,
          common,
          new SchedulerProvider(),
          (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
    }

    private AddressCancelCommon injectFields(AddressCancelCommon arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, addressCancelPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
      return arg0;
    }

    @Override
    public void inject(Object instance) {
      injectAddressCancelCommon((AddressCancelCommon) instance);
    }

    public void injectAddressCancelCommon(AddressCancelCommon arg0) {
      injectFields(arg0);
    }

    private AddressCancelCommonInjector(AppComponentImpl appComponent,
        CategoriesComponent categoriesComponent, PresenterFactory presenterFactory, AddressCancelCommon common) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.presenterFactory = presenterFactory;
      this.common = common;
    }
  }

  /**
   * This is the only presenter here that takes the CheckoutDataManager instead of the DataManager.
   */
  private static final class AddressChoiceFragmentInjector implements AddressChoiceFragmentSubcomponent {
    private final AddressChoiceFragmentInjector self = this;

    private final AppComponentImpl appComponent;

    private final CategoriesComponent categoriesComponent;

    private final InStorePresenterFactory inStorePresenterFactory;

    private final AddressChoiceFragment fragment;

    private AddressChoicePresenter addressChoicePresenter() {
      return CheckoutComponentProvider.provideCheckoutComponent(
          inStorePresenterFactory,
          fragment,
          new SchedulerProvider(),
          (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(appComponent).get());
    }

    private AddressChoiceFragment injectFields(AddressChoiceFragment arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, addressChoicePresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponent)));
      return arg0;
    }

    @Override
    public void inject(Object instance) {
      injectAddressChoiceFragment((AddressChoiceFragment) instance);
    }

    public void injectAddressChoiceFragment(AddressChoiceFragment arg0) {
      injectFields(arg0);
    }

    private AddressChoiceFragmentInjector(AppComponentImpl appComponent,
        CategoriesComponent categoriesComponent, InStorePresenterFactory inStorePresenterFactory, AddressChoiceFragment fragment) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.inStorePresenterFactory = inStorePresenterFactory;
      this.fragment = fragment;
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

    // Injects the view model factory and the dispatching injector into the bank account sheet.
    private static final class AddBankAccountDetailsBottomSheetSubcomponentImpl implements AddBankAccountDetailsBottomSheetSubcomponent {
        private final AddBankAccountDetailsBottomSheetSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * Both values are looked up at injection time, not when the injector is built, so the
         * sheet gets whatever the application providers return at that moment. The dispatching
         * injector is built from the shared injector map, so child screens of this sheet are
         * injected through the same table.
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

        /**
         * Only the two parent components are kept. The sheet argument is accepted so that every
         * factory can call its injector the same way.
         */
        private AddBankAccountDetailsBottomSheetSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, AddBankAccountDetailsBottomSheet sheet) {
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

    /**
     * Each created injector owns a new module instance, so module state never crosses between two
     * dialogs.
     */
    private static final class AddGiftCardDialogSubcomponentFactory implements AddGiftCardDialogSubcomponent.Factory {
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * The dialog is checked for null here because the injector keeps it and later hands it to
         * the presenter.
         */
        public AddGiftCardDialogSubcomponent createSubcomponent(AddGiftCardDialog dialog) {
            Preconditions.checkNotNull(dialog);
            return new AddGiftCardDialogSubcomponentImpl(applicationComponent, categoriesComponent, new AddGiftCardModule(), dialog);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AddGiftCardDialog) instance);
        }

        private AddGiftCardDialogSubcomponentFactory(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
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
            return new AlgoliaProductsFragmentSubcomponentImpl(applicationComponent, categoriesComponent, new ViewPresenterFactory(), fragment);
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
     * Wires the cart sheet to a presenter backed by the shared cart repository.
     */
    private static final class ScanGoCartBottomSheetFragmentSubcomponentImpl implements ScanGoCartBottomSheetFragmentSubcomponent {
        private final ScanGoCartBottomSheetFragmentSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ScanGoCartModule module;
        private final ScanGoCartBottomSheetFragment fragment;

        /**
         * The presenter is fully built before either setter runs. If building it throws, the
         * fragment is left with neither the adapter nor the callback.
         */
        private ScanGoCartBottomSheetFragment injectScanGoCartBottomSheetFragment(ScanGoCartBottomSheetFragment instance) {
            ListBinder.setAdapter(instance, scanGoCartPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        /**
         * This builds a new presenter and a new SchedulerProvider on every call. It binds to the
         * fragment stored at creation, not to the instance passed to inject, so inject must
         * receive that same fragment or the presenter will drive a different view.
         */
        private ScanGoCartPresenter scanGoCartPresenter() {
            return ScanGoCartModule_ProvidePresenterFactory.providePresenter(module, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ScanGoCartBottomSheetFragment) instance);
        }

        public void injectInstance(ScanGoCartBottomSheetFragment instance) {
            injectScanGoCartBottomSheetFragment(instance);
        }

        /**
         * The module and fragment are fixed for the life of this injector. Every presenter it
         * builds reuses both.
         */
        private ScanGoCartBottomSheetFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, ScanGoCartModule module, ScanGoCartBottomSheetFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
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
            SourceBinder.setAdapter(instance, exchangePresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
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
     * Wires the gift card dialog to a presenter backed by the gift card repository.
     */
    private static final class AddGiftCardDialogSubcomponentImpl implements AddGiftCardDialogSubcomponent {
        private final AddGiftCardDialogSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final AddGiftCardModule module;
        private final AddGiftCardDialog dialog;

        /**
         * This is the only injector here that draws on the gift card repository.
         */
        private AddGiftCardPresenter addGiftCardPresenter() {
            return AddGiftCardModule_ProvidePresenterFactory.providePresenter(module, dialog, new SchedulerProvider(), (GiftCardRepository) AppComponentImpl.dataSourceProviderOf(applicationComponent).get());
        }

        private AddGiftCardDialog injectAddGiftCardDialog(AddGiftCardDialog instance) {
            ListBinder.setAdapter(instance, addGiftCardPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((AddGiftCardDialog) instance);
        }

        public void injectInstance(AddGiftCardDialog instance) {
            injectAddGiftCardDialog(instance);
        }

        private AddGiftCardDialogSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, AddGiftCardModule module, AddGiftCardDialog dialog) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.dialog = dialog;
        }
    }

    /**
     * Wires the wallet fragment to a presenter backed by the wallet repository.
     */
    private static final class WalletFragmentSubcomponentImpl implements WalletFragmentSubcomponent {
        private final WalletFragmentSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final jalnevik.factory.JalneVikPresenterFactory module;
        private final WalletFragment fragment;

        private WalletFragment injectWalletFragment(WalletFragment instance) {
            SourceBinder.setAdapter(instance, walletPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            return instance;
        }

        /**
         * The scheduler precedes the repository here, unlike the exchange and return screens.
         */
        private WalletPresenter walletPresenter() {
            return JalneVikPresenterFactory_CreateFactory.proxyCreate(module, fragment, new SchedulerProvider(), (WalletRepository) AppComponentImpl.cacheManagerProviderOf(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WalletFragment) instance);
        }

        public void injectInstance(WalletFragment instance) {
            injectWalletFragment(instance);
        }

        private WalletFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, jalnevik.factory.JalneVikPresenterFactory module, WalletFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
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

    // The wish list fragment also receives the wish list manager besides the common bindings.
    private static final class NewWishListFragmentSubcomponentImpl implements NewWishListFragmentSubcomponent {
        private final NewWishListFragmentSubcomponentImpl self = this;
        private final AppComponentImpl applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * Three fields are set. The manager is fetched from the application providers on each
         * injection, just like the view model factory.
         */
        private NewWishListFragment injectNewWishListFragment(NewWishListFragment instance) {
            PageBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(applicationComponent).get());
            PageBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(applicationComponent)));
            WishListBinder.injectWishListManager(instance, (WishListManager) AppComponentImpl.wishListManager(applicationComponent).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((NewWishListFragment) instance);
        }

        public void injectInstance(NewWishListFragment instance) {
            injectNewWishListFragment(instance);
        }

        /**
         * The fragment is not retained, because none of the injected values depend on it.
         */
        private NewWishListFragmentSubcomponentImpl(AppComponentImpl applicationComponent, CategoriesComponent categoriesComponent, NewWishListFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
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

    /**
     * Injector for the bills detail screen. Its presenter is bound to the fragment given at
     * construction, not to the instance passed to inject, so both should be the same fragment.
     */
    private static final class BillsDetailFragmentInjector implements BillsDetailFragmentSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module;

        private final BillsDetailFragmentInjector self = this;

        private final BillDetailPresenterFactory factory;

        private final com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment fragment;

        /**
         * Builds a new presenter on every call. It uses a fresh SchedulerProvider and the cart
         * repository, unlike most other screens here, which take the customer repository.
         */
        private BillDetailPresenter createPresenter() {
            return BillDetailPresenterCreator.create(factory, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(component).get());
        }

        private com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment injectBillsDetailFragment(
                com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment instance) {
            // The presenter is injected before the adapter map. Each call to
            // injectBillsDetailFragment creates a new presenter, so injecting the same fragment
            // twice replaces its callback with a second presenter.
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            return instance;
        }

        @Override
        public void inject(
                com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment instance) {
            injectBillsDetailFragment(instance);
        }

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
   * Creates the refund-mode injector for one bottom sheet, under the given CategoriesComponent
   * parent.
   */
  private static final class RefundModeSubcomponentFactory implements RefundModeComponent.Factory {
    private final AppComponentImpl componentImpl;

    private final CategoriesComponent parentImpl;

    private RefundModeSubcomponentFactory(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl) {
      this.componentImpl = componentImpl;
      this.parentImpl = parentImpl;
    }

    /**
     * The sheet goes through Preconditions.b first and is then handed to the injector constructor.
     */
    public RefundModeComponent newSubcomponent(AddBankAccountDetailsBottomSheet refundMode) {
      Preconditions.checkNotNull(refundMode);
      return new RefundModeInjector(componentImpl, parentImpl, refundMode);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return newSubcomponent((AddBankAccountDetailsBottomSheet) instance);
    }
  }

    /**
     * Factory for the gift-card dialog injector. Each dialog gets its own new GiftCardModule.
     */
    private static final class DetailSubcomponentFactory2 implements AddGiftCardDialogSubcomponent.Factory {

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
            return new CartDetailInjector(component,  activityComponent,new GiftCardModule(), arg);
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
     * Injector for the return-selection screen. Its presenter is created through the
     * wishlist-named creator and factory but is typed as a ReturnPresenter.
     */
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
        public void inject(ReturnSelectedFragment instance) {
            injectFragment(instance);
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
        public void inject(RefundModeFragment instance) {
            injectFragment(instance);
        }

        private RefundModeFragmentInjectorImpl(AppComponentImpl component,
                CategoriesComponent module2_, app.filter.factory.FilterPresenterFactory factory, RefundModeFragment fragment) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = fragment;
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
        public void inject(PhSubOrderDetailsFragment instance) {
            injectFragment(instance);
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
            SourceBinder.setCallback(instance,
                    InjectorMapFactory.newInstance(AppComponentImpl.injectorMap(component)));
            return instance;
        }

        @Override
        public void inject(CancelReasonFragment instance) {
            injectFragment(instance);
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

        private final SearchSuggestionFragment fragment;

        private SearchSuggestionFragment injectFragment(SearchSuggestionFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            // These three setters run after the base-class fields, so anything the fragment does
            // in its own setters can already see the presenter callback.
            SearchSuggestionInjector.setGson(instance, (Gson) AppComponentImpl.serializerProviderOf(component).get());
            SearchSuggestionInjector.setImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
            SearchSuggestionInjector.setSearchManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
            return instance;
        }

        private app.search2.SearchPresenter createPresenter() {
            return FragmentComponentProvider.provideFragmentComponent(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        @Override
        public void inject(SearchSuggestionFragment instance) {
            injectFragment(instance);
        }

        private SearchSuggestionFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, presenterfactory.PresenterFactory factory,
                SearchSuggestionFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injector for the reco-floor add-to-cart bottom sheet. It uses the dialog base-class injector
     * instead of SourceBinder, and the presenter it builds is typed as a WishlistPresenter.
     */
    private static final class SelectedProductInjector implements ZalteRixAddToCartSubcomponent {
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final SelectedProductInjector self = this;

        private final ZalteRixPresenterFactory factory;

        private final ZalteRixAddToCartBottomSheetDialogFragment fragment;

        private WishlistPresenter createPresenter() {
            return ZalteRixPresenterFactory_CreateZalteRixPresenterFactory.createZalteRixPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        private ZalteRixAddToCartBottomSheetDialogFragment injectFragment(ZalteRixAddToCartBottomSheetDialogFragment instance) {
            // Dialogs bind through BaseDialogBinder_MembersInjector; using the SourceBinder one
            // here would target the wrong base class.
            ListBinder.setAdapter(instance, createPresenter());
            ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            ZalteRixAddToCartBottomSheetDialogFragment_MembersInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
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
        public void inject(SelectStoreListFragment instance) {
            injectFragment(instance);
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

    /**
     * Injector for order product details, with the repository-before-scheduler argument order.
     */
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

        private OrderProductPresenter createPresenter() {
            return ProviderModule.provideService(factory, fragment, (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(), new SchedulerProvider());
        }

        @Override
        public void inject(OrderProductFragment instance) {
            injectFragment(instance);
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
     * Injector for the address selection dialog. It binds through the dialog base class and also
     * sets the API service.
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
            // This hands over the provider itself, not provider.get(), unlike the other setters,
            // so the dialog receives the provider object rather than a resolved value.
            AddressSelectionMembersInjector.setApiService(instance, AppComponentImpl.apiServiceProvider(component));
            return instance;
        }

        private PincodePresenter createPresenter() {
            return LocationPresenterFactory_CreatePresenterFactory.createPresenter(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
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
        private final AppComponentImpl component;

        private final CategoriesComponent module2_;

        private final SolvovanPageFragmentInjector self = this;

        private final CartPresenterFactory factory;

        private final SolvovanPageFragment fragment;

        private SolvovanPageFragment injectFragment(SolvovanPageFragment instance) {
            SourceBinder.setAdapter(instance, createPresenter());
            SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
            SolvovanPageMembersInjector.setImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
            return instance;
        }

        private SolvovanPagePresenter createPresenter() {
            return CartComponentProvider.provideCartComponent(factory, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
        }

        @Override
        public void inject(SolvovanPageFragment instance) {
            injectFragment(instance);
        }

        private SolvovanPageFragmentInjector(AppComponentImpl component,
                CategoriesComponent module2_, CartPresenterFactory factory,
                SolvovanPageFragment arg0) {
            this.component = component;
            this.module2_ = module2_;
            this.factory = factory;
            this.fragment = arg0;
        }
    }

    /**
     * Injector for the sport screen, using only the presenter and adapter map.
     */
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
        public void inject(SportFragment instance) {
            injectFragment(instance);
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
     * Injector for the home page. Its presenter is the only one here apart from the filter
     * presenters that also receives the object from getDyManager.
     */
    private static final class HomePageFragmentInjector implements HomePageFragmentSubcomponent {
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
            HomePageMembersInjector.setImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
            return instance;
        }

        @Override
        public void inject(HomePageFragment instance) {
            injectFragment(instance);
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
     * Injector for the dynamic filter screen. The presenter also takes the getDyManager object,
     * and the fragment gets the search manager.
     */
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
     * Injector for the gender filter dialog. It binds through the dialog base class, and its
     * presenter is a FilterPresenter built by FilterPresenterCreator, the same type as the filter
     * fragment's presenter.
     */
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
        public void inject(GenderFilterDialog instance) {
            injectView(instance);
        }

        private FilterDialogInjector(AppComponentImpl component, CategoriesComponent module2,
                FilterPresenterFactory factory, GenderFilterDialog arg0) {
            this.component = component;
            this.module2 = module2;
            this.factory = factory;
            this.filterView = arg0;
        }
    }

    /**
     * Injector for the sort options dialog. The screen is kept in a field named arg1 even though
     * it arrives as the constructor's arg0.
     */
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

  /**
   * Creates one EditCartFragmentInjector per fragment, passing on the app and activity components.
   */
  private static final class EditCartSubcomponentFactory implements EditCartSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    private EditCartSubcomponentFactory(AppComponentImpl componentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Each subcomponent gets its own EditCartModule. The fragment given here is the one its
     * presenter will be bound to.
     */
    public EditCartSubcomponent newSubcomponent(EditCartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EditCartFragmentInjector(componentImpl, activityComponentImpl, new EditCartModule(), fragment);
    }

    /**
     * The cast throws a ClassCastException for anything that is not an EditCartFragment.
     */
    @Override
    public AndroidInjector create(Object instance) {
      return newSubcomponent((EditCartFragment) instance);
    }
  }

  /**
   * Creates the cart-detail subcomponent for one AddGiftCardDialog. Each call builds a new
   * CartDetailModule.
   */
  private static final class CartDetailSubcomponentFactory implements CartDetailComponent.Factory {
    private final AppComponentImpl componentImpl;

    private final CategoriesComponent parentImpl;

    private CartDetailSubcomponentFactory(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl) {
      this.componentImpl = componentImpl;
      this.parentImpl = parentImpl;
    }

    public CartDetailComponent newSubcomponent(AddGiftCardDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new CartDetailSubcomponent(componentImpl, parentImpl, new CartDetailModule(), dialog);
    }

    /**
     * The cast throws a ClassCastException for anything that is not an AddGiftCardDialog.
     */
    @Override
    public AndroidInjector create(Object instance) {
      return newSubcomponent((AddGiftCardDialog) instance);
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

  /**
   * Injects one ZalteRixFragment. Beyond the presenter and callback, it also sets an impression
   * tracker.
   */
  private static final class ZalteRixSubcomponent implements ZalteRixComponent {
    private final ZalteRixSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final SimilarProductsPresenterFactory module;

    private final ZalteRixFragment fragment;

    private ZalteRixSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, SimilarProductsPresenterFactory module,
        ZalteRixFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ZalteRixFragment injectZalteRixFragment(ZalteRixFragment instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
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
      return SimilarProductsPresenterFactory_CreatePresenterFactory.createPresenter(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
    }

    @Override
    public void inject(Object instance) {
      inject((ZalteRixFragment) instance);
    }

    public void inject(ZalteRixFragment instance) {
      injectZalteRixFragment(instance);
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

    private final ProductDetailsPresenterFactory module;

    private final ProductDetailsFragment fragment;

    private ProductDetailsSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ProductDetailsPresenterFactory module,
        ProductDetailsFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      ProductDetailsFragment_MembersInjector.injectAlgoliaManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
      // The category factory comes directly from the app component, not through a provider's
      // get().
      ProductDetailsFragment_MembersInjector.injectYmConfig(instance, AppComponentImpl.ymConfigOf(component));
      ProductDetailsFragment_MembersInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
      ProductDetailsFragment_MembersInjector.injectGsn(instance, (Gson) AppComponentImpl.serializerProviderOf(component).get());
      return instance;
    }

    /**
     * This presenter also takes the app component's getDyManager result in addition to the
     * customer repository. A new presenter is built on every call.
     */
    private ProductDetailsPresenter presenter() {
      return ProductDetailsPresenterFactory_CreateFactory.proxyCreate(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(),
          AppComponentImpl.dyManagerOf(component));
    }

    @Override
    public void inject(Object instance) {
      inject((ProductDetailsFragment) instance);
    }

    public void inject(ProductDetailsFragment instance) {
      injectProductDetailsFragment(instance);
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
      return ViewPresenterFactory_CreatePresenterFactory.createPresenter(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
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
   * Injects one ReturnsModeFragment with a presenter bound to the stored fragment.
   */
  private static final class ReturnsModeSubcomponent implements ReturnsModeComponent {
    private final ReturnsModeSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final ReturnsModeFactory module;

    private final ReturnsModeFragment fragment;

    private ReturnsModeSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ReturnsModeFactory module,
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
      return ReturnsModeFactory_CreateFactory.proxyCreate(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get());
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
   * Injects one BillsDetailFragment. Its presenter is built on the cart repository.
   */
  private static final class BillDetailSubcomponent implements BillsDetailComponent {
    private final BillDetailSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final BillDetailModule module;

    private final BillsDetailFragment fragment;

    private BillDetailSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, BillDetailModule module,
        BillsDetailFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private BillDetailPresenter presenter() {
      return BillDetailPresenterProvider.create(module, fragment, new SchedulerProvider(), (CartRepository) AppComponentImpl.appConfigRepositoryProviderOf(component).get());
    }

    /**
     * presenter() runs here, so each injection gives the fragment a new BillDetailPresenter.
     */
    private BillsDetailFragment injectBillsDetailFragment(BillsDetailFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((BillsDetailFragment) instance);
    }

    public void inject(BillsDetailFragment instance) {
      injectBillsDetailFragment(instance);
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
   * Unlike the other injectors, this one keeps the fragment and a presenter factory, because it
   * has to build a presenter for that fragment.
   */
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
          AppComponentImpl.appRepositoryProviderOf(appComponentImpl).get());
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

  /**
   * Injects one RecentSearchFragment with a presenter, callback, Gson, search manager and
   * impression tracker, all taken from the app component.
   */
  private static final class RecentSearchSubcomponent implements RecentSearchComponent {
    private final RecentSearchSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final RecentSearchModule module;

    private final RecentSearchFragment fragment;

    private RecentSearchSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, RecentSearchModule module,
        RecentSearchFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private RecentSearchFragment injectRecentSearchFragment(RecentSearchFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      RecentSearchFragment_MembersInjector.injectGson(instance, (Gson) AppComponentImpl.serializerProviderOf(component).get());
      RecentSearchFragment_MembersInjector.injectAlgoliaManager(instance, (SearchManager) AppComponentImpl.analyticsProviderOf(component).get());
      RecentSearchFragment_MembersInjector.injectImpressionTracker(instance, (MediaComponent) AppComponentImpl.imageLoaderProviderOf(component).get());
      return instance;
    }

    /**
     * Like the product details presenter, this one also takes getDyManager. It is rebuilt on every
     * call.
     */
    private RecentSearchPresenter presenter() {
      return WeldeVexModule.provideDyModule(module, fragment, new SchedulerProvider(), (CustomerRepository) AppComponentImpl.appRepositoryProviderOf(component).get(), AppComponentImpl.dyManagerOf(component));
    }

    @Override
    public void inject(Object instance) {
      inject((RecentSearchFragment) instance);
    }

    public void inject(RecentSearchFragment instance) {
      injectRecentSearchFragment(instance);
    }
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
          appComponentImpl.viewModelFactoryProvider.get());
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
   * Factory for the AddUpiDetailsBottomSheet injector. Its method is named create, not
   * createInjector, so both overloads share one name and are resolved by argument type.
   */
  private static final class RefundModeSubcomponentFactory2 implements ScreenBindingM.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private RefundModeSubcomponentFactory2(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public ScreenBindingM create(AddUpiDetailsBottomSheet bottomSheet) {
      Preconditions.checkNotNull(bottomSheet);
      return new RefundModeBInjector(appComponentImpl, categoriesComponent, bottomSheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Casting to AddUpiDetailsBottomSheet selects the typed overload. Without the cast this call
      // would recurse into itself.
      return create((AddUpiDetailsBottomSheet) instance);
    }
  }

  /**
   * Factory for the AddGiftCardDialog injector. Each dialog gets a new GiftCardPresenterFactory.
   */
  private static final class DetailSubcomponentFactory implements ScreenBindingC.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private DetailSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public ScreenBindingC createInjector(AddGiftCardDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new CartDetailInjector(appComponentImpl, categoriesComponent, new GiftCardPresenterFactory(), dialog);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((AddGiftCardDialog) instance);
    }
  }

  /**
   * Injector for HomeUserAccountFragment. Besides the StateBinder members, it sets the app-wide
   * settings provider.
   */
  private static final class HomeUserAccountInjector implements ScreenBindingJ1 {
    private final HomeUserAccountInjector homeUserAccountInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private HomeUserAccountFragment injectHomeUserAccountFragment(HomeUserAccountFragment instance) {
      StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());

      StateBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));

      UserAccountSettingsBinder.injectSettings(instance, AppComponentImpl.getSettingsProvider(appComponentImpl));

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
   * Factory for ViewAllStoreStockActivity, with a new StoreStockPresenterFactory for each
   * activity.
   */
  private static final class ViewAllStoreStockComponentFactory implements ViewAllStoreStockSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ViewAllStoreStockSubcomponent createInjector(ViewAllStoreStockActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ViewAllStoreStockInjector(appComponentImpl, new store.viewall.PresenterFactory(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ViewAllStoreStockActivity) instance);
    }

    private ViewAllStoreStockComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for EvviNixBottomSheet. It is separate from BiBInjector above,
   * which serves the same sheet type under the categories scope; which one is used depends on
   * where the sheet is bound.
   */
  private static final class EvviNixSheetComponentFactory implements EvviNixSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public EvviNixSheetSubcomponent createInjector(EvviNixBottomSheet bottomSheet) {
      Preconditions.checkNotNull(bottomSheet);
      return new EvviNixSheetInjector(appComponentImpl, activityComponentImpl, bottomSheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((EvviNixBottomSheet) instance);
    }

    private EvviNixSheetComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for CancelWrongSizeFragment, with a new
   * CancelWrongSizePresenterFactory for each fragment.
   */
  private static final class CancelWrongSizeComponentFactory implements CancelWrongSizeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public CancelWrongSizeSubcomponent createInjector(CancelWrongSizeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CancelWrongSizeInjector(appComponentImpl, activityComponentImpl, new CancelWrongSizeFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((CancelWrongSizeFragment) instance);
    }

    private CancelWrongSizeComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for AddressCancelCommon, with a new AddressCancelPresenterFactory for
   * each instance.
   */
  private static final class AddressCancelComponentFactory implements AddressCancelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public AddressCancelSubcomponent createInjector(AddressCancelCommon common) {
      Preconditions.checkNotNull(common);
      return new AddressCancelInjector(appComponentImpl, activityComponentImpl, new PresenterFactory(), common);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((AddressCancelCommon) instance);
    }

    private AddressCancelComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for BulkEditV2CartFragment, with a new BulkEditV2CartPresenterFactory
   * for each fragment.
   */
  private static final class BulkEditV2CartComponentFactory implements BulkEditV2CartSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public BulkEditV2CartSubcomponent createInjector(BulkEditV2CartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BulkEditV2CartInjector(appComponentImpl, activityComponentImpl, new ServicePresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((BulkEditV2CartFragment) instance);
    }

    private BulkEditV2CartComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for SolvovanPageFragment, with a new SolvovanPresenterFactory for each
   * fragment.
   */
  private static final class SolvovanPageComponentFactory implements SolvovanPageSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public SolvovanPageSubcomponent createInjector(SolvovanPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SolvovanPageInjector(appComponentImpl, activityComponentImpl, new CartPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((SolvovanPageFragment) instance);
    }

    private SolvovanPageComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for BulkEditCartFragment, with a new JalneVikPresenterFactory for each
   * fragment.
   */
  private static final class BulkEditCartComponentFactory implements BulkEditCartSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public BulkEditCartSubcomponent createInjector(BulkEditCartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BulkEditCartInjector(appComponentImpl, activityComponentImpl, new JalneVikPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((BulkEditCartFragment) instance);
    }

    private BulkEditCartComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for ShippingSelectedFragment, with a new
   * ShippingSelectedPresenterFactory for each fragment.
   */
  private static final class ShippingSelectedComponentFactory implements ShippingSelectedSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public ShippingSelectedSubcomponent createInjector(ShippingSelectedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShippingSelectedInjector(appComponentImpl, activityComponentImpl, new SlotPresenterFactory(), fragment);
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
   * Activity-scoped factory for ProductDetailsFragment, with a new ProductDetailsPresenterFactory
   * for each fragment.
   */
  private static final class ProductDetailsFragmentComponentFactory implements ProductDetailsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public ProductDetailsSubcomponent createInjector(ProductDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProductDetailsFragmentInjector(appComponentImpl, activityComponentImpl, new ProductDetailsPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ProductDetailsFragment) instance);
    }

    private ProductDetailsFragmentComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for AddUpdateAddressFragment. It creates no presenter factory, so the
   * injector gets only the two components.
   */
  private static final class AddUpdateAddressComponentFactory implements AddUpdateAddressSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public AddUpdateAddressSubcomponent createInjector(AddUpdateAddressFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddUpdateAddressInjector(appComponentImpl, activityComponentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((AddUpdateAddressFragment) instance);
    }

    private AddUpdateAddressComponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for SelectStoreLockerFragment, with a new
   * SelectStoreLockerPresenterFactory for each fragment.
   */
  private static final class SelectStoreLockerComponentFactory implements SelectStoreLockerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    public SelectStoreLockerSubcomponent createInjector(SelectStoreLockerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectStoreLockerInjector(appComponentImpl, activityComponentImpl, new CartPresenterFactory(), fragment);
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
    public void inject(AddressChoiceFragment arg0) {
      injectAddressChoiceFragment(arg0);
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
   * Injects AddUpiDetailsBottomSheet under CategoriesComponent. Unlike the purchase-flow
   * injectors, it sets no presenter, only the store owner and a callback.
   */
  private static final class AddUpiDetailsInjector implements AddUpiDetailsSubcomponent {
    private final AddUpiDetailsInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private AddUpiDetailsBottomSheet injectAddUpiDetailsBottomSheet(
        AddUpiDetailsBottomSheet instance) {
      // The store owner is read from the app-level provider at inject time, not when the injector
      // is built.
      GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(appComponentImpl).get());
      // The callback is wrapped from the app-level provider, matching the other screens.
      GroupBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(appComponentImpl)));
      return instance;
    }

    @Override
    public void inject(AddUpiDetailsBottomSheet arg0) {
      injectAddUpiDetailsBottomSheet(arg0);
    }

    /**
     * The sheet passed here is not stored. Only the instance given to inject is wired.
     */
    private AddUpiDetailsInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent,
        AddUpiDetailsBottomSheet arg) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds one injector per AddressChoiceFragment under the purchase-flow activity component.
   */
  private static final class PurchaseAddressChoiceInjectorFactory implements AddressChoiceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    @Override
    public AddressChoiceFragmentSubcomponent create(AddressChoiceFragment arg) {
      // A null fragment fails here, before any injector or presenter factory is created.
      checkNotNull(arg);
      // Each fragment gets its own presenter factory, so no presenter state is shared between two
      // address screens.
      return new PurchaseAddressChoiceInjector(appComponentImpl, activityComponentImpl, new cart.presenter.InStorePresenterFactory(), arg);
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
   * Builds the injector for ViewBilledItemsFragment under the purchase-flow activity component.
   */
  private static final class ViewBilledItemsInjectorFactory implements ViewBilledItemsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    @Override
    public ViewBilledItemsFragmentSubcomponent create(ViewBilledItemsFragment arg) {
      // Rejects a null fragment before building anything.
      checkNotNull(arg);
      // A new BilledItemsPresenterFactory is created per fragment instance.
      return new ViewBilledItemsFragmentInjector(appComponentImpl, activityComponentImpl, new billeditemsdi.BilledItemsPresenterFactory(), arg);
    }

    private ViewBilledItemsInjectorFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Builds BillsDetailFragmentInjector2 for each BillsDetailFragment.
   */
  private static final class BillsDetailSubcomponentFactory implements BillsDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    @Override
    public BillsDetailFragmentSubcomponent create(BillsDetailFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      // A fresh BillDetailPresenterFactory is created per fragment, so presenters are never shared
      // across instances.
      return new BillsDetailFragmentInjector2(appComponentImpl, activityComponentImpl, new billdetaildi.BillDetailPresenterFactory(), arg);
    }

    private BillsDetailSubcomponentFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Builds EditCartFragmentInjector for each EditCartFragment.
   */
  private static final class EditCartInjectorFactory implements EditCartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    @Override
    public EditCartFragmentSubcomponent create(EditCartFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new EditCartFragmentInjector(appComponentImpl, activityComponentImpl, new editcartdi.EditCartPresenterFactory(), arg);
    }

    private EditCartInjectorFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Builds VoucherListFragmentInjector for each VoucherListFragment.
   */
  private static final class VoucherListInjectorFactory implements VoucherListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    @Override
    public VoucherListFragmentSubcomponent create(VoucherListFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new VoucherListFragmentInjector(appComponentImpl, activityComponentImpl, new app.store.di.StoreFactory(), arg);
    }

    private VoucherListInjectorFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Builds CartFragmentInjector for each CartFragment under the purchase-flow activity.
   */
  private static final class CartInjectorFactory implements CartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PurchaseFlowActivitySubcomponentImpl activityComponentImpl;

    @Override
    public CartFragmentSubcomponent create(CartFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      // Each cart fragment gets its own CartPresenterFactory.
      return new CartFragmentInjector(appComponentImpl, activityComponentImpl, new cartdi.CartPresenterFactory(), arg);
    }

    private CartInjectorFactory(AppComponentImpl appComponentImpl,
        PurchaseFlowActivitySubcomponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Entry into the purchase flow. The returned ActivityComponentImpl is the activity component
   * that the purchase-flow fragment factories receive.
   */
  private static final class PurchaseFlowActivityInjectorFactory implements PurchaseFlowActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public PurchaseFlowActivitySubcomponent create(PurchaseFlowActivity arg) {
      // A null activity fails here, before a component is built for it.
      checkNotNull(arg);
      // A new PurchaseFlowModule is created for each activity, so module state never outlives one
      // PurchaseFlowActivity.
      return new PurchaseFlowActivitySubcomponentImpl(appComponentImpl, new purchase.factory.PurchaseFlowModule(), arg);
    }

    private PurchaseFlowActivityInjectorFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Entry into login. It builds a component separate from the purchase flow.
   */
  private static final class LoginActivityInjectorFactory implements LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public LoginActivitySubcomponent create(LoginActivity arg) {
      // A null activity fails here.
      checkNotNull(arg);
      // A new LoginModule is created for each LoginActivity instance.
      return new LoginActivityComponentImpl(appComponentImpl, new logindi.LoginModule(), arg);
    }

    private LoginActivityInjectorFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * The refund-mode factory also implements an app.di4 Factory interface. Its injector is created
   * with a new RefundModePresenterFactory on each call.
   */
  private static final class RefundModeInjectorFactory implements RefundModeInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public RefundModeInjector createInjector(RefundModeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RefundModeInjectorImpl(component, categoriesComponent, new refundmode.RefundModePresenterFactory(), instance);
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
   * Builds the SubCategoriesFragment injector under CategoriesComponent.
   */
  private static final class SubCategoriesSubcomponentFactory implements SubCategoriesSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public SubCategoriesSubcomponent create(SubCategoriesFragment arg) {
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
   * Builds the CategoriesFragment injector under CategoriesComponent.
   */
  private static final class CategoriesSubcomponentFactory implements CategoriesSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public CategoriesSubcomponent create(CategoriesFragment arg) {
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
   * Builds the EvviNixBottomSheet injector. The class name does not match the subcomponent
   * it implements. Go by the interface.
   */
  private static final class PaymentSubcomponentFactory implements EvviNixSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public EvviNixSubcomponent create(evvinix.EvviNixBottomSheet arg) {
      // Fails fast on a null sheet.
      checkNotNull(arg);
      return new EvviNixInjector(appComponentImpl, categoriesComponent, arg);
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

    @Override
    public NotifySubcomponent create(app.data.NotifyBottomSheet arg) {
      // Fails fast on a null sheet.
      checkNotNull(arg);
      return new NotifyInjector(appComponentImpl, categoriesComponent, arg);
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

    @Override
    public AddToCartSubcomponent create(app.cart.state.AddToCartBottomSheet arg) {
      // Fails fast on a null sheet.
      checkNotNull(arg);
      return new AddToCartInjector(appComponentImpl, categoriesComponent, arg);
    }

    private ZoneChoiceSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the StoreChoiceFragment injector with a new presenter factory per fragment.
   */
  private static final class StoreChoiceSubcomponentFactory implements StoreChoiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public StoreChoiceSubcomponent create(StoreChoiceFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new StoreChoiceFragmentInjector(appComponentImpl, categoriesComponent, new shippingdi.StoreChoicePresenterFactory(), arg);
    }

    private StoreChoiceSubcomponentFactory(AppComponentImpl appComponentImpl,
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
    public CancelWrongSizeSubcomponent create(CancelWrongSizeFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new CancelWrongSizeFragmentInjector(appComponentImpl, categoriesComponent, new cancelwrongsizedi.CancelWrongSizeFactory(), arg);
    }

    private CancelWrongSizeSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the AddressCancelCommon injector with a new PresenterFactory for each screen.
   */
  private static final class CancelAddressSubcomponentFactory implements AddressCancelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public AddressCancelSubcomponent create(AddressCancelCommon arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new AddressCancelCommonInjector(appComponentImpl, categoriesComponent, new presenters2.PresenterFactory(), arg);
    }

    private CancelAddressSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * The home-side injector for AddressChoiceFragment. Like the purchase-flow one, it uses
   * InStorePresenterFactory, but its parent is CategoriesComponent instead of the activity
   * component.
   */
  private static final class AddressChoiceAltSubcomponentFactory implements AddressChoiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public AddressChoiceSubcomponent create(AddressChoiceFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new AddressChoiceFragmentInjector(appComponentImpl, categoriesComponent, new cart.presenter.InStorePresenterFactory(), arg);
    }

    private AddressChoiceAltSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the ExchangeCancelFragment injector with a VerifyContactPresenterFactory.
   */
  private static final class ExchangeCancelSubcomponentFactory implements ExchangeCancelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ExchangeCancelSubcomponent create(ExchangeCancelFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ExchangeCancelFragmentInjector(appComponentImpl, categoriesComponent, new app.verifycontact.di.VerifyContactPresenterFactory(), arg);
    }

    private ExchangeCancelSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the ScanGoCartBottomSheetFragment injector with a new ScanGoCartPresenterFactory.
   */
  private static final class ScanGoCartSubcomponentFactory implements ScanGoCartSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ScanGoCartSubcomponent create(ScanGoCartBottomSheetFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ScanGoCartBottomSheetSubcomponent(appComponentImpl, categoriesComponent, new scangodi.ScanGoCartPresenterFactory(), arg);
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
    public VideoDialogSubcomponent create(app.videodialog.VideoDialogFragment arg) {
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new CartSheetInjector(appComponentImpl, categoriesComponent, new videodi.VideoDialogPresenterFactory(), arg);
    }

    private ScanCartSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the ReplacementThankYouFragment injector.
   */
  private static final class ReplacementThankYouSubcomponentFactory implements ReplacementThankYouSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ReplacementThankYouSubcomponent create(ReplacementThankYouFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ReplacementThankYouInjector(appComponentImpl, categoriesComponent, new app.presenter.factory.SecondPresenterFactory(), arg);
    }

    private ReplacementThankYouSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the ExchangeFragment injector.
   */
  private static final class ExchangeSubcomponentFactory implements ExchangeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ExchangeSubcomponent create(ExchangeFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ExchangeFragmentInjector(appComponentImpl, categoriesComponent, new app.presenter.factory.FirstPresenterFactory(), arg);
    }

    private ExchangeSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the TransactionSheet injector with a new TransactionsPresenterFactory.
   */
  private static final class BillsAmountSubcomponentFactory implements TransactionSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public TransactionSubcomponent create(wallet.TransactionSheet arg) {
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
   * Builds the ObdeRaFragment injector. The interface is ObdeRaSubcomponent.
   */
  private static final class VoucherSubcomponentFactory implements ObdeRaSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ObdeRaSubcomponent create(app.obdera.ObdeRaFragment arg) {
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
   * Builds the WalletTermsDialog injector.
   */
  private static final class WalletFactory implements WalletTermsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public WalletTermsSubcomponent create(app.wallet.terms.WalletTermsDialog arg) {
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new ProfileInjector(appComponentImpl, categoriesComponent, new wallettermsdi.WalletTermsPresenterFactory(), arg);
    }

    private WalletFactory(AppComponentImpl appComponentImpl,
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
    public CartAddedSubcomponent create(app.cartdialog.CartAddedDialog arg) {
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new OrderInjector(appComponentImpl, categoriesComponent, new app.obbebex.di.ObbeBexPresenterFactory(), arg);
    }

    private CartAddedSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the WalletFragment injector with a JalneVikPresenterFactory.
   */
  private static final class WalletSubcomponentFactory implements WalletSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public WalletSubcomponent create(WalletFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new WalletInjector(appComponentImpl, categoriesComponent, new jalnevik.factory.JalneVikPresenterFactory(), arg);
    }

    private WalletSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the ReturnDetailsFragment injector with a TrendingPresenterFactory.
   */
  private static final class ReturnDetailsSubcomponentFactory implements ReturnDetailsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public ReturnDetailsSubcomponent create(ReturnDetailsFragment arg) {
      // Fails fast on a null fragment.
      checkNotNull(arg);
      return new ReturnDetailsInjector(appComponentImpl, categoriesComponent, new app.search.presenter.TrendingPresenterFactory(), arg);
    }

    private ReturnDetailsSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the AxioBottomSheetV2 injector with a new AxioPresenterFactory.
   */
  private static final class DeliverySubcomponentFactory implements AxioSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public AxioSubcomponent create(bottomsheet.AxioBottomSheetV2 arg) {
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
   * Builds the WishlistItemDialog injector. The interface is WishlistSubcomponent, whatever the
   * class name says.
   */
  private static final class ExchangeDetailSubcomponentFactory implements WishlistSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public WishlistSubcomponent create(app.productcart.WishlistItemDialog arg) {
      // Fails fast on a null dialog.
      checkNotNull(arg);
      return new AccountInjector(appComponentImpl, categoriesComponent, new wishlistdi.WishlistPresenterFactory(), arg);
    }

    private ExchangeDetailSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * This injector holds only the two components. All values it sets are fetched at inject time, so
   * the injector can be built before the component's providers are ready, as long as they are
   * ready by the time inject runs.
   */
  private static final class AddBankAccountDetailsInjectorImpl implements AddBankAccountDetailsInjector {
    private final AddBankAccountDetailsInjectorImpl self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    /**
     * This sheet is wired through GroupBinder, while the fragments further down use StateBinder.
     * Moving the sheet to the other binder changes which setters receive the store owner and
     * callback.
     */
    private com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet injectAddBankAccountDetailsBottomSheet(com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet instance) {
      // The store owner is fetched from the component's provider on every injection rather than
      // cached in this injector. Injecting the same sheet twice sets it twice, and the second
      // value replaces the first.
      com.zalrador.evacustomer.GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(component).get());
      // A new callback is created from the component's injector-factory map on each injection. Two
      // injections of one sheet therefore leave it holding the newer callback object.
      com.zalrador.evacustomer.GroupBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet) instance);
    }

    /**
     * This is the typed entry point. It performs the same single injection as injectMembers, but
     * without the cast.
     */
    public void inject(com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet instance) {
      injectAddBankAccountDetailsBottomSheet(instance);
    }

    /**
     * The sheet passed here is neither stored nor touched. Members are set only when inject or
     * injectMembers is called later, so building an injector has no effect on the instance by
     * itself.
     */
    private AddBankAccountDetailsInjectorImpl(AppComponentImpl component, CategoriesComponent categoriesComponent, com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet instance) {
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
      wishlistsupport.NewWishListFragmentBinder.bind(instance, AppComponentImpl.wishListProvider(component).get());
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

  private static final class AddUpdateAddressInjectorImpl implements AddUpdateAddressInjector {
    private final AddUpdateAddressInjectorImpl self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    /**
     * The address fragment gets only the two shared members, with no presenter. Adding one here
     * also means passing it through this injector's constructor and factory.
     */
    private AddUpdateAddressFragment injectAddUpdateAddressFragment(AddUpdateAddressFragment instance) {
      com.zalrador.evacustomer.StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProviderOf(component).get());
      com.zalrador.evacustomer.StateBinder.setCallback(instance, AppModule_ProvideEnvironmentFactory.provideEnvironment(AppComponentImpl.appModuleOf(component)));
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((AddUpdateAddressFragment) instance);
    }

    /**
     * The typed inject path is equivalent to injectMembers minus the cast. Each call replaces the
     * fragment's store owner and callback.
     */
    public void inject(AddUpdateAddressFragment instance) {
      injectAddUpdateAddressFragment(instance);
    }

    /**
     * The fragment parameter is accepted for signature symmetry with the factory call and is not
     * kept. Only the component and categories component are retained.
     */
    private AddUpdateAddressInjectorImpl(AppComponentImpl component, CategoriesComponent categoriesComponent, AddUpdateAddressFragment instance) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * This factory and the bank-account, wish-list, address, manage-address and purchase-history
   * factories pass no presenter factory to their injector. The factories from here on that do pass
   * one create it with new on each createInjector call.
   */
  private static final class AddUpiDetailsInjectorFactory implements AddUpiDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public AddUpiDetailsInjector createInjector(com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet instance) {
      // A null instance is rejected here, before any injector is built. The instance itself is not
      // stored by the injector, so this check is the only use it gets at creation time.
      Preconditions.checkNotNull(instance);
      return new AddUpiDetailsInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The cast target must stay in step with createInjector's parameter type. If they drift
      // apart, the factory compiles but fails at run time.
      return createInjector((com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet) instance);
    }

    /**
     * The factory holds the same component and categories component for its whole life. Every
     * injector it makes shares them, so state held there is common to all screens built by this
     * factory.
     */
    private AddUpiDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class AddBankAccountDetailsInjectorFactory implements AddBankAccountDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public AddBankAccountDetailsInjector createInjector(com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet instance) {
      // Null is rejected before the injector exists. The bank-account injector ignores the
      // instance afterwards, so nothing else guards against null here.
      Preconditions.checkNotNull(instance);
      return new AddBankAccountDetailsInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet) instance);
    }

    private AddBankAccountDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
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

  /**
   * This factory is typed under app.di4, while most others use the screens package. The create
   * override still returns the common AndroidInjector type.
   */
  private static final class ReturnTrackingInjectorFactory implements ReturnTrackingInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnTrackingInjector createInjector(ReturnTrackingFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new ReturnTrackingPresenterFactory is built for every injector. No presenter factory is
      // shared between two fragments, or between two injectors for the same fragment.
      return new ReturnTrackingInjectorImpl(component, categoriesComponent, new returntracking.ReturnTrackingPresenterFactory(), instance);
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

  private static final class BagSheetInjectorFactory implements BagSheetInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public BagSheetInjector createInjector(app.bag.BagSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      // The bag sheet receives a WellaRenPresenterFactory, whose package differs from the
      // sheet's own. A change to that factory type affects this sheet.
      return new BagSheetInjectorImpl(component, categoriesComponent, new app.wellaren.factory.WellaRenPresenterFactory(), instance);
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

  private static final class ReturnSelectedInjectorFactory implements ReturnSelectedInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnSelectedInjector createInjector(ReturnSelectedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReturnSelectedInjectorImpl(component, categoriesComponent, new returnselected.ReturnSelectedPresenterFactory(), instance);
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

  private static final class PhSubOrderDetailsInjectorFactory implements PhSubOrderDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public PhSubOrderDetailsInjector createInjector(PhSubOrderDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PhSubOrderDetailsInjectorImpl(component, categoriesComponent, new phsuborder.PhSubOrderDetailsPresenterFactory(), instance);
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

  private static final class CancelReasonInjectorFactory implements CancelReasonInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public CancelReasonInjector createInjector(CancelReasonFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CancelReasonInjectorImpl(component, categoriesComponent, new cancelreason.CancelReasonPresenterFactory(), instance);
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

  private static final class SearchSuggestionInjectorFactory implements SearchSuggestionInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SearchSuggestionInjector createInjector(SearchSuggestionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SearchSuggestionInjectorImpl(component, categoriesComponent, new searchsuggestion.SearchSuggestionPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((SearchSuggestionFragment) instance);
    }

    private SearchSuggestionInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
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

  private static final class SelectStoreListInjectorFactory implements SelectStoreListInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SelectStoreListInjector createInjector(SelectStoreListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectStoreListInjectorImpl(component, categoriesComponent, new selectstorelist.SelectStoreListPresenterFactory(), instance);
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

    public OrderProductInjector createInjector(OrderProductFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OrderProductInjectorImpl(component, categoriesComponent, new app.di.ServiceFactory(), instance);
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

  private static final class SolvovanPageInjectorFactory implements SolvovanPageInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SolvovanPageInjector createInjector(SolvovanPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SolvovanPageInjectorImpl(component, categoriesComponent, new solvovan.SolvovanPagePresenterFactory(), instance);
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

  private static final class SportInjectorFactory implements SportInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SportInjector createInjector(SportFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SportInjectorImpl(component, categoriesComponent, new sport.SportPresenterFactory(), instance);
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

  private static final class HomePageInjectorFactory implements HomePageInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public HomePageInjector createInjector(HomePageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomePageInjectorImpl(component, categoriesComponent, new homepage.HomePagePresenterFactory(), instance);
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

  private static final class AlgoliaProductsInjectorFactory implements AlgoliaProductsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public AlgoliaProductsInjector createInjector(AlgoliaProductsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AlgoliaProductsInjectorImpl(component, categoriesComponent, new algoliaproducts.AlgoliaProductsPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((AlgoliaProductsFragment) instance);
    }

    private AlgoliaProductsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class FilterInjectorFactory implements FilterInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public FilterInjector createInjector(FilterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FilterInjectorImpl(component, categoriesComponent, new filter.FilterPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((FilterFragment) instance);
    }

    private FilterInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class PhOrderTrackInjectorFactory implements PhOrderTrackInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public PhOrderTrackInjector createInjector(PhOrderTrackFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PhOrderTrackInjectorImpl(component, categoriesComponent, new phordertrack.PhOrderTrackPresenterFactory(), instance);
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

  private static final class ProductDetailsInjectorFactory implements ProductDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ProductDetailsInjector createInjector(ProductDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      // The product details injector is the only one here given a presenter factory from
      // app.productdetails.factory. Its fragment comes from the home.productDetails package.
      return new ProductDetailsInjectorImpl(component, categoriesComponent, new app.productdetails.factory.ProductDetailsPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ProductDetailsFragment) instance);
    }

    private ProductDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class SelectStoreInjectorFactory implements SelectStoreInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public SelectStoreInjector createInjector(SelectStoreFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectStoreInjectorImpl(component, categoriesComponent, new dropatstore.SelectStorePresenterFactory(), instance);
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

  private static final class ManageAddressInjectorFactory implements ManageAddressInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ManageAddressInjector createInjector(ManageAddressFragment instance) {
      Preconditions.checkNotNull(instance);
      // Manage address gets no presenter factory, unlike most screens here. Its injector
      // constructor takes only the component, categories component and fragment.
      return new ManageAddressInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ManageAddressFragment) instance);
    }

    private ManageAddressInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class ReturnsResultInjectorFactory implements ReturnsResultInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnsResultInjector createInjector(ReturnsResultFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReturnsResultInjectorImpl(component, categoriesComponent, new returnresult.ReturnsResultPresenterFactory(), instance);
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

  private static final class ReturnsModeInjectorFactory implements ReturnsModeInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnsModeInjector createInjector(ReturnsModeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReturnsModeInjectorImpl(component, categoriesComponent, new returns.ReturnsModePresenterFactory(), instance);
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

  private static final class ReturnReasonInjectorFactory implements ReturnReasonInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public ReturnReasonInjector createInjector(ReturnReasonFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReturnReasonInjectorImpl(component, categoriesComponent, new returnreason.ReturnReasonPresenterFactory(), instance);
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

  private static final class BillsDetailInjectorFactory implements BillsDetailInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public BillsDetailInjector createInjector(BillsDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BillsDetailInjectorImpl(component, categoriesComponent, new billdetail.BillsDetailPresenterFactory(), instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((BillsDetailFragment) instance);
    }

    private BillsDetailInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class PurchaseHistoryInjectorFactory implements PurchaseHistoryInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public PurchaseHistoryInjector createInjector(PurchaseHistoryFragment instance) {
      Preconditions.checkNotNull(instance);
      // Purchase history follows the same three-argument form as manage address, with no presenter
      // factory. Adding a presenter means changing the constructor it calls.
      return new PurchaseHistoryInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((PurchaseHistoryFragment) instance);
    }

    private PurchaseHistoryInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  private static final class FilterSubcomponentFactory implements FilterSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private FilterSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    /**
     * A new FilterPresenterFactory is built for every fragment, so presenter factories are never
     * shared between screens.
     */
    public FilterSubcomponent create(FilterFragment fragment) {
      checkNotNull(fragment);
      return new FilterInjector(appComponentImpl, categoriesComponent, new FilterPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((FilterFragment) instance);}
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
      return new CategoriesComponent(appComponentImpl, new HomeScreenDependencies(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((HomeActivity) instance);}
  }

  private static final class HomeUserAccountSubcomponentFactory implements HomeUserAccountSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private HomeUserAccountSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public HomeUserAccountSubcomponent create(HomeUserAccountFragment fragment) {
      checkNotNull(fragment);
      return new HomeUserAccountInjector(appComponentImpl, categoriesComponent, fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((HomeUserAccountFragment) instance);}
  }

  private static final class RecentSearchSubcomponentFactory implements RecentSearchSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private RecentSearchSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public RecentSearchSubcomponent create(RecentSearchFragment fragment) {
      checkNotNull(fragment);
      // The recent-search presenter factory is created per fragment in the same way.
      return new RecentSearchInjector(appComponentImpl, categoriesComponent, new RecentSearchModule(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((RecentSearchFragment) instance);}
  }

  private static final class ZalteRixSubcomponentFactory implements RecoFloorSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private ZalteRixSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    /**
     * The reco-floor bottom sheet is served by HomeInjector with a new ZalteRixPresenterFactory.
     * The injector type does not follow the subcomponent's name.
     */
    public RecoFloorSubcomponent create(ZalteRixAddToCartBottomSheetDialogFragment fragment) {
      checkNotNull(fragment);
      return new HomeInjector(appComponentImpl, categoriesComponent, new ZalteRixPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((ZalteRixAddToCartBottomSheetDialogFragment) instance);}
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
      return new SplashActivitySubcomponentImpl(appComponentImpl, activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((SplashActivity) instance);}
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
    public UserAccountDetailsSubcomponent create(UserAccountDetailsFragment fragment) {
      checkNotNull(fragment);
      return new UserAccountDetailsInjector(appComponentImpl, categoriesComponent, fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((UserAccountDetailsFragment) instance);}
  }

  // AppComponentImpl statements (initialize, the view-model map, androidInjectorFactories, workerFactories) that wait:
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
      purchaseFlowFactoryProvider = new Provider() {
        @Override
        public PurchaseFlowActivitySubcomponent.Factory get() {
          return new PurchaseFlowActivityInjectorFactory(AppComponentImpl.selfOf(AppComponentImpl.this));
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


  // map entries whose provider waits:
          .put(ViewAllStoreStockActivity.class, storeStockFactoryProvider)
          .put(PostReviewActivity.class, postReviewFactoryProvider)
          .put(DeliveryFeedbackActivity.class, deliveryFeedbackFactoryProvider)

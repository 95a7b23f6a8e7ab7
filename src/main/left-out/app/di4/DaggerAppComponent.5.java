/*
 * Connects the home activity and the screens it hosts to the objects they need, by calling static
 * binder setters on each instance. The factory classes turn a fragment into a per-instance
 * injector, passing along the application and activity components and a fresh module.
 * CategoriesComponent injects HomeActivity and builds a map from injectable class to provider,
 * combining application-level providers with its own 65 fields. Each injector's one-letter entry
 * point casts its argument and runs injectFields. The presenter-backed injectors build a presenter
 * from their module, the instance captured at construction, a new SchedulerProvider and a data
 * manager taken from the application component.
 */
package app.di4;
import addresscancel.AddressCancelPresenter;
import addresscancelmodule.AddressCancelModule;
import addresscancelmodule.AddressCancelPresenterFactory;
import alert.AlertBottomSheet;
import amiordersummarymodule.AmiOrderSummaryModule;
import bulkeditcartmodule.BulkEditCartModule;
import cancelorder.CancelOrderFragment;
import cancelwrongsizemodule.CancelWrongSizeModule;
import cancelwrongsizemodule.CancelWrongSizePresenterFactory;
import checkout.AddressChoicePresenter;
import presentation.StoreChoicePresenter;
import checkoutmodule.AddressChoiceModule;
import checkoutmodule.AddressChoicePresenterFactory;
import checkoutmodule.StoreChoiceModule;
import checkoutmodule.StoreChoicePresenterFactory;
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity;
import com.zalrador.evacustomer.home.HomeActivity;
import com.zalrador.evacustomer.home.RevampHomeAdapter;
import com.zalrador.evacustomer.home.account.HomeUserAccountFragment;
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment;
import com.zalrador.evacustomer.home.categories.CategoriesFragment;
import com.zalrador.evacustomer.home.categories.SubCategoriesFragment;
import com.zalrador.evacustomer.home.dropAtStore.SelectStoreFragment;
import com.zalrador.evacustomer.home.exchange.ExchangeFragment;
import com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment;
import com.zalrador.evacustomer.home.filter.FilterFragment;
import com.zalrador.evacustomer.home.homePage.HomePageFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizeFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizePresenter;
import com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon;
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment;
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment;
import com.zalrador.evacustomer.home.orderCancel.CancelReasonFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment;
import com.zalrador.evacustomer.home.purchaseHistory.PurchaseHistoryFragment;
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity;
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
import com.zalrador.evacustomer.home.scan.revamp.HomeScanProductV2Fragment;
import com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment;
import com.zalrador.evacustomer.home.search.recent.RecentSearchFragment;
import com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment;
import com.zalrador.evacustomer.home.sport.SportFragment;
import com.zalrador.evacustomer.home.sportCategory.SportCategoryFragment;
import com.zalrador.evacustomer.home.wallet.WalletFragment;
import com.zalrador.evacustomer.login.LoginActivity;
import com.zalrador.evacustomer.payment.PaymentActivity;
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity;
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.AmiOrderSummaryFragment;
import com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import com.zalrador.evacustomer.purchaseflow.phOrderTrack.PhOrderTrackFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressChoiceFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.StoreChoiceFragment;
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment;
import com.zalrador.evacustomer.review.postReview.PostReviewActivity;
import com.zalrador.evacustomer.services.FCMService;
import com.zalrador.evacustomer.splash.SplashActivity;
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity;
import com.zalrador.evacustomer.wishlist.NewWishListFragment;
import com.google.common.collect.ImmutableMap;
import data.CheckoutDataManager;
import data.DataManager;
import exchangecancel.ExchangeCancelPresenter;
import exchangecancelmodule.ExchangeCancelModule;
import exchangecancelmodule.ExchangeCancelPresenterFactory;
import giftdetails.GiftDetailsError;
import giftfor.GiftForError;
import giftordered.GiftOrderedError;
import giftvideo.GiftVideoActivity;
import help.HelpFragment;
import app.ui2.HomeActivityBinder;
import homebindings.AddBankAccountDetailsBottomSheetSubcomponent;
import homebindings.AddUpiDetailsBottomSheetSubcomponent;
import homebindings.AddressCancelCommonSubcomponent;
import homebindings.AddressChoiceFragmentSubcomponent;
import homebindings.AlertBottomSheetSubcomponent;
import homebindings.CancelWrongSizeFragmentSubcomponent;
import homebindings.CategoriesFragmentSubcomponent;
import homebindings.ExchangeCancelFragmentSubcomponent;
import homebindings.HomeActivityModule;
import homebindings.NoticeBottomSheetSubcomponent;
import homebindings.PromptBottomSheetSubcomponent;
import homebindings.StoreChoiceFragmentSubcomponent;
import homebindings.SubCategoriesFragmentSubcomponent;
import kiosk.KioskCheckCouponFragment;
import livedocpa.LiveDocPAFragment;
import livedocpd.LiveDocPDFragment;
import livedocservices.LiveDocServicesDialog;
import loading.LoadingFragment;
import notice.NoticeBottomSheet;
import pin.PinFragment;
import pin.PinSetupFragment;
import prompt.PromptBottomSheet;
import receivedgift.ReceivedGiftError;
import returndialogs.return_dialogs;
import rx.SchedulerProvider;
import shopandearn.ShopAndEarnFragmentDialog;
import shopandearnguide.ShopAndEarnGuideDialog;
import startup.SecretPageFragment;
import startup.SplashFragment;
import testreview.TestReviewActivity;
import verification.VerificationDialog;
import voucher.VoucherError;

import java.util.Map;

/**
 * Holder type only: every class inside it is a private static nested class, so none of them keeps
 * a reference to an enclosing instance, and each can only be constructed from code inside this
 * top-level type.
 */
public abstract class DaggerAppComponent {

  /**
   * Creates the injector for one AmiOrderSummaryFragment and hands the same two component
   * references to every injector it makes.
   */
  private static final class AmiOrderSummaryFactory implements AmiOrderSummaryFragmentSubcomponent.Factory {
    /**
     * The factory never reads this itself; it is passed unchanged to each new injector, together
     * with activityComponent.
     */
    private final ApplicationComponent component;

    private final ActivityComponent activityComponent;

    /**
     * Each call builds a new AmiOrderSummaryModule, so two calls for the same fragment give two
     * separate injectors that share the components but not a module instance.
     */
    public AmiOrderSummaryFragmentSubcomponent create(AmiOrderSummaryFragment arg0) {
      sw.g_2.b(arg0);
      return new AmiOrderSummaryFragmentInjector(component, activityComponent, new AmiOrderSummaryModule(), arg0);
    }

    /**
     * Generic overload for callers that hold a plain Object; the cast throws ClassCastException
     * for anything that is not an AmiOrderSummaryFragment, before any injector or module is
     * created.
     */
    @Override
    public qw.b_2 create(Object instance) {
      return create((AmiOrderSummaryFragment) instance);
    }

    /**
     * Private, so only code in DaggerAppComponent can build the factory; both references are
     * stored exactly as given, with no null check here.
     */
    private AmiOrderSummaryFactory(ApplicationComponent component,
        ActivityComponent activityComponent) {
      this.component = component;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Same shape as AmiOrderSummaryFactory, except that the typed method is named newSubcomponent,
   * so the generic create has to forward to it by that name.
   */
  private static final class BulkEditCartSubcomponentFactory implements BulkEditCartFragmentSubcomponent.Factory {
    private final ApplicationComponent component;

    private final ActivityComponent activityComponent;

    /**
     * Returns a new injector per call with its own BulkEditCartModule; the two components are
     * passed as references, so every injector from this factory sees the same component objects.
     */
    public BulkEditCartFragmentSubcomponent newSubcomponent(BulkEditCartFragment arg0) {
      sw.g_2.b(arg0);
      return new BulkEditCartFragmentInjector(component, activityComponent, new BulkEditCartModule(), arg0);
    }

    /**
     * The cast to BulkEditCartFragment throws ClassCastException for any other type before
     * newSubcomponent runs.
     */
    @Override
    public qw.b_2 create(Object instance) {
      return newSubcomponent((BulkEditCartFragment) instance);
    }

    /**
     * Only stores the two references; nothing is created until newSubcomponent or create is
     * called.
     */
    private BulkEditCartSubcomponentFactory(ApplicationComponent component,
        ActivityComponent activityComponent) {
      this.component = component;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Activity-level component for HomeActivity: it injects the activity's own fields, holds one
   * provider per screen that can be hosted inside it, and is passed as the parent to each nested
   * injector further down.
   */
  private static final class CategoriesComponent implements MediaComponent {
    /**
     * One provider field per hosted screen, 65 in all. They are not final and the constructor's
     * own statements do not assign them, so each must hold a non-null value before
     * getInjectorFactoryMap runs, because ImmutableMap rejects null values.
     */
    private sw.h_2 algoliaProductsFragmentProvider;

    private sw.h_2 homePageFragmentProvider;

    private sw.h_2 sportFragmentProvider;

    private sw.h_2 solvovanPageFragmentProvider;

    private sw.h_2 verificationDialogProvider;

    private sw.h_2 orderProductFragmentProvider;

    private sw.h_2 selectStoreListFragmentProvider;

    private sw.h_2 kioskCheckCouponFragmentProvider;

    private sw.h_2 searchSuggestionFragmentProvider;

    private sw.h_2 cancelReasonFragmentProvider;

    private sw.h_2 phSubOrderDetailsFragmentProvider;

    private sw.h_2 refundModeFragmentProvider;

    private sw.h_2 returnSelectedFragmentProvider;

    private sw.h_2 loadingFragmentProvider;

    private sw.h_2 liveDocServicesDialogProvider;

    private sw.h_2 helpFragmentProvider;

    private sw.h_2 returnTrackingFragmentProvider;

    private sw.h_2 newWishListFragmentProvider;

    private sw.h_2 shopAndEarnGuideDialogProvider;

    private sw.h_2 shopAndEarnFragmentDialogProvider;

    private sw.h_2 returnDetailsFragmentProvider;

    private sw.h_2 walletFragmentProvider;

    private sw.h_2 voucherErrorProvider;

    private sw.h_2 giftForErrorProvider;

    private sw.h_2 receivedGiftErrorProvider;

    private sw.h_2 giftDetailsErrorProvider;

    private sw.h_2 returnDialogsProvider;

    private sw.h_2 exchangeFragmentProvider;

    private sw.h_2 replacementThankYouFragmentProvider;

    private sw.h_2 giftOrderedErrorProvider;

    private sw.h_2 homeUserAccountFragmentProvider;

    private sw.h_2 scanGoCartBottomSheetFragmentProvider;

    private sw.h_2 userAccountDetailsFragmentProvider;

    private sw.h_2 exchangeCancelFragmentProvider;

    private sw.h_2 homeScanProductV2FragmentProvider;

    private sw.h_2 addressChoiceFragmentProvider;

    private sw.h_2 addUpdateAddressFragmentProvider;

    private sw.h_2 addressCancelCommonProvider;

    private sw.h_2 recentSearchFragmentProvider;

    private sw.h_2 cancelWrongSizeFragmentProvider;

    private sw.h_2 sportCategoryFragmentProvider;

    private sw.h_2 storeChoiceFragmentProvider;

    private sw.h_2 purchaseHistoryFragmentProvider;

    private sw.h_2 alertBottomSheetProvider;

    private sw.h_2 billsDetailFragmentProvider;

    private sw.h_2 noticeBottomSheetProvider;

    private sw.h_2 viewBilledItemsFragmentProvider;

    private sw.h_2 promptBottomSheetProvider;

    private sw.h_2 returnReasonFragmentProvider;

    private sw.h_2 categoriesFragmentProvider;

    private sw.h_2 returnsModeFragmentProvider;

    private sw.h_2 subCategoriesFragmentProvider;

    private sw.h_2 returnsResultFragmentProvider;

    private sw.h_2 addBankAccountDetailsBottomSheetProvider;

    private sw.h_2 manageAddressFragmentProvider;

    private sw.h_2 addUpiDetailsBottomSheetProvider;

    private sw.h_2 selectStoreFragmentProvider;

    private sw.h_2 productDetailsFragmentProvider;

    private sw.h_2 cancelOrderFragmentProvider;

    private sw.h_2 liveDocPaFragmentProvider;

    private sw.h_2 liveDocPdFragmentProvider;

    private sw.h_2 phOrderTrackFragmentProvider;

    private sw.h_2 pinFragmentProvider;

    private sw.h_2 pinSetupFragmentProvider;

    private sw.h_2 filterFragmentProvider;

    private final CategoriesComponent self = this;

    /**
     * Source of the app-wide providers: it supplies the activity's view-model factory and
     * application module, and the first 14 entries of the injector map.
     */
    private final ApplicationComponent appComponent;

    private final HomeActivityModule activityModule;

    private final HomeActivity activity;

    /**
     * Fills HomeActivity through four static setters: the adapter from revampHomeAdapter, the
     * view-model factory fetched from the application component's provider, a callback built from
     * the application module, and the injector from dispatchingAndroidInjector. It returns the
     * same instance it was given.
     */
    private HomeActivity injectFields(HomeActivity arg0) {
      com.zalrador.evacustomer.AdapterBinder.setAdapter(arg0, revampHomeAdapter());
      // The provider's get result is cast to the type the setter expects; a provider bound to some
      // other type would fail here with ClassCastException when the activity is injected, not when
      // the component is built.
      com.zalrador.evacustomer.AdapterBinder.setStoreOwner(arg0, (androidx.lifecycle.f1_2.b_2) ApplicationComponent.viewModelFactoryProvider(appComponent).get());
      // The same FragmentAddressChoiceBinding.provide call on the application module appears in
      // every injector in this class, so changing it here alone would leave the other screens on
      // the old callback.
      com.zalrador.evacustomer.AdapterBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(appComponent)));
      // The value set here comes from dispatchingAndroidInjector, called again on each run of
      // injectFields.
      HomeActivityBinder.setAndroidInjector(arg0, dispatchingAndroidInjector());
      return arg0;
    }

    // Injector factory providers keyed by the class they inject.
    private Map getInjectorFactoryMap() {
      // Holds 79 entries, matching the size hint: 14 application-level providers fetched through
      // ApplicationComponent accessors, then all 65 provider fields of this component. Guava's
      // builder throws NullPointerException if any provider is still null and build throws
      // IllegalArgumentException if a class is put twice; the hint only presizes and does not
      // limit the count.
      return ImmutableMap.builderWithExpectedSize(79)
      .put(SplashActivity.class, ApplicationComponent.splashActivityProvider(appComponent))
      .put(HomeActivity.class, ApplicationComponent.homeActivityProvider(appComponent))
      .put(LoginActivity.class, ApplicationComponent.loginActivityProvider(appComponent))
      .put(PurchaseFlowActivity.class, ApplicationComponent.purchaseFlowActivityProvider(appComponent))
      .put(SplashFragment.class, ApplicationComponent.splashFragmentProvider(appComponent))
      .put(SecretPageFragment.class, ApplicationComponent.secretPageFragmentProvider(appComponent))
      .put(ViewAllStoreStockActivity.class, ApplicationComponent.viewAllStoreStockActivityProvider(appComponent))
      .put(VerifyContactActivity.class, ApplicationComponent.verifyContactActivityProvider(appComponent))
      .put(PostReviewActivity.class, ApplicationComponent.postReviewActivityProvider(appComponent))
      .put(PaymentActivity.class, ApplicationComponent.paymentActivityProvider(appComponent))
      .put(DeliveryFeedbackActivity.class, ApplicationComponent.deliveryFeedbackActivityProvider(appComponent))
      .put(GiftVideoActivity.class, ApplicationComponent.giftVideoActivityProvider(appComponent))
      .put(TestReviewActivity.class, ApplicationComponent.testReviewActivityProvider(appComponent))
      .put(FCMService.class, ApplicationComponent.fcmServiceProvider(appComponent))
      .put(HomeUserAccountFragment.class, homeUserAccountFragmentProvider)
      .put(UserAccountDetailsFragment.class, userAccountDetailsFragmentProvider)
      .put(HomeScanProductV2Fragment.class, homeScanProductV2FragmentProvider)
      .put(AddUpdateAddressFragment.class, addUpdateAddressFragmentProvider)
      .put(RecentSearchFragment.class, recentSearchFragmentProvider)
      .put(SportCategoryFragment.class, sportCategoryFragmentProvider)
      .put(PurchaseHistoryFragment.class, purchaseHistoryFragmentProvider)
      .put(BillsDetailFragment.class, billsDetailFragmentProvider)
      .put(ViewBilledItemsFragment.class, viewBilledItemsFragmentProvider)
      .put(ReturnReasonFragment.class, returnReasonFragmentProvider)
      .put(ReturnsModeFragment.class, returnsModeFragmentProvider)
      .put(ReturnsResultFragment.class, returnsResultFragmentProvider)
      .put(ManageAddressFragment.class, manageAddressFragmentProvider)
      .put(SelectStoreFragment.class, selectStoreFragmentProvider)
      .put(ProductDetailsFragment.class, productDetailsFragmentProvider)
      .put(CancelOrderFragment.class, cancelOrderFragmentProvider)
      .put(LiveDocPAFragment.class, liveDocPaFragmentProvider)
      .put(LiveDocPDFragment.class, liveDocPdFragmentProvider)
      .put(PhOrderTrackFragment.class, phOrderTrackFragmentProvider)
      .put(PinFragment.class, pinFragmentProvider)
      .put(PinSetupFragment.class, pinSetupFragmentProvider)
      .put(FilterFragment.class, filterFragmentProvider)
      .put(AlgoliaProductsFragment.class, algoliaProductsFragmentProvider)
      .put(HomePageFragment.class, homePageFragmentProvider)
      .put(SportFragment.class, sportFragmentProvider)
      .put(SolvovanPageFragment.class, solvovanPageFragmentProvider)
      .put(VerificationDialog.class, verificationDialogProvider)
      .put(OrderProductFragment.class, orderProductFragmentProvider)
      .put(SelectStoreListFragment.class, selectStoreListFragmentProvider)
      .put(KioskCheckCouponFragment.class, kioskCheckCouponFragmentProvider)
      .put(SearchSuggestionFragment.class, searchSuggestionFragmentProvider)
      .put(CancelReasonFragment.class, cancelReasonFragmentProvider)
      .put(PhSubOrderDetailsFragment.class, phSubOrderDetailsFragmentProvider)
      .put(RefundModeFragment.class, refundModeFragmentProvider)
      .put(ReturnSelectedFragment.class, returnSelectedFragmentProvider)
      .put(LoadingFragment.class, loadingFragmentProvider)
      .put(LiveDocServicesDialog.class, liveDocServicesDialogProvider)
      .put(HelpFragment.class, helpFragmentProvider)
      .put(ReturnTrackingFragment.class, returnTrackingFragmentProvider)
      .put(NewWishListFragment.class, newWishListFragmentProvider)
      .put(ShopAndEarnGuideDialog.class, shopAndEarnGuideDialogProvider)
      .put(ShopAndEarnFragmentDialog.class, shopAndEarnFragmentDialogProvider)
      .put(ReturnDetailsFragment.class, returnDetailsFragmentProvider)
      .put(WalletFragment.class, walletFragmentProvider)
      .put(VoucherError.class, voucherErrorProvider)
      .put(GiftForError.class, giftForErrorProvider)
      .put(ReceivedGiftError.class, receivedGiftErrorProvider)
      .put(GiftDetailsError.class, giftDetailsErrorProvider)
      .put(return_dialogs.class, returnDialogsProvider)
      .put(ExchangeFragment.class, exchangeFragmentProvider)
      .put(ReplacementThankYouFragment.class, replacementThankYouFragmentProvider)
      .put(GiftOrderedError.class, giftOrderedErrorProvider)
      .put(ScanGoCartBottomSheetFragment.class, scanGoCartBottomSheetFragmentProvider)
      .put(ExchangeCancelFragment.class, exchangeCancelFragmentProvider)
      .put(AddressChoiceFragment.class, addressChoiceFragmentProvider)
      .put(AddressCancelCommon.class, addressCancelCommonProvider)
      .put(CancelWrongSizeFragment.class, cancelWrongSizeFragmentProvider)
      .put(StoreChoiceFragment.class, storeChoiceFragmentProvider)
      .put(AlertBottomSheet.class, alertBottomSheetProvider)
      .put(NoticeBottomSheet.class, noticeBottomSheetProvider)
      .put(PromptBottomSheet.class, promptBottomSheetProvider)
      .put(CategoriesFragment.class, categoriesFragmentProvider)
      .put(SubCategoriesFragment.class, subCategoriesFragmentProvider)
      .put(AddBankAccountDetailsBottomSheet.class, addBankAccountDetailsBottomSheetProvider)
      .put(AddUpiDetailsBottomSheet.class, addUpiDetailsBottomSheetProvider)
      .build();
    }

    /**
     * One-letter entry point for callers holding an Object; it casts to HomeActivity, so any other
     * type throws ClassCastException before a single field is set.
     */
    @Override
    public void a(Object instance) {
      inject((HomeActivity) instance);
    }

    /**
     * Discards the instance injectFields returns; calling it twice on the same activity runs all
     * four setters again with whatever the providers return the second time.
     */
    public void inject(HomeActivity arg0) {
      injectFields(arg0);
    }

    /**
     * The three fields are assigned before initialize is called, so initialize can already read
     * them; calling initialize first would leave appComponent, activityModule and activity null
     * while it runs.
     */
    private CategoriesComponent(ApplicationComponent appComponent, HomeActivityModule activityModule,
        HomeActivity activity) {
      this.appComponent = appComponent;
      this.activityModule = activityModule;
      this.activity = activity;
      initialize(activityModule, activity);
    }
  }

  /**
   * Injector for AddUpiDetailsBottomSheet. Both values it sets come from the application component
   * alone, and it writes them through GroupBinder, the same setter class the prompt, notice and
   * alert sheets use.
   */
  private static final class RefundModeBInjector implements AddUpiDetailsBottomSheetSubcomponent {
    private final RefundModeBInjector self = this;

    private final ApplicationComponent appComponent;

    private final CategoriesComponent activitySubcomponent;

    /**
     * Sets the view-model factory, fetched from the provider on each call, and the shared
     * callback; the returned sheet is the same object that came in.
     */
    private AddUpiDetailsBottomSheet injectFields(AddUpiDetailsBottomSheet arg0) {
      com.zalrador.evacustomer.GroupBinder.setAdapter(arg0, (androidx.lifecycle.f1_2.b_2) ApplicationComponent.viewModelFactoryProvider(appComponent).get());
      com.zalrador.evacustomer.GroupBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(appComponent)));
      return arg0;
    }

    /**
     * Casts and forwards to inject; an object of any other type throws ClassCastException.
     */
    @Override
    public void a(Object instance) {
      inject((AddUpiDetailsBottomSheet) instance);
    }

    public void inject(AddUpiDetailsBottomSheet arg0) {
      injectFields(arg0);
    }

    /**
     * Keeps the application component and the parent CategoriesComponent; the sheet argument is
     * not stored, so injection acts on whatever instance inject receives.
     */
    private RefundModeBInjector(ApplicationComponent appComponent,
        CategoriesComponent activitySubcomponent, AddUpiDetailsBottomSheet sheet) {
      this.appComponent = appComponent;
      this.activitySubcomponent = activitySubcomponent;
    }
  }

  /**
   * Injector for AddBankAccountDetailsBottomSheet. It behaves exactly like RefundModeBInjector
   * apart from the target type, and keeps its parent CategoriesComponent in a field named module.
   */
  private static final class RefundModeInjector implements AddBankAccountDetailsBottomSheetSubcomponent {
    private final RefundModeInjector self = this;

    private final ApplicationComponent component;

    private final CategoriesComponent module;

    /**
     * Two GroupBinder setters: the view-model factory from the application component's provider,
     * cast to the setter's parameter type, then the callback from the application module.
     */
    private AddBankAccountDetailsBottomSheet injectFields(AddBankAccountDetailsBottomSheet arg0) {
      com.zalrador.evacustomer.GroupBinder.setAdapter(arg0, (androidx.lifecycle.f1_2.b_2) ApplicationComponent.viewModelFactoryProvider(component).get());
      com.zalrador.evacustomer.GroupBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(component)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      inject((AddBankAccountDetailsBottomSheet) instance);
    }

    public void inject(AddBankAccountDetailsBottomSheet arg0) {
      injectFields(arg0);
    }

    /**
     * Only the two components are stored; the sheet passed here is not kept, so inject works on
     * the instance it is given.
     */
    private RefundModeInjector(ApplicationComponent component, CategoriesComponent module,
        AddBankAccountDetailsBottomSheet sheet) {
      this.component = component;
      this.module = module;
    }
  }

  /**
   * Injector for SubCategoriesFragment. Like CategoriesFragmentInjector it writes through
   * StateBinder rather than GroupBinder, so the two categories screens receive the same kinds of
   * values through a different setter class than the bottom sheets.
   */
  private static final class SubCategoriesFragmentInjector implements SubCategoriesFragmentSubcomponent {
    private final SubCategoriesFragmentInjector self = this;

    private final ApplicationComponent component;

    private final CategoriesComponent activityComponent;

    /**
     * Sets the view-model factory and the shared callback; nothing here depends on the parent
     * component, only on the application component.
     */
    private SubCategoriesFragment injectFields(SubCategoriesFragment arg0) {
      com.zalrador.evacustomer.StateBinder.setAdapter(arg0, (androidx.lifecycle.f1_2.b_2) ApplicationComponent.viewModelFactoryProvider(component).get());
      com.zalrador.evacustomer.StateBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(component)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      inject((SubCategoriesFragment) instance);
    }

    public void inject(SubCategoriesFragment arg0) {
      injectFields(arg0);
    }

    /**
     * The fragment argument is not stored, so this injector carries no per-fragment state and
     * depends only on its two components.
     */
    private SubCategoriesFragmentInjector(ApplicationComponent component,
        CategoriesComponent activityComponent, SubCategoriesFragment fragment) {
      this.component = component;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Injector for CategoriesFragment; it sets the same two values as SubCategoriesFragmentInjector
   * through the same StateBinder setters.
   */
  private static final class CategoriesFragmentInjector implements CategoriesFragmentSubcomponent {
    private final CategoriesFragmentInjector self = this;

    private final ApplicationComponent component;

    private final CategoriesComponent module;

    /**
     * Fetches the view-model factory from the application component's provider on each call and
     * casts it before passing it to StateBinder.
     */
    private CategoriesFragment injectFields(CategoriesFragment arg0) {
      com.zalrador.evacustomer.StateBinder.setAdapter(arg0, (androidx.lifecycle.f1_2.b_2) ApplicationComponent.viewModelFactoryProvider(component).get());
      com.zalrador.evacustomer.StateBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(component)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      inject((CategoriesFragment) instance);
    }

    public void inject(CategoriesFragment arg0) {
      injectFields(arg0);
    }

    /**
     * Keeps the two components; the fragment argument is dropped, so the same injector code would
     * serve any CategoriesFragment it is handed.
     */
    private CategoriesFragmentInjector(ApplicationComponent component, CategoriesComponent module,
        CategoriesFragment fragment) {
      this.component = component;
      this.module = module;
    }
  }

  /**
   * Injector for PromptBottomSheet. The notice and alert sheet injectors below follow this exact
   * pattern; only the target type differs.
   */
  private static final class PromptBottomSheetInjector implements PromptBottomSheetSubcomponent {
    private final PromptBottomSheetInjector self = this;

    private final ApplicationComponent component;

    private final CategoriesComponent module;

    /**
     * Two GroupBinder setters fill the sheet with the view-model factory and the callback built
     * from the application module.
     */
    private PromptBottomSheet injectFields(PromptBottomSheet arg0) {
      com.zalrador.evacustomer.GroupBinder.setAdapter(arg0, (androidx.lifecycle.f1_2.b_2) ApplicationComponent.viewModelFactoryProvider(component).get());
      com.zalrador.evacustomer.GroupBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(component)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      inject((PromptBottomSheet) instance);
    }

    public void inject(PromptBottomSheet arg0) {
      injectFields(arg0);
    }

    private PromptBottomSheetInjector(ApplicationComponent component, CategoriesComponent module,
        PromptBottomSheet sheet) {
      this.component = component;
      this.module = module;
    }
  }

  /**
   * Injector for NoticeBottomSheet, with the same two-setter pattern as PromptBottomSheetInjector.
   */
  private static final class NoticeBottomSheetInjector implements NoticeBottomSheetSubcomponent {
    private final NoticeBottomSheetInjector self = this;

    private final ApplicationComponent component;

    private final CategoriesComponent module;

    /**
     * The view-model factory comes from the application component's provider and is cast before
     * GroupBinder receives it; the callback follows.
     */
    private NoticeBottomSheet injectFields(NoticeBottomSheet arg0) {
      com.zalrador.evacustomer.GroupBinder.setAdapter(arg0, (androidx.lifecycle.f1_2.b_2) ApplicationComponent.viewModelFactoryProvider(component).get());
      com.zalrador.evacustomer.GroupBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(component)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      inject((NoticeBottomSheet) instance);
    }

    public void inject(NoticeBottomSheet arg0) {
      injectFields(arg0);
    }

    private NoticeBottomSheetInjector(ApplicationComponent component, CategoriesComponent module,
        NoticeBottomSheet sheet) {
      this.component = component;
      this.module = module;
    }
  }

  /**
   * Injector for AlertBottomSheet, again using the GroupBinder pattern shared by all the bottom
   * sheets here.
   */
  private static final class AlertBottomSheetInjector implements AlertBottomSheetSubcomponent {
    private final AlertBottomSheetInjector self = this;

    private final ApplicationComponent component;

    private final CategoriesComponent module;

    /**
     * Same pair of values as the other sheets: the view-model factory from the provider, then the
     * callback from the application module.
     */
    private AlertBottomSheet injectFields(AlertBottomSheet arg0) {
      com.zalrador.evacustomer.GroupBinder.setAdapter(arg0, (androidx.lifecycle.f1_2.b_2) ApplicationComponent.viewModelFactoryProvider(component).get());
      com.zalrador.evacustomer.GroupBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(component)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      inject((AlertBottomSheet) instance);
    }

    public void inject(AlertBottomSheet arg0) {
      injectFields(arg0);
    }

    private AlertBottomSheetInjector(ApplicationComponent component, CategoriesComponent module,
        AlertBottomSheet sheet) {
      this.component = component;
      this.module = module;
    }
  }

  /**
   * Injector for StoreChoiceFragment. Unlike the injectors above it keeps its module and the
   * fragment, because the adapter it sets is a presenter built from both rather than a view-model
   * factory.
   */
  private static final class StoreChoiceFragmentInjector implements StoreChoiceFragmentSubcomponent {
    private final StoreChoiceFragmentInjector self = this;

    private final ApplicationComponent appComponent;

    private final CategoriesComponent categoriesComponent;

    /**
     * Passed as the first argument to StoreChoicePresenterFactory.providePresenter; every
     * presenter this injector builds reuses this one module object.
     */
    private final StoreChoiceModule orderPresenterFactory;

    /**
     * The fragment captured at construction; every presenter built here is created for this
     * instance, whatever instance inject later receives.
     */
    private final StoreChoiceFragment fragment;

    /**
     * The adapter is a new StoreChoicePresenter on each call rather than a view-model factory; the
     * callback is the same one the other injectors set.
     */
    private StoreChoiceFragment injectFields(StoreChoiceFragment arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, storeChoicePresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(appComponent)));
      return arg0;
    }

    /**
     * Builds the presenter from the module, the stored fragment, a new SchedulerProvider and the
     * DataManager from the application component. Because it uses the stored fragment, inject
     * should be given that same fragment, or the presenter and the injected fragment would be
     * different objects.
     */
    private StoreChoicePresenter storeChoicePresenter() {
      return StoreChoicePresenterFactory.providePresenter(
          orderPresenterFactory,
          fragment,
          new SchedulerProvider(),
          (DataManager) ApplicationComponent.dataManagerProvider(appComponent).get());
    }

    /**
     * Casts and forwards to injectStoreChoiceFragment; an object of any other type throws
     * ClassCastException before a presenter is built.
     */
    @Override
    public void a(Object instance) {
      injectStoreChoiceFragment((StoreChoiceFragment) instance);
    }

    public void injectStoreChoiceFragment(StoreChoiceFragment arg0) {
      injectFields(arg0);
    }

    /**
     * All four arguments are stored, since storeChoicePresenter needs the module and the fragment
     * each time it runs.
     */
    private StoreChoiceFragmentInjector(ApplicationComponent appComponent,
        CategoriesComponent categoriesComponent, StoreChoiceModule orderPresenterFactory, StoreChoiceFragment fragment) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.orderPresenterFactory = orderPresenterFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Injector for CancelWrongSizeFragment, using the same presenter pattern as
   * StoreChoiceFragmentInjector with CancelWrongSizePresenterFactory and a DataManager.
   */
  private static final class CancelWrongSizeFragmentInjector implements CancelWrongSizeFragmentSubcomponent {
    private final CancelWrongSizeFragmentInjector self = this;

    private final ApplicationComponent appComponent;

    private final CategoriesComponent categoriesComponent;

    private final CancelWrongSizeModule cancelWrongSizeFactory;

    private final CancelWrongSizeFragment fragment;

    /**
     * Called only from injectFields, so every injection gives the fragment a fresh presenter with
     * its own new SchedulerProvider; the module and the data manager provider are shared between
     * those presenters.
     */
    private CancelWrongSizePresenter cancelWrongSizePresenter() {
      return CancelWrongSizePresenterFactory.providePresenter(
          cancelWrongSizeFactory,
          fragment,
          new SchedulerProvider(),
          (DataManager) ApplicationComponent.dataManagerProvider(appComponent).get());
    }

    /**
     * Sets the presenter through SourceBinder, the setter class used by all the presenter-backed
     * injectors here, then the shared callback.
     */
    private CancelWrongSizeFragment injectFields(CancelWrongSizeFragment arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, cancelWrongSizePresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(appComponent)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      // The cast fails with ClassCastException for any type other than CancelWrongSizeFragment.
      injectCancelWrongSizeFragment((CancelWrongSizeFragment) instance);
    }

    public void injectCancelWrongSizeFragment(CancelWrongSizeFragment arg0) {
      injectFields(arg0);
    }

    /**
     * The fragment stored here, not the argument later passed to inject, is the one every
     * presenter is built for.
     */
    private CancelWrongSizeFragmentInjector(ApplicationComponent appComponent,
        CategoriesComponent categoriesComponent, CancelWrongSizeModule cancelWrongSizeFactory, CancelWrongSizeFragment fragment) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.cancelWrongSizeFactory = cancelWrongSizeFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Injector for AddressCancelCommon; its presenter is built with the stored AddressCancelCommon
   * instance as the second argument to AddressCancelPresenterFactory.
   */
  private static final class AddressCancelCommonInjector implements AddressCancelCommonSubcomponent {
    private final AddressCancelCommonInjector self = this;

    private final ApplicationComponent appComponent;

    private final CategoriesComponent categoriesComponent;

    /**
     * The AddressCancelModule passed first to AddressCancelPresenterFactory.providePresenter; one
     * instance per injector.
     */
    private final AddressCancelModule presenterFactory;

    private final AddressCancelCommon common;

    /**
     * A new presenter on every call, combining the module, the stored instance, a new
     * SchedulerProvider and the DataManager taken from the application component's provider.
     */
    private AddressCancelPresenter addressCancelPresenter() {
      return AddressCancelPresenterFactory.providePresenter(
          presenterFactory,
          common,
          new SchedulerProvider(),
          (DataManager) ApplicationComponent.dataManagerProvider(appComponent).get());
    }

    /**
     * The presenter is set before the callback, and both go through SourceBinder; the same object
     * that came in is returned.
     */
    private AddressCancelCommon injectFields(AddressCancelCommon arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, addressCancelPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(appComponent)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      injectAddressCancelCommon((AddressCancelCommon) instance);
    }

    public void injectAddressCancelCommon(AddressCancelCommon arg0) {
      injectFields(arg0);
    }

    /**
     * Keeps all four arguments because addressCancelPresenter reads the module and the stored
     * instance each time it runs.
     */
    private AddressCancelCommonInjector(ApplicationComponent appComponent,
        CategoriesComponent categoriesComponent, AddressCancelModule presenterFactory, AddressCancelCommon common) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.presenterFactory = presenterFactory;
      this.common = common;
    }
  }

  /**
   * Injector for AddressChoiceFragment; the only injector in this file whose presenter takes a
   * CheckoutDataManager rather than a DataManager.
   */
  private static final class AddressChoiceFragmentInjector implements AddressChoiceFragmentSubcomponent {
    private final AddressChoiceFragmentInjector self = this;

    private final ApplicationComponent appComponent;

    private final CategoriesComponent categoriesComponent;

    private final AddressChoiceModule inStorePresenterFactory;

    private final AddressChoiceFragment fragment;

    /**
     * The data manager comes from checkoutDataManagerProvider and is cast to CheckoutDataManager;
     * a provider bound to another type would throw ClassCastException during injection.
     */
    private AddressChoicePresenter addressChoicePresenter() {
      return AddressChoicePresenterFactory.providePresenter(
          inStorePresenterFactory,
          fragment,
          new SchedulerProvider(),
          (CheckoutDataManager) ApplicationComponent.checkoutDataManagerProvider(appComponent).get());
    }

    /**
     * Sets the freshly built presenter, then the shared callback, through SourceBinder.
     */
    private AddressChoiceFragment injectFields(AddressChoiceFragment arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, addressChoicePresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(appComponent)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      injectAddressChoiceFragment((AddressChoiceFragment) instance);
    }

    public void injectAddressChoiceFragment(AddressChoiceFragment arg0) {
      injectFields(arg0);
    }

    /**
     * The module and the fragment stored here are the two values addressChoicePresenter reads on
     * every call.
     */
    private AddressChoiceFragmentInjector(ApplicationComponent appComponent,
        CategoriesComponent categoriesComponent, AddressChoiceModule inStorePresenterFactory, AddressChoiceFragment fragment) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.inStorePresenterFactory = inStorePresenterFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Injector for ExchangeCancelFragment, following the same presenter pattern with
   * ExchangeCancelPresenterFactory and a DataManager.
   */
  private static final class ExchangeCancelFragmentInjector implements ExchangeCancelFragmentSubcomponent {
    private final ExchangeCancelFragmentInjector self = this;

    private final ApplicationComponent appComponent;

    private final CategoriesComponent categoriesComponent;

    /**
     * The ExchangeCancelModule passed first to the presenter factory; it is reused by every
     * presenter this injector creates.
     */
    private final ExchangeCancelModule verifyContactPresenterFactory;

    private final ExchangeCancelFragment fragment;

    /**
     * Creates a new ExchangeCancelPresenter for the stored fragment each time, with a new
     * SchedulerProvider and the DataManager from the application component.
     */
    private ExchangeCancelPresenter exchangeCancelPresenter() {
      return ExchangeCancelPresenterFactory.providePresenter(
          verifyContactPresenterFactory,
          fragment,
          new SchedulerProvider(),
          (DataManager) ApplicationComponent.dataManagerProvider(appComponent).get());
    }

    /**
     * The presenter goes in first, then the callback built from the application module; the same
     * instance is returned.
     */
    private ExchangeCancelFragment injectFields(ExchangeCancelFragment arg0) {
      com.zalrador.evacustomer.SourceBinder.setAdapter(arg0, exchangeCancelPresenter());
      com.zalrador.evacustomer.SourceBinder.setCallback(arg0, FragmentAddressChoiceBinding.provide(ApplicationComponent.appModule(appComponent)));
      return arg0;
    }

    @Override
    public void a(Object instance) {
      // A non-ExchangeCancelFragment argument throws ClassCastException here, before any presenter
      // is built.
      injectExchangeCancelFragment((ExchangeCancelFragment) instance);
    }

    public void injectExchangeCancelFragment(ExchangeCancelFragment arg0) {
      injectFields(arg0);
    }

    /**
     * All four arguments are kept; the fragment stored here is the one each presenter from
     * exchangeCancelPresenter is built for.
     */
    private ExchangeCancelFragmentInjector(ApplicationComponent appComponent,
        CategoriesComponent categoriesComponent, ExchangeCancelModule verifyContactPresenterFactory, ExchangeCancelFragment fragment) {
      this.appComponent = appComponent;
      this.categoriesComponent = categoriesComponent;
      this.verifyContactPresenterFactory = verifyContactPresenterFactory;
      this.fragment = fragment;
    }
  }
}

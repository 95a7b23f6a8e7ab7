/*
 * Builds the app-wide object graph and, from it, injectors that fill the fields of one service and
 * many activities, fragments, dialogs and bottom sheets. AppComponentBuilder takes the App and
 * creates AppComponentImpl with new AppModule, RepositoryModule and NetworkModule objects. Each
 * nested factory keeps the graph objects of its scope: AppComponentImpl alone, or AppComponentImpl
 * with an ActivityComponentImpl or a CategoriesComponent. On request a factory builds one injector
 * for one screen instance, often with a new presenter factory. The injectors shown read shared
 * values from AppComponentImpl through static accessors and write them into the screen through
 * binder helpers, but only when inject or injectMembers is called.
 */
package app.di4;

import com.zalrador.evacustomer.App;
import com.zalrador.evacustomer.CallbackBinder;
import com.zalrador.evacustomer.GroupBinder;
import com.zalrador.evacustomer.SourceBinder;
import com.zalrador.evacustomer.StateBinder;
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity;
import com.zalrador.evacustomer.home.account.HomeUserAccountFragment;
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.categories.CategoriesFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizeFragment;
import com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon;
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment;
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity;
import com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet;
import com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet;
import com.zalrador.evacustomer.home.scan.revamp.HomeScanProductV2Fragment;
import com.zalrador.evacustomer.payment.PaymentActivity;
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.AmiOrderSummaryFragment;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import com.zalrador.evacustomer.purchaseflow.bulkeditv2cart.BulkEditV2CartFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.SelectStoreLockerFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.ShippingSelectedFragment;
import com.zalrador.evacustomer.review.postReview.PostReviewActivity;
import com.zalrador.evacustomer.services.FCMService;
import com.zalrador.evacustomer.splash.SplashActivity;
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity;
import com.google.gson.Gson;
import androidx.lifecycle.ViewModelProvider;
import app.data.OptionSheet;
import evvinix.EvviNixBottomSheet;
import presenter.PresenterFactory;
import presenter.ScanPresenterProvider;
import cart.ConfirmationScreen;
import screens.ScreenBindingA;
import screens.ScreenBindingC;
import screens.ScreenBindingJ1;
import screens.ScreenBindingK;
import screens.ScreenBindingM;
import screens.ScreenBindingN;
import screens.ScreenBindingP;
import screens.ScreenBindingX;
import app.torvolor.ConfirmationPresenterFactory;
import bottomsheet.DetailScreen;
import app.factory.axio.DetailPresenterFactory;
import app.bag.OrderScreen;
import app.productdetails.factory.ProductDetailsPresenterFactory;
import app.wellaren.factory.OrderPresenterFactory;
import rx.SchedulerProvider;
import paymentfactory.PaymentPresenterFactory;
import cart.presenter.SelectStoreLockerPresenterFactory;
import cart.presenter.ShippingSelectedPresenterFactory;
import address.pincode.ListScreen;
import promotion.HostActivity;
import location.ListPresenterFactory;
import store.viewall.StoreStockPresenterFactory;
import app.mode.di.ModeFactory;
import app.analytics.tracker.ReviewListDialog;
import app.analytics.tracker.ReviewListFragment;
import qw.AndroidInjector;
import app.alsanex.factory.CancelWrongSizePresenterFactory;
import app.articleselect.StatusScreen;
import rn.ReviewDialogPresenterFactory;
import rn.ReviewListPresenterFactory;
import sizeselect.StatusPresenterFactory;
import app.giftcard.AddGiftCardDialog;
import sw.Checks;
import useraccount.UserAccountSettingsBinder;
import presenters2.AddressCancelPresenterFactory;
import tl.GiftCardPresenterFactory;
import tm.JalneVikPresenterFactory;
import tn.PostReviewPresenterFactory;
import tn.ReviewPresenterFactory;
import account.login.FragmentGsonInjector;
import app.analytics4.CartPresenter;
import review.PostReviewFirstFragment;
import app.factory.size.SizePresenterFactory;
import app.factory.service.BulkEditV2CartPresenterFactory;
import app.dialog.state.DialogStateBinder;
import yk.ApiServiceBinder;
import app.cart.state.PickerSheet;
import app.cart.presenter.SolvovanPresenterFactory;
import zn.VerifyContactPresenterFactory;

// Dependency graph: factories that build per-screen injectors and the injectors that fill screen fields.
public abstract class DaggerAppComponent {

  /**
   * Collects the single required input, the App, before any graph exists. app() returns the
   * builder itself, so a caller can chain builder.app(a).build().
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Stays null until app() is called. build() hands it to checkBuilderRequirement before any
     * module or graph is created from it.
     */
    private App app;

    @Override
    public AppComponentBuilder app(App app) {
      // The value stored is whatever Checks.checkNotNull returns for the given App.
      this.app = Checks.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // The requirement check runs ahead of the three module constructors and the AppComponentImpl
      // constructor on the next line.
      Checks.checkBuilderRequirement(app, App.class);
      // Each build() call creates new AppModule, RepositoryModule and NetworkModule objects. Two
      // calls on one builder therefore give two distinct AppComponentImpl objects built around the
      // same App.
      return new AppComponentImpl(new AppModule(), new RepositoryModule(), new NetworkModule(), app);
    }
  }

  /**
   * App-scoped factory for the service injector. It holds only the app graph, so the injector it
   * returns is given no activity- or categories-scoped graph.
   */
  private static final class FcmServiceComponentFactory implements FcmServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FcmServiceComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public FcmServiceSubcomponent create(FCMService service) {
      // The service goes through Checks.checkNotNull before FcmServiceInjector is built with it
      // and the shared app graph.
      Checks.checkNotNull(service);
      return new FcmServiceInjector(appComponentImpl, service);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The cast gives the argument the static type FCMService, so Java resolves this call to the
      // create(FCMService) overload rather than to this method again. An instance of any other
      // type fails the cast with a ClassCastException before the null check runs.
      return create((FCMService) instance);
    }
  }

  /**
   * App-scoped factory that builds a ReviewMembersInjector for each PostReviewFirstFragment.
   */
  private static final class ReviewComponentFactory implements ReviewSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReviewComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public ReviewSubcomponent createInjector(PostReviewFirstFragment fragment) {
      Checks.checkNotNull(fragment);
      // A new ReviewPresenterFactory is made on every call, so two fragments never receive the
      // same presenter factory object from here. The app graph, by contrast, is the same object
      // for all of them.
      return new ReviewMembersInjector(appComponentImpl, new ReviewPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Bridge from the untyped injector API to createInjector. The cast means only
      // PostReviewFirstFragment instances get past this point.
      return createInjector((PostReviewFirstFragment) instance);
    }
  }

  /**
   * App-scoped factory whose injector, a CheckoutComponent, serves a ReviewListDialog.
   */
  private static final class CheckoutComponentFactory implements CheckoutSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CheckoutComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public CheckoutSubcomponent createInjector(ReviewListDialog dialog) {
      Checks.checkNotNull(dialog);
      // Each dialog gets its own new ReviewDialogPresenterFactory alongside the app graph this
      // factory was built with.
      return new CheckoutComponent(appComponentImpl, new ReviewDialogPresenterFactory(), dialog);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ReviewListDialog) instance);
    }
  }

  /**
   * App-scoped factory whose PnIActivityInjector serves a ReviewListFragment.
   */
  private static final class ProductDetailComponentFactory implements PnIActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductDetailComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public PnIActivitySubcomponent createInjector(ReviewListFragment fragment) {
      Checks.checkNotNull(fragment);
      // A new ReviewListPresenterFactory is created per fragment. ReviewListFragment and
      // ReviewListDialog are served by separate factories, each with its own presenter factory
      // type.
      return new PnIActivityInjector(appComponentImpl, new ReviewListPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ReviewListFragment) instance);
    }
  }

  /**
   * App-scoped factory for VerifyContactActivity. Each activity gets its own injector and its own
   * VerifyContactPresenterFactory, and the app graph is the one object shared across them.
   */
  private static final class VerifyContactComponentFactory implements VerifyContactSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VerifyContactComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public VerifyContactSubcomponent createInjector(VerifyContactActivity activity) {
      Checks.checkNotNull(activity);
      return new VerifyContactActivityInjector(appComponentImpl, new VerifyContactPresenterFactory(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The cast restricts this path to VerifyContactActivity instances; any other type ends in a
      // ClassCastException.
      return createInjector((VerifyContactActivity) instance);
    }
  }

  /**
   * App-scoped factory for PaymentActivity. It pairs the app graph with a new
   * PaymentPresenterFactory for every activity instance.
   */
  private static final class PaymentComponentFactory implements PaymentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public PaymentSubcomponent createInjector(PaymentActivity activity) {
      Checks.checkNotNull(activity);
      return new PaymentMembersInjector(appComponentImpl, new PaymentPresenterFactory(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((PaymentActivity) instance);
    }
  }

  /**
   * App-scoped factory for DeliveryFeedbackActivity.
   */
  private static final class DeliveryFeedbackComponentFactory implements DeliveryFeedbackSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeliveryFeedbackComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public DeliveryFeedbackSubcomponent createInjector(DeliveryFeedbackActivity activity) {
      Checks.checkNotNull(activity);
      // The presenter factory handed to DeliveryFeedbackMembersInjector is a new
      // SizePresenterFactory, created per activity.
      return new DeliveryFeedbackMembersInjector(appComponentImpl, new SizePresenterFactory(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((DeliveryFeedbackActivity) instance);
    }
  }

  /**
   * Activity-scoped factory. Besides the app graph it keeps the ActivityComponentImpl it was built
   * with. It passes both to every injector it builds, so all fragments made through one factory
   * share that activity graph.
   */
  private static final class AmiOrderSummaryFactory implements AmiOrderSummarySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private AmiOrderSummaryFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    public AmiOrderSummarySubcomponent createInjector(AmiOrderSummaryFragment fragment) {
      Checks.checkNotNull(fragment);
      // Each AmiOrderSummaryFragment also gets a new ModeFactory, created here and not taken from
      // either graph.
      return new AmiOrderSummaryFragmentInjector(appComponentImpl, activityComponentImpl, new ModeFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((AmiOrderSummaryFragment) instance);
    }
  }

  /**
   * Fills a HomeScanProductV2Fragment within the categories scope. It keeps the fragment and a
   * PresenterFactory from its constructor because the presenter it injects is built from them.
   */
  private static final class HomeScanInjector implements ScreenBindingX {
    private final PresenterFactory presenterFactory;

    private final HomeScanProductV2Fragment fragment;

    private final HomeScanInjector homeScanInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private HomeScanProductV2Fragment injectHomeScanProductV2Fragment(
        HomeScanProductV2Fragment instance) {
      // The adapter is a presenter built afresh by provideScanner on each call. Injecting the same
      // fragment twice therefore gives it a second presenter object.
      SourceBinder.setAdapter(instance, provideScanner());

      // The callback is a provider that ProviderFactory.create builds from the app graph's
      // injector factory. A new one is made on each injection.
      SourceBinder.setCallback(instance, ProviderFactory.create(AppComponentImpl.getInjectorFactory(appComponentImpl)));

      // The API service is read from the app graph's accessor at injection time, after the adapter
      // and callback are set.
      ApiServiceBinder.injectApiService(instance, AppComponentImpl.apiServiceProvider(appComponentImpl));

      // Returns the same instance it was given, now with its three members set.
      return instance;
    }

    /**
     * Builds a CartPresenter from four parts: the PresenterFactory and fragment fixed at
     * construction, a new SchedulerProvider, and a value fetched at call time from the app graph's
     * reviewActivityFactory provider. The fragment used is the one given to the constructor.
     */
    private CartPresenter provideScanner() {
      return ScanPresenterProvider.createPresenter(presenterFactory, fragment, new SchedulerProvider(), AppComponentImpl.reviewActivityFactory(appComponentImpl).get());
    }

    private HomeScanInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, PresenterFactory presenterFactory,
        HomeScanProductV2Fragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
      this.presenterFactory = presenterFactory;
      this.fragment = fragment;
    }

    @Override
    public void injectMembers(Object instance) {
      // The cast to HomeScanProductV2Fragment runs before any member is set. An instance of the
      // wrong type therefore fails without partial injection.
      inject((HomeScanProductV2Fragment) instance);
    }

    public void inject(HomeScanProductV2Fragment instance) {
      injectHomeScanProductV2Fragment(instance);
    }
  }

  /**
   * Fills a SplashActivity from the app graph alone. It takes no presenter factory and no
   * activity- or categories-scoped graph.
   */
  private static final class SplashInjector implements SplashActivitySubcomponent {
    private final SplashInjector splashInjector = this;

    private final AppComponentImpl appComponentImpl;

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The connectivityProvider value is cast to ViewModelProvider.Factory before setStoreOwner
      // is called. A value of another type fails here, before any member of the activity is set.
      CallbackBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.connectivityProvider(appComponentImpl).get());

      CallbackBinder.setCallback(instance, ProviderFactory.create(AppComponentImpl.getInjectorFactory(appComponentImpl)));

      // After the two CallbackBinder members, the activity receives the app context and the
      // settings provider through DialogStateBinder. Both come from the app graph.
      DialogStateBinder.injectContext(instance, AppComponentImpl.getContext(appComponentImpl));

      DialogStateBinder.injectSettings(instance, AppComponentImpl.getSettingsProvider(appComponentImpl));

      return instance;
    }

    private SplashInjector(AppComponentImpl appComponentImpl, SplashActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void injectMembers(Object instance) {
      // Casts to SplashActivity, so only splash activities can be filled through the untyped entry
      // point.
      inject((SplashActivity) instance);
    }

    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }
  }

  /**
   * Categories-scoped factory for AddBankAccountDetailsBottomSheet. It passes its
   * CategoriesComponent and the app graph to each RefundModeInjector it builds.
   */
  private static final class RefundModeSubcomponentFactory implements ScreenBindingK.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private RefundModeSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public ScreenBindingK createInjector(AddBankAccountDetailsBottomSheet bottomSheet) {
      Checks.checkNotNull(bottomSheet);
      // No presenter factory is created here, unlike most factories in this class. The injector
      // gets only the two graphs and the sheet.
      return new RefundModeInjector(appComponentImpl, categoriesComponent, bottomSheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((AddBankAccountDetailsBottomSheet) instance);
    }
  }

  /**
   * Fills an AddBankAccountDetailsBottomSheet with two GroupBinder members: a
   * ViewModelProvider.Factory and a callback provider, both drawn from the app graph.
   */
  private static final class RefundModeInjector implements ScreenBindingK {
    private final RefundModeInjector refundModeInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private AddBankAccountDetailsBottomSheet injectAddBankAccountDetailsBottomSheet(
        AddBankAccountDetailsBottomSheet instance) {
      // The cast to ViewModelProvider.Factory happens before the store owner is set, so a wrong
      // type stops injection before either member is written.
      GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.connectivityProvider(appComponentImpl).get());

      GroupBinder.setCallback(instance, ProviderFactory.create(AppComponentImpl.getInjectorFactory(appComponentImpl)));

      return instance;
    }

    private RefundModeInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, AddBankAccountDetailsBottomSheet bottomSheet) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void injectMembers(Object instance) {
      // Accepts only AddBankAccountDetailsBottomSheet through the untyped path; the cast rejects
      // anything else.
      inject((AddBankAccountDetailsBottomSheet) instance);
    }

    public void inject(AddBankAccountDetailsBottomSheet instance) {
      injectAddBankAccountDetailsBottomSheet(instance);
    }
  }

  /**
   * Categories-scoped factory for AddUpiDetailsBottomSheet that returns a RefundModeBInjector. Its
   * typed method is named create, so it overloads the untyped create(Object).
   */
  private static final class RefundModeSubcomponentFactory2 implements ScreenBindingM.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private RefundModeSubcomponentFactory2(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public ScreenBindingM create(AddUpiDetailsBottomSheet bottomSheet) {
      Checks.checkNotNull(bottomSheet);
      return new RefundModeBInjector(appComponentImpl, categoriesComponent, bottomSheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Casting to AddUpiDetailsBottomSheet makes Java resolve to the typed create overload, so
      // this is a single forward and not a recursive call.
      return create((AddUpiDetailsBottomSheet) instance);
    }
  }

  /**
   * Categories-scoped factory for AddGiftCardDialog. Each dialog gets a CartDetailInjector holding
   * the app graph, this factory's CategoriesComponent and a new GiftCardPresenterFactory.
   */
  private static final class DetailSubcomponentFactory implements ScreenBindingC.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private DetailSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public ScreenBindingC createInjector(AddGiftCardDialog dialog) {
      Checks.checkNotNull(dialog);
      return new CartDetailInjector(appComponentImpl, categoriesComponent, new GiftCardPresenterFactory(), dialog);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((AddGiftCardDialog) instance);
    }
  }

  /**
   * Fills a HomeUserAccountFragment with the StateBinder store owner and callback, then with the
   * settings provider through UserAccountSettingsBinder.
   */
  private static final class HomeUserAccountInjector implements ScreenBindingJ1 {
    private final HomeUserAccountInjector homeUserAccountInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private HomeUserAccountFragment injectHomeUserAccountFragment(HomeUserAccountFragment instance) {
      // Same cast-then-set pattern as the other StateBinder injectors. A connectivityProvider
      // value that is not a ViewModelProvider.Factory fails before anything is set.
      StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.connectivityProvider(appComponentImpl).get());

      StateBinder.setCallback(instance, ProviderFactory.create(AppComponentImpl.getInjectorFactory(appComponentImpl)));

      // Settings are set last, after both StateBinder members, from the same app graph accessor
      // that SplashInjector uses.
      UserAccountSettingsBinder.injectSettings(instance, AppComponentImpl.getSettingsProvider(appComponentImpl));

      return instance;
    }

    private HomeUserAccountInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, HomeUserAccountFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void injectMembers(Object instance) {
      inject((HomeUserAccountFragment) instance);
    }

    public void inject(HomeUserAccountFragment instance) {
      injectHomeUserAccountFragment(instance);
    }
  }

  /**
   * Fills a UserAccountDetailsFragment. It sets the same two StateBinder members as
   * HomeUserAccountInjector, but its third member is a Gson instance rather than settings.
   */
  private static final class UserAccountDetailsInjector implements ScreenBindingA {
    private final UserAccountDetailsInjector userAccountDetailsInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private UserAccountDetailsFragment injectUserAccountDetailsFragment(
        UserAccountDetailsFragment instance) {
      StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.connectivityProvider(appComponentImpl).get());

      StateBinder.setCallback(instance, ProviderFactory.create(AppComponentImpl.getInjectorFactory(appComponentImpl)));

      // The value from bridgeFactory(...).get() is cast to Gson. If it is another type, the cast
      // fails after the two StateBinder members have already been written, leaving the fragment
      // partly filled.
      FragmentGsonInjector.injectGson(instance, (Gson) AppComponentImpl.bridgeFactory(appComponentImpl).get());

      return instance;
    }

    private UserAccountDetailsInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, UserAccountDetailsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void injectMembers(Object instance) {
      // The cast limits this injector to UserAccountDetailsFragment instances.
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
      GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.connectivityProvider(appComponentImpl).get());

      GroupBinder.setCallback(instance, ProviderFactory.create(AppComponentImpl.getInjectorFactory(appComponentImpl)));

      return instance;
    }

    private BiBInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, EvviNixBottomSheet bottomSheet) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void injectMembers(Object instance) {
      // Casting here means the categories-scoped injector accepts only EvviNixBottomSheet
      // instances through the untyped API.
      inject((EvviNixBottomSheet) instance);
    }

    public void inject(EvviNixBottomSheet instance) {
      injectEvviNixBottomSheet(instance);
    }
  }

  /**
   * Fills a CategoriesFragment with only the two StateBinder members, the
   * ViewModelProvider.Factory and the callback provider. It sets no settings, Gson or presenter.
   */
  private static final class CategoriesFragmentInjector implements ScreenBindingN {
    private final CategoriesFragmentInjector categoriesFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      // The cast precedes setStoreOwner, so a wrongly typed provider value leaves the fragment
      // untouched.
      StateBinder.setStoreOwner(instance, (ViewModelProvider.Factory) AppComponentImpl.connectivityProvider(appComponentImpl).get());

      StateBinder.setCallback(instance, ProviderFactory.create(AppComponentImpl.getInjectorFactory(appComponentImpl)));

      return instance;
    }

    private CategoriesFragmentInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent, CategoriesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;

    }

    @Override
    public void injectMembers(Object instance) {
      inject((CategoriesFragment) instance);
    }

    public void inject(CategoriesFragment instance) {
      injectCategoriesFragment(instance);
    }
  }

  /**
   * App-scoped factory for HostActivity. HostActivityInjector gets only the app graph and the
   * activity, with no presenter factory.
   */
  private static final class HostActivityComponentFactory implements HostActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public HostActivitySubcomponent createInjector(HostActivity activity) {
      Checks.checkNotNull(activity);
      return new HostActivityInjector(appComponentImpl, activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Untyped entry point; it casts to HostActivity and then follows the same path as
      // createInjector.
      return createInjector((HostActivity) instance);
    }

    private HostActivityComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * App-scoped factory for PostReviewActivity. Each activity gets a new
   * PostReviewPresenterFactory, a different type from the ReviewPresenterFactory that
   * ReviewComponentFactory gives to PostReviewFirstFragment.
   */
  private static final class PostReviewComponentFactory implements PostReviewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public PostReviewActivitySubcomponent createInjector(PostReviewActivity activity) {
      Checks.checkNotNull(activity);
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
   * App-scoped factory for ViewAllStoreStockActivity. Every activity instance gets its own
   * StoreStockPresenterFactory, while the app graph is shared.
   */
  private static final class ViewAllStoreStockComponentFactory implements ViewAllStoreStockSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ViewAllStoreStockSubcomponent createInjector(ViewAllStoreStockActivity activity) {
      Checks.checkNotNull(activity);
      return new ViewAllStoreStockInjector(appComponentImpl, new StoreStockPresenterFactory(), activity);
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

    private final ActivityComponentImpl activityComponentImpl;

    public EvviNixSheetSubcomponent createInjector(EvviNixBottomSheet bottomSheet) {
      Checks.checkNotNull(bottomSheet);
      // EvviNixSheetInjector receives the ActivityComponentImpl as well as the app graph, whereas
      // BiBInjector receives a CategoriesComponent.
      return new EvviNixSheetInjector(appComponentImpl, activityComponentImpl, bottomSheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((EvviNixBottomSheet) instance);
    }

    private EvviNixSheetComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for OptionSheet. OptionSheetInjector gets both graphs and the sheet,
   * with no presenter factory.
   */
  private static final class OptionSheetComponentFactory implements OptionSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public OptionSheetSubcomponent createInjector(OptionSheet sheet) {
      Checks.checkNotNull(sheet);
      return new OptionSheetInjector(appComponentImpl, activityComponentImpl, sheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The cast limits this path to OptionSheet instances; any other object ends in a
      // ClassCastException.
      return createInjector((OptionSheet) instance);
    }

    private OptionSheetComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for PickerSheet. Like OptionSheetComponentFactory, it passes both
   * graphs and no presenter factory.
   */
  private static final class PickerSheetComponentFactory implements PickerSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public PickerSheetSubcomponent createInjector(PickerSheet sheet) {
      Checks.checkNotNull(sheet);
      return new PickerSheetInjector(appComponentImpl, activityComponentImpl, sheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((PickerSheet) instance);
    }

    private PickerSheetComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for CancelWrongSizeFragment. Every fragment gets a new
   * CancelWrongSizePresenterFactory together with the shared app and activity graphs.
   */
  private static final class CancelWrongSizeComponentFactory implements CancelWrongSizeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public CancelWrongSizeSubcomponent createInjector(CancelWrongSizeFragment fragment) {
      Checks.checkNotNull(fragment);
      return new CancelWrongSizeInjector(appComponentImpl, activityComponentImpl, new CancelWrongSizePresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((CancelWrongSizeFragment) instance);
    }

    private CancelWrongSizeComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for AddressCancelCommon, which is given a new
   * AddressCancelPresenterFactory per instance.
   */
  private static final class AddressCancelComponentFactory implements AddressCancelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public AddressCancelSubcomponent createInjector(AddressCancelCommon common) {
      Checks.checkNotNull(common);
      // The app and activity graphs are the same objects for every instance built here; only the
      // presenter factory and the target differ between calls.
      return new AddressCancelInjector(appComponentImpl, activityComponentImpl, new AddressCancelPresenterFactory(), common);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((AddressCancelCommon) instance);
    }

    private AddressCancelComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for BulkEditV2CartFragment, with a new BulkEditV2CartPresenterFactory
   * for each fragment. This is distinct from BulkEditCartComponentFactory below, which serves
   * BulkEditCartFragment.
   */
  private static final class BulkEditV2CartComponentFactory implements BulkEditV2CartSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public BulkEditV2CartSubcomponent createInjector(BulkEditV2CartFragment fragment) {
      Checks.checkNotNull(fragment);
      return new BulkEditV2CartInjector(appComponentImpl, activityComponentImpl, new BulkEditV2CartPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((BulkEditV2CartFragment) instance);
    }

    private BulkEditV2CartComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for DetailScreen. It pairs both graphs with a new
   * DetailPresenterFactory on each createInjector call.
   */
  private static final class DetailScreenComponentFactory implements DetailScreenSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public DetailScreenSubcomponent createInjector(DetailScreen screen) {
      Checks.checkNotNull(screen);
      return new DetailScreenInjector(appComponentImpl, activityComponentImpl, new DetailPresenterFactory(), screen);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((DetailScreen) instance);
    }

    private DetailScreenComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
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

    private final ActivityComponentImpl activityComponentImpl;

    public SolvovanPageSubcomponent createInjector(SolvovanPageFragment fragment) {
      Checks.checkNotNull(fragment);
      // Both graphs are passed as the same object references on every call, so all
      // SolvovanPageFragment instances built through one factory share one activity graph.
      return new SolvovanPageInjector(appComponentImpl, activityComponentImpl, new SolvovanPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((SolvovanPageFragment) instance);
    }

    private SolvovanPageComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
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

    private final ActivityComponentImpl activityComponentImpl;

    public BulkEditCartSubcomponent createInjector(BulkEditCartFragment fragment) {
      Checks.checkNotNull(fragment);
      // The presenter factory type here is JalneVikPresenterFactory, unlike the
      // BulkEditV2CartPresenterFactory used for BulkEditV2CartFragment above.
      return new BulkEditCartInjector(appComponentImpl, activityComponentImpl, new JalneVikPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((BulkEditCartFragment) instance);
    }

    private BulkEditCartComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for OrderScreen. Each screen gets a new OrderPresenterFactory plus the
   * app and activity graphs.
   */
  private static final class OrderScreenComponentFactory implements OrderScreenSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public OrderScreenSubcomponent createInjector(OrderScreen screen) {
      Checks.checkNotNull(screen);
      return new OrderScreenInjector(appComponentImpl, activityComponentImpl, new OrderPresenterFactory(), screen);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((OrderScreen) instance);
    }

    private OrderScreenComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for ConfirmationScreen, with a new ConfirmationPresenterFactory per
   * screen.
   */
  private static final class ConfirmationScreenComponentFactory implements ConfirmationScreenSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public ConfirmationScreenSubcomponent createInjector(ConfirmationScreen screen) {
      Checks.checkNotNull(screen);
      return new ConfirmationScreenInjector(appComponentImpl, activityComponentImpl, new ConfirmationPresenterFactory(), screen);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Untyped entry point; a non-ConfirmationScreen argument fails the cast before the null
      // check or any construction.
      return createInjector((ConfirmationScreen) instance);
    }

    private ConfirmationScreenComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for ShippingSelectedFragment. It creates a
   * ShippingSelectedPresenterFactory per fragment.
   */
  private static final class ShippingSelectedComponentFactory implements ShippingSelectedSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public ShippingSelectedSubcomponent createInjector(ShippingSelectedFragment fragment) {
      Checks.checkNotNull(fragment);
      return new ShippingSelectedInjector(appComponentImpl, activityComponentImpl, new ShippingSelectedPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ShippingSelectedFragment) instance);
    }

    private ShippingSelectedComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for ListScreen. It hands ListScreenInjector a new ListPresenterFactory
   * together with both graphs.
   */
  private static final class ListScreenComponentFactory implements ListScreenSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public ListScreenSubcomponent createInjector(ListScreen screen) {
      Checks.checkNotNull(screen);
      return new ListScreenInjector(appComponentImpl, activityComponentImpl, new ListPresenterFactory(), screen);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ListScreen) instance);
    }

    private ListScreenComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for StatusScreen, with a new StatusPresenterFactory for each screen.
   */
  private static final class StatusScreenComponentFactory implements StatusScreenSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public StatusScreenSubcomponent createInjector(StatusScreen screen) {
      Checks.checkNotNull(screen);
      return new StatusScreenInjector(appComponentImpl, activityComponentImpl, new StatusPresenterFactory(), screen);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((StatusScreen) instance);
    }

    private StatusScreenComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for ProductDetailsFragment. Each fragment gets a new
   * ProductDetailsPresenterFactory along with the app and activity graphs.
   */
  private static final class ProductDetailsFragmentComponentFactory implements ProductDetailsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public ProductDetailsSubcomponent createInjector(ProductDetailsFragment fragment) {
      Checks.checkNotNull(fragment);
      return new ProductDetailsFragmentInjector(appComponentImpl, activityComponentImpl, new ProductDetailsPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((ProductDetailsFragment) instance);
    }

    private ProductDetailsFragmentComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for AddUpdateAddressFragment. Like the option and picker sheet
   * factories, it passes no presenter factory, only both graphs and the fragment.
   */
  private static final class AddUpdateAddressComponentFactory implements AddUpdateAddressSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public AddUpdateAddressSubcomponent createInjector(AddUpdateAddressFragment fragment) {
      Checks.checkNotNull(fragment);
      return new AddUpdateAddressInjector(appComponentImpl, activityComponentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createInjector((AddUpdateAddressFragment) instance);
    }

    private AddUpdateAddressComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Activity-scoped factory for SelectStoreLockerFragment, with a new
   * SelectStoreLockerPresenterFactory per fragment.
   */
  private static final class SelectStoreLockerComponentFactory implements SelectStoreLockerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    public SelectStoreLockerSubcomponent createInjector(SelectStoreLockerFragment fragment) {
      Checks.checkNotNull(fragment);
      return new SelectStoreLockerInjector(appComponentImpl, activityComponentImpl, new SelectStoreLockerPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
      // The cast to SelectStoreLockerFragment runs before createInjector, so only that type
      // reaches the null check and the injector constructor.
      return createInjector((SelectStoreLockerFragment) instance);
    }

    private SelectStoreLockerComponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }
}

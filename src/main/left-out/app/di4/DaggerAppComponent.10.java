/*
 * Builds per-screen injectors in two steps: a factory's create null-checks the screen it is given,
 * makes a fresh presenter factory for most fragment screens, and returns an injector holding the
 * application component and a parent component; that injector's inject then writes dependencies
 * into the screen. Activity factories hold only the application component, while fragment
 * factories also hold an activity component or a categories component. The shown fragment
 * injectors build a presenter from the presenter factory, the captured fragment, a new
 * SchedulerProvider and the application's cart repository, then set it and a callback through
 * SourceBinder. Callers must run create before inject.
 */
package app.di4;

import static dagger.internal.Preconditions.checkNotNull;

import com.zalrador.evacustomer.GroupBinder;
import com.zalrador.evacustomer.SourceBinder;
import com.zalrador.evacustomer.home.categories.CategoriesFragment;
import com.zalrador.evacustomer.home.categories.SubCategoriesFragment;
import com.zalrador.evacustomer.home.exchange.ExchangeFragment;
import com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizeFragment;
import com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon;
import com.zalrador.evacustomer.home.purchaseHistory.exchange_cancellation.ExchangeCancelFragment;
import com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet;
import com.zalrador.evacustomer.home.refundMode.RefundModeFragment;
import com.zalrador.evacustomer.home.returnDetails.ReturnDetailsFragment;
import com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment;
import com.zalrador.evacustomer.home.wallet.WalletFragment;
import com.zalrador.evacustomer.login.LoginActivity;
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity;
import com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment;
import com.zalrador.evacustomer.purchaseflow.cart.CartFragment;
import com.zalrador.evacustomer.purchaseflow.editcart.EditCartFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressChoiceFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.StoreChoiceFragment;
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment;
import com.zalrador.evacustomer.purchaseflow.voucher.VoucherListFragment;
import rx.SchedulerProvider;

// Part of the generated application component: the subcomponent factories and the fragment
// injectors that wire presenters and injectors into screens.
public abstract class DaggerAppComponent {

  /**
   * Injects an AddressChoiceFragment reached through the activity component; it is built per
   * fragment by PurchaseAddressChoiceInjectorFactory, which supplies a new InStorePresenterFactory
   * and the fragment. Each inject call produces a new AddressChoicePresenter, so injecting the
   * same fragment twice gives it two different presenters over its lifetime.
   */
  private static final class PurchaseAddressChoiceInjector implements AddressChoiceFragmentSubcomponent {
    private final PurchaseAddressChoiceInjector self = this;

    /**
     * Source of the cart repository and the callback provider; both are read through static
     * accessors on AppComponentImpl at inject time, not at construction.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Activity component handed over by the factory that created this injector, the same instance
     * that factory was built with.
     */
    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Presenter factory made new by the factory's create call, so it belongs to this injector
     * alone.
     */
    private final cart.presenter.InStorePresenterFactory presenterFactory;

    /**
     * Fragment captured at create time; the presenter is built around this reference, not around
     * the argument later passed to inject, so both must be the same object for the presenter and
     * the binders to agree.
     */
    private final AddressChoiceFragment fragment;

    /**
     * Delegates to InStorePresenterProvider with the stored factory and fragment, a newly
     * constructed SchedulerProvider and whatever the cart repository provider returns from get;
     * none of these are cached here, so every call builds a fresh presenter.
     */
    private presentation.AddressChoicePresenter createAddressChoicePresenter() {
      return shippingdi.InStorePresenterProvider.providePresenter(presenterFactory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepositoryProvider(appComponentImpl).get());
    }

    private AddressChoiceFragment injectAddressChoiceFragment(AddressChoiceFragment instance) {
      // Setting the adapter triggers presenter creation; an exception from the provider or the
      // repository lookup surfaces here, before the callback is set.
      SourceBinder.setAdapter(instance, createAddressChoicePresenter());
      // CallbackFactory.create is given the result of callbackProvider directly, with no get call,
      // unlike the cart repository lookup in the presenter method.
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackProvider(appComponentImpl)));
      // Returns the same instance it received; inject discards this return value.
      return instance;
    }

    @Override
    public void inject(AddressChoiceFragment arg0) {
      // Delegates to the private helper and drops its return value; the fragment argument is the
      // instance whose members are set.
      injectAddressChoiceFragment(arg0);
    }

    /**
     * Stores its arguments without checks; the factory has already rejected a null fragment, and
     * the other three come from the factory's own fields or a fresh constructor call.
     */
    private PurchaseAddressChoiceInjector(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        cart.presenter.InStorePresenterFactory presenterFactory, AddressChoiceFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.presenterFactory = presenterFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Same shape as the address-choice injector but for BillsDetailFragment: each inject builds a
   * BillDetailPresenter through BillDetailPresenterProvider and binds it and a callback through
   * SourceBinder. Created by BillsDetailSubcomponentFactory with a new BillDetailPresenterFactory.
   */
  private static final class BillsDetailFragmentInjector2 implements BillsDetailFragmentSubcomponent {
    private final BillsDetailFragmentInjector2 self = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final billdetaildi.BillDetailPresenterFactory presenterFactory;

    /**
     * As in the other injectors, the presenter uses this stored fragment, so inject should be
     * given the same BillsDetailFragment that create received.
     */
    private final BillsDetailFragment fragment;

    private billdetail.BillDetailPresenter createBillDetailPresenter() {
      // Arguments go in a fixed order: presenter factory, fragment, a fresh SchedulerProvider,
      // then the cart repository obtained by get on each call.
      return billdetaildi.BillDetailPresenterProvider.providePresenter(presenterFactory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepositoryProvider(appComponentImpl).get());
    }

    private BillsDetailFragment injectBillsDetailFragment(BillsDetailFragment instance) {
      SourceBinder.setAdapter(instance, createBillDetailPresenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackProvider(appComponentImpl)));
      return instance;
    }

    @Override
    public void inject(BillsDetailFragment arg0) {
      // Callers must pass the BillsDetailFragment used at create time, since the presenter already
      // holds that reference.
      injectBillsDetailFragment(arg0);
    }

    private BillsDetailFragmentInjector2(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        billdetaildi.BillDetailPresenterFactory presenterFactory, BillsDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.presenterFactory = presenterFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Injector for EditCartFragment under the activity component; inject creates an
   * EditCartPresenter via EditCartPresenterProvider and binds presenter and callback through
   * SourceBinder, in that order.
   */
  private static final class EditCartFragmentInjector implements EditCartFragmentSubcomponent {
    private final EditCartFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final editcartdi.EditCartPresenterFactory presenterFactory;

    private final EditCartFragment fragment;

    /**
     * A new presenter and SchedulerProvider per call; if inject runs again through this same
     * injector, the new presenter still holds the fragment captured at create.
     */
    private editcart.EditCartPresenter createEditCartPresenter() {
      return editcartdi.EditCartPresenterProvider.providePresenter(presenterFactory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepositoryProvider(appComponentImpl).get());
    }

    private EditCartFragment injectEditCartFragment(EditCartFragment instance) {
      SourceBinder.setAdapter(instance, createEditCartPresenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackProvider(appComponentImpl)));
      return instance;
    }

    @Override
    public void inject(EditCartFragment arg0) {
      // Each call builds and sets a new presenter, so repeated calls on one fragment do not keep
      // the same presenter object.
      injectEditCartFragment(arg0);
    }

    private EditCartFragmentInjector(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        editcartdi.EditCartPresenterFactory presenterFactory, EditCartFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.presenterFactory = presenterFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Injector for VoucherListFragment built by VoucherListInjectorFactory; same binding sequence as
   * the other activity-scoped fragment injectors, with a VoucherListPresenter from
   * VoucherPresenterProvider.
   */
  private static final class VoucherListFragmentInjector implements VoucherListFragmentSubcomponent {
    private final VoucherListFragmentInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final voucherdi.VoucherPresenterFactory presenterFactory;

    private final VoucherListFragment fragment;

    private VoucherListFragment injectVoucherListFragment(VoucherListFragment instance) {
      // createVoucherListPresenter is declared below; member order in a class has no effect on the
      // call.
      SourceBinder.setAdapter(instance, createVoucherListPresenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackProvider(appComponentImpl)));
      return instance;
    }

    private voucher.VoucherListPresenter createVoucherListPresenter() {
      // Reads the cart repository from the application component at this moment, so each inject
      // sees whatever that provider returns then.
      return voucherdi.VoucherPresenterProvider.providePresenter(presenterFactory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepositoryProvider(appComponentImpl).get());
    }

    @Override
    public void inject(VoucherListFragment arg0) {
      // Same ordering as the other injectors: presenter first, callback second.
      injectVoucherListFragment(arg0);
    }

    private VoucherListFragmentInjector(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        voucherdi.VoucherPresenterFactory presenterFactory, VoucherListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.presenterFactory = presenterFactory;
      this.fragment = fragment;
    }
  }

  /**
   * Injector for AddUpiDetailsBottomSheet under the categories component; unlike the fragment
   * injectors above it builds no presenter and uses GroupBinder to set a store owner and a
   * callback.
   */
  private static final class AddUpiDetailsInjector implements homedi.AddUpiDetailsSubcomponent {
    private final AddUpiDetailsInjector self = this;

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private AddUpiDetailsBottomSheet injectAddUpiDetailsBottomSheet(
        AddUpiDetailsBottomSheet instance) {
      // Store owner comes from get on the application's storeOwnerProvider at each inject rather
      // than being captured at construction.
      GroupBinder.setStoreOwner(instance, AppComponentImpl.storeOwnerProvider(appComponentImpl).get());
      // Callback is wired the same way as for SourceBinder screens, through CallbackFactory over
      // the application's callback provider.
      GroupBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.callbackProvider(appComponentImpl)));
      return instance;
    }

    @Override
    public void inject(AddUpiDetailsBottomSheet arg0) {
      // Acts on the sheet passed here; the values it sets come only from the application
      // component.
      injectAddUpiDetailsBottomSheet(arg0);
    }

    private AddUpiDetailsInjector(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent,
        AddUpiDetailsBottomSheet arg) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Activity-scoped factory for AddressChoiceFragment; holds the application and activity
   * components it was built with and passes both into every injector it creates.
   */
  private static final class PurchaseAddressChoiceInjectorFactory implements AddressChoiceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    @Override
    public AddressChoiceFragmentSubcomponent create(AddressChoiceFragment arg) {
      // checkNotNull throws NullPointerException for a null fragment, so no injector or presenter
      // factory is created in that case.
      checkNotNull(arg);
      // A new InStorePresenterFactory per create call means two AddressChoiceFragment instances
      // get separate presenter factories.
      return new PurchaseAddressChoiceInjector(appComponentImpl, activityComponentImpl, new cart.presenter.InStorePresenterFactory(), arg);
    }

    private PurchaseAddressChoiceInjectorFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Builds ViewBilledItemsFragmentInjector with a new BilledItemsPresenterFactory, under the same
   * kind of activity component as the other purchase-flow fragment factories here.
   */
  private static final class ViewBilledItemsInjectorFactory implements ViewBilledItemsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    @Override
    public ViewBilledItemsFragmentSubcomponent create(ViewBilledItemsFragment arg) {
      checkNotNull(arg);
      // ViewBilledItemsFragmentInjector gets the factory's two components, a new
      // BilledItemsPresenterFactory and the fragment, in that argument order.
      return new ViewBilledItemsFragmentInjector(appComponentImpl, activityComponentImpl, new billeditemsdi.BilledItemsPresenterFactory(), arg);
    }

    private ViewBilledItemsInjectorFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Factory for BillsDetailFragmentInjector2; each create yields an injector owning a new
   * BillDetailPresenterFactory and the given fragment.
   */
  private static final class BillsDetailSubcomponentFactory implements BillsDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    @Override
    public BillsDetailFragmentSubcomponent create(BillsDetailFragment arg) {
      checkNotNull(arg);
      return new BillsDetailFragmentInjector2(appComponentImpl, activityComponentImpl, new billdetaildi.BillDetailPresenterFactory(), arg);
    }

    private BillsDetailSubcomponentFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Creates EditCartFragmentInjector instances, each bound to one fragment and one new
   * EditCartPresenterFactory.
   */
  private static final class EditCartInjectorFactory implements EditCartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    @Override
    public EditCartFragmentSubcomponent create(EditCartFragment arg) {
      checkNotNull(arg);
      return new EditCartFragmentInjector(appComponentImpl, activityComponentImpl, new editcartdi.EditCartPresenterFactory(), arg);
    }

    private EditCartInjectorFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Creates VoucherListFragmentInjector instances; the null check runs before the presenter
   * factory is constructed.
   */
  private static final class VoucherListInjectorFactory implements VoucherListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    @Override
    public VoucherListFragmentSubcomponent create(VoucherListFragment arg) {
      checkNotNull(arg);
      return new VoucherListFragmentInjector(appComponentImpl, activityComponentImpl, new voucherdi.VoucherPresenterFactory(), arg);
    }

    private VoucherListInjectorFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Creates CartFragmentInjector with a new CartPresenterFactory under the activity component.
   */
  private static final class CartInjectorFactory implements CartFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    @Override
    public CartFragmentSubcomponent create(CartFragment arg) {
      checkNotNull(arg);
      return new CartFragmentInjector(appComponentImpl, activityComponentImpl, new cartdi.CartPresenterFactory(), arg);
    }

    private CartInjectorFactory(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Application-level factory for PurchaseFlowActivity: its create returns an
   * ActivityComponentImpl, the type the fragment factories above keep as their parent component.
   */
  private static final class PurchaseFlowActivityInjectorFactory implements PurchaseFlowActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public PurchaseFlowActivitySubcomponent create(PurchaseFlowActivity arg) {
      checkNotNull(arg);
      // Each create makes a new PurchaseFlowModule and a new ActivityComponentImpl for the given
      // activity.
      return new ActivityComponentImpl(appComponentImpl, new purchaseflowdi.PurchaseFlowModule(), arg);
    }

    private PurchaseFlowActivityInjectorFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Application-level factory returning a LoginActivityComponentImpl with a new LoginModule for
   * each LoginActivity passed in.
   */
  private static final class LoginActivityInjectorFactory implements LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public LoginActivitySubcomponent create(LoginActivity arg) {
      checkNotNull(arg);
      return new LoginActivityComponentImpl(appComponentImpl, new logindi.LoginModule(), arg);
    }

    private LoginActivityInjectorFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Implements AddUpiDetailsSubcomponent.Factory and returns an AddUpiDetailsInjector; no
   * presenter factory is made, matching that injector, which builds no presenter.
   */
  private static final class RefundModeSubcomponentFactory2 implements homedi.AddUpiDetailsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.AddUpiDetailsSubcomponent create(AddUpiDetailsBottomSheet arg) {
      checkNotNull(arg);
      return new AddUpiDetailsInjector(appComponentImpl, categoriesComponent, arg);
    }

    private RefundModeSubcomponentFactory2(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Categories-scoped factory for RefundModeFragment; it makes no presenter factory and passes
   * only the two components and the fragment to RefundModeInjector.
   */
  private static final class RefundModeInjectorFactory implements homedi.RefundModeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.RefundModeSubcomponent create(RefundModeFragment arg) {
      checkNotNull(arg);
      return new RefundModeInjector(appComponentImpl, categoriesComponent, arg);
    }

    private RefundModeInjectorFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Creates SubCategoriesFragmentInjector from the application component, the categories component
   * and the fragment, with no presenter factory.
   */
  private static final class SubCategoriesSubcomponentFactory implements homedi.SubCategoriesSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.SubCategoriesSubcomponent create(SubCategoriesFragment arg) {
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
   * Same as the sub-categories factory but for CategoriesFragment and CategoriesFragmentInjector.
   */
  private static final class CategoriesSubcomponentFactory implements homedi.CategoriesSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.CategoriesSubcomponent create(CategoriesFragment arg) {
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
  private static final class PaymentSubcomponentFactory implements homedi.EvviNixSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.EvviNixSubcomponent create(evvinix.EvviNixBottomSheet arg) {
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
   * Implements NotifySubcomponent.Factory for NotifyBottomSheet and returns NotifyInjector; like
   * the EvviNix and AddToCart factories it creates no presenter factory.
   */
  private static final class ProductInfoSubcomponentFactory implements homedi.NotifySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.NotifySubcomponent create(app.data.NotifyBottomSheet arg) {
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
   * Implements AddToCartSubcomponent.Factory, so it serves AddToCartBottomSheet and returns
   * AddToCartInjector without a presenter factory.
   */
  private static final class ZoneChoiceSubcomponentFactory implements homedi.AddToCartSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.AddToCartSubcomponent create(app.cart.state.AddToCartBottomSheet arg) {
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
   * Categories-scoped factory for StoreChoiceFragment; each create gets its own new
   * StoreChoicePresenterFactory, which StoreChoiceFragmentInjector receives with the fragment.
   */
  private static final class StoreChoiceSubcomponentFactory implements homedi.StoreChoiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.StoreChoiceSubcomponent create(StoreChoiceFragment arg) {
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
   * Creates CancelWrongSizeFragmentInjector with a new CancelWrongSizeFactory.
   */
  private static final class CancelWrongSizeSubcomponentFactory implements homedi.CancelWrongSizeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.CancelWrongSizeSubcomponent create(CancelWrongSizeFragment arg) {
      checkNotNull(arg);
      // CancelWrongSizeFactory is passed in the slot where other factories pass a presenter
      // factory.
      return new CancelWrongSizeFragmentInjector(appComponentImpl, categoriesComponent, new cancelwrongsizedi.CancelWrongSizeFactory(), arg);
    }

    private CancelWrongSizeSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Serves AddressCancelCommon screens; presenters come from a new presenters2.PresenterFactory
   * per create.
   */
  private static final class CancelAddressSubcomponentFactory implements homedi.AddressCancelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.AddressCancelSubcomponent create(AddressCancelCommon arg) {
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
   * A second factory for AddressChoiceFragment, under the categories component instead of the
   * activity component; it also passes a new InStorePresenterFactory but returns
   * AddressChoiceFragmentInjector rather than PurchaseAddressChoiceInjector. Which route applies
   * is set by the subcomponent interface the caller resolves, AddressChoiceSubcomponent here
   * versus AddressChoiceFragmentSubcomponent above.
   */
  private static final class AddressChoiceAltSubcomponentFactory implements homedi.AddressChoiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.AddressChoiceSubcomponent create(AddressChoiceFragment arg) {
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
   * ExchangeCancelFragment injectors are given a VerifyContactPresenterFactory from the
   * verifycontact package, made new per create.
   */
  private static final class ExchangeCancelSubcomponentFactory implements homedi.ExchangeCancelSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.ExchangeCancelSubcomponent create(ExchangeCancelFragment arg) {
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
   * Builds ScanGoCartBottomSheetSubcomponent, the injector type for ScanGoCartBottomSheetFragment,
   * with a new ScanGoCartPresenterFactory.
   */
  private static final class ScanGoCartSubcomponentFactory implements homedi.ScanGoCartSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.ScanGoCartSubcomponent create(ScanGoCartBottomSheetFragment arg) {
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
   * Implements VideoDialogSubcomponent.Factory: it takes a VideoDialogFragment and returns a
   * CartSheetInjector built with a new VideoDialogPresenterFactory.
   */
  private static final class ScanCartSubcomponentFactory implements homedi.VideoDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.VideoDialogSubcomponent create(app.videodialog.VideoDialogFragment arg) {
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
   * Creates ReplacementThankYouInjector with a new SecondPresenterFactory.
   */
  private static final class ReplacementThankYouSubcomponentFactory implements homedi.ReplacementThankYouSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.ReplacementThankYouSubcomponent create(ReplacementThankYouFragment arg) {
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
   * Creates ExchangeFragmentInjector with a new FirstPresenterFactory; the exchange and
   * replacement-thank-you screens thus use different presenter factory types.
   */
  private static final class ExchangeSubcomponentFactory implements homedi.ExchangeSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.ExchangeSubcomponent create(ExchangeFragment arg) {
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
   * Implements TransactionSubcomponent.Factory for TransactionSheet and returns
   * BillsAmountSubcomponent with a new TransactionsPresenterFactory.
   */
  private static final class BillsAmountSubcomponentFactory implements homedi.TransactionSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.TransactionSubcomponent create(wallet.TransactionSheet arg) {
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
  private static final class VoucherSubcomponentFactory implements homedi.ObdeRaSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.ObdeRaSubcomponent create(app.obdera.ObdeRaFragment arg) {
      checkNotNull(arg);
      // The ObdeRaFragment gets a CheckoutInjector built with a new FaqWalletPresenterFactory.
      return new CheckoutInjector(appComponentImpl, categoriesComponent, new app.faq.wallet.FaqWalletPresenterFactory(), arg);
    }

    private VoucherSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Implements WalletTermsSubcomponent.Factory for WalletTermsDialog and returns ProfileInjector
   * with a new WalletTermsPresenterFactory.
   */
  private static final class WalletFactory implements homedi.WalletTermsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.WalletTermsSubcomponent create(app.wallet.terms.WalletTermsDialog arg) {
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
   * Implements GiftCardSubcomponent.Factory for AddGiftCardDialog and returns CartDetailInjector
   * with a new GiftCardPresenterFactory.
   */
  private static final class DetailSubcomponentFactory implements homedi.GiftCardSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.GiftCardSubcomponent create(app.giftcard.AddGiftCardDialog arg) {
      checkNotNull(arg);
      return new CartDetailInjector(appComponentImpl, categoriesComponent, new giftcarddi.GiftCardPresenterFactory(), arg);
    }

    private DetailSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Builds the CartAddedDialog injector with a ObbeBexPresenterFactory.
   */
  private static final class CartAddedSubcomponentFactory implements homedi.CartAddedSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.CartAddedSubcomponent create(app.cartdialog.CartAddedDialog arg) {
      checkNotNull(arg);
      // OrderInjector is the injector type returned for CartAddedDialog; the null check guards
      // only the dialog, since the components come from this factory's fields.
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
  private static final class WalletSubcomponentFactory implements homedi.WalletSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.WalletSubcomponent create(WalletFragment arg) {
      checkNotNull(arg);
      // The injector type for WalletFragment is WalletInjector, not the ProfileInjector that
      // WalletFactory returns for the terms dialog.
      return new WalletInjector(appComponentImpl, categoriesComponent, new jalnevik.factory.JalneVikPresenterFactory(), arg);
    }

    private WalletSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * ReturnDetailsFragment injectors receive a new TrendingPresenterFactory from the search
   * package.
   */
  private static final class ReturnDetailsSubcomponentFactory implements homedi.ReturnDetailsSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.ReturnDetailsSubcomponent create(ReturnDetailsFragment arg) {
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
   * Implements AxioSubcomponent.Factory for AxioBottomSheetV2 and returns DeliveryInjector with a
   * new AxioPresenterFactory.
   */
  private static final class DeliverySubcomponentFactory implements homedi.AxioSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.AxioSubcomponent create(bottomsheet.AxioBottomSheetV2 arg) {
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
   * Implements WishlistSubcomponent.Factory for WishlistItemDialog and returns AccountInjector
   * with a new WishlistPresenterFactory; like every categories-scoped factory here, it null-checks
   * only the screen argument.
   */
  private static final class ExchangeDetailSubcomponentFactory implements homedi.WishlistSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    @Override
    public homedi.WishlistSubcomponent create(app.productcart.WishlistItemDialog arg) {
      checkNotNull(arg);
      return new AccountInjector(appComponentImpl, categoriesComponent, new wishlistdi.WishlistPresenterFactory(), arg);
    }

    private ExchangeDetailSubcomponentFactory(AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }
  }
}

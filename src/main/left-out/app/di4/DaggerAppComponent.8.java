/*
 * Builds the app-wide dependency graph from an App instance and wires single screens to their
 * dependencies through small per-instance injector classes. AppComponentBuilder takes the App and
 * passes it, with new AppModule, RepositoryModule and NetworkModule instances, to
 * AppComponentImpl. Factory classes keep a reference to that AppComponentImpl, plus an activity or
 * categories parent where they need one, and create one injector per fragment, dialog, sheet or
 * service. Each injector shown here resolves its screen's presenter or view-model factory,
 * callback and extra members from AppComponentImpl's accessors at inject time. It then writes them
 * into the instance through binder or injector helper classes.
 */
package app.di4;

import billdetail.BillDetailPresenter;
import billdetailmodule.BillDetailModule;
import billdetailmodule.BillDetailPresenterProvider;
import app.returns2.BilledItemsPresenter;
import billeditemsmodule.ViewBilledItemsModule;
import billeditemsmodule.ViewBilledItemsPresenterProvider;
import bulkeditcartmodule.BulkEditCartModule;
import cartdetail.CartDetailModule;
import com.zalrador.evacustomer.App;
import com.zalrador.evacustomer.GroupBinder;
import com.zalrador.evacustomer.ListBinder;
import com.zalrador.evacustomer.SourceBinder;
import com.zalrador.evacustomer.StateBinder;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.dropAtStore.SelectStoreFragment;
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsPresenter;
import com.zalrador.evacustomer.home.purchaseHistory.PurchaseHistoryFragment;
import com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet;
import com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment;
import com.zalrador.evacustomer.home.returnResult.ReturnsResultFragment;
import com.zalrador.evacustomer.home.returns.ReturnsModeFragment;
import com.zalrador.evacustomer.home.search.recent.RecentSearchFragment;
import com.zalrador.evacustomer.home.sportCategory.SportCategoryFragment;
import com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import com.zalrador.evacustomer.purchaseflow.editcart.EditCartFragment;
import com.zalrador.evacustomer.purchaseflow.phOrderTrack.PhOrderTrackFragment;
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment;
import com.zalrador.evacustomer.services.FCMService;
import editcart.EditCartPresenter;
import editcartmodule.EditCartModule;
import editcartmodule.EditCartPresenterProvider;
import featuredetail.FeatureDetailFragment;
import featuredetail.FeatureDetailPresenter;
import featuredetailmodule.FeatureDetailModule;
import featuredetailmodule.FeatureDetailPresenterProvider;
import app.giftcard.AddGiftCardDialog;
import itemdetail.ItemDetailFragment;
import itemdetail.ItemDetailPresenter;
import itemdetailmodule.ItemDetailModule;
import itemdetailmodule.ItemDetailPresenterProvider;
import tracking.OrderTimelinePresenter;
import phordertrackmodule.PhOrderTrackModule;
import phordertrackmodule.PhOrderTrackPresenterProvider;
import productdetails.ProductDetailsInjector;
import productdetailsmodule.ProductDetailsModule;
import productdetailsmodule.ProductDetailsPresenterProvider;
import recentsearch.RecentSearchInjector;
import app.search.RecentSearchPresenter;
import recentsearchmodule.RecentSearchModule;
import recentsearchmodule.RecentSearchPresenterProvider;
import app.wishlist.presenter.ZalteRixFragment;
import zalterix.ZalteRixFragmentInjector;
import zalterix.ZalteRixPresenter;
import recofloormodule.ZalteRixModule;
import recofloormodule.ZalteRixPresenterProvider;
import returnreason.ReturnReasonInjector;
import returns.presenter.ReturnReasonsPresenter;
import returnreasonmodule.ReturnReasonModule;
import returnreasonmodule.ReturnReasonPresenterProvider;
import returns2.ReturnsModePresenter;
import returnsmodemodule.ReturnsModeModule;
import returnsmodemodule.ReturnsModePresenterProvider;
import returnsresult.ReturnsResultPresenter;
import returnsresultmodule.ReturnsResultModule;
import returnsresultmodule.ReturnsResultPresenterProvider;
import rx.SchedulerProvider;
import screens.AddUpdateAddressComponent;
import screens.BillsDetailComponent;
import screens.CartDetailComponent;
import screens.FeatureDetailComponent;
import screens.ItemDetailComponent;
import screens.ManageAddressComponent;
import screens.PhOrderTrackComponent;
import screens.ProductDetailsComponent;
import screens.PurchaseHistoryComponent;
import screens.RecentSearchComponent;
import screens.ZalteRixComponent;
import screens.RefundModeComponent;
import screens.ReturnReasonComponent;
import screens.ReturnsModeComponent;
import screens.ReturnsResultComponent;
import screens.SelectStoreComponent;
import screens.SportCategoryComponent;
import screens.ViewBilledItemsComponent;
import app.store.select.SelectStorePresenter;
import selectstoremodule.SelectStoreModule;
import selectstoremodule.SelectStorePresenterProvider;
import sportcategory.presenter.SportCategoryPresenter;
import sportcategorymodule.SportCategoryModule;
import sportcategorymodule.SportCategoryPresenterProvider;

/*
 * Dagger component of the app. The nested classes wire fragments, sheets and services to their
 * presenters and injected members.
 */
public abstract class DaggerAppComponent {

  /**
   * Mutable builder whose only state is the App. app(...) has to run before build(), because
   * build() passes the app field on as it stands and that field starts out null.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Written only by app(...), which stores what sw.g_2.b returns for its argument. Calling
     * app(...) twice keeps just the last value.
     */
    private App app;

    @Override
    public AppComponent build() {
      sw.g_2.a(app, App.class);
      // Each build() call creates new AppModule, RepositoryModule and NetworkModule instances and
      // a new AppComponentImpl. Two builds from one builder therefore give two separate graphs
      // that share only the App object.
      return new AppComponentImpl(new AppModule(), new RepositoryModule(), new NetworkModule(), app);
    }

    /**
     * Returns the builder itself so the call chains, as in builder.app(app).build().
     */
    @Override
    public AppComponentBuilder app(App app) {
      this.app = sw.g_2.b(app);
      return this;
    }
  }

  /**
   * Wires one EditCartFragment under an activity-level parent. Its presenter reads the cart
   * repository, as do ViewBilledItems and BillDetail, while most other presenter-based injectors
   * here use the customer repository.
   */
  private static final class EditCartFragmentInjector implements EditCartSubcomponent {
    private final EditCartFragmentInjector self = this;

    private final AppComponentImpl component;

    private final ActivityComponentImpl activityComponent;

    /**
     * Supplied by EditCartSubcomponentFactory as a new EditCartModule per fragment, and passed to
     * the presenter provider on every injection.
     */
    private final EditCartModule module;

    /**
     * Captured at creation. The presenter is built around this reference, not the inject argument,
     * so injecting some other instance would hand it a presenter tied to this fragment.
     */
    private final EditCartFragment fragment;

    private EditCartFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, EditCartModule module,
        EditCartFragment fragment) {

      this.component = componentImpl;
      this.activityComponent = activityComponentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    /**
     * Calls EditCartPresenterProvider.create anew on each invocation, with a new SchedulerProvider
     * and the cart repository fetched from the app component's provider at that moment. No
     * presenter is kept in the injector.
     */
    private EditCartPresenter createPresenter() {
      return EditCartPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.cartRepositoryProvider(component).get());
    }

    /**
     * Sets the adapter before the callback, both through SourceBinder on the given instance, and
     * returns that same instance. The presenter lookup happens inside this call, so repository
     * resolution is deferred until injection time.
     */
    private EditCartFragment injectFragment(EditCartFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    /**
     * Untyped entry point: casts to EditCartFragment and delegates. An argument of any other type
     * throws ClassCastException before a presenter is created.
     */
    @Override
    public void a(Object instance) {
      inject((EditCartFragment) instance);
    }

    /**
     * Typed entry point. The fragment is changed in place, and the instance returned by
     * injectFragment is dropped.
     */
    public void inject(EditCartFragment instance) {
      injectFragment(instance);
    }
  }

  /**
   * Wires an AddBankAccountDetailsBottomSheet without any presenter. The sheet receives the app's
   * view-model factory as its store owner plus a callback, both through GroupBinder, which only
   * this injector uses among those shown.
   */
  private static final class RefundModeInjector implements RefundModeComponent {
    private final RefundModeInjector injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private RefundModeInjector(AppComponentImpl componentImpl, CategoriesComponent parentImpl,
        AddBankAccountDetailsBottomSheet refundMode) {
      this.component = componentImpl;
      this.parentComponent = parentImpl;
    }

    /**
     * Resolves the view-model factory through its provider on each call rather than storing it. It
     * then asks CallbackFactory for a callback built from AppComponentImpl.getSelf(component).
     */
    private AddBankAccountDetailsBottomSheet injectRefundMode(AddBankAccountDetailsBottomSheet instance
        ) {
      GroupBinder.setStoreOwner(instance, AppComponentImpl.viewModelFactoryProvider(component).get());
      GroupBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    /**
     * Casts to AddBankAccountDetailsBottomSheet. A wrong type fails with ClassCastException before
     * either member is set.
     */
    @Override
    public void a(Object instance) {
      inject((AddBankAccountDetailsBottomSheet) instance);
    }

    public void inject(AddBankAccountDetailsBottomSheet instance) {
      injectRefundMode(instance);
    }
  }

  /**
   * Creates the injector for an FCMService. It carries only the app component, so the resulting
   * FcmServiceInjector gets no activity or categories parent, unlike the screen factories in this
   * class.
   */
  private static final class FcmServiceComponentFactory implements FcmServiceSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private FcmServiceComponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * Calls sw.g_2.b on the service and ignores the result; the injector is built from the
     * original reference.
     */
    public FcmServiceSubcomponent newSubcomponent(FCMService service) {
      sw.g_2.b(service);
      return new FcmServiceInjector(componentImpl, service);
    }

    /**
     * Generic factory entry. The cast to FCMService makes any other argument type fail with
     * ClassCastException before an injector exists.
     */
    @Override
    public qw.b_2 create(Object instance) {
      return newSubcomponent((FCMService) instance);
    }
  }

  /**
   * Holds the app and activity components, so bulk-edit fragments sit under an activity, like
   * those handled by EditCartFragmentInjector.
   */
  private static final class BulkEditCartSubcomponentFactory implements BulkEditCartSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private BulkEditCartSubcomponentFactory(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Each fragment gets its own new BulkEditCartModule instance, so a module instance is never
     * reused across two fragments.
     */
    public BulkEditCartSubcomponent newSubcomponent(BulkEditCartFragment fragment) {
      sw.g_2.b(fragment);
      return new BulkEditCartFragmentInjector(componentImpl, activityComponentImpl, new BulkEditCartModule(), fragment);
    }

    @Override
    public qw.b_2 create(Object instance) {
      return newSubcomponent((BulkEditCartFragment) instance);
    }
  }

  /**
   * Factory behind EditCartFragmentInjector: pairs the app and activity components with one new
   * EditCartModule per fragment.
   */
  private static final class EditCartSubcomponentFactory implements EditCartSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private EditCartSubcomponentFactory(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    public EditCartSubcomponent newSubcomponent(EditCartFragment fragment) {
      sw.g_2.b(fragment);
      return new EditCartFragmentInjector(componentImpl, activityComponentImpl, new EditCartModule(), fragment);
    }

    /**
     * The cast fixes the accepted type; passing an object that is not an EditCartFragment throws
     * ClassCastException.
     */
    @Override
    public qw.b_2 create(Object instance) {
      return newSubcomponent((EditCartFragment) instance);
    }
  }

  /**
   * Places refund-mode sheets under the categories parent rather than an activity component. It
   * creates no module, matching RefundModeInjector, which builds no presenter.
   */
  private static final class RefundModeSubcomponentFactory implements RefundModeComponent.Factory {
    private final AppComponentImpl componentImpl;

    private final CategoriesComponent parentImpl;

    private RefundModeSubcomponentFactory(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl) {
      this.componentImpl = componentImpl;
      this.parentImpl = parentImpl;
    }

    public RefundModeComponent newSubcomponent(AddBankAccountDetailsBottomSheet refundMode) {
      sw.g_2.b(refundMode);
      return new RefundModeInjector(componentImpl, parentImpl, refundMode);
    }

    @Override
    public qw.b_2 create(Object instance) {
      return newSubcomponent((AddBankAccountDetailsBottomSheet) instance);
    }
  }

  /**
   * Works on AddGiftCardDialog instances: both newSubcomponent and create(Object) take that type.
   * Each dialog gets its own new CartDetailModule together with the categories parent.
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
      sw.g_2.b(dialog);
      return new CartDetailSubcomponent(componentImpl, parentImpl, new CartDetailModule(), dialog);
    }

    @Override
    public qw.b_2 create(Object instance) {
      return newSubcomponent((AddGiftCardDialog) instance);
    }
  }

  /**
   * Wires a PhOrderTrackFragment to an OrderTimelinePresenter built over the customer repository,
   * with adapter and callback set through SourceBinder.
   */
  private static final class PhOrderTrackSubcomponent implements PhOrderTrackComponent {
    private final PhOrderTrackSubcomponent self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final PhOrderTrackModule module;

    private final PhOrderTrackFragment fragment;

    private PhOrderTrackSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, PhOrderTrackModule module,
        PhOrderTrackFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    /**
     * presenter() is invoked inside this method, so every inject call gets a new SchedulerProvider
     * and a fresh customer-repository lookup.
     */
    private PhOrderTrackFragment injectPhOrderTrackFragment(PhOrderTrackFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    private OrderTimelinePresenter presenter() {
      return PhOrderTrackPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
    }

    @Override
    public void a(Object instance) {
      inject((PhOrderTrackFragment) instance);
    }

    public void inject(PhOrderTrackFragment instance) {
      injectPhOrderTrackFragment(instance);
    }
  }

  /**
   * Same presenter-plus-callback flow as PhOrderTrackSubcomponent, but both members are written
   * through ListBinder instead of SourceBinder. ListBinder is used only by ItemDetail,
   * FeatureDetail and ZalteRix.
   */
  private static final class ItemDetailSubcomponent implements ItemDetailComponent {
    private final ItemDetailSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final ItemDetailModule module;

    private final ItemDetailFragment fragment;

    private ItemDetailSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ItemDetailModule module,
        ItemDetailFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ItemDetailFragment injectItemDetailFragment(ItemDetailFragment instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    /**
     * Arguments go in a fixed order: module, captured fragment, new SchedulerProvider, then the
     * customer repository from the app component.
     */
    private ItemDetailPresenter presenter() {
      return ItemDetailPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
    }

    @Override
    public void a(Object instance) {
      inject((ItemDetailFragment) instance);
    }

    public void inject(ItemDetailFragment instance) {
      injectItemDetailFragment(instance);
    }
  }

  /**
   * Mirrors ItemDetailSubcomponent: ListBinder members and a FeatureDetailPresenter over the
   * customer repository, with the module and fragment captured at creation.
   */
  private static final class FeatureDetailSubcomponent implements FeatureDetailComponent {
    private final FeatureDetailSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final FeatureDetailModule module;

    private final FeatureDetailFragment fragment;

    private FeatureDetailSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, FeatureDetailModule module,
        FeatureDetailFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    /**
     * The presenter is built as an argument before setAdapter runs. A failure while building it
     * therefore leaves the fragment with neither the adapter nor the callback set.
     */
    private FeatureDetailFragment injectFeatureDetailFragment(FeatureDetailFragment instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    private FeatureDetailPresenter presenter() {
      return FeatureDetailPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
    }

    @Override
    public void a(Object instance) {
      inject((FeatureDetailFragment) instance);
    }

    public void inject(FeatureDetailFragment instance) {
      injectFeatureDetailFragment(instance);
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

    private final ZalteRixModule module;

    private final ZalteRixFragment fragment;

    private ZalteRixSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ZalteRixModule module,
        ZalteRixFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    /**
     * Writes three members in a fixed order. The presenter, callback and impression tracker are
     * each fetched from the app component during the call rather than held by the subcomponent.
     */
    private ZalteRixFragment injectZalteRixFragment(ZalteRixFragment instance) {
      ListBinder.setAdapter(instance, presenter());
      ListBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      // The impression tracker is set after the ListBinder members, through
      // ZalteRixFragmentInjector, using the app component's provider.
      ZalteRixFragmentInjector.injectImpressionTracker(instance, AppComponentImpl.impressionTrackerProvider(component).get());
      return instance;
    }

    /**
     * Built around the fragment field captured by the constructor, with a new SchedulerProvider
     * and the customer repository, the same inputs as the other ListBinder screens.
     */
    private ZalteRixPresenter presenter() {
      return ZalteRixPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
    }

    @Override
    public void a(Object instance) {
      inject((ZalteRixFragment) instance);
    }

    public void inject(ZalteRixFragment instance) {
      injectZalteRixFragment(instance);
    }
  }

  /**
   * Sets the most members of any injector in this class, six in all: adapter and callback through
   * SourceBinder, then a search manager, category factory, impression tracker and Gson instance
   * through ProductDetailsInjector.
   */
  private static final class ProductDetailsSubcomponent implements ProductDetailsComponent {
    private final ProductDetailsSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final ProductDetailsModule module;

    private final ProductDetailsFragment fragment;

    private ProductDetailsSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ProductDetailsModule module,
        ProductDetailsFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      ProductDetailsInjector.injectSearchManager(instance, AppComponentImpl.searchManagerProvider(component).get());
      // The category factory comes from a direct AppComponentImpl accessor, while the other three
      // extras are taken from providers with get().
      ProductDetailsInjector.injectCategoryFactory(instance, AppComponentImpl.categoryFactory(component));
      ProductDetailsInjector.injectImpressionTracker(instance, AppComponentImpl.impressionTrackerProvider(component).get());
      ProductDetailsInjector.injectGson(instance, AppComponentImpl.gsonProvider(component).get());
      return instance;
    }

    /**
     * Takes one argument more than most presenter providers here: the value of
     * AppComponentImpl.getDyManager. RecentSearch's provider is the only other one given it.
     */
    private ProductDetailsPresenter presenter() {
      return ProductDetailsPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get(),
          AppComponentImpl.getDyManager(component));
    }

    @Override
    public void a(Object instance) {
      inject((ProductDetailsFragment) instance);
    }

    public void inject(ProductDetailsFragment instance) {
      injectProductDetailsFragment(instance);
    }
  }

  /**
   * Plain SourceBinder wiring: a SelectStorePresenter over the customer repository plus a callback
   * from CallbackFactory.
   */
  private static final class SelectStoreSubcomponent implements SelectStoreComponent {
    private final SelectStoreSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final SelectStoreModule module;

    private final SelectStoreFragment fragment;

    private SelectStoreSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, SelectStoreModule module,
        SelectStoreFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private SelectStoreFragment injectSelectStoreFragment(SelectStoreFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    private SelectStorePresenter presenter() {
      return SelectStorePresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
    }

    @Override
    public void a(Object instance) {
      inject((SelectStoreFragment) instance);
    }

    public void inject(SelectStoreFragment instance) {
      injectSelectStoreFragment(instance);
    }
  }

  /**
   * Presenter-less injector. The fragment receives the app's view-model factory as its store owner
   * and a callback, both through StateBinder, the same pair that PurchaseHistory and
   * AddUpdateAddress use.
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

    /**
     * The factory is pulled from viewModelFactoryProvider on every call, so two injections each do
     * their own provider lookup.
     */
    private ManageAddressFragment injectManageAddressFragment(ManageAddressFragment instance) {
      StateBinder.setStoreOwner(instance, AppComponentImpl.viewModelFactoryProvider(component).get());
      StateBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((ManageAddressFragment) instance);
    }

    public void inject(ManageAddressFragment instance) {
      injectManageAddressFragment(instance);
    }
  }

  /**
   * Wires a ReturnsResultFragment to a ReturnsResultPresenter over the customer repository,
   * adapter first and callback second, through SourceBinder.
   */
  private static final class ReturnsResultSubcomponent implements ReturnsResultComponent {
    private final ReturnsResultSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final ReturnsResultModule module;

    private final ReturnsResultFragment fragment;

    private ReturnsResultSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ReturnsResultModule module,
        ReturnsResultFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ReturnsResultFragment injectReturnsResultFragment(ReturnsResultFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    /**
     * Depends on the module and fragment captured at construction, so this subcomponent serves the
     * single fragment it was created for.
     */
    private ReturnsResultPresenter presenter() {
      return ReturnsResultPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
    }

    @Override
    public void a(Object instance) {
      inject((ReturnsResultFragment) instance);
    }

    public void inject(ReturnsResultFragment instance) {
      injectReturnsResultFragment(instance);
    }
  }

  /**
   * Same SourceBinder flow as ReturnsResultSubcomponent, with a ReturnsModePresenter over the
   * customer repository.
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
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    private ReturnsModePresenter presenter() {
      return ReturnsModePresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
    }

    /**
     * Casts to ReturnsModeFragment; any other object makes this throw ClassCastException before
     * the presenter is built.
     */
    @Override
    public void a(Object instance) {
      inject((ReturnsModeFragment) instance);
    }

    public void inject(ReturnsModeFragment instance) {
      injectReturnsModeFragment(instance);
    }
  }

  /**
   * Return-reason screen wiring: SourceBinder adapter and callback, then a Gson instance through
   * ReturnReasonInjector.
   */
  private static final class ReturnReasonSubcomponent implements ReturnReasonComponent {
    private final ReturnReasonSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final ReturnReasonModule module;

    private final ReturnReasonFragment fragment;

    private ReturnReasonSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ReturnReasonModule module,
        ReturnReasonFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ReturnReasonFragment injectReturnReasonFragment(ReturnReasonFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      // Gson is injected after the SourceBinder members and is taken from the app component's
      // provider on each call.
      ReturnReasonInjector.injectGson(instance, AppComponentImpl.gsonProvider(component).get());
      return instance;
    }

    private ReturnReasonsPresenter presenter() {
      return ReturnReasonPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
    }

    @Override
    public void a(Object instance) {
      inject((ReturnReasonFragment) instance);
    }

    public void inject(ReturnReasonFragment instance) {
      injectReturnReasonFragment(instance);
    }
  }

  /**
   * Wires a ViewBilledItemsFragment to a BilledItemsPresenter. Like EditCart and BillDetail, it
   * reads the cart repository rather than the customer repository.
   */
  private static final class ViewBilledItemsSubcomponent implements ViewBilledItemsComponent {
    private final ViewBilledItemsSubcomponent injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final ViewBilledItemsModule module;

    private final ViewBilledItemsFragment fragment;

    private ViewBilledItemsSubcomponent(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, ViewBilledItemsModule module,
        ViewBilledItemsFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private ViewBilledItemsFragment injectViewBilledItemsFragment(ViewBilledItemsFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    private BilledItemsPresenter presenter() {
      return ViewBilledItemsPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.cartRepositoryProvider(component).get());
    }

    @Override
    public void a(Object instance) {
      inject((ViewBilledItemsFragment) instance);
    }

    public void inject(ViewBilledItemsFragment instance) {
      injectViewBilledItemsFragment(instance);
    }
  }

  /**
   * Bill-detail wiring over the cart repository, with adapter and callback written through
   * SourceBinder. presenter() is declared before the inject method but is called only from it.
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

    /**
     * Called once from each injectBillsDetailFragment run, so BillDetailPresenterProvider.create
     * is called exactly as many times as the fragment is injected.
     */
    private BillDetailPresenter presenter() {
      return BillDetailPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.cartRepositoryProvider(component).get());
    }

    private BillsDetailFragment injectBillsDetailFragment(BillsDetailFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((BillsDetailFragment) instance);
    }

    public void inject(BillsDetailFragment instance) {
      injectBillsDetailFragment(instance);
    }
  }

  /**
   * Presenter-less wiring for PurchaseHistoryFragment: the view-model factory and a callback, both
   * through StateBinder, with no module or captured fragment.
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
      StateBinder.setStoreOwner(instance, AppComponentImpl.viewModelFactoryProvider(component).get());
      StateBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((PurchaseHistoryFragment) instance);
    }

    public void inject(PurchaseHistoryFragment instance) {
      injectPurchaseHistoryFragment(instance);
    }
  }

  /**
   * Wires a SportCategoryFragment to a SportCategoryPresenter over the customer repository through
   * SourceBinder.
   */
  private static final class SportCategoryInjector implements SportCategoryComponent {
    private final SportCategoryInjector self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private final SportCategoryModule module;

    private final SportCategoryFragment fragment;

    private SportCategoryInjector(AppComponentImpl componentImpl, CategoriesComponent parentImpl,
        SportCategoryModule module, SportCategoryFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    private SportCategoryFragment injectFragment(SportCategoryFragment instance) {
      SourceBinder.setAdapter(instance, createPresenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    /**
     * Module and fragment come from the constructor. The scheduler provider is new on each call,
     * and the repository is fetched at call time.
     */
    private SportCategoryPresenter createPresenter() {
      return SportCategoryPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get());
    }

    @Override
    public void a(Object instance) {
      inject((SportCategoryFragment) instance);
    }

    public void inject(SportCategoryFragment instance) {
      injectFragment(instance);
    }
  }

  /**
   * Recent-search wiring, five members in all: SourceBinder adapter and callback, then Gson, a
   * search manager and an impression tracker through RecentSearchInjector.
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

    /**
     * The three extras go in after the adapter and callback, each fetched with get() from its
     * AppComponentImpl provider.
     */
    private RecentSearchFragment injectRecentSearchFragment(RecentSearchFragment instance) {
      SourceBinder.setAdapter(instance, presenter());
      SourceBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      RecentSearchInjector.injectGson(instance, AppComponentImpl.gsonProvider(component).get());
      RecentSearchInjector.injectSearchManager(instance, AppComponentImpl.searchManagerProvider(component).get());
      RecentSearchInjector.injectImpressionTracker(instance, AppComponentImpl.impressionTrackerProvider(component).get());
      return instance;
    }

    /**
     * Besides the usual four inputs, it receives AppComponentImpl.getDyManager, as the
     * ProductDetails provider does.
     */
    private RecentSearchPresenter presenter() {
      return RecentSearchPresenterProvider.create(module, fragment, new SchedulerProvider(), AppComponentImpl.customerRepositoryProvider(component).get(), AppComponentImpl.getDyManager(component));
    }

    @Override
    public void a(Object instance) {
      inject((RecentSearchFragment) instance);
    }

    public void inject(RecentSearchFragment instance) {
      injectRecentSearchFragment(instance);
    }
  }

  /**
   * Presenter-less wiring for AddUpdateAddressFragment: the view-model factory as store owner plus
   * a callback, through StateBinder.
   */
  private static final class AddUpdateAddressInjector implements AddUpdateAddressComponent {
    private final AddUpdateAddressInjector injector = this;

    private final AppComponentImpl component;

    private final CategoriesComponent parentComponent;

    private AddUpdateAddressInjector(AppComponentImpl componentImpl,
        CategoriesComponent parentImpl, AddUpdateAddressFragment fragment) {

      this.component = componentImpl;
      this.parentComponent = parentImpl;
    }

    private AddUpdateAddressFragment injectFragment(AddUpdateAddressFragment instance) {
      StateBinder.setStoreOwner(instance, AppComponentImpl.viewModelFactoryProvider(component).get());
      StateBinder.setCallback(instance, CallbackFactory.create(AppComponentImpl.getSelf(component)));
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((AddUpdateAddressFragment) instance);
    }

    /**
     * Typed entry point reached from a(Object) after its cast. It updates the fragment in place
     * and returns nothing.
     */
    public void inject(AddUpdateAddressFragment instance) {
      injectFragment(instance);
    }
  }
}

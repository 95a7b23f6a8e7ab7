/*
 * Fills the dependencies of screen objects (fragments, dialogs and bottom sheets), with one nested
 * injector class per screen type, each holding the app-level component that its shared services
 * come from. A caller gets an injector for a screen and calls inject. The Object overload casts
 * and forwards to the typed overload, which runs a private routine that writes fields into the
 * instance through static helper injectors. Most injectors first ask their module's factory for a
 * presenter, passing the module, the screen captured at construction, a new SchedulerProvider and
 * either the customer or the cart repository, then set preferences and any extra services. The two
 * injectors without a module instead set a view-model factory taken from the connectivity
 * provider, and every injector sets preferences.
 */
package app.di4;

import com.zalrador.evacustomer.PresenterDialogInjector;
import com.zalrador.evacustomer.PresenterFragmentInjector;
import com.zalrador.evacustomer.ViewModelDialogInjector;
import com.zalrador.evacustomer.ViewModelFragmentInjector;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizeFragment;
import com.zalrador.evacustomer.home.homePage.commonAddressForCancel.AddressCancelCommon;
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsPresenter;
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.AmiOrderSummaryFragment;
import com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import com.zalrador.evacustomer.purchaseflow.bulkeditv2cart.BulkEditV2CartFragment;
import com.zalrador.evacustomer.purchaseflow.editcart.EditCartFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressChoiceFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.SelectStoreLockerFragment;
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.ShippingSelectedFragment;
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment;
import com.zalrador.evacustomer.purchaseflow.voucher.VoucherListFragment;
import addresscancel.AddressCancelPresenter;
import addresscancelmodule.AddressCancelModule;
import addresscancelmodule.AddressCancelPresenterFactory;
import amiordersummary.AmiOrderSummaryFragmentMembersInjector;
import amiordersummary.AmiOrderSummaryPresenter;
import amiordersummarymodule.AmiOrderSummaryModule;
import amiordersummarymodule.AmiOrderSummaryPresenterFactory;
import app.bag.BagSheetFragment;
import bagsheet.BagSheetPresenter;
import bagsheetmodule.BagSheetModule;
import bagsheetmodule.BagSheetPresenterFactory;
import billdetail.BillDetailPresenter;
import billdetailmodule.BillDetailModule;
import billdetailmodule.BillDetailPresenterFactory;
import app.returns2.BilledItemsPresenter;
import billeditemsmodule.BilledItemsModule;
import billeditemsmodule.BilledItemsPresenterFactory;
import bulkedit.BulkEditPresenter;
import bulkeditmodule.BulkEditModule;
import bulkeditmodule.BulkEditPresenterFactory;
import bulkeditv2.BulkEditV2Presenter;
import bulkeditv2module.BulkEditV2Module;
import bulkeditv2module.BulkEditV2PresenterFactory;
import cancelwrongsizemodule.CancelWrongSizeModule;
import cancelwrongsizemodule.CancelWrongSizePresenterFactory;
import card.CardFragment;
import card.CardPresenter;
import cardmodule.CardModule;
import cardmodule.CardPresenterFactory;
import cart.AddToCartDialog;
import cart.CartPresenter;
import cartmodule.AddToCartDialogModule;
import cart.presenter.CartPresenterFactory;
import app.cart.state.AddToCartBottomSheet;
import childsheet.ChildSheetFragment;
import childsheet.ChildSheetPresenter;
import childsheetmodule.ChildSheetModule;
import childsheetmodule.ChildSheetPresenterFactory;
import editcart.EditCartPresenter;
import editcartmodule.EditCartModule;
import editcartmodule.EditCartPresenterFactory;
import itemdetail.ItemDetailFragment;
import itemdetail.ItemDetailFragmentMembersInjector;
import itemdetail.ItemDetailPresenter;
import itemdetailmodule.ItemDetailModule;
import itemdetailmodule.ItemDetailPresenterFactory;
import solvovan.SolvovanPageFragmentMembersInjector;
import solvovan.SolvovanPresenter;
import opecomodule.SolvovanModule;
import opecomodule.SolvovanPresenterFactory;
import productdetails.ProductDetailsFragmentMembersInjector;
import productdetailsmodule.ProductDetailsModule;
import app.productdetails.factory.ProductDetailsPresenterFactory;
import rx.SchedulerProvider;
import shipping.AddressChoiceModule;
import shipping.AddressChoicePresenterFactory;
import shipping.SelectStoreLockerModule;
import shipping.SelectStoreLockerPresenter;
import shipping.SelectStoreLockerPresenterFactory;
import shipping.ShippingSelectedModule;
import shipping.ShippingSelectedPresenterFactory;
import presentation.AddressChoicePresenter;
import shippingpresenter.ShippingSelectedPresenter;
import voucher.VoucherPresenter;
import vouchermodule.VoucherModule;
import vouchermodule.VoucherPresenterFactory;

/**
 * Generated component: the member injectors for the fragments, dialogs and sheets
 * that are bound to the app component and its activity components.
 */
public abstract class DaggerAppComponent {

  /**
   * Fills an AddToCartBottomSheet without any presenter: only a view-model factory and preferences
   * are written, both through the dialog-side view-model injector, the same pair of steps the
   * address fragment injector does on the fragment side.
   */
  private static final class ViewModelFactoryInjector implements AddToCartBottomSheetSubcomponent {
    private final ViewModelFactoryInjector self = this;

    /**
     * App-level component; every provider lookup in this injector goes through AppComponentImpl's
     * static accessors with this instance.
     */
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Only the two components are kept; the bottom sheet to fill is supplied again when inject is
     * called.
     */
    private ViewModelFactoryInjector(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        AddToCartBottomSheet addToCartBottomSheet) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Reached through the subcomponent interface, which takes Object.
     */
    @Override
    public void inject(Object addToCartBottomSheet) {
      // Throws ClassCastException before any field is written if the object is not an
      // AddToCartBottomSheet.
      inject((AddToCartBottomSheet) addToCartBottomSheet);
    }

    public void inject(AddToCartBottomSheet addToCartBottomSheet) {
      injectBottomSheet(addToCartBottomSheet);
    }

    /**
     * Writes members onto the argument and returns that same object; the typed inject ignores the
     * return value.
     */
    private AddToCartBottomSheet injectBottomSheet(AddToCartBottomSheet instance) {
      // The view-model factory value is the connectivity provider's get() result, looked up on
      // every injection rather than held in a field.
      ViewModelDialogInjector.injectViewModelFactory(instance, AppComponentImpl.connectivityProvider(appComponentImpl).get());
      // Preferences come from PreferenceFactory given the app component's data module, fetched
      // again on each call.
      ViewModelDialogInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(appComponentImpl)));
      return instance;
    }
  }

  /**
   * Injects a CancelWrongSizeFragment through the fragment-side presenter injector: a presenter
   * built from CancelWrongSizeModule and the customer repository, then preferences.
   */
  private static final class CancelWrongSizeFragmentInjector2 implements CancelWrongSizeFragmentSubcomponent {
    private final CancelWrongSizeFragmentInjector2 self = this;

    /**
     * App-level component supplying the customer repository and the data module for preferences.
     */
    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Module handed to the presenter factory on every createPresenter call, so each presenter this
     * injector builds comes from the same module instance.
     */
    private final CancelWrongSizeModule factory;

    /**
     * Fragment captured at construction. createPresenter binds the presenter to this object, not
     * to the argument of inject, so the two match only when inject receives the same fragment the
     * injector was built for.
     */
    private final CancelWrongSizeFragment fragment;

    private CancelWrongSizeFragmentInjector2(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, CancelWrongSizeModule factory,
        CancelWrongSizeFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Object entry point; a wrong type fails at the cast with ClassCastException.
     */
    @Override
    public void inject(Object cancelWrongSizeFragment) {
      inject((CancelWrongSizeFragment) cancelWrongSizeFragment);
    }

    public void inject(CancelWrongSizeFragment cancelWrongSizeFragment) {
      injectFragment(cancelWrongSizeFragment);
    }

    /**
     * The presenter is set before preferences, and both go onto the argument, not onto the
     * captured field.
     */
    private CancelWrongSizeFragment injectFragment(CancelWrongSizeFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Each call makes a new SchedulerProvider and reads the customer repository's current value,
     * so repeated inject calls hand the fragment a newly requested presenter each time.
     */
    private com.zalrador.evacustomer.home.homePage.cancelWrongSize.CancelWrongSizePresenter createPresenter(
        ) {
      return CancelWrongSizePresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepository(componentImpl).get());
    }
  }

  /**
   * Gives AddressCancelCommon a presenter from AddressCancelModule, backed by the customer
   * repository, plus preferences. It is filled through PresenterFragmentInjector, the
   * fragment-side helper.
   */
  private static final class AddressCancelCommonInjector2 implements AddressCancelCommonSubcomponent {
    private final AddressCancelCommonInjector2 self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Module used by AddressCancelPresenterFactory; fixed for the lifetime of this injector.
     */
    private final AddressCancelModule factory;

    /**
     * Screen object passed as the view argument of the presenter factory, captured when the
     * injector is created.
     */
    private final AddressCancelCommon common;

    private AddressCancelCommonInjector2(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, AddressCancelModule factory,
        AddressCancelCommon common) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.common = common;
    }

    /**
     * A non-AddressCancelCommon argument fails at this cast with ClassCastException.
     */
    @Override
    public void inject(Object addressCancelCommon) {
      inject((AddressCancelCommon) addressCancelCommon);
    }

    public void inject(AddressCancelCommon addressCancelCommon) {
      injectCommon(addressCancelCommon);
    }

    /**
     * Presenter first, then preferences from the data module; the instance is returned unchanged
     * in identity.
     */
    private AddressCancelCommon injectCommon(AddressCancelCommon instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * The factory arguments are module, captured screen, a fresh SchedulerProvider and the
     * customer repository's get() result.
     */
    private AddressCancelPresenter createPresenter() {
      return AddressCancelPresenterFactory.providePresenter(factory, common, new SchedulerProvider(), AppComponentImpl.customerRepository(componentImpl).get());
    }
  }

  /**
   * Injects BulkEditV2CartFragment. Its presenter draws on the cart repository rather than the
   * customer repository, as the other cart-editing screens in this class do.
   */
  private static final class BulkEditV2CartFragmentInjector implements BulkEditV2CartFragmentSubcomponent {
    private final BulkEditV2CartFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Module used by BulkEditV2PresenterFactory for every presenter this injector makes.
     */
    private final BulkEditV2Module factory;

    /**
     * Captured fragment; the presenter is built against this reference even if inject receives
     * another instance.
     */
    private final BulkEditV2CartFragment fragment;

    private BulkEditV2CartFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, BulkEditV2Module factory,
        BulkEditV2CartFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Cast and forward; any other type raises ClassCastException.
     */
    @Override
    public void inject(Object bulkEditV2CartFragment) {
      inject((BulkEditV2CartFragment) bulkEditV2CartFragment);
    }

    public void inject(BulkEditV2CartFragment bulkEditV2CartFragment) {
      injectFragment(bulkEditV2CartFragment);
    }

    /**
     * Writes the presenter, then preferences, via the fragment-side presenter injector.
     */
    private BulkEditV2CartFragment injectFragment(BulkEditV2CartFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Builds the presenter with a new SchedulerProvider and the app component's cart repository
     * value.
     */
    private BulkEditV2Presenter createPresenter() {
      return BulkEditV2PresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }

  /**
   * Injects a ChildSheetFragment through the dialog-side presenter injector, with a presenter from
   * ChildSheetModule and the customer repository.
   */
  private static final class ChildFragmentInjector implements ChildSheetFragmentSubcomponent {
    private final ChildFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final ChildSheetModule factory;

    /**
     * Sheet captured at construction; createPresenter is the only place that reads this field.
     */
    private final ChildSheetFragment bottomSheet;

    private ChildFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, ChildSheetModule factory, ChildSheetFragment bottomSheet) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.bottomSheet = bottomSheet;
    }

    /**
     * The parameter here hides the field of the same name, so the cast applies to the argument,
     * not to the stored sheet.
     */
    @Override
    public void inject(Object bottomSheet) {
      inject((ChildSheetFragment) bottomSheet);
    }

    public void inject(ChildSheetFragment bottomSheet) {
      injectBottomSheet(bottomSheet);
    }

    /**
     * Uses PresenterDialogInjector rather than the fragment variant; presenter first, then
     * preferences.
     */
    private ChildSheetFragment injectBottomSheet(ChildSheetFragment instance) {
      PresenterDialogInjector.injectPresenter(instance, createPresenter());
      PresenterDialogInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Inside this method bottomSheet refers to the captured field, because no parameter shadows
     * it.
     */
    private ChildSheetPresenter createPresenter() {
      return ChildSheetPresenterFactory.providePresenter(factory, bottomSheet, new SchedulerProvider(), AppComponentImpl.customerRepository(componentImpl).get());
    }
  }

  /**
   * Injects an SolvovanPageFragment with a presenter, preferences and an FCM service from the app
   * component.
   */
  private static final class SolvovanPageFragmentInjector2 implements SolvovanPageFragmentSubcomponent {
    private final SolvovanPageFragmentInjector2 self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final SolvovanModule factory;

    private final SolvovanPageFragment fragment;

    /**
     * Keeps both components, the SolvovanModule and the captured fragment for later presenter
     * creation.
     */
    private SolvovanPageFragmentInjector2(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, SolvovanModule factory, SolvovanPageFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Object overload; the cast throws ClassCastException for anything but a SolvovanPageFragment.
     */
    @Override
    public void inject(Object solvovanPageFragment) {
      inject((SolvovanPageFragment) solvovanPageFragment);
    }

    public void inject(SolvovanPageFragment solvovanPageFragment) {
      injectFragment(solvovanPageFragment);
    }

    /**
     * Three writes in order: presenter, preferences, then the FCM service.
     */
    private SolvovanPageFragment injectFragment(SolvovanPageFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      // The FCM service is the get() result of the app component's fcmServiceFactory, fetched per
      // injection.
      SolvovanPageFragmentMembersInjector.injectFcmService(instance, AppComponentImpl.fcmServiceFactory(componentImpl).get());
      return instance;
    }

    /**
     * Presenter built against the captured fragment with the customer repository and a new
     * SchedulerProvider.
     */
    private SolvovanPresenter createPresenter() {
      return SolvovanPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepository(componentImpl).get());
    }
  }

  /**
   * Injects an AmiOrderSummaryFragment using the cart repository and, like the Solvovan page, an FCM
   * service.
   */
  private static final class AmiOrderSummaryFragmentInjector implements AmiOrderSummaryFragmentSubcomponent {
    private final AmiOrderSummaryFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final AmiOrderSummaryModule factory;

    private final AmiOrderSummaryFragment fragment;

    /**
     * Stores the AmiOrderSummaryModule and the fragment; the fragment later becomes the view
     * argument of the presenter factory.
     */
    private AmiOrderSummaryFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, AmiOrderSummaryModule factory,
        AmiOrderSummaryFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * A non-AmiOrderSummaryFragment argument fails here with ClassCastException.
     */
    @Override
    public void inject(Object amiOrderSummaryFragment) {
      inject((AmiOrderSummaryFragment) amiOrderSummaryFragment);
    }

    public void inject(AmiOrderSummaryFragment amiOrderSummaryFragment) {
      injectFragment(amiOrderSummaryFragment);
    }

    /**
     * Presenter and preferences go through the shared fragment-side helper; only the FCM write
     * uses this screen's own members injector.
     */
    private AmiOrderSummaryFragment injectFragment(AmiOrderSummaryFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      // Same fcmServiceFactory lookup as the Solvovan page and product-details injectors.
      AmiOrderSummaryFragmentMembersInjector.injectFcmService(instance, AppComponentImpl.fcmServiceFactory(componentImpl).get());
      return instance;
    }

    /**
     * Unlike the Solvovan presenter, this one receives the cart repository.
     */
    private AmiOrderSummaryPresenter createPresenter() {
      return AmiOrderSummaryPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }

  /**
   * Injects BulkEditCartFragment with a presenter from BulkEditModule and the cart repository,
   * then preferences.
   */
  private static final class BulkEditCartFragmentInjector implements BulkEditCartFragmentSubcomponent {
    private final BulkEditCartFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Module passed to BulkEditPresenterFactory on each presenter request.
     */
    private final BulkEditModule factory;

    /**
     * Captured fragment the presenter is created around.
     */
    private final BulkEditCartFragment fragment;

    private BulkEditCartFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, BulkEditModule factory,
        BulkEditCartFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Casts to BulkEditCartFragment; a mismatched object raises ClassCastException.
     */
    @Override
    public void inject(Object bulkEditCartFragment) {
      inject((BulkEditCartFragment) bulkEditCartFragment);
    }

    public void inject(BulkEditCartFragment bulkEditCartFragment) {
      injectFragment(bulkEditCartFragment);
    }

    /**
     * Same two-step order as the other fragment-side injectors: presenter, then preferences.
     */
    private BulkEditCartFragment injectFragment(BulkEditCartFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Cart repository and a new SchedulerProvider go to the factory on each call.
     */
    private BulkEditPresenter createPresenter() {
      return BulkEditPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }

  /**
   * Fills a BagSheetFragment through the dialog-side presenter injector, using BagSheetModule and
   * the customer repository.
   */
  private static final class DialogInjector implements BagSheetFragmentSubcomponent {
    private final DialogInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final BagSheetModule factory;

    /**
     * The sheet, held under the name dialog, captured at construction for presenter creation.
     */
    private final BagSheetFragment dialog;

    private DialogInjector(AppComponentImpl componentImpl, ActivityComponentImpl activityComponentImpl,
        BagSheetModule factory, BagSheetFragment dialog) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.dialog = dialog;
    }

    /**
     * Object entry point; casting fails with ClassCastException for other types.
     */
    @Override
    public void inject(Object bagSheetFragment) {
      inject((BagSheetFragment) bagSheetFragment);
    }

    public void inject(BagSheetFragment bagSheetFragment) {
      injectDialog(bagSheetFragment);
    }

    /**
     * Writes the presenter then preferences onto the argument using PresenterDialogInjector.
     */
    private BagSheetFragment injectDialog(BagSheetFragment instance) {
      PresenterDialogInjector.injectPresenter(instance, createPresenter());
      PresenterDialogInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Presenter bound to the captured sheet, with the customer repository.
     */
    private BagSheetPresenter createPresenter() {
      return BagSheetPresenterFactory.providePresenter(factory, dialog, new SchedulerProvider(), AppComponentImpl.customerRepository(componentImpl).get());
    }
  }

  /**
   * Injects an AddToCartDialog with a CartPresenter from CartPresenterFactory, built on
   * AddToCartDialogModule and the cart repository.
   */
  private static final class SheetInjector implements AddToCartDialogSubcomponent {
    private final SheetInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final AddToCartDialogModule factory;

    /**
     * Dialog captured at construction; used only as the view argument of CartPresenterFactory.
     */
    private final AddToCartDialog sheet;

    private SheetInjector(AppComponentImpl componentImpl, ActivityComponentImpl activityComponentImpl,
        AddToCartDialogModule factory, AddToCartDialog sheet) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.sheet = sheet;
    }

    /**
     * Casts to AddToCartDialog; other objects fail with ClassCastException.
     */
    @Override
    public void inject(Object addToCartDialog) {
      inject((AddToCartDialog) addToCartDialog);
    }

    public void inject(AddToCartDialog addToCartDialog) {
      injectSheet(addToCartDialog);
    }

    /**
     * Dialog-side helper is used, so the members written are those PresenterDialogInjector sets.
     */
    private AddToCartDialog injectSheet(AddToCartDialog instance) {
      PresenterDialogInjector.injectPresenter(instance, createPresenter());
      PresenterDialogInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Cart repository rather than customer repository feeds this presenter, matching the other
     * cart screens.
     */
    private CartPresenter createPresenter() {
      return CartPresenterFactory.providePresenter(factory, sheet, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }

  /**
   * Injects ShippingSelectedFragment: a presenter from ShippingSelectedModule on the cart
   * repository, then preferences.
   */
  private static final class ShippingSelectedFragmentInjector implements ShippingSelectedFragmentSubcomponent {
    private final ShippingSelectedFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Module used by ShippingSelectedPresenterFactory for every presenter this injector builds.
     */
    private final ShippingSelectedModule factory;

    /**
     * Captured fragment; the presenter's view is this reference.
     */
    private final ShippingSelectedFragment fragment;

    private ShippingSelectedFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, ShippingSelectedModule factory,
        ShippingSelectedFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Cast and forward; ClassCastException for any other type.
     */
    @Override
    public void inject(Object shippingSelectedFragment) {
      inject((ShippingSelectedFragment) shippingSelectedFragment);
    }

    public void inject(ShippingSelectedFragment shippingSelectedFragment) {
      injectFragment(shippingSelectedFragment);
    }

    /**
     * Presenter first, preferences second, both through the fragment-side helper.
     */
    private ShippingSelectedFragment injectFragment(ShippingSelectedFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * A new SchedulerProvider and the cart repository's get() result are passed on each call.
     */
    private ShippingSelectedPresenter createPresenter() {
      return ShippingSelectedPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }

  /**
   * Injects ItemDetailFragment through the dialog-side helper, plus an API service member specific
   * to this screen. Its presenter uses the customer repository.
   */
  private static final class ItemDetailInjector implements ItemDetailFragmentSubcomponent {
    private final ItemDetailInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final ItemDetailModule factory;

    /**
     * Fragment captured at construction, stored as item and given to the presenter factory.
     */
    private final ItemDetailFragment item;

    private ItemDetailInjector(AppComponentImpl componentImpl, ActivityComponentImpl activityComponentImpl,
        ItemDetailModule factory, ItemDetailFragment item) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.item = item;
    }

    /**
     * The parameter is cast to ItemDetailFragment; another type raises ClassCastException.
     */
    @Override
    public void inject(Object ammiProductFragment) {
      inject((ItemDetailFragment) ammiProductFragment);
    }

    public void inject(ItemDetailFragment ammiProductFragment) {
      injectItem(ammiProductFragment);
    }

    /**
     * Order is presenter, preferences, then the API service.
     */
    private ItemDetailFragment injectItem(ItemDetailFragment instance) {
      PresenterDialogInjector.injectPresenter(instance, createPresenter());
      PresenterDialogInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      // apiServiceProvider's result is passed as returned, with no get() call, unlike the
      // repository and FCM lookups elsewhere in this class.
      ItemDetailFragmentMembersInjector.injectApiService(instance, AppComponentImpl.apiServiceProvider(componentImpl));
      return instance;
    }

    /**
     * Customer repository and the captured item go to ItemDetailPresenterFactory.
     */
    private ItemDetailPresenter createPresenter() {
      return ItemDetailPresenterFactory.providePresenter(factory, item, new SchedulerProvider(), AppComponentImpl.customerRepository(componentImpl).get());
    }
  }

  /**
   * Injects CardFragment through the dialog-side helper with a presenter from CardModule and the
   * customer repository.
   */
  private static final class CardInjector implements CardFragmentSubcomponent {
    private final CardInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final CardModule factory;

    /**
     * Captured fragment used as the presenter's view argument.
     */
    private final CardFragment card;

    private CardInjector(AppComponentImpl componentImpl, ActivityComponentImpl activityComponentImpl,
        CardModule factory, CardFragment card) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.card = card;
    }

    /**
     * Casts to CardFragment; anything else fails with ClassCastException.
     */
    @Override
    public void inject(Object paymentOptionFragment) {
      inject((CardFragment) paymentOptionFragment);
    }

    public void inject(CardFragment paymentOptionFragment) {
      injectCard(paymentOptionFragment);
    }

    /**
     * Presenter then preferences, both via PresenterDialogInjector.
     */
    private CardFragment injectCard(CardFragment instance) {
      PresenterDialogInjector.injectPresenter(instance, createPresenter());
      PresenterDialogInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Built with a new SchedulerProvider and the customer repository's get() result.
     */
    private CardPresenter createPresenter() {
      return CardPresenterFactory.providePresenter(factory, card, new SchedulerProvider(), AppComponentImpl.customerRepository(componentImpl).get());
    }
  }

  /**
   * Injects ProductDetailsFragment with the most members of any injector here: presenter,
   * preferences, payment, category, FCM service and a Gson member.
   */
  private static final class ProductDetailsFragmentInjector implements ProductDetailsFragmentSubcomponent {
    private final ProductDetailsFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Module handed to ProductDetailsPresenterFactory.
     */
    private final ProductDetailsModule factory;

    /**
     * Captured fragment that the presenter is built around.
     */
    private final ProductDetailsFragment fragment;

    private ProductDetailsFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, ProductDetailsModule factory,
        ProductDetailsFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Object overload; ClassCastException if the argument is not a ProductDetailsFragment.
     */
    @Override
    public void inject(Object productDetailsFragment) {
      inject((ProductDetailsFragment) productDetailsFragment);
    }

    public void inject(ProductDetailsFragment productDetailsFragment) {
      injectFragment(productDetailsFragment);
    }

    /**
     * The shared presenter and preference writes come first, then four writes through this
     * screen's own members injector.
     */
    private ProductDetailsFragment injectFragment(ProductDetailsFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      // Payment and FCM values are taken with get(), while the category value on the next line is
      // passed as returned.
      ProductDetailsFragmentMembersInjector.injectPayment(instance, AppComponentImpl.paymentFactory(componentImpl).get());
      ProductDetailsFragmentMembersInjector.injectCategory(instance, AppComponentImpl.categoryFactory(componentImpl));
      ProductDetailsFragmentMembersInjector.injectFcmService(instance, AppComponentImpl.fcmServiceFactory(componentImpl).get());
      // The Gson member is filled from the app component's bridgeFactory get() result.
      ProductDetailsFragmentMembersInjector.injectGson(instance, AppComponentImpl.bridgeFactory(componentImpl).get());
      return instance;
    }

    /**
     * This factory takes five arguments instead of four.
     */
    private ProductDetailsPresenter createPresenter() {
      // The fifth argument comes from getDyManager and is passed as returned, without get().
      return ProductDetailsPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepository(componentImpl).get(), AppComponentImpl.getDyManager(componentImpl));
    }
  }

  /**
   * Fills AddUpdateAddressFragment without a presenter: a view-model factory from the connectivity
   * provider plus preferences, through the fragment-side view-model injector.
   */
  private static final class AddUpdateAddressFragmentInjector implements AddUpdateAddressFragmentSubcomponent {
    private final AddUpdateAddressFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * The fragment argument is not kept; inject receives the fragment to fill.
     */
    private AddUpdateAddressFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, AddUpdateAddressFragment addUpdateAddressFragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Despite the parameter name, the object expected is the fragment; casting anything else
     * throws ClassCastException.
     */
    @Override
    public void inject(Object presenter) {
      inject((AddUpdateAddressFragment) presenter);
    }

    public void inject(AddUpdateAddressFragment presenter) {
      injectFragment(presenter);
    }

    /**
     * Mirrors the bottom-sheet view-model injector, but through ViewModelFragmentInjector.
     */
    private AddUpdateAddressFragment injectFragment(AddUpdateAddressFragment instance) {
      // Connectivity provider's get() result becomes the view-model factory, looked up per
      // injection.
      ViewModelFragmentInjector.injectViewModelFactory(instance, AppComponentImpl.connectivityProvider(componentImpl).get());
      ViewModelFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }
  }

  /**
   * Injects SelectStoreLockerFragment with a presenter from SelectStoreLockerModule and the
   * customer repository, then preferences.
   */
  private static final class SelectStoreLockerFragmentInjector implements SelectStoreLockerFragmentSubcomponent {
    private final SelectStoreLockerFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Module used by SelectStoreLockerPresenterFactory for each presenter.
     */
    private final SelectStoreLockerModule factory;

    /**
     * Captured fragment passed as the presenter's view.
     */
    private final SelectStoreLockerFragment fragment;

    private SelectStoreLockerFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, SelectStoreLockerModule factory,
        SelectStoreLockerFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Cast to SelectStoreLockerFragment; a mismatched object raises ClassCastException.
     */
    @Override
    public void inject(Object pickupAddressFragment) {
      inject((SelectStoreLockerFragment) pickupAddressFragment);
    }

    public void inject(SelectStoreLockerFragment pickupAddressFragment) {
      injectFragment(pickupAddressFragment);
    }

    /**
     * Presenter before preferences, both via the fragment-side helper.
     */
    private SelectStoreLockerFragment injectFragment(SelectStoreLockerFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Customer repository, not cart, backs this shipping-flow presenter.
     */
    private SelectStoreLockerPresenter createPresenter() {
      return SelectStoreLockerPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.customerRepository(componentImpl).get());
    }
  }

  /**
   * Injects AddressChoiceFragment with an AddressChoicePresenter from AddressChoiceModule, backed
   * by the cart repository.
   */
  private static final class AddressChoiceFragmentInjector2 implements AddressChoiceFragmentSubcomponent {
    private final AddressChoiceFragmentInjector2 self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final AddressChoiceModule factory;

    /**
     * Captured fragment used when the presenter is built.
     */
    private final AddressChoiceFragment fragment;

    private AddressChoiceFragmentInjector2(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, AddressChoiceModule factory, AddressChoiceFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Object entry point; other types fail at the cast with ClassCastException.
     */
    @Override
    public void inject(Object addressChoiceFragment) {
      inject((AddressChoiceFragment) addressChoiceFragment);
    }

    public void inject(AddressChoiceFragment addressChoiceFragment) {
      injectFragment(addressChoiceFragment);
    }

    /**
     * Presenter, then preferences, through PresenterFragmentInjector.
     */
    private AddressChoiceFragment injectFragment(AddressChoiceFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * A new SchedulerProvider and the cart repository value are passed to the factory on each
     * call.
     */
    private AddressChoicePresenter createPresenter() {
      return AddressChoicePresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }

  /**
   * Injects ViewBilledItemsFragment with a BilledItemsPresenter from BilledItemsModule, using the
   * cart repository.
   */
  private static final class ViewBilledItemsFragmentInjector implements ViewBilledItemsFragmentSubcomponent {
    private final ViewBilledItemsFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Module given to BilledItemsPresenterFactory each time a presenter is requested.
     */
    private final BilledItemsModule factory;

    /**
     * Captured fragment serving as the presenter's view.
     */
    private final ViewBilledItemsFragment fragment;

    private ViewBilledItemsFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, BilledItemsModule factory,
        ViewBilledItemsFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Casts to ViewBilledItemsFragment; ClassCastException otherwise.
     */
    @Override
    public void inject(Object viewBilledItemsFragment) {
      inject((ViewBilledItemsFragment) viewBilledItemsFragment);
    }

    public void inject(ViewBilledItemsFragment viewBilledItemsFragment) {
      injectFragment(viewBilledItemsFragment);
    }

    /**
     * Writes presenter then preferences onto the argument.
     */
    private ViewBilledItemsFragment injectFragment(ViewBilledItemsFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Uses the cart repository and a new SchedulerProvider.
     */
    private BilledItemsPresenter createPresenter() {
      return BilledItemsPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }

  /**
   * Injects BillsDetailFragment with a presenter from BillDetailModule on the cart repository,
   * then preferences.
   */
  private static final class BillsDetailFragmentInjector2 implements BillsDetailFragmentSubcomponent {
    private final BillsDetailFragmentInjector2 self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final BillDetailModule factory;

    /**
     * Captured fragment the presenter is created for.
     */
    private final BillsDetailFragment fragment;

    private BillsDetailFragmentInjector2(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, BillDetailModule factory, BillsDetailFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * A non-BillsDetailFragment argument fails at the cast with ClassCastException.
     */
    @Override
    public void inject(Object billsDetailFragment) {
      inject((BillsDetailFragment) billsDetailFragment);
    }

    public void inject(BillsDetailFragment billsDetailFragment) {
      injectFragment(billsDetailFragment);
    }

    /**
     * Same presenter-then-preferences order as the other fragment-side injectors.
     */
    private BillsDetailFragment injectFragment(BillsDetailFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * The cart repository value is read when the presenter is created, not at construction.
     */
    private BillDetailPresenter createPresenter() {
      return BillDetailPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }

  /**
   * Injects EditCartFragment with a presenter from EditCartModule and the cart repository, then
   * preferences.
   */
  private static final class EditCartFragmentInjector implements EditCartFragmentSubcomponent {
    private final EditCartFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final EditCartModule factory;

    /**
     * Captured fragment passed to EditCartPresenterFactory as the view.
     */
    private final EditCartFragment fragment;

    private EditCartFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, EditCartModule factory, EditCartFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Casts to EditCartFragment; other types raise ClassCastException.
     */
    @Override
    public void inject(Object editCartFragment) {
      inject((EditCartFragment) editCartFragment);
    }

    public void inject(EditCartFragment editCartFragment) {
      injectFragment(editCartFragment);
    }

    /**
     * Presenter first, preferences second, via PresenterFragmentInjector.
     */
    private EditCartFragment injectFragment(EditCartFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Each call passes a new SchedulerProvider and the cart repository's get() result.
     */
    private EditCartPresenter createPresenter() {
      return EditCartPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }

  /**
   * Injects VoucherListFragment with a presenter from VoucherModule and the cart repository, then
   * preferences.
   */
  private static final class VoucherListFragmentInjector implements VoucherListFragmentSubcomponent {
    private final VoucherListFragmentInjector self = this;

    private final AppComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Module used by VoucherPresenterFactory for every presenter this injector builds.
     */
    private final VoucherModule factory;

    /**
     * Captured fragment; the presenter is bound to it rather than to the inject argument.
     */
    private final VoucherListFragment fragment;

    private VoucherListFragmentInjector(AppComponentImpl componentImpl,
        ActivityComponentImpl activityComponentImpl, VoucherModule factory,
        VoucherListFragment fragment) {
      this.componentImpl = componentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.factory = factory;
      this.fragment = fragment;
    }

    /**
     * Object overload; a wrong type fails with ClassCastException before any write.
     */
    @Override
    public void inject(Object voucherListFragment) {
      inject((VoucherListFragment) voucherListFragment);
    }

    public void inject(VoucherListFragment voucherListFragment) {
      injectFragment(voucherListFragment);
    }

    /**
     * Presenter then preferences, both set through the fragment-side helper.
     */
    private VoucherListFragment injectFragment(VoucherListFragment instance) {
      PresenterFragmentInjector.injectPresenter(instance, createPresenter());
      PresenterFragmentInjector.injectPref(instance, PreferenceFactory.providePref(AppComponentImpl.dataModule(componentImpl)));
      return instance;
    }

    /**
     * Cart repository and a new SchedulerProvider are passed on each call.
     */
    private VoucherPresenter createPresenter() {
      return VoucherPresenterFactory.providePresenter(factory, fragment, new SchedulerProvider(), AppComponentImpl.cartRepository(componentImpl).get());
    }
  }
}

/*
 * Wires screen objects (fragments and bottom sheets) to shared application state through small
 * per-screen injectors and the factories that build them. A caller first passes a screen instance
 * to a factory's create or createInjector, and then calls injectMembers or inject on the injector
 * it gets back. Every factory and injector holds the same two references, an AppComponentImpl and
 * a CategoriesComponent, handed in through private constructors. Most factories also construct a
 * new presenter factory for their screen on every call. The injectors shown assign a store owner
 * and a callback to the screen before returning it, and the wish-list injector also binds a
 * wish-list value.
 */
package app.di4;

import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment;
import com.zalrador.evacustomer.home.dropAtStore.SelectStoreFragment;
import com.zalrador.evacustomer.home.filter.FilterFragment;
import com.zalrador.evacustomer.home.homePage.HomePageFragment;
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment;
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment;
import com.zalrador.evacustomer.home.orderCancel.CancelReasonFragment;
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment;
import com.zalrador.evacustomer.home.purchaseHistory.PurchaseHistoryFragment;
import com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails.OrderProductFragment;
import com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails.PhSubOrderDetailsFragment;
import com.zalrador.evacustomer.home.purchaseHistory.selectStore.SelectStoreListFragment;
import com.zalrador.evacustomer.home.refundMode.RefundModeFragment;
import com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment;
import com.zalrador.evacustomer.home.returnResult.ReturnsResultFragment;
import com.zalrador.evacustomer.home.returnSelected.ReturnSelectedFragment;
import com.zalrador.evacustomer.home.returnTracking.ReturnTrackingFragment;
import com.zalrador.evacustomer.home.returns.ReturnsModeFragment;
import com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment;
import com.zalrador.evacustomer.home.sport.SportFragment;
import com.zalrador.evacustomer.purchaseflow.billdetail.BillsDetailFragment;
import com.zalrador.evacustomer.purchaseflow.phOrderTrack.PhOrderTrackFragment;
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment;
import com.zalrador.evacustomer.wishlist.NewWishListFragment;

// Dependency graph: per-screen injectors and the factories that create them.
public abstract class DaggerAppComponent {

  /**
   * Injector for the refund-mode bank-account bottom sheet. It is built without a presenter
   * factory and writes through GroupBinder, whereas the wish-list and address injectors below
   * write through StateBinder.
   */
  private static final class AddBankAccountDetailsInjectorImpl implements screens.AddBankAccountDetailsInjector {
    private final AddBankAccountDetailsInjectorImpl self = this;

    /**
     * Shared graph object; values are read from it only through AppComponentImpl's static
     * accessors (storeOwnerProvider, injectorFactoryMap), with the component passed in as the
     * argument.
     */
    private final AppComponentImpl component;

    /**
     * Second graph reference, kept so this injector holds the same pair of references as the
     * factory that built it.
     */
    private final CategoriesComponent categoriesComponent;

    /**
     * Runs two writes in a fixed order: store owner first, then callback. Both values are fetched
     * when injection runs, not when the injector is constructed, so a provider that hands out
     * different objects over time is read afresh on every inject call. The same instance it was
     * given is returned.
     */
    private com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet injectAddBankAccountDetailsBottomSheet(com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet instance) {
      // get() is called on every injection, so whether the sheet shares one store owner with other
      // screens depends on the provider, not on this class.
      com.zalrador.evacustomer.GroupBinder.setStoreOwner(instance, AppComponentImpl.storeOwnerProvider(component).get());
      // The callback is derived from the component's whole injector factory map, so adding or
      // removing an entry in that map changes what this sheet is given.
      com.zalrador.evacustomer.GroupBinder.setCallback(instance, FragmentAddressChoiceBinding.create(AppComponentImpl.injectorFactoryMap(component)));
      return instance;
    }

    /**
     * Untyped entry point from the injection.Injector interface. The cast throws
     * ClassCastException for an object of any other type, while a null reference passes the cast
     * and reaches inject as null.
     */
    @Override
    public void injectMembers(Object instance) {
      inject((com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet) instance);
    }

    /**
     * Typed entry point. It delegates to the private injector method and discards the returned
     * instance, because the sheet is modified in place.
     */
    public void inject(com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet instance) {
      injectAddBankAccountDetailsBottomSheet(instance);
    }

    /**
     * Private, so only code inside DaggerAppComponent can create one; here that is
     * AddBankAccountDetailsInjectorFactory. The instance argument is not stored, so injection acts
     * on whatever object is later passed to inject, not necessarily this one.
     */
    private AddBankAccountDetailsInjectorImpl(AppComponentImpl component, CategoriesComponent categoriesComponent, com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet instance) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injector for the wish-list fragment. It does the same store-owner and callback setup as the
   * address injector, plus one wish-list binding.
   */
  private static final class NewWishListInjectorImpl implements app.di4.NewWishListInjector {
    private final NewWishListInjectorImpl self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    /**
     * Three steps in order: two StateBinder writes, then the wish-list bind. The wish-list value
     * comes from wishListProvider at injection time, so each call to inject reads the provider
     * again.
     */
    private NewWishListFragment injectNewWishListFragment(NewWishListFragment instance) {
      com.zalrador.evacustomer.StateBinder.setStoreOwner(instance, AppComponentImpl.storeOwnerProvider(component).get());
      com.zalrador.evacustomer.StateBinder.setCallback(instance, FragmentAddressChoiceBinding.create(AppComponentImpl.injectorFactoryMap(component)));
      // This is the only step in this injector that reaches outside the StateBinder pair. Removing
      // it leaves the fragment with a store owner and callback but no wish-list value.
      wishlistsupport.NewWishListFragmentBinder.bind(instance, AppComponentImpl.wishListProvider(component).get());
      return instance;
    }

    @Override
    public void injectMembers(Object instance) {
      // A mismatched type fails here with ClassCastException before any binder is touched, so a
      // wrongly routed object is never half injected.
      inject((NewWishListFragment) instance);
    }

    public void inject(NewWishListFragment instance) {
      injectNewWishListFragment(instance);
    }

    /**
     * Like the other injector constructors, it keeps the two graph references and drops the
     * instance argument.
     */
    private NewWishListInjectorImpl(AppComponentImpl component, CategoriesComponent categoriesComponent, NewWishListFragment instance) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Injector for the add/update address fragment. It performs only the store-owner and callback
   * writes through StateBinder and binds nothing else.
   */
  private static final class AddUpdateAddressInjectorImpl implements app.di4.AddUpdateAddressInjector {
    private final AddUpdateAddressInjectorImpl self = this;

    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    /**
     * Same two-step sequence as the wish-list injector without the final bind. A new dependency
     * for this fragment would be added here, after the callback line, to keep the existing order
     * intact.
     */
    private AddUpdateAddressFragment injectAddUpdateAddressFragment(AddUpdateAddressFragment instance) {
      com.zalrador.evacustomer.StateBinder.setStoreOwner(instance, AppComponentImpl.storeOwnerProvider(component).get());
      com.zalrador.evacustomer.StateBinder.setCallback(instance, FragmentAddressChoiceBinding.create(AppComponentImpl.injectorFactoryMap(component)));
      return instance;
    }

    @Override
    public void injectMembers(Object instance) {
      // Casting to AddUpdateAddressFragment means a subclass instance is also accepted, since a
      // Java cast succeeds for subtypes.
      inject((AddUpdateAddressFragment) instance);
    }

    public void inject(AddUpdateAddressFragment instance) {
      injectAddUpdateAddressFragment(instance);
    }

    /**
     * Private constructor. The fragment reference is accepted but not retained, so the injector
     * can be reused for any AddUpdateAddressFragment passed to inject.
     */
    private AddUpdateAddressInjectorImpl(AppComponentImpl component, CategoriesComponent categoriesComponent, AddUpdateAddressFragment instance) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the refund-mode UPI bottom sheet. Like the bank-account factory, it passes no
   * presenter factory to the injector it builds.
   */
  private static final class AddUpiDetailsInjectorFactory implements screens.AddUpiDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    /**
     * Typed creation path: the instance goes through checkNotNull first and only then is an
     * injector constructed, so a value rejected by the check never produces an injector.
     */
    public screens.AddUpiDetailsInjector createInjector(com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet instance) {
      precondition.Checks.checkNotNull(instance);
      return new AddUpiDetailsInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      // Untyped path used through the injection.Injector factory contract. A null reference
      // survives the cast and is then handed to the check, while an object of another type throws
      // ClassCastException before the check runs.
      return createInjector((com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet) instance);
    }

    /**
     * Both references are stored once and reused for every injector this factory creates, so all
     * of them share the same component and categories component.
     */
    private AddUpiDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * The only creator in this document of AddBankAccountDetailsInjectorImpl; the instance it checks
   * is passed on to a constructor that does not keep it.
   */
  private static final class AddBankAccountDetailsInjectorFactory implements screens.AddBankAccountDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.AddBankAccountDetailsInjector createInjector(com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet instance) {
      precondition.Checks.checkNotNull(instance);
      return new AddBankAccountDetailsInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      // Casts to the refund-mode AddBankAccountDetailsBottomSheet; any other bottom-sheet type
      // fails here with ClassCastException.
      return createInjector((com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet) instance);
    }

    private AddBankAccountDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Creates NewWishListInjectorImpl. No presenter factory is involved; the wish-list value is
   * supplied later at injection time from the component's wish-list provider.
   */
  private static final class NewWishListInjectorFactory implements app.di4.NewWishListInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public app.di4.NewWishListInjector createInjector(NewWishListFragment instance) {
      precondition.Checks.checkNotNull(instance);
      // A new injector object is built on every call, even for the same fragment; it holds no
      // per-fragment state beyond the two shared references.
      return new NewWishListInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((NewWishListFragment) instance);
    }

    private NewWishListInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the return-tracking screen. Its interface lives in app.di4 rather than screens, as
   * do the wish-list and refund-mode factory interfaces.
   */
  private static final class ReturnTrackingInjectorFactory implements app.di4.ReturnTrackingInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public app.di4.ReturnTrackingInjector createInjector(ReturnTrackingFragment instance) {
      precondition.Checks.checkNotNull(instance);
      // A new ReturnTrackingPresenterFactory is constructed on each call, so two injectors from
      // this factory never share a presenter factory object.
      return new ReturnTrackingInjectorImpl(component, categoriesComponent, new returntracking.ReturnTrackingPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((ReturnTrackingFragment) instance);
    }

    private ReturnTrackingInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for notice.NoticeSheet. The sheet type and its presenter factory both come from the
   * notice package.
   */
  private static final class NoticeSheetInjectorFactory implements screens.NoticeSheetInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.NoticeSheetInjector createInjector(notice.NoticeSheet instance) {
      precondition.Checks.checkNotNull(instance);
      // The presenter factory is created here, not held as a field, so its lifetime is tied to the
      // injector being built rather than to this factory.
      return new NoticeSheetInjectorImpl(component, categoriesComponent, new notice.NoticePresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((notice.NoticeSheet) instance);
    }

    private NoticeSheetInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for app.bag.BagSheetFragment. The untyped create below casts to exactly that type
   * before delegating.
   */
  private static final class BagSheetInjectorFactory implements screens.BagSheetInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.BagSheetInjector createInjector(app.bag.BagSheetFragment instance) {
      precondition.Checks.checkNotNull(instance);
      // The bag sheet receives a WellaRenPresenterFactory, whose package differs from the
      // sheet's own. A change to that factory type affects this sheet.
      return new BagSheetInjectorImpl(component, categoriesComponent, new app.wellaren.factory.WellaRenPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((app.bag.BagSheetFragment) instance);
    }

    private BagSheetInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the mini product details sheet. The presenter factory is constructed inline on
   * every call, as in most factories here.
   */
  private static final class MiniProductDetailsInjectorFactory implements screens.MiniProductDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.MiniProductDetailsInjector createInjector(app.mimedex.MiniProductDetailsSheet instance) {
      precondition.Checks.checkNotNull(instance);
      // The presenter factory for the mini detail sheet comes from a package named bravalix,
      // while the sheet lives in mimedex. Both names are used exactly as written.
      return new MiniProductDetailsInjectorImpl(component, categoriesComponent, new app.bravalix.factory.MiniProductDetailsPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((app.mimedex.MiniProductDetailsSheet) instance);
    }

    private MiniProductDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the return-selected fragment. It pairs the fragment with a fresh
   * ReturnSelectedPresenterFactory on each createInjector call.
   */
  private static final class ReturnSelectedInjectorFactory implements screens.ReturnSelectedInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ReturnSelectedInjector createInjector(ReturnSelectedFragment instance) {
      precondition.Checks.checkNotNull(instance);
      // Argument order to the injector constructor is component, categories component, presenter
      // factory, then instance, the same order used by every factory here that passes a presenter
      // factory.
      return new ReturnSelectedInjectorImpl(component, categoriesComponent, new returnselected.ReturnSelectedPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((ReturnSelectedFragment) instance);
    }

    private ReturnSelectedInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the refund-mode fragment. It is distinct from the UPI and bank-account factories
   * above, which serve bottom sheets in the same refund-mode package and take no presenter
   * factory.
   */
  private static final class RefundModeInjectorFactory implements app.di4.RefundModeInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public app.di4.RefundModeInjector createInjector(RefundModeFragment instance) {
      precondition.Checks.checkNotNull(instance);
      // Each injector gets its own RefundModePresenterFactory, built with a no-argument
      // constructor, so nothing from the component is passed into it here.
      return new RefundModeInjectorImpl(component, categoriesComponent, new refundmode.RefundModePresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((RefundModeFragment) instance);
    }

    private RefundModeInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for purchase-history sub-order details, pairing the fragment with a
   * PhSubOrderDetailsPresenterFactory from the phsuborder package.
   */
  private static final class PhSubOrderDetailsInjectorFactory implements screens.PhSubOrderDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.PhSubOrderDetailsInjector createInjector(PhSubOrderDetailsFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new PhSubOrderDetailsInjectorImpl(component, categoriesComponent, new phsuborder.PhSubOrderDetailsPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((PhSubOrderDetailsFragment) instance);
    }

    private PhSubOrderDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the order-cancel reason fragment; the presenter factory comes from the
   * cancelreason package.
   */
  private static final class CancelReasonInjectorFactory implements screens.CancelReasonInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.CancelReasonInjector createInjector(CancelReasonFragment instance) {
      precondition.Checks.checkNotNull(instance);
      // Apart from the types, this body is identical to the other presenter-factory cases, so a
      // change to the shared creation pattern has to be repeated in each of them.
      return new CancelReasonInjectorImpl(component, categoriesComponent, new cancelreason.CancelReasonPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((CancelReasonFragment) instance);
    }

    private CancelReasonInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the search suggestion fragment, built with a new SearchSuggestionPresenterFactory
   * per injector.
   */
  private static final class SearchSuggestionInjectorFactory implements screens.SearchSuggestionInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.SearchSuggestionInjector createInjector(SearchSuggestionFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new SearchSuggestionInjectorImpl(component, categoriesComponent, new searchsuggestion.SearchSuggestionPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((SearchSuggestionFragment) instance);
    }

    private SearchSuggestionInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the add-to-cart bottom sheet. The sheet type comes from app.wishlist.ui and its
   * presenter factory from app.zalterix, so the two types are looked up in different packages.
   */
  private static final class ZalteRixAddToCartInjectorFactory implements screens.ZalteRixAddToCartInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ZalteRixAddToCartInjector createInjector(app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new ZalteRixAddToCartInjectorImpl(component, categoriesComponent, new app.zalterix.ZalteRixPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      // The cast names the full app.wishlist.ui type, so a like-named class in another package
      // would not match and would throw ClassCastException.
      return createInjector((app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment) instance);
    }

    private ZalteRixAddToCartInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the store list in the purchase-history flow. It is separate from
   * SelectStoreInjectorFactory further down, which serves the drop-at-store SelectStoreFragment.
   */
  private static final class SelectStoreListInjectorFactory implements screens.SelectStoreListInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.SelectStoreListInjector createInjector(SelectStoreListFragment instance) {
      precondition.Checks.checkNotNull(instance);
      // The presenter factory used here comes from the selectstorelist package, not from the
      // dropatstore package used by the other store screen.
      return new SelectStoreListInjectorImpl(component, categoriesComponent, new selectstorelist.SelectStoreListPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((SelectStoreListFragment) instance);
    }

    private SelectStoreListInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the ordered-product details fragment, paired with a new
   * OrderProductPresenterFactory.
   */
  private static final class OrderProductInjectorFactory implements screens.OrderProductInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.OrderProductInjector createInjector(OrderProductFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new OrderProductInjectorImpl(component, categoriesComponent, new orderproduct.OrderProductPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((OrderProductFragment) instance);
    }

    private OrderProductInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for section.SectionFragment. The fragment and its presenter factory share the section
   * package.
   */
  private static final class SectionInjectorFactory implements screens.SectionInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.SectionInjector createInjector(section.SectionFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new SectionInjectorImpl(component, categoriesComponent, new section.SectionPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((section.SectionFragment) instance);
    }

    private SectionInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the solvovan page fragment; the presenter factory comes from the solvovan package.
   */
  private static final class SolvovanPageInjectorFactory implements screens.SolvovanPageInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.SolvovanPageInjector createInjector(SolvovanPageFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new SolvovanPageInjectorImpl(component, categoriesComponent, new solvovan.SolvovanPagePresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((SolvovanPageFragment) instance);
    }

    private SolvovanPageInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the sport fragment, created with a new sport.SportPresenterFactory per injector.
   */
  private static final class SportInjectorFactory implements screens.SportInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.SportInjector createInjector(SportFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new SportInjectorImpl(component, categoriesComponent, new sport.SportPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((SportFragment) instance);
    }

    private SportInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the home page fragment. Each call yields a separate injector and a separate
   * HomePagePresenterFactory.
   */
  private static final class HomePageInjectorFactory implements screens.HomePageInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.HomePageInjector createInjector(HomePageFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new HomePageInjectorImpl(component, categoriesComponent, new homepage.HomePagePresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((HomePageFragment) instance);
    }

    private HomePageInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the Algolia products fragment; the presenter factory comes from the
   * algoliaproducts package.
   */
  private static final class AlgoliaProductsInjectorFactory implements screens.AlgoliaProductsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.AlgoliaProductsInjector createInjector(AlgoliaProductsFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new AlgoliaProductsInjectorImpl(component, categoriesComponent, new algoliaproducts.AlgoliaProductsPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((AlgoliaProductsFragment) instance);
    }

    private AlgoliaProductsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the filter fragment, built with a new filter.FilterPresenterFactory.
   */
  private static final class FilterInjectorFactory implements screens.FilterInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.FilterInjector createInjector(FilterFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new FilterInjectorImpl(component, categoriesComponent, new filter.FilterPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((FilterFragment) instance);
    }

    private FilterInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for listing.GridListingFragment. The shelf listing factory below uses the same listing
   * package but a different fragment and presenter factory, so neither factory accepts the other's
   * fragment.
   */
  private static final class GridListingInjectorFactory implements screens.GridListingInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.GridListingInjector createInjector(listing.GridListingFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new GridListingInjectorImpl(component, categoriesComponent, new listing.GridListingPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((listing.GridListingFragment) instance);
    }

    private GridListingInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for listing.ShelfListingFragment, paired with ShelfListingPresenterFactory rather than
   * the grid one.
   */
  private static final class ShelfListingInjectorFactory implements screens.ShelfListingInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ShelfListingInjector createInjector(listing.ShelfListingFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new ShelfListingInjectorImpl(component, categoriesComponent, new listing.ShelfListingPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      // A GridListingFragment passed here fails the cast unless it is also a ShelfListingFragment.
      return createInjector((listing.ShelfListingFragment) instance);
    }

    private ShelfListingInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for purchase-history order tracking, using a PhOrderTrackPresenterFactory from the
   * phordertrack package.
   */
  private static final class PhOrderTrackInjectorFactory implements screens.PhOrderTrackInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.PhOrderTrackInjector createInjector(PhOrderTrackFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new PhOrderTrackInjectorImpl(component, categoriesComponent, new phordertrack.PhOrderTrackPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((PhOrderTrackFragment) instance);
    }

    private PhOrderTrackInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for options.MoreOptionsSheet; the sheet and its presenter factory share the options
   * package.
   */
  private static final class MoreOptionsInjectorFactory implements screens.MoreOptionsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.MoreOptionsInjector createInjector(options.MoreOptionsSheet instance) {
      precondition.Checks.checkNotNull(instance);
      return new MoreOptionsInjectorImpl(component, categoriesComponent, new options.MoreOptionsPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((options.MoreOptionsSheet) instance);
    }

    private MoreOptionsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for shipping.ShippingInfoSheet, paired with a new ShippingInfoPresenterFactory.
   */
  private static final class ShippingInfoInjectorFactory implements screens.ShippingInfoInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ShippingInfoInjector createInjector(shipping.ShippingInfoSheet instance) {
      precondition.Checks.checkNotNull(instance);
      return new ShippingInfoInjectorImpl(component, categoriesComponent, new shipping.ShippingInfoPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((shipping.ShippingInfoSheet) instance);
    }

    private ShippingInfoInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for share.ShareSheet. Its presenter factory is named SharePresenterFactory, without
   * "Sheet", and lives in the same share package.
   */
  private static final class ShareSheetInjectorFactory implements screens.ShareSheetInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ShareSheetInjector createInjector(share.ShareSheet instance) {
      precondition.Checks.checkNotNull(instance);
      return new ShareSheetInjectorImpl(component, categoriesComponent, new share.SharePresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((share.ShareSheet) instance);
    }

    private ShareSheetInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the product details fragment. The presenter factory is taken from
   * app.productdetails.factory, a package different from the fragment's own.
   */
  private static final class ProductDetailsInjectorFactory implements screens.ProductDetailsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ProductDetailsInjector createInjector(ProductDetailsFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new ProductDetailsInjectorImpl(component, categoriesComponent, new app.productdetails.factory.ProductDetailsPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((ProductDetailsFragment) instance);
    }

    private ProductDetailsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the drop-at-store SelectStoreFragment, paired with
   * dropatstore.SelectStorePresenterFactory.
   */
  private static final class SelectStoreInjectorFactory implements screens.SelectStoreInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.SelectStoreInjector createInjector(SelectStoreFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new SelectStoreInjectorImpl(component, categoriesComponent, new dropatstore.SelectStorePresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((SelectStoreFragment) instance);
    }

    private SelectStoreInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the manage-address fragment. Like the purchase-history, wish-list, UPI and
   * bank-account factories, it passes only the two graph references and the instance, with no
   * presenter factory.
   */
  private static final class ManageAddressInjectorFactory implements screens.ManageAddressInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ManageAddressInjector createInjector(ManageAddressFragment instance) {
      precondition.Checks.checkNotNull(instance);
      // Because no presenter factory is passed, whatever the injector supplies must come from the
      // two graph references alone.
      return new ManageAddressInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((ManageAddressFragment) instance);
    }

    private ManageAddressInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the returns result fragment, built with a new
   * returnresult.ReturnsResultPresenterFactory.
   */
  private static final class ReturnsResultInjectorFactory implements screens.ReturnsResultInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ReturnsResultInjector createInjector(ReturnsResultFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new ReturnsResultInjectorImpl(component, categoriesComponent, new returnresult.ReturnsResultPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((ReturnsResultFragment) instance);
    }

    private ReturnsResultInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the returns mode fragment; the presenter factory comes from the returns package.
   */
  private static final class ReturnsModeInjectorFactory implements screens.ReturnsModeInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ReturnsModeInjector createInjector(ReturnsModeFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new ReturnsModeInjectorImpl(component, categoriesComponent, new returns.ReturnsModePresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((ReturnsModeFragment) instance);
    }

    private ReturnsModeInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the return reason fragment, paired with a ReturnReasonPresenterFactory from the
   * returnreason package.
   */
  private static final class ReturnReasonInjectorFactory implements screens.ReturnReasonInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ReturnReasonInjector createInjector(ReturnReasonFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new ReturnReasonInjectorImpl(component, categoriesComponent, new returnreason.ReturnReasonPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((ReturnReasonFragment) instance);
    }

    private ReturnReasonInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the billed items fragment in the purchase flow, using
   * viewbilleditems.ViewBilledItemsPresenterFactory.
   */
  private static final class ViewBilledItemsInjectorFactory implements screens.ViewBilledItemsInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.ViewBilledItemsInjector createInjector(ViewBilledItemsFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new ViewBilledItemsInjectorImpl(component, categoriesComponent, new viewbilleditems.ViewBilledItemsPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((ViewBilledItemsFragment) instance);
    }

    private ViewBilledItemsInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the bill detail fragment in the purchase flow, created with a new
   * billdetail.BillsDetailPresenterFactory per injector.
   */
  private static final class BillsDetailInjectorFactory implements screens.BillsDetailInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.BillsDetailInjector createInjector(BillsDetailFragment instance) {
      precondition.Checks.checkNotNull(instance);
      return new BillsDetailInjectorImpl(component, categoriesComponent, new billdetail.BillsDetailPresenterFactory(), instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      return createInjector((BillsDetailFragment) instance);
    }

    private BillsDetailInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }

  /**
   * Factory for the purchase history fragment. It builds its injector from the two graph
   * references and the instance only, with no presenter factory.
   */
  private static final class PurchaseHistoryInjectorFactory implements screens.PurchaseHistoryInjector.Factory {
    private final AppComponentImpl component;

    private final CategoriesComponent categoriesComponent;

    public screens.PurchaseHistoryInjector createInjector(PurchaseHistoryFragment instance) {
      precondition.Checks.checkNotNull(instance);
      // Every call builds a new PurchaseHistoryInjectorImpl, and the fragment is checked first, so
      // the injector is built only after the check passes.
      return new PurchaseHistoryInjectorImpl(component, categoriesComponent, instance);
    }

    @Override
    public injection.Injector create(Object instance) {
      // A PurchaseHistoryFragment subclass passes this cast, and a null reference also passes it
      // and is then handed to checkNotNull in createInjector.
      return createInjector((PurchaseHistoryFragment) instance);
    }

    /**
     * Private constructor, so this factory can only be instantiated from inside
     * DaggerAppComponent; the two references it stores are shared by every injector it creates.
     */
    private PurchaseHistoryInjectorFactory(AppComponentImpl component, CategoriesComponent categoriesComponent) {
      this.component = component;
      this.categoriesComponent = categoriesComponent;
    }
  }
}

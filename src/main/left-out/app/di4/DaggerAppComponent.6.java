/*
 * Holds the per-screen injectors nested in DaggerAppComponent. Factory classes take an untyped
 * screen object in create, cast it, reject null with Preconditions.checkNotNull, and build a
 * subcomponent from the application component, a second parent component and, except in the bank
 * account and UPI factories, a new module. Calling inject on a subcomponent casts the object again
 * and runs a private method that writes values onto the screen through static binder helpers: a
 * presenter or view model factory, then a dispatching injector built from the application
 * component's injector map. Presenters come from passing the stored module, the stored screen, a
 * new SchedulerProvider and one repository from the application component to the module's
 * presenter factory, and no presenter is kept in a field.
 */
package app.di4;
import algolia.AlgoliaProductsModule;
import androidx.lifecycle.ViewModelProvider;
import app.bag.BagSheetFragment;
import bagsheet.BagSheetPresenter;
import bagsheetmodule.BagSheetModule;
import bagsheetmodule.BagSheetModule_ProvidePresenterFactory;
import bulkedit.BulkEditCartModule;
import app.cartdialog.CartAddedDialog;
import app.cartdialog.CartAddedPresenter;
import cartaddedmodule.CartAddedModule;
import cartaddedmodule.CartAddedModule_ProvidePresenterFactory;
import com.zalrador.evacustomer.GroupBinder;
import com.zalrador.evacustomer.ListBinder;
import com.zalrador.evacustomer.PageBinder;
import com.zalrador.evacustomer.SourceBinder;
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment;
import com.zalrador.evacustomer.home.exchange.ExchangeFragment;
import com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment;
import com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet;
import com.zalrador.evacustomer.home.refundMode.AddUpiDetailsBottomSheet;
import com.zalrador.evacustomer.home.returnDetails.ReturnDetailsFragment;
import com.zalrador.evacustomer.home.returnTracking.ReturnTrackingFragment;
import com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment;
import com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartPresenter;
import com.zalrador.evacustomer.home.wallet.WalletFragment;
import com.zalrador.evacustomer.purchaseflow.bulkEditCart.BulkEditCartFragment;
import com.zalrador.evacustomer.wishlist.NewWishListFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.checkout.CartRepository;
import app.checkout.CustomerRepository;
import exchangemodule.ExchangeModule;
import exchangemodule.ExchangeModule_ProvidePresenterFactory;
import exchangemodule.ReplacementThankYouModule;
import exchangemodule.ReplacementThankYouModule_ProvidePresenterFactory;
import exchangepresenter.ExchangePresenter;
import exchangepresenter.ReplacementThankYouPresenter;
import app.giftcard.AddGiftCardDialog;
import giftcard.AddGiftCardPresenter;
import app.giftcard.GiftCardRepository;
import giftcardmodule.AddGiftCardModule;
import giftcardmodule.AddGiftCardModule_ProvidePresenterFactory;
import homepopup.HomePopup;
import bottomsheet.HomePopupPresenter;
import homepopupmodule.HomePopupModule;
import homepopupmodule.HomePopupModule_ProvidePresenterFactory;
import injectors.AddBankAccountDetailsBottomSheetSubcomponent;
import injectors.AddGiftCardDialogSubcomponent;
import injectors.AddUpiDetailsBottomSheetSubcomponent;
import injectors.AlgoliaProductsFragmentSubcomponent;
import injectors.BagSheetFragmentSubcomponent;
import injectors.CartAddedDialogSubcomponent;
import injectors.ExchangeFragmentSubcomponent;
import injectors.HomePopupSubcomponent;
import injectors.NewWishListFragmentSubcomponent;
import injectors.OrderHelpSheetSubcomponent;
import injectors.ReplacementThankYouFragmentSubcomponent;
import injectors.ReturnDetailsFragmentSubcomponent;
import injectors.ReturnReasonSheetSubcomponent;
import injectors.ReturnTrackingFragmentSubcomponent;
import injectors.ScanBagSheetSubcomponent;
import injectors.ScanCheckoutSheetSubcomponent;
import injectors.ScanGoCartBottomSheetFragmentSubcomponent;
import injectors.ScanProductSheetSubcomponent;
import injectors.ScannerSheetSubcomponent;
import injectors.WalletFragmentSubcomponent;
import injectors.WalletTermsDialogSubcomponent;
import orderhelp.OrderHelpPresenter;
import orderhelp.OrderHelpSheet;
import orderhelpmodule.OrderHelpModule;
import orderhelpmodule.OrderHelpModule_ProvidePresenterFactory;
import returndetails.ReturnDetailsPresenter;
import returndetailsmodule.ReturnDetailsModule;
import returndetailsmodule.ReturnDetailsModule_ProvidePresenterFactory;
import returnreason.ReturnReasonPresenter;
import returnreason.ReturnReasonSheet;
import returnreasonmodule.ReturnReasonModule;
import returnreasonmodule.ReturnReasonModule_ProvidePresenterFactory;
import ui.returntracking.ReturnTrackingPresenter;
import returntrackingmodule.ReturnTrackingModule;
import returntrackingmodule.ReturnTrackingModule_ProvidePresenterFactory;
import scanbag.ScanBagPresenter;
import scanbag.ScanBagSheet;
import scanbagmodule.ScanBagModule;
import scanbagmodule.ScanBagModule_ProvidePresenterFactory;
import scancart.ScanGoCartModule;
import scancart.ScanGoCartModule_ProvidePresenterFactory;
import scancheckout.ScanCheckoutPresenter;
import scancheckout.ScanCheckoutSheet;
import scancheckoutmodule.ScanCheckoutModule;
import scancheckoutmodule.ScanCheckoutModule_ProvidePresenterFactory;
import scanner.ScannerPresenter;
import scanner.ScannerSheet;
import scannermodule.ScannerModule;
import scannermodule.ScannerModule_ProvidePresenterFactory;
import scanproduct.ScanProductPresenter;
import scanproduct.ScanProductSheet;
import scanproductmodule.ScanProductModule;
import scanproductmodule.ScanProductModule_ProvidePresenterFactory;
import rx.SchedulerProvider;
import app.wallet.WalletPresenter;
import app.wallet.WalletRepository;
import walletmodule.WalletModule;
import walletmodule.WalletModule_ProvidePresenterFactory;
import app.wallet.terms.WalletTermsDialog;
import app.wallet.terms.WalletTermsPresenter;
import wallettermsmodule.WalletTermsModule;
import wallettermsmodule.WalletTermsModule_ProvidePresenterFactory;
import wishlistbinding.WishListBinder;
import wishlistdata.WishListManager;

/**
 * Abstract shell for the private static nested injectors below. Their constructors are private,
 * but Java lets any code inside DaggerAppComponent call them, which is how the factories build the
 * Impl classes. No nested type here depends on another except through those constructor calls.
 */
public abstract class DaggerAppComponent {

    // Injects the view model factory and the dispatching injector into the bank account sheet.
    private static final class AddBankAccountDetailsBottomSheetSubcomponentImpl implements AddBankAccountDetailsBottomSheetSubcomponent {
        private final AddBankAccountDetailsBottomSheetSubcomponentImpl self = this;
        /**
         * Source of the view model factory provider and the injector map. It is set once in the
         * constructor and read again on every injection.
         */
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * Writes two values onto the sheet through GroupBinder and returns the same object it was
         * given. The first is the result of get() on the application component's view model
         * factory provider, cast to ViewModelProvider.Factory. The second is a dispatching
         * injector made from the application component's injector map.
         */
        private AddBankAccountDetailsBottomSheet injectAddBankAccountDetailsBottomSheet(AddBankAccountDetailsBottomSheet instance) {
            // The provider is asked for its value at injection time, not at subcomponent creation.
            // A sheet injected later receives whatever get() returns at that later moment.
            GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) ApplicationComponent.viewModelFactory(applicationComponent).get());
            // DispatchingInjectorFactory.create runs again on every injection, using the map
            // fetched from the application component at that moment.
            GroupBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * Untyped entry reached through the injector interface. The cast throws ClassCastException
         * for any other type, while a null passes the cast unchanged.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((AddBankAccountDetailsBottomSheet) instance);
        }

        /**
         * Typed form of inject. It drops the object returned by the private method, so callers
         * rely on their own instance having been changed in place.
         */
        public void injectInstance(AddBankAccountDetailsBottomSheet instance) {
            injectAddBankAccountDetailsBottomSheet(instance);
        }

        /**
         * Keeps both parent components for the lookups above. The factory below calls it only
         * after checkNotNull has accepted the sheet.
         */
        private AddBankAccountDetailsBottomSheetSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, AddBankAccountDetailsBottomSheet sheet) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

    /**
     * Gives the UPI details sheet the same two bindings as the bank account sheet, through
     * GroupBinder. It uses no module and no presenter, so its constructor takes only the two
     * components and the sheet.
     */
    private static final class AddUpiDetailsBottomSheetSubcomponentImpl implements AddUpiDetailsBottomSheetSubcomponent {
        private final AddUpiDetailsBottomSheetSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * Looks up the provider and the map on the application component at call time. Injecting
         * two UPI sheets therefore makes two get() calls and two DispatchingInjectorFactory.create
         * calls.
         */
        private AddUpiDetailsBottomSheet injectAddUpiDetailsBottomSheet(AddUpiDetailsBottomSheet instance) {
            GroupBinder.setStoreOwner(instance, (ViewModelProvider.Factory) ApplicationComponent.viewModelFactory(applicationComponent).get());
            GroupBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((AddUpiDetailsBottomSheet) instance);
        }

        /**
         * Typed entry. It forwards to the private method and ignores the instance that method
         * returns.
         */
        public void injectInstance(AddUpiDetailsBottomSheet instance) {
            injectAddUpiDetailsBottomSheet(instance);
        }

        /**
         * Called by AddUpiDetailsBottomSheetSubcomponentFactory after its null check on the sheet.
         */
        private AddUpiDetailsBottomSheetSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, AddUpiDetailsBottomSheet sheet) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

    /**
     * Differs from the other factories here in two ways. Its second parent is an ActivityComponent
     * rather than a CategoriesComponent, and it builds a BulkEditCartFragmentInjector instead of a
     * nested Impl class.
     */
    private static final class BulkEditCartSubcomponentFactory implements BulkEditCartSubcomponent.Factory {
        private final ApplicationComponent applicationComponent;
        private final ActivityComponent activityComponent;

        /**
         * checkNotNull throws NullPointerException for a null fragment before anything is built. A
         * new BulkEditCartModule is created on every call, so fragments passed in separate calls
         * never share one module.
         */
        public BulkEditCartSubcomponent createSubcomponent(BulkEditCartFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new BulkEditCartFragmentInjector(applicationComponent, activityComponent, new BulkEditCartModule(), fragment);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BulkEditCartFragment) instance);
        }

        /**
         * Captures both parents once. Every injector this factory creates receives these same two
         * references.
         */
        private BulkEditCartSubcomponentFactory(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Builds the bank account sheet's injector. It creates no module, which matches the Impl
     * constructor: that constructor accepts only the two components and the sheet.
     */
    private static final class AddBankAccountDetailsBottomSheetSubcomponentFactory implements AddBankAccountDetailsBottomSheetSubcomponent.Factory {
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * Rejects a null sheet, then passes the sheet straight to the Impl constructor along with
         * both parents.
         */
        public AddBankAccountDetailsBottomSheetSubcomponent createSubcomponent(AddBankAccountDetailsBottomSheet sheet) {
            Preconditions.checkNotNull(sheet);
            return new AddBankAccountDetailsBottomSheetSubcomponentImpl(applicationComponent, categoriesComponent, sheet);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AddBankAccountDetailsBottomSheet) instance);
        }

        /**
         * The components passed here are shared by every bank account injector this factory
         * creates.
         */
        private AddBankAccountDetailsBottomSheetSubcomponentFactory(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

    /**
     * Builds the UPI sheet's injector with the same shape as the bank account factory. It takes
     * two parents, performs a null check and creates no module.
     */
    private static final class AddUpiDetailsBottomSheetSubcomponentFactory implements AddUpiDetailsBottomSheetSubcomponent.Factory {
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * checkNotNull stops a null sheet here, so the Impl constructor below is only reached with
         * a non-null sheet.
         */
        public AddUpiDetailsBottomSheetSubcomponent createSubcomponent(AddUpiDetailsBottomSheet sheet) {
            Preconditions.checkNotNull(sheet);
            return new AddUpiDetailsBottomSheetSubcomponentImpl(applicationComponent, categoriesComponent, sheet);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AddUpiDetailsBottomSheet) instance);
        }

        /**
         * Both parents are stored for use by every subcomponent this factory creates.
         */
        private AddUpiDetailsBottomSheetSubcomponentFactory(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

    /**
     * Builds the gift card dialog's injector. A new AddGiftCardModule is made per call, and that
     * module is stored in the Impl, which hands it to the presenter factory on every injection.
     */
    private static final class AddGiftCardDialogSubcomponentFactory implements AddGiftCardDialogSubcomponent.Factory {
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * The null check runs before the module is allocated, so a null dialog creates nothing.
         */
        public AddGiftCardDialogSubcomponent createSubcomponent(AddGiftCardDialog dialog) {
            Preconditions.checkNotNull(dialog);
            return new AddGiftCardDialogSubcomponentImpl(applicationComponent, categoriesComponent, new AddGiftCardModule(), dialog);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AddGiftCardDialog) instance);
        }

        /**
         * Keeps the parents that each AddGiftCardDialogSubcomponentImpl from this factory
         * receives.
         */
        private AddGiftCardDialogSubcomponentFactory(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

    /**
     * Builds the home popup's injector with a new HomePopupModule per popup. The popup passed here
     * becomes the view argument of every presenter that injector later builds.
     */
    private static final class HomePopupSubcomponentFactory implements HomePopupSubcomponent.Factory {
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * A null popup throws NullPointerException from checkNotNull before a module is created.
         */
        public HomePopupSubcomponent createSubcomponent(HomePopup popup) {
            Preconditions.checkNotNull(popup);
            return new HomePopupSubcomponentImpl(applicationComponent, categoriesComponent, new HomePopupModule(), popup);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((HomePopup) instance);
        }

        /**
         * Stores the parents shared by every popup subcomponent this factory creates.
         */
        private HomePopupSubcomponentFactory(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

    /**
     * Builds the products fragment's subcomponent with a new AlgoliaProductsModule on each call,
     * alongside the two stored parents.
     */
    private static final class AlgoliaProductsFragmentSubcomponentFactory implements AlgoliaProductsFragmentSubcomponent.Factory {
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * Rejects a null fragment before creating the module and the subcomponent.
         */
        public AlgoliaProductsFragmentSubcomponent createSubcomponent(AlgoliaProductsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AlgoliaProductsFragmentSubcomponentImpl(applicationComponent, categoriesComponent, new AlgoliaProductsModule(), fragment);
        }

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((AlgoliaProductsFragment) instance);
        }

        /**
         * Both parents are captured once and reused for every subcomponent this factory creates.
         */
        private AlgoliaProductsFragmentSubcomponentFactory(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

    /**
     * Injects the ScanGoCart bottom sheet through ListBinder with a presenter and a dispatching
     * injector. The presenter uses the cart repository.
     */
    private static final class ScanGoCartBottomSheetFragmentSubcomponentImpl implements ScanGoCartBottomSheetFragmentSubcomponent {
        private final ScanGoCartBottomSheetFragmentSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        /**
         * Module and fragment captured at creation. The presenter factory receives this stored
         * fragment, which is the one the subcomponent was built for and need not be the object
         * later passed to inject.
         */
        private final ScanGoCartModule module;
        private final ScanGoCartBottomSheetFragment fragment;

        /**
         * The presenter is built inside the setAdapter argument, so presenter creation happens
         * before the callback is set. Both writes land on the instance argument.
         */
        private ScanGoCartBottomSheetFragment injectScanGoCartBottomSheetFragment(ScanGoCartBottomSheetFragment instance) {
            ListBinder.setAdapter(instance, scanGoCartPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * Arguments go to the provider in the order module, view, scheduler, repository. The cart
         * repository is fetched from the application component's provider at this moment and cast
         * to CartRepository.
         */
        private ScanGoCartPresenter scanGoCartPresenter() {
            return ScanGoCartModule_ProvidePresenterFactory.providePresenter(module, fragment, new SchedulerProvider(), (CartRepository) ApplicationComponent.cartRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ScanGoCartBottomSheetFragment) instance);
        }

        /**
         * Typed entry. It forwards to the private method and ignores its return value.
         */
        public void injectInstance(ScanGoCartBottomSheetFragment instance) {
            injectScanGoCartBottomSheetFragment(instance);
        }

        /**
         * Holds the module and fragment for presenter creation. Every later inject call reuses
         * these two references.
         */
        private ScanGoCartBottomSheetFragmentSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ScanGoCartModule module, ScanGoCartBottomSheetFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

    /**
     * Injects the scan checkout sheet through ListBinder. Its presenter is built from the stored
     * module and sheet, a new SchedulerProvider and the cart repository.
     */
    private static final class ScanCheckoutSheetSubcomponentImpl implements ScanCheckoutSheetSubcomponent {
        private final ScanCheckoutSheetSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ScanCheckoutModule module;
        private final ScanCheckoutSheet sheet;

        /**
         * Sets the adapter first, with a presenter created during this call, then sets the
         * dispatching injector.
         */
        private ScanCheckoutSheet injectScanCheckoutSheet(ScanCheckoutSheet instance) {
            ListBinder.setAdapter(instance, scanCheckoutPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * Scheduler comes before the repository in this call. The factory expects exactly that
         * position, unlike the exchange, return details and return tracking presenters.
         */
        private ScanCheckoutPresenter scanCheckoutPresenter() {
            return ScanCheckoutModule_ProvidePresenterFactory.providePresenter(module, sheet, new SchedulerProvider(), (CartRepository) ApplicationComponent.cartRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ScanCheckoutSheet) instance);
        }

        /**
         * Typed entry. The instance is changed in place, and the private method's return value is
         * dropped.
         */
        public void injectInstance(ScanCheckoutSheet instance) {
            injectScanCheckoutSheet(instance);
        }

        /**
         * The sheet stored here, not the instance given to inject, is what the presenter factory
         * receives.
         */
        private ScanCheckoutSheetSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ScanCheckoutModule module, ScanCheckoutSheet sheet) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.sheet = sheet;
        }
    }

    /**
     * Injects the replacement thank-you fragment through SourceBinder rather than ListBinder. Its
     * presenter uses the customer repository.
     */
    private static final class ReplacementThankYouFragmentSubcomponentImpl implements ReplacementThankYouFragmentSubcomponent {
        private final ReplacementThankYouFragmentSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ReplacementThankYouModule module;
        private final ReplacementThankYouFragment fragment;

        /**
         * The presenter is produced while evaluating the setAdapter argument, before
         * SourceBinder.setCallback runs.
         */
        private ReplacementThankYouFragment injectReplacementThankYouFragment(ReplacementThankYouFragment instance) {
            SourceBinder.setAdapter(instance, replacementThankYouPresenter());
            SourceBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * Here the order is module, view, new scheduler, then customer repository. The repository
         * is cast to CustomerRepository after get().
         */
        private ReplacementThankYouPresenter replacementThankYouPresenter() {
            return ReplacementThankYouModule_ProvidePresenterFactory.providePresenter(module, fragment, new SchedulerProvider(), (CustomerRepository) ApplicationComponent.customerRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ReplacementThankYouFragment) instance);
        }

        /**
         * Typed entry delegating to the private injection method.
         */
        public void injectInstance(ReplacementThankYouFragment instance) {
            injectReplacementThankYouFragment(instance);
        }

        /**
         * Stores the module and fragment that every presenter built by this subcomponent receives.
         */
        private ReplacementThankYouFragmentSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ReplacementThankYouModule module, ReplacementThankYouFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

    /**
     * Injects the exchange fragment through SourceBinder. Its presenter factory takes the
     * repository before the scheduler.
     */
    private static final class ExchangeFragmentSubcomponentImpl implements ExchangeFragmentSubcomponent {
        private final ExchangeFragmentSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ExchangeModule module;
        private final ExchangeFragment fragment;

        /**
         * The argument order is module, view, customer repository, then a new SchedulerProvider.
         * Swapping the last two would not match the provider's parameter order used here.
         */
        private ExchangePresenter exchangePresenter() {
            return ExchangeModule_ProvidePresenterFactory.providePresenter(module, fragment, (CustomerRepository) ApplicationComponent.customerRepository(applicationComponent).get(), new SchedulerProvider());
        }

        /**
         * The presenter is built first, inside the setAdapter argument, and the dispatching
         * injector is created afterwards.
         */
        private ExchangeFragment injectExchangeFragment(ExchangeFragment instance) {
            SourceBinder.setAdapter(instance, exchangePresenter());
            SourceBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ExchangeFragment) instance);
        }

        /**
         * Typed entry. Its effect is the two SourceBinder writes on the given instance.
         */
        public void injectInstance(ExchangeFragment instance) {
            injectExchangeFragment(instance);
        }

        /**
         * Keeps the module and the fragment passed to the exchange presenter factory on every
         * injection.
         */
        private ExchangeFragmentSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ExchangeModule module, ExchangeFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

    /**
     * Injects the scanner sheet through ListBinder. Its presenter uses the cart repository.
     */
    private static final class ScannerSheetSubcomponentImpl implements ScannerSheetSubcomponent {
        private final ScannerSheetSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ScannerModule module;
        private final ScannerSheet sheet;

        /**
         * Sets the presenter produced for this call, then the dispatching injector, on the given
         * instance.
         */
        private ScannerSheet injectScannerSheet(ScannerSheet instance) {
            ListBinder.setAdapter(instance, scannerPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * The order is module, view, scheduler, repository. The cart repository comes from the
         * application component's provider at call time.
         */
        private ScannerPresenter scannerPresenter() {
            return ScannerModule_ProvidePresenterFactory.providePresenter(module, sheet, new SchedulerProvider(), (CartRepository) ApplicationComponent.cartRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ScannerSheet) instance);
        }

        /**
         * Typed entry forwarding to the private injection method.
         */
        public void injectInstance(ScannerSheet instance) {
            injectScannerSheet(instance);
        }

        /**
         * The stored sheet becomes the presenter's view argument, whichever instance is later
         * injected.
         */
        private ScannerSheetSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ScannerModule module, ScannerSheet sheet) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.sheet = sheet;
        }
    }

    /**
     * Injects the scan product sheet through ListBinder. Its presenter uses the cart repository.
     */
    private static final class ScanProductSheetSubcomponentImpl implements ScanProductSheetSubcomponent {
        private final ScanProductSheetSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ScanProductModule module;
        private final ScanProductSheet sheet;

        /**
         * Calls the module's provider with module, stored sheet, a new SchedulerProvider and the
         * cart repository, in that order.
         */
        private ScanProductPresenter scanProductPresenter() {
            return ScanProductModule_ProvidePresenterFactory.providePresenter(module, sheet, new SchedulerProvider(), (CartRepository) ApplicationComponent.cartRepository(applicationComponent).get());
        }

        /**
         * Presenter creation happens while building the setAdapter argument, so a failure there
         * stops injection before the callback is set.
         */
        private ScanProductSheet injectScanProductSheet(ScanProductSheet instance) {
            ListBinder.setAdapter(instance, scanProductPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ScanProductSheet) instance);
        }

        /**
         * Typed entry. The result of the private method is not used.
         */
        public void injectInstance(ScanProductSheet instance) {
            injectScanProductSheet(instance);
        }

        /**
         * Captures the module and sheet that each presenter built by this subcomponent receives.
         */
        private ScanProductSheetSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ScanProductModule module, ScanProductSheet sheet) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.sheet = sheet;
        }
    }

    /**
     * Injects the wallet terms dialog through ListBinder. Its presenter is built from the cart
     * repository.
     */
    private static final class WalletTermsDialogSubcomponentImpl implements WalletTermsDialogSubcomponent {
        private final WalletTermsDialogSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final WalletTermsModule module;
        private final WalletTermsDialog dialog;

        /**
         * Writes the presenter and then the dispatching injector onto the given dialog.
         */
        private WalletTermsDialog injectWalletTermsDialog(WalletTermsDialog instance) {
            ListBinder.setAdapter(instance, walletTermsPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * The repository passed here is CartRepository, fetched and cast at call time. The
         * scheduler argument precedes it.
         */
        private WalletTermsPresenter walletTermsPresenter() {
            return WalletTermsModule_ProvidePresenterFactory.providePresenter(module, dialog, new SchedulerProvider(), (CartRepository) ApplicationComponent.cartRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WalletTermsDialog) instance);
        }

        /**
         * Typed entry delegating to the private injection method.
         */
        public void injectInstance(WalletTermsDialog instance) {
            injectWalletTermsDialog(instance);
        }

        /**
         * Stores the module and dialog used as the first two presenter factory arguments.
         */
        private WalletTermsDialogSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, WalletTermsModule module, WalletTermsDialog dialog) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.dialog = dialog;
        }
    }

    /**
     * Injects the gift card dialog through ListBinder. Its presenter is the only one here built
     * from the gift card repository.
     */
    private static final class AddGiftCardDialogSubcomponentImpl implements AddGiftCardDialogSubcomponent {
        private final AddGiftCardDialogSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final AddGiftCardModule module;
        private final AddGiftCardDialog dialog;

        /**
         * Arguments are module, stored dialog, a new SchedulerProvider, and the GiftCardRepository
         * obtained from the application component.
         */
        private AddGiftCardPresenter addGiftCardPresenter() {
            return AddGiftCardModule_ProvidePresenterFactory.providePresenter(module, dialog, new SchedulerProvider(), (GiftCardRepository) ApplicationComponent.giftCardRepository(applicationComponent).get());
        }

        /**
         * The presenter is created inside the setAdapter argument, before the dispatching injector
         * is made.
         */
        private AddGiftCardDialog injectAddGiftCardDialog(AddGiftCardDialog instance) {
            ListBinder.setAdapter(instance, addGiftCardPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((AddGiftCardDialog) instance);
        }

        /**
         * Typed entry. The dialog is changed in place.
         */
        public void injectInstance(AddGiftCardDialog instance) {
            injectAddGiftCardDialog(instance);
        }

        /**
         * Receives the module that AddGiftCardDialogSubcomponentFactory created for this dialog.
         */
        private AddGiftCardDialogSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, AddGiftCardModule module, AddGiftCardDialog dialog) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.dialog = dialog;
        }
    }

    /**
     * Injects the cart added dialog through ListBinder. Its presenter uses the cart repository.
     */
    private static final class CartAddedDialogSubcomponentImpl implements CartAddedDialogSubcomponent {
        private final CartAddedDialogSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final CartAddedModule module;
        private final CartAddedDialog dialog;

        /**
         * Sets the adapter with a presenter created during this call, then the callback.
         */
        private CartAddedDialog injectCartAddedDialog(CartAddedDialog instance) {
            ListBinder.setAdapter(instance, cartAddedPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * The order is module, dialog, scheduler, repository. The cart repository is cast after
         * get().
         */
        private CartAddedPresenter cartAddedPresenter() {
            return CartAddedModule_ProvidePresenterFactory.providePresenter(module, dialog, new SchedulerProvider(), (CartRepository) ApplicationComponent.cartRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((CartAddedDialog) instance);
        }

        /**
         * Typed entry forwarding to the private injection method.
         */
        public void injectInstance(CartAddedDialog instance) {
            injectCartAddedDialog(instance);
        }

        /**
         * Stores the module and dialog used by every presenter this subcomponent builds.
         */
        private CartAddedDialogSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, CartAddedModule module, CartAddedDialog dialog) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.dialog = dialog;
        }
    }

    /**
     * Injects the wallet fragment through SourceBinder. Its presenter uses the wallet repository.
     */
    private static final class WalletFragmentSubcomponentImpl implements WalletFragmentSubcomponent {
        private final WalletFragmentSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final WalletModule module;
        private final WalletFragment fragment;

        /**
         * The presenter is built within the setAdapter argument, so it exists before
         * SourceBinder.setCallback runs.
         */
        private WalletFragment injectWalletFragment(WalletFragment instance) {
            SourceBinder.setAdapter(instance, walletPresenter());
            SourceBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * Passes module, fragment, a new SchedulerProvider and the WalletRepository, in that
         * order.
         */
        private WalletPresenter walletPresenter() {
            return WalletModule_ProvidePresenterFactory.providePresenter(module, fragment, new SchedulerProvider(), (WalletRepository) ApplicationComponent.walletRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WalletFragment) instance);
        }

        /**
         * Typed entry. The return value of the private method is dropped.
         */
        public void injectInstance(WalletFragment instance) {
            injectWalletFragment(instance);
        }

        /**
         * Keeps the module and fragment that every wallet presenter built here receives.
         */
        private WalletFragmentSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, WalletModule module, WalletFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

    /**
     * Injects the return details fragment through SourceBinder. Like the exchange presenter, its
     * factory takes the repository before the scheduler.
     */
    private static final class ReturnDetailsFragmentSubcomponentImpl implements ReturnDetailsFragmentSubcomponent {
        private final ReturnDetailsFragmentSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ReturnDetailsModule module;
        private final ReturnDetailsFragment fragment;

        /**
         * Sets the presenter first, then the dispatching injector, both on the given instance.
         */
        private ReturnDetailsFragment injectReturnDetailsFragment(ReturnDetailsFragment instance) {
            SourceBinder.setAdapter(instance, returnDetailsPresenter());
            SourceBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * The order is module, view, customer repository, then a new SchedulerProvider, matching
         * the provider's parameter order used here.
         */
        private ReturnDetailsPresenter returnDetailsPresenter() {
            return ReturnDetailsModule_ProvidePresenterFactory.providePresenter(module, fragment, (CustomerRepository) ApplicationComponent.customerRepository(applicationComponent).get(), new SchedulerProvider());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ReturnDetailsFragment) instance);
        }

        /**
         * Typed entry delegating to the private injection method.
         */
        public void injectInstance(ReturnDetailsFragment instance) {
            injectReturnDetailsFragment(instance);
        }

        /**
         * The stored fragment, not the injected instance, is the presenter's view argument.
         */
        private ReturnDetailsFragmentSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ReturnDetailsModule module, ReturnDetailsFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

    /**
     * Injects the home popup through ListBinder. Its presenter uses the customer repository.
     */
    private static final class HomePopupSubcomponentImpl implements HomePopupSubcomponent {
        private final HomePopupSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final HomePopupModule module;
        private final HomePopup popup;

        /**
         * Passes module, stored popup, a new SchedulerProvider and the customer repository, in
         * that order.
         */
        private HomePopupPresenter homePopupPresenter() {
            return HomePopupModule_ProvidePresenterFactory.providePresenter(module, popup, new SchedulerProvider(), (CustomerRepository) ApplicationComponent.customerRepository(applicationComponent).get());
        }

        /**
         * The presenter is created while the setAdapter argument is evaluated, and the callback is
         * set afterwards.
         */
        private HomePopup injectHomePopup(HomePopup instance) {
            ListBinder.setAdapter(instance, homePopupPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((HomePopup) instance);
        }

        /**
         * Typed entry. The popup is changed in place.
         */
        public void injectInstance(HomePopup instance) {
            injectHomePopup(instance);
        }

        /**
         * Receives the HomePopupModule created by HomePopupSubcomponentFactory for this popup.
         */
        private HomePopupSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, HomePopupModule module, HomePopup popup) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.popup = popup;
        }
    }

    /**
     * Injects the scan bag sheet through ListBinder. Its presenter uses the cart repository.
     */
    private static final class ScanBagSheetSubcomponentImpl implements ScanBagSheetSubcomponent {
        private final ScanBagSheetSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ScanBagModule module;
        private final ScanBagSheet sheet;

        /**
         * Writes the presenter produced for this call, then the dispatching injector.
         */
        private ScanBagSheet injectScanBagSheet(ScanBagSheet instance) {
            ListBinder.setAdapter(instance, scanBagPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * The order is module, sheet, scheduler, repository. The cart repository is fetched at
         * call time.
         */
        private ScanBagPresenter scanBagPresenter() {
            return ScanBagModule_ProvidePresenterFactory.providePresenter(module, sheet, new SchedulerProvider(), (CartRepository) ApplicationComponent.cartRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ScanBagSheet) instance);
        }

        /**
         * Typed entry forwarding to the private injection method.
         */
        public void injectInstance(ScanBagSheet instance) {
            injectScanBagSheet(instance);
        }

        /**
         * Captures the module and sheet given to the presenter factory on every injection.
         */
        private ScanBagSheetSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ScanBagModule module, ScanBagSheet sheet) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.sheet = sheet;
        }
    }

    // The wish list fragment also receives the wish list manager besides the common bindings.
    private static final class NewWishListFragmentSubcomponentImpl implements NewWishListFragmentSubcomponent {
        private final NewWishListFragmentSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;

        /**
         * Makes three writes on the same fragment. PageBinder sets the view model factory and the
         * dispatching injector, then WishListBinder sets the manager taken from the application
         * component's provider and cast to WishListManager.
         */
        private NewWishListFragment injectNewWishListFragment(NewWishListFragment instance) {
            PageBinder.setStoreOwner(instance, (ViewModelProvider.Factory) ApplicationComponent.viewModelFactory(applicationComponent).get());
            PageBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            WishListBinder.injectWishListManager(instance, (WishListManager) ApplicationComponent.wishListManager(applicationComponent).get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((NewWishListFragment) instance);
        }

        /**
         * Typed entry delegating to the private injection method.
         */
        public void injectInstance(NewWishListFragment instance) {
            injectNewWishListFragment(instance);
        }

        /**
         * Keeps only the two components. The fragment argument is accepted but not stored, and no
         * module is involved.
         */
        private NewWishListFragmentSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, NewWishListFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
        }
    }

    /**
     * Injects the return tracking fragment through SourceBinder. Its presenter factory takes the
     * repository before the scheduler.
     */
    private static final class ReturnTrackingFragmentSubcomponentImpl implements ReturnTrackingFragmentSubcomponent {
        private final ReturnTrackingFragmentSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ReturnTrackingModule module;
        private final ReturnTrackingFragment fragment;

        /**
         * The presenter is built in the setAdapter argument, before the dispatching injector is
         * created.
         */
        private ReturnTrackingFragment injectReturnTrackingFragment(ReturnTrackingFragment instance) {
            SourceBinder.setAdapter(instance, returnTrackingPresenter());
            SourceBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * The order is module, fragment, customer repository, then a new SchedulerProvider, the
         * same order as the exchange and return details presenters.
         */
        private ReturnTrackingPresenter returnTrackingPresenter() {
            return ReturnTrackingModule_ProvidePresenterFactory.providePresenter(module, fragment, (CustomerRepository) ApplicationComponent.customerRepository(applicationComponent).get(), new SchedulerProvider());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ReturnTrackingFragment) instance);
        }

        /**
         * Typed entry. The fragment is changed in place.
         */
        public void injectInstance(ReturnTrackingFragment instance) {
            injectReturnTrackingFragment(instance);
        }

        /**
         * Stores the module and fragment used as the first two presenter factory arguments.
         */
        private ReturnTrackingFragmentSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ReturnTrackingModule module, ReturnTrackingFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

    /**
     * Injects the order help sheet through ListBinder. Its presenter uses the customer repository.
     */
    private static final class OrderHelpSheetSubcomponentImpl implements OrderHelpSheetSubcomponent {
        private final OrderHelpSheetSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final OrderHelpModule module;
        private final OrderHelpSheet sheet;

        /**
         * Sets the presenter created during this call, then the dispatching injector.
         */
        private OrderHelpSheet injectOrderHelpSheet(OrderHelpSheet instance) {
            ListBinder.setAdapter(instance, orderHelpPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * Passes module, sheet, a new SchedulerProvider and the customer repository, in that
         * order.
         */
        private OrderHelpPresenter orderHelpPresenter() {
            return OrderHelpModule_ProvidePresenterFactory.providePresenter(module, sheet, new SchedulerProvider(), (CustomerRepository) ApplicationComponent.customerRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((OrderHelpSheet) instance);
        }

        /**
         * Typed entry forwarding to the private injection method.
         */
        public void injectInstance(OrderHelpSheet instance) {
            injectOrderHelpSheet(instance);
        }

        /**
         * Keeps the module and sheet that each order help presenter built here receives.
         */
        private OrderHelpSheetSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, OrderHelpModule module, OrderHelpSheet sheet) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.sheet = sheet;
        }
    }

    /**
     * Injects the bag sheet fragment through ListBinder. Its presenter uses the customer
     * repository.
     */
    private static final class BagSheetFragmentSubcomponentImpl implements BagSheetFragmentSubcomponent {
        private final BagSheetFragmentSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final BagSheetModule module;
        private final BagSheetFragment fragment;

        /**
         * The presenter is produced while the setAdapter argument is evaluated, and the callback
         * follows.
         */
        private BagSheetFragment injectBagSheetFragment(BagSheetFragment instance) {
            ListBinder.setAdapter(instance, bagSheetPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * The order is module, fragment, scheduler, then customer repository, cast after get().
         */
        private BagSheetPresenter bagSheetPresenter() {
            return BagSheetModule_ProvidePresenterFactory.providePresenter(module, fragment, new SchedulerProvider(), (CustomerRepository) ApplicationComponent.customerRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((BagSheetFragment) instance);
        }

        /**
         * Typed entry. The return value of the private method is not used.
         */
        public void injectInstance(BagSheetFragment instance) {
            injectBagSheetFragment(instance);
        }

        /**
         * Stores the module and fragment passed to the bag sheet presenter factory on every
         * injection.
         */
        private BagSheetFragmentSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, BagSheetModule module, BagSheetFragment fragment) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.fragment = fragment;
        }
    }

    /**
     * Injects the return reason sheet through ListBinder. Its presenter uses the customer
     * repository.
     */
    private static final class ReturnReasonSheetSubcomponentImpl implements ReturnReasonSheetSubcomponent {
        private final ReturnReasonSheetSubcomponentImpl self = this;
        private final ApplicationComponent applicationComponent;
        private final CategoriesComponent categoriesComponent;
        private final ReturnReasonModule module;
        private final ReturnReasonSheet sheet;

        /**
         * Writes the presenter made for this call, then the dispatching injector, onto the given
         * sheet.
         */
        private ReturnReasonSheet injectReturnReasonSheet(ReturnReasonSheet instance) {
            ListBinder.setAdapter(instance, returnReasonPresenter());
            ListBinder.setCallback(instance, DispatchingInjectorFactory.create(ApplicationComponent.injectorMap(applicationComponent)));
            return instance;
        }

        /**
         * The order is module, sheet, a new SchedulerProvider, then the customer repository
         * fetched at call time.
         */
        private ReturnReasonPresenter returnReasonPresenter() {
            return ReturnReasonModule_ProvidePresenterFactory.providePresenter(module, sheet, new SchedulerProvider(), (CustomerRepository) ApplicationComponent.customerRepository(applicationComponent).get());
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ReturnReasonSheet) instance);
        }

        /**
         * Typed entry delegating to the private injection method.
         */
        public void injectInstance(ReturnReasonSheet instance) {
            injectReturnReasonSheet(instance);
        }

        /**
         * Keeps the module and sheet that every return reason presenter built here receives.
         */
        private ReturnReasonSheetSubcomponentImpl(ApplicationComponent applicationComponent, CategoriesComponent categoriesComponent, ReturnReasonModule module, ReturnReasonSheet sheet) {
            this.applicationComponent = applicationComponent;
            this.categoriesComponent = categoriesComponent;
            this.module = module;
            this.sheet = sheet;
        }
    }
}

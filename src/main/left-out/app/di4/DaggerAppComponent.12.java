/*
 * Wires Android screens to their dependencies through Dagger factories and injectors nested in
 * DaggerAppComponent. Each factory holds the application-level AppComponentImpl and, for fragments
 * and bottom sheets, a CategoriesComponent. Its create method rejects a null target and returns an
 * injector or subcomponent for that target. The only CategoriesComponent built in this file comes
 * from HomeActivitySubcomponentFactory, so a HomeActivity's component must exist before any
 * factory that takes it can be constructed. Injectors then fill in the target inside inject,
 * pulling values from AppComponentImpl providers and, for the sport category screen, building a
 * presenter on each call.
 */
package app.di4;

import static dagger.internal.Preconditions.checkNotNull;

import app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment;
import builder.AddUpdateAddressSubcomponent;
import builder.FilterSubcomponent;
import builder.HomeActivityModule;
import builder.HomeScanProductSubcomponent;
import builder.HomeUserAccountSubcomponent;
import builder.PaymentSubcomponent;
import app.di4.RecentSearchSubcomponent;
import builder.RecoFloorSubcomponent;
import builder.RefundModeSubcomponent;
import builder.SportCategorySubcomponent;
import builder.UserAccountDetailsSubcomponent;
import com.zalrador.evacustomer.GroupBinder;
import com.zalrador.evacustomer.SourceBinder;
import com.zalrador.evacustomer.StateBinder;
import com.zalrador.evacustomer.home.HomeActivity;
import com.zalrador.evacustomer.home.account.HomeUserAccountFragment;
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment;
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment;
import com.zalrador.evacustomer.home.filter.FilterFragment;
import com.zalrador.evacustomer.home.refundMode.AddBankAccountDetailsBottomSheet;
import com.zalrador.evacustomer.home.scan.revamp.HomeScanProductV2Fragment;
import com.zalrador.evacustomer.home.search.recent.RecentSearchFragment;
import com.zalrador.evacustomer.home.sportCategory.SportCategoryFragment;
import com.zalrador.evacustomer.splash.SplashActivity;
import dagger.android.AndroidInjector;
import app.di2.FilterPresenterFactory;
import recentsearchmodule.RecentSearchPresenterFactory;
import app.zalterix.ZalteRixPresenterFactory;
import presenter.PresenterFactory;
import rx.SchedulerProvider;
import evvinix.EvviNixBottomSheet;
import sportmodule.SportCategoryPresenterCreator;
import sportcategory.di.SportCategoryPresenterFactory;
import sportcategory.presenter.SportCategoryPresenter;

/**
 * Every nested factory and injector has a private constructor, so only code inside this class can
 * build them. The Object overloads let each one also be used through the untyped AndroidInjector
 * signatures.
 */
public abstract class DaggerAppComponent {

  /**
   * Gives an AddUpdateAddressFragment a store owner and a callback taken from the application
   * component. The constructor's fragment argument is not stored, so injection acts only on the
   * instance passed to inject.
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
     * Calls setStoreOwner before setCallback and returns the same instance it was given. Each call
     * asks viewModelFactoryProvider for a value again instead of caching one in this injector.
     */
    private AddUpdateAddressFragment injectAddUpdateAddressFragment(
        AddUpdateAddressFragment instance) {
      StateBinder.setStoreOwner(
          instance,
          appComponentImpl.viewModelFactoryProvider.get());
      // The binding receives callbackProvider itself, not a value obtained from it, so this line
      // never calls get on that provider.
      StateBinder.setCallback(
          instance,
          FragmentAddressChoiceBinding.bind(
              appComponentImpl.callbackProvider));
      return instance;
    }

    public void inject(AddUpdateAddressFragment addUpdateAddressFragment) {
      injectAddUpdateAddressFragment(addUpdateAddressFragment);
    }

    /**
     * Casts and delegates to the typed overload, so passing an object that is not an
     * AddUpdateAddressFragment throws ClassCastException before either setter runs.
     */
    @Override
    public void inject(Object instance) {
      inject((AddUpdateAddressFragment) instance);
    }
  }

  /**
   * Builds one AddUpdateAddressInjector per call, and every injector it creates shares the
   * application and categories components given to this factory.
   */
  private static final class AddUpdateAddressSubcomponentFactory implements AddUpdateAddressSubcomponent.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private AddUpdateAddressSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public AddUpdateAddressSubcomponent create(AddUpdateAddressFragment fragment) {
      // checkNotNull throws NullPointerException on a null fragment, so an injector is never built
      // without a target.
      checkNotNull(fragment);
      return new AddUpdateAddressInjector(appComponentImpl, categoriesComponent, fragment);
    }

    /**
     * A wrong target type fails here with ClassCastException. A null passes the cast and is then
     * rejected by checkNotNull in the typed create.
     */
    @Override
    public AndroidInjector create(Object instance) {
    return this.create((AddUpdateAddressFragment) instance);}
  }

  /**
   * Follows the address factory's pattern, except that each create call also makes a new
   * FilterPresenterFactory, so no two FilterInjectors share one.
   */
  private static final class FilterSubcomponentFactory implements FilterSubcomponent.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private FilterSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public FilterSubcomponent create(FilterFragment fragment) {
      checkNotNull(fragment);
      return new FilterInjector(appComponentImpl, categoriesComponent, new FilterPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((FilterFragment) instance);}
  }

  /**
   * Needs only AppComponentImpl, because what it returns is itself the CategoriesComponent that
   * the fragment and bottom-sheet factories take as their parent.
   */
  private static final class HomeActivitySubcomponentFactory implements HomeActivitySubcomponent.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private HomeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public HomeActivitySubcomponent create(HomeActivity activity) {
      checkNotNull(activity);
      // Returns a CategoriesComponent as the HomeActivitySubcomponent, built with a fresh
      // HomeActivityModule. A second HomeActivity therefore gets its own CategoriesComponent
      // rather than reusing an earlier one.
      return new CategoriesComponent(appComponentImpl, new HomeActivityModule(), activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((HomeActivity) instance);}
  }

  /**
   * Pairs each HomeScanProductV2Fragment with a new HomeScanInjector and a new PresenterFactory.
   */
  private static final class HomeScanProductSubcomponentFactory implements HomeScanProductSubcomponent.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private HomeScanProductSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public HomeScanProductSubcomponent create(HomeScanProductV2Fragment fragment) {
      checkNotNull(fragment);
      return new HomeScanInjector(appComponentImpl, categoriesComponent, new PresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((HomeScanProductV2Fragment) instance);}
  }

  /**
   * Creates one HomeUserAccountInjector per fragment. Unlike the filter, scan, recent-search and
   * sport factories, it passes no presenter factory.
   */
  private static final class HomeUserAccountSubcomponentFactory implements HomeUserAccountSubcomponent.DefaultArgs {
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

  /**
   * Serves EvviNixBottomSheet targets under PaymentSubcomponent, handing each one to a new
   * PaymentInjector together with the stored parent components.
   */
  private static final class PaymentSubcomponentFactory implements PaymentSubcomponent.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private PaymentSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public PaymentSubcomponent create(EvviNixBottomSheet bottomSheet) {
      checkNotNull(bottomSheet);
      return new PaymentInjector(appComponentImpl, categoriesComponent, bottomSheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((EvviNixBottomSheet) instance);}
  }

  /**
   * Gives every RecentSearchInjector it builds a fresh RecentSearchPresenterFactory.
   */
  private static final class RecentSearchSubcomponentFactory implements RecentSearchSubcomponent.DefaultArgs {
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
      return new RecentSearchInjector(appComponentImpl, categoriesComponent, new RecentSearchPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((RecentSearchFragment) instance);}
  }

  /**
   * Registered as the RecoFloorSubcomponent factory. The Object overload casts to
   * ZalteRixAddToCartBottomSheetDialogFragment, so that is the only target type it accepts.
   */
  private static final class ZalteRixSubcomponentFactory implements RecoFloorSubcomponent.DefaultArgs {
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

  /**
   * Follows the address injector's pattern but calls GroupBinder for
   * AddBankAccountDetailsBottomSheet. The bottom sheet passed to the constructor is not stored.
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
     * Calls GroupBinder.setStoreOwner and then setCallback on the instance, asking
     * viewModelFactoryProvider on each call, and returns the instance it received.
     */
    private AddBankAccountDetailsBottomSheet injectAddBankAccountDetailsBottomSheet(
        AddBankAccountDetailsBottomSheet instance) {
      GroupBinder.setStoreOwner(
          instance,
          appComponentImpl.viewModelFactoryProvider.get());
      GroupBinder.setCallback(
          instance,
          FragmentAddressChoiceBinding.bind(
              appComponentImpl.callbackProvider));
      return instance;
    }

    public void inject(AddBankAccountDetailsBottomSheet addBankAccountDetailsBottomSheet) {
      injectAddBankAccountDetailsBottomSheet(addBankAccountDetailsBottomSheet);
    }

    /**
     * A target of any other type throws ClassCastException at this cast.
     */
    @Override
    public void inject(Object instance) {
      inject((AddBankAccountDetailsBottomSheet) instance);
    }
  }

  /**
   * Builds one RefundModeInjector per bottom sheet, reusing the parent components it was
   * constructed with.
   */
  private static final class RefundModeSubcomponentFactory implements RefundModeSubcomponent.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private RefundModeSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public RefundModeSubcomponent create(AddBankAccountDetailsBottomSheet bottomSheet) {
      checkNotNull(bottomSheet);
      return new RefundModeInjector(appComponentImpl, categoriesComponent, bottomSheet);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((AddBankAccountDetailsBottomSheet) instance);}
  }

  /**
   * Builds splash-screen subcomponents from the application component alone; SplashActivity gets
   * no CategoriesComponent parent in this file.
   */
  private static final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public SplashActivitySubcomponent create(SplashActivity activity) {
      checkNotNull(activity);
      // Each call yields a new SplashActivitySubcomponentImpl bound to the given activity.
      return new SplashActivitySubcomponentImpl(appComponentImpl, activity);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((SplashActivity) instance);}
  }

  /**
   * Unlike the other injectors shown, it keeps both a presenter factory and the fragment from
   * construction, because createPresenter reads them when inject runs.
   */
  private static final class SportCategoryInjector implements SportCategorySubcomponent {

    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private final SportCategoryPresenterFactory presenterFactory;

    /**
     * The fragment this injector was created for. createPresenter passes this fragment, not the
     * instance given to inject.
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
     * Builds a new presenter and sets it through SourceBinder.setAdapter, then sets the callback,
     * and returns the same instance.
     */
    private SportCategoryFragment injectSportCategoryFragment(SportCategoryFragment instance) {
      SourceBinder.setAdapter(
          instance,
          createPresenter());
      SourceBinder.setCallback(
          instance,
          FragmentAddressChoiceBinding.bind(
              appComponentImpl.callbackProvider));
      return instance;
    }

    /**
     * Delegates to SportCategoryPresenterCreator with the stored factory and fragment, a new
     * SchedulerProvider, and a repository read from customerRepositoryProvider at call time.
     * Calling inject twice therefore creates two presenters and two SchedulerProviders.
     */
    private SportCategoryPresenter createPresenter() {
      return SportCategoryPresenterCreator.createPresenter(
          presenterFactory,
          sportCategoryFragment,
          new SchedulerProvider(),
          appComponentImpl.customerRepositoryProvider.get());
    }

    /**
     * If this receives a fragment other than the one given at construction, the presenter is still
     * built for the construction-time fragment, while the setters act on the argument.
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
   * Creates SportCategoryInjectors; each one is bound to the fragment it was made for.
   */
  private static final class SportCategorySubcomponentFactory implements SportCategorySubcomponent.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private SportCategorySubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public SportCategorySubcomponent create(SportCategoryFragment fragment) {
      checkNotNull(fragment);
      // The new SportCategoryPresenterFactory becomes the injector's presenterFactory field, so it
      // is the factory behind every presenter that injector makes.
      return new SportCategoryInjector(appComponentImpl, categoriesComponent, new SportCategoryPresenterFactory(), fragment);
    }

    @Override
    public AndroidInjector create(Object instance) {
    return this.create((SportCategoryFragment) instance);}
  }

  /**
   * Creates a UserAccountDetailsInjector per fragment, using the stored application and categories
   * components and no presenter factory.
   */
  private static final class UserAccountDetailsSubcomponentFactory implements UserAccountDetailsSubcomponent.DefaultArgs {
    private final AppComponentImpl appComponentImpl;

    private final CategoriesComponent categoriesComponent;

    private UserAccountDetailsSubcomponentFactory(
        AppComponentImpl appComponentImpl,
        CategoriesComponent categoriesComponent) {
      this.appComponentImpl = appComponentImpl;
      this.categoriesComponent = categoriesComponent;
    }

    public UserAccountDetailsSubcomponent create(UserAccountDetailsFragment fragment) {
      checkNotNull(fragment);
      return new UserAccountDetailsInjector(appComponentImpl, categoriesComponent, fragment);
    }

    /**
     * As in the other factories, an argument that is not a UserAccountDetailsFragment throws
     * ClassCastException, while null gets past the cast and reaches checkNotNull.
     */
    @Override
    public AndroidInjector create(Object instance) {
    return this.create((UserAccountDetailsFragment) instance);}
  }
}

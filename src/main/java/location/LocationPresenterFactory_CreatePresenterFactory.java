package location;

import address.pincode.AddressSelectionView;
import address.pincode.PincodePresenter;
import app.checkout.CustomerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LocationPresenterFactory_CreatePresenterFactory implements Factory<PincodePresenter> {
  private final LocationPresenterFactory module;

  private final Provider<AddressSelectionView> selectLocationViewProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  private LocationPresenterFactory_CreatePresenterFactory(LocationPresenterFactory module, Provider<AddressSelectionView> selectLocationViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.selectLocationViewProvider = selectLocationViewProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PincodePresenter get() {
    return createPresenter(module, selectLocationViewProvider.get(), schedulersFacadeProvider.get(), repositoryProvider.get());
  }

  public static LocationPresenterFactory_CreatePresenterFactory create(LocationPresenterFactory module, Provider<AddressSelectionView> selectLocationViewProvider, Provider<SchedulerProvider> schedulersFacadeProvider, Provider<CustomerRepository> repositoryProvider) {
    return new LocationPresenterFactory_CreatePresenterFactory(module, selectLocationViewProvider, schedulersFacadeProvider, repositoryProvider);
  }

  public static PincodePresenter createPresenter(LocationPresenterFactory instance, AddressSelectionView selectLocationView, SchedulerProvider schedulersFacade, CustomerRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(selectLocationView, schedulersFacade, repository));
  }
}

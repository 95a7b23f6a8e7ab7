package address.pincode;

import app.analytics.util.LocationTracker;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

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
public final class AddressSelectionFragment_MembersInjector implements MembersInjector<AddressSelectionFragment> {
  private final Provider<LocationTracker> locatorProvider;

  private AddressSelectionFragment_MembersInjector(Provider<LocationTracker> locatorProvider) {
    this.locatorProvider = locatorProvider;
  }

  @Override
  public void injectMembers(AddressSelectionFragment instance) {
    injectLocator(instance, locatorProvider.get());
  }

  public static MembersInjector<AddressSelectionFragment> create(Provider<LocationTracker> locatorProvider) {
    return new AddressSelectionFragment_MembersInjector(locatorProvider);
  }

  @InjectedFieldSignature("address.pincode.AddressSelectionFragment.locator")
  public static void injectLocator(AddressSelectionFragment instance, LocationTracker locator) {
    instance.locator = locator;
  }
}

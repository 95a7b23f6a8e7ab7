package com.zalrador.evacustomer.home.accountDetails;

import com.google.gson.Gson;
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
public final class UserAccountDetailsFragment_MembersInjector implements MembersInjector<UserAccountDetailsFragment> {
  private final Provider<Gson> gsonProvider;

  private UserAccountDetailsFragment_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(UserAccountDetailsFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<UserAccountDetailsFragment> create(Provider<Gson> gsonProvider) {
    return new UserAccountDetailsFragment_MembersInjector(gsonProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment.gson")
  public static void injectGson(UserAccountDetailsFragment instance, Gson gson) {
    instance.gson = gson;
  }
}

package com.zalrador.evacustomer.home.returnReason;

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
public final class ReturnReasonFragment_MembersInjector implements MembersInjector<ReturnReasonFragment> {
  private final Provider<Gson> gsonProvider;

  private ReturnReasonFragment_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ReturnReasonFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<ReturnReasonFragment> create(Provider<Gson> gsonProvider) {
    return new ReturnReasonFragment_MembersInjector(gsonProvider);
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment.gson")
  public static void injectGson(ReturnReasonFragment instance, Gson gson) {
    instance.gson = gson;
  }
}

package purchaseflowinject;

import app.analytics2.SearchManager;
import com.google.gson.Gson;
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

/**
 * Sets the members PurchaseFlowActivity declares itself, in the form of Dagger's members
 * injector; DaggerAppComponent calls these after the base-activity members.
 */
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
public final class PurchaseFlowActivityInjector {
  private PurchaseFlowActivityInjector() {
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity.fragmentInjector")
  public static void injectFragmentInjector(PurchaseFlowActivity instance, DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity.searchManager")
  public static void injectSearchManager(PurchaseFlowActivity instance, SearchManager searchManager) {
    instance.searchManager = searchManager;
  }

  @InjectedFieldSignature("com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity.serializer")
  public static void injectGson(PurchaseFlowActivity instance, Gson gson) {
    instance.serializer = gson;
  }
}

package app.di4;

import app.res.UserCacheManager;
import com.zalrador.evacustomer.common.data.dao.UserCacheDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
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
public final class AppModule_ProvideUserCacheManagerFactory implements Factory<UserCacheManager> {
  private final AppModule module;

  private final Provider<UserCacheDao> userCacheDaoProvider;

  private AppModule_ProvideUserCacheManagerFactory(AppModule module, Provider<UserCacheDao> userCacheDaoProvider) {
    this.module = module;
    this.userCacheDaoProvider = userCacheDaoProvider;
  }

  @Override
  public UserCacheManager get() {
    return provideUserCacheManager(module, userCacheDaoProvider.get());
  }

  public static AppModule_ProvideUserCacheManagerFactory create(AppModule module, Provider<UserCacheDao> userCacheDaoProvider) {
    return new AppModule_ProvideUserCacheManagerFactory(module, userCacheDaoProvider);
  }

  public static UserCacheManager provideUserCacheManager(AppModule instance, UserCacheDao userCacheDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserCacheManager(userCacheDao));
  }
}

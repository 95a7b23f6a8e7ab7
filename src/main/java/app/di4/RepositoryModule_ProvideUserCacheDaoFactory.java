package app.di4;

import com.zalrador.evacustomer.common.data.AppDatabase;
import com.zalrador.evacustomer.common.data.dao.UserCacheDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class RepositoryModule_ProvideUserCacheDaoFactory implements Factory<UserCacheDao> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private RepositoryModule_ProvideUserCacheDaoFactory(RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserCacheDao get() {
    return provideUserCacheDao(module, appDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideUserCacheDaoFactory create(RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideUserCacheDaoFactory(module, appDatabaseProvider);
  }

  public static UserCacheDao provideUserCacheDao(RepositoryModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserCacheDao(appDatabase));
  }
}

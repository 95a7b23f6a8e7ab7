package app.di4;

import com.yellowmessenger.ymchat.YMChat;
import com.yellowmessenger.ymchat.YMConfig;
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
public final class AppModule_ProvideYMChatFactory implements Factory<YMChat> {
  private final AppModule module;

  private final Provider<YMConfig> ymConfigProvider;

  private AppModule_ProvideYMChatFactory(AppModule module, Provider<YMConfig> ymConfigProvider) {
    this.module = module;
    this.ymConfigProvider = ymConfigProvider;
  }

  @Override
  public YMChat get() {
    return provideYMChat(module, ymConfigProvider.get());
  }

  public static AppModule_ProvideYMChatFactory create(AppModule module, Provider<YMConfig> ymConfigProvider) {
    return new AppModule_ProvideYMChatFactory(module, ymConfigProvider);
  }

  public static YMChat provideYMChat(AppModule instance, YMConfig ymConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideYMChat(ymConfig));
  }
}

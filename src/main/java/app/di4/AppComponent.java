package app.di4;

import com.zalrador.evacustomer.App;
import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import javax.inject.Singleton;

/**
 * The application component that DaggerAppComponent implements: it injects App, and its builder
 * takes the App instance.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, NetworkModule.class, RepositoryModule.class})
public interface AppComponent extends AndroidInjector<App> {
  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder app(App app);

    AppComponent build();
  }
}

package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent type that DaggerAppComponent implements; its contract comes from AndroidInjector.
 */
@Subcomponent
public interface ComboDialogSubcomponent extends AndroidInjector {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory { }
}

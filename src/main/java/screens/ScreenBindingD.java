package screens;

import dagger.android.AndroidInjector;

/**
 * Marker type with no members of its own; its contract comes from AndroidInjector.
 */
public interface ScreenBindingD extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory { }
}
